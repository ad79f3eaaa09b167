package unnamed;

import chat.anai.app.R;

/**
 * Stateless content with one shared instance; super(2) matches the two arguments that invoke
 * takes.
 */
public final class PlainTextLambda extends V30 implements tP {
   public static final PlainTextLambda INSTANCE = new PlainTextLambda();

   public PlainTextLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // changedArg must be a Number, or the cast throws.
      this.invoke((pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   /**
    * Mask 11 keeps bits 0, 1 and 3. A $changed of 2 or 6 may skip, while 3 or 10 always draws.
    */
   public final void invoke(pv $composer, int $changed) {
      // recompose unless nothing changed and the composer may skip
      if (($changed & 11) != 2 || !$composer.t()) {
         if (wv.G()) {
            wv.S(1103803075, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:234)");
         }

         YS0.Text__4IGK_g(YM0.stringResource(R.string.plainTextLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
