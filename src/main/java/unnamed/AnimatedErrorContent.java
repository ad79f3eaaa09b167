/*
 * Draws the error box that the screen shows inside AnimatedVisibility. It is a full-width Surface
 * in the theme's error-container color with the large shape, and its content is an
 * ErrorMessageText built from the same message. Color and shape are read through the passed
 * Composer on each invocation, so they follow the current MaterialTheme. The message is fixed at
 * construction, so new text needs a new instance.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class AnimatedErrorContent extends Lambda implements Function3 {
    public final String message;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int i) {
        // The receiver is the AnimatedVisibility scope. It is checked here and not used further,
        // because the caller drives the animation.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(852899216, i, -1, "chat.anai.app.ui.realname.RealNameScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealNameScreen.kt:168)");
        }
        long containerColor = ColorSchemeKt.getErrorContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
        CornerBasedShape shape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getLarge();
        // The text goes in as a composable lambda keyed -1250218283 and is drawn on the
        // error-container background. The flag 12582918 and the count 120 select the Surface
        // defaults for the parameters passed as 0 or null.
        SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), shape, containerColor, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.composableLambda(composer, -1250218283, true, new ErrorMessageText(this.message)), composer, 12582918, 120);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public AnimatedErrorContent(String message) {
        super(3);
        this.message = message;
    }
}
