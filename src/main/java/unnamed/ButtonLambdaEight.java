package unnamed;

import chat.anai.app.R;

public final class ButtonLambdaEight extends V30 implements vP {
   public static final ButtonLambdaEight INSTANCE = new ButtonLambdaEight();

   public ButtonLambdaEight() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((pC0)scopeArg, (pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   /**
    * This matches ButtonLambdaSix except for its string and key 1858493089. Keep the key equal to
    * the one in SettingsComposableLambdas.
    */
   public final void invoke(pC0 $this$LinearTextButton, pv $composer, int $changed) {
      xZ.h($this$LinearTextButton, "$this$LinearTextButton");
      if (($changed & 81) != 16 || !$composer.t()) {
         if (wv.G()) {
            wv.S(1858493089, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-8.<anonymous> (SettingsScreen.kt:1254)");
         }

         YS0.Text__4IGK_g(YM0.stringResource(R.string.buttonEightLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
