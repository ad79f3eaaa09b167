/*
 * Emits a button as a box holding a padded row of caller content, written in the expanded form of
 * a composable function. First it folds changed and defaults into dirty bits and may skip the
 * body. Otherwise it resolves defaults and builds a modifier chain: padded, clipped to MU.c()'s
 * shape, given a background chosen by enabled, then passed with enabled and an onClick wrapper to
 * foundation.d.e. Next it emits the box node and provides a content color around the row. Last it
 * registers a LinearButtonUpdate, which reruns LinearButton.
 */
package unnamed;

public abstract class LinearButtonKt {
    public static final void LinearButton(final dP onClick, androidx.compose.ui.d modifier, boolean enabled, vP content, pv composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.ui.d background;
        pv current;
        final androidx.compose.ui.d usedModifier;
        final boolean usedEnabled;
        xZ.h(onClick, "onClick");
        xZ.h(content, "content");
        pv restarted = composer.q(945840337);
        // changed holds a three-bit slot per parameter above bit 0, with masks 14 for onClick, 112
        // for modifier, 896 for enabled and 7168 for content. A parameter flagged in defaults gets
        // 6 shifted into its slot. A slot the caller left at 0 gets 4 when k, Q or c returns true
        // and 2 otherwise. A nonzero slot is kept.
        int onClickDefault = defaults & 1;
        if (onClickDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restarted.k(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restarted.Q(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restarted.c(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restarted.k(content) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 and the lowest and highest bit of each slot, and 1170 sets only each
        // lowest bit. The skip path is therefore taken only when bit 0 is clear, every slot holds
        // its 2 or 6 pattern (16 or 48 for modifier), and t() returns true. Example: an onClick
        // slot of 4 fails the test, so the body runs.
        if ((dirty & 5851) == 1170 && restarted.t()) {
            restarted.A();
            current = restarted;
            usedModifier = modifier;
            usedEnabled = enabled;
        } else {
            // Defaulted modifier and enabled resolve to d.a_4 and true. LinearButtonUpdate later
            // passes these resolved values, not the raw arguments.
            androidx.compose.ui.d resolvedModifier = modifierDefault != 0 ? androidx.compose.ui.d.a_4 : modifier;
            boolean resolvedEnabled = enabledDefault != 0 ? true : enabled;
            if (wv.G()) {
                wv.S(945840337, dirty, -1, "chat.anai.app.ui.components.linear.LinearButton (LinearButton.kt:32)");
            }
            XB0 shape = MU.c();
            androidx.compose.ui.d padded = androidx.compose.foundation.layout.g.k(resolvedModifier, SpacingTokens.INSTANCE.getHuge(), 0.0f, 2, null);
            androidx.compose.ui.d clipped = qr.a(padded, shape);
            // enabled chooses the background. When true it is the accent brush through c.b. When
            // false it is the k() color of getWarmGlass through c.d.
            if (resolvedEnabled) {
                restarted.e(383550475);
                background = androidx.compose.foundation.c.b(androidx.compose.ui.d.a_4, AppTheme.accentBrush(restarted, 0), null, 0.0f, 6, null);
                restarted.M();
            } else {
                restarted.e(383552268);
                background = androidx.compose.foundation.c.d(androidx.compose.ui.d.a_4, AppTheme.getWarmGlass(restarted, 0).k(), null, 2, null);
                restarted.M();
            }
            androidx.compose.ui.d withBackground = clipped.then(background);
            restarted.e(383554911);
            // A new LinearButtonOnClick is built and stored with H only when the onClick slot is 4
            // or f() equals pv.a_4.a(). Otherwise the stored wrapper is reused, for example when
            // the slot is 2 or 6.
            boolean onClickChanged = (dirty & 14) == 4;
            Object cached = restarted.f();
            if (onClickChanged || cached == pv.a_4.a()) {
                final class LinearButtonOnClick extends V30 implements dP {
                    public LinearButtonOnClick() {
                        super(0);
                    }

                    public final void invokeOnClick() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeOnClick();
                        return YY0.a;
                    }
                }
                cached = new LinearButtonOnClick();
                restarted.H(cached);
            }
            restarted.M();
            dP onClickLambda = (dP) cached;
            boolean buttonEnabled = resolvedEnabled;
            androidx.compose.ui.d clickable = androidx.compose.foundation.d.e(withBackground, resolvedEnabled, null, null, onClickLambda, 6, null);
            T3 alignment = T3.a_4.e();
            // The openings e(733328855), e(-1323940314), s() and e(2058660585) are closed in
            // reverse by M(), O(), M(), M() after the content. Any group added here needs its own
            // matching close.
            restarted.e(733328855);
            Kd0 boxPolicy = Uh.rememberBoxMeasurePolicy(alignment, false, restarted, 6);
            restarted.e(-1323940314);
            int currentCompositeKeyHash = hv.getCurrentCompositeKeyHash(restarted, 0);
            Ov localMap = restarted.E();
            nv.a nodeFactory = nv.b0;
            dP nodeConstructor = nodeFactory.a();
            final vP skippableUpdate = s40.b(clickable);
            // When u() returns null, hv.a() runs before the node starts. n() then chooses between
            // creating the node with l(nodeConstructor) and calling G().
            if (restarted.u() == null) {
                hv.a();
            }
            restarted.s();
            if (restarted.n()) {
                restarted.l(nodeConstructor);
            } else {
                restarted.G();
            }
            pv updater = BZ0.b(restarted);
            BZ0.f(updater, boxPolicy, nodeFactory.c());
            BZ0.f(updater, localMap, nodeFactory.e());
            tP setCompositeKeyHash = nodeFactory.b();
            // The composite key hash is written only when n() is true or the stored f() value
            // differs, so an unchanged hash triggers no update call.
            if (updater.n() || !xZ.c(updater.f(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.H(Integer.valueOf(currentCompositeKeyHash));
                updater.R(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            skippableUpdate.invoke(PI0.a(PI0.b(restarted)), restarted, 0);
            restarted.e(2058660585);
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            final vv0 localContentColor = Vw.a();
            restarted.e(-1902670336);
            // Content color follows the same enabled split as the background: js.b.f() when
            // enabled, and the j() color of getWarmGlass otherwise. It is then provided through
            // localContentColor.c.
            long contentColor = buttonEnabled ? js.b.f() : AppTheme.getWarmGlass(restarted, 0).j();
            restarted.M();
            final class LinearButtonContent extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv rowComposer, int rowChanged) {
                    // 11 covers bits 0, 1 and 3 of rowChanged. The row is rebuilt unless, among
                    // these, only bit 1 is set and t() is true. In that case A() runs instead.
                    if ((rowChanged & 11) != 2 || !rowComposer.t()) {
                        if (wv.G()) {
                            wv.S(153656523, rowChanged, -1, "chat.anai.app.ui.components.linear.LinearButton.<anonymous>.<anonymous> (LinearButton.kt:48)");
                        }
                        androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
                        SpacingTokens spacingTokens = SpacingTokens.INSTANCE;
                        // The row is padded with SpacingTokens base and small and placed with
                        // fd.a.b() and T3.a_4.i(). Its node follows the same start, update and
                        // close sequence as the outer box.
                        androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.f.j(modifierCompanion, spacingTokens.getBase(), spacingTokens.getSmall());
                        T3.c verticalAlignment = T3.a_4.i();
                        fd.e arrangement = fd.a.b();
                        final vP rowContent = content;
                        rowComposer.e(693286680);
                        Kd0 rowPolicy = oC0.rowMeasurePolicy(arrangement, verticalAlignment, rowComposer, 54);
                        rowComposer.e(-1323940314);
                        int rowCompositeKeyHash = hv.getCurrentCompositeKeyHash(rowComposer, 0);
                        Ov rowLocalMap = rowComposer.E();
                        nv.a rowNodeFactory = nv.b0;
                        dP rowNodeConstructor = rowNodeFactory.a();
                        final vP rowSkippableUpdate = s40.b(rowModifier);
                        if (rowComposer.u() == null) {
                            hv.a();
                        }
                        rowComposer.s();
                        if (rowComposer.n()) {
                            rowComposer.l(rowNodeConstructor);
                        } else {
                            rowComposer.G();
                        }
                        pv rowUpdater = BZ0.b(rowComposer);
                        BZ0.f(rowUpdater, rowPolicy, rowNodeFactory.c());
                        BZ0.f(rowUpdater, rowLocalMap, rowNodeFactory.e());
                        tP rowSetCompositeKeyHash = rowNodeFactory.b();
                        if (rowUpdater.n() || !xZ.c(rowUpdater.f(), Integer.valueOf(rowCompositeKeyHash))) {
                            rowUpdater.H(Integer.valueOf(rowCompositeKeyHash));
                            rowUpdater.R(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
                        }
                        rowSkippableUpdate.invoke(PI0.a(PI0.b(rowComposer)), rowComposer, 0);
                        rowComposer.e(2058660585);
                        // The caller's content runs inside the row with qC0.a as its first
                        // argument and 6 as its changed value.
                        rowContent.invoke(qC0.a, rowComposer, 6);
                        rowComposer.M();
                        rowComposer.O();
                        rowComposer.M();
                        rowComposer.M();
                        if (wv.G()) {
                            wv.R();
                            return;
                        }
                        return;
                    }
                    rowComposer.A();
                }

                public LinearButtonContent() {
                    super(2);
                }
            }
            Nv.CompositionLocalProvider(localContentColor.c(js.g(contentColor)), St.b(restarted, 153656523, true, new LinearButtonContent()), restarted, yv0.d | 48);
            restarted.M();
            restarted.O();
            restarted.M();
            restarted.M();
            usedEnabled = buttonEnabled;
            usedModifier = resolvedModifier;
            current = restarted;
            if (wv.G()) {
                wv.R();
                current = restarted;
            }
        }
        // When x() returns null, no update is registered. Otherwise the update passes changed with
        // bit 0 set through Ex0.a, together with the same defaults.
        kE0 recomposeScope = current.x();
        if (recomposeScope != null) {
            final class LinearButtonUpdate extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv updateComposer, int updateChanged) {
                    LinearButtonKt.LinearButton(onClick, usedModifier, usedEnabled, content, updateComposer, Ex0.a(changed | 1), defaults);
                }

                public LinearButtonUpdate() {
                    super(2);
                }
            }
            recomposeScope.a(new LinearButtonUpdate());
        }
    }
}
