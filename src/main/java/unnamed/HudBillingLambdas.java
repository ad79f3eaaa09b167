/*
 * Holds the billing layout as a composable lambda instance, created once at class load under the
 * key its body traces with.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class HudBillingLambdas {
    public static final HudBillingLambdas INSTANCE = new HudBillingLambdas();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1431523976, false, BillingComponentsLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
