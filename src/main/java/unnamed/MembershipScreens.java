package unnamed;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import chat.anai.app.R;

import java.util.List;
import java.util.Map;

/**
 * Holds the membership screen and its per-plan card. Both are composable functions with explicit
 * change bitmasks and restart lambdas.
 */
public abstract class MembershipScreens {

    /**
     * CollectionsKt every plan under a top bar. Bits 1, 2, 4, 8 and 16 of defaultBits follow the parameter
     * order, but only modifier (8) and productLabels (16) get a substitute value.
     */
    public static final void MembershipScreen(String currentPlanName, Function1 onPurchase, Function0 onBack, Modifier modifier, Map<String, String> productLabels, Composer parentComposer, final int changed, final int defaultBits) {
        int dirty;
        Map map;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(currentPlanName, "currentPlanName");
        Intrinsics.checkNotNullParameter(onPurchase, "onPurchase");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composer = parentComposer.startRestartGroup(1059146222);
        // Each parameter owns a 3-bit slot of dirty: 14, 112, 896, 7168, then the slot starting at
        // 8192. A slot is filled from its own check only when changed left it zero. A defaulted
        // one gets 6, 48, 384 or 3072.
        int defaultPlanName = defaultBits & 1;
        if (defaultPlanName != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.changed(currentPlanName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changedInstance(onPurchase) ? 32 : 16;
        }
        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        int defaultModifier = defaultBits & 8;
        if (defaultModifier != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 7168) == 0) {
            modifier2 = modifier;
            dirty |= composer.changed(modifier2) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Labels never get their own check. Unless defaulted, their slot keeps whatever changed
        // carried.
        int defaultLabels = defaultBits & 16;
        if (defaultLabels != 0) {
            dirty |= 8192;
        }
        // Worked mask: 9362 = 2+16+128+1024+8192, which is value 2 in each of the five slots, and
        // 46811 keeps the compared bits of every slot. The body is skipped only when labels were
        // defaulted, all five slots match, and t() is true. A caller-supplied map therefore always
        // reruns it.
        if (defaultLabels != 16 || (46811 & dirty) != 9362 || !composer.getSkipping()) {
            if (defaultModifier != 0) {
                // Substitutes are chosen after the skip test, so a skipped call keeps the caller's
                // modifier.
                modifier2 = Modifier.Companion;
            }
            if (defaultLabels != 0) {
                // When bit 16 is set, the passed productLabels is ignored and MapsKt.emptyMap() is used
                // instead.
                map = MapsKt.emptyMap();
            } else {
                map = productLabels;
            }
            // Each ComposerKt.traceEventStart here needs its ComposerKt.traceEventEnd at the end of the same block. The key 1059146222
            // matches the one given to q.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1059146222, dirty, -1, "chat.anai.app.ui.billing.MembershipScreen (MembershipScreen.kt:34)");
            }
            // Top-bar content: LinearTopBar with the localized membership title and onBack.
            final class MetricItemContent extends Lambda implements Function2 {
                public MetricItemContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int i) {
                    // Skipped when (i & 11) == 2 and t() holds. 11 keeps bit 0 and the compared
                    // bits of the first slot.
                    if ((i & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1897000247, i, -1, "chat.anai.app.ui.billing.MembershipScreen.<anonymous> (MembershipScreen.kt:38)");
                        }
                        LinearTopBarKt.LinearTopBar_cd68TDI(StringResources_androidKt.stringResource(R.string.membershipTitle, innerComposer, 0), null, null, onBack, null, 0L, false, innerComposer, 0, 118);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // 1897000247 must equal the key traced inside MetricItemContent. 1462107264 pairs the
            // same way with MetricItemRecomposer.
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(composer, 1897000247, true, new MetricItemContent());
            // Final copies so the local class captures the resolved modifier and labels.
            final Modifier modifier3 = modifier2;
            final Map map2 = map;
            final class MetricItemRecomposer extends Lambda implements Function3 {
                public MetricItemRecomposer() {
                    super(3);
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(PaddingValues padding, Composer innerComposer, int i) {
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // padding is the only tracked parameter. Its slot is filled only when the
                    // caller left it zero.
                    if ((i & 14) == 0) {
                        i |= innerComposer.changed(padding) ? 4 : 2;
                    }
                    if ((i & 91) != 18 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1462107264, i, -1, "chat.anai.app.ui.billing.MembershipScreen.<anonymous> (MembershipScreen.kt:44)");
                        }
                        // The chain starts from modifier3 and applies padding before the extra 16.
                        // The scroll state, remembered from 0, is added last.
                        Modifier columnModifier = ScrollKt.verticalScroll$default(PaddingKt.padding_3ABfNKs(androidx.compose.foundation.layout.PaddingKt.padding(GlassModifiersKt.glassBackground(SizeKt.fillMaxSize$default(modifier3, 0.0f, 1, null)), padding), 16.0f), androidx.compose.foundation.ScrollKt.rememberScrollState(0, innerComposer, 0, 1), false, null, false, 14, null);
                        Arrangement.HorizontalOrVertical spacing = ArrangementKt.spacedBy_0680j_4(16.0f);
                        String str = currentPlanName;
                        Map labels = map2;
                        Function1 purchase = onPurchase;
                        // Every e(...) here is closed, in reverse order, by the run of M()/O()
                        // calls after the loop.
                        innerComposer.startReplaceableGroup(-483455358);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), innerComposer, 6);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                        CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0 constructor = nodeFactory.getConstructor();
                        Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
                        if (innerComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        } else {
                            innerComposer.useNode();
                        }
                        Composer updater = Updater.constructor_impl(innerComposer);
                        Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                            updater.updateRememberedValue(Integer.valueOf(keyHash));
                            updater.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(innerComposer)), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        innerComposer.startReplaceableGroup(1472956983);
                        // The current-plan line shows only when StringsKt.isBlank(str) is false. Its group is
                        // closed either way, so later groups keep their place.
                        if (!StringsKt.isBlank(str)) {
                            String currentPlanText = StringResources_androidKt.stringResource(R.string.currentPlanLabel, new Object[]{str}, innerComposer, 64);
                            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(innerComposer, MaterialTheme.$stable).getBodyLarge();
                            TextKt.Text__4IGK_g(currentPlanText, null, AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, innerComposer, 0, 0, 65530);
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.startReplaceableGroup(1472968309);
                        // Cards follow getAll() order. An empty list renders no cards.
                        List plans = PlanType.Companion.getAll();
                        int size = plans.size();
                        for (int index = 0; index < size; index++) {
                            PlanType planType = (PlanType) plans.get(index);
                            // Matching is against the localized title text, not a plan key.
                            // currentPlanName must be the title as shown in the current language.
                            // A name matching no title marks no plan current.
                            boolean isCurrent = Intrinsics.areEqual(StringResources_androidKt.stringResource(planType.getTitleRes(), innerComposer, 0), str);
                            // A supplied label wins over the formatted default for the plan
                            String label = (String) labels.get(planType.getKey());
                            // Own group, so the optional stringResource call leaves the slot
                            // layout the same whether or not a label was supplied.
                            innerComposer.startReplaceableGroup(1472974751);
                            if (label == null) {
                                // The fallback passes getAmount() as an Integer. An amount of 9 is
                                // formatted into planPriceLabel as 9.
                                label = StringResources_androidKt.stringResource(R.string.planPriceLabel, new Object[]{Integer.valueOf(planType.getAmount())}, innerComposer, 64);
                            }
                            innerComposer.endReplaceableGroup();
                            innerComposer.startReplaceableGroup(102342384);
                            // Non-short-circuit | always makes both Q calls. With ||, the second
                            // would be skipped whenever the first is true.
                            boolean inputsChanged = innerComposer.changed(purchase) | innerComposer.changed(planType);
                            Object remembered = innerComposer.rememberedValue();
                            // A new PurchaseAction is built only when an input changed or nothing
                            // was stored yet. Each card therefore keeps one callback object while
                            // purchase and plan stay the same.
                            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                                remembered = new PurchaseAction(purchase, planType);
                                innerComposer.updateRememberedValue(remembered);
                            }
                            innerComposer.endReplaceableGroup();
                            PlanCard(planType, isCurrent, label, (Function0) remembered, innerComposer, 0);
                        }
                        // These pair, in reverse, with e(1472968309), e(2058660585), s(),
                        // e(-1323940314) and e(-483455358). Moving or dropping one unbalances the
                        // groups.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        innerComposer.skipToGroupEnd();
                    }
                }
            }
            // topBar fills the scaffold's second slot and the screen body its eighth.
            LinearScaffoldKt.LinearScaffold_EVJuX4I(null, (Function2) topBar, null, null, null, Color.getTransparent_0d7_KjU(), 0L, (Function3) ComposableLambdaKt.composableLambda(composer, 1462107264, true, new MetricItemRecomposer()), composer, 12779568, 93);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // map keeps productLabels so the restart below passes the caller's value on.
            composer.skipToGroupEnd();
            map = productLabels;
        }
        // The restart calls MembershipScreen again with the same arguments. modifier4 and map3 are
        // the resolved values, but the original defaultBits goes along, so defaults are applied
        // again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier modifier4 = modifier2;
            final Map map3 = map;
            final int defaults = defaultBits;
            final class MembershipRecomposer extends Lambda implements Function2 {
                public MembershipRecomposer() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int i7) {
                    MembershipScreens.MembershipScreen(currentPlanName, onPurchase, onBack, modifier4, map3, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new MembershipRecomposer());
        }
    }

    /**
     * One plan card: title with price, optional badge, subtitle, detail, and a button. When
     * isCurrent is true, the buy button becomes a ghost button bound to NoOpAction.
     */
    private static final void PlanCard(final PlanType planType, final boolean isCurrent, final String priceLabel, final Function0 onSelect, Composer parentComposer, final int changed) {
        int dirty;
        Composer composer = parentComposer.startRestartGroup(-402049294);
        // Four slots as in MembershipScreen: 14 planType, 112 isCurrent, 896 priceLabel, 7168
        // onSelect. There is no defaultBits, so every argument is required.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(planType) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(isCurrent) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.changed(priceLabel) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }
        // 1170 = 2+16+128+1024, which is value 2 in all four slots, and 5851 keeps the compared
        // bits. The body is skipped only on that match with t() true.
        if ((5851 & dirty) != 1170 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-402049294, dirty, -1, "chat.anai.app.ui.billing.PlanCard (MembershipScreen.kt:79)");
            }
            final class MoodChipContent extends Lambda implements Function2 {
                public MoodChipContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int i3) {
                    if ((i3 & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(397325494, i3, -1, "chat.anai.app.ui.billing.PlanCard.<anonymous> (MembershipScreen.kt:84)");
                        }
                        // Column children are spaced 8 apart.
                        Arrangement.HorizontalOrVertical spacing = ArrangementKt.spacedBy_0680j_4(8.0f);
                        PlanType plan = planType;
                        boolean current = isCurrent;
                        Function0 select = onSelect;
                        String label = priceLabel;
                        innerComposer.startReplaceableGroup(-483455358);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Alignment.Companion alignment = Alignment.Companion;
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, alignment.getStart(), innerComposer, 6);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                        CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0 constructor = nodeFactory.getConstructor();
                        Function3 materializer = LayoutKt.modifierMaterializerOf(modifierCompanion);
                        if (innerComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        } else {
                            innerComposer.useNode();
                        }
                        Composer updater = Updater.constructor_impl(innerComposer);
                        Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                            updater.updateRememberedValue(Integer.valueOf(keyHash));
                            updater.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(innerComposer)), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // The title row opens its own nested groups. The closes after the badge
                        // mirror them in reverse.
                        Modifier rowModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
                        Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.getSpaceBetween();
                        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
                        innerComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, innerComposer, 54);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                        CompositionLocalMap rowLocalMap = innerComposer.getCurrentCompositionLocalMap();
                        Function0 rowConstructor = nodeFactory.getConstructor();
                        Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
                        if (innerComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(rowConstructor);
                        } else {
                            innerComposer.useNode();
                        }
                        Composer rowUpdater = Updater.constructor_impl(innerComposer);
                        Updater.set_impl(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(rowUpdater, rowLocalMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
                            rowUpdater.apply(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                        }
                        rowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(innerComposer)), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        String title = StringResources_androidKt.stringResource(plan.getTitleRes(), innerComposer, 0);
                        String labelText = label;
                        // Example: title "Pro" and label "$9/mo" give "Pro · $9/mo".
                        String titleLine = title + " · " + labelText;
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeFlags = MaterialTheme.$stable;
                        TextStyle titleStyle = theme.getTypography(innerComposer, themeFlags).getTitleLarge();
                        long titleColor = AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextPrimary();
                        FontWeight fontWeight = FontWeight.Companion.getBold();
                        TextKt.Text__4IGK_g(titleLine, null, titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, innerComposer, 196608, 0, 65498);
                        innerComposer.startReplaceableGroup(1909698778);
                        // Group 1909698778 is closed whether or not the badge shows.
                        if (current) {
                            HudPanels.HudBadge_eaDK9VM(StringResources_androidKt.stringResource(R.string.currentPlanBadge, innerComposer, 0), null, 0L, 0L, innerComposer, 0, 14);
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        String subtitle = StringResources_androidKt.stringResource(plan.getSubtitleRes(), innerComposer, 0);
                        TextStyle subtitleStyle = theme.getTypography(innerComposer, themeFlags).getTitleSmall();
                        long subtitleColor = AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextPrimary();
                        TextKt.Text__4IGK_g(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, innerComposer, 0, 0, 65530);
                        String detail = StringResources_androidKt.stringResource(plan.getDetailRes(), innerComposer, 0);
                        TextStyle detailStyle = theme.getTypography(innerComposer, themeFlags).getBodyMedium();
                        long detailColor = AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextSecondary();
                        TextKt.Text__4IGK_g(detail, null, detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, innerComposer, 0, 0, 65530);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 8.0f), innerComposer, 6);
                        // Distinct group keys per branch keep the two buttons apart when isCurrent
                        // flips.
                        if (current) {
                            innerComposer.startReplaceableGroup(805805339);
                            // Tapping the current plan's button does nothing.
                            BillingComponents.HudGhostButton(StringResources_androidKt.stringResource(R.string.currentPlanButton, innerComposer, 0), NoOpAction.INSTANCE, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), false, innerComposer, 3504, 0);
                            innerComposer.endReplaceableGroup();
                        } else {
                            innerComposer.startReplaceableGroup(806084060);
                            // The label repeats the localized title. From MembershipScreen, select
                            // is the remembered PurchaseAction.
                            BillingComponents.HudPrimaryButton(StringResources_androidKt.stringResource(R.string.choosePlanButton, new Object[]{StringResources_androidKt.stringResource(plan.getTitleRes(), innerComposer, 0)}, innerComposer, 64), select, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), false, innerComposer, 384, 8);
                            innerComposer.endReplaceableGroup();
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // dirty & 112 forwards isCurrent's slot unchanged, since isCurrent is also the card's
            // second argument.
            BillingComponents.HudBillingCard(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), isCurrent, null, ComposableLambdaKt.composableLambda(composer, 397325494, true, new MoodChipContent()), composer, (dirty & 112) | 3078, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart reruns PlanCard with the same four arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class MoodChipRecomposer extends Lambda implements Function2 {
                public MoodChipRecomposer() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int i3) {
                    MembershipScreens.PlanCard(planType, isCurrent, priceLabel, onSelect, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.updateScope(new MoodChipRecomposer());
        }
    }
}
