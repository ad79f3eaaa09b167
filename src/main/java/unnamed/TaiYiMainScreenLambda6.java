package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda6 extends V30 implements tP {
    public static final TaiYiMainScreenLambda6 INSTANCE = new TaiYiMainScreenLambda6();

    public TaiYiMainScreenLambda6() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // Key -323595843 must equal lambda6's key in TaiYiMainScreenLambdas.
            wv.S(-323595843, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-6.<anonymous> (TaiYiMainScreen.kt:238)");
        }
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText175, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
