package unnamed;

import chat.anai.app.R;

/**
 * Filled button row: icon, eF.h(4) spacer, R.string.labelSecondary text. The icon description is
 * null, and the flags argument is 432 where the described-icon variant uses 384.
 */
public final class DiaryFilledIconButtonContent extends V30 implements vP {

    public static final DiaryFilledIconButtonContent INSTANCE;

    public DiaryFilledIconButtonContent() {
        super(3);
    }

    public final void invoke(pC0 rowScope, pv composer, int changed) {
        xZ.h(rowScope, "$this$LinearButton");
        // Same mask as the sibling row lambdas: skips only when changed has bit 4 set and bits 0
        // and 6 clear, e.g. 16.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }

        if (wv.G()) {
            wv.S(-983468830, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-2.<anonymous> (DiaryScreen.kt:216)");
        }

        pW markerVector = KG.a(dV.a_4.a());
        pW iconVector = markerVector;
        androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
        ZU.Icon_ww6aTOc(
                iconVector,
                null,
                androidx.compose.foundation.layout.g.r(modifier, eF.h(18)),
                0L, composer, 432, 8);
        DK0.Spacer(androidx.compose.foundation.layout.g.w(modifier, eF.h(4)), composer, 6);
        YS0.Text__4IGK_g(
                YM0.stringResource(R.string.labelSecondary, composer, 0),
                null, 0L, 0L, null,
                null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070);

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
        INSTANCE = new DiaryFilledIconButtonContent();
    }
}
