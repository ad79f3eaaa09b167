package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda17 extends V30 implements tP {
    public static final TaiYiMainScreenLambda17 INSTANCE = new TaiYiMainScreenLambda17();

    public TaiYiMainScreenLambda17() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // A null num throws NullPointerException at intValue().
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-435735161, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-17.<anonymous> (TaiYiMainScreen.kt:668)");
        }
        // taiYiText668 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText668, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
