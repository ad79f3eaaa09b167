package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda8 extends V30 implements tP {
    public static final TaiYiMainScreenLambda8 INSTANCE = new TaiYiMainScreenLambda8();

    public TaiYiMainScreenLambda8() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        // Always returns YY0.a.
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // Key 1615457272 must equal lambda8's key in TaiYiMainScreenLambdas.
            wv.S(1615457272, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-8.<anonymous> (TaiYiMainScreen.kt:270)");
        }
        // Shows taiYiText270, which lambda10 also shows, so editing that resource changes both.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText270, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
