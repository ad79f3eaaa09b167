package unnamed;

import chat.anai.app.R;

/**
 * Two-argument lambda, as the 2 passed to super shows. Only the leading icon gets a content
 * description; the trailing one passes null.
 */
public final class EmptyStateLambda extends V30 implements tP {
    public static final EmptyStateLambda INSTANCE = new EmptyStateLambda();

    public EmptyStateLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((pv) obj, ((Number) obj2).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // i = 2 masks to 2 and may return early; i = 3 always runs the body.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-1100371816, i, -1, "example.demo.ui.persona.ComposableSingletons$PersonaListScreenKt.lambda-4.<anonymous> (PersonaListScreen.kt:157)");
        }
        // Row: leading icon, weighted text column, trailing icon
        androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
        androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0f, 1, null);
        T3.a alignment = T3.a_4;
        T3.c vertical = alignment.i();
        // Row and column each open three e(...) groups plus s(). Each closing run of M, O, M, M
        // balances them: the three M calls match the e calls and O matches s.
        composer.e(693286680);
        fd arrangement = fd.a;
        Kd0 rowPolicy = oC0.rowMeasurePolicy(arrangement.f(), vertical, composer, 48);
        composer.e(-1323940314);
        int currentCompositeKeyHash = hv.getCurrentCompositeKeyHash(composer, 0);
        Ov localMap = composer.E();
        nv.a nodeCompanion = nv.b0;
        dP constructor = nodeCompanion.a();
        vP rowContent = s40.b(rowModifier);
        if (composer.u() == null) {
            hv.a();
        }
        composer.s();
        if (composer.n()) {
            composer.l(constructor);
        } else {
            composer.G();
        }
        pv updater = BZ0.b(composer);
        BZ0.f(updater, rowPolicy, nodeCompanion.c());
        BZ0.f(updater, localMap, nodeCompanion.e());
        tP setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only when updater.n() is true or the stored value differs, so an
        // unchanged hash is not set again.
        if (updater.n() || !xZ.c(updater.f(), currentCompositeKeyHash)) {
            updater.H(currentCompositeKeyHash);
            updater.R(currentCompositeKeyHash, setCompositeKeyHash);
        }
        rowContent.invoke(PI0.a(PI0.b(composer)), composer, 0);
        composer.e(2058660585);
        qC0 rowScope = qC0.a;
        ZU.Icon_ww6aTOc(qp0.a(dV.a_4.a()), YM0.stringResource(R.string.emptyStateIcon, composer, 0), null, WarmGlassTheme.getWarmGlass(composer, 0).getPrimaryContent(), composer, 0, 4);
        DK0.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, eF.h(12)), composer, 6);
        // 1.0f is the only weight in this row, and the trailing icon is emitted after the column
        // that uses it.
        androidx.compose.ui.d weightModifier = pC0.b(rowScope, modifierCompanion, 1.0f, false, 2, null);
        // Column holding the title and body texts
        composer.e(-483455358);
        Kd0 columnPolicy = Ks.columnMeasurePolicy(arrangement.g(), alignment.k(), composer, 0);
        composer.e(-1323940314);
        int currentCompositeKeyHash1 = hv.getCurrentCompositeKeyHash(composer, 0);
        Ov localMap2 = composer.E();
        dP constructor2 = nodeCompanion.a();
        vP columnContent = s40.b(weightModifier);
        if (composer.u() == null) {
            hv.a();
        }
        composer.s();
        if (composer.n()) {
            composer.l(constructor2);
        } else {
            composer.G();
        }
        pv updater2 = BZ0.b(composer);
        BZ0.f(updater2, columnPolicy, nodeCompanion.c());
        BZ0.f(updater2, localMap2, nodeCompanion.e());
        tP setCompositeKeyHash2 = nodeCompanion.b();
        if (updater2.n() || !xZ.c(updater2.f(), currentCompositeKeyHash1)) {
            updater2.H(currentCompositeKeyHash1);
            updater2.R(currentCompositeKeyHash1, setCompositeKeyHash2);
        }
        columnContent.invoke(PI0.a(PI0.b(composer)), composer, 0);
        composer.e(2058660585);
        Ms columnScope = Ms.a;
        String title = YM0.stringResource(R.string.emptyStateTitle, composer, 0);
        jd0 theme = jd0.a;
        int stable = jd0.b;
        wT0 titleStyle = theme.getTypography(composer, stable).n();
        YS0.Text__4IGK_g(title, null, WarmGlassTheme.getWarmGlass(composer, 0).getPrimaryContent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
        String body = YM0.stringResource(R.string.emptyStateBody, composer, 0);
        wT0 bodyStyle = theme.getTypography(composer, stable).c();
        YS0.Text__4IGK_g(body, null, WarmGlassTheme.getWarmGlass(composer, 0).getSecondaryContent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
        composer.M();
        composer.O();
        composer.M();
        composer.M();
        // This icon must stay between the column's closing calls and the row's. Otherwise it would
        // end up inside the column or outside the row.
        ZU.Icon_ww6aTOc(eG0.a(bV.a), null, androidx.compose.foundation.layout.g.r(modifierCompanion, eF.h(20)), WarmGlassTheme.getWarmGlass(composer, 0).getPrimaryContent(), composer, 432, 0);
        composer.M();
        composer.O();
        composer.M();
        composer.M();
        if (wv.G()) {
            wv.R();
        }
    }
}
