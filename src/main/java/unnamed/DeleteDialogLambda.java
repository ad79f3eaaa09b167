/*
 * Composable content with no parameters that shows the delete-confirmation dialog inside a
 * full-width Box. When nothing changed and skipping is allowed, it returns at once. Otherwise it
 * emits the Box node by hand: it remembers a top-start measure policy, creates or reuses the node,
 * and pushes the locals and key hash into it. It then calls HudDeleteConfirmDialog with two fixed
 * strings and the DeleteConfirmAction and DeleteDismissAction singletons, both of which have empty
 * bodies. HudDialogLambdas wraps this instance under the key used in its trace call.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

public final class DeleteDialogLambda extends Lambda implements Function2 {
    public static final DeleteDialogLambda INSTANCE = new DeleteDialogLambda();

    public DeleteDialogLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // nothing changed and skipping is allowed
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1759724349, i, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-4.<anonymous> (HudDialog.kt:387)");
        }
        // Fills the full width; the mask 1 leaves the fraction argument at its default.
        Modifier modifierFillMaxWidth$default = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
        composer.startReplaceableGroup(733328855);
        // Top-start alignment and no propagation of minimum constraints; the remembered policy is
        // reused across recompositions.
        MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // Key hash and locals are read before the node is started, then set on it through the
        // updater below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifierFillMaxWidth$default);
        // Throws straight away if no applier is attached to the composer.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The node is built on first composition and reused afterwards from the same slot.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, measurePolicyRememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // Writes the key hash only when inserting or when it differs from what was remembered last
        // time.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Materializes the full-width modifier onto the node before the dialog content is composed
        // inside it.
        materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // Title and message are fixed strings. The mask 48 (bits 4 and 5) marks the two trailing
        // nulls as default arguments.
        HudDialogKt.HudDeleteConfirmDialog(
                "\u5220\u9664\u77E5\u5DF1",
                "\u5220\u9664\u540E\u804A\u5929\u8BB0\u5F55\u5C06\u65E0\u6CD5\u6062\u590D\uFF0C\u786E\u5B9A\u5220\u9664\u5417\uFF1F",
                DeleteConfirmAction.INSTANCE,
                DeleteDismissAction.INSTANCE,
                null,
                null,
                composer,
                3510,
                48
        );
        // Closes the content group, the node, then the two outer groups, in reverse of their
        // opening order.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
