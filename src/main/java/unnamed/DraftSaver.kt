package unnamed

class DraftSaver(
    private val chat: ChatViewModel,
) : (String) -> Unit {

    /**
     * resolveLlmConfig is read on each call and used as the draft key.
     */
    fun onInputChanged(it: String) {
        chat.userBehaviorRepository.saveDraft(chat.resolveLlmConfig, it)
    }

    override fun invoke(p1: String) {
        this.onInputChanged(p1)
    }
}
