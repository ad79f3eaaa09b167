package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda5 extends V30 implements tP {
    public static final TaiYiMainScreenLambda5 INSTANCE = new TaiYiMainScreenLambda5();

    public TaiYiMainScreenLambda5() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // A composer that is not a pv, or a num that is not a Number, throws ClassCastException; a
        // null num throws NullPointerException.
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // This key matches lambda5's in TaiYiMainScreenLambdas.
            wv.S(1276092453, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-5.<anonymous> (TaiYiMainScreen.kt:227)");
        }
        // taiYiText227 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText227, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
