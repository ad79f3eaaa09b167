package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda9 extends V30 implements tP {
    public static final TaiYiMainScreenLambda9 INSTANCE = new TaiYiMainScreenLambda9();

    public TaiYiMainScreenLambda9() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // i = 2 may skip drawing; i = 10 cannot, since 10 & 11 is 10.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // This key matches lambda9's in TaiYiMainScreenLambdas.
            wv.S(-163707168, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-9.<anonymous> (TaiYiMainScreen.kt:281)");
        }
        // taiYiText281 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText281, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
