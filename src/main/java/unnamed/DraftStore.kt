package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Unsent input text per chat key, kept while the process lives so a reopened chat gets it back. */
object DraftStore {
    private val drafts = ConcurrentHashMap<String, String>()

    fun load(key: String): String = drafts[key] ?: ""

    fun save(key: String, text: String) {
        if (text.isEmpty()) drafts.remove(key) else drafts[key] = text
    }

    private val flags = ConcurrentHashMap<String, Boolean>()

    /** A chat's flag beside its draft (FlagSaver writes it, ReadFlagProvider reads it); false until set. */
    fun saveFlag(key: String, flag: Boolean) {
        flags[key] = flag
    }

    fun readFlag(key: String): Boolean = flags[key] ?: false
}
