/*
 * Draws a membership screen: a scaffold whose top bar shows a title and passes onBack through, and
 * whose scrollable body shows an optional current-plan line and then one PlanCard per entry of
 * PlanType.Companion.getAll(). MembershipScreen works out, per plan, whether it matches
 * currentPlanName, which price label applies and which remembered PurchaseAction to hand down.
 * PlanCard only lays these out and picks either an inert button for the current plan or one that
 * runs the action. Both functions track argument changes in an integer of three-bit flags, may
 * skip their body, and register a restart lambda that calls them again.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class MembershipScreens {

    /**
     * changed holds caller-supplied three-bit slots per parameter in argument order (masks 14,
     * 112, 896 and 7168). defaultBits bits 1, 2, 4, 8 and 16 mark currentPlanName, onPurchase,
     * onBack, modifier and productLabels as omitted. The local dirty starts from changed and gets
     * each slot filled in below.
     */
    public static final void MembershipScreen(String currentPlanName, fP onPurchase, dP onBack, androidx.compose.ui.d modifier, Map<String, String> productLabels, pv parentComposer, final int changed, final int defaultBits) {
        int dirty;
        Map map;
        androidx.compose.ui.d modifier2;
        xZ.h(currentPlanName, "currentPlanName");
        xZ.h(onPurchase, "onPurchase");
        xZ.h(onBack, "onBack");
        pv composer = parentComposer.q(1059146222);
        // For currentPlanName, a slot already set in changed is kept. Otherwise it becomes 4 or 2
        // from composer.Q(currentPlanName), or 6 when bit 1 of defaultBits is set. Example:
        // changed 0 and Q true give dirty 4.
        int defaultPlanName = defaultBits & 1;
        if (defaultPlanName != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.Q(currentPlanName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onPurchase, onBack and modifier repeat that pattern one slot higher each time: 48/32/16,
        // 384/256/128 and 3072/2048/1024. The two callbacks use composer.k and modifier uses
        // composer.Q.
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.k(onPurchase) ? 32 : 16;
        }
        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.k(onBack) ? 256 : 128;
        }
        // modifier2 equals the caller's modifier in every branch; the default is substituted only
        // inside the body, so the skip branch keeps the raw argument.
        int defaultModifier = defaultBits & 8;
        if (defaultModifier != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 7168) == 0) {
            modifier2 = modifier;
            dirty |= composer.Q(modifier2) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // productLabels gets no comparison call; only its default bit sets 8192. Whenever labels
        // are passed explicitly, the first test below is therefore true and the body runs.
        int defaultLabels = defaultBits & 16;
        if (defaultLabels != 0) {
            dirty |= 8192;
        }
        // The body is skipped only when labels are defaulted, composer.t() is true and dirty &
        // 46811 equals 9362, that is 2 + 16 + 128 + 1024 + 8192. The mask keeps bit 0 plus the
        // first and third bit of each slot. A slot value of 4 (for example Q true for
        // currentPlanName) loses its 2 and forces the body to run. A default 6 masks down to 2,
        // like an unchanged argument. A set bit 0 also forces the body.
        if (defaultLabels != 16 || (46811 & dirty) != 9362 || !composer.t()) {
            // Defaults are resolved only here, inside the body: modifier becomes
            // androidx.compose.ui.d.a_4 and labels come from Tc0.j() when their bits are set.
            if (defaultModifier != 0) {
                modifier2 = androidx.compose.ui.d.a_4;
            }
            if (defaultLabels != 0) {
                map = Tc0.j();
            } else {
                map = productLabels;
            }
            // Trace calls run only when wv.G() is true; each wv.S opened in a branch is closed by
            // wv.R at the end of that same branch, here and in every lambda below.
            if (wv.G()) {
                wv.S(1059146222, dirty, -1, "chat.anai.app.ui.billing.MembershipScreen (MembershipScreen.kt:34)");
            }
            // Top-bar lambda. When (i & 11) is 2 and innerComposer.t() is true it only calls A();
            // otherwise it draws LinearTopBar with the membershipTitle string and forwards onBack
            // unchanged.
            final class MetricItemContent extends V30 implements tP {
                public MetricItemContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((pv) obj, ((Number) obj2).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int i) {
                    if ((i & 11) == 2 && innerComposer.t()) {
                        innerComposer.A();
                    } else {
                        if (wv.G()) {
                            wv.S(1897000247, i, -1, "chat.anai.app.ui.billing.MembershipScreen.<anonymous> (MembershipScreen.kt:38)");
                        }
                        LinearTopBarKt.LinearTopBar_cd68TDI(YM0.stringResource(StringRes.membershipTitle, innerComposer, 0), null, null, onBack, null, 0L, false, innerComposer, 0, 118);
                        if (wv.G()) {
                            wv.R();
                        }
                    }
                }
            }
            // The key given to St.b, 1897000247, is the same number the lambda uses for its trace
            // call.
            Qt topBar = St.b(composer, 1897000247, true, new MetricItemContent());
            // Final copies let the local class capture the resolved modifier and label map, with
            // any default already substituted.
            final androidx.compose.ui.d modifier3 = modifier2;
            final Map map2 = map;
            // Scaffold content lambda: it receives padding from LinearScaffold and adds a flag
            // slot for it in i before deciding whether to skip.
            final class MetricItemRecomposer extends V30 implements vP {
                public MetricItemRecomposer() {
                    super(3);
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((en0) obj, (pv) obj2, ((Number) obj3).intValue());
                    return YY0.a;
                }

                public final void invoke(en0 padding, pv innerComposer, int i) {
                    xZ.h(padding, "padding");
                    if ((i & 14) == 0) {
                        i |= innerComposer.Q(padding) ? 4 : 2;
                    }
                    // Skipping needs (i & 91) to equal 18 and innerComposer.t() to be true. A
                    // padding slot of 4 removes the 2 bit from the masked value, so a changed
                    // padding always redraws the column.
                    if ((i & 91) != 18 || !innerComposer.t()) {
                        if (wv.G()) {
                            wv.S(1462107264, i, -1, "chat.anai.app.ui.billing.MembershipScreen.<anonymous> (MembershipScreen.kt:44)");
                        }
                        // Modifier chain, applied in order: the caller's modifier, then g.f,
                        // U31.e, the scaffold padding through f.h, a 16-unit inset through f.i,
                        // and last rE0.e with a remembered scroll state starting at 0. Each step
                        // wraps the one before, so reordering them changes the result.
                        androidx.compose.ui.d columnModifier = rE0.e(androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.f.h(U31.e(androidx.compose.foundation.layout.g.f(modifier3, 0.0f, 1, null)), padding), eF.h(16)), rE0.rememberScrollState(0, innerComposer, 0, 1), false, null, false, 14, null);
                        // Children of the column are spaced 16 units apart.
                        fd.e spacing = fd.a.n(eF.h(16));
                        String str = currentPlanName;
                        Map labels = map2;
                        fP purchase = onPurchase;
                        innerComposer.e(-483455358);
                        Kd0 columnPolicy = Ks.columnMeasurePolicy(spacing, T3.a_4.k(), innerComposer, 6);
                        innerComposer.e(-1323940314);
                        int keyHash = hv.getCurrentCompositeKeyHash(innerComposer, 0);
                        Ov localMap = innerComposer.E();
                        // From here through materializer.invoke the column node is set up.
                        // nodeFactory.a() supplies a constructor that is used only in the
                        // innerComposer.n() branch, and G() is called otherwise. The policy, the
                        // local map from E() and the key hash are then written through updater
                        // with setters from nodeFactory.c(), e() and b().
                        nv.a nodeFactory = nv.b0;
                        dP constructor = nodeFactory.a();
                        vP materializer = s40.b(columnModifier);
                        if (innerComposer.u() == null) {
                            hv.a();
                        }
                        innerComposer.s();
                        if (innerComposer.n()) {
                            innerComposer.l(constructor);
                        } else {
                            innerComposer.G();
                        }
                        pv updater = BZ0.b(innerComposer);
                        BZ0.f(updater, columnPolicy, nodeFactory.c());
                        BZ0.f(updater, localMap, nodeFactory.e());
                        tP setKeyHash = nodeFactory.b();
                        // The key hash is written only when updater.n() is true or the stored
                        // value differs. Example: a stored Integer equal to keyHash leaves both H
                        // and R uncalled.
                        if (updater.n() || !xZ.c(updater.f(), Integer.valueOf(keyHash))) {
                            updater.H(Integer.valueOf(keyHash));
                            updater.R(Integer.valueOf(keyHash), setKeyHash);
                        }
                        materializer.invoke(PI0.a(PI0.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        Ms columnScope = Ms.a;
                        innerComposer.e(1472956983);
                        // The current-plan line is emitted only when sN0.c0(str) is false; its
                        // e(1472956983) group is closed by the M() right after, either way.
                        if (!sN0.c0(str)) {
                            // currentPlanLabel is formatted with currentPlanName as its single
                            // argument.
                            String currentPlanText = YM0.stringResource(StringRes.currentPlanLabel, new Object[]{str}, innerComposer, 64);
                            wT0 textStyle = jd0.a.getTypography(innerComposer, jd0.b).a();
                            YS0.Text__4IGK_g(currentPlanText, null, AppTheme.getWarmGlass(innerComposer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, innerComposer, 0, 0, 65530);
                        }
                        innerComposer.M();
                        innerComposer.e(1472968309);
                        // Plans are drawn in the order getAll() returns them, by index, with the
                        // size read once before the loop.
                        List plans = PlanType.Companion.getAll();
                        int size = plans.size();
                        for (int index = 0; index < size; index++) {
                            PlanType planType = (PlanType) plans.get(index);
                            // A plan is current when its resolved title text equals
                            // currentPlanName through xZ.c. currentPlanName is therefore matched
                            // against displayed text, not against getKey(), and two plans sharing
                            // a title would both show as current.
                            boolean isCurrent = xZ.c(YM0.stringResource(planType.getTitleRes(), innerComposer, 0), str);
                            // A supplied label wins over the formatted default for the plan
                            String label = (String) labels.get(planType.getKey());
                            innerComposer.e(1472974751);
                            // Without an entry for the plan's key, planPriceLabel is formatted
                            // with getAmount() as its only argument. Example: a plan absent from
                            // labels with amount 9 shows planPriceLabel filled with 9.
                            if (label == null) {
                                label = YM0.stringResource(StringRes.planPriceLabel, new Object[]{Integer.valueOf(planType.getAmount())}, innerComposer, 64);
                            }
                            innerComposer.M();
                            innerComposer.e(102342384);
                            // The bitwise | makes both Q calls run every time. A new
                            // PurchaseAction is stored only when either call returns true or the
                            // stored value equals pv.a_4.a(). Otherwise the stored instance is
                            // reused, so PlanCard sees the same callback across passes.
                            boolean inputsChanged = innerComposer.Q(purchase) | innerComposer.Q(planType);
                            Object remembered = innerComposer.f();
                            if (inputsChanged || remembered == pv.a_4.a()) {
                                remembered = new PurchaseAction(purchase, planType);
                                innerComposer.H(remembered);
                            }
                            innerComposer.M();
                            // changed 0 leaves every flag slot for PlanCard to compute itself.
                            PlanCard(planType, isCurrent, label, (dP) remembered, innerComposer, 0);
                        }
                        // These five calls close, in reverse order, group 1472968309, group
                        // 2058660585, the node begun with s() (closed by O()), group -1323940314
                        // and group -483455358. Any content added between them has to keep that
                        // nesting.
                        innerComposer.M();
                        innerComposer.M();
                        innerComposer.O();
                        innerComposer.M();
                        innerComposer.M();
                        if (wv.G()) {
                            wv.R();
                        }
                    } else {
                        innerComposer.A();
                    }
                }
            }
            // topBar goes in the second position, and the content lambda goes in the eighth; the
            // content lambda is keyed 1462107264, like its own trace call.
            LinearScaffoldKt.LinearScaffold_EVJuX4I(null, topBar, null, null, null, js.b.d(), 0L, St.b(composer, 1462107264, true, new MetricItemRecomposer()), composer, 12779568, 93);
            if (wv.G()) {
                wv.R();
            }
        } else {
            // In the skip branch nothing is drawn, and map keeps the raw productLabels argument,
            // which only the restart lambda below uses.
            composer.A();
            map = productLabels;
        }
        // When composer.x() returns a scope, it receives a lambda that calls MembershipScreen
        // again.
        kE0 scope = composer.x();
        if (scope != null) {
            final androidx.compose.ui.d modifier4 = modifier2;
            final Map map3 = map;
            final int defaults = defaultBits;
            final class MembershipRecomposer extends V30 implements tP {
                public MembershipRecomposer() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((pv) obj, ((Number) obj2).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int i7) {
                    // The rerun gets changed | 1 through Ex0.a together with the original
                    // defaultBits, so defaults are resolved again from the bits rather than taken
                    // from modifier4 or map3.
                    MembershipScreens.MembershipScreen(currentPlanName, onPurchase, onBack, modifier4, map3, innerComposer, Ex0.a(changed | 1), defaults);
                }
            }
            scope.a(new MembershipRecomposer());
        }
    }

    private static final void PlanCard(final PlanType planType, final boolean isCurrent, final String priceLabel, final dP onSelect, pv parentComposer, final int changed) {
        int dirty;
        pv composer = parentComposer.q(-402049294);
        // Each of the four slots keeps the caller's value when set. Otherwise it takes 4 or 2 from
        // Q, c, Q and k in turn, giving 4/2, 32/16, 256/128 and 2048/1024.
        if ((changed & 14) == 0) {
            dirty = (composer.Q(planType) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.c(isCurrent) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.Q(priceLabel) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.k(onSelect) ? 2048 : 1024;
        }
        // Skipping needs composer.t() to be true and dirty & 5851 to equal 1170 (2 + 16 + 128 +
        // 1024). A 4 in any slot removes that slot's 2 and forces the card to redraw.
        if ((5851 & dirty) != 1170 || !composer.t()) {
            if (wv.G()) {
                wv.S(-402049294, dirty, -1, "chat.anai.app.ui.billing.PlanCard (MembershipScreen.kt:79)");
            }
            // Card body lambda: a column holding the title row, the subtitle, the detail text, a
            // spacer and one button. It skips under the same (i3 & 11) == 2 test as the top bar.
            final class MoodChipContent extends V30 implements tP {
                public MoodChipContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((pv) obj, ((Number) obj2).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int i3) {
                    if ((i3 & 11) == 2 && innerComposer.t()) {
                        innerComposer.A();
                    } else {
                        if (wv.G()) {
                            wv.S(397325494, i3, -1, "chat.anai.app.ui.billing.PlanCard.<anonymous> (MembershipScreen.kt:84)");
                        }
                        // 8-unit spacing between the column's children.
                        fd.e spacing = fd.a.n(eF.h(8));
                        PlanType plan = planType;
                        boolean current = isCurrent;
                        dP select = onSelect;
                        String label = priceLabel;
                        innerComposer.e(-483455358);
                        // modifierCompanion is the base modifier for the column, the row, the
                        // spacer and both buttons.
                        androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
                        T3.a alignment = T3.a_4;
                        Kd0 columnPolicy = Ks.columnMeasurePolicy(spacing, alignment.k(), innerComposer, 6);
                        innerComposer.e(-1323940314);
                        int keyHash = hv.getCurrentCompositeKeyHash(innerComposer, 0);
                        Ov localMap = innerComposer.E();
                        nv.a nodeFactory = nv.b0;
                        dP constructor = nodeFactory.a();
                        vP materializer = s40.b(modifierCompanion);
                        if (innerComposer.u() == null) {
                            hv.a();
                        }
                        innerComposer.s();
                        if (innerComposer.n()) {
                            innerComposer.l(constructor);
                        } else {
                            innerComposer.G();
                        }
                        pv updater = BZ0.b(innerComposer);
                        BZ0.f(updater, columnPolicy, nodeFactory.c());
                        BZ0.f(updater, localMap, nodeFactory.e());
                        tP setKeyHash = nodeFactory.b();
                        if (updater.n() || !xZ.c(updater.f(), Integer.valueOf(keyHash))) {
                            updater.H(Integer.valueOf(keyHash));
                            updater.R(Integer.valueOf(keyHash), setKeyHash);
                        }
                        materializer.invoke(PI0.a(PI0.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        Ms columnScope = Ms.a;
                        // Nested row for the title line and the optional badge. It is built with
                        // the same node set-up steps as the column, with its own key hash and
                        // rowPolicy flags 54.
                        androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0f, 1, null);
                        fd.e rowArrangement = fd.a.d();
                        T3.c verticalAlignment = alignment.i();
                        innerComposer.e(693286680);
                        Kd0 rowPolicy = oC0.rowMeasurePolicy(rowArrangement, verticalAlignment, innerComposer, 54);
                        innerComposer.e(-1323940314);
                        int rowKeyHash = hv.getCurrentCompositeKeyHash(innerComposer, 0);
                        Ov rowLocalMap = innerComposer.E();
                        dP rowConstructor = nodeFactory.a();
                        vP rowMaterializer = s40.b(rowModifier);
                        if (innerComposer.u() == null) {
                            hv.a();
                        }
                        innerComposer.s();
                        if (innerComposer.n()) {
                            innerComposer.l(rowConstructor);
                        } else {
                            innerComposer.G();
                        }
                        pv rowUpdater = BZ0.b(innerComposer);
                        BZ0.f(rowUpdater, rowPolicy, nodeFactory.c());
                        BZ0.f(rowUpdater, rowLocalMap, nodeFactory.e());
                        tP rowSetKeyHash = nodeFactory.b();
                        if (rowUpdater.n() || !xZ.c(rowUpdater.f(), Integer.valueOf(rowKeyHash))) {
                            rowUpdater.H(Integer.valueOf(rowKeyHash));
                            rowUpdater.R(Integer.valueOf(rowKeyHash), rowSetKeyHash);
                        }
                        rowMaterializer.invoke(PI0.a(PI0.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        qC0 rowScope = qC0.a;
                        String title = YM0.stringResource(plan.getTitleRes(), innerComposer, 0);
                        String labelText = label;
                        // Title and price share one line. Example: title Basic and label 5 give
                        // Basic · 5.
                        String titleLine = title + " · " + labelText;
                        jd0 theme = jd0.a;
                        int themeFlags = jd0.b;
                        wT0 titleStyle = theme.getTypography(innerComposer, themeFlags).m();
                        long titleColor = AppTheme.getWarmGlass(innerComposer, 0).getTextPrimary();
                        NN fontWeight = NN.b.b();
                        YS0.Text__4IGK_g(titleLine, null, titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, innerComposer, 196608, 0, 65498);
                        innerComposer.e(1909698778);
                        // The badge and the button branch below both read current, so the current
                        // plan shows the badge and the inert button together.
                        if (current) {
                            HudPanels.HudBadge_eaDK9VM(YM0.stringResource(StringRes.currentPlanBadge, innerComposer, 0), null, 0L, 0L, innerComposer, 0, 14);
                        }
                        // These five calls close the badge group, the row's 2058660585 group, the
                        // row node (O()), and the row's -1323940314 and 693286680 groups.
                        innerComposer.M();
                        innerComposer.M();
                        innerComposer.O();
                        innerComposer.M();
                        innerComposer.M();
                        // Subtitle and detail use different typography, and detail takes
                        // getTextSecondary() instead of getTextPrimary().
                        String subtitle = YM0.stringResource(plan.getSubtitleRes(), innerComposer, 0);
                        wT0 subtitleStyle = theme.getTypography(innerComposer, themeFlags).o();
                        long subtitleColor = AppTheme.getWarmGlass(innerComposer, 0).getTextPrimary();
                        YS0.Text__4IGK_g(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, innerComposer, 0, 0, 65530);
                        String detail = YM0.stringResource(plan.getDetailRes(), innerComposer, 0);
                        wT0 detailStyle = theme.getTypography(innerComposer, themeFlags).b();
                        long detailColor = AppTheme.getWarmGlass(innerComposer, 0).getTextSecondary();
                        YS0.Text__4IGK_g(detail, null, detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, innerComposer, 0, 0, 65530);
                        // An 8-unit spacer separates the detail text from the button.
                        DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(8)), innerComposer, 6);
                        if (current) {
                            // Each branch opens its own group key, 805805339 or 806084060, which
                            // is closed by the M() right after the button.
                            innerComposer.e(805805339);
                            // The current plan's button runs NoOpAction, so pressing it does
                            // nothing.
                            BillingComponents.HudGhostButton(YM0.stringResource(StringRes.currentPlanButton, innerComposer, 0), NoOpAction.INSTANCE, androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0f, 1, null), false, innerComposer, 3504, 0);
                            innerComposer.M();
                        } else {
                            innerComposer.e(806084060);
                            // Other plans get choosePlanButton formatted with the plan's title.
                            // Their action is select, the remembered PurchaseAction from
                            // MembershipScreen.
                            BillingComponents.HudPrimaryButton(YM0.stringResource(StringRes.choosePlanButton, new Object[]{YM0.stringResource(plan.getTitleRes(), innerComposer, 0)}, innerComposer, 64), select, androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0f, 1, null), false, innerComposer, 384, 8);
                            innerComposer.M();
                        }
                        // These four calls close the column's 2058660585 group, its node, and its
                        // -1323940314 and -483455358 groups.
                        innerComposer.M();
                        innerComposer.O();
                        innerComposer.M();
                        innerComposer.M();
                        if (wv.G()) {
                            wv.R();
                        }
                    }
                }
            }
            // (dirty & 112) forwards isCurrent's flag slot, combined with 3078, as the card's
            // flags. The body lambda is keyed 397325494, matching its trace call.
            BillingComponents.HudBillingCard(androidx.compose.foundation.layout.g.h(androidx.compose.ui.d.a_4, 0.0f, 1, null), isCurrent, null, St.b(composer, 397325494, true, new MoodChipContent()), composer, (dirty & 112) | 3078, 4);
            if (wv.G()) {
                wv.R();
            }
        } else {
            composer.A();
        }
        // When composer.x() returns a scope, it gets a lambda that reruns PlanCard with the same
        // four arguments and changed | 1 through Ex0.a.
        kE0 scope = composer.x();
        if (scope != null) {
            final class MoodChipRecomposer extends V30 implements tP {
                public MoodChipRecomposer() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((pv) obj, ((Number) obj2).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int i3) {
                    MembershipScreens.PlanCard(planType, isCurrent, priceLabel, onSelect, innerComposer, Ex0.a(changed | 1));
                }
            }
            scope.a(new MoodChipRecomposer());
        }
    }
}
