/*
 * Composable badge that shows a localized label inside a rounded, bordered warm-glass frame. The
 * caller's modifier is clipped to the badge shape, filled with the theme surface, bordered with a
 * hairline and padded. It is then laid out as a Row, centered vertically, that holds a single
 * Text. A private preview wraps the badge in the app theme. Each function registers a restart
 * lambda that reruns it alone with the same arguments when the state it read changes.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

import androidx.compose.ui.Modifier;

public abstract class AiGeneratedBadgeKt {
    /**
     * i carries the caller's changed flags for the modifier and i2 carries the default flags. Bit
     * 1 of i2 means the modifier was omitted, and Modifier.Companion is used in its place.
     */
    public static final void AiGeneratedBadge(Modifier modifier, Composer composer, final int i, final int i2) {
        int i3 = i;
        Modifier resolvedModifier;
        Composer restartComposer = composer.startRestartGroup(-140270950);
        // With a defaulted modifier, the flags are marked as settled with 6, so the composer never
        // has to compare modifiers.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            resolvedModifier = modifier;
        } else if ((i & 14) == 0) {
            resolvedModifier = modifier;
            i3 = (restartComposer.changed(modifier) ? 4 : 2) | i;
        } else {
            resolvedModifier = modifier;
        }
        // The body is skipped only when the masked flags read exactly 2 (unchanged, no forced
        // rerun) and the composer allows skipping. For example, i3 = 2 skips the body, while i3 =
        // 3 (force bit) or i3 = 4 (changed) draws it again.
        if ((i3 & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-140270950, i3, -1, "chat.anai.app.ui.hud.components.AiGeneratedBadge (AiGeneratedBadge.kt:28)");
            }
            // The theme colors are read once here and reused for the fill, the border and the
            // text.
            WarmGlass warmGlass = AnaiThemeKt.getWarmGlass(restartComposer, 0);
            // Order matters: clipping comes first so the background stays inside the badge shape,
            // and the border is drawn last with the same shape so it traces the clipped edge.
            Modifier framed = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(ClipKt.clip(resolvedModifier, AppShapes.getBadgeShape()), warmGlass.getSurface(), null, 2, null), SpacingTokens.INSTANCE.getHairline(), warmGlass.getBorder(), AppShapes.getBadgeShape());
            PaddingTokens paddings = PaddingTokens.INSTANCE;
            // Padding is applied after the border, so the label sits inside the frame instead of
            // pushing the frame outward.
            Modifier padded = PaddingKt.padding_VpY3zN4(framed, paddings.getHorizontal(), paddings.getVertical());
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            // Each group opened here must close in reverse order. This group closes with the last
            // endReplaceableGroup, the one at the next start closes with the group end just before
            // it, and the node opened at startReusableNode closes with endNode.
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, restartComposer, 48);
            restartComposer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(padded);
            // Emitting a layout node needs an applier, and the composer fails fast here if none is
            // present.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // The first composition creates the row's layout node, and later passes reuse the
            // existing one.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(restartComposer);
            Updater.set_impl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the remembered value, which avoids a redundant write on every pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setKeyHash);
            }
            // Applies the padded modifier chain to the node that was just created or reused.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The label comes from a string resource, so it follows the device locale.
            String label = StringResources_androidKt.stringResource(R.string.aiGenerated, restartComposer, 0);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getLabelSmall();
            TextKt.Text__4IGK_g(label, null, warmGlass.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 65530);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this call read state that can change. The lambda registered on it
        // lets the badge recompose alone with the modifier it resolved.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier capturedModifier = resolvedModifier;
            final class BadgeRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i5) {
                    // Setting bit 0 forces the rerun not to skip, while i2 keeps the original
                    // default flags.
                    AiGeneratedBadgeKt.AiGeneratedBadge(capturedModifier, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                public BadgeRecomposer() {
                    super(2);
                }
            }
            scope.updateScope(new BadgeRecomposer());
        }
    }

    /**
     * Preview entry point, reached through previewBadge. It takes no arguments besides the
     * composer.
     */
    private static final void AiGeneratedBadgePreview(Composer composer, final int i) {
        Composer restartComposer = composer.startRestartGroup(1704058639);
        // With no parameters to compare, any nonzero flag, or a composer that is not skipping,
        // means the preview must be drawn.
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1704058639, i, -1, "chat.anai.app.ui.hud.components.AiGeneratedBadgePreview (AiGeneratedBadge.kt:48)");
            }
            // The preview shows the badge alone inside the theme.
            final class PreviewContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i5) {
                    if ((i5 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        // A default mask of 1 makes the badge fall back to Modifier.Companion.
                        AiGeneratedBadgeKt.AiGeneratedBadge(null, composer2, 0, 1);
                    }
                }

                public PreviewContent() {
                    super(2);
                }
            }
            // Wrapping the content in composableLambda under a fixed key keeps the lambda's
            // identity stable across recompositions of the preview.
            AnaiThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, (Function2) ComposableLambdaKt.composableLambda(restartComposer, -1185063093, false, new PreviewContent()), restartComposer, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class PreviewRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    // Reruns the preview with the force bit set, so the restarted call is not
                    // skipped.
                    AiGeneratedBadgeKt.previewBadge(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }

                public PreviewRecomposer() {
                    super(2);
                }
            }
            scope.updateScope(new PreviewRecomposer());
        }
    }

    /**
     * Public forwarder to the private preview function, which is also the target of the preview's
     * restart lambda.
     */
    public static final void previewBadge(Composer composer, int i) {
        AiGeneratedBadgePreview(composer, i);
    }
}
