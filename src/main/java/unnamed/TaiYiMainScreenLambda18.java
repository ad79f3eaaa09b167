package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda18 extends V30 implements tP {
    public static final TaiYiMainScreenLambda18 INSTANCE = new TaiYiMainScreenLambda18();

    public TaiYiMainScreenLambda18() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // i = 6 gives 6 & 11 = 2, so drawing may be skipped; i = 7 gives 3 and always draws.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        // S and R are both gated by wv.G().
        if (wv.G()) {
            wv.S(-1136775006, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-18.<anonymous> (TaiYiMainScreen.kt:680)");
        }
        // taiYiText680 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText680, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
