package unnamed;

import chat.anai.app.R;

public final class ButtonLambdaSeven extends V30 implements vP {
   public static final ButtonLambdaSeven INSTANCE = new ButtonLambdaSeven();

   public ButtonLambdaSeven() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((pC0)scopeArg, (pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   /**
    * This matches ButtonLambdaSix except for its string and key 676260354, which must equal the
    * field in SettingsComposableLambdas.
    */
   public final void invoke(pC0 $this$LinearTextButton, pv $composer, int $changed) {
      xZ.h($this$LinearTextButton, "$this$LinearTextButton");
      if (($changed & 81) != 16 || !$composer.t()) {
         if (wv.G()) {
            wv.S(676260354, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-7.<anonymous> (SettingsScreen.kt:1228)");
         }

         YS0.Text__4IGK_g(YM0.stringResource(R.string.buttonSevenLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
