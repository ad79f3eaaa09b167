/*
 * Builds the inside of an outlined button as a row: an 18 dp edit icon, a gap and a text label.
 * DiarySingletons wraps the singleton as lambda7. Callers pass the row scope, the composer and the
 * change flags through the boxed invoke, which forwards them to the typed body.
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
 * Outlined button row: the icon from KG.a with no description, an 6.0f spacer, then
 * R.string.labelOutlinedButton. Its wv.S key, -1774668842, must stay equal to lambda7's.
 */
public final class DiaryOutlinedIconButtonAltContent extends Lambda implements Function3 {

    public static final DiaryOutlinedIconButtonAltContent INSTANCE;

    public DiaryOutlinedIconButtonAltContent() {
        super(3);
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$LinearOutlinedButton");
        // When 16 & 81 leaves 16 and the composer is skipping, the row from the last pass is kept.
        // Flags such as 17 leave 17, so icon, gap and label are emitted again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1774668842, changed, -1,
                    "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-7.<anonymous> (DiaryScreen.kt:650)");
        }

        // Same Edit vector as the filled variant. With no description passed, only the label text
        // beside it is announced.
        ImageVector markerVector = EditKt.getEdit(Icons.Filled.INSTANCE);
        ImageVector iconVector = markerVector;
        Modifier.Companion modifier = Modifier.Companion;

        IconKt.Icon_ww6aTOc(
                iconVector,
                null,
                SizeKt.size_3ABfNKs(modifier, 18.0f), 0L, composer, 432, 8);
        // The 6 dp gap is wider than the 4 dp in DiaryFilledIconButtonContent, so the two
        // edit-icon buttons are not spaced alike.
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, 6.0f), composer, 6);
        TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.labelOutlinedButton, composer, 0),
                null, 0L, 0L,
                null, null, null, 0L,
                null, null, 0L, 0,
                false, 0, 0, null, null,
                composer, 0, 0, 131070);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the boxed arguments, unboxes the flags and returns Unit, since the typed body
        // produces no value.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DiaryOutlinedIconButtonAltContent();
    }
}
