/*
 * Declares three operations: load and send suspend through a Continuation, and observe returns a
 * ValueStream for a key.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface BillingService {
    Object load(String first, String second, int count, Continuation continuation);

    ValueStream observe(String key);

    Object send(RequestPayload payload, Continuation continuation);
}
