/*
 * Lazy-list item content that inserts an empty spacer 4 dp tall. It requires a LazyItemScope
 * receiver but never reads it, and it is registered as MemoryWallSingletons.itemSpacer under key
 * 1022656364.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ItemSpacerLambda extends Lambda implements Function3 {
    public static final ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

    public ItemSpacerLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The argument order is fixed: scope, then composer, then boxed flags; any other order
        // fails the casts.
        invoke((LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        // A null receiver throws here, before the skip check runs.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // With three parameters the mask is 81, and exactly 16 means unchanged, so the group can
        // be skipped.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1022656364, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-9.<anonymous> (MemoryWallScreen.kt:431)");
        }
        // Only a height is set on an otherwise empty Modifier; the width comes from the incoming
        // constraints.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, 4.0f), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
