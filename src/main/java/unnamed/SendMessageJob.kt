package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendMessageJob(
    private val chat: ChatViewModel,
    private val scope: CoroutineScope,
) : suspend (PersonaState?) -> Unit {

    override suspend fun invoke(value: PersonaState?) {
        val state = value
        // A null state clears any leftover loading flag and text. Messages reload only when no
        // send is pending.
        if (state == null) {
            if (chat.secondaryRewriter.value || chat.isLoadingState.value.isNotEmpty()) {
                chat.secondaryRewriter.value = false
                chat.isLoadingState.value = ""
                if (!chat.hasPendingSend()) {
                    chat.loadInitialMessages()
                }
            }
            chat.setSending(false)
            return
        }
        // Streaming is collected in its own coroutine because collect suspends until the flow
        // ends, and text collection must also start.
        scope.launch {
            state.streaming.collect(LoadingCollector(chat))
        }
        state.text.collect(InputTextCollector(chat))
    }
}
