/*
 * Supplies the caption of a second text button, read from R.string.labelTextButtonAlt, with all
 * other Text arguments left unset. DiarySingletons holds the singleton as lambda6 and reaches the
 * typed body through the boxed invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

/**
 * Text-only label that differs from DiaryTextButtonLabel only in reading
 * R.string.labelTextButtonAlt.
 */
public final class DiaryTextButtonLabelAlt extends Lambda implements Function3 {

    public static final DiaryTextButtonLabelAlt INSTANCE;

    public DiaryTextButtonLabelAlt() {
        super(3);
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$LinearTextButton");
        // Flags 16 pass the mask unchanged, so a skipping composer keeps the old caption; flags 17
        // give 17 and force it to be drawn.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2033198860, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-6.<anonymous> (DiaryScreen.kt:387)");
        }

        String stringResourceValue = StringResources_androidKt.stringResource(R.string.labelTextButtonAlt, composer, 0);

        // Only text and composer are supplied; color and style come from Text's defaults, read
        // from the surrounding composition locals.
        TextKt.Text__4IGK_g(
                stringResourceValue, null,
                0L, 0L, null,
                null, null, 0L,
                null, null, 0L, 0,
                false, 0, 0, null,
                null, composer, 0, 0, 131070);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the boxed scope and composer, unboxes the flags, and yields Unit.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DiaryTextButtonLabelAlt();
    }
}
