/*
 * Supplies the content of a text button: one localized label drawn in the default text style.
 * SettingsComposableLambdas wraps the shared INSTANCE under key 1858493089. Callers reach it
 * through the boxed three-argument invoke, which casts and unboxes its arguments, forwards them to
 * the typed invoke and returns Unit.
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

public final class ButtonLambdaEight extends Lambda implements Function3 {
   public static final ButtonLambdaEight INSTANCE = new ButtonLambdaEight();

   public ButtonLambdaEight() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((RowScope)scopeArg, (Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$LinearTextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$LinearTextButton, "$this$LinearTextButton");
      // The label is drawn unless the masked flags equal 16 and the composer reports it may skip.
      // For example, $changed 0 masks to 0 and always draws, while $changed 16 skips the group
      // when getSkipping is true.
      if (($changed & 81) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1858493089, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-8.<anonymous> (SettingsScreen.kt:1254)");
         }

         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.buttonEightLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
