package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda15 extends V30 implements tP {
    public static final TaiYiMainScreenLambda15 INSTANCE = new TaiYiMainScreenLambda15();

    public TaiYiMainScreenLambda15() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // Bit 3 counts too: i = 10 gives 10 & 11 = 10, so drawing goes ahead even if composer.t()
        // is true.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(2146914052, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-15.<anonymous> (TaiYiMainScreen.kt:369)");
        }
        // Shows taiYiText304, the same string as lambda12.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText304, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
