package unnamed;

public abstract class ResultBridge implements SessionProvider {
    /**
     * Looks up the gate bound for this policy in AppModule and casts it to FeatureCreditGate.
     */
    public static FeatureCreditGate awaitResult(CreditPolicy creditPolicy) {
        return (FeatureCreditGate) Casts.cast(AppModule.INSTANCE.bindFeatureCreditGate(creditPolicy));
    }
}
