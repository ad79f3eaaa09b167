/*
 * Handles each persona stream state. A null state clears any leftover loading or streaming text
 * and reloads the initial messages unless a message was just sent. In every null case it then
 * resets the sent flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.PersonaStreamManager.PersonaState
import kotlinx.coroutines.launch

class SendMessageJob(
    private val chat: ChatViewModel,
    private val scope: CoroutineScope,
) : suspend (PersonaState?) -> Unit {

    override suspend fun invoke(value: PersonaState?) {
        val state = value
        if (state == null) {
            if (chat._isLoading.value || chat._streamingText.value.isNotEmpty()) {
                chat._isLoading.value = false
                chat._streamingText.value = ""
                if (!chat.hasSentMessage) {
                    chat.loadInitialMessages()
                }
            }
            chat.hasSentMessage = false
            return
        }
        // Launched on its own coroutine because collect suspends until its flow ends, so the text
        // collection below would otherwise never start.
        scope.launch {
            state.streaming.collect(LoadingCollector(chat))
        }
        state.text.collect(InputTextCollector(chat))
    }
}
