package unnamed

suspend fun loadTitleJob(chat: ChatViewModel) {
    // Uses "TA" as the name while no persona is set.
    chat.messages.value = chat.appContext.getString(StringRes.chat_title, chat.personaId.value?.name ?: "TA")
}
