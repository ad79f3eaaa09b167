package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

/**
 * Draws the label of a DataTextState as body text inside a bordered box, using the warm-glass
 * colours.
 */
public final class DataTextLambda extends Lambda implements Function3 {
    public static final DataTextLambda INSTANCE = new DataTextLambda();

    public DataTextLambda() {
        super(3);
    }

    public final void invoke(DataTextState dataTextState, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(dataTextState, "data");
        // When the caller leaves this parameter's state bits at 0, the data is compared with the
        // last composition. 4 marks it changed and 2 unchanged, and the skip check below reads
        // that result.
        if ((i & 14) == 0) {
            i |= composer.changed(dataTextState) ? 4 : 2;
        }
        // nothing changed and skipping is allowed
        if ((i & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1797530570, i, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-2.<anonymous> (HudDialog.kt:324)");
        }
        WarmGlassColors warmGlass = HudTheme.getWarmGlass(composer, 0);
        Modifier.Companion companion = Modifier.Companion;
        // Order matters. The outer 16 dp on left and right stays outside the border. Clipping
        // comes before the background so the fill follows the shape. The inner 16 x 12 dp keeps
        // the text off the border.
        Modifier modifierPadding = PaddingKt.padding(
                BorderKt.border(
                        BackgroundKt.background(ClipModifier.clip(PaddingKt.padding(companion, Dimens.dp(16), 0.0f, 2, null), ShapeDefaults.getShape()), warmGlass.getBackground(), null, 2, null),
                        Dimens.dp(1),
                        warmGlass.getBorderColor(),
                        ShapeDefaults.getShape()
                ),
                Dimens.dp(16),
                Dimens.dp(12)
        );
        // The three replaceable groups and the node opened here must close in reverse order below.
        // The early skip return happens before any of them opens.
        composer.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = BoxLib.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.currentCompositionLocalScope();
        ComposeNodeFactory.Companion companion2 = ComposeNodeFactory.NODE_FACTORY;
        Function0 constructor = companion2.getConstructor();
        Function3 materializerOf = ComposedModifier.materializerOf(modifierPadding);
        // A composer without an applier cannot build layout nodes, so it is reported before
        // startNode.
        if (composer.getApplier() == null) {
            ComposerUtils.invalidApplier();
        }
        composer.startNode();
        // A new node is built only on first insertion. Recomposition reuses the node already in
        // place.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = ComposeUpdater.create(composer);
        ComposeUpdater.set(updater, measurePolicy, companion2.getSetMeasurePolicy());
        ComposeUpdater.set(updater, localMap, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it differs, so an unchanged hash is
        // not applied again.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        materializerOf.invoke(ApplierHelper.materialized(ApplierHelper.applier(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        String text = dataTextState.getLabel().getText();
        TextStyle body = AppTheme.INSTANCE.getTypography(composer, AppTheme.stable).getBody();
        long textColor = warmGlass.getTextColor();
        TextComposables.Text__4IGK_g(
                text,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                body,
                composer,
                0,
                0,
                65530
        );
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((DataTextState) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
