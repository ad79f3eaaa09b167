package unnamed

class FlagSaver(
    private val chat: ChatViewModel,
) : (Boolean) -> Unit {

    /**
     * Stores the flag under the same chat key that ReadFlagProvider reads.
     */
    fun onFlagChanged(flag: Boolean) {
        DraftStore.saveFlag(chat.personaKey, flag)
    }

    override fun invoke(p1: Boolean) {
        this.onFlagChanged(p1)
    }
}
