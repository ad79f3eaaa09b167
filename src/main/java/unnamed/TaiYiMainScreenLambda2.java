package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda2 extends V30 implements tP {
    public static final TaiYiMainScreenLambda2 INSTANCE = new TaiYiMainScreenLambda2();

    public TaiYiMainScreenLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // composer.A() replaces drawing only when i & 11 is 2 and composer.t() is true.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // This key matches lambda2's.
            wv.S(1029980156, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-2.<anonymous> (TaiYiMainScreen.kt:165)");
        }
        // taiYiText165 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText165, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
