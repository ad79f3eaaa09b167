package unnamed;

import chat.anai.app.R;

public final class ButtonLambdaSix extends V30 implements vP {
   public static final ButtonLambdaSix INSTANCE = new ButtonLambdaSix();

   public ButtonLambdaSix() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((pC0)scopeArg, (pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   /**
    * The scope only reaches xZ.h, and the label ignores it. With mask 81, a $changed of 17 always
    * draws, while 16 may skip.
    */
   public final void invoke(pC0 $this$LinearTextButton, pv $composer, int $changed) {
      xZ.h($this$LinearTextButton, "$this$LinearTextButton");
      if (($changed & 81) != 16 || !$composer.t()) {
         if (wv.G()) {
            wv.S(-505972381, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-6.<anonymous> (SettingsScreen.kt:1203)");
         }

         YS0.Text__4IGK_g(YM0.stringResource(R.string.buttonSixLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
