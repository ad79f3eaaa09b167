/*
 * Supplies the inner content of the generate button that ScaffoldContent passes to LinearButton,
 * switching on the UI state's isGenerating flag. While generating it shows a 20-unit circular
 * progress indicator in the theme's primary color with a 2-unit stroke, an 8-unit gap and
 * weekly_report_generating with the display name; otherwise it shows the default AutoAwesome icon
 * at 20 units, the same gap and weekly_report_generate.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

import chat.anai.app.R;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AutoAwesomeKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function3;

public final class WeeklyButtonContent extends Lambda implements Function3 {
    public final State $uiState$delegate;

    public WeeklyButtonContent(State uiState) {
        super(3);
        this.$uiState$delegate = uiState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$LinearButton, Composer composer, int changed) {
        // A null RowScope receiver makes checkNotNullParameter throw before any composition work.
        Intrinsics.checkNotNullParameter($this$LinearButton, "$this$LinearButton");
        // Mask 0x51 covers bits 0, 4 and 6, leaving out the RowScope slot (0xe). The body skips
        // only when that part equals 16 and composer.getSkipping() is true.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            // Worked case: changed 16 passes the mask unchanged and matches; changed 17 keeps bit
            // 0, masks to 17, and the body runs.
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1168513593, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:123)");
        }
        // The flag is read through uiStateOf on every run, so a change in isGenerating swaps the
        // branch on the next recomposition.
        if (WeeklyReportScreenKt.uiStateOf($uiState$delegate).isGenerating()) {
            // Each branch opens its own startReplaceableGroup key and closes it with one
            // endReplaceableGroup.
            composer.startReplaceableGroup(981411430);
            Modifier.Companion companion = Modifier.Companion;
            Modifier indicatorModifier = SizeKt.size_3ABfNKs(companion, 20.0f);
            float strokeWidth = 2.0f;
            // The indicator color comes from MaterialTheme's primary color, unlike the icons
            // elsewhere on this screen that take the warm-glass accent.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(indicatorModifier, ColorSchemeKt.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), strokeWidth, 0L, 0, composer, 390, 24);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 8.0f), composer, 6);
            // The generating text formats weekly_report_generating with one argument, the current
            // display name.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.weekly_report_generating, new Object[]{WeeklyReportScreenKt.uiStateOf($uiState$delegate).getDisplayName()}, composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(981726762);
            ImageVector icon = AutoAwesomeKt.getAutoAwesome(Icons.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            // The final mask 8 marks the tint argument as defaulted, so the icon keeps Icon's own
            // default tint and the 0L passed is not used.
            IconKt.Icon_ww6aTOc(icon, null, SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 432, 8);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 8.0f), composer, 6);
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.weekly_report_generate, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
