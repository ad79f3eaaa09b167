/*
 * Lays out the note part of a report card: a column holding a semibold label from
 * R.string.weekly_report_note_label, a 6-unit spacer and the report's note in bodyMedium, both
 * tinted with the warm-glass accent. ReportCardContent wraps it in a bordered LinearSurface and
 * adds that surface only when the note is not blank. The column layout is written out inline:
 * nested groups open, a layout node is created or reused and given its measure policy, composition
 * locals and key hash, then everything closes in reverse order.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class ReportCardMoodSection extends Lambda implements Function2 {
    public final WeeklyReport $report;

    public ReportCardMoodSection(WeeklyReport weeklyReport) {
        super(2);
        this.$report = weeklyReport;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip rule: with changed masked by 0xb equal to 2 and composer.getSkipping() true, the
        // whole column is left as it was; any other masked value, such as 0 or 3, runs the body.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(952277734, changed, -1, "chat.anai.app.ui.weekly.ReportCard.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:289)");
        }
        WeeklyReport weeklyReport = $report;
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion companion = Modifier.Companion;
        // Top arrangement with start alignment stacks the label, spacer and note from the top-left
        // corner.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(companion);
        // Without an applier the node cannot be attached, so invalidApplier() stops composition
        // before any node work starts.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On the first pass a fresh node comes from the ComposeUiNode constructor; on later passes
        // the existing node in this slot is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        // The key hash is written into the node only on insert or when it differs from the
        // remembered one, so unchanged recompositions do no extra node writes.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        // The materializer applies the empty Modifier.Companion to the node before the children
        // are emitted.
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        String label = StringResources_androidKt.stringResource(R.string.weekly_report_note_label, composer, 0);
        MaterialTheme appTheme = MaterialTheme.INSTANCE;
        int themeFlags = MaterialTheme.$stable;
        TextStyle labelStyle = appTheme.getTypography(composer, themeFlags).getLabelMedium();
        FontWeight labelWeight = FontWeight.Companion.getSemiBold();
        TextKt.Text__4IGK_g(label, null, AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196608, 0, 65498);
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, 6f), composer, 6);
        // The note is read from the captured report each time the body runs; ReportCardContent
        // checks it is not blank before adding this section.
        String note = weeklyReport.getNote();
        TextStyle noteStyle = appTheme.getTypography(composer, themeFlags).getBodyMedium();
        TextKt.Text__4IGK_g(note, null, AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65530);
        // These four closing calls mirror the three startReplaceableGroup calls and
        // startReusableNode in reverse; dropping or reordering one unbalances the composer's group
        // stack.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
