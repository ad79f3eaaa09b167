package unnamed

class FlagSaver(
    private val chat: ChatViewModel,
) : (Boolean) -> Unit {

    /**
     * Stores the flag under the same resolveLlmConfig key that ReadFlagProvider reads.
     */
    fun onFlagChanged(flag: Boolean) {
        chat.userBehaviorRepository.saveFlag(chat.resolveLlmConfig, flag)
    }

    override fun invoke(p1: Boolean) {
        this.onFlagChanged(p1)
    }
}
