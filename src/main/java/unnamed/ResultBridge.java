package unnamed;

import dagger.internal.Preconditions;

public abstract class ResultBridge implements SessionProvider {
    /**
     * Looks up the gate bound for this policy in AppModule and casts it to FeatureCreditGate.
     */
    public static FeatureCreditGate awaitResult(CreditPolicy creditPolicy) {
        return (FeatureCreditGate) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindFeatureCreditGate(creditPolicy));
    }
}
