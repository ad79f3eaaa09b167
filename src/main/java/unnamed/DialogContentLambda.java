/*
 * Singleton two-argument composable body for a dialog that draws nothing: it only honors Compose's
 * skip check and emits a start and end trace event when tracing is on. AndroidDialogSingletons
 * wraps it as its shared lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialogContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();

    public DialogContentLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        // Unboxes the change flags and delegates to the int overload, which does the work.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Masks the flags with 11; when the result is 2 and the composer allows skipping, the
        // whole group is skipped and no trace event is emitted.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // ComposerKt start and end share the same guard, so every started trace event is also ended.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(210148896, i, -1, "androidx.compose.ui.window.ComposableSingletons$AndroidDialog_androidKt.lambda-1.<anonymous> (AndroidDialog.android.kt:215)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
