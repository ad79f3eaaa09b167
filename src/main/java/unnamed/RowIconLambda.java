package unnamed;

import chat.anai.app.R;

public final class RowIconLambda extends V30 implements tP {
   public static final RowIconLambda INSTANCE = new RowIconLambda();

   public RowIconLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.invoke((pv)composerArg, ((Number)changedArg).intValue());
      return YY0.a;
   }

   public final void invoke(pv $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.t()) {
         if (wv.G()) {
            wv.S(329344673, $changed, -1, "chat.anai.app.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:566)");
         }

         // row: weighted text column followed by a trailing icon
         androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
         androidx.compose.ui.d fillRowModifier = androidx.compose.foundation.layout.g.h(modifier, 0.0F, 1, null);
         T3.a alignment = T3.a_4;
         T3.c verticalAlignment = alignment.i();
         // Every e call in this method is closed by one M, and each s by one O, in reverse order.
         // The column's four closings must come before the icon so that the icon lands in the row,
         // not the column.
         $composer.e(693286680);
         fd arrangement = fd.a;
         Kd0 rowPolicy = oC0.rowMeasurePolicy(arrangement.f(), verticalAlignment, $composer, 48);
         $composer.e(-1323940314);
         int compositeKeyHash = hv.getCurrentCompositeKeyHash($composer, 0);
         Ov currentSlotTable = $composer.E();
         nv.a nodeFactory = nv.b0;
         dP rowConstructor = nodeFactory.a();
         vP rowContent = s40.b(fillRowModifier);
         if ($composer.u() == null) {
            hv.a();
         }

         $composer.s();
         if ($composer.n()) {
            $composer.l(rowConstructor);
         } else {
            $composer.G();
         }

         pv rowUpdater = BZ0.b($composer);
         BZ0.f(rowUpdater, rowPolicy, nodeFactory.c());
         BZ0.f(rowUpdater, currentSlotTable, nodeFactory.e());
         tP setterBlock = nodeFactory.b();
         // H and R get the same hash along with the setter from nodeFactory, so both writes must
         // stay in step.
         if (rowUpdater.n() || !xZ.c(rowUpdater.f(), compositeKeyHash)) {
            rowUpdater.H(compositeKeyHash);
            rowUpdater.R(compositeKeyHash, setterBlock);
         }

         rowContent.invoke(PI0.a(PI0.b($composer)), $composer, 0);
         $composer.e(2058660585);
         // Weight 1.0 gives the column all the width the row leaves over, which pushes the 24-unit
         // icon to the end.
         androidx.compose.ui.d weightedModifier = pC0.b(qC0.a, modifier, 1.0F, false, 2, null);
         $composer.e(-483455358);
         // The same nodeFactory serves the column, so the row and column share one constructor and
         // setter set.
         Kd0 columnPolicy = Ks.columnMeasurePolicy(arrangement.g(), alignment.k(), $composer, 0);
         $composer.e(-1323940314);
         int columnKeyHash = hv.getCurrentCompositeKeyHash($composer, 0);
         Ov columnSlotTable = $composer.E();
         dP columnConstructor = nodeFactory.a();
         vP columnContent = s40.b(weightedModifier);
         if ($composer.u() == null) {
            hv.a();
         }

         $composer.s();
         if ($composer.n()) {
            $composer.l(columnConstructor);
         } else {
            $composer.G();
         }

         pv columnUpdater = BZ0.b($composer);
         BZ0.f(columnUpdater, columnPolicy, nodeFactory.c());
         BZ0.f(columnUpdater, columnSlotTable, nodeFactory.e());
         tP columnSetterBlock = nodeFactory.b();
         if (columnUpdater.n() || !xZ.c(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.H(columnKeyHash);
            columnUpdater.R(columnKeyHash, columnSetterBlock);
         }

         columnContent.invoke(PI0.a(PI0.b($composer)), $composer, 0);
         $composer.e(2058660585);
         Ms columnScope = Ms.a;
         String title = YM0.stringResource(R.string.rowTitle, $composer, 0);
         jd0 theme = jd0.a;
         int themeStable = jd0.b;
         // The title and subtitle read typography through the same theme and themeStable values.
         YS0.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, themeStable).n(), $composer, 0, 0, 65534);
         DK0.Spacer(androidx.compose.foundation.layout.g.i(modifier, eF.h(4)), $composer, 6);
         String subtitle = YM0.stringResource(R.string.rowSubtitle, $composer, 0);
         wT0 subtitleStyle = theme.getTypography($composer, themeStable).c();
         // Mask 65530 leaves bits 2 and 16 clear, matching the color and style passed here. The
         // title's 65534 clears only bit 16.
         YS0.Text__4IGK_g(subtitle, null, ThemeColors.getWarmGlass($composer, 0).j(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 0, 0, 65530);
         $composer.M();
         $composer.O();
         $composer.M();
         $composer.M();
         // The icon uses the same getWarmGlass color as the subtitle.
         ZU.Icon_ww6aTOc(zq.a(dV.a_4.a()), null, androidx.compose.foundation.layout.g.r(modifier, eF.h(24)), ThemeColors.getWarmGlass($composer, 0).j(), $composer, 432, 0);
         $composer.M();
         $composer.O();
         $composer.M();
         $composer.M();
         if (wv.G()) {
            wv.R();
         }

      } else {
         $composer.A();
      }
   }
}
