/*
 * Composable content with no parameters that shows the rename dialog inside a full-width Box. When
 * nothing changed and skipping is allowed, it returns at once. Otherwise it emits the Box node by
 * hand and calls HudAlertDialog. The call passes RenameDismissAction as the dismiss callback, a
 * fixed title, a list of two buttons (cancel, then a primary save), and the DialogBoxLambda
 * wrapper from HudDialogLambdas as the body. All three callbacks are singletons whose bodies are
 * empty.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

public final class RenameDialogLambda extends Lambda implements Function2 {
    public static final RenameDialogLambda INSTANCE = new RenameDialogLambda();

    public RenameDialogLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // nothing changed and skipping is allowed
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(192034320, changed, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-6.<anonymous> (HudDialog.kt:402)");
        }
        // Full width; the mask 1 leaves the fraction at its default.
        Modifier modifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
        composer.startReplaceableGroup(733328855);
        // Top-start alignment without minimum-constraint propagation; the remembered policy is
        // reused across passes.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // Hash and locals are captured before the node opens and written into it through the
        // updater below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifier);
        // Throws at once if the composer has no applier.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Started with startNode, where the delete dialog body uses startReusableNode.
        composer.startNode();
        // Creates the node on first composition and reuses it on later passes.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered
        // value.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Applies the full-width modifier to the node before the dialog is composed inside it.
        materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // Arguments three to five are null, and the mask 28 (bits 2 to 4) marks them as defaults.
        // The save button gets false as its second argument, where the retry button in the
        // send-failed dialog gets true.
        HudDialogKt.HudAlertDialog(
                RenameDismissAction.INSTANCE,
                "\u7F16\u8F91\u540D\u79F0",
                null,
                null,
                null,
                CollectionsKt.listOf(
                        HudDialogKt.cancelButton("\u53D6\u6D88", true, RenameCancelAction.INSTANCE),
                        HudDialogKt.primaryButton("\u4FDD\u5B58", false, true, RenameSaveAction.INSTANCE)
                ),
                HudDialogLambdas.instance.getDialogBoxLambda(),
                composer,
                1572918,
                28
        );
        // Closes the content group, the node and the two outer groups, in reverse of their opening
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
