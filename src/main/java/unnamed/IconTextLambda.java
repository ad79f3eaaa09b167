package unnamed;

import chat.anai.app.R;

/**
 * The 3 passed to super matches the three arguments of invoke.
 */
public final class IconTextLambda extends V30 implements vP {
    public static final IconTextLambda INSTANCE = new IconTextLambda();

    public IconTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A third argument that is not a Number throws ClassCastException, and null throws
        // NullPointerException.
        invoke((pC0) obj, (pv) obj2, ((Number) obj3).intValue());
        return YY0.a;
    }

    public final void invoke(pC0 linearTopBarScope, pv composer, int i) {
        xZ.h(linearTopBarScope, "$this$LinearButton");
        // i = 16 masks to 16 and may return early; i = 17 always runs the body.
        if ((i & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(-1929512844, i, -1, "example.demo.ui.persona.ComposableSingletons$PersonaListScreenKt.lambda-1.<anonymous> (PersonaListScreen.kt:108)");
        }
        ZU.Icon_ww6aTOc(b2.a(dV.a_4.a()), null, androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, eF.h(18)), 0L, composer, 432, 8);
        DK0.Spacer(androidx.compose.foundation.layout.g.w(androidx.compose.ui.d.a_4, eF.h(4)), composer, 6);
        YS0.Text__4IGK_g(YM0.stringResource(R.string.iconText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (wv.G()) {
            wv.R();
        }
    }
}
