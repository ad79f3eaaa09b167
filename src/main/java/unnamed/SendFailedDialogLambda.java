/*
 * Composable content with no parameters that shows the send-failed alert inside a full-width Box.
 * When nothing changed and skipping is allowed, it returns at once. Otherwise it emits the Box
 * node by hand and calls HudAlertDialog. The call passes DismissAction, a fixed title, a fixed
 * message, and a list of a cancel button and a primary retry button, bound to CancelAction and
 * RetryAction. No body content is passed. All three callbacks are singletons whose bodies are
 * empty.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.Alignment;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

public final class SendFailedDialogLambda extends Lambda implements Function2 {
    public static final SendFailedDialogLambda INSTANCE = new SendFailedDialogLambda();

    public SendFailedDialogLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // nothing changed and skipping is allowed
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-912875556, i, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-3.<anonymous> (HudDialog.kt:369)");
        }
        // Full width; the mask 1 leaves the fraction at its default.
        Modifier modifierFillMaxWidth$default = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
        composer.startReplaceableGroup(733328855);
        // Top-start alignment, no minimum-constraint propagation; the policy is remembered across
        // recompositions.
        MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // Key hash and locals are read before the node starts and set on it after creation.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // Uses materializerOf, whereas the delete dialog body calls modifierMaterializerOf. Both
        // results are invoked with a SkippableUpdater below.
        Function3 materializerOf = LayoutKt.materializerOf(modifierFillMaxWidth$default);
        if (composer.getApplier() == null) {
            // Throws at once if no applier is attached.
            ComposablesKt.invalidApplier();
        }
        composer.startNode();
        // New node on first composition, the existing node on later ones.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, measurePolicyRememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // Updates the node's key hash only when inserting or when it changed since the last pass.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        // Applies the full-width modifier to the node before the dialog is composed inside it.
        materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // Arguments at positions 2, 4 and 6 are null, and the mask 84 (bits 2, 4 and 6) marks
        // exactly those as defaults. So the dialog gets no body content here.
        HudDialogKt.HudAlertDialog(
                DismissAction.INSTANCE,
                "\u53D1\u9001\u5931\u8D25",
                null,
                "\u7F51\u7EDC\u8FDE\u63A5\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\u3002",
                null,
                CollectionsKt.listOf(
                        HudDialogKt.cancelButton("\u53D6\u6D88", true, CancelAction.INSTANCE),
                        HudDialogKt.primaryButton("\u91CD\u8BD5", true, true, RetryAction.INSTANCE)
                ),
                null,
                composer,
                3126,
                84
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
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
