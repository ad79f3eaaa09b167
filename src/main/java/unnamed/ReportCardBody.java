package unnamed;

/**
 * Tag text inside the header chip, in accent caption style with a 10dp by 4dp inset. ReportCard
 * composes it only for a non-blank tag.
 */
public final class ReportCardBody extends Lambda implements Function2 {
    public final WeeklyReport $report;

    public ReportCardBody(WeeklyReport weeklyReport) {
        super(2);
        this.$report = weeklyReport;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(-1358942258, changed, -1, "chat.anai.app.ui.weekly.ReportCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:187)");
        }
        String tag = $report.getTag();
        TextStyle tagStyle = AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getCaptionStyle();
        long tagColor = AnaiTheme.getWarmGlass(composer, 0).getAccent();
        BasicTextFieldLibrary.Text__4IGK_g(tag, androidx.compose.foundation.layout.f.j(androidx.compose.ui.d.a_4, Dimens.dp(10), Dimens.dp(4)), tagColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagStyle, composer, 48, 0, 65528);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }
}
