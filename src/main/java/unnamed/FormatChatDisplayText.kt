package unnamed

/** Turns a raw model reply into the text the chat list shows. */
class FormatChatDisplayText(private val stringProvider: StringProvider) {
    fun format(raw: String): String = TextUtils.cleanText(raw)
}
