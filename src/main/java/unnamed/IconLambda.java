/*
 * Composable content that shows the filled Search icon with a null content description, so
 * accessibility services treat it as decorative. It backs MemoryWallSingletons.icon under key
 * 281605392.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.Icons;

public final class IconLambda extends Lambda implements Function2 {
    public static final IconLambda INSTANCE = new IconLambda();

    public IconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The same skip test as the other two-argument lambdas: masked flags equal to 2 together
        // with a skipping composer.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(281605392, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-6.<anonymous> (MemoryWallScreen.kt:402)");
        }
        // The final 12 sets bits 2 and 3, so the modifier and tint take their defaults, while the
        // image and the null description are used as given.
        IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
