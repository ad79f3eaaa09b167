/*
 * Checked exception whose message must be non-null, or construction throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContractViolationException extends Exception {
    public ContractViolationException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
