package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda3 extends V30 implements tP {
    public static final TaiYiMainScreenLambda3 INSTANCE = new TaiYiMainScreenLambda3();

    public TaiYiMainScreenLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // Bits 0, 1 and 3 of i are tested: i = 2 may skip drawing, while i = 11 never does.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-1340709617, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-3.<anonymous> (TaiYiMainScreen.kt:175)");
        }
        // Shows taiYiText175, which lambda6 also shows, so editing that resource changes both.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText175, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
