/*
 * Holds one composable lambda, built once at class load from the HerDayPreviewContent singleton
 * under a fixed key, and returns it from getLambda1.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1469381383, false, HerDayPreviewContent.INSTANCE);

   public final Function2 getLambda1() {
      return lambda1;
   }
}
