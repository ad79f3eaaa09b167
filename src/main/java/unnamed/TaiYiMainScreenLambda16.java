package unnamed;

import chat.anai.app.R;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda16 extends V30 implements tP {
    public static final TaiYiMainScreenLambda16 INSTANCE = new TaiYiMainScreenLambda16();

    public TaiYiMainScreenLambda16() {
        // 2 matches invoke's two parameters.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((pv) composer, ((Number) num).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // When i & 11 is 2 and composer.t() is true, composer.A() runs and no text or trace call
        // happens.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-738622552, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-16.<anonymous> (TaiYiMainScreen.kt:667)");
        }
        // taiYiText667 is shown only by this lambda.
        YS0.Text__4IGK_g(YM0.stringResource(R.string.taiYiText667, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
