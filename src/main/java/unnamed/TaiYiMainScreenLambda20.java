package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda20 extends V30 implements tP {
    public static final TaiYiMainScreenLambda20 INSTANCE = new TaiYiMainScreenLambda20();

    public TaiYiMainScreenLambda20() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // i = 0 gives 0 & 11 = 0, so the body draws without asking composer.t().
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // This key equals lambda20's in TaiYiMainScreenLambdas.
            wv.S(855285387, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-20.<anonymous> (TaiYiMainScreen.kt:743)");
        }
        // taiYiText743 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText743, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
