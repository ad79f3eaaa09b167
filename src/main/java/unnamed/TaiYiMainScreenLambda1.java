package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda1 extends V30 implements tP {
    public static final TaiYiMainScreenLambda1 INSTANCE = new TaiYiMainScreenLambda1();

    public TaiYiMainScreenLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // (i & 11) keeps bits 0, 1 and 3. For i = 2 or 6 it yields 2 and drawing may be skipped;
        // for i = 3 or 10 drawing never is.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            // This key matches lambda1's in TaiYiMainScreenLambdas.
            wv.S(-1878926445, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-1.<anonymous> (TaiYiMainScreen.kt:161)");
        }
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText161, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
