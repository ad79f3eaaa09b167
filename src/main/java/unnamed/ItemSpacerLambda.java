package unnamed;

/**
 * Item-scope entry that emits only a spacer sized from 4 dp. Nothing in its output depends on the
 * scope.
 */
public final class ItemSpacerLambda extends Lambda implements Function3 {
    public static final ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

    public ItemSpacerLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((ItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }

    public final void invoke(ItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.h($this$item, "$this$item");
        if (($changed & 81) == 16 && $composer.t()) {
            $composer.A();
            return;
        }
        if (ComposeTracing.G()) {
            ComposeTracing.S(1022656364, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-9.<anonymous> (MemoryWallScreen.kt:431)");
        }
        SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(androidx.compose.ui.d.a_4, Dimens.dp(4)), $composer, 6);
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
