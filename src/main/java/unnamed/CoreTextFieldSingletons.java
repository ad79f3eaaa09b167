/*
 * Holds one cached composable lambda whose body only renders the inner text field it receives,
 * wrapped in Compose's change tracking, skipping and optional tracing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CoreTextFieldSingletons {
   public static final CoreTextFieldSingletons INSTANCE = new CoreTextFieldSingletons();
   /**
    * The same key is passed to traceEventStart below, so the two must change together.
    */
   public static Function3 textFieldLambda1 = ComposableLambdaKt.composableLambdaInstance(671295101, false, CoreTextFieldSingletons.CoreTextFieldLambda1.INSTANCE);

   public final Function3 getTextFieldLambda1() {
      return textFieldLambda1;
   }

   public static final class CoreTextFieldLambda1 extends Lambda implements Function3 {
      public static final CoreTextFieldSingletons.CoreTextFieldLambda1 INSTANCE = new CoreTextFieldSingletons.CoreTextFieldLambda1();

      public CoreTextFieldLambda1() {
         super(3);
      }

      @Override
      public Object invoke(Object innerTextField, Object composer, Object changed) {
         this.invoke((Function2)innerTextField, (Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(Function2 innerTextField, Composer $composer, int $changed) {
         int $dirty = $changed;
         // When the caller left bits 1-3 (mask 14) empty, the argument's state is unknown, so the
         // composer is asked: 4 is recorded if innerTextField changed, 2 if it did not.
         if (($changed & 14) == 0) {
            $dirty = $changed | ((($composer.changed(innerTextField) ? 1 : 0) != 0 ? 4 : 2) | $changed);
         }

         // Skipping needs (dirty & 91) == 18: with $changed = 16 and an unchanged argument, dirty
         // = 18 and the body is skipped; with $changed = 0, dirty = 2, 2 & 91 = 2, and the body
         // runs.
         if (($dirty & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(671295101, $dirty, -1, "androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt.lambda-1.<anonymous> (CoreTextField.kt:212)");
            }

            innerTextField.invoke($composer, $dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

         }
      }
   }
}
