package unnamed;

import chat.anai.app.R;

/**
 * Text-only content for a filled button reading R.string.labelButton. Its wv.S key, -1104061141,
 * must match lambda9's.
 */
public final class DiaryButtonLabelContent extends V30 implements vP {

    public static final DiaryButtonLabelContent INSTANCE;

    public DiaryButtonLabelContent() {
        super(3);
    }

    public final void invoke(pC0 rowScope, pv composer, int changed) {
        xZ.h(rowScope, "$this$LinearButton");
        // Mask 81 skip check: true only for bit 4 set with bits 0 and 6 clear, e.g. 16 or 48.
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }

        if (wv.G()) {
            wv.S(-1104061141, changed, -1,
                    "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-9.<anonymous> (DiaryScreen.kt:667)");
        }

        String stringResourceValue = YM0.stringResource(R.string.labelButton, composer, 0);

        YS0.Text__4IGK_g(
                stringResourceValue,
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
        INSTANCE = new DiaryButtonLabelContent();
    }
}
