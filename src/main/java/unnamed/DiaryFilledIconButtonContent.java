/*
 * Lays out the inside of a filled button as a row: an edit icon, a fixed gap, then a text label,
 * left to right. DiarySingletons registers the singleton as lambda2. The runtime reaches the typed
 * invoke through the boxed bridge, which unboxes the change flags first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

/**
 * Filled button row: icon, 4.0f spacer, R.string.labelSecondary text. The icon description is
 * null, and the flags argument is 432 where the described-icon variant uses 384.
 */
public final class DiaryFilledIconButtonContent extends Lambda implements Function3 {

    public static final DiaryFilledIconButtonContent INSTANCE;

    public DiaryFilledIconButtonContent() {
        super(3);
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$LinearButton");
        // Skip test: 16 & 81 = 16 lets a skipping composer jump to the group end and keep the
        // previous row. A flags value of 17 gives 17, which differs from 16, so the icon, spacer
        // and text are emitted again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-983468830, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-2.<anonymous> (DiaryScreen.kt:216)");
        }

        ImageVector markerVector = EditKt.getEdit(Icons.Filled.INSTANCE);
        ImageVector iconVector = markerVector;
        Modifier.Companion modifier = Modifier.Companion;
        // An 18 dp square edit icon with no content description, so accessibility services get no
        // label for the icon itself. The visible text after it carries the meaning.
        IconKt.Icon_ww6aTOc(
                iconVector,
                null,
                SizeKt.size_3ABfNKs(modifier, 18.0f),
                0L, composer, 432, 8);
        // The 4 dp spacer width is the only gap between icon and text; a smaller gap than the
        // outlined variants use.
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, 4.0f), composer, 6);
        TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.labelSecondary, composer, 0),
                null, 0L, 0L, null,
                null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070);

        // Closes the trace section opened above, under the same tracing test, so a start is never
        // left without its end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the scope and composer, unboxes the Number flags, and always yields Unit.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DiaryFilledIconButtonContent();
    }
}
