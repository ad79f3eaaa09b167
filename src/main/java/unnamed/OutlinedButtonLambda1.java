/*
 * Fills an outlined button's content slot with one resource string rendered as text. The work is
 * skipped when composition allows, and trace events surround it while tracing is active.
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

/**
 * Label content for an outlined button: one text from R.string.outlinedButtonLabel with default
 * styling.
 */
public final class OutlinedButtonLambda1 extends Lambda implements Function3 {
   /**
    * Shared instance wrapped by MbtiComposables as lambda2 with key 950322605, the same key passed
    * to traceEventStart below.
    */
   public static final OutlinedButtonLambda1 INSTANCE = new OutlinedButtonLambda1();

   public final void invoke(RowScope $this$LinearOutlinedButton, Composer composer, int it) {
      // Throws on a null receiver scope before any composer work.
      Intrinsics.checkNotNullParameter($this$LinearOutlinedButton, "$this$LinearOutlinedButton");
      // Skips only when the flags masked with 81 equal 16 and composer.getSkipping() is true;
      // otherwise the label is looked up and drawn again.
      if ((it & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(950322605, it, -1, "chat.anai.app.ui.mbti.ComposableSingletons$MbtiScreenKt.lambda-2.<anonymous> (MbtiScreen.kt:173)");
         }

         TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.outlinedButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   /**
    * Untyped entry point: casts scope, composer and flags, delegates, and returns Unit.
    */
   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public OutlinedButtonLambda1() {
      super(3);
   }
}
