/*
 * Renders one localized button label for a text button, held as the singleton INSTANCE that
 * SettingsComposableLambdas registers under key 676260354. The two invoke overloads work as a
 * pair: the Object one satisfies Function3 and always returns Unit, and the typed one does the
 * composing.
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

public final class ButtonLambdaSeven extends Lambda implements Function3 {
   public static final ButtonLambdaSeven INSTANCE = new ButtonLambdaSeven();

   public ButtonLambdaSeven() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((RowScope)scopeArg, (Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$LinearTextButton, Composer $composer, int $changed) {
      // The scope parameter is only checked for null and never read afterwards, so any RowScope
      // receiver gives the same label.
      Intrinsics.checkNotNullParameter($this$LinearTextButton, "$this$LinearTextButton");
      if (($changed & 81) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(676260354, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-7.<anonymous> (SettingsScreen.kt:1228)");
         }

         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.buttonSevenLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         // Reached only when the masked flags equal 16 and getSkipping is true; no text is emitted
         // and the group's previous output stays.
         $composer.skipToGroupEnd();
      }
   }
}
