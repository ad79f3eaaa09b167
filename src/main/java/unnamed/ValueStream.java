package unnamed;

/** The stream of values that BillingService.observe hands back for a key. */
public interface ValueStream {
}
