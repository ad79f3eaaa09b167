/*
 * Composable content with no parameters that stacks two items in a Column with 16 dp padding and
 * 12 dp spacing. The first is an error banner with a fixed message, and the second is a snackbar
 * host. The SnackbarHostState is created once and kept in the slot table, so the same instance
 * survives recomposition. The Column node is emitted by hand in this order: measure policy, node
 * create or reuse, locals, key hash, modifier, then the children. The groups are then closed in
 * reverse order.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;

public final class ErrorBannerLambda extends Lambda implements Function2 {
    public static final ErrorBannerLambda INSTANCE = new ErrorBannerLambda();

    public ErrorBannerLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // nothing changed and skipping is allowed
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1823194068, changed, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-7.<anonymous> (HudDialog.kt:426)");
        }
        // 16 dp padding on all four sides of the Column.
        Modifier modifierPadding = PaddingKt.padding_3ABfNKs(Modifier.Companion, 16.0f);
        // Puts 12 dp between consecutive children, here between the banner and the snackbar host.
        Arrangement.HorizontalOrVertical spacingArrangementSpacedBy = ArrangementKt.spacedBy_0680j_4(12.0f);
        composer.startReplaceableGroup(-483455358);
        // Children are aligned to the start edge horizontally.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacingArrangementSpacedBy, Alignment.Companion.getStart(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // Hash and locals are taken before the node opens and written into it once it exists.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializerOf = LayoutKt.materializerOf(modifierPadding);
        // Throws at once if the composer has no applier.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // The Column node is started with startNode rather than the reusable variant that the Box
        // bodies use.
        composer.startNode();
        // New node on first composition, the existing one on later passes.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, columnMeasurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // Key hash is written only when inserting or when it changed since the last pass.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Applies the padding modifier to the Column node before its children are composed.
        materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The fixed message goes to the error banner function. The mask 6 (bits 1 and 2) leaves
        // both null arguments at their defaults.
        HudDialogKt.AnaiErrorBanner(
                "\u751F\u6210\u5931\u8D25\uFF1A\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5",
                null,
                null,
                composer,
                6,
                6
        );
        // On first composition rememberedValue returns the Empty sentinel, so a new
        // SnackbarHostState is stored. Later passes get back that same instance.
        composer.startReplaceableGroup(151135533);
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new SnackbarHostState();
            composer.updateRememberedValue(objRememberedValue);
        }
        SnackbarHostState progressReporter = (SnackbarHostState) objRememberedValue;
        composer.endReplaceableGroup();
        // Receives the remembered state; the mask 2 leaves the null second argument at its
        // default.
        HudDialogKt.AnaiSnackbarHost(progressReporter, null, composer, 6, 2);
        // Closes the content group, the node and the two layout groups in reverse of their opening
        // order.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
