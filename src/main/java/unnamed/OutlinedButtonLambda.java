/*
 * Supplies the content of an outlined button: a single localized label in the default style.
 * SettingsComposableLambdas wraps the shared INSTANCE under key 1114596462. The boxed Function3
 * invoke casts its arguments and forwards them to the typed invoke, which either composes the
 * label or skips its group.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class OutlinedButtonLambda extends Lambda implements Function3 {
   public static final OutlinedButtonLambda INSTANCE = new OutlinedButtonLambda();

   public OutlinedButtonLambda() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((RowScope)scopeArg, (Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$LinearOutlinedButton, Composer $composer, int $changed) {
      // The scope only goes to Intrinsics.checkNotNullParameter under its parameter name; the label does not depend on it.
      Intrinsics.checkNotNullParameter($this$LinearOutlinedButton, "$this$LinearOutlinedButton");
      // Masked with 81, a $changed of 80 still gives 80 and draws; only an exact 16 leaves the
      // choice to getSkipping.
      if (($changed & 81) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1114596462, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-5.<anonymous> (SettingsScreen.kt:1040)");
         }

         // The trailing 131070 is the Kotlin default mask for Text, marking every argument after
         // the string as defaulted.
         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.outlinedButtonLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
