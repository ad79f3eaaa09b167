/*
 * Sets the composer hint from the chat title and the persona name.
 */
package unnamed

import chat.anai.app.R

suspend fun loadTitleJob(chat: ChatViewModel) {
    chat._composerHint.value = chat.appContext.getString(R.string.chat_title, chat._persona.value?.name ?: "TA")
}
