package unnamed;

import chat.anai.app.R;

/**
 * Outlined button row: the icon from KG.a with no description, an eF.h(6) spacer, then
 * R.string.labelOutlinedButton. Its wv.S key, -1774668842, must stay equal to lambda7's.
 */
public final class DiaryOutlinedIconButtonAltContent extends V30 implements vP {

    public static final DiaryOutlinedIconButtonAltContent INSTANCE;

    public DiaryOutlinedIconButtonAltContent() {
        super(3);
    }

    public final void invoke(pC0 rowScope, pv composer, int changed) {
        xZ.h(rowScope, "$this$LinearOutlinedButton");
        // Mask 81 skip check: composes unless bit 4 is set and bits 0 and 6 are clear. For
        // example, 48 skips and 80 composes.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }

        if (wv.G()) {
            wv.S(-1774668842, changed, -1,
                    "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-7.<anonymous> (DiaryScreen.kt:650)");
        }

        pW markerVector = KG.a(dV.a_4.a());
        pW iconVector = markerVector;
        androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;

        ZU.Icon_ww6aTOc(
                iconVector,
                null,
                androidx.compose.foundation.layout.g.r(modifier, eF.h(18)), 0L, composer, 432, 8);
        DK0.Spacer(androidx.compose.foundation.layout.g.w(modifier, eF.h(6)), composer, 6);
        YS0.Text__4IGK_g(
                YM0.stringResource(R.string.labelOutlinedButton, composer, 0),
                null, 0L, 0L,
                null, null, null, 0L,
                null, null, 0L, 0,
                false, 0, 0, null, null,
                composer, 0, 0, 131070);

        if (wv.G()) {
            wv.R();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((pC0) p1, (pv) p2, ((Number) p3).intValue());
        return YY0.a;
    }

    static {
        INSTANCE = new DiaryOutlinedIconButtonAltContent();
    }
}
