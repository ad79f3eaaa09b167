/*
 * Composable content that lays out an 80 dp square Box, clipped to HudShapes' shape and filled
 * with the theme palette's surface color, with a 32 dp Search icon in the primary text color
 * centered inside. The Box is emitted inline. It remembers a measure policy, opens nested
 * replaceable groups, and creates or reuses a layout node. It then writes the measure policy,
 * composition locals and key hash into the node, applies the modifier, emits the icon, and closes
 * everything in reverse order.
 */
package unnamed;

import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.Icons;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;

public final class SearchIconBoxLambda extends Lambda implements Function2 {
    public static final SearchIconBoxLambda INSTANCE = new SearchIconBoxLambda();

    public SearchIconBoxLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips the whole box when the flags masked by 11 equal 2 and the composer is skipping.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(726724853, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-5.<anonymous> (MemoryWallScreen.kt:377)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Size comes first, then the clip, then the background, so the surface color is painted
        // only inside the clipped shape.
        Modifier modifier = BackgroundKt.background_bw27NRU$default(ClipKt.clip(SizeKt.size_3ABfNKs(companion, 80.0f), HudShapes.getShape()), AnaiThemeKt.getWarmGlass($composer, 0).getSurface(), null, 2, null);
        Alignment alignment = Alignment.Companion.getCenter();
        // Every start here has a matching end further down, closed in reverse order; an unmatched
        // start or end would corrupt the composition's slot table.
        $composer.startReplaceableGroup(733328855);
        // Center alignment with propagateMinConstraints false; the policy is remembered, so it is
        // rebuilt only when those inputs change.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, $composer, 6);
        $composer.startReplaceableGroup(-1323940314);
        // The key hash for this position in the composition is captured here and stored on the
        // node below.
        int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
        // Fails through invalidApplier when there is no applier, before any node is started.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startNode();
        // On first composition a node is built with the constructor; on recomposition the existing
        // node is reused.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer updater = Updater.constructor_impl($composer);
        Updater.set_impl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.set_impl(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The hash is written only when inserting or when it differs from the remembered value, so
        // an unchanged hash costs no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compoundKeyHash)) {
            updater.updateRememberedValue(compoundKeyHash);
            updater.apply(compoundKeyHash, setCompositeKeyHash);
        }
        // Materializes the modifier chain in this composition and applies it to the node before
        // the children are emitted.
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        ImageVector iconOrPlaceholder = SearchKt.getSearch(Icons.INSTANCE.getDefault());
        long contentColor = AnaiThemeKt.getWarmGlass($composer, 0).getTextPrimary();
        // Unlike IconLambda, this passes a fixed content description, so the icon is announced by
        // accessibility services; the mask 0 means no argument is defaulted.
        IconKt.Icon_ww6aTOc(iconOrPlaceholder, "\u641c\u7d22", SizeKt.size_3ABfNKs(companion, 32.0f), contentColor, $composer, 432, 0);
        // Closes the inner group, then the node, then the two outer groups, in the reverse of
        // their opening order.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
