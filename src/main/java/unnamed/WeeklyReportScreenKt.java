package unnamed;

import androidx.compose.material3.MaterialTheme;

import chat.anai.app.R;

import java.util.List;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

/**
 * Composable functions for the weekly report screen: the scaffold, one card per report, metric
 * tiles and mood chips. The nested classes are the lambdas these functions hand to the composer,
 * and the restart lambdas that rerun them.
 */
public abstract class WeeklyReportScreenKt {
    /**
     * Draws one tile: an icon, a bold value and a caption label inside a card. In defaults, bits
     * 1, 2 and 4 only mark icon, label and value as static in dirty. Bit 8 also replaces the
     * modifier with Modifier.Companion, and that happens only after the skip test.
     */
    private static final void MetricItem(ImageVector icon, String label, String value, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Keep this key equal to the one passed to ComposerKt.traceEventStart below, and change both together.
        Composer composer2 = composer.startRestartGroup(-1837017240);
        // Each parameter owns a 3-bit slot in dirty, starting at bit 1: icon uses 0xe, label 0x70,
        // value 0x380 and modifier 0x1c00. A defaulted parameter gets 0b011 in its slot (6, 0x30,
        // 0x180, 0xc00). A slot the caller left at 0 is filled from composer.changed with 0b010 or 0b001
        // (4/2, 32/16, 256/128, 2048/1024). A slot the caller already filled is kept as passed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(icon) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.changed(label) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.changed(value) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier itemModifier;
        // itemModifier still holds the caller's value here, even when defaulted. The real default
        // is substituted only inside the non-skipped branch.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            itemModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            itemModifier = modifier;
            dirty |= composer2.changed(modifier) ? 2048 : 1024;
        } else {
            itemModifier = modifier;
        }
        // Mask 0x16db keeps bit 0 plus the low and high bit of each of the four slots. It equals
        // 1170 (0x492) only when every slot reads 0b001 or 0b011 and bit 0 is clear. For example,
        // all parameters defaulted gives 0x16db & 0x1dfe = 0x492.
        if ((dirty & 0x16db) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Substituting here, not earlier, means a skipped call passes the caller's modifier to
            // the restart lambda. The stored defaults then make the rerun substitute it again.
            if (modifierDefault != 0) {
                itemModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1837017240, dirty, -1, "chat.anai.app.ui.weekly.MetricItem (WeeklyReportScreen.kt:326)");
            }
            // The card is transparent with accent content color. It has 8dp horizontal and 14dp
            // vertical insets, per the two Dimens.dp values given to f.b.
            Modifier cardModifier = ModifierHelpers.decorateItem(itemModifier, null, 1, null);
            ShapeSpec shape = AppShapes.itemShape();
            long containerColor = Color.getTransparent_0d7_KjU();
            long contentColor = AnaiThemeKt.getWarmGlass(composer2, 0).getAccent();
            float verticalPadding = 14.0f;
            LinearCardKt.LinearCard_Y0xEhic(cardModifier, shape, containerColor, contentColor, PaddingKt.PaddingValues_YgX7TsA(8.0f, verticalPadding), (Function2) ComposableLambdaKt.composableLambda(composer2, -600817265, true, new ReportCardRecomposer(icon, label, value)), composer2, 197040, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // This runs after both branches, so the restart lambda is registered whether the body ran
        // or was skipped. It receives the original changed and defaults, not dirty.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MetricItemRestart(icon, label, value, itemModifier, changed, defaults));
        }
    }

    /**
     * Draws a chip labelled with the emoji and the percent. The chip is passed false and
     * NoOpAction, so a tap does nothing. The emoji uses slot 0xe and the percent uses slot 0x70,
     * checked through composer.changed(int) because it is an int.
     */
    private static final void MoodChip(String emoji, int percent, Composer composer, int changed) {
        Composer composer2 = composer.startRestartGroup(1487103895);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(emoji) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer2.changed(percent) ? 32 : 16;
        }
        // Mask 0x5b covers bit 0 and the low and high bits of the two slots. The value 18 means
        // both slots read 0b001 or 0b011 and bit 0 is clear.
        if ((dirty & 0x5b) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1487103895, dirty, -1, "chat.anai.app.ui.weekly.MoodChip (WeeklyReportScreen.kt:357)");
            }
            LinearChipKt.LinearChip(false, NoOpAction.INSTANCE, null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer2, -542214214, true, new MoodChipContent(emoji, percent)), composer2, 196662, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MoodChipRestart(emoji, percent, changed));
        }
    }

    /**
     * Wraps one report in a full-width card. There is no dirty computation or skip test here, so
     * every call composes the card body again; changed goes straight to tracing and the restart
     * lambda.
     */
    private static final void ReportCard(WeeklyReport report, Composer composer, int changed) {
        Composer composer2 = composer.startRestartGroup(-774689321);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-774689321, changed, -1, "chat.anai.app.ui.weekly.ReportCard (WeeklyReportScreen.kt:156)");
        }
        LinearCardKt.LinearCard_Y0xEhic(ModifierHelpers.decorateCard(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), null, 1, null), AppShapes.cardShape(), Color.getTransparent_0d7_KjU(), AnaiThemeKt.getWarmGlass(composer2, 0).getAccent(), null, (Function2) ComposableLambdaKt.composableLambda(composer2, 1588866878, true, new ReportCardContent(report)), composer2, 197040, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReportCardRestart(report, changed));
        }
    }

    /**
     * Screen entry point. viewModel and onBack must be non-null, or checkNotNullParameter throws.
     * Defaults bit 4 makes onAction null, and bit 8 makes onSecondaryAction null; the click
     * wrappers OnClickAction and OnLongClickAction tolerate null by doing nothing.
     */
    public static final void WeeklyReportScreen(WeeklyReportViewModel viewModel, Function0 onBack, Function0 onAction, Function0 onSecondaryAction, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composer2 = composer.startRestartGroup(-1407412506);
        Function0 actionCallback = (defaults & 4) != 0 ? null : onAction;
        Function0 secondaryCallback = (defaults & 8) != 0 ? null : onSecondaryAction;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1407412506, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen (WeeklyReportScreen.kt:49)");
        }
        // The lambdas below capture this holder rather than its value. Each read through uiStateOf
        // therefore sees the state current at that recomposition.
        State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer2, 8, 7);
        composer2.startReplaceableGroup(1655354628);
        // The snackbar state is created once and kept across recompositions.
        Object remembered = composer2.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new SnackbarHostState();
            composer2.updateRememberedValue(remembered);
        }
        SnackbarHostState snackbarState = (SnackbarHostState) remembered;
        composer2.endReplaceableGroup();
        // The snackbar is driven by the error message. DismissErrorAction routes the dismissal to
        // viewModel.dismissError.
        HudDialogKt.ShowSnackbarOnChange(WeeklyReportScreen$lambda$0(uiState).getErrorMessage(), snackbarState, new DismissErrorAction(viewModel), composer2, 48);
        Modifier screenModifier = ModifierHelpers.decorateScreen(Modifier.Companion);
        long background = Color.getTransparent_0d7_KjU();
        ComposableLambda topBar = ComposableLambdaKt.composableLambda(composer2, -1895180163, true, new TopBarContent(uiState, onBack));
        ComposableLambda snackbarHost = ComposableLambdaKt.composableLambda(composer2, -914225349, true, new SnackbarHostContent(snackbarState));
        // Receives the already defaulted callbacks, so it may hold null for either one.
        ComposableLambda content = ComposableLambdaKt.composableLambda(composer2, 487468564, true, new ScaffoldContent(secondaryCallback, actionCallback, uiState, viewModel));
        LinearScaffoldKt.LinearScaffold_EVJuX4I(screenModifier, (Function2) topBar, null, (Function2) snackbarHost, null, background, 0L, (Function3) content, composer2, 12782640, 84);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restart uses the defaulted callbacks with the original defaults bits. A rerun
            // therefore resolves them to the same values.
            scope.updateScope(new WeeklyReportScreenRestart(viewModel, onBack, actionCallback, secondaryCallback, changed, defaults));
        }
    }

    /**
     * Unwraps the collected state and casts its value to WeeklyReportUiState. A value of another
     * type throws ClassCastException.
     */
    public static final WeeklyReportUiState WeeklyReportScreen$lambda$0(State state) {
        return (WeeklyReportUiState) state.getValue();
    }

    /**
     * This is the public route to the private MetricItem, used by the nested lambda classes.
     */
    public static final void showMetricItem(ImageVector icon, String label, String value, Modifier modifier, Composer composer, int changed, int defaults) {
        MetricItem(icon, label, value, modifier, composer, changed, defaults);
    }

    /**
     * This is the public route to the private MoodChip.
     */
    public static final void showMoodChip(String emoji, int percent, Composer composer, int changed) {
        MoodChip(emoji, percent, composer, changed);
    }

    /**
     * This is the public route to the private ReportCard.
     */
    public static final void showReportCard(WeeklyReport report, Composer composer, int changed) {
        ReportCard(report, composer, changed);
    }

    /**
     * Nested classes read the state through this, so they use the same cast as the screen.
     */
    public static final WeeklyReportUiState uiStateOf(State state) {
        return WeeklyReportScreen$lambda$0(state);
    }

    /**
     * Content of a MetricItem card, from top to bottom: a 22dp accent icon, an 8dp gap, the value
     * in bold accent, a 2dp gap, then the label in muted caption style. All are centred
     * horizontally.
     */
    public static final class ReportCardRecomposer extends Lambda implements Function2 {
        final ImageVector $icon;
        final String $label;
        final String $value;

        ReportCardRecomposer(ImageVector icon, String label, String value) {
            super(2);
            this.$icon = icon;
            this.$label = label;
            this.$value = value;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // With no parameters of its own, the lambda skips only when changed & 0xb equals 2 and
            // composer.getSkipping() is true.
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-600817265, changed, -1, "chat.anai.app.ui.weekly.MetricItem.<anonymous> (WeeklyReportScreen.kt:334)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            ImageVector icon = this.$icon;
            String value = this.$value;
            String label = this.$label;
            // Each startReplaceableGroup opened in this body is matched by one endReplaceableGroup
            // at the end, and startReusableNode by endNode. Keep the counts equal when adding or
            // removing children.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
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
            Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only when composer.getInserting() is true or the stored value differs
            // from the current one.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            IconKt.Icon_ww6aTOc(icon, null, SizeKt.size_3ABfNKs(companion, 22.0f), AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), composer, 432, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, 8.0f), composer, 6);
            MaterialTheme appTheme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.$stable;
            TextStyle valueStyle = appTheme.getTypography(composer, themeFlags).getTitleMedium();
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g(value, null, AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 196608, 0, 65498);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, 2.0f), composer, 6);
            TextStyle labelStyle = appTheme.getTypography(composer, themeFlags).getLabelSmall();
            TextKt.Text__4IGK_g(label, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Holds MetricItem's arguments and original flags so that the tile can be rerun on its own.
     */
    public static final class MetricItemRestart extends Lambda implements Function2 {
        final ImageVector $icon;
        final String $label;
        final String $value;
        final Modifier $modifier;
        final int $$changed;
        final int $$default;

        MetricItemRestart(ImageVector icon, String label, String value, Modifier modifier, int changed, int defaults) {
            super(2);
            this.$icon = icon;
            this.$label = label;
            this.$value = value;
            this.$modifier = modifier;
            this.$$changed = changed;
            this.$$default = defaults;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Bit 0 is ORed into the stored flags. MetricItem's skip test requires bit 0 to be
            // clear.
            WeeklyReportScreenKt.showMetricItem(this.$icon, this.$label, this.$value, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        }
    }

    /**
     * Chip text is the emoji, a space, the percent and "%". For example, emoji "x" and percent 40
     * give "x 40%". The percent is printed as given, with no clamping to 0–100.
     */
    public static final class MoodChipContent extends Lambda implements Function2 {
        final String $emoji;
        final int $percent;

        MoodChipContent(String emoji, int percent) {
            super(2);
            this.$emoji = emoji;
            this.$percent = percent;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-542214214, changed, -1, "chat.anai.app.ui.weekly.MoodChip.<anonymous> (WeeklyReportScreen.kt:362)");
            }
            TextKt.Text__4IGK_g(this.$emoji + " " + this.$percent + "%", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Holds MoodChip's arguments and original flags so that the chip can be rerun on its own.
     */
    public static final class MoodChipRestart extends Lambda implements Function2 {
        final String $emoji;
        final int $percent;
        final int $$changed;

        MoodChipRestart(String emoji, int percent, int changed) {
            super(2);
            this.$emoji = emoji;
            this.$percent = percent;
            this.$$changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Bit 0 is ORed in, and MoodChip's skip test requires bit 0 to be clear.
            WeeklyReportScreenKt.showMoodChip(this.$emoji, this.$percent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }

    /**
     * Body of one report card, in order: header, 16dp, first metric row, 16dp, mood chips, 16dp,
     * second metric row, 20dp, summary surface, 12dp, optional note surface, 12dp, generated-at
     * caption.
     */
    public static final class ReportCardContent extends Lambda implements Function2 {
        final WeeklyReport $report;

        ReportCardContent(WeeklyReport report) {
            super(2);
            this.$report = report;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1588866878, changed, -1, "chat.anai.app.ui.weekly.ReportCard.<anonymous> (WeeklyReportScreen.kt:163)");
            }
            WeeklyReport report = this.$report;
            // This outer column is closed by the four calls at the end of the method; the groups
            // opened in between must be closed before them.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(companion);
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
            Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

            // Header row: title and subtitle on the left, optional tag on the right.
            Modifier headerModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            Arrangement.HorizontalOrVertical headerArrangement = arrangement.getSpaceBetween();
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(headerArrangement, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 headerConstructor = nodeFactory.getConstructor();
            Function3 headerMaterializer = LayoutKt.modifierMaterializerOf(headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerConstructor);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(headerUpdater, headerPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(headerUpdater, headerLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 headerSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                headerUpdater.updateRememberedValue(headerKeyHash);
                headerUpdater.apply(headerKeyHash, headerSetKeyHash);
            }
            headerMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The title column nests inside the header row and is closed before the tag check, so
            // the tag sits beside it.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 titleConstructor = nodeFactory.getConstructor();
            Function3 titleMaterializer = LayoutKt.modifierMaterializerOf(companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(titleConstructor);
            } else {
                composer.useNode();
            }
            Composer titleUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(titleUpdater, titlePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(titleUpdater, titleLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 titleSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), titleKeyHash)) {
                titleUpdater.updateRememberedValue(titleKeyHash);
                titleUpdater.apply(titleKeyHash, titleSetKeyHash);
            }
            titleMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            String title = report.getTitle();
            MaterialTheme appTheme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.$stable;
            TextStyle titleStyle = appTheme.getTypography(composer, themeFlags).getTitleMedium();
            TextKt.Text__4IGK_g(title, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
            String subtitle = report.getSubtitle();
            TextStyle subtitleStyle = appTheme.getTypography(composer, themeFlags).getLabelMedium();
            TextKt.Text__4IGK_g(subtitle, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The e/M pair surrounds the tag check and runs whether or not the tag is shown.
            composer.startReplaceableGroup(-774060002);
            // The tag chip appears only for a non-blank tag. Its background is the accent color at
            // 0.12 alpha.
            if (!TextChecks.isBlank(report.getTag())) {
                SurfaceKt.Surface_T9BRK9s(null, AppShapes.chipShape(), Color.copy_wmQWz5c$default(AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), 0.12F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0.0F, 0.0F, null, ComposableLambdaKt.composableLambda(composer, -1358942258, true, new ReportCardBody(report)), composer, 12582960, 121);
            }
            composer.endReplaceableGroup();
            // These close the header row opened above, not the card column.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // First metric row.
            float sectionGap = 16;
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, sectionGap), composer, 6);
            Modifier firstRowModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            float metricGap = 12;
            Arrangement.HorizontalOrVertical firstRowArrangement = ArrangementKt.spacedBy_0680j_4(metricGap);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy firstRowPolicy = RowKt.rowMeasurePolicy(firstRowArrangement, alignment.getTop(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int firstRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap firstRowLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 firstRowConstructor = nodeFactory.getConstructor();
            Function3 firstRowMaterializer = LayoutKt.modifierMaterializerOf(firstRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(firstRowConstructor);
            } else {
                composer.useNode();
            }
            Composer firstRowUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(firstRowUpdater, firstRowPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(firstRowUpdater, firstRowLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 firstRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (firstRowUpdater.getInserting() || !Intrinsics.areEqual(firstRowUpdater.rememberedValue(), firstRowKeyHash)) {
                firstRowUpdater.updateRememberedValue(firstRowKeyHash);
                firstRowUpdater.apply(firstRowKeyHash, firstRowSetKeyHash);
            }
            firstRowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Each tile in a row gets the same 1.0F value through RowScope.b. Change all of them
            // together to keep the tiles in step.
            Modifier sessionModifier = rowScope.weight(companion, 1.0F, true);
            SingletonHolder icons = SingletonHolder.INSTANCE;
            // The session count goes through a formatted string resource, while the total count
            // below is shown as plain digits from String.valueOf.
            WeeklyReportScreenKt.showMetricItem(SessionIcon.getIcon(icons.getMarker()), StringResources_androidKt.stringResource(R.string.weekly_report_sessions_label, composer, 0),
                    StringResources_androidKt.stringResource(R.string.weekly_report_sessions_value, new Object[]{Integer.valueOf(report.getSessionCount())}, composer, 64), sessionModifier, composer, 0, 0);
            Modifier totalModifier = rowScope.weight(companion, 1.0F, true);
            WeeklyReportScreenKt.showMetricItem(TotalIcon.getIcon(icons.getMarker()), StringResources_androidKt.stringResource(R.string.weekly_report_total_label, composer, 0), String.valueOf(report.getTotalCount()), totalModifier, composer, 0, 0);
            Modifier highlightModifier = rowScope.weight(companion, 1.0F, true);
            // The highlight text is shown exactly as the report holds it.
            WeeklyReportScreenKt.showMetricItem(HighlightIcon.getIcon(DirectionalIcons.INSTANCE), StringResources_androidKt.stringResource(R.string.weekly_report_highlight_label, composer, 0), report.getHighlightText(), highlightModifier, composer, 0, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Mood chips row.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, sectionGap), composer, 6);
            Modifier moodRowModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            Arrangement.Horizontal moodRowArrangement = ArrangementKt.spacedBy_D5KLDUw(8.0f, alignment.getCenterHorizontally());
            composer.startReplaceableGroup(693286680);
            MeasurePolicy moodRowPolicy = RowKt.rowMeasurePolicy(moodRowArrangement, alignment.getTop(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int moodRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap moodRowLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 moodRowConstructor = nodeFactory.getConstructor();
            Function3 moodRowMaterializer = LayoutKt.modifierMaterializerOf(moodRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(moodRowConstructor);
            } else {
                composer.useNode();
            }
            Composer moodRowUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(moodRowUpdater, moodRowPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(moodRowUpdater, moodRowLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 moodRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (moodRowUpdater.getInserting() || !Intrinsics.areEqual(moodRowUpdater.rememberedValue(), moodRowKeyHash)) {
                moodRowUpdater.updateRememberedValue(moodRowKeyHash);
                moodRowUpdater.apply(moodRowKeyHash, moodRowSetKeyHash);
            }
            moodRowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Passing 6 fills the emoji slot (0xe), so MoodChip does not consult composer.changed for
            // the literal. The percent slot is left at 0 and is checked. The chips always appear
            // in the order happy, calm, sad, even when a percent is 0.
            WeeklyReportScreenKt.showMoodChip("\ud83d\ude0a", report.getHappyPercent(), composer, 6);
            WeeklyReportScreenKt.showMoodChip("\ud83d\ude0c", report.getCalmPercent(), composer, 6);
            WeeklyReportScreenKt.showMoodChip("\ud83d\ude22", report.getSadPercent(), composer, 6);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Second metric row.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, sectionGap), composer, 6);
            Modifier secondRowModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            Arrangement.HorizontalOrVertical secondRowArrangement = ArrangementKt.spacedBy_0680j_4(metricGap);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy secondRowPolicy = RowKt.rowMeasurePolicy(secondRowArrangement, alignment.getTop(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int secondRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap secondRowLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 secondRowConstructor = nodeFactory.getConstructor();
            Function3 secondRowMaterializer = LayoutKt.modifierMaterializerOf(secondRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(secondRowConstructor);
            } else {
                composer.useNode();
            }
            Composer secondRowUpdater = Updater.constructor_impl(composer);
            Updater.set_impl(secondRowUpdater, secondRowPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(secondRowUpdater, secondRowLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 secondRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (secondRowUpdater.getInserting() || !Intrinsics.areEqual(secondRowUpdater.rememberedValue(), secondRowKeyHash)) {
                secondRowUpdater.updateRememberedValue(secondRowKeyHash);
                secondRowUpdater.apply(secondRowKeyHash, secondRowSetKeyHash);
            }
            secondRowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            Modifier streakModifier = rowScope.weight(companion, 1.0F, true);
            ImageVector streakIcon = StreakIcon.getIcon(icons.getMarker());
            String streakLabel = StringResources_androidKt.stringResource(R.string.weekly_report_streak_label, composer, 0);
            String streakValue;
            // A streak of zero or below shows the "none" string instead of a count. Each branch
            // opens its own startReplaceableGroup key.
            if (report.getStreakCount() <= 0) {
                composer.startReplaceableGroup(-773977484);
                streakValue = StringResources_androidKt.stringResource(R.string.weekly_report_streak_none, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-773975734);
                streakValue = StringResources_androidKt.stringResource(R.string.weekly_report_streak_value, new Object[]{Integer.valueOf(report.getStreakCount())}, composer, 64);
                composer.endReplaceableGroup();
            }
            WeeklyReportScreenKt.showMetricItem(streakIcon, streakLabel, streakValue, streakModifier, composer, 0, 0);
            Modifier rateModifier = rowScope.weight(companion, 1.0F, true);
            WeeklyReportScreenKt.showMetricItem(RateIcon.getIcon(icons.getMarker()), StringResources_androidKt.stringResource(R.string.weekly_report_rate_label, composer, 0),
                    StringResources_androidKt.stringResource(R.string.weekly_report_rate_value, new Object[]{Integer.valueOf(report.getRatePercent())}, composer, 64), rateModifier, composer, 0, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Summary and optional note surfaces.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, 20.0f), composer, 6);
            float borderWidth = 1;
            // The summary surface is shown for every report. Its border is 1dp wide, with an
            // accent tint at 0.12.
            LinearCardKt.LinearSurface_pAZo6Ak(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), AppShapes.itemShape(),
                    AnaiThemeKt.getWarmGlass(composer, 0).getSurface(), AnaiThemeKt.getWarmGlass(composer, 0).getAccent(),
                    BorderStrokeKt.BorderStroke(borderWidth, AnaiThemeKt.accentTintBrush(0.12F, composer, 6)), null,
                    (Function2) ComposableLambdaKt.composableLambda(composer, -740106741, true, new ReportCardStatsSection(report)), composer, 1572918, 32);
            // This spacer stays even when the note is hidden. A blank note therefore leaves 12dp +
            // 12dp = 24dp between the summary and the caption.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, metricGap), composer, 6);
            composer.startReplaceableGroup(-2037855045);
            // The note surface uses the same shape, colors and border as the summary. It appears
            // only for a non-blank note.
            if (!TextChecks.isBlank(report.getNote())) {
                LinearCardKt.LinearSurface_pAZo6Ak(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), AppShapes.itemShape(),
                        AnaiThemeKt.getWarmGlass(composer, 0).getSurface(), AnaiThemeKt.getWarmGlass(composer, 0).getAccent(),
                        BorderStrokeKt.BorderStroke(borderWidth, AnaiThemeKt.accentTintBrush(0.12F, composer, 6)), null,
                        (Function2) ComposableLambdaKt.composableLambda(composer, 952277734, true, new ReportCardMoodSection(report)), composer, 1572918, 32);
            }
            composer.endReplaceableGroup();
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, metricGap), composer, 6);
            // The creation time is formatted with the shared display formatter and then inserted
            // into the generated-at string.
            String generatedAt = StringResources_androidKt.stringResource(R.string.weekly_report_generated_at, new Object[]{DateFormats.INSTANCE.getDisplayFormatter().format(report.getCreatedAt())}, composer, 64);
            TextStyle generatedAtStyle = appTheme.getTypography(composer, themeFlags).getLabelSmall();
            TextKt.Text__4IGK_g(generatedAt, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, generatedAtStyle, composer, 0, 0, 65530);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Holds the report and the original flags so that ReportCard can be rerun on its own.
     */
    public static final class ReportCardRestart extends Lambda implements Function2 {
        final WeeklyReport $report;
        final int $$changed;

        ReportCardRestart(WeeklyReport report, int changed) {
            super(2);
            this.$report = report;
            this.$$changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            WeeklyReportScreenKt.showReportCard(this.$report, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }

    /**
     * Function reference to WeeklyReportViewModel.dismissError on the captured view model, invoked
     * after the snackbar reacts to the error.
     */
    public static final class DismissErrorAction extends FunctionReferenceImpl implements Function0 {
        public DismissErrorAction(Object target) {
            super(0, target, WeeklyReportViewModel.class, "dismissError", "dismissError()V", 0);
        }

        public final void dismiss() {
            ((WeeklyReportViewModel) receiver).dismissError();
        }

        @Override
        public Object invoke() {
            dismiss();
            return Unit.INSTANCE;
        }
    }

    /**
     * The top bar title is a formatted string that contains the display name. The back action
     * calls onBack directly.
     */
    public static final class TopBarContent extends Lambda implements Function2 {
        final State $uiState$delegate;
        final Function0 $onBack;

        TopBarContent(State uiState, Function0 onBack) {
            super(2);
            this.$uiState$delegate = uiState;
            this.$onBack = onBack;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1895180163, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous> (WeeklyReportScreen.kt:63)");
            }
            LinearTopBarKt.LinearTopBar_cd68TDI(StringResources_androidKt.stringResource(R.string.weekly_report_title, new Object[]{WeeklyReportScreenKt.uiStateOf(this.$uiState$delegate).getDisplayName()}, composer, 64), null, null, this.$onBack, null, 0L, false, composer, 0, 118);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Hosts snackbars from the same SnackbarHostState that ShowSnackbarOnChange writes to.
     */
    public static final class SnackbarHostContent extends Lambda implements Function2 {
        final SnackbarHostState $progressReporter;

        SnackbarHostContent(SnackbarHostState progressReporter) {
            super(2);
            this.$progressReporter = progressReporter;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-914225349, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous> (WeeklyReportScreen.kt:68)");
            }
            HudDialogKt.AnaiSnackbarHost(this.$progressReporter, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Main scrolling column, in order: an optional locked card, the generate button, an
     * empty-state message, one card per report, then a 32dp bottom spacer.
     */
    public static final class ScaffoldContent extends Lambda implements Function3 {
        final Function0 $onSecondaryAction;
        final Function0 $onAction;
        final State $uiState$delegate;
        final WeeklyReportViewModel $viewModel;

        ScaffoldContent(Function0 onSecondaryAction, Function0 onAction, State uiState, WeeklyReportViewModel viewModel) {
            super(3);
            this.$onSecondaryAction = onSecondaryAction;
            this.$onAction = onAction;
            this.$uiState$delegate = uiState;
            this.$viewModel = viewModel;
        }

        @Override
        public Object invoke(Object padding, Object composer, Object changed) {
            invoke((PaddingValues) padding, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(PaddingValues padding, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(padding, "padding");
            // The padding slot is filled from composer.changed only when the caller left it at 0.
            if ((changed & 0xe) == 0) {
                changed |= composer.changed(padding) ? 4 : 2;
            }
            if ((changed & 0x5b) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(487468564, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous> (WeeklyReportScreen.kt:70)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier scrollModifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.fillMaxSize$default(companion, 0.0F, 1, null), padding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // spacing feeds both columnModifier and the gap between the column's children, so
            // changing it moves both.
            float spacing = 16;
            Modifier columnModifier = PaddingKt.padding_3ABfNKs(scrollModifier, spacing);
            Arrangement.HorizontalOrVertical columnArrangement = ArrangementKt.spacedBy_0680j_4(spacing);
            Function0 secondaryCallback = this.$onSecondaryAction;
            Function0 actionCallback = this.$onAction;
            State uiState = this.$uiState$delegate;
            WeeklyReportViewModel viewModel = this.$viewModel;
            composer.startReplaceableGroup(-483455358);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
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
            Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            composer.startReplaceableGroup(-148774492);
            // The locked card appears only when the state is locked. usesSecondaryAction picks
            // between two cards: one shows the shared locked content and clicks through to the
            // secondary callback, the other shows ReportErrorRow and clicks through to the primary
            // callback.
            if (WeeklyReportScreenKt.uiStateOf(uiState).isLocked()) {
                if (WeeklyReportScreenKt.uiStateOf(uiState).usesSecondaryAction()) {
                    composer.startReplaceableGroup(-317003235);
                    Modifier cardModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    composer.startReplaceableGroup(-148770812);
                    // The click wrapper is rebuilt only when composer.changed reports the callback as
                    // changed, or when the slot holds the sentinel. Otherwise the stored wrapper
                    // is reused.
                    boolean callbackChanged = composer.changed(secondaryCallback);
                    Object remembered = composer.rememberedValue();
                    if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new OnClickAction(secondaryCallback);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onCardClick = (Function0) remembered;
                    composer.endReplaceableGroup();
                    LinearCardKt.LinearCard_Y0xEhic(ModifierHelpers.decorateCard(ClickableKt.clickable_XHw0xAI$default(cardModifier, false, null, null, onCardClick, 7, null), null, 1, null), AppShapes.cardShape(), Color.getTransparent_0d7_KjU(), AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), null, WeeklyReportComposableSingletons.INSTANCE.getLockedCardContent(), composer, 197040, 16);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-316105413);
                    Modifier cardModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    composer.startReplaceableGroup(-148741863);
                    boolean callbackChanged = composer.changed(actionCallback);
                    Object remembered = composer.rememberedValue();
                    if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new OnLongClickAction(actionCallback);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onCardClick = (Function0) remembered;
                    composer.endReplaceableGroup();
                    LinearCardKt.LinearCard_Y0xEhic(ModifierHelpers.decorateCard(ClickableKt.clickable_XHw0xAI$default(cardModifier, false, null, null, onCardClick, 7, null), null, 1, null), AppShapes.cardShape(), Color.getTransparent_0d7_KjU(), AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), null, (Function2) ComposableLambdaKt.composableLambda(composer, 549863920, true, new ReportErrorRow(uiState)), composer, 197040, 16);
                    composer.endReplaceableGroup();
                }
            }
            composer.endReplaceableGroup();
            // The 52dp button calls generateReport. It is enabled only when the state is neither
            // generating nor locked.
            LinearButtonKt.LinearButton(new RetryAction(viewModel),
                    SizeKt.heightIn_VpY3zN4$default(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), 52.0f, 0.0F, 2, null),
                    !WeeklyReportScreenKt.uiStateOf(uiState).isGenerating() && !WeeklyReportScreenKt.uiStateOf(uiState).isLocked(),
                    (Function3) ComposableLambdaKt.composableLambda(composer, 1168513593, true, new WeeklyButtonContent(uiState)), composer, 3120, 0);
            composer.startReplaceableGroup(-148686991);
            // The empty message appears only when there are no reports and nothing is generating.
            // During generation with an empty list, nothing is drawn below the button.
            if (WeeklyReportScreenKt.uiStateOf(uiState).getReports().isEmpty() && !WeeklyReportScreenKt.uiStateOf(uiState).isGenerating()) {
                Modifier emptyModifier = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), 32.0f);
                Alignment center = alignment.getCenter();
                composer.startReplaceableGroup(733328855);
                MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
                composer.startReplaceableGroup(-1323940314);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Function0 boxConstructor = nodeFactory.getConstructor();
                Function3 boxMaterializer = LayoutKt.modifierMaterializerOf(emptyModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxConstructor);
                } else {
                    composer.useNode();
                }
                Composer boxUpdater = Updater.constructor_impl(composer);
                Updater.set_impl(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
                Updater.set_impl(boxUpdater, boxLocalMap, nodeFactory.getSetResolvedCompositionLocals());
                Function2 boxSetKeyHash = nodeFactory.getSetCompositeKeyHash();
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    boxUpdater.updateRememberedValue(boxKeyHash);
                    boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                }
                boxMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                String emptyText = StringResources_androidKt.stringResource(R.string.weekly_report_empty, new Object[]{WeeklyReportScreenKt.uiStateOf(uiState).getDisplayName()}, composer, 64);
                TextStyle emptyStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
                TextKt.Text__4IGK_g(emptyText, null, AnaiThemeKt.getWarmGlass(composer, 0).getTextMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 0, 0, 65530);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-148673585);
            // Cards follow the list order. Each card composes fully every time, because ReportCard
            // has no skip test.
            for (WeeklyReport report : (List<WeeklyReport>) WeeklyReportScreenKt.uiStateOf(uiState).getReports()) {
                WeeklyReportScreenKt.showReportCard(report, composer, 8);
            }
            composer.endReplaceableGroup();
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, 32.0f), composer, 6);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Holds the screen's arguments and original flags so that the whole screen can be rerun.
     */
    public static final class WeeklyReportScreenRestart extends Lambda implements Function2 {
        final WeeklyReportViewModel $viewModel;
        final Function0 $onBack;
        final Function0 $onAction;
        final Function0 $onSecondaryAction;
        final int $$changed;
        final int $$default;

        WeeklyReportScreenRestart(WeeklyReportViewModel viewModel, Function0 onBack, Function0 onAction, Function0 onSecondaryAction, int changed, int defaults) {
            super(2);
            this.$viewModel = viewModel;
            this.$onBack = onBack;
            this.$onAction = onAction;
            this.$onSecondaryAction = onSecondaryAction;
            this.$$changed = changed;
            this.$$default = defaults;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Bit 0 is ORed into the stored flags before the rerun.
            WeeklyReportScreenKt.WeeklyReportScreen(this.$viewModel, this.$onBack, this.$onAction, this.$onSecondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        }
    }
}
