package unnamed;

/**
 * Both operations take a continuation and return an Object result.
 */
public interface MessageChannel {

    Object receive(ChatMessage2 consumer, Ex continuation);


    /**
     * expiresAt is an absolute expiry time sent along with the message.
     */
    Object send(
            String channel, String sender, String recipient,
            long expiresAt, Ex continuation
    );
}
