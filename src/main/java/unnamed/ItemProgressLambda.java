/*
 * Item content for a lazy list that shows a small circular progress indicator centred in a
 * full-width box. The Box call is expanded inline. It opens nested replaceable groups, creates or
 * reuses a layout node, applies the measure policy, the composition locals and the composite key
 * hash, materialises the modifier, emits the indicator and then closes everything in reverse
 * order. The group keys and the start/end pairing must stay as they are, or the composer's slot
 * table goes out of step.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.jvm.functions.Function3;

/* compiled from: GroupChatScreen.kt */
public final class ItemProgressLambda extends Lambda implements Function3 {
    public static final ItemProgressLambda INSTANCE = new ItemProgressLambda();

    public ItemProgressLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer $composer, int $changed) {
        // The LazyItemScope receiver must be non-null and is checked before any composition work.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Because this is a three-argument lambda, its skip test uses mask 81 and expected value
        // 16 rather than 11 and 2.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(650692885, $changed, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-2.<anonymous> (GroupChatScreen.kt:191)");
            }
            // With mask 1 on fillMaxWidth$default, the 0.0f fraction is ignored in favour of the
            // default. Padding of 8 on every side is then applied inside that full width.
            Modifier modifier = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 8.0f);
            Alignment alignment = Alignment.Companion.getCenter();
            // This group is closed last, after the group opened below and the node itself.
            $composer.startReplaceableGroup(733328855);
            // The box measure policy centres its content and does not propagate min constraints; 6
            // are the changed flags for these two stable arguments.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            Function0 factory = constructors.getConstructor();
            Function3 materializeModifier = LayoutKt.materializerOf(modifier);
            // A composer without an applier cannot emit nodes, so invalidApplier is called before
            // any node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // During first insertion a new node is built from the factory; on recomposition the
            // existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer layoutComposer = Updater.constructor_impl($composer);
            Updater.set_impl(layoutComposer, rememberBoxMeasurePolicy, constructors.getSetMeasurePolicy());
            Updater.set_impl(layoutComposer, localMap, constructors.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = constructors.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids reapplying it on every recomposition.
            if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.rememberedValue(), currentCompositeKeyHash)) {
                layoutComposer.updateRememberedValue(currentCompositeKeyHash);
                layoutComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            // The modifier is applied to the node before the content group opens.
            materializeModifier.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Mask 26 (binary 11010) defaults the second, fourth and fifth arguments, so only the
            // size-24 modifier and the 2.0f third argument are explicit.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, 24.0f), 0L, 2.0f, 0L, 0, $composer, 390, 26);
            // This closes the content group, then the node, then the two outer groups, mirroring
            // the order they were opened above.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
