/*
 * Composes the inner layout of the billing card: a vertically centred row holding an icon tile, a
 * 12 dp spacer and a column of two text lines coloured from the WarmGlass value captured at
 * construction. The first line uses textPrimary in black weight, the second textSecondary at 12
 * sp. The row and the nested column are each built with the same node sequence (group, create or
 * reuse node, set policy, locals and key hash, apply modifier), and every group they open is
 * closed at the end in reverse order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.TextUnitKt;

public final class HudBillingCardContent extends Lambda implements Function2 {
    /**
     * Supplied by the enclosing composable and read on each composition, not looked up again here.
     */
    public final WarmGlass glass;

    /**
     * Boxed entry point: unpacks the Composer and the int argument, then returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When this test passes and the composer is skipping, the body is skipped and the previous
        // output is kept.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(487126210, i, -1,
                        "com.example.app.ui.billing.ComposableSingletons$BillingComponents.lambda-1.<anonymous>.<anonymous>.<anonymous> (HudBillingComponents.kt:147)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            WarmGlass glass = this.glass;
            composer.startReplaceableGroup(693286680);
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            // Start-arranged and vertically centred, so the tile and the text column line up on
            // their midlines.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // A plain Modifier, so the row has no size or padding of its own and wraps its
            // children.
            Function3 rowMaterializer = LayoutKt.materializerOf(modifier);
            // Throws when the composer has no applier that can build layout nodes.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Creates the row node on first composition and reuses it afterwards.
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.set_impl(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the hash changed.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon tile comes first in the row, with its default size arguments.
            BillingComponents.HudIconTile_6a0pyJM("", null, 0.0F, composer, 6, 6);
            // Fixed 12 dp gap between the tile and the text.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, 12.0f), composer, 6);
            // The column is opened inside the row's content group, so all of its groups must close
            // before the row's.
            composer.startReplaceableGroup(-483455358);
            // Top-arranged and start-aligned with no spacing, so the two lines sit directly on
            // each other.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 columnFactory = node.getConstructor();
            Function3 columnMaterializer = LayoutKt.materializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set_impl(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // First line, in textPrimary with black font weight.
            TextKt.Text__4IGK_g("", null, glass.getTextPrimary(), 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getBlack(), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 196614, 0, 131034);
            // Second line, in textSecondary at 12 sp.
            TextKt.Text__4IGK_g("", null, glass.getTextSecondary(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // The first four end calls close the column's content group, node and two outer
            // groups; the next four close the row's in the same way.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public HudBillingCardContent(WarmGlass warmGlass) {
        super(2);
        this.glass = warmGlass;
    }
}
