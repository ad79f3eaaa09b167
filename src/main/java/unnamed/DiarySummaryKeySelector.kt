package unnamed

import kotlin.jvm.internal.Lambda

class DiarySummaryKeySelector : Lambda<Any>(1), Function1<DiaryEntry, Any> {

    override fun invoke(entry: DiaryEntry): Any {
        return summaryKey(entry)
    }

    /**
     * The prefix keeps these keys apart from raw keys of the same entry: key abc gives
     * summary_abc.
     */
    fun summaryKey(entry: DiaryEntry): Any {
        return "summary_${entry.key}"
    }

    companion object {
        @JvmField
        val instance = DiarySummaryKeySelector()
    }
}
