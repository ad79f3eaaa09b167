/*
 * Shows one localized text with default styling as content without a receiver, via the singleton
 * that SettingsComposableLambdas wraps under key -815502301. The boxed invoke casts the composer,
 * unboxes the int flag, delegates to the typed invoke and returns Unit.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextLambdaThree extends Lambda implements Function2 {
   public static final TextLambdaThree INSTANCE = new TextLambdaThree();

   public TextLambdaThree() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-815502301, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:654)");
         }

         // The trailing 131070 marks every Text argument after the string as defaulted, so all
         // styling comes from Text's own defaults.
         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.sharedTextLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
