/*
 * Static provider returning AppModule's FeatureCreditGate binding for the given implementation,
 * throwing if that binding comes back null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResultBridge implements Factory {
    public static FeatureCreditGate awaitResult(FeatureCreditGateImpl creditPolicy) {
        return (FeatureCreditGate) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindFeatureCreditGate(creditPolicy));
    }
}
