package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda13 extends V30 implements tP {
    public static final TaiYiMainScreenLambda13 INSTANCE = new TaiYiMainScreenLambda13();

    public TaiYiMainScreenLambda13() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        // Always returns YY0.a, whether the body drew text or skipped.
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // i = 2 skips drawing when composer.t() is true; i = 3 never skips, since 3 & 11 is 3.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-185157440, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-13.<anonymous> (TaiYiMainScreen.kt:328)");
        }
        // Only this lambda uses taiYiText328.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText328, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
