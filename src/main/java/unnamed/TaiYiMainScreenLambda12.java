package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda12 extends V30 implements tP {
    public static final TaiYiMainScreenLambda12 INSTANCE = new TaiYiMainScreenLambda12();

    public TaiYiMainScreenLambda12() {
        // 2 equals the number of parameters that invoke(Object, Object) takes.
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
        // S and R run only when wv.G() is true.
        if (wv.G()) {
            wv.S(-37897998, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-12.<anonymous> (TaiYiMainScreen.kt:304)");
        }
        // taiYiText304 is also shown by lambda15, so a change to it shows in both.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText304, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
