package unnamed;

import chat.anai.app.R;

public final class TextLambdaFour extends V30 implements tP {
   public static final TextLambdaFour INSTANCE = new TextLambdaFour();

   public TextLambdaFour() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   /**
    * The output is the same as TextLambdaThree, under its own key 30918372, which must match the
    * field in SettingsComposableLambdas.
    */
   public final void invoke(pv $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.t()) {
         if (wv.G()) {
            wv.S(30918372, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:663)");
         }

         YS0.Text__4IGK_g(YM0.stringResource(R.string.sharedTextLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
