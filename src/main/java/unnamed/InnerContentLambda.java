/*
 * Two-argument composable lambda that calls a three-argument content function with a padding value
 * captured at construction. ScaffoldContent in LinearScaffold builds it and hands it to
 * AdaptiveContent, so the caller's content receives the scaffold's inner padding.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposerKt;

public final class InnerContentLambda extends Lambda implements Function2 {
    public final Function3 content;
    public final PaddingValues innerPadding;

    public InnerContentLambda(Function3 content, PaddingValues innerPadding) {
        super(2);
        this.content = content;
        this.innerPadding = innerPadding;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic entry point: unboxes the changed flags, runs the typed overload and always
        // returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body runs unless the changed bits masked with 11 equal 2 and the composer is
        // skipping; in that case the group is skipped and content is not called.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1744432886, changed, -1, "chat.anai.app.ui.components.linear.LinearScaffold.<anonymous>.<anonymous> (LinearScaffold.kt:33)");
            }
            // Passes 0 as the changed flags to content.
            content.invoke(innerPadding, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
