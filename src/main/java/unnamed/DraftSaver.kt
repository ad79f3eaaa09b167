package unnamed

class DraftSaver(
    private val chat: ChatViewModel,
) : (String) -> Unit {

    /**
     * The chat's draft key is read on each call.
     */
    fun onInputChanged(it: String) {
        DraftStore.save(chat.personaKey, it)
    }

    override fun invoke(p1: String) {
        this.onInputChanged(p1)
    }
}
