package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.draw.ClipKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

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
    public static final void LinearButton(final Function0 onClick, Modifier modifier, boolean enabled, Function3 content, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier background;
        Composer current;
        final Modifier usedModifier;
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
            Modifier resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            boolean resolvedEnabled = enabledDefault != 0 ? true : enabled;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(945840337, dirty, -1, "chat.anai.app.ui.components.linear.LinearButton (LinearButton.kt:32)");
            }
            RoundedCornerShape shape = HudShapes.getButtonShape();
            Modifier padded = SizeKt.heightIn_VpY3zN4$default(resolvedModifier, SpacingTokens.INSTANCE.getHuge(), 0.0f, 2, null);
            Modifier clipped = ClipKt.clip(padded, shape);
            if (resolvedEnabled) {
                restarted.startReplaceableGroup(383550475);
                background = BackgroundKt.background$default(Modifier.Companion, AnaiThemeKt.accentBrush(restarted, 0), null, 0.0f, 6, null);
                restarted.endReplaceableGroup();
            } else {
                restarted.startReplaceableGroup(383552268);
                background = BackgroundKt.background_bw27NRU$default(Modifier.Companion, AnaiThemeKt.getWarmGlass(restarted, 0).getSurface(), null, 2, null);
                restarted.endReplaceableGroup();
            }
            Modifier withBackground = clipped.then(background);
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
            Modifier clickable = ClickableKt.clickable_XHw0xAI$default(withBackground, resolvedEnabled, null, null, onClickLambda, 6, null);
            Alignment alignment = Alignment.Companion.getCenter();
            restarted.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, restarted, 6);
            restarted.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeFactory.getConstructor();
            final Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(clickable);
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(nodeConstructor);
            } else {
                restarted.useNode();
            }
            Composer updater = Updater.constructor_impl(restarted);
            Updater.set_impl(updater, boxPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            skippableUpdate.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            final ProvidableCompositionLocal localContentColor = ContentColorKt.getLocalContentColor();
            restarted.startReplaceableGroup(-1902670336);
            long contentColor = buttonEnabled ? Color.getWhite_0d7_KjU() : AnaiThemeKt.getWarmGlass(restarted, 0).getTextMuted();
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
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        SpacingTokens spacingTokens = SpacingTokens.INSTANCE;
                        Modifier rowModifier = PaddingKt.padding_VpY3zN4(modifierCompanion, spacingTokens.getBase(), spacingTokens.getSmall());
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
                        final Function3 rowContent = content;
                        rowComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, rowComposer, 54);
                        rowComposer.startReplaceableGroup(-1323940314);
                        int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(rowComposer, 0);
                        CompositionLocalMap rowLocalMap = rowComposer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion rowNodeFactory = ComposeUiNode.Companion;
                        Function0 rowNodeConstructor = rowNodeFactory.getConstructor();
                        final Function3 rowSkippableUpdate = LayoutKt.modifierMaterializerOf(rowModifier);
                        if (rowComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        rowComposer.startReusableNode();
                        if (rowComposer.getInserting()) {
                            rowComposer.createNode(rowNodeConstructor);
                        } else {
                            rowComposer.useNode();
                        }
                        Composer rowUpdater = Updater.constructor_impl(rowComposer);
                        Updater.set_impl(rowUpdater, rowPolicy, rowNodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(rowUpdater, rowLocalMap, rowNodeFactory.getSetResolvedCompositionLocals());
                        Function2 rowSetCompositeKeyHash = rowNodeFactory.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowCompositeKeyHash))) {
                            rowUpdater.updateRememberedValue(Integer.valueOf(rowCompositeKeyHash));
                            rowUpdater.apply(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
                        }
                        rowSkippableUpdate.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(rowComposer)), rowComposer, 0);
                        rowComposer.startReplaceableGroup(2058660585);
                        rowContent.invoke(RowScopeInstance.INSTANCE, rowComposer, 6);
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
            CompositionLocalKt.CompositionLocalProvider(localContentColor.provides(Color.box_impl(contentColor)), (Function2) ComposableLambdaKt.composableLambda(restarted, 153656523, true, new LinearButtonContent()), restarted, ProvidedValue.$stable | 48);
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
            recomposeScope.updateScope(new LinearButtonUpdate());
        }
    }
}
