package unnamed;

import chat.anai.app.R;

/**
 * Row inside the locked card, used when the secondary action is not in use. It shows an 18dp
 * accent icon, an 8dp gap, then the locked message built from the display name. The text passes
 * null for its style, unlike the themed texts elsewhere on the screen. The row fills the card's
 * width, and its contents are vertically centred. The state is read at composition time, so a
 * changed display name shows on recomposition.
 */
public final class ReportErrorRow extends Lambda implements Function2 {
    public final BooleanState $uiState$delegate;

    public ReportErrorRow(BooleanState uiState) {
        super(2);
        this.$uiState$delegate = uiState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(549863920, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:104)");
        }
        androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
        androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
        Alignment.c centerVertically = Alignment.a_4.i();
        Arrangement.e rowArrangement = Arrangement.a.b();
        BooleanState uiState = $uiState$delegate;
        composer.e(693286680);
        MeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
        composer.e(-1323940314);
        int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.E();
        ComposeNodeFactory.NodeFactory nodeFactory = ComposeNodeFactory.INSTANCE;
        Function0 constructor = nodeFactory.getConstructor();
        ComposableContent materializer = LayoutMaterializer.materializerOf(rowModifier);
        if (composer.u() == null) {
            ComposerUtils.invalidApplier();
        }
        composer.s();
        if (composer.n()) {
            composer.l(constructor);
        } else {
            composer.G();
        }
        Composer updater = ComposerSetter.updater(composer);
        ComposerSetter.set(updater, rowPolicy, nodeFactory.getSetMeasurePolicy());
        ComposerSetter.set(updater, localMap, nodeFactory.getSetCompositionLocalMap());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        if (updater.n() || !Intrinsics.c(updater.f(), currentCompositeKeyHash)) {
            updater.H(currentCompositeKeyHash);
            updater.R(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
        composer.e(2058660585);
        RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
        IconComposables.Icon_ww6aTOc(IconCatalogF.getIcon(SingletonHolder.INSTANCE.getMarker()), null, androidx.compose.foundation.layout.g.r(companion, Dimens.dp(18)), AnaiTheme.getWarmGlass(composer, 0).getAccent(), composer, 432, 0);
        SpacerLib.Spacer(androidx.compose.foundation.layout.g.w(companion, Dimens.dp(8)), composer, 6);
        BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.weekly_report_locked, new Object[]{WeeklyReportScreenKt.uiStateOf(uiState).getDisplayName()}, composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        composer.M();
        composer.O();
        composer.M();
        composer.M();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }
}
