package unnamed;

import chat.anai.app.R;

/**
 * Outlined button row where the icon and the text both take theme.getColorScheme(...).z(), so they
 * always share one color.
 */
public final class DiaryOutlinedIconTextContent extends V30 implements vP {

    public static final DiaryOutlinedIconTextContent INSTANCE;

    public DiaryOutlinedIconTextContent() {
        super(3);
    }

    public final void invoke(pC0 rowScope, pv composer, int changed) {
        xZ.h(rowScope, "$this$LinearOutlinedButton");
        // Mask 81 skip check: true only for bit 4 set with bits 0 and 6 clear, e.g. 16.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }

        if (wv.G()) {
            wv.S(395813119, changed, -1,
                    "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-8.<anonymous> (DiaryScreen.kt:661)");
        }

        pW markerVector = UC.a(dV.a_4.a());
        pW iconVector = markerVector;
        androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
        androidx.compose.ui.d iconModifier = androidx.compose.foundation.layout.g.r(modifier, eF.h(18));
        jd0 theme = jd0.a;
        int themeStable = jd0.b;

        // With an explicit color here, the last argument is 0; siblings that pass 0L for the color
        // use 8.
        ZU.Icon_ww6aTOc(
                iconVector,
                null, iconModifier,
                theme.getColorScheme(composer, themeStable).z(), composer, 432, 0);
        DK0.Spacer(androidx.compose.foundation.layout.g.w(modifier, eF.h(6)), composer, 6);

        String stringResourceValue = YM0.stringResource(R.string.labelOutlinedIconText, composer, 0);

        // With a color supplied in the third slot, the last argument is 131066, 4 below the 131070
        // used by siblings that pass 0L.
        YS0.Text__4IGK_g(
                stringResourceValue, null,
                theme.getColorScheme(composer, themeStable).z(), 0L, null,
                null, null,
                0L, null, null, 0L,
                0, false, 0, 0, null,
                null, composer, 0, 0, 131066);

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
        INSTANCE = new DiaryOutlinedIconTextContent();
    }
}
