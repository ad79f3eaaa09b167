package unnamed;

import chat.anai.app.R;

public final class TextLambdaThree extends V30 implements tP {
   public static final TextLambdaThree INSTANCE = new TextLambdaThree();

   public TextLambdaThree() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   /**
    * This shows the same sharedTextLabel as TextLambdaFour. Only the key and the trace text tell
    * the two apart, so keep both distinct.
    */
   public final void invoke(pv $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.t()) {
         if (wv.G()) {
            wv.S(-815502301, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:654)");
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
