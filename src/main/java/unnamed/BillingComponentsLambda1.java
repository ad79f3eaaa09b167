/*
 * Composes a billing layout: a padded column on the warm-glass background that holds a full-width
 * HudBillingCard followed by one primary and two ghost buttons whose click handlers do nothing. It
 * reads the WarmGlass colors once and hands them to HudBillingCardContent, which renders the
 * card's inner row. HudBillingLambdas wraps the single INSTANCE as a composable lambda under the
 * same key that this body passes to traceEventStart.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillingComponentsLambda1 extends Lambda implements Function2 {
    public static final BillingComponentsLambda1 INSTANCE = new BillingComponentsLambda1();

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
                ComposerKt.traceEventStart(1431523976, i, -1,
                        "com.example.app.ui.billing.ComposableSingletons$BillingComponents.lambda-1.<anonymous> (HudBillingComponents.kt:139)");
            }
            WarmGlass warmGlass = AnaiThemeKt.getWarmGlass(composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            // The background is applied before the padding, so the 16 dp inset lies inside the
            // glass surface.
            Modifier paddedModifier = PaddingKt.padding_3ABfNKs(WarmGlassKt.warmGlassBackground(modifier), 16.0f);
            // Children are spaced 12 dp apart and start-aligned.
            Arrangement.HorizontalOrVertical spacing = ArrangementKt.spacedBy_0680j_4(12.0f);
            // Every group or node opened from here on is closed at the bottom in reverse order;
            // adding or removing one start call without its end unbalances the composer.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
            // Throws when the composer has no applier that can build layout nodes.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Creates the column's layout node on first composition and reuses the existing one
            // afterwards.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy and composition locals into the node; the key hash is
            // written only when the node is new or the hash changed.
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            // Applies the padded background modifier to the node.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The card fills the width, and its content lambda captures the WarmGlass value read
            // above.
            BillingComponents.HudBillingCard(SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null), false, null,
                    ComposableLambdaKt.composableLambda(composer, 487126210, true, new HudBillingCardContent(warmGlass)), composer, 3078, 6);
            // Each button fills the width and passes its click to a handler that does nothing.
            BillingComponents.HudPrimaryButton("", NoOpPrimaryClick.INSTANCE, SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null),
                    false, composer, 438, 8);
            BillingComponents.HudGhostButton("", NoOpGhostClick.INSTANCE, SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null),
                    false, composer, 438, 8);
            BillingComponents.HudGhostButton("", NoOpSecondaryClick.INSTANCE,
                    SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null), false, composer, 3510, 0);
            // Closes the content group, the node and the two outer groups, in the reverse of the
            // order they were opened.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public BillingComponentsLambda1() {
        super(2);
    }
}
