package unnamed

import kotlin.jvm.internal.Lambda

class DiaryDateKeySelector : Lambda<Any>(1), Function1<DiaryEntry, Any> {

    override fun invoke(entry: DiaryEntry): Any {
        return dateKey(entry)
    }

    /**
     * Returns entry.id itself, without the prefix the summary and raw selectors add.
     */
    fun dateKey(entry: DiaryEntry): Any {
        return entry.id
    }

    companion object {
        @JvmField
        val instance = DiaryDateKeySelector()
    }
}
