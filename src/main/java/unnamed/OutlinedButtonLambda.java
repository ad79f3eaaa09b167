package unnamed;

import chat.anai.app.R;

/**
 * Three-argument content for LinearOutlinedButton; super(3) matches the scope, composer and
 * changed arguments.
 */
public final class OutlinedButtonLambda extends V30 implements vP {
   public static final OutlinedButtonLambda INSTANCE = new OutlinedButtonLambda();

   public OutlinedButtonLambda() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((pC0)scopeArg, (pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   public final void invoke(pC0 $this$LinearOutlinedButton, pv $composer, int $changed) {
      // The scope only goes to xZ.h under its parameter name; the label does not depend on it.
      xZ.h($this$LinearOutlinedButton, "$this$LinearOutlinedButton");
      if (($changed & 81) != 16 || !$composer.t()) {
         if (wv.G()) {
            wv.S(1114596462, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-5.<anonymous> (SettingsScreen.kt:1040)");
         }

         YS0.Text__4IGK_g(YM0.stringResource(R.string.outlinedButtonLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
