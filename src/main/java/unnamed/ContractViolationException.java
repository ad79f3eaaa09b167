package unnamed;

public final class ContractViolationException extends Exception {
    public ContractViolationException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
