package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda21 extends V30 implements tP {
    public static final TaiYiMainScreenLambda21 INSTANCE = new TaiYiMainScreenLambda21();

    public TaiYiMainScreenLambda21() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        // Returns YY0.a in every case, including the skipped path.
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // Key -514108862 must equal lambda21's key in TaiYiMainScreenLambdas.
            wv.S(-514108862, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-21.<anonymous> (TaiYiMainScreen.kt:764)");
        }
        // taiYiText764 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText764, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
