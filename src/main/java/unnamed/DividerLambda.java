package unnamed;

/**
 * Same fallback-color dot as PlaceholderLambda under a separate key. Keep the key equal to the one
 * in MemoryWallSingletons.divider.
 */
public final class DividerLambda extends Lambda implements Function2 {
    public static final DividerLambda INSTANCE = new DividerLambda();

    public DividerLambda() {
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
            ComposeTracing.S(179655083, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-7.<anonymous> (MemoryWallScreen.kt:416)");
        }
        MemoryWallScreenKt.drawColorDot(MemoryWallScreenKt.getFallbackColor(), $composer, 6);
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
