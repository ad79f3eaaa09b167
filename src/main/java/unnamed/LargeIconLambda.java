package unnamed;

/**
 * The 2 passed to super matches the two arguments of invoke.
 */
public final class LargeIconLambda extends V30 implements tP {
    public static final LargeIconLambda INSTANCE = new LargeIconLambda();

    public LargeIconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((pv) obj, ((Number) obj2).intValue());
        return YY0.a;
    }

    public final void invoke(pv composer, int i) {
        // i = 2 masks to 2 and may return early; i = 3 always runs the body.
        if ((i & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (wv.G()) {
            wv.S(1841054471, i, -1, "example.demo.ui.persona.ComposableSingletons$PersonaListScreenKt.lambda-2.<anonymous> (PersonaListScreen.kt:134)");
        }
        pW icon = qp0.a(dV.a_4.a());
        long colorSecondary = jd0.a.getColorScheme(composer, jd0.b).E();
        ZU.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, eF.h(48)), colorSecondary, composer, 432, 0);
        if (wv.G()) {
            wv.R();
        }
    }
}
