package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda19 extends V30 implements tP {
    public static final TaiYiMainScreenLambda19 INSTANCE = new TaiYiMainScreenLambda19();

    public TaiYiMainScreenLambda19() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // Wrong argument types fail with ClassCastException before anything is drawn.
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        // Key -105888039 must stay equal to lambda19's key in TaiYiMainScreenLambdas.
        if (wv.G()) {
            wv.S(-105888039, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-19.<anonymous> (TaiYiMainScreen.kt:700)");
        }
        // taiYiText700 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText700, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
