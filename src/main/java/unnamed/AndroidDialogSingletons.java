/*
 * Holds one composable lambda, built once at class load from DialogContentLambda, so every caller
 * gets the same Function2 rather than a new wrapper.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class AndroidDialogSingletons {
    public static final AndroidDialogSingletons INSTANCE = new AndroidDialogSingletons();
    public static Function2 dialogContentLambda = ComposableLambdaKt.composableLambdaInstance(210148896, false, DialogContentLambda.INSTANCE);

    public final Function2 getDialogContentLambda() {
        return dialogContentLambda;
    }
}
