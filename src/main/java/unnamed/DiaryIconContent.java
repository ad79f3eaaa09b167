package unnamed;

import chat.anai.app.R;

/**
 * Takes no scope parameter, hence tP and super(2) instead of vP and super(3).
 */
public final class DiaryIconContent extends V30 implements tP {

    public static final DiaryIconContent INSTANCE;

    public DiaryIconContent() {
        super(2);
    }

    public final void invoke(pv composer, int changed) {
        // Two-argument lambdas use mask 11 (binary 1011). Skips only when bit 1 is set and bits 0
        // and 3 are clear: 2 or 6 skip, 3 or 10 do not.
        if ((changed & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-1490615541, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-4.<anonymous> (DiaryScreen.kt:258)");
        }

        pW markerVector = GE0.a(dV.a_4.a());
        androidx.compose.ui.d imageModifier = null;

        ZU.Icon_ww6aTOc(
                markerVector,
                YM0.stringResource(R.string.labelOutlinedIcon, composer, 0),
                imageModifier,
                0L, composer, 0, 12);
        if (wv.G()) {
            wv.R();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((pv) p1, ((Number) p2).intValue());
        return YY0.a;
    }

    static {
        INSTANCE = new DiaryIconContent();
    }
}
