package unnamed;

import chat.anai.app.R;

/**
 * Content of the summary surface: the summary label in accent, a 6dp gap, then the summary text in
 * body style. ReportCard shows this section for every report, even when the summary is empty, in
 * which case only the label shows.
 */
public final class ReportCardStatsSection extends Lambda implements Function2 {
    public final WeeklyReport $report;

    public ReportCardStatsSection(WeeklyReport weeklyReport) {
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
            ComposerKt.S(-740106741, changed, -1, "chat.anai.app.ui.weekly.ReportCard.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:263)");
        }
        WeeklyReport weeklyReport = $report;
        // Each composer.e here is matched by one composer.M at the end, and composer.s by
        // composer.O. Keep them balanced when adding rows.
        composer.e(-483455358);
        androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.a.g(), Alignment.a_4.k(), composer, 0);
        composer.e(-1323940314);
        int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.E();
        ComposeNodeFactory.NodeFactory nodeFactory = ComposeNodeFactory.INSTANCE;
        Function0 constructor = nodeFactory.getConstructor();
        ComposableContent materializer = LayoutMaterializer.materializerOf(companion);
        if (composer.u() == null) {
            ComposerUtils.invalidApplier();
        }
        composer.s();
        if (composer.n()) {
            composer.l(constructor);
        } else {
            composer.G();
        }
        Composer updater = ComposerSetter.updater(composer);
        ComposerSetter.set(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
        ComposerSetter.set(updater, localMap, nodeFactory.getSetCompositionLocalMap());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        if (updater.n() || !Intrinsics.c(updater.f(), currentCompositeKeyHash)) {
            updater.H(currentCompositeKeyHash);
            updater.R(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
        composer.e(2058660585);
        ComposeDefaults columnScope = ComposeDefaults.INSTANCE;
        String label = StringResources.stringResource(R.string.weekly_report_summary_label, composer, 0);
        AppTheme appTheme = AppTheme.INSTANCE;
        int themeFlags = AppTheme.$stable;
        TextStyle labelStyle = appTheme.getTypography(composer, themeFlags).getLabelStyle();
        FontWeight labelWeight = FontWeight.b.e();
        BasicTextFieldLibrary.Text__4IGK_g(label, null, AnaiTheme.getWarmGlass(composer, 0).getAccent(), 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196608, 0, 65498);
        // This gap separates the label from the text. The note section uses the same 6dp gap, so
        // change both to keep them alike.
        SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(6)), composer, 6);
        String summary = weeklyReport.getSummary();
        TextStyle summaryStyle = appTheme.getTypography(composer, themeFlags).getBodyStyle();
        BasicTextFieldLibrary.Text__4IGK_g(summary, null, AnaiTheme.getWarmGlass(composer, 0).getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0, 65530);
        composer.M();
        composer.O();
        composer.M();
        composer.M();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }
}
