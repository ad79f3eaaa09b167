package unnamed;

public final class AppMessageException extends AppException {
    public AppMessageException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
