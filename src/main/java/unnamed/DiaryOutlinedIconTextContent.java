/*
 * Draws the inside of an outlined button as a delete icon, a 6 dp gap and a caption, both tinted
 * with the error color of the current Material color scheme. DiarySingletons exposes the singleton
 * as lambda8. The boxed invoke unboxes the flags and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

/**
 * Outlined button row where the icon and the text both take ColorSchemeKt.getError_0d7_KjU(theme.getColorScheme(...)), so they
 * always share one color.
 */
public final class DiaryOutlinedIconTextContent extends Lambda implements Function3 {

    public static final DiaryOutlinedIconTextContent INSTANCE;

    public DiaryOutlinedIconTextContent() {
        super(3);
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$LinearOutlinedButton");
        // With flags 16 the mask leaves 16, so a skipping composer keeps the old row. With 17 the
        // result is 17 and everything is redrawn, re-reading the error color.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(395813119, changed, -1,
                    "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-8.<anonymous> (DiaryScreen.kt:661)");
        }

        ImageVector markerVector = DeleteKt.getDelete(Icons.Filled.INSTANCE);
        ImageVector iconVector = markerVector;
        Modifier.Companion modifier = Modifier.Companion;
        Modifier iconModifier = SizeKt.size_3ABfNKs(modifier, 18.0f);
        // The theme object and its stability flag are captured once and reused for both color
        // lookups below.
        MaterialTheme theme = MaterialTheme.INSTANCE;
        int themeStable = MaterialTheme.$stable;

        // The error color is passed as the tint, so the trailing default argument is 0, not the 8
        // used where the tint is left as 0L.
        IconKt.Icon_ww6aTOc(
                iconVector,
                null, iconModifier,
                ColorSchemeKt.getError_0d7_KjU(theme.getColorScheme(composer, themeStable)), composer, 432, 0);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, 6.0f), composer, 6);

        String stringResourceValue = StringResources_androidKt.stringResource(R.string.labelOutlinedIconText, composer, 0);

        // The color scheme is read again for the text. The trailing 131066 is the usual 131070
        // with its 4 bit cleared, matching the color supplied in the third slot.
        TextKt.Text__4IGK_g(
                stringResourceValue, null,
                ColorSchemeKt.getError_0d7_KjU(theme.getColorScheme(composer, themeStable)), 0L, null,
                null, null,
                0L, null, null, 0L,
                0, false, 0, 0, null,
                null, composer, 0, 0, 131066);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Bridge for Function3 callers: casts, unboxes the flags and yields Unit.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DiaryOutlinedIconTextContent();
    }
}
