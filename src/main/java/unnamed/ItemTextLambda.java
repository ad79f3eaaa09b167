package unnamed;

import chat.anai.app.R;

/**
 * Item-scope content that shows the item string with a theme typography style and the warm-glass
 * content color.
 */
public final class ItemTextLambda extends Lambda implements Function3 {
    public static final ItemTextLambda INSTANCE = new ItemTextLambda();

    public ItemTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The caller must pass the ItemScope first, then the composer, then the change flags as a
        // Number.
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
            ComposeTracing.S(1333670485, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-10.<anonymous> (MemoryWallScreen.kt:433)");
        }
        String text = StringResources.stringResource(R.string.item, $composer, 0);
        TextStyle style = MaterialTheme.a.getTypography($composer, MaterialTheme.b).o();
        long color = AppColors.getWarmGlass($composer, 0).getContentColor();
        // The style comes from the theme, while the color is passed separately.
        BasicTextFieldLibrary.Text__4IGK_g(text, androidx.compose.foundation.layout.f.k(androidx.compose.ui.d.a_4, Dimens.dp(16), 0.0f, 2, null), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 48, 0, 65528);
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
