package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class LinearButtonKt {
    public static final void LinearButton(final Function0 onClick, androidx.compose.ui.d modifier, boolean enabled, Function3 content, Composer composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.ui.d background;
        Composer current;
        final androidx.compose.ui.d usedModifier;
        final boolean usedEnabled;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restarted = composer.startRestartGroup(945840337);
        int onClickDefault = defaults & 1;
        if (onClickDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restarted.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restarted.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restarted.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restarted.changedInstance(content) ? 2048 : 1024;
        }
        if ((dirty & 5851) == 1170 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
            current = restarted;
            usedModifier = modifier;
            usedEnabled = enabled;
        } else {
            androidx.compose.ui.d resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            boolean resolvedEnabled = enabledDefault != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(945840337, dirty, -1, "chat.anai.app.ui.components.linear.LinearButton (LinearButton.kt:32)");
            }
            XB0 shape = MU.c();
            androidx.compose.ui.d padded = androidx.compose.foundation.layout.g.k(resolvedModifier, SpacingTokens.INSTANCE.getHuge(), 0.0f, 2, null);
            androidx.compose.ui.d clipped = qr.a(padded, shape);
            if (resolvedEnabled) {
                restarted.startReplaceableGroup(383550475);
                background = androidx.compose.foundation.c.b(Modifier.Companion, AppTheme.accentBrush(restarted, 0), null, 0.0f, 6, null);
                restarted.endReplaceableGroup();
            } else {
                restarted.startReplaceableGroup(383552268);
                background = androidx.compose.foundation.c.d(Modifier.Companion, AppTheme.getWarmGlass(restarted, 0).k(), null, 2, null);
                restarted.endReplaceableGroup();
            }
            androidx.compose.ui.d withBackground = clipped.then(background);
            restarted.startReplaceableGroup(383554911);
            boolean onClickChanged = (dirty & 14) == 4;
            Object cached = restarted.rememberedValue();
            if (onClickChanged || cached == Composer.Companion.getEmpty()) {
                final class LinearButtonOnClick extends Lambda implements Function0 {
                    public LinearButtonOnClick() {
                        super(0);
                    }

                    public final void invokeOnClick() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeOnClick();
                        return Unit.INSTANCE;
                    }
                }
                cached = new LinearButtonOnClick();
                restarted.updateRememberedValue(cached);
            }
            restarted.endReplaceableGroup();
            Function0 onClickLambda = (Function0) cached;
            boolean buttonEnabled = resolvedEnabled;
            androidx.compose.ui.d clickable = androidx.compose.foundation.d.e(withBackground, resolvedEnabled, null, null, onClickLambda, 6, null);
            T3 alignment = T3.a_4.e();
            restarted.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = Uh.rememberBoxMeasurePolicy(alignment, false, restarted, 6);
            restarted.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = hv.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            nv.a nodeFactory = nv.b0;
            Function0 nodeConstructor = nodeFactory.a();
            final Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(clickable);
            if (restarted.getApplier() == null) {
                hv.a();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeConstructor);
            } else {
                restarted.useNode();
            }
            Composer updater = BZ0.b(restarted);
            BZ0.f(updater, boxPolicy, nodeFactory.c());
            BZ0.f(updater, localMap, nodeFactory.e());
            Function2 setCompositeKeyHash = nodeFactory.b();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            skippableUpdate.invoke(PI0.a(PI0.b(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            final vv0 localContentColor = Vw.a();
            restarted.startReplaceableGroup(-1902670336);
            long contentColor = buttonEnabled ? js.b.f() : AppTheme.getWarmGlass(restarted, 0).j();
            restarted.endReplaceableGroup();
            final class LinearButtonContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer rowComposer, int rowChanged) {
                    if ((rowChanged & 11) != 2 || !rowComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(153656523, rowChanged, -1, "chat.anai.app.ui.components.linear.LinearButton.<anonymous>.<anonymous> (LinearButton.kt:48)");
                        }
                        androidx.compose.ui.d.a modifierCompanion = Modifier.Companion;
                        SpacingTokens spacingTokens = SpacingTokens.INSTANCE;
                        androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.f.j(modifierCompanion, spacingTokens.getBase(), spacingTokens.getSmall());
                        T3.c verticalAlignment = T3.a_4.i();
                        fd.e arrangement = fd.a.b();
                        final Function3 rowContent = content;
                        rowComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = oC0.rowMeasurePolicy(arrangement, verticalAlignment, rowComposer, 54);
                        rowComposer.startReplaceableGroup(-1323940314);
                        int rowCompositeKeyHash = hv.getCurrentCompositeKeyHash(rowComposer, 0);
                        CompositionLocalMap rowLocalMap = rowComposer.getCurrentCompositionLocalMap();
                        nv.a rowNodeFactory = nv.b0;
                        Function0 rowNodeConstructor = rowNodeFactory.a();
                        final Function3 rowSkippableUpdate = LayoutKt.modifierMaterializerOf(rowModifier);
                        if (rowComposer.getApplier() == null) {
                            hv.a();
                        }
                        rowComposer.startReusableNode();
                        if (rowComposer.getInserting()) {
                            rowComposer.createNode(rowNodeConstructor);
                        } else {
                            rowComposer.useNode();
                        }
                        Composer rowUpdater = BZ0.b(rowComposer);
                        BZ0.f(rowUpdater, rowPolicy, rowNodeFactory.c());
                        BZ0.f(rowUpdater, rowLocalMap, rowNodeFactory.e());
                        Function2 rowSetCompositeKeyHash = rowNodeFactory.b();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowCompositeKeyHash))) {
                            rowUpdater.updateRememberedValue(Integer.valueOf(rowCompositeKeyHash));
                            rowUpdater.apply(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
                        }
                        rowSkippableUpdate.invoke(PI0.a(PI0.b(rowComposer)), rowComposer, 0);
                        rowComposer.startReplaceableGroup(2058660585);
                        rowContent.invoke(RowScopeInstance.a, rowComposer, 6);
                        rowComposer.endReplaceableGroup();
                        rowComposer.endNode();
                        rowComposer.endReplaceableGroup();
                        rowComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    rowComposer.skipToGroupEnd();
                }

                public LinearButtonContent() {
                    super(2);
                }
            }
            Nv.CompositionLocalProvider(localContentColor.c(js.g(contentColor)), ComposableLambdaKt.composableLambda(restarted, 153656523, true, new LinearButtonContent()), restarted, yv0.d | 48);
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            usedEnabled = buttonEnabled;
            usedModifier = resolvedModifier;
            current = restarted;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                current = restarted;
            }
        }
        ScopeUpdateScope recomposeScope = current.endRestartGroup();
        if (recomposeScope != null) {
            final class LinearButtonUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer updateComposer, int updateChanged) {
                    LinearButtonKt.LinearButton(onClick, usedModifier, usedEnabled, content, updateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                public LinearButtonUpdate() {
                    super(2);
                }
            }
            recomposeScope.a(new LinearButtonUpdate());
        }
    }
}
