package unnamed

/**
 * Hands stored chat messages and life events on to device sync; SyncManager is the implementation.
 * Kotlin form of MessageChannel.java, whose Continuation-style members Kotlin cannot override as
 * suspend functions.
 */
interface MessageChannel {
    suspend fun receive(message: ChatMessageEntity)

    /** at is the event's time in epoch milliseconds. */
    suspend fun send(personaId: String, type: String, payload: String, at: Long)
}
