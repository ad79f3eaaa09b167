/*
 * Fills the locked card that ScaffoldContent shows when the UI state is locked and
 * usesSecondaryAction() is false. The content is a full-width row, centered both ways, holding an
 * 18-unit accent-tinted icon, an 8-unit gap and the weekly_report_locked message formatted with
 * the state's display name. The row layout is spelled out inline, creating or reusing its node and
 * closing its groups in reverse order.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class ReportErrorRow extends Lambda implements Function2 {
    /**
     * The screen's collected UI state; it is read inside invoke, so this row picks up the current
     * display name whenever it recomposes.
     */
    public final State $uiState$delegate;

    public ReportErrorRow(State uiState) {
        super(2);
        this.$uiState$delegate = uiState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip rule: changed masked by 0xb must equal 2 and composer.getSkipping() must be true;
        // changed 2 or 6 qualifies, while 0, 1 or 3 always runs the body.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(549863920, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:104)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The trailing 1 marks the fraction argument as defaulted, so the 0.0F passed is not used
        // and the row fills the full width.
        Modifier rowModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getCenter();
        State uiState = $uiState$delegate;
        composer.startReplaceableGroup(693286680);
        // Center arrangement plus vertical centering keep the icon, spacer and text together in
        // the middle of the row at any width.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(rowModifier);
        if (composer.getApplier() == null) {
            // With no applier the row node cannot be attached, so invalidApplier() stops
            // composition first.
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            // A new node is created only on the first insert; later passes reuse the node already
            // in this slot.
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, rowPolicy, nodeFactory.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        // The key hash is pushed to the node on insert, or later only when it differs from the
        // remembered value.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The icon comes from IconCatalogF for SingletonHolder's marker, at size 18, tinted with
        // the warm-glass accent rather than the default content color.
        IconKt.Icon_ww6aTOc(IconCatalogF.getIcon(SingletonHolder.INSTANCE.getMarker()), null, SizeKt.size_3ABfNKs(companion, 18f), AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), composer, 432, 0);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 8f), composer, 6);
        // weekly_report_locked is formatted with one argument, the display name read through
        // uiStateOf; the text keeps default color and style.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.weekly_report_locked, new Object[]{WeeklyReportScreenKt.uiStateOf(uiState).getDisplayName()}, composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        // The four closing calls match the three startReplaceableGroup calls and startReusableNode
        // in reverse; adding children must keep this balance.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
