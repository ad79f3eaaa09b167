package unnamed;

import chat.anai.app.R;

/**
 * Text-only label that differs from DiaryTextButtonLabel only in reading
 * R.string.labelTextButtonAlt.
 */
public final class DiaryTextButtonLabelAlt extends V30 implements vP {

    public static final DiaryTextButtonLabelAlt INSTANCE;

    public DiaryTextButtonLabelAlt() {
        super(3);
    }

    public final void invoke(pC0 rowScope, pv composer, int changed) {
        xZ.h(rowScope, "$this$LinearTextButton");
        // Mask 81 skip check: true only for bit 4 set with bits 0 and 6 clear, e.g. 16 or 48.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }

        if (wv.G()) {
            wv.S(2033198860, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-6.<anonymous> (DiaryScreen.kt:387)");
        }

        String stringResourceValue = YM0.stringResource(R.string.labelTextButtonAlt, composer, 0);

        YS0.Text__4IGK_g(
                stringResourceValue, null,
                0L, 0L, null,
                null, null, 0L,
                null, null, 0L, 0,
                false, 0, 0, null,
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
        INSTANCE = new DiaryTextButtonLabelAlt();
    }
}
