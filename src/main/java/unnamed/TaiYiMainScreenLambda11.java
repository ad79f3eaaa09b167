package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda11 extends V30 implements tP {
    public static final TaiYiMainScreenLambda11 INSTANCE = new TaiYiMainScreenLambda11();

    public TaiYiMainScreenLambda11() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // A composer that is not a pv, or a num that is not a Number, throws ClassCastException; a
        // null num throws NullPointerException at intValue().
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // This key must equal lambda11's key in TaiYiMainScreenLambdas.
            wv.S(-748961719, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-11.<anonymous> (TaiYiMainScreen.kt:300)");
        }
        // taiYiText300 is also shown by lambda14.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText300, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
