package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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

    /**
     * Draws a row of three pulsing dots, spaced 4 dp apart and vertically centered. It is skipped
     * when nothing changed.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1176346276, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-8.<anonymous> (GroupChatScreen.kt:461)");
            }
            Arrangement.SpacedAligned horizontalArrangement = Arrangement.INSTANCE.spacedBy(Dimens.dp(4));
            Alignment.Vertical verticalAlignment = Alignment.INSTANCE.getCenterVertically();
            // Four groups open below, and the node is opened after the second. They close in
            // reverse order: the loop group, the content group, the node, then the two outer
            // groups.
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
            MeasurePolicy rowMeasurePolicy = RowMeasurePolicy.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            SlotTable localMap = composer.getCurrentCompositionLocalMap();
            ComposeNodeFactory.Constructors constructors = ComposeNodeFactory.CONSTRUCTORS;
            Function0 factory = constructors.getConstructor();
            ComposableContent materializeModifier = ComposedModifier.materialize(modifier);
            // Fails before emitting if there is no applier to attach the row node to.
            if (composer.getApplier() == null) {
                ComposerUtils.throwApplierNotFound();
            }
            composer.validateNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer layoutComposer = ComposerSetter.initialize(composer);
            ComposerSetter.set(layoutComposer, rowMeasurePolicy, constructors.getSetMeasurePolicy());
            ComposerSetter.set(layoutComposer, localMap, constructors.getSetLocalMap());
            Function2 setCompositeKeyHash = constructors.getSetCompositeKeyHash();
            // The key hash is rewritten only on insertion or when it differs, so ordinary
            // recompositions skip this node update.
            if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.getCurrentKey(), currentCompositeKeyHash)) {
                layoutComposer.updateCompositeKeyHash(currentCompositeKeyHash);
                layoutComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializeModifier.invoke(ApplierHelper.skippable(ApplierHelper.applierOf(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeImpl = RowScopeInstance.INSTANCE;
            // Wrapping the loop in its own group keeps the dots' remembered state apart from the
            // surrounding row content.
            composer.startReplaceableGroup(-772368670);
            int dotIndex = 0;
            // The fixed count of three keeps each dot's remembered transition at the same slot
            // position across recompositions.
            while (dotIndex < 3) {
                // Each dot gets its own infinite transition. A 600 ms tween with start delay
                // dotIndex * 150 gives offsets of 0, 150 and 300 ms. With Reverse, alpha swings
                // 0.3 to 1.0 and back, so the dots pulse in sequence. The labels "typing" and
                // "dot0" to "dot2" name the animations for tooling.
                State dotAlpha = TransitionHelpers.animateFloat(TransitionHelpers.rememberInfiniteTransition("typing", composer, 6, 0), 0.3f, 1.0f, AnimationSpecs.infiniteRepeatable$default(AnimationSpecs.tween$default(600, dotIndex * 150, null, 4, null), RepeatMode.Reverse, 0L, 4, null), "dot" + dotIndex, composer, ChangeBits.MASK | 432 | (DefaultBits.MASK << 9), 0);
                // The dot is clipped to the small shape and filled with the accent brush at the
                // current alpha.
                BoxLib.Box(androidx.compose.foundation.c.b(SizeModifier.clipTo(androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, Dimens.dp(6)), ShapeDefaults.getSmall()), GlassTheme.accentTintBrush(getDotAlpha(dotAlpha), composer, 0), null, 0.0f, 6, null), composer, 0);
                dotIndex++;
            }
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
     * Reads the State during composition, so callers recompose whenever the animated alpha
     * changes.
     */
    public static final float getDotAlpha(State state) {
        return ((Number) state.getValue()).floatValue();
    }
}
