/*
 * Declares a channel whose receive and send are Kotlin suspend functions, each ending in a
 * Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface MessageChannel {

    Object receive(ChatMessage2 consumer, Continuation continuation);


    Object send(
            String channel, String sender, String recipient,
            long expiresAt, Continuation continuation
    );
}
