/*
 * Draws a top app bar from a title, an optional navigation icon, actions and a container color,
 * with an optional accent-brush line drawn behind it. First the changed and defaults bit fields
 * are folded into dirty, three bits per argument. Then either the whole body is skipped, or
 * defaults are filled in, the colors and two nested content functions are built, and all of it is
 * handed to e9.TopAppBar. Last, when group.x() returns a scope, a function that calls
 * LinearTopBar_cd68TDI again with the resolved arguments is registered on it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

public abstract class LinearTopBarKt {
    public static final void LinearTopBar_cd68TDI(String title, Modifier modifier, pW navigationIcon, dP onNavigationClick, vP actions, long containerColor, boolean showAccentBrush, pv composer, int changed, int defaults) {
        // Each argument has a three-bit slot in this field: title under mask 14, modifier 112,
        // navigationIcon 896, onNavigationClick 7168, actions 57344, containerColor 458752 and
        // showAccentBrush 3670016, each slot three bits above the last.
        int dirty = changed;
        dP click;
        vP actionContent;
        long color;
        boolean accent;
        xZ.h(title, "title");
        pv group = composer.q(-1390628509);
        // Work out which arguments changed since the last composition.
        if ((defaults & 1) != 0) {
            // A defaulted argument gets both low bits of its slot (6 for title, 48 for modifier,
            // and so on), which the skip test below accepts the same way as the lower outcome.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (group.Q(title) ? 4 : 2);
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.Q(modifier) ? 32 : 16;
        }
        // navigationIcon has no separate defaults branch: with defaults bit 4 set it gets 128, and
        // its slot is cleared again with -897, which is every bit except 896, once the default
        // icon is chosen.
        if ((changed & 896) == 0) {
            dirty |= ((defaults & 4) == 0 && group.Q(navigationIcon)) ? 256 : 128;
        }
        int clickDefault = defaults & 8;
        if (clickDefault != 0) {
            dirty |= 3072;
            click = onNavigationClick;
        } else if ((changed & 7168) == 0) {
            click = onNavigationClick;
            dirty |= group.k(click) ? 2048 : 1024;
        } else {
            click = onNavigationClick;
        }
        int actionsDefault = defaults & 16;
        if (actionsDefault != 0) {
            dirty |= 24576;
            actionContent = actions;
        } else if ((57344 & changed) == 0) {
            actionContent = actions;
            dirty |= group.k(actionContent) ? 16384 : 8192;
        } else {
            actionContent = actions;
        }
        int colorDefault = defaults & 32;
        if (colorDefault != 0) {
            dirty |= 196608;
            color = containerColor;
        } else if ((458752 & changed) == 0) {
            color = containerColor;
            dirty |= group.i(color) ? 131072 : 65536;
        } else {
            color = containerColor;
        }
        int accentDefault = defaults & 64;
        if (accentDefault != 0) {
            dirty |= 1572864;
            accent = showAccentBrush;
        } else if ((3670016 & changed) == 0) {
            accent = showAccentBrush;
            dirty |= group.c(accent) ? 1048576 : 524288;
        } else {
            accent = showAccentBrush;
        }
        // Skip test: the mask 2995931 keeps bit 0 and the outer two bits of each slot, and 599186
        // is the lowest bit of every slot. So the body is skipped only when bit 0 is clear, every
        // slot holds 2, 16, 128, and so on, or the defaulted 6, 48, and so on, and group.t() is
        // true. For example, if title takes the 4 branch, its slot masks to 0 and the body runs.
        if ((2995931 & dirty) != 599186 || !group.t()) {
            group.p();
            // With bit 0 of changed set and group.F() false, the arguments are used as passed. The
            // re-run registered at the end uses this path to keep the values resolved the first
            // time. Otherwise each defaulted argument is replaced here.
            if ((changed & 1) != 0 && !group.F()) {
                group.A();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if ((defaults & 4) != 0) {
                    navigationIcon = US.a(dV.a.a);
                    dirty &= -897;
                }
                if (clickDefault != 0) {
                    click = DefaultNavigationClick.INSTANCE;
                }
                actionContent = actionsDefault != 0 ? ComposableSingletonsLinearTopBarKt.INSTANCE.getEmptyActions() : actionContent;
                color = colorDefault != 0 ? js.b.d() : color;
                accent = accentDefault != 0 ? false : accent;
            }
            group.P();
            if (wv.G()) {
                wv.S(-1390628509, dirty, -1, "chat.anai.app.ui.components.linear.LinearTopBar (LinearTopBar.kt:35)");
            }
            // Fetched before the accent branch and whatever showAccentBrush is; only the drawing
            // function built below reads it.
            final pi accentTintBrush = AppTheme.accentTintBrush(0.06f, group, 6);
            // Opens an outer bracket that the group.M after the accent branch closes; the inner
            // e/M pair sits wholly inside the true branch.
            group.e(498213711);
            Modifier accentModifier;
            if (accent) {
                Modifier.Companion companion = Modifier.Companion;
                group.e(498215543);
                boolean brushChanged = group.Q(accentTintBrush);
                Object cached = group.f();
                // The drawing function is rebuilt and stored with group.H only when
                // group.Q(accentTintBrush) returns true or the slot from group.f() equals
                // pv.a_4.a(); otherwise the cached one is reused.
                if (brushChanged || cached == pv.a_4.a()) {
                    final class DrawAccentBrush extends V30 implements fP {
                        public DrawAccentBrush() {
                            super(1);
                        }

                        /**
                         * Both end points take GI0.g(drawScope.d()) as their second coordinate,
                         * and the first coordinate runs from 0.0f to GI0.i(drawScope.d()); the
                         * stroke width is the SpacingTokens border passed through z0.
                         */
                        public final void drawAccentBrush(LF drawScope) {
                            xZ.h(drawScope, "$this$drawBehind");
                            // Line along the bottom edge, painted with the accent brush.
                            LF.L0(drawScope, accentTintBrush, Zk0.a(0.0f, GI0.g(drawScope.d())), Zk0.a(GI0.i(drawScope.d()), GI0.g(drawScope.d())), drawScope.z0(SpacingTokens.INSTANCE.getBorder()), 0, null, 0.0f, null, 0, 496, null);
                        }

                        @Override
                        public Object invoke(Object o) {
                            drawAccentBrush((LF) o);
                            return YY0.a;
                        }
                    }
                    cached = new DrawAccentBrush();
                    group.H(cached);
                }
                group.M();
                accentModifier = DrawModifierKt.drawBehind(companion, (fP) cached);
            } else {
                accentModifier = Modifier.Companion;
            }
            group.M();
            // The accent modifier is chained after the caller's modifier; when showAccentBrush is
            // false, plain Modifier.Companion is chained instead.
            final Modifier barModifier = modifier.then(accentModifier);
            sV0 barDefaults = sV0.a_4;
            // The navigation icon, title and action color slots all read the same
            // AppTheme.getWarmGlass(group, 0).i() value; only the container color comes from the
            // arguments.
            long navigationIconColor = AppTheme.getWarmGlass(group, 0).i();
            long actionIconColor = AppTheme.getWarmGlass(group, 0).i();
            // (dirty >> 15) & 14 moves the containerColor slot down into the first slot's bits
            // (for example 131072 >> 15 = 4), and sV0.b_4 << 15 fills the bits above it.
            final rV0 colors = barDefaults.topAppBarColors_zjMxDiM(color, 0L, navigationIconColor, AppTheme.getWarmGlass(group, 0).i(), actionIconColor, group, (sV0.b_4 << 15) | ((dirty >> 15) & 14), 2);
            // Final copies, so the nested classes capture the resolved icon and click handler
            // rather than the reassigned locals.
            final pW icon = navigationIcon;
            final dP iconClick = click;
            final class TopBarTitle extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    // 11 keeps bits 0, 1 and 3 of innerChanged; the content is skipped only when
                    // those equal 2 and innerComposer.t() is true.
                    if ((innerChanged & 11) == 2 && innerComposer.t()) {
                        innerComposer.A();
                    } else {
                        if (wv.G()) {
                            wv.S(1857229087, innerChanged, -1, "chat.anai.app.ui.components.linear.LinearTopBar.<anonymous> (LinearTopBar.kt:53)");
                        }
                        jd0 theme = jd0.a;
                        int themeFlags = jd0.b;
                        // The title's style and color come from jd0's typography and color scheme,
                        // not from the colors built above.
                        wT0 textStyle = theme.getTypography(innerComposer, themeFlags).m();
                        long textColor = theme.getColorScheme(innerComposer, themeFlags).E();
                        YS0.Text__4IGK_g(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, innerComposer, 0, 0, 65530);
                        if (wv.G()) {
                            wv.R();
                        }
                    }
                }

                public TopBarTitle() {
                    super(2);
                }
            }
            final class TopBarNavigationIcon extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    // Same skip rule as the title content.
                    if ((innerChanged & 11) == 2 && innerComposer.t()) {
                        innerComposer.A();
                    } else {
                        if (wv.G()) {
                            wv.S(1071231197, innerChanged, -1, "chat.anai.app.ui.components.linear.LinearTopBar.<anonymous> (LinearTopBar.kt:60)");
                        }
                        pW shownIcon = icon;
                        // A null icon leaves this slot empty; otherwise the button takes its
                        // content description from AppStrings.navigate_back and calls iconClick.
                        if (shownIcon != null) {
                            LinearIconButtonKt.LinearIconButton_yrwZFoE(shownIcon, YM0.stringResource(AppStrings.navigate_back, innerComposer, 0), iconClick, null, 0L, innerComposer, 0, 24);
                        }
                        if (wv.G()) {
                            wv.R();
                        }
                    }
                }

                public TopBarNavigationIcon() {
                    super(2);
                }
            }
            // (dirty >> 3) & 7168 shifts the actions slot from 57344 down to 7168 for this call
            // (for example 16384 >> 3 = 2048), and 390 is combined with it as fixed flags.
            e9.TopAppBar(St.b(group, 1857229087, true, new TopBarTitle()), barModifier, St.b(group, 1071231197, true, new TopBarNavigationIcon()), actionContent, null, colors, null, group, 390 | ((dirty >> 3) & 7168), 80);
            if (wv.G()) {
                wv.R();
            }
        } else {
            group.A();
        }
        // When group.x() returns null, nothing is registered for a re-run.
        kE0 scope = group.x();
        if (scope != null) {
            // These hold the values after defaults were applied, so the re-run passes them
            // explicitly together with the original defaults mask.
            final Modifier finalModifier = modifier;
            final pW finalIcon = navigationIcon;
            final dP finalClick = click;
            final vP finalActions = actionContent;
            final long finalColor = color;
            final boolean finalAccent = accent;
            // Re-runs this composable with the same arguments on recomposition.
            final class RecomposeLinearTopBar extends V30 implements tP {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((pv) composerArg, ((Number) changedArg).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    // changed | 1 sets bit 0 before Ex0.a, which steers the re-run toward the
                    // branch that keeps the passed arguments instead of reapplying defaults.
                    LinearTopBarKt.LinearTopBar_cd68TDI(title, finalModifier, finalIcon, finalClick, finalActions, finalColor, finalAccent, innerComposer, Ex0.a(changed | 1), defaults);
                }

                public RecomposeLinearTopBar() {
                    super(2);
                }
            }
            scope.a(new RecomposeLinearTopBar());
        }
    }
}
