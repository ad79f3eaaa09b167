/*
 * Lazy-list item content that shows the R.string.item text as a small title. It is styled with
 * MaterialTheme's titleSmall, colored with the theme palette's primary text color, and inset 16 dp
 * on the left and right. It is registered as MemoryWallSingletons.itemText.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class ItemTextLambda extends Lambda implements Function3 {
    public static final ItemTextLambda INSTANCE = new ItemTextLambda();

    public ItemTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The caller must pass the LazyItemScope first, then the composer, then the change flags as a
        // Number.
        invoke((LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        // The item scope must be non-null even though only the composer is used below.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Skips when the flags masked by 81 equal 16 and the composer is skipping.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1333670485, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-10.<anonymous> (MemoryWallScreen.kt:433)");
        }
        String text = StringResources_androidKt.stringResource(R.string.item, $composer, 0);
        // Typography is read from the enclosing MaterialTheme, so the style follows whatever theme
        // wraps this content.
        TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleSmall();
        long color = AnaiThemeKt.getWarmGlass($composer, 0).getTextPrimary();
        // The padding mask 2 leaves the vertical padding at its default and applies 16 dp
        // horizontally. In 65528, bits 0 to 2 and bit 16 are clear, so text, modifier, color and
        // style are used as given and the rest default.
        TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4$default(Modifier.Companion, 16.0f, 0.0f, 2, null), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 48, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
