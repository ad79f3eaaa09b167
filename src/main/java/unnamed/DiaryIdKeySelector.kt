package unnamed

import kotlin.jvm.internal.Lambda

class DiaryIdKeySelector : Lambda<Any>(1), Function1<DiaryEntry, Any> {

    override fun invoke(entry: DiaryEntry): Any {
        return idKey(entry)
    }

    /**
     * Returns entry.id unprefixed, the same value the date selector returns.
     */
    fun idKey(entry: DiaryEntry): Any {
        return entry.id
    }

    companion object {
        @JvmField
        val instance = DiaryIdKeySelector()
    }
}
