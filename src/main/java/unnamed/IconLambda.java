package unnamed;

/**
 * Search icon with no content description, size or color given. It uses the same vector source as
 * SearchIconBoxLambda, so both draw the same shape.
 */
public final class IconLambda extends Lambda implements Function2 {
    public static final IconLambda INSTANCE = new IconLambda();

    public IconLambda() {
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
            ComposeTracing.S(281605392, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-6.<anonymous> (MemoryWallScreen.kt:402)");
        }
        IconComposables.Icon_ww6aTOc(SearchIcons.getSearch(SingletonHolder.INSTANCE.getMarker()), null, null, 0L, $composer, 48, 12);
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
