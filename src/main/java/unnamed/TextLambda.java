package unnamed;

import chat.anai.app.R;

/**
 * Label string with default text settings, matching ButtonLabelLambda. The key differs, so each
 * call site keeps its own group.
 */
public final class TextLambda extends Lambda implements Function2 {
    public static final TextLambda INSTANCE = new TextLambda();

    public TextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.t()) {
            $composer.A();
            return;
        }
        if (ComposeTracing.G()) {
            ComposeTracing.S(1982806505, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-8.<anonymous> (MemoryWallScreen.kt:417)");
        }
        BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.label, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
