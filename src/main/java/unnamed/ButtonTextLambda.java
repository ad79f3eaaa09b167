package unnamed;

import chat.anai.app.R;

/**
 * Label for a LinearTextButton receiver. It renders the same textButton string as
 * LinearButtonLambda but under its own key, so the two stay separate groups.
 */
public final class ButtonTextLambda extends Lambda implements Function3 {
    public static final ButtonTextLambda INSTANCE = new ButtonTextLambda();

    public ButtonTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The first argument must be a ButtonContentScope, or the cast throws.
        invoke((ButtonContentScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }

    public final void invoke(ButtonContentScope $this$LinearTextButton, Composer $composer, int $changed) {
        Intrinsics.h($this$LinearTextButton, "$this$LinearTextButton");
        if (($changed & 81) == 16 && $composer.t()) {
            $composer.A();
            return;
        }
        if (ComposeTracing.G()) {
            ComposeTracing.S(1066169971, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-11.<anonymous> (MemoryWallScreen.kt:449)");
        }
        BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.textButton, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
