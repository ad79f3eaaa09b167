package unnamed;

import chat.anai.app.R;

/**
 * Content for a LinearTextButton. It is identical to ButtonTextLambda apart from its key, which
 * must stay equal to the one registered for linearButton.
 */
public final class LinearButtonLambda extends Lambda implements Function3 {
    public static final LinearButtonLambda INSTANCE = new LinearButtonLambda();

    public LinearButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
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
            ComposeTracing.S(337296178, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-4.<anonymous> (MemoryWallScreen.kt:374)");
        }
        BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.textButton, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
