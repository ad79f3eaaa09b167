/*
 * Emits one localized text with default styling, as content that takes no receiver scope.
 * SettingsComposableLambdas wraps the singleton INSTANCE under key 1103803075. The boxed Function2
 * invoke unboxes the flag, delegates to the typed invoke and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class PlainTextLambda extends Lambda implements Function2 {
   public static final PlainTextLambda INSTANCE = new PlainTextLambda();

   public PlainTextLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // recompose unless nothing changed and the composer may skip
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1103803075, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:234)");
         }

         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.plainTextLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         // With mask 11, a $changed of 2 comes here only if getSkipping is true, while 3 masks to
         // 3 and always draws.
         $composer.skipToGroupEnd();
      }
   }
}
