package unnamed;

import chat.anai.app.R;

/**
 * Text-only label for a text button. It differs from DiaryTextButtonLabelAlt only in reading
 * R.string.labelTextButton.
 */
public final class DiaryTextButtonLabel extends V30 implements vP {

    public static final DiaryTextButtonLabel INSTANCE;

    public DiaryTextButtonLabel() {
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
            wv.S(1505804810, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-5.<anonymous> (DiaryScreen.kt:384)");
        }

        String stringResourceValue = YM0.stringResource(R.string.labelTextButton, composer, 0);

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
        INSTANCE = new DiaryTextButtonLabel();
    }
}
