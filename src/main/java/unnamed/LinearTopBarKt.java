package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.material3.AppBarKt;

import androidx.compose.material3.TopAppBarColors;

import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.material.icons.filled.ArrowBackKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

public abstract class LinearTopBarKt {
    public static final void LinearTopBar_cd68TDI(String title, Modifier modifier, ImageVector navigationIcon, Function0 onNavigationClick, Function3 actions, long containerColor, boolean showAccentBrush, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Function0 click;
        Function3 actionContent;
        long color;
        boolean accent;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer group = composer.startRestartGroup(-1390628509);
        // Work out which arguments changed since the last composition.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (group.changed(title) ? 4 : 2);
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.changed(modifier) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= ((defaults & 4) == 0 && group.changed(navigationIcon)) ? 256 : 128;
        }
        int clickDefault = defaults & 8;
        if (clickDefault != 0) {
            dirty |= 3072;
            click = onNavigationClick;
        } else if ((changed & 7168) == 0) {
            click = onNavigationClick;
            dirty |= group.changedInstance(click) ? 2048 : 1024;
        } else {
            click = onNavigationClick;
        }
        int actionsDefault = defaults & 16;
        if (actionsDefault != 0) {
            dirty |= 24576;
            actionContent = actions;
        } else if ((57344 & changed) == 0) {
            actionContent = actions;
            dirty |= group.changedInstance(actionContent) ? 16384 : 8192;
        } else {
            actionContent = actions;
        }
        int colorDefault = defaults & 32;
        if (colorDefault != 0) {
            dirty |= 196608;
            color = containerColor;
        } else if ((458752 & changed) == 0) {
            color = containerColor;
            dirty |= group.changed(color) ? 131072 : 65536;
        } else {
            color = containerColor;
        }
        int accentDefault = defaults & 64;
        if (accentDefault != 0) {
            dirty |= 1572864;
            accent = showAccentBrush;
        } else if ((3670016 & changed) == 0) {
            accent = showAccentBrush;
            dirty |= group.changed(accent) ? 1048576 : 524288;
        } else {
            accent = showAccentBrush;
        }
        if ((2995931 & dirty) != 599186 || !group.getSkipping()) {
            group.startDefaults();
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if ((defaults & 4) != 0) {
                    navigationIcon = ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
                    dirty &= -897;
                }
                if (clickDefault != 0) {
                    click = DefaultNavigationClick.INSTANCE;
                }
                actionContent = actionsDefault != 0 ? ComposableSingletonsLinearTopBarKt.INSTANCE.getEmptyActions() : actionContent;
                color = colorDefault != 0 ? Color.getTransparent_0d7_KjU() : color;
                accent = accentDefault != 0 ? false : accent;
            }
            group.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1390628509, dirty, -1, "chat.anai.app.ui.components.linear.LinearTopBar (LinearTopBar.kt:35)");
            }
            final Brush accentTintBrush = AnaiThemeKt.accentTintBrush(0.06f, group, 6);
            group.startReplaceableGroup(498213711);
            Modifier accentModifier;
            if (accent) {
                Modifier.Companion companion = Modifier.Companion;
                group.startReplaceableGroup(498215543);
                boolean brushChanged = group.changed(accentTintBrush);
                Object cached = group.rememberedValue();
                if (brushChanged || cached == Composer.Companion.getEmpty()) {
                    final class DrawAccentBrush extends Lambda implements Function1 {
                        public DrawAccentBrush() {
                            super(1);
                        }

                        public final void drawAccentBrush(DrawScope drawScope) {
                            Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                            // Line along the bottom edge, painted with the accent brush.
                            LF.L0(drawScope, accentTintBrush, Zk0.a(0.0f, GI0.g(drawScope.d())), Zk0.a(GI0.i(drawScope.d()), GI0.g(drawScope.d())), drawScope.z0(SpacingTokens.INSTANCE.getBorder()), 0, null, 0.0f, null, 0, 496, null);
                        }

                        @Override
                        public Object invoke(Object o) {
                            drawAccentBrush((DrawScope) o);
                            return Unit.INSTANCE;
                        }
                    }
                    cached = new DrawAccentBrush();
                    group.updateRememberedValue(cached);
                }
                group.endReplaceableGroup();
                accentModifier = DrawModifierKt.drawBehind(companion, (Function1) cached);
            } else {
                accentModifier = Modifier.Companion;
            }
            group.endReplaceableGroup();
            final Modifier barModifier = modifier.then(accentModifier);
            TopAppBarDefaults barDefaults = TopAppBarDefaults.INSTANCE;
            long navigationIconColor = AnaiThemeKt.getWarmGlass(group, 0).getTextPrimary();
            long actionIconColor = AnaiThemeKt.getWarmGlass(group, 0).getTextPrimary();
            final TopAppBarColors colors = barDefaults.topAppBarColors_zjMxDiM(color, 0L, navigationIconColor, AnaiThemeKt.getWarmGlass(group, 0).getTextPrimary(), actionIconColor, group, (TopAppBarDefaults.$stable << 15) | ((dirty >> 15) & 14), 2);
            final ImageVector icon = navigationIcon;
            final Function0 iconClick = click;
            final class TopBarTitle extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1857229087, innerChanged, -1, "chat.anai.app.ui.components.linear.LinearTopBar.<anonymous> (LinearTopBar.kt:53)");
                        }
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeFlags = MaterialTheme.$stable;
                        TextStyle textStyle = theme.getTypography(innerComposer, themeFlags).getTitleLarge();
                        long textColor = theme.getColorScheme(innerComposer, themeFlags).E();
                        TextKt.Text__4IGK_g(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, innerComposer, 0, 0, 65530);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                public TopBarTitle() {
                    super(2);
                }
            }
            final class TopBarNavigationIcon extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1071231197, innerChanged, -1, "chat.anai.app.ui.components.linear.LinearTopBar.<anonymous> (LinearTopBar.kt:60)");
                        }
                        ImageVector shownIcon = icon;
                        if (shownIcon != null) {
                            LinearIconButtonKt.LinearIconButton_yrwZFoE(shownIcon, StringResources_androidKt.stringResource(R.string.navigate_back, innerComposer, 0), iconClick, null, 0L, innerComposer, 0, 24);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                public TopBarNavigationIcon() {
                    super(2);
                }
            }
            AppBarKt.TopAppBar(ComposableLambdaKt.composableLambda(group, 1857229087, true, new TopBarTitle()), barModifier, ComposableLambdaKt.composableLambda(group, 1071231197, true, new TopBarNavigationIcon()), actionContent, null, colors, null, group, 390 | ((dirty >> 3) & 7168), 80);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = modifier;
            final ImageVector finalIcon = navigationIcon;
            final Function0 finalClick = click;
            final Function3 finalActions = actionContent;
            final long finalColor = color;
            final boolean finalAccent = accent;
            // Re-runs this composable with the same arguments on recomposition.
            final class RecomposeLinearTopBar extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    LinearTopBarKt.LinearTopBar_cd68TDI(title, finalModifier, finalIcon, finalClick, finalActions, finalColor, finalAccent, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                public RecomposeLinearTopBar() {
                    super(2);
                }
            }
            scope.updateScope(new RecomposeLinearTopBar());
        }
    }
}
