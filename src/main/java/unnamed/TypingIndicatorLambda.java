/*
 * Typing indicator: a row of three small dots, spaced 4 apart and centred vertically, whose
 * opacity pulses forever. Each dot gets its own infinite transition animating a float between 0.3
 * and 1.0. That value is fed into the theme's accent tint brush to paint the dot. The Row call is
 * expanded inline with the same group, node and updater sequence used for the progress box, and
 * every start call must keep its matching end.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/* compiled from: GroupChatScreen.kt */
public final class TypingIndicatorLambda extends Lambda implements Function2 {
    public static final TypingIndicatorLambda INSTANCE = new TypingIndicatorLambda();

    public TypingIndicatorLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1176346276, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-8.<anonymous> (GroupChatScreen.kt:461)");
            }
            // Spacing of 4 between children comes from this arrangement, not from padding on the
            // dots.
            Arrangement.HorizontalOrVertical horizontalArrangement = ArrangementKt.spacedBy_0680j_4(4.0f);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // This outer row group is closed by the last endReplaceableGroup.
            composer.startReplaceableGroup(693286680);
            Modifier.Companion modifier = Modifier.Companion;
            // 54 are the changed flags for the arrangement and alignment arguments.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            Function0 factory = constructors.getConstructor();
            // The bare Modifier.Companion is materialised here, so the row itself adds no size or
            // padding.
            Function3 materializeModifier = LayoutKt.modifierMaterializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer layoutComposer = Updater.constructor_impl(composer);
            Updater.set_impl(layoutComposer, rowMeasurePolicy, constructors.getSetMeasurePolicy());
            Updater.set_impl(layoutComposer, localMap, constructors.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = constructors.getSetCompositeKeyHash();
            // rememberedValue returns an Object, so the hash is boxed explicitly to compare and
            // store it as an Integer.
            if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                layoutComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                layoutComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            materializeModifier.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeImpl = RowScopeInstance.INSTANCE;
            // This group wraps the loop. Because the count is fixed at three, the remembered
            // transitions keep the same slot positions on every recomposition.
            composer.startReplaceableGroup(-772368670);
            int dotIndex = 0;
            while (dotIndex < 3) {
                // Each dot runs a 600 ms tween with a start delay of dotIndex * 150: 0, 150 and
                // 300 ms for the three dots. RepeatMode.Reverse makes each dot fade back down
                // instead of jumping to 0.3. Mask 4 leaves the third argument of
                // infiniteRepeatable at its default. The labels come out as dot0, dot1 and dot2.
                State dotAlpha = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("typing", composer, 6, 0), 0.3f, 1.0f, AnimationSpecKt.infiniteRepeatable_9IiC70o$default(androidx.compose.animation.core.AnimationSpecKt.tween(600, dotIndex * 150, EasingKt.getFastOutSlowInEasing()), RepeatMode.Reverse, 0L, 4, null), "dot" + dotIndex, composer, InfiniteTransition.$stable | 432 | (InfiniteRepeatableSpec.$stable << 9), 0);
                // Each dot is size 6, clipped to the small shape, then filled with the accent
                // brush at the current alpha. The brush is read inside composition, so the dot
                // redraws as the animation advances.
                BoxKt.Box(BackgroundKt.background(ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion, 6.0f), ShapeDefaults.INSTANCE.getSmall()), AnaiThemeKt.accentTintBrush(getDotAlpha(dotAlpha), composer, 0), RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
                dotIndex++;
            }
            // This closes the loop group, the content group, the node and the two row groups, in
            // reverse of their opening order.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * This unboxes the animated State value as a float. Reading it during composition subscribes
     * the caller to each change.
     */
    public static final float getDotAlpha(State state) {
        return ((Number) state.getValue()).floatValue();
    }
}
