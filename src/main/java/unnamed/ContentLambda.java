/*
 * Composable lambda, built in BoxWithConstraints' measure block, that calls the user content with
 * the constraints-aware scope from that measure pass.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final Function3 $content;
    public final BoxWithConstraintsScopeImpl $boxWithConstraintsScope;

    public ContentLambda(Function3 content, BoxWithConstraintsScopeImpl boxWithConstraintsScope) {
        super(2);
        this.$content = content;
        this.$boxWithConstraintsScope = boxWithConstraintsScope;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridges the untyped Function2 call to the typed overload below.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Mask 11 keeps bit 0 and the low and high bit of the first slot. A value of 2 with a
        // skipping composer means nothing forces a rerun, so the body is skipped.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1945019079, changed, -1, "androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:68)");
        }
        // Passes 0 as changed, which leaves every comparison to the content itself.
        this.$content.invoke(this.$boxWithConstraintsScope, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
