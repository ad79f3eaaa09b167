package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda10 extends V30 implements tP {
    public static final TaiYiMainScreenLambda10 INSTANCE = new TaiYiMainScreenLambda10();

    public TaiYiMainScreenLambda10() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // Drawing is skipped only when i & 11 equals 2 and composer.t() is true; composer.A() then
        // runs instead.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-938802719, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-10.<anonymous> (TaiYiMainScreen.kt:284)");
        }
        // Shows taiYiText270, the same string as lambda8, so editing that resource changes both.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText270, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
