package unnamed

import kotlin.jvm.internal.Lambda

class DiaryRawKeySelector : Lambda<Any>(1), Function1<DiaryEntry, Any> {

    override fun invoke(entry: DiaryEntry): Any {
        return rawKey(entry)
    }

    /**
     * The prefix keeps these keys apart from summary keys of the same entry: id abc gives
     * raw_abc.
     */
    fun rawKey(entry: DiaryEntry): Any {
        return "raw_${entry.id}"
    }

    companion object {
        @JvmField
        val instance = DiaryRawKeySelector()
    }
}
