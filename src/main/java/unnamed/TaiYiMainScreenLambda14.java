package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda14 extends V30 implements tP {
    public static final TaiYiMainScreenLambda14 INSTANCE = new TaiYiMainScreenLambda14();

    public TaiYiMainScreenLambda14() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // Casts fail with ClassCastException on wrong argument types.
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // Key -1583587109 pairs with lambda14 in TaiYiMainScreenLambdas, so change both
            // together.
            wv.S(-1583587109, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-14.<anonymous> (TaiYiMainScreen.kt:365)");
        }
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText300, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
