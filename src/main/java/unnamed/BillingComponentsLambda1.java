package unnamed;

public final class BillingComponentsLambda1 extends Lambda implements Function2 {
    public static final BillingComponentsLambda1 INSTANCE = new BillingComponentsLambda1();

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1431523976, i, -1,
                        "com.example.app.ui.billing.ComposableSingletons$HudBillingComponentsKt.lambda-1.<anonymous> (HudBillingComponents.kt:139)");
            }
            WarmGlass warmGlass = ThemeKt.getWarmGlass(composer, 0);
            androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d paddedModifier = androidx.compose.foundation.layout.f.i(WarmGlassKt.warmGlassBackground(modifier), Dimens.dp(16));
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy(Dimens.dp(12));
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(paddedModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = ComposeUpdater.constructor(composer);
            ComposeUpdater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            ComposeUpdater.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(ApplierHelper.toApplier(ApplierHelper.currentApplier(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            HudBillingComponentsKt.HudBillingCard(androidx.compose.foundation.layout.g.h(modifier, 0.0F, 1, null), false, null,
                    ComposableLambdaKt.composableLambda(composer, 487126210, true, new HudBillingCardContent(warmGlass)), composer, 3078, 6);
            HudBillingComponentsKt.HudPrimaryButton("", NoOpPrimaryClick.INSTANCE, androidx.compose.foundation.layout.g.h(modifier, 0.0F, 1, null),
                    false, composer, 438, 8);
            HudBillingComponentsKt.HudGhostButton("", NoOpGhostClick.INSTANCE, androidx.compose.foundation.layout.g.h(modifier, 0.0F, 1, null),
                    false, composer, 438, 8);
            HudBillingComponentsKt.HudGhostButton("", NoOpSecondaryClick.INSTANCE,
                    androidx.compose.foundation.layout.g.h(modifier, 0.0F, 1, null), false, composer, 3510, 0);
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
