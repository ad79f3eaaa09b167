/*
 * Emits a single localized text in the default style as receiverless content, through a singleton
 * that SettingsComposableLambdas wraps under key 30918372. Its string resource is the same one
 * TextLambdaThree uses; only the key and trace label differ.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextLambdaFour extends Lambda implements Function2 {
   public static final TextLambdaFour INSTANCE = new TextLambdaFour();

   public TextLambdaFour() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // A $changed of 6 masks to 2, so the text is skipped when getSkipping is true, whereas 10
      // masks to 10 and forces the text to be drawn.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(30918372, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:663)");
         }

         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.sharedTextLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
