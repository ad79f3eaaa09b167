package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class LinearEmptyStateKt {
    public static final void LinearEmptyState(final String title, androidx.compose.ui.Modifier modifier, final String subtitle, final Function2 icon, Composer outerComposer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer composer = outerComposer.startRestartGroup(-2042976978);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        }
        int defaultModifier = defaults & 2;
        androidx.compose.ui.Modifier resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 112) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int defaultSubtitle = defaults & 4;
        String resolvedSubtitle;
        if (defaultSubtitle != 0) {
            dirty |= 384;
            resolvedSubtitle = subtitle;
        } else if ((changed & 896) == 0) {
            resolvedSubtitle = subtitle;
            dirty |= composer.changed(subtitle) ? 256 : 128;
        } else {
            resolvedSubtitle = subtitle;
        }
        int defaultIcon = defaults & 8;
        Function2 resolvedIcon;
        if (defaultIcon != 0) {
            dirty |= 3072;
            resolvedIcon = icon;
        } else if ((changed & 7168) == 0) {
            resolvedIcon = icon;
            dirty |= composer.changedInstance(icon) ? 2048 : 1024;
        } else {
            resolvedIcon = icon;
        }
        if ((dirty & 5851) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (defaultSubtitle != 0) {
                resolvedSubtitle = null;
            }
            if (defaultIcon != 0) {
                resolvedIcon = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2042976978, dirty, -1, "chat.anai.app.ui.components.linear.LinearEmptyState (LinearEmptyState.kt:20)");
            }
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth$default(resolvedModifier, 0.0f, 1, null);
            EmptyStateTokens tokens = EmptyStateTokens.INSTANCE;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.PaddingKt.i(fillWidth, tokens.getPadding());
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical verticalArrangement = ArrangementKt.spacedBy_0680j_4(tokens.getSpacing());
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(padded);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            composer.startReplaceableGroup(-2136506325);
            if (resolvedIcon != null) {
                resolvedIcon.invoke(composer, (dirty >> 9) & 14);
            }
            composer.endReplaceableGroup();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.$stable;
            TextStyle titleStyle = theme.getTypography(composer, themeFlags).getTitleMedium();
            TextKt.Text__4IGK_g(title, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty & 14, 0, 65530);
            composer.startReplaceableGroup(-2136501012);
            if (resolvedSubtitle != null) {
                TextStyle subtitleStyle = theme.getTypography(composer, themeFlags).getBodyMedium();
                TextKt.Text__4IGK_g(resolvedSubtitle, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, (dirty >> 6) & 14, 0, 65530);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final androidx.compose.ui.Modifier modifierArg = resolvedModifier;
            final String subtitleArg = resolvedSubtitle;
            final Function2 iconArg = resolvedIcon;
            class LinearEmptyStateContent extends Lambda implements Function2 {
                LinearEmptyStateContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c, int i) {
                    LinearEmptyStateKt.LinearEmptyState(title, modifierArg, subtitleArg, iconArg, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new LinearEmptyStateContent());
        }
    }
}
