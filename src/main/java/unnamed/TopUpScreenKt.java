/*
 * Draws the credit top-up screen. TopUpScreen resolves omitted arguments, keeps a dialog-open flag
 * across passes, and hands a top bar and a scrollable column to LinearScaffold_EVJuX4I. The column
 * lists every option from TopUpOption.Companion.getAll(), pricing each from the prices map by
 * product id or a credits fallback, and draws it through TopUpCard with stored buy and open-dialog
 * handlers. A locked card routes taps to the handler that sets the flag; while it is true an alert
 * is added whose confirm runs onUnlock and whose dismiss clears the flag. Both composables
 * register a restart lambda that calls them again with the same arguments.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class TopUpScreenKt {

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of defaults mark the six parameters, in order, as omitted;
     * changed holds a three-bit slot per parameter starting at bit 1, and dirty merges it with
     * what this call measures itself.
     */
    public static final void TopUpScreen(final fP onPurchase, final dP onBack, androidx.compose.ui.d modifier, Map<String, String> prices, boolean locked, dP onUnlock, pv composer, final int changed, final int defaults) {
        int dirty = changed;
        xZ.h(onPurchase, "onPurchase");
        xZ.h(onBack, "onBack");
        pv restartComposer = composer.q(764235201);
        // onPurchase's slot is bits 1 to 3 (mask 14): an omitted value sets 6; otherwise, if the
        // caller left the slot at 0, it becomes 4 when k returns true and 2 when it returns false.
        // Later parameters repeat this three bits higher, e.g. 48/32/16 for onBack and 384/256/128
        // for modifier.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.k(onPurchase) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.k(onBack) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.d currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 896) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.Q(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // prices is never compared: an omitted map sets 1024 (its low value), while a passed map
        // leaves its slot as the caller set it in changed.
        int pricesDefault = defaults & 8;
        if (pricesDefault != 0) {
            dirty |= 1024;
        }
        int lockedDefault = defaults & 16;
        if (lockedDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= restartComposer.c(locked) ? 16384 : 8192;
        }
        int onUnlockDefault = defaults & 32;
        dP currentOnUnlock;
        if (onUnlockDefault != 0) {
            dirty |= 196608;
            currentOnUnlock = onUnlock;
        } else if ((changed & 458752) == 0) {
            currentOnUnlock = onUnlock;
            dirty |= restartComposer.k(onUnlock) ? 131072 : 65536;
        } else {
            currentOnUnlock = onUnlock;
        }
        Map<String, String> currentPrices;
        // Skipping needs prices omitted and dirty masked with 374491 to equal 74898, the low bit
        // of each slot with bit 0 clear. Example: all slots at their low values give
        // 2+16+128+1024+8192+65536 = 74898; omitted slots (6, 48, …) mask to the same bits. Any
        // slot at its middle value or 0 runs the else branch, and so does any explicitly passed
        // map.
        if (pricesDefault == 8 && (374491 & dirty) == 74898 && restartComposer.t()) {
            restartComposer.A();
            // Defaults are not applied on this path, so the restart lambda below captures the
            // arguments as received.
            currentPrices = prices;
        } else {
            // Defaults are resolved only here: modifier to d.a_4, prices to Tc0.j(), locked to
            // false and onUnlock to NoOpAction.INSTANCE.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.d.a_4;
            }
            if (pricesDefault != 0) {
                currentPrices = Tc0.j();
            } else {
                currentPrices = prices;
            }
            if (lockedDefault != 0) {
                locked = false;
            }
            if (onUnlockDefault != 0) {
                currentOnUnlock = NoOpAction.INSTANCE;
            }
            if (wv.G()) {
                wv.S(764235201, dirty, -1, "chat.anai.app.ui.billing.TopUpScreen (TopUpScreen.kt:48)");
            }
            // Remembered flag for the dialog shown when a locked pack is tapped.
            restartComposer.e(-1527861087);
            Object remembered = restartComposer.f();
            pv.a composerCompanion = pv.a_4;
            // When f() returns the a() marker, a new holder starting at Boolean.FALSE is built and
            // handed to H; otherwise the object f() returned is reused, so the flag outlives a
            // single pass.
            if (remembered == composerCompanion.a()) {
                remembered = RJ0.h(Boolean.FALSE, null, 2, null);
                restartComposer.H(remembered);
            }
            // The open handlers in the card loop and the dismiss handler below capture this same
            // holder, which isDialogOpen reads after the scaffold.
            final Vh0 dialogOpen = (Vh0) remembered;
            restartComposer.M();
            long background = js.b.d();
            // Top bar lambda, wrapped by St.b under key 967906200; it draws LinearTopBar_cd68TDI
            // with the top_up_title string and onBack as its fourth argument.
            final class TopBarContent extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    // Masked with 11, innerChanged equals 2 only when its one slot is at the low
                    // value and bit 0 is clear; then, if t() allows, A() replaces the body.
                    if ((innerChanged & 11) == 2 && innerComposer.t()) {
                        innerComposer.A();
                        return;
                    }
                    if (wv.G()) {
                        wv.S(967906200, innerChanged, -1, "chat.anai.app.ui.billing.TopUpScreen.<anonymous> (TopUpScreen.kt:54)");
                    }
                    LinearTopBarKt.LinearTopBar_cd68TDI(YM0.stringResource(StringRes.top_up_title, innerComposer, 0), null, null, onBack, null, 0L, false, innerComposer, 0, 118);
                    if (wv.G()) {
                        wv.R();
                    }
                }

                public TopBarContent() {
                    super(2);
                }
            }
            Qt topBar = St.b(restartComposer, 967906200, true, new TopBarContent());
            // Resolved values are copied into finals for capture; contentLocked is false when
            // locked was omitted.
            final androidx.compose.ui.d contentModifier = currentModifier;
            final Map<String, String> contentPrices = currentPrices;
            final boolean contentLocked = locked;
            // Scaffold body lambda: takes the padding value and builds a scrollable column holding
            // a heading, a subtitle and one TopUpCard per option.
            final class ScreenContent extends V30 implements vP {
                @Override
                public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                    invoke((en0) paddingArg, (pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(en0 padding, pv innerComposer, int innerChanged) {
                    xZ.h(padding, "padding");
                    // With bits 1 to 3 at 0, Q on padding decides 4 (true) or 2; the body is
                    // skipped only when innerChanged masked with 91 equals 18, so padding at 4
                    // always redraws.
                    if ((innerChanged & 14) == 0) {
                        innerChanged |= innerComposer.Q(padding) ? 4 : 2;
                    }
                    if ((innerChanged & 91) == 18 && innerComposer.t()) {
                        innerComposer.A();
                        return;
                    }
                    if (wv.G()) {
                        wv.S(371125615, innerChanged, -1, "chat.anai.app.ui.billing.TopUpScreen.<anonymous> (TopUpScreen.kt:60)");
                    }
                    // The scaffold padding is added to contentModifier through f.h, then a 16-unit
                    // f.i and rE0.e with a remembered scroll state; the same 16 units space the
                    // column's children through fd.a.n.
                    androidx.compose.ui.d padded = androidx.compose.foundation.layout.f.h(U31.e(androidx.compose.foundation.layout.g.f(contentModifier, 0.0F, 1, null)), padding);
                    float spacing = 16;
                    androidx.compose.ui.d scrollable = rE0.e(androidx.compose.foundation.layout.f.i(padded, eF.h(spacing)), rE0.rememberScrollState(0, innerComposer, 0, 1), false, null, false, 14, null);
                    fd.e columnArrangement = fd.a.n(eF.h(spacing));
                    innerComposer.e(-483455358);
                    // The column node is emitted step by step: hv.a() runs when u() is null, s()
                    // opens the node, l(columnFactory) runs only when n() is true and G()
                    // otherwise. Policy and locals are written every pass, the key hash only when
                    // n() is true or the stored hash differs.
                    Kd0 columnPolicy = Ks.columnMeasurePolicy(columnArrangement, T3.a_4.k(), innerComposer, 6);
                    innerComposer.e(-1323940314);
                    int currentCompositeKeyHash = hv.getCurrentCompositeKeyHash(innerComposer, 0);
                    Ov columnLocals = innerComposer.E();
                    nv.a nodeFactory = nv.b0;
                    dP columnFactory = nodeFactory.a();
                    vP columnMaterializer = s40.b(scrollable);
                    if (innerComposer.u() == null) {
                        hv.a();
                    }
                    innerComposer.s();
                    if (innerComposer.n()) {
                        innerComposer.l(columnFactory);
                    } else {
                        innerComposer.G();
                    }
                    pv columnUpdater = BZ0.b(innerComposer);
                    BZ0.f(columnUpdater, columnPolicy, nodeFactory.c());
                    BZ0.f(columnUpdater, columnLocals, nodeFactory.e());
                    tP columnSetHash = nodeFactory.b();
                    if (columnUpdater.n() || !xZ.c(columnUpdater.f(), currentCompositeKeyHash)) {
                        columnUpdater.H(currentCompositeKeyHash);
                        columnUpdater.R(currentCompositeKeyHash, columnSetHash);
                    }
                    columnMaterializer.invoke(PI0.a(PI0.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    Ms columnScope = Ms.a;
                    String heading = YM0.stringResource(StringRes.top_up_heading, innerComposer, 0);
                    jd0 theme = jd0.a;
                    int themeKey = jd0.b;
                    wT0 headingStyle = theme.getTypography(innerComposer, themeKey).i();
                    NN bold = NN.b.b();
                    YS0.Text__4IGK_g(heading, null, WarmGlassTheme.getWarmGlass(innerComposer, 0).getPrimaryText(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, innerComposer, 196608, 0, 65498);
                    String subtitle = YM0.stringResource(StringRes.top_up_subtitle, innerComposer, 0);
                    wT0 subtitleStyle = theme.getTypography(innerComposer, themeKey).b();
                    YS0.Text__4IGK_g(subtitle, null, WarmGlassTheme.getWarmGlass(innerComposer, 0).getSecondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, innerComposer, 0, 0, 65530);
                    innerComposer.e(1868035802);
                    // Cards come from TopUpOption.Companion.getAll(), not from prices, so a
                    // product id missing from the map still gets a card whose price falls back to
                    // top_up_credits formatted with getCredits().
                    for (TopUpOption option : (List<TopUpOption>) TopUpOption.Companion.getAll()) {
                        String price = contentPrices.get(option.getProductId());
                        // Group 1868039406 is opened and closed whether or not price is null, so
                        // the conditional stringResource call always sits in the same group.
                        innerComposer.e(1868039406);
                        if (price == null) {
                            price = YM0.stringResource(StringRes.top_up_credits, new Object[]{Integer.valueOf(option.getCredits())}, innerComposer, 64);
                        }
                        innerComposer.M();
                        innerComposer.e(-1192114352);
                        // | rather than || runs both Q calls on every pass; buyAction is rebuilt
                        // when either returns true or f() returns the a() marker, so the stored
                        // PurchaseOptionAction uses the current onPurchase and option.
                        boolean actionChanged = innerComposer.Q(onPurchase) | innerComposer.Q(option);
                        Object buyAction = innerComposer.f();
                        if (actionChanged || buyAction == pv.a_4.a()) {
                            buyAction = new PurchaseOptionAction(onPurchase, option);
                            innerComposer.H(buyAction);
                        }
                        dP onBuy = (dP) buyAction;
                        innerComposer.M();
                        innerComposer.e(-1192112361);
                        // No keys are compared: the open handler is built only when f() returns
                        // the marker, since dialogOpen is the same holder on every pass.
                        Object openAction = innerComposer.f();
                        if (openAction == pv.a_4.a()) {
                            openAction = new OpenDialogAction(dialogOpen);
                            innerComposer.H(openAction);
                        }
                        dP onOpen = (dP) openAction;
                        innerComposer.M();
                        // 24576 puts 6 in TopUpCard's slot at bits 13 to 15, so TopUpCard never
                        // calls k on onLockedClick; the other four slots stay 0 and are compared
                        // inside.
                        TopUpCard(option, price, contentLocked, onBuy, onOpen, innerComposer, 24576);
                    }
                    // Closes in reverse of opening: the loop group 1868035802, e(2058660585), the
                    // node opened by s() via O, then e(-1323940314) and e(-483455358).
                    innerComposer.M();
                    innerComposer.M();
                    innerComposer.O();
                    innerComposer.M();
                    innerComposer.M();
                    if (wv.G()) {
                        wv.R();
                    }
                }

                public ScreenContent() {
                    super(3);
                }
            }
            Qt content = St.b(restartComposer, 371125615, true, new ScreenContent());
            LinearScaffoldKt.LinearScaffold_EVJuX4I(null, topBar, null, null, null, background, 0L, content, restartComposer, 12779568, 93);
            // The alert is composed only while the flag is true; when false, none of the stored
            // dismiss or confirm objects are read.
            if (isDialogOpen(dialogOpen)) {
                restartComposer.e(-1527806053);
                Object dismissAction = restartComposer.f();
                // Built only when f() returns the marker; it writes false into dialogOpen, so the
                // alert block is left out the next time this body runs.
                if (dismissAction == composerCompanion.a()) {
                    final class DismissDialog extends V30 implements dP {
                        public DismissDialog() {
                            super(0);
                        }

                        public final void run() {
                            updateDialogOpen(dialogOpen, false);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return YY0.a;
                        }
                    }
                    dismissAction = new DismissDialog();
                    restartComposer.H(dismissAction);
                }
                dP onDismiss = (dP) dismissAction;
                restartComposer.M();
                String title = YM0.stringResource(StringRes.locked_dialog_title, restartComposer, 0);
                String message = YM0.stringResource(StringRes.locked_dialog_message, restartComposer, 0);
                HudDialogButton cancelButton = HudDialogKt.cancelButtonWithDefaults(YM0.stringResource(StringRes.cancel, restartComposer, 0), false, EmptyClickAction.INSTANCE, 2, null);
                String confirmLabel = YM0.stringResource(StringRes.locked_dialog_confirm, restartComposer, 0);
                restartComposer.e(-1527794375);
                // True only when onUnlock's bits 16 to 18 equal 131072, set when k returned true;
                // 65536 or an omitted 196608 keep the stored ConfirmDialog.
                boolean unlockChanged = (dirty & 458752) == 131072;
                Object confirmAction = restartComposer.f();
                if (unlockChanged || confirmAction == composerCompanion.a()) {
                    // Captured at creation, so a stored ConfirmDialog keeps calling the handler it
                    // was built with until it is rebuilt.
                    final dP unlockAction = currentOnUnlock;
                    final class ConfirmDialog extends V30 implements dP {
                        public ConfirmDialog() {
                            super(0);
                        }

                        public final void run() {
                            unlockAction.invoke();
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return YY0.a;
                        }
                    }
                    confirmAction = new ConfirmDialog();
                    restartComposer.H(confirmAction);
                }
                restartComposer.M();
                HudDialogKt.HudAlertDialog(onDismiss, title, null, message, null, as.r(cancelButton, HudDialogKt.primaryButtonWithDefaults(confirmLabel, false, false, (dP) confirmAction, 6, null)), null, restartComposer, 6, 84);
            }
            if (wv.G()) {
                wv.R();
            }
        }
        // Reached on both paths: if x() returns a scope, ScreenRestart is registered to call
        // TopUpScreen again with the captured values, Ex0.a(changed | 1) and the same defaults, so
        // omitted parameters are resolved again there.
        kE0 scope = restartComposer.x();
        if (scope != null) {
            final androidx.compose.ui.d restartModifier = currentModifier;
            final Map<String, String> restartPrices = currentPrices;
            final boolean restartLocked = locked;
            final dP restartOnUnlock = currentOnUnlock;
            final class ScreenRestart extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    TopUpScreenKt.TopUpScreen(onPurchase, onBack, restartModifier, restartPrices, restartLocked, restartOnUnlock, innerComposer, Ex0.a(changed | 1), defaults);
                }

                public ScreenRestart() {
                    super(2);
                }
            }
            scope.a(new ScreenRestart());
        }
    }

    /**
     * The holder is created with Boolean.FALSE and, in this code, written only through
     * setDialogOpen, so the Boolean cast holds.
     */
    public static final boolean isDialogOpen(Vh0 dialogOpen) {
        return ((Boolean) dialogOpen.getValue()).booleanValue();
    }

    /**
     * Boxes open and stores it in the holder; updateDialogOpen forwards here.
     */
    public static final void setDialogOpen(Vh0 dialogOpen, boolean open) {
        dialogOpen.setValue(Boolean.valueOf(open));
    }

    /**
     * Draws one card. Its five parameters hold slots 14, 112, 896, 7168 and 57344; each slot left
     * at 0 is filled by Q for option and price, c for locked, and k for both handlers, giving the
     * middle value on true and the low value otherwise, e.g. 32 or 16 for price.
     */
    private static final void TopUpCard(final TopUpOption option, final String price, final boolean locked, final dP onBuy, final dP onLockedClick, pv composer, final int changed) {
        int dirty = changed;
        pv restartComposer = composer.q(357333423);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(option) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.Q(price) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.c(locked) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.k(onBuy) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= restartComposer.k(onLockedClick) ? 16384 : 8192;
        }
        // Skipping needs dirty masked with 46811 to equal 9362 (2+16+128+1024+8192). Example: if c
        // returns true for locked, its slot is 256, the masked value lacks 128, and the card
        // redraws.
        if ((46811 & dirty) == 9362 && restartComposer.t()) {
            restartComposer.A();
        } else {
            if (wv.G()) {
                wv.S(357333423, dirty, -1, "chat.anai.app.ui.billing.TopUpCard (TopUpScreen.kt:113)");
            }
            // A local value; TopUpCard takes no modifier from its caller.
            androidx.compose.ui.d modifier = androidx.compose.ui.d.a_4;
            // Card body lambda: a column spaced by eF.h(8) holding a header row (title, then a
            // nested row with an optional lock icon and the price), the description, a spacer and
            // one action button.
            final class CardContent extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    // Same 11/2 skip test as the top bar lambda.
                    if ((innerChanged & 11) == 2 && innerComposer.t()) {
                        innerComposer.A();
                        return;
                    }
                    if (wv.G()) {
                        wv.S(-631851925, innerChanged, -1, "chat.anai.app.ui.billing.TopUpCard.<anonymous> (TopUpScreen.kt:120)");
                    }
                    fd arrangement = fd.a;
                    float spacing = 8;
                    fd.e columnArrangement = arrangement.n(eF.h(spacing));
                    innerComposer.e(-483455358);
                    androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
                    T3.a alignment = T3.a_4;
                    Kd0 columnPolicy = Ks.columnMeasurePolicy(columnArrangement, alignment.k(), innerComposer, 6);
                    innerComposer.e(-1323940314);
                    int currentCompositeKeyHash = hv.getCurrentCompositeKeyHash(innerComposer, 0);
                    Ov columnLocals = innerComposer.E();
                    nv.a nodeFactory = nv.b0;
                    dP columnFactory = nodeFactory.a();
                    vP columnMaterializer = s40.b(modifierCompanion);
                    if (innerComposer.u() == null) {
                        hv.a();
                    }
                    innerComposer.s();
                    if (innerComposer.n()) {
                        innerComposer.l(columnFactory);
                    } else {
                        innerComposer.G();
                    }
                    pv columnUpdater = BZ0.b(innerComposer);
                    BZ0.f(columnUpdater, columnPolicy, nodeFactory.c());
                    BZ0.f(columnUpdater, columnLocals, nodeFactory.e());
                    tP columnSetHash = nodeFactory.b();
                    if (columnUpdater.n() || !xZ.c(columnUpdater.f(), currentCompositeKeyHash)) {
                        columnUpdater.H(currentCompositeKeyHash);
                        columnUpdater.R(currentCompositeKeyHash, columnSetHash);
                    }
                    columnMaterializer.invoke(PI0.a(PI0.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    Ms columnScope = Ms.a;
                    androidx.compose.ui.d headerModifier = androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null);
                    fd.e headerArrangement = arrangement.d();
                    T3.c headerAlignment = alignment.i();
                    innerComposer.e(693286680);
                    Kd0 headerPolicy = oC0.rowMeasurePolicy(headerArrangement, headerAlignment, innerComposer, 54);
                    innerComposer.e(-1323940314);
                    int headerHash = hv.getCurrentCompositeKeyHash(innerComposer, 0);
                    Ov headerLocals = innerComposer.E();
                    dP headerFactory = nodeFactory.a();
                    vP headerMaterializer = s40.b(headerModifier);
                    if (innerComposer.u() == null) {
                        hv.a();
                    }
                    innerComposer.s();
                    if (innerComposer.n()) {
                        innerComposer.l(headerFactory);
                    } else {
                        innerComposer.G();
                    }
                    pv headerUpdater = BZ0.b(innerComposer);
                    BZ0.f(headerUpdater, headerPolicy, nodeFactory.c());
                    BZ0.f(headerUpdater, headerLocals, nodeFactory.e());
                    tP headerSetHash = nodeFactory.b();
                    if (headerUpdater.n() || !xZ.c(headerUpdater.f(), headerHash)) {
                        headerUpdater.H(headerHash);
                        headerUpdater.R(headerHash, headerSetHash);
                    }
                    headerMaterializer.invoke(PI0.a(PI0.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    qC0 rowScope = qC0.a;
                    String title = YM0.stringResource(option.getTitleRes(), innerComposer, 0);
                    jd0 theme = jd0.a;
                    int themeKey = jd0.b;
                    wT0 titleStyle = theme.getTypography(innerComposer, themeKey).m();
                    NN.a fontWeights = NN.b;
                    NN bold = fontWeights.b();
                    YS0.Text__4IGK_g(title, null, WarmGlassTheme.getWarmGlass(innerComposer, 0).getPrimaryText(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, innerComposer, 196608, 0, 65498);
                    T3.c priceAlignment = alignment.i();
                    innerComposer.e(693286680);
                    // The price row opens its own node while the header row is open, so lock icon
                    // and price form one child of the header, placed by arrangement.f().
                    Kd0 pricePolicy = oC0.rowMeasurePolicy(arrangement.f(), priceAlignment, innerComposer, 48);
                    innerComposer.e(-1323940314);
                    int priceHash = hv.getCurrentCompositeKeyHash(innerComposer, 0);
                    Ov priceLocals = innerComposer.E();
                    dP priceFactory = nodeFactory.a();
                    vP priceMaterializer = s40.b(modifierCompanion);
                    if (innerComposer.u() == null) {
                        hv.a();
                    }
                    innerComposer.s();
                    if (innerComposer.n()) {
                        innerComposer.l(priceFactory);
                    } else {
                        innerComposer.G();
                    }
                    pv priceUpdater = BZ0.b(innerComposer);
                    BZ0.f(priceUpdater, pricePolicy, nodeFactory.c());
                    BZ0.f(priceUpdater, priceLocals, nodeFactory.e());
                    tP priceSetHash = nodeFactory.b();
                    if (priceUpdater.n() || !xZ.c(priceUpdater.f(), priceHash)) {
                        priceUpdater.H(priceHash);
                        priceUpdater.R(priceHash, priceSetHash);
                    }
                    priceMaterializer.invoke(PI0.a(PI0.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    // Group -1943963074 wraps the locked check whether or not it emits; when
                    // locked, an 18-unit icon labelled top_up_locked and a 6-unit spacer precede
                    // the price.
                    innerComposer.e(-1943963074);
                    if (locked) {
                        pW lockIcon = La0.a(dV.a_4.a());
                        String lockedText = YM0.stringResource(StringRes.top_up_locked, innerComposer, 0);
                        long iconTint = WarmGlassTheme.getWarmGlass(innerComposer, 0).getSecondaryText();
                        ZU.Icon_ww6aTOc(lockIcon, lockedText, androidx.compose.foundation.layout.g.r(modifierCompanion, eF.h(18)), iconTint, innerComposer, 384, 0);
                        DK0.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, eF.h(6)), innerComposer, 6);
                    }
                    innerComposer.M();
                    wT0 priceStyle = theme.getTypography(innerComposer, themeKey).m();
                    YS0.Text__4IGK_g(price, null, WarmGlassTheme.getWarmGlass(innerComposer, 0).getPrimaryText(), 0L, null, fontWeights.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, innerComposer, 196608, 0, 65498);
                    // Closes the price row and then the header row, each as M for e(2058660585), O
                    // for s(), M for e(-1323940314) and M for e(693286680).
                    innerComposer.M();
                    innerComposer.O();
                    innerComposer.M();
                    innerComposer.M();
                    innerComposer.M();
                    innerComposer.O();
                    innerComposer.M();
                    innerComposer.M();
                    String description = YM0.stringResource(option.getDescriptionRes(), innerComposer, 0);
                    wT0 descriptionStyle = theme.getTypography(innerComposer, themeKey).b();
                    YS0.Text__4IGK_g(description, null, WarmGlassTheme.getWarmGlass(innerComposer, 0).getSecondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, innerComposer, 0, 0, 65530);
                    // spacing, 8, is reused here through g.i for the gap above the button.
                    DK0.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, eF.h(spacing)), innerComposer, 6);
                    // Locked cards get a ghost button labelled top_up_locked calling
                    // onLockedClick; others get a primary button whose top_up_buy label is
                    // formatted with the option title and which calls onBuy. Each branch opens and
                    // closes its own group.
                    if (locked) {
                        innerComposer.e(-1651923341);
                        String lockedLabel = YM0.stringResource(StringRes.top_up_locked, innerComposer, 0);
                        BillingComponents.HudGhostButton(lockedLabel, onLockedClick, androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null), false, innerComposer, 384, 8);
                        innerComposer.M();
                    } else {
                        innerComposer.e(-1651680580);
                        String buyLabel = YM0.stringResource(StringRes.top_up_buy, new Object[]{YM0.stringResource(option.getTitleRes(), innerComposer, 0)}, innerComposer, 64);
                        BillingComponents.HudPrimaryButton(buyLabel, onBuy, androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null), false, innerComposer, 384, 8);
                        innerComposer.M();
                    }
                    // Closes the card column: M, O, M, M match e(2058660585), s(), e(-1323940314)
                    // and e(-483455358).
                    innerComposer.M();
                    innerComposer.O();
                    innerComposer.M();
                    innerComposer.M();
                    if (wv.G()) {
                        wv.R();
                    }
                }

                public CardContent() {
                    super(2);
                }
            }
            // Locked packs are dimmed and, when tapped, open the dialog instead of buying.
            BillingComponents.HudBillingCard(b4.a(androidx.compose.foundation.layout.g.h(modifier, 0.0F, 1, null), locked ? 0.5F : 1.0F).then(locked ? androidx.compose.foundation.d.e(modifier, false, null, null, onLockedClick, 7, null) : modifier), false, null, St.b(restartComposer, -631851925, true, new CardContent()), restartComposer, 3072, 6);
            if (wv.G()) {
                wv.R();
            }
        }
        // As in TopUpScreen, CardRestart re-calls TopUpCard with the captured arguments and
        // Ex0.a(changed | 1).
        kE0 scope = restartComposer.x();
        if (scope != null) {
            final class CardRestart extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    TopUpScreenKt.TopUpCard(option, price, locked, onBuy, onLockedClick, innerComposer, Ex0.a(changed | 1));
                }

                public CardRestart() {
                    super(2);
                }
            }
            scope.a(new CardRestart());
        }
    }

    /**
     * Public entry to the private TopUpCard; every argument, changed included, passes through as
     * given.
     */
    public static final void renderTopUpCard(TopUpOption option, String price, boolean locked, dP onBuy, dP onLockedClick, pv composer, int changed) {
        TopUpCard(option, price, locked, onBuy, onLockedClick, composer, changed);
    }

    /**
     * Public forwarder to setDialogOpen, used by OpenDialogAction and the dismiss handler.
     */
    public static final void updateDialogOpen(Vh0 dialogOpen, boolean open) {
        setDialogOpen(dialogOpen, open);
    }

}
