package unnamed;

import chat.anai.app.R;

/**
 * Three-argument button content; super(3) matches the scope, composer and changed arguments.
 */
public final class TypographyButtonLambda extends V30 implements vP {
   public static final TypographyButtonLambda INSTANCE = new TypographyButtonLambda();

   public TypographyButtonLambda() {
      super(3);
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      this.invoke((pC0)scopeArg, (pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   public final void invoke(pC0 $this$LinearTextButton, pv $composer, int $changed) {
      xZ.h($this$LinearTextButton, "$this$LinearTextButton");
      // Mask 81 keeps bits 0, 4 and 6. Only a result of 16, as from 16 or 18, may skip.
      if (($changed & 81) != 16 || !$composer.t()) {
         if (wv.G()) {
            wv.S(1115568709, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-10.<anonymous> (SettingsScreen.kt:1304)");
         }

         // The final mask is 65534, not 131070. Bit 16 is left clear, matching the typography
         // style given as the seventeenth argument.
         YS0.Text__4IGK_g(YM0.stringResource(R.string.typographyButtonLabel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, jd0.a.getTypography($composer, jd0.b).k(), $composer, 0, 0, 65534);
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
