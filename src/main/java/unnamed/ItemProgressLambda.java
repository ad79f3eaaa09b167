package unnamed;

/* compiled from: GroupChatScreen.kt */
public final class ItemProgressLambda extends Lambda implements ComposableContent {
    public static final ItemProgressLambda INSTANCE = new ItemProgressLambda();

    public ItemProgressLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Emits a centered Box holding a circular progress indicator as a lazy list item.
     */
    public final void invoke(LazyItemScope item, Composer $composer, int $changed) {
        // A null receiver throws here, before any group is opened.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // With a receiver as an extra parameter, the unchanged test uses mask 81 against 16
        // instead of 11 against 2.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(650692885, $changed, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-2.<anonymous> (GroupChatScreen.kt:191)");
            }
            androidx.compose.ui.d modifier = androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.g.h(androidx.compose.ui.d.a_4, 0.0f, 1, null), Dimens.dp(8));
            Alignment alignment = Alignment.INSTANCE.getCenter();
            // Every group opened below must be closed in reverse order. An unbalanced start or end
            // corrupts the composition's slot table.
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy rememberBoxMeasurePolicy = BoxLib.rememberBoxMeasurePolicy(alignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash($composer, 0);
            SlotTable localMap = $composer.getCurrentCompositionLocalMap();
            ComposeNodeFactory.Constructors constructors = ComposeNodeFactory.CONSTRUCTORS;
            Function0 factory = constructors.getConstructor();
            ComposableContent materializeModifier = ComposedModifier.materialize(modifier);
            // A node cannot be emitted without an applier to attach it to, so this fails before
            // anything is created.
            if ($composer.getApplier() == null) {
                ComposerUtils.throwApplierNotFound();
            }
            $composer.validateNode();
            // The factory runs only on first insertion. On recomposition the existing node is
            // reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer layoutComposer = ComposerSetter.initialize($composer);
            ComposerSetter.set(layoutComposer, rememberBoxMeasurePolicy, constructors.getSetMeasurePolicy());
            ComposerSetter.set(layoutComposer, localMap, constructors.getSetLocalMap());
            Function2 setCompositeKeyHash = constructors.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it changed. This avoids a node
            // update on every recomposition.
            if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.getCurrentKey(), currentCompositeKeyHash)) {
                layoutComposer.updateCompositeKeyHash(currentCompositeKeyHash);
                layoutComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            // The modifier is applied only after the node exists and its measure policy and locals
            // are set.
            materializeModifier.invoke(ApplierHelper.skippable(ApplierHelper.applierOf($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            ProgressIndicators.CircularProgressIndicator_LxG7B9w(androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, Dimens.dp(24)), 0L, Dimens.dp(2), 0L, 0, $composer, 390, 26);
            $composer.endReplaceableGroup();
            // endNode closes the node opened above. It must sit between the inner group end and
            // the two outer ones.
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
