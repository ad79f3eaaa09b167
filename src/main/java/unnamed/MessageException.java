package unnamed;

public final class MessageException extends BaseException {
    /**
     * The message is handed to BaseException as given.
     */
    public MessageException(String message) {
        xZ.h(message, "message");
        super(message);
    }
}
