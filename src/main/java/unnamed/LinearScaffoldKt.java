package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Linear 风格 Scaffold 容器。
 *
 * 包装 material3 的 Scaffold，统一注入颜色：
 * - 默认容器色 = `MaterialTheme.colorScheme.background`
 * - 默认内容色 = `MaterialTheme.colorScheme.onBackground`
 *
 * 未传入的槽位使用 [Fu.a_4] 提供的预设。
 *
 * 内容区域由 [AdaptiveContentKt] 包裹。
 *
 * @param modifier 应用到容器的 Modifier
 * @param topBar 顶部应用栏槽位
 * @param bottomBar 底部应用栏槽位
 * @param floatingActionButton 浮动动作按钮槽位
 * @param snackbarHost Snackbar 宿主槽位
 * @param containerColor 容器背景色
 * @param contentColor 内容前景色
 * @param content 内容区域；接收 [PaddingValues] 用于消费 padding
 */
public final class LinearScaffoldKt {
    public static final void LinearScaffold_EVJuX4I(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 floatingActionButton, Function2 snackbarHost, long containerColor, long contentColor, Function3 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(1933720003);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int topBarDefault = defaults & 2;
        Function2 topBarValue;
        if (topBarDefault != 0) {
            dirty |= 48;
            topBarValue = topBar;
        } else if ((changed & 112) == 0) {
            topBarValue = topBar;
            dirty |= restartComposer.changedInstance(topBar) ? 32 : 16;
        } else {
            topBarValue = topBar;
        }
        int bottomBarDefault = defaults & 4;
        Function2 bottomBarValue;
        if (bottomBarDefault != 0) {
            dirty |= 384;
            bottomBarValue = bottomBar;
        } else if ((changed & 896) == 0) {
            bottomBarValue = bottomBar;
            dirty |= restartComposer.changedInstance(bottomBar) ? 256 : 128;
        } else {
            bottomBarValue = bottomBar;
        }
        int fabDefault = defaults & 8;
        if (fabDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changedInstance(floatingActionButton) ? 2048 : 1024;
        }
        int snackbarHostDefault = defaults & 16;
        Function2 snackbarHostValue;
        if (snackbarHostDefault != 0) {
            dirty |= 24576;
            snackbarHostValue = snackbarHost;
        } else {
            snackbarHostValue = snackbarHost;
            if ((changed & 57344) == 0) {
                dirty |= restartComposer.changedInstance(snackbarHost) ? 16384 : 8192;
            }
        }
        if ((changed & 458752) == 0) {
            dirty |= ((defaults & 32) == 0 && restartComposer.changed(containerColor)) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            dirty |= ((defaults & 64) == 0 && restartComposer.changed(contentColor)) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 8388608 : 4194304;
        }
        Modifier modifierValue;
        Function2 fabValue;
        if ((0x16db6db & dirty) == 4793490 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            modifierValue = modifier;
            fabValue = floatingActionButton;
        } else {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
                modifierValue = modifier;
                fabValue = floatingActionButton;
                dirty = (defaults & 64) != 0 ? dirty & -3670017 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = Modifier.Companion;
                } else {
                    modifierValue = modifier;
                }
                if (topBarDefault != 0) {
                    topBarValue = Fu.a_4.a();
                }
                if (bottomBarDefault != 0) {
                    bottomBarValue = Fu.a_4.b();
                }
                if (fabDefault != 0) {
                    fabValue = Fu.a_4.c();
                } else {
                    fabValue = floatingActionButton;
                }
                if (snackbarHostDefault != 0) {
                    snackbarHostValue = Fu.a_4.d();
                }
                if ((defaults & 32) != 0) {
                    containerColor = ColorSchemeKt.getBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable));
                    dirty &= -458753;
                }
                if ((defaults & 64) != 0) {
                    contentColor = ColorSchemeKt.getOnBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable));
                    dirty &= -3670017;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1933720003, dirty, -1, "chat.anai.app.ui.components.linear.LinearScaffold (LinearScaffold.kt:21)");
            }
            final class ScaffoldContent extends Lambda implements Function3 {
                @Override
                public Object invoke(Object innerPadding, Object innerComposer, Object innerChanged) {
                    invoke((PaddingValues) innerPadding, (Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(PaddingValues innerPadding, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(innerPadding, "inner");
                    if ((innerChanged & 14) == 0) {
                        innerChanged |= innerComposer.changed(innerPadding) ? 4 : 2;
                    }
                    if ((innerChanged & 91) != 18 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-274185004, innerChanged, -1, "chat.anai.app.ui.components.linear.LinearScaffold.<anonymous> (LinearScaffold.kt:33)");
                        }
                        AdaptiveContentKt.AdaptiveContent_uFdPcIQ(null, 0.0f, ComposableLambdaKt.composableLambda(innerComposer, -1744432886, true, new InnerContentLambda(content, innerPadding)), innerComposer, 384, 3);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        innerComposer.skipToGroupEnd();
                    }
                }

                ScaffoldContent() {
                    super(3);
                }
            }
            ComposableLambda qtC = ComposableLambdaKt.composableLambda(restartComposer, -274185004, true, new ScaffoldContent());
            int shifted = dirty << 3;
            ScaffoldKt.Scaffold_TvnljyQ(modifierValue, topBarValue, bottomBarValue, fabValue, snackbarHostValue, 0, containerColor, contentColor, null, (Function3) qtC, restartComposer, 805306368 | (dirty & 14) | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (dirty & 57344) | (shifted & 3670016) | (shifted & 29360128), 288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = modifierValue;
            final Function2 finalTopBar = topBarValue;
            final Function2 finalBottomBar = bottomBarValue;
            final Function2 finalFloatingActionButton = fabValue;
            final Function2 finalSnackbarHost = snackbarHostValue;
            final long finalContainerColor = containerColor;
            final long finalContentColor = contentColor;
            final class Recompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    LinearScaffoldKt.LinearScaffold_EVJuX4I(finalModifier, finalTopBar, finalBottomBar, finalFloatingActionButton, finalSnackbarHost, finalContainerColor, finalContentColor, content, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                Recompose() {
                    super(2);
                }
            }
            scope.updateScope(new Recompose());
        }
    }
}
