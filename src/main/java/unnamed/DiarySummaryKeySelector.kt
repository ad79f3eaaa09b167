package unnamed

import kotlin.jvm.internal.Lambda

class DiarySummaryKeySelector : Lambda<Any>(1), Function1<DiaryEntry, Any> {

    override fun invoke(entry: DiaryEntry): Any {
        return summaryKey(entry)
    }

    /**
     * The prefix keeps these keys apart from raw keys of the same entry: id abc gives
     * summary_abc.
     */
    fun summaryKey(entry: DiaryEntry): Any {
        return "summary_${entry.id}"
    }

    companion object {
        @JvmField
        val instance = DiarySummaryKeySelector()
    }
}
