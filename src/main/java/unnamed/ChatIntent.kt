package unnamed

/**
 * What a voice-call turn hands the chat as it goes (ChatIntentCollector applies them, AssistantReplyEmitter
 * sends the stored reply): messages added or replaced, an error, the turn's result, and each spoken piece.
 */
sealed class ChatIntent {
    class MessagesReplaced(val message: ChatMessage) : ChatIntent()
    class MessageUpdate(val message: ChatMessage) : ChatIntent()
    class MessageEvent(val message: ChatMessage) : ChatIntent()
    class VoiceCallError(val error: String) : ChatIntent()
    class CallResult(val result: unnamed.CallResult) : ChatIntent()

    /** The user's text (first) and the piece of the reply just spoken (second). */
    class VoiceSend(val first: String, val second: String) : ChatIntent()
}

/** The outcome of a voice-call turn: its reply, or null when there was none. */
class CallResult(val reply: String?)
