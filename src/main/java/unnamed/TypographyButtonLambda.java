/*
 * Supplies button content whose localized label is drawn in the theme's labelMedium typography
 * instead of the default text style. SettingsComposableLambdas wraps the singleton INSTANCE under
 * key 1115568709. The boxed Function3 invoke narrows its arguments and delegates to the typed
 * invoke, which composes the label or skips the group.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;

public final class TypographyButtonLambda extends Lambda implements Function3 {
   public static final TypographyButtonLambda INSTANCE = new TypographyButtonLambda();

   public TypographyButtonLambda() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((RowScope)scopeArg, (Composer)composerArg, ((Number)changedArg).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(RowScope $this$LinearTextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$LinearTextButton, "$this$LinearTextButton");
      // A $changed of 16 with a skipping composer leaves the label untouched, while 0 or 17 mask
      // to values other than 16 and redraw it.
      if (($changed & 81) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1115568709, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-10.<anonymous> (SettingsScreen.kt:1304)");
         }

         // Mask 65534, unlike 131070, lets the style argument through; the typography is read
         // through the composer so it follows the current MaterialTheme.
         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.typographyButtonLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelMedium(), $composer, 0, 0, 65534);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
