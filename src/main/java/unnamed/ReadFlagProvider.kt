package unnamed

class ReadFlagProvider(
    private val chat: ChatViewModel,
) : () -> Boolean {

    /**
     * Reads the flag for the current resolveLlmConfig on every call; nothing is cached.
     */
    override fun invoke(): Boolean {
        return chat.userBehaviorRepository.readFlag(chat.resolveLlmConfig)
    }
}
