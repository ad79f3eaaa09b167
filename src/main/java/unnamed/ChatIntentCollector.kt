/*
 * Applies each chat intent to the chat view model's state, in arrival order, because emit only
 * forwards to applyAction. Message intents rewrite the message list, and a call result is stored
 * in the shared reference for the caller to read later. Voice sends run the optional callbacks,
 * and call errors are logged. Other intents are ignored.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ChatIntentCollector(
    private val chat: ChatViewModel,
    private val onVoiceSend: (suspend (String, String) -> Unit)?,
    private val onVoiceCallEnd: (suspend (String) -> Unit)?,
    private val callResult: Ref.ObjectRef<CallResult?>,
) : FlowCollector<ChatIntent> {

    suspend fun applyAction(intent: ChatIntent) {
        when (intent) {
            is ChatIntent.MessagesReplaced -> chat._messages.update { listOf(intent.message) }

            // Replace the message with the same id, or append it if there is none
            is ChatIntent.MessageUpdate -> chat._messages.update { old ->
                val idx = old.indexOfFirst { it.id == intent.message.id }
                // For example, with ids [a, b], an update for b replaces index 1, and an update
                // for c gives [a, b, c].
                if (idx >= 0) old.toMutableList().also { it[idx] = intent.message } else old + intent.message
            }

            is ChatIntent.MessageEvent -> chat._messages.update { old ->
                val idx = old.indexOfFirst { it.id == intent.message.id }
                if (idx >= 0) old.toMutableList().also { it[idx] = intent.message } else old + intent.message
            }

            is ChatIntent.VoiceCallError -> AppLogger.error("ChatVM", "voiceCallSend error: ${intent.error}")
            is ChatIntent.CallResult -> callResult.element = intent.result
            is ChatIntent.VoiceSend -> { onVoiceSend?.invoke(intent.first, intent.second); onVoiceCallEnd?.invoke(intent.second) }
            else -> {}
        }
    }

    override suspend fun emit(value: ChatIntent) {
        this.applyAction(value)
    }
}
