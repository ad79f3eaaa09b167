package unnamed

/** Looks up the app's string resources by name; null when there is no such string. */
interface StringProvider {
    fun getString(key: String): String?

    fun getFormattedString(key: String, vararg formatArgs: Any?): String?
}
