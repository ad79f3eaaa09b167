package unnamed

class ReadFlagProvider(
    private val chat: ChatViewModel,
) : () -> Boolean {

    /**
     * Reads the flag for the chat's key on every call; nothing is cached.
     */
    override fun invoke(): Boolean {
        return DraftStore.readFlag(chat.personaKey)
    }
}
