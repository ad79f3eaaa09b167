package unnamed;

/** The payload of a request that BillingService and RequestSender2 send. */
public interface RequestPayload {
}
