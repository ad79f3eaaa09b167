/*
 * Draws the text of a report's tag inside the tinted chip Surface that ReportCardContent adds only
 * when the tag is not blank. The text uses the labelMedium typography and the warm-glass accent
 * color, with padding of 10 and 4 around it.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReportCardBody extends Lambda implements Function2 {
    public final WeeklyReport $report;

    public ReportCardBody(WeeklyReport weeklyReport) {
        super(2);
        this.$report = weeklyReport;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when changed masked with 0xb equals 2 and composer.getSkipping() is true, which
        // leaves the tag text as last drawn; for example changed 6 masks to 2 and may skip, while
        // changed 1 masks to 1 and always redraws.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1358942258, changed, -1, "chat.anai.app.ui.weekly.ReportCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:187)");
        }
        // The tag is read from the captured report on every run of the body.
        String tag = $report.getTag();
        TextStyle tagStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
        long tagColor = AnaiThemeKt.getWarmGlass(composer, 0).getAccent();
        TextKt.Text__4IGK_g(tag, PaddingKt.padding_VpY3zN4(Modifier.Companion, 10f, 4f), tagColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer, 48, 0, 65528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
