/*
 * Lays out button content as a check icon from the filled icon set, an 8 dp gap and a resource
 * label, in that order inside the caller's row. The whole body is bypassed when the composer
 * allows skipping, and it is traced while tracing is active.
 */
package unnamed;

import androidx.compose.material.icons.filled.CheckKt;
import chat.anai.app.R;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;

/**
 * Button content laid out in the row: an 18 dp icon, an 8 dp gap, then the label from
 * R.string.iconButtonLabel.
 */
public final class IconTextButtonLambda extends Lambda implements Function3 {
   /**
    * MbtiComposables wraps this shared instance as lambda4 with key 2058497135, which matches the
    * trace key below.
    */
   public static final IconTextButtonLambda INSTANCE = new IconTextButtonLambda();

   public final void invoke(RowScope $this$LinearButton, Composer composer, int it) {
      Intrinsics.checkNotNullParameter($this$LinearButton, "$this$LinearButton");
      // Only flags masked with 81 equal to 16 together with a skipping composer bypass the body;
      // then no icon, spacer or text is emitted.
      if ((it & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2058497135, it, -1, "chat.anai.app.ui.mbti.ComposableSingletons$MbtiScreenKt.lambda-4.<anonymous> (MbtiScreen.kt:185)");
         }

         ImageVector icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
         // One Modifier.Companion is the base for both the icon's 18 dp size and the spacer's 8 dp
         // width, so neither inherits any other modifier.
         Modifier.Companion modifier = Modifier.Companion;
         IconKt.Icon_ww6aTOc(icon, null, SizeKt.size_3ABfNKs(modifier, 18.0f), 0L, composer, 432, 8);
         SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, 8.0f), composer, 6);
         // Unlike the plain label lambdas, this call passes 1 where they pass 0 and uses different
         // trailing masks, so it does not take all of their defaults.
         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.iconButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   /**
    * Untyped bridge: casts the three arguments, unboxes the flags, delegates and returns Unit.
    */
   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public IconTextButtonLambda() {
      super(3);
   }
}
