/*
 * Composable that resolves default slots and colors and forwards them to ED0.Scaffold_TvnljyQ. It
 * first builds the dirty bit set from changed and defaults, then either skips the body or fills in
 * default values. It then wraps content in ScaffoldContent and registers a Recompose lambda that
 * calls this function again with the resolved arguments. Each parameter owns a three-bit slot in
 * dirty, so the checks below follow the parameter order.
 */
package unnamed;

/**
 * Linear 风格 Scaffold 容器。
 *
 * 包装 [ED0] 的 Scaffold，统一注入颜色：
 * - 默认容器色 = `jd0.a.getColorScheme().c()`
 * - 默认内容色 = `jd0.a.getColorScheme().E()`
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
 * @param content 内容区域；接收 [en0] 用于消费 padding
 */
public final class LinearScaffoldKt {
    public static final void LinearScaffold_EVJuX4I(androidx.compose.ui.d modifier, tP topBar, tP bottomBar, tP floatingActionButton, tP snackbarHost, long containerColor, long contentColor, vP content, pv composer, int changed, int defaults) {
        // dirty starts as the caller's changed flags and gets one value per parameter in its slot:
        // 14 is modifier, 112 topBar, 896 bottomBar, 7168 floatingActionButton, 57344
        // snackbarHost, 458752 containerColor, 3670016 contentColor and 29360128 content.
        int dirty = changed;
        xZ.h(content, "content");
        pv restartComposer = composer.q(1933720003);
        int modifierDefault = defaults & 1;
        // A defaulted parameter gets a fixed value that fills its whole slot (6 here; 48, 384,
        // 3072, 24576 and 12582912 below). Otherwise, when the caller left the slot at zero, the
        // result of restartComposer.Q or k chooses between two values, such as 4 or 2.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        }
        int topBarDefault = defaults & 2;
        tP topBarValue;
        if (topBarDefault != 0) {
            dirty |= 48;
            topBarValue = topBar;
        } else if ((changed & 112) == 0) {
            topBarValue = topBar;
            dirty |= restartComposer.k(topBar) ? 32 : 16;
        } else {
            topBarValue = topBar;
        }
        int bottomBarDefault = defaults & 4;
        tP bottomBarValue;
        if (bottomBarDefault != 0) {
            dirty |= 384;
            bottomBarValue = bottomBar;
        } else if ((changed & 896) == 0) {
            bottomBarValue = bottomBar;
            dirty |= restartComposer.k(bottomBar) ? 256 : 128;
        } else {
            bottomBarValue = bottomBar;
        }
        int fabDefault = defaults & 8;
        if (fabDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.k(floatingActionButton) ? 2048 : 1024;
        }
        int snackbarHostDefault = defaults & 16;
        tP snackbarHostValue;
        if (snackbarHostDefault != 0) {
            dirty |= 24576;
            snackbarHostValue = snackbarHost;
        } else {
            snackbarHostValue = snackbarHost;
            if ((changed & 57344) == 0) {
                dirty |= restartComposer.k(snackbarHost) ? 16384 : 8192;
            }
        }
        if ((changed & 458752) == 0) {
            // Colors are longs compared with i. A defaulted color always takes the lower value,
            // 65536 here or 524288 below, because its default is only computed further down.
            dirty |= ((defaults & 32) == 0 && restartComposer.i(containerColor)) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            dirty |= ((defaults & 64) == 0 && restartComposer.i(contentColor)) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= restartComposer.k(content) ? 8388608 : 4194304;
        }
        androidx.compose.ui.d modifierValue;
        tP fabValue;
        // The body does not run only when every slot matches the compared pattern and
        // restartComposer.t() is true. Then A() is called, and the modifier and
        // floatingActionButton that were passed in are kept for the restart lambda.
        if ((0x16db6db & dirty) == 4793490 && restartComposer.t()) {
            restartComposer.A();
            modifierValue = modifier;
            fabValue = floatingActionButton;
        } else {
            restartComposer.p();
            // When changed bit 1 is set and F() is false, defaults are not recomputed. A color
            // slot whose default is in use is still cleared from dirty, so the flags forwarded to
            // the scaffold carry 0 for it.
            if ((changed & 1) != 0 && !restartComposer.F()) {
                restartComposer.A();
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
                modifierValue = modifier;
                fabValue = floatingActionButton;
                dirty = (defaults & 64) != 0 ? dirty & -3670017 : dirty;
            } else {
                // Default slot values come from androidx.compose.ui.d.a_4 and the four Fu.a_4
                // presets; the default colors are read from the color scheme through
                // restartComposer.
                if (modifierDefault != 0) {
                    modifierValue = androidx.compose.ui.d.a_4;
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
                    containerColor = jd0.a.getColorScheme(restartComposer, jd0.b).c();
                    // -458753 is the complement of 458752, so this clears exactly the
                    // containerColor slot; -3670017 below clears the contentColor slot the same
                    // way.
                    dirty &= -458753;
                }
                if ((defaults & 64) != 0) {
                    contentColor = jd0.a.getColorScheme(restartComposer, jd0.b).E();
                    dirty &= -3670017;
                }
            }
            restartComposer.P();
            if (wv.G()) {
                wv.S(1933720003, dirty, -1, "chat.anai.app.ui.components.linear.LinearScaffold (LinearScaffold.kt:21)");
            }
            // Content lambda handed to the scaffold. It receives the inner padding and records in
            // its low slot whether the padding changed. Unless that check and innerComposer.t()
            // allow skipping, it places AdaptiveContent around an InnerContentLambda that passes
            // the padding to the caller's content.
            final class ScaffoldContent extends V30 implements vP {
                @Override
                public Object invoke(Object innerPadding, Object innerComposer, Object innerChanged) {
                    invoke((en0) innerPadding, (pv) innerComposer, ((Number) innerChanged).intValue());
                    return YY0.a;
                }

                public final void invoke(en0 innerPadding, pv innerComposer, int innerChanged) {
                    xZ.h(innerPadding, "inner");
                    if ((innerChanged & 14) == 0) {
                        innerChanged |= innerComposer.Q(innerPadding) ? 4 : 2;
                    }
                    if ((innerChanged & 91) != 18 || !innerComposer.t()) {
                        if (wv.G()) {
                            wv.S(-274185004, innerChanged, -1, "chat.anai.app.ui.components.linear.LinearScaffold.<anonymous> (LinearScaffold.kt:33)");
                        }
                        // The group key -1744432886 is the same key that InnerContentLambda
                        // traces.
                        AdaptiveContentKt.AdaptiveContent_uFdPcIQ(null, 0.0f, St.b(innerComposer, -1744432886, true, new InnerContentLambda(content, innerPadding)), innerComposer, 384, 3);
                        if (wv.G()) {
                            wv.R();
                        }
                    } else {
                        innerComposer.A();
                    }
                }

                ScaffoldContent() {
                    super(3);
                }
            }
            Qt qtC = St.b(restartComposer, -274185004, true, new ScaffoldContent());
            // Scaffold_TvnljyQ takes an extra argument, the 0, before its colors, so both color
            // slots move up by one slot. Shifting by 3 turns containerColor's bits 458752 into
            // 3670016, and contentColor's 3670016 into 29360128. The first five slots pass through
            // unshifted; content's slot is not forwarded because content reaches the scaffold
            // inside qtC.
            int shifted = dirty << 3;
            ED0.Scaffold_TvnljyQ(modifierValue, topBarValue, bottomBarValue, fabValue, snackbarHostValue, 0, containerColor, contentColor, null, qtC, restartComposer, 805306368 | (dirty & 14) | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (dirty & 57344) | (shifted & 3670016) | (shifted & 29360128), 288);
            if (wv.G()) {
                wv.R();
            }
        }
        // If restartComposer.x() returns a scope, it is given a lambda that repeats this call with
        // the values resolved above, the same content and defaults, and changed with bit 1 set,
        // passed through Ex0.a.
        kE0 scope = restartComposer.x();
        if (scope != null) {
            final androidx.compose.ui.d finalModifier = modifierValue;
            final tP finalTopBar = topBarValue;
            final tP finalBottomBar = bottomBarValue;
            final tP finalFloatingActionButton = fabValue;
            final tP finalSnackbarHost = snackbarHostValue;
            final long finalContainerColor = containerColor;
            final long finalContentColor = contentColor;
            final class Recompose extends V30 implements tP {
                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((pv) innerComposer, ((Number) innerChanged).intValue());
                    return YY0.a;
                }

                public final void invoke(pv innerComposer, int innerChanged) {
                    LinearScaffoldKt.LinearScaffold_EVJuX4I(finalModifier, finalTopBar, finalBottomBar, finalFloatingActionButton, finalSnackbarHost, finalContainerColor, finalContentColor, content, innerComposer, Ex0.a(changed | 1), defaults);
                }

                Recompose() {
                    super(2);
                }
            }
            scope.a(new Recompose());
        }
    }
}
