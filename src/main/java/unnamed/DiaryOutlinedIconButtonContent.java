package unnamed;

import chat.anai.app.R;

/**
 * Outlined button row: an icon sized eF.h(18), an eF.h(8) spacer, then a label. The icon
 * description and the visible text both read R.string.labelIconText, so they always match.
 */
public final class DiaryOutlinedIconButtonContent extends V30 implements vP {

    public static final DiaryOutlinedIconButtonContent INSTANCE;

    public DiaryOutlinedIconButtonContent() {
        super(3);
    }

    public final void invoke(pC0 rowScope, pv composer, int changed) {
        xZ.h(rowScope, "$this$LinearOutlinedButton");
        // Mask 81 is binary 1010001. The skip branch runs only when bit 4 is set and bits 0 and 6
        // are clear: changed 16 or 48 qualifies, 17 or 80 does not.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }

        if (wv.G()) {
            wv.S(1691793565, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-1.<anonymous> (DiaryScreen.kt:104)");
        }

        pW markerVector = aW.a(dV.a_4.a());
        pW iconVector = markerVector;
        String iconDesc = YM0.stringResource(R.string.labelIconText, composer, 0);
        androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
        ZU.Icon_ww6aTOc(
                iconVector,
                iconDesc,
                androidx.compose.foundation.layout.g.r(modifier, eF.h(18)),
                0L, composer, 384, 8);
        DK0.Spacer(androidx.compose.foundation.layout.g.w(modifier, eF.h(8)), composer, 6);
        YS0.Text__4IGK_g(
                YM0.stringResource(R.string.labelIconText, composer, 0),
                null, 0L, 0L, null,
                null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070);

        // Guarded by the same wv.G() test as the wv.S call; keep both guards identical.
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
        INSTANCE = new DiaryOutlinedIconButtonContent();
    }
}
