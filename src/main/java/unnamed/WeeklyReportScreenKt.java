/*
 * Builds the weekly report screen. WeeklyReportScreen collects the view model's UI state,
 * remembers a snackbar state, routes the state's error message through ShowSnackbarOnChange with a
 * dismiss hook, and hands a top bar, snackbar host and scrolling body to LinearScaffold. The body,
 * ScaffoldContent, shows an optional locked card, the generate button, an empty-state message and
 * one ReportCard per report; each card holds a header, metric rows of MetricItem tiles, mood
 * chips, summary and note surfaces. Private composables are reached through public show*
 * forwarders, and each passes a restart lambda to scope.updateScope that calls it again with the
 * same arguments.
 */
package unnamed;

import java.util.List;

public abstract class WeeklyReportScreenKt {
    /**
     * Renders one metric tile: a transparent LinearCard in AppShapes.itemShape() with the
     * warm-glass accent as content color, whose content, ReportCardRecomposer, stacks the icon,
     * the value and the label. defaults marks parameters left at their defaults, bit 0 for icon
     * through bit 3 for modifier; only bit 3 changes the value used.
     */
    private static final void MetricItem(ImageVector icon, String label, String value, androidx.compose.ui.d modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer composer2 = composer.q(-1837017240);
        // Each parameter owns a 3-bit slot in dirty: icon bits 1 to 3, label 4 to 6, value 7 to 9,
        // modifier 10 to 12. A defaulted parameter gets the fixed pattern 6, 0x30, 0x180 or 0xc00;
        // otherwise, when the caller left the slot at zero, composer2.Q picks the higher or lower
        // bit, 4 or 2 for icon.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.Q(icon) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // For label the choice is 32 or 16 in bits 4 to 6, so a caller that already filled
            // this slot keeps its own bits untouched.
            dirty |= composer2.Q(label) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // For value the choice is 256 or 128 in bits 7 to 9.
            dirty |= composer2.Q(value) ? 256 : 128;
        }
        // modifierDefault keeps bit 3 of defaults so the default modifier can be swapped in later,
        // only on the path that runs the body.
        int modifierDefault = defaults & 8;
        androidx.compose.ui.d itemModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            itemModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            itemModifier = modifier;
            // For modifier the choice is 2048 or 1024 in bits 10 to 12; every branch leaves
            // itemModifier equal to the argument at this point.
            dirty |= composer2.Q(modifier) ? 2048 : 1024;
        } else {
            itemModifier = modifier;
        }
        // Mask 0x16db keeps bit 0 plus the low and high bits of every slot. Worked case: changed 0
        // and defaults 0 with all four composer2.Q tests false give dirty 2 | 16 | 128 | 1024 =
        // 1170, which matches, so the tile may skip when composer2.t() holds; any true test sets
        // the middle bit of a slot instead, the masked slot drops to zero and the body runs.
        if ((dirty & 0x16db) == 1170 && composer2.t()) {
            composer2.A();
        } else {
            if (modifierDefault != 0) {
                // The default modifier replaces the argument only here, after the skip test.
                itemModifier = androidx.compose.ui.d.a_4;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(-1837017240, dirty, -1, "chat.anai.app.ui.weekly.MetricItem (WeeklyReportScreen.kt:326)");
            }
            // The trailing 1 and null leave decorateItem's second argument at its default.
            androidx.compose.ui.d cardModifier = ModifierHelpers.decorateItem(itemModifier, null, 1, null);
            ShapeSpec shape = AppShapes.itemShape();
            long containerColor = ColorUtils.defaults.transparent();
            long contentColor = AnaiTheme.getWarmGlass(composer2, 0).getAccent();
            float verticalPadding = Dimens.dp(14);
            // The card content is a composable lambda over a new ReportCardRecomposer holding
            // icon, label and value; the key passed here is the same one that lambda uses in its
            // trace start.
            CardLib.LinearCard_Y0xEhic(cardModifier, shape, containerColor, contentColor, androidx.compose.foundation.layout.f.b(Dimens.dp(8), verticalPadding), ComposeUtilsKt.composableLambda(composer2, -600817265, true, new ReportCardRecomposer(icon, label, value)), composer2, 197040, 0);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        // The restart lambda is registered whether or not the body ran; it carries the caller's
        // changed and defaults, not dirty, plus itemModifier as it stands after the branches.
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            scope.updateScope(new MetricItemRestart(icon, label, value, itemModifier, changed, defaults));
        }
    }

    /**
     * Shows one mood chip with text built as emoji, a space, percent and a percent sign, inside a
     * LinearChip whose first argument is false and whose click action is NoOpAction.INSTANCE, so a
     * tap runs an empty action.
     */
    private static final void MoodChip(String emoji, int percent, Composer composer, int changed) {
        Composer composer2 = composer.q(1487103895);
        int dirty;
        // The emoji slot, bits 1 to 3, is filled by composer2.Q only when the caller left it at
        // zero; otherwise dirty starts as the caller's changed.
        if ((changed & 0xe) == 0) {
            dirty = (composer2.Q(emoji) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            // The int percent is tested with composer2.h, adding 32 or 16 in bits 4 to 6.
            dirty |= composer2.h(percent) ? 32 : 16;
        }
        // Worked case from ReportCardContent: changed 6 skips the emoji test, and a false percent
        // test adds 16, so dirty 22 masked by 0x5b gives 18 and the chip may skip when
        // composer2.t() holds; a true percent test adds 32, which the mask drops, so the result is
        // 2 and the chip runs.
        if ((dirty & 0x5b) == 18 && composer2.t()) {
            composer2.A();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(1487103895, dirty, -1, "chat.anai.app.ui.weekly.MoodChip (WeeklyReportScreen.kt:357)");
            }
            LinearChipKt.LinearChip(false, NoOpAction.INSTANCE, null, null, null, ComposeUtilsKt.composableLambda(composer2, -542214214, true, new MoodChipContent(emoji, percent)), composer2, 196662, 28);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            // The restart lambda keeps the caller's changed, not dirty, together with the same
            // emoji and percent.
            scope.updateScope(new MoodChipRestart(emoji, percent, changed));
        }
    }

    /**
     * Wraps one report in a LinearCard with AppShapes.cardShape(), a transparent container and the
     * warm-glass accent as content color; the whole layout lives in ReportCardContent. No skip
     * test exists here, so the card call runs on every pass and changed only reaches the trace and
     * ReportCardRestart.
     */
    private static final void ReportCard(WeeklyReport report, Composer composer, int changed) {
        Composer composer2 = composer.q(-774689321);
        if (ComposerKt.G()) {
            ComposerKt.S(-774689321, changed, -1, "chat.anai.app.ui.weekly.ReportCard (WeeklyReportScreen.kt:156)");
        }
        // The trailing 16 marks the fifth card argument as defaulted, so the null passed there is
        // not used.
        CardLib.LinearCard_Y0xEhic(ModifierHelpers.decorateCard(androidx.compose.foundation.layout.g.h(androidx.compose.ui.d.a_4, 0.0F, 1, null), null, 1, null), AppShapes.cardShape(), ColorUtils.defaults.transparent(), AnaiTheme.getWarmGlass(composer2, 0).getAccent(), null, ComposeUtilsKt.composableLambda(composer2, 1588866878, true, new ReportCardContent(report)), composer2, 197040, 16);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            scope.updateScope(new ReportCardRestart(report, changed));
        }
    }

    /**
     * Public entry point. viewModel and onBack are checked non-null, while onAction and
     * onSecondaryAction may be null; bit 2 of defaults forces actionCallback to null and bit 3
     * forces secondaryCallback to null, so defaults 12 clears both. Like ReportCard it has no skip
     * test and recomposes its whole scaffold each time it runs.
     */
    public static final void WeeklyReportScreen(WeeklyReportViewModel viewModel, Function0 onBack, Function0 onAction, Function0 onSecondaryAction, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composer2 = composer.q(-1407412506);
        Function0 actionCallback = (defaults & 4) != 0 ? null : onAction;
        Function0 secondaryCallback = (defaults & 8) != 0 ? null : onSecondaryAction;
        if (ComposerKt.G()) {
            ComposerKt.S(-1407412506, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen (WeeklyReportScreen.kt:49)");
        }
        // The view model's UI state flow is collected into a BooleanState through StateCollector;
        // every later read goes through WeeklyReportScreen$lambda$0 or uiStateOf, so it always
        // reflects the latest collected value.
        BooleanState uiState = StateCollector.collectAsStateWithLifecycle(viewModel.getUiState(), (CoroutineContextHolder) null, (androidx.lifecycle.h.b) null, (CoroutineScopeHolder) null, composer2, 8, 7);
        composer2.e(1655354628);
        // The snackbar state is created once and kept across recompositions.
        Object remembered = composer2.f();
        // A ProgressReporter is created only while the slot still holds the value returned by
        // Composer.a_4.a(); afterwards the stored instance is reused.
        if (remembered == Composer.a_4.a()) {
            remembered = new ProgressReporter();
            composer2.H(remembered);
        }
        ProgressReporter snackbarState = (ProgressReporter) remembered;
        composer2.M();
        // ShowSnackbarOnChange receives the current error message, the remembered ProgressReporter
        // and a DismissErrorAction bound to the view model, so the snackbar path can call
        // dismissError() without knowing the view model's type.
        HudDialogKt.ShowSnackbarOnChange(WeeklyReportScreen$lambda$0(uiState).getErrorMessage(), snackbarState, new DismissErrorAction(viewModel), composer2, 48);
        androidx.compose.ui.d screenModifier = ModifierHelpers.decorateScreen(androidx.compose.ui.d.a_4);
        long background = ColorUtils.defaults.transparent();
        // The top bar lambda captures uiState and onBack, so its title follows the display name.
        ComposableLambda topBar = ComposeUtilsKt.composableLambda(composer2, -1895180163, true, new TopBarContent(uiState, onBack));
        // The snackbar host shares the same remembered ProgressReporter that ShowSnackbarOnChange
        // receives.
        ComposableLambda snackbarHost = ComposeUtilsKt.composableLambda(composer2, -914225349, true, new SnackbarHostContent(snackbarState));
        // The body captures both resolved callbacks, the state and the view model; the argument
        // order here matches the ScaffoldContent constructor, secondary callback first.
        ComposableLambda content = ComposeUtilsKt.composableLambda(composer2, 487468564, true, new ScaffoldContent(secondaryCallback, actionCallback, uiState, viewModel));
        // The transparent background from ColorUtils goes in as the sixth argument; the trailing
        // 84 marks the null and 0L slots as defaulted.
        LinearScaffoldKt.LinearScaffold_EVJuX4I(screenModifier, topBar, null, snackbarHost, null, background, 0L, content, composer2, 12782640, 84);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            // The restart lambda stores the resolved callbacks, already null when defaulted,
            // together with the same changed and defaults, so a restart resolves them the same
            // way.
            scope.updateScope(new WeeklyReportScreenRestart(viewModel, onBack, actionCallback, secondaryCallback, changed, defaults));
        }
    }

    /**
     * Reads the current WeeklyReportUiState out of the collected state holder by casting
     * getValue(); uiStateOf forwards here for the nested lambda classes.
     */
    public static final WeeklyReportUiState WeeklyReportScreen$lambda$0(BooleanState state) {
        return (WeeklyReportUiState) state.getValue();
    }

    /**
     * Public forwarder so ReportCardContent and MetricItemRestart can reach the private
     * MetricItem; arguments pass through unchanged.
     */
    public static final void showMetricItem(ImageVector icon, String label, String value, androidx.compose.ui.d modifier, Composer composer, int changed, int defaults) {
        MetricItem(icon, label, value, modifier, composer, changed, defaults);
    }

    /**
     * Public forwarder to the private MoodChip, used by ReportCardContent and MoodChipRestart.
     */
    public static final void showMoodChip(String emoji, int percent, Composer composer, int changed) {
        MoodChip(emoji, percent, composer, changed);
    }

    /**
     * Public forwarder to the private ReportCard, used by ScaffoldContent's report loop and
     * ReportCardRestart.
     */
    public static final void showReportCard(WeeklyReport report, Composer composer, int changed) {
        ReportCard(report, composer, changed);
    }

    /**
     * Alias used by the lambda classes and the other files; it returns whatever
     * WeeklyReportScreen$lambda$0 reads from the state.
     */
    public static final WeeklyReportUiState uiStateOf(BooleanState state) {
        return WeeklyReportScreen$lambda$0(state);
    }

    /**
     * Content of a metric tile: a column holding the icon at Dimens.dp(22) in the accent color, an
     * 8-unit gap, the value in getTitleStyle() with the weight from FontWeight.b.b(), a 2-unit gap
     * and the label in getCaptionStyle() tinted getMutedText().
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
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            // Skip rule as elsewhere: changed masked by 0xb must be exactly 2 and composer.t()
            // must hold, or the whole column is emitted again.
            if ((changed & 0xb) == 2 && composer.t()) {
                composer.A();
                return;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(-600817265, changed, -1, "chat.anai.app.ui.weekly.MetricItem.<anonymous> (WeeklyReportScreen.kt:334)");
            }
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d columnModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
            Alignment.b centerHorizontally = Alignment.a_4.g();
            ImageVector icon = this.$icon;
            String value = this.$value;
            String label = this.$label;
            composer.e(-483455358);
            // The column policy gets the alignment from Alignment.a_4.g() instead of the start
            // alignment used by the report card column.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.a.g(), centerHorizontally, composer, 48);
            composer.e(-1323940314);
            int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.E();
            ComposeNodeFactory.NodeFactory nodeFactory = ComposeNodeFactory.INSTANCE;
            Function0 constructor = nodeFactory.getConstructor();
            ComposableContent materializer = LayoutMaterializer.materializerOf(columnModifier);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.G();
            }
            Composer updater = ComposerSetter.updater(composer);
            ComposerSetter.set(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(updater, localMap, nodeFactory.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash goes through updater.H and updater.R only when updater.n() holds or the
            // value from updater.f() differs from the current hash.
            if (updater.n() || !Intrinsics.c(updater.f(), currentCompositeKeyHash)) {
                updater.H(currentCompositeKeyHash);
                updater.R(currentCompositeKeyHash, setCompositeKeyHash);
            }
            // The materializer receives the column modifier built at the start of this method
            // before any child is emitted.
            materializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            ComposeDefaults columnScope = ComposeDefaults.INSTANCE;
            IconComposables.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.g.r(companion, Dimens.dp(22)), AnaiTheme.getWarmGlass(composer, 0).getAccent(), composer, 432, 0);
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(8)), composer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            int themeFlags = AppTheme.$stable;
            TextStyle valueStyle = appTheme.getTypography(composer, themeFlags).getTitleStyle();
            FontWeight bold = FontWeight.b.b();
            // The value is drawn first and the label below it, so the number reads above its
            // caption in each tile.
            BasicTextFieldLibrary.Text__4IGK_g(value, null, AnaiTheme.getWarmGlass(composer, 0).getAccent(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 196608, 0, 65498);
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(2)), composer, 6);
            TextStyle labelStyle = appTheme.getTypography(composer, themeFlags).getCaptionStyle();
            BasicTextFieldLibrary.Text__4IGK_g(label, null, AnaiTheme.getWarmGlass(composer, 0).getMutedText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
            // These four closing calls mirror, in reverse, the two composer.e calls, composer.s()
            // and the last composer.e call above; adding children must keep the pairs matched.
            composer.M();
            composer.O();
            composer.M();
            composer.M();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
    }

    /**
     * Restart lambda for MetricItem: it keeps all four arguments plus the original changed and
     * defaults, and re-enters through showMetricItem.
     */
    public static final class MetricItemRestart extends Lambda implements Function2 {
        final ImageVector $icon;
        final String $label;
        final String $value;
        final androidx.compose.ui.d $modifier;
        final int $$changed;
        final int $$default;

        MetricItemRestart(ImageVector icon, String label, String value, androidx.compose.ui.d modifier, int changed, int defaults) {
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
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            // Bit 0 is ORed into the stored changed before UpdateChangedFlags.of; every skip test
            // in MetricItem requires bit 0 clear, so while that bit survives, a restarted tile
            // runs its body.
            WeeklyReportScreenKt.showMetricItem(this.$icon, this.$label, this.$value, this.$modifier, composer, UpdateChangedFlags.of(this.$$changed | 1), this.$$default);
        }
    }

    /**
     * Chip label content built from the emoji and percent captured by MoodChip.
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
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.t()) {
                composer.A();
                return;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(-542214214, changed, -1, "chat.anai.app.ui.weekly.MoodChip.<anonymous> (WeeklyReportScreen.kt:362)");
            }
            // The text is concatenated rather than formatted from a resource: percent 25 becomes
            // the emoji, a space, then 25%, styled with the theme's getLabelStyle() and default
            // color.
            BasicTextFieldLibrary.Text__4IGK_g(this.$emoji + " " + this.$percent + "%", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getLabelStyle(), composer, 0, 0, 65534);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
    }

    /**
     * Restart lambda for MoodChip holding emoji, percent and the original changed value.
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
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            // Same pattern as MetricItemRestart: bit 0 is set on the stored changed before
            // UpdateChangedFlags.of and passed back into MoodChip.
            WeeklyReportScreenKt.showMoodChip(this.$emoji, this.$percent, composer, UpdateChangedFlags.of(this.$$changed | 1));
        }
    }

    /**
     * Full layout of one report card, all in one outer column: a header row with title and
     * subtitle beside an optional tag chip; a row of three metric tiles; a row of three mood
     * chips; a row of two more tiles; a summary surface, an optional note surface, and a
     * generated-at line. Each nested row or column repeats the same node set-up steps and closes
     * its own groups before the next section starts.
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
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            // A skipped card keeps every section as last drawn; changed masked by 0xb must equal 2
            // and composer.t() must hold.
            if ((changed & 0xb) == 2 && composer.t()) {
                composer.A();
                return;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(1588866878, changed, -1, "chat.anai.app.ui.weekly.ReportCard.<anonymous> (WeeklyReportScreen.kt:163)");
            }
            WeeklyReport report = this.$report;
            composer.e(-483455358);
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
            Arrangement arrangement = Arrangement.a;
            Arrangement.l top = arrangement.g();
            Alignment.a alignment = Alignment.a_4;
            // The outer column uses top arrangement with alignment.k(), and every section below is
            // a direct child in the order written.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, alignment.k(), composer, 0);
            composer.e(-1323940314);
            int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.E();
            ComposeNodeFactory.NodeFactory nodeFactory = ComposeNodeFactory.INSTANCE;
            Function0 constructor = nodeFactory.getConstructor();
            ComposableContent materializer = LayoutMaterializer.materializerOf(companion);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.G();
            }
            Composer updater = ComposerSetter.updater(composer);
            ComposerSetter.set(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(updater, localMap, nodeFactory.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.n() || !Intrinsics.c(updater.f(), currentCompositeKeyHash)) {
                updater.H(currentCompositeKeyHash);
                updater.R(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            ComposeDefaults columnScope = ComposeDefaults.INSTANCE;

            // Header row: title and subtitle on the left, optional tag on the right.
            androidx.compose.ui.d headerModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
            // The header row gets its arrangement from arrangement.d() and vertical placement from
            // alignment.i(), so the title column and the tag sit at the two ends of one line.
            Arrangement.e headerArrangement = arrangement.d();
            Alignment.c centerVertically = alignment.i();
            composer.e(693286680);
            MeasurePolicy headerPolicy = RowMeasurePolicy.rowMeasurePolicy(headerArrangement, centerVertically, composer, 54);
            composer.e(-1323940314);
            int headerKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.E();
            Function0 headerConstructor = nodeFactory.getConstructor();
            ComposableContent headerMaterializer = LayoutMaterializer.materializerOf(headerModifier);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(headerConstructor);
            } else {
                composer.G();
            }
            Composer headerUpdater = ComposerSetter.updater(composer);
            ComposerSetter.set(headerUpdater, headerPolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(headerUpdater, headerLocalMap, nodeFactory.getSetCompositionLocalMap());
            Function2 headerSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (headerUpdater.n() || !Intrinsics.c(headerUpdater.f(), headerKeyHash)) {
                headerUpdater.H(headerKeyHash);
                headerUpdater.R(headerKeyHash, headerSetKeyHash);
            }
            headerMaterializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // Title and subtitle share an inner column nested in the header row, so the tag sits
            // beside both lines rather than under them.
            composer.e(-483455358);
            MeasurePolicy titlePolicy = ColumnLayout.columnMeasurePolicy(arrangement.g(), alignment.k(), composer, 0);
            composer.e(-1323940314);
            int titleKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap titleLocalMap = composer.E();
            Function0 titleConstructor = nodeFactory.getConstructor();
            ComposableContent titleMaterializer = LayoutMaterializer.materializerOf(companion);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(titleConstructor);
            } else {
                composer.G();
            }
            Composer titleUpdater = ComposerSetter.updater(composer);
            ComposerSetter.set(titleUpdater, titlePolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(titleUpdater, titleLocalMap, nodeFactory.getSetCompositionLocalMap());
            Function2 titleSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (titleUpdater.n() || !Intrinsics.c(titleUpdater.f(), titleKeyHash)) {
                titleUpdater.H(titleKeyHash);
                titleUpdater.R(titleKeyHash, titleSetKeyHash);
            }
            titleMaterializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            String title = report.getTitle();
            AppTheme appTheme = AppTheme.INSTANCE;
            int themeFlags = AppTheme.$stable;
            TextStyle titleStyle = appTheme.getTypography(composer, themeFlags).getTitleStyle();
            // The title has no explicit color and takes the card's content color; only the
            // subtitle is tinted with getMutedText().
            BasicTextFieldLibrary.Text__4IGK_g(title, null, 0L, 0L, null, FontWeight.b.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
            String subtitle = report.getSubtitle();
            TextStyle subtitleStyle = appTheme.getTypography(composer, themeFlags).getLabelStyle();
            BasicTextFieldLibrary.Text__4IGK_g(subtitle, null, AnaiTheme.getWarmGlass(composer, 0).getMutedText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
            composer.M();
            composer.O();
            composer.M();
            composer.M();
            // The tag conditional is bracketed by composer.e(-774060002) before and composer.M()
            // after, so the same calls run whether or not the chip shows.
            composer.e(-774060002);
            // The chip appears only when the tag is not blank according to TextChecks.isBlank; its
            // fill is the accent color with alpha 0.12F from ColorUtils.withAlpha, and its text
            // comes from ReportCardBody.
            if (!TextChecks.isBlank(report.getTag())) {
                SurfaceLib.Surface_T9BRK9s(null, AppShapes.chipShape(), ColorUtils.withAlpha(AnaiTheme.getWarmGlass(composer, 0).getAccent(), 0.12F, 0.0F, 0.0F, 0.0F, 14, null), 0L, 0.0F, 0.0F, null, ComposeUtilsKt.composableLambda(composer, -1358942258, true, new ReportCardBody(report)), composer, 12582960, 121);
            }
            // This call closes the tag bracket; the next four close the header row in reverse of
            // its opening calls.
            composer.M();
            composer.M();
            composer.O();
            composer.M();
            composer.M();

            // First metric row.
            float sectionGap = 16;
            // sectionGap is 16 units, used before the first metric row, the mood row and the
            // second metric row; the gap before the summary surface is 20.
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(sectionGap)), composer, 6);
            androidx.compose.ui.d firstRowModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
            float metricGap = 12;
            // metricGap, 12 units, is the horizontal spacing between tiles in both metric rows and
            // the vertical gap after the summary and after the optional note.
            Arrangement.e firstRowArrangement = arrangement.n(Dimens.dp(metricGap));
            composer.e(693286680);
            MeasurePolicy firstRowPolicy = RowMeasurePolicy.rowMeasurePolicy(firstRowArrangement, alignment.l(), composer, 6);
            composer.e(-1323940314);
            int firstRowKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap firstRowLocalMap = composer.E();
            Function0 firstRowConstructor = nodeFactory.getConstructor();
            ComposableContent firstRowMaterializer = LayoutMaterializer.materializerOf(firstRowModifier);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(firstRowConstructor);
            } else {
                composer.G();
            }
            Composer firstRowUpdater = ComposerSetter.updater(composer);
            ComposerSetter.set(firstRowUpdater, firstRowPolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(firstRowUpdater, firstRowLocalMap, nodeFactory.getSetCompositionLocalMap());
            Function2 firstRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (firstRowUpdater.n() || !Intrinsics.c(firstRowUpdater.f(), firstRowKeyHash)) {
                firstRowUpdater.H(firstRowKeyHash);
                firstRowUpdater.R(firstRowKeyHash, firstRowSetKeyHash);
            }
            firstRowMaterializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            // Each tile's modifier comes from RowScope.b with 1.0F, the same value for all three
            // tiles in this row.
            androidx.compose.ui.d sessionModifier = RowScope.b(rowScope, companion, 1.0F, false, 2, null);
            SingletonHolder icons = SingletonHolder.INSTANCE;
            // Sessions: both label and value come from resources, the value formatted from
            // getSessionCount(); MetricItem gets changed 0 and defaults 0, so every argument is
            // compared through composer2.Q.
            WeeklyReportScreenKt.showMetricItem(SessionIcon.getIcon(icons.getMarker()), StringResources.stringResource(StringRes.weekly_report_sessions_label, composer, 0),
                    StringResources.stringResource(StringRes.weekly_report_sessions_value, new Object[]{Integer.valueOf(report.getSessionCount())}, composer, 64), sessionModifier, composer, 0, 0);
            androidx.compose.ui.d totalModifier = RowScope.b(rowScope, companion, 1.0F, false, 2, null);
            // Total skips resources for its value: String.valueOf turns a count of 7 into 7 with
            // no unit.
            WeeklyReportScreenKt.showMetricItem(TotalIcon.getIcon(icons.getMarker()), StringResources.stringResource(StringRes.weekly_report_total_label, composer, 0), String.valueOf(report.getTotalCount()), totalModifier, composer, 0, 0);
            androidx.compose.ui.d highlightModifier = RowScope.b(rowScope, companion, 1.0F, false, 2, null);
            // The highlight tile shows getHighlightText() as given, and its icon comes from
            // DirectionalIcons.INSTANCE instead of the marker used by the other tiles.
            WeeklyReportScreenKt.showMetricItem(HighlightIcon.getIcon(DirectionalIcons.INSTANCE), StringResources.stringResource(StringRes.weekly_report_highlight_label, composer, 0), report.getHighlightText(), highlightModifier, composer, 0, 0);
            composer.M();
            composer.O();
            composer.M();
            composer.M();

            // Mood chips row.
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(sectionGap)), composer, 6);
            androidx.compose.ui.d moodRowModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
            // The mood row uses an 8-unit spacing passed with alignment.g(), unlike the 12-unit
            // spacing of the metric rows.
            Arrangement.d moodRowArrangement = arrangement.o(Dimens.dp(8), alignment.g());
            composer.e(693286680);
            MeasurePolicy moodRowPolicy = RowMeasurePolicy.rowMeasurePolicy(moodRowArrangement, alignment.l(), composer, 6);
            composer.e(-1323940314);
            int moodRowKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap moodRowLocalMap = composer.E();
            Function0 moodRowConstructor = nodeFactory.getConstructor();
            ComposableContent moodRowMaterializer = LayoutMaterializer.materializerOf(moodRowModifier);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(moodRowConstructor);
            } else {
                composer.G();
            }
            Composer moodRowUpdater = ComposerSetter.updater(composer);
            ComposerSetter.set(moodRowUpdater, moodRowPolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(moodRowUpdater, moodRowLocalMap, nodeFactory.getSetCompositionLocalMap());
            Function2 moodRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (moodRowUpdater.n() || !Intrinsics.c(moodRowUpdater.f(), moodRowKeyHash)) {
                moodRowUpdater.H(moodRowKeyHash);
                moodRowUpdater.R(moodRowKeyHash, moodRowSetKeyHash);
            }
            moodRowMaterializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            // Changed 6 fills the emoji slot of MoodChip, so the constant emoji is never compared
            // and only the percent decides skipping; the three chips read happy, calm and sad
            // percentages in that order.
            WeeklyReportScreenKt.showMoodChip("\ud83d\ude0a", report.getHappyPercent(), composer, 6);
            WeeklyReportScreenKt.showMoodChip("\ud83d\ude0c", report.getCalmPercent(), composer, 6);
            WeeklyReportScreenKt.showMoodChip("\ud83d\ude22", report.getSadPercent(), composer, 6);
            composer.M();
            composer.O();
            composer.M();
            composer.M();

            // Second metric row.
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(sectionGap)), composer, 6);
            androidx.compose.ui.d secondRowModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
            // The second metric row repeats the first row's 12-unit spacing but holds only two
            // tiles, each built with RowScope.b and 1.0F.
            Arrangement.e secondRowArrangement = arrangement.n(Dimens.dp(metricGap));
            composer.e(693286680);
            MeasurePolicy secondRowPolicy = RowMeasurePolicy.rowMeasurePolicy(secondRowArrangement, alignment.l(), composer, 6);
            composer.e(-1323940314);
            int secondRowKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap secondRowLocalMap = composer.E();
            Function0 secondRowConstructor = nodeFactory.getConstructor();
            ComposableContent secondRowMaterializer = LayoutMaterializer.materializerOf(secondRowModifier);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(secondRowConstructor);
            } else {
                composer.G();
            }
            Composer secondRowUpdater = ComposerSetter.updater(composer);
            ComposerSetter.set(secondRowUpdater, secondRowPolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(secondRowUpdater, secondRowLocalMap, nodeFactory.getSetCompositionLocalMap());
            Function2 secondRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (secondRowUpdater.n() || !Intrinsics.c(secondRowUpdater.f(), secondRowKeyHash)) {
                secondRowUpdater.H(secondRowKeyHash);
                secondRowUpdater.R(secondRowKeyHash, secondRowSetKeyHash);
            }
            secondRowMaterializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.ui.d streakModifier = RowScope.b(rowScope, companion, 1.0F, false, 2, null);
            ImageVector streakIcon = StreakIcon.getIcon(icons.getMarker());
            String streakLabel = StringResources.stringResource(StringRes.weekly_report_streak_label, composer, 0);
            String streakValue;
            // Any count of zero or below, negative ones included, shows weekly_report_streak_none;
            // 5 gives weekly_report_streak_value formatted with 5. Each branch brackets its lookup
            // with composer.e under its own key and composer.M.
            if (report.getStreakCount() <= 0) {
                composer.e(-773977484);
                streakValue = StringResources.stringResource(StringRes.weekly_report_streak_none, composer, 0);
                composer.M();
            } else {
                composer.e(-773975734);
                streakValue = StringResources.stringResource(StringRes.weekly_report_streak_value, new Object[]{Integer.valueOf(report.getStreakCount())}, composer, 64);
                composer.M();
            }
            WeeklyReportScreenKt.showMetricItem(streakIcon, streakLabel, streakValue, streakModifier, composer, 0, 0);
            androidx.compose.ui.d rateModifier = RowScope.b(rowScope, companion, 1.0F, false, 2, null);
            // The rate value formats weekly_report_rate_value with getRatePercent(); the percent
            // sign, if any, comes from the resource.
            WeeklyReportScreenKt.showMetricItem(RateIcon.getIcon(icons.getMarker()), StringResources.stringResource(StringRes.weekly_report_rate_label, composer, 0),
                    StringResources.stringResource(StringRes.weekly_report_rate_value, new Object[]{Integer.valueOf(report.getRatePercent())}, composer, 64), rateModifier, composer, 0, 0);
            composer.M();
            composer.O();
            composer.M();
            composer.M();

            // Summary and optional note surfaces.
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(20)), composer, 6);
            float borderWidth = 1;
            // The summary surface is always added: full width, item shape, warm-glass container
            // and accent colors, a 1-unit border painted with accentTintBrush(0.12F), and
            // ReportCardStatsSection as content.
            LinearSurfaceLib.LinearSurface_pAZo6Ak(androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null), AppShapes.itemShape(),
                    AnaiTheme.getWarmGlass(composer, 0).getContainer(), AnaiTheme.getWarmGlass(composer, 0).getAccent(),
                    new BorderStroke(Dimens.dp(borderWidth), AnaiTheme.accentTintBrush(0.12F, composer, 6), null), null,
                    ComposeUtilsKt.composableLambda(composer, -740106741, true, new ReportCardStatsSection(report)), composer, 1572918, 32);
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(metricGap)), composer, 6);
            // The note conditional is bracketed by composer.e(-2037855045) and composer.M(), so
            // the same calls run on both paths.
            composer.e(-2037855045);
            // The note surface appears only when the note is not blank; it shares the summary
            // surface's styling and uses ReportCardMoodSection as content.
            if (!TextChecks.isBlank(report.getNote())) {
                LinearSurfaceLib.LinearSurface_pAZo6Ak(androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null), AppShapes.itemShape(),
                        AnaiTheme.getWarmGlass(composer, 0).getContainer(), AnaiTheme.getWarmGlass(composer, 0).getAccent(),
                        new BorderStroke(Dimens.dp(borderWidth), AnaiTheme.accentTintBrush(0.12F, composer, 6), null), null,
                        ComposeUtilsKt.composableLambda(composer, 952277734, true, new ReportCardMoodSection(report)), composer, 1572918, 32);
            }
            composer.M();
            // This spacer is added even without a note, so a blank note leaves two 12-unit spacers
            // back to back, 24 units between the summary and the generated-at line.
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(companion, Dimens.dp(metricGap)), composer, 6);
            // getCreatedAt() is formatted by the display formatter from DateFormats and inserted
            // into weekly_report_generated_at, shown in caption style with the muted text color.
            String generatedAt = StringResources.stringResource(StringRes.weekly_report_generated_at, new Object[]{DateFormats.INSTANCE.getDisplayFormatter().format(report.getCreatedAt())}, composer, 64);
            TextStyle generatedAtStyle = appTheme.getTypography(composer, themeFlags).getCaptionStyle();
            BasicTextFieldLibrary.Text__4IGK_g(generatedAt, null, AnaiTheme.getWarmGlass(composer, 0).getMutedText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, generatedAtStyle, composer, 0, 0, 65530);
            // These four calls close the outer column in reverse of its opening calls at the top
            // of this method.
            composer.M();
            composer.O();
            composer.M();
            composer.M();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
    }

    /**
     * Restart lambda for ReportCard holding the report and the original changed value.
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
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            // Bit 0 is ORed into the stored changed before UpdateChangedFlags.of; ReportCard has
            // no skip test, so the flag only reaches its trace call and the next restart lambda.
            WeeklyReportScreenKt.showReportCard(this.$report, composer, UpdateChangedFlags.of(this.$$changed | 1));
        }
    }

    /**
     * Function reference to dismissError() on the view model passed as target, with arity 0 and
     * the name and signature given to the base class; ShowSnackbarOnChange receives it as its
     * dismiss hook.
     */
    public static final class DismissErrorAction extends FunctionReferenceBase implements Function0 {
        public DismissErrorAction(Object target) {
            super(0, target, WeeklyReportViewModel.class, "dismissError", "dismissError()V", 0);
        }

        public final void dismiss() {
            ((WeeklyReportViewModel) receiver).dismissError();
        }

        @Override
        public Object invoke() {
            // invoke calls dismissError() through dismiss() and then returns Unit.a.
            dismiss();
            return Unit.a;
        }
    }

    /**
     * Top bar content capturing the state holder and the back callback.
     */
    public static final class TopBarContent extends Lambda implements Function2 {
        final BooleanState $uiState$delegate;
        final Function0 $onBack;

        TopBarContent(BooleanState uiState, Function0 onBack) {
            super(2);
            this.$uiState$delegate = uiState;
            this.$onBack = onBack;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.t()) {
                composer.A();
                return;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(-1895180163, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous> (WeeklyReportScreen.kt:63)");
            }
            // The title formats weekly_report_title with the current display name, and onBack goes
            // in as the fourth argument; the trailing 118 marks the remaining null and default
            // slots as defaulted.
            LinearTopBarKt.LinearTopBar_cd68TDI(StringResources.stringResource(StringRes.weekly_report_title, new Object[]{WeeklyReportScreenKt.uiStateOf(this.$uiState$delegate).getDisplayName()}, composer, 64), null, null, this.$onBack, null, 0L, false, composer, 0, 118);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
    }

    /**
     * Snackbar host content bound to the ProgressReporter remembered by WeeklyReportScreen.
     */
    public static final class SnackbarHostContent extends Lambda implements Function2 {
        final ProgressReporter $progressReporter;

        SnackbarHostContent(ProgressReporter progressReporter) {
            super(2);
            this.$progressReporter = progressReporter;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 0xb) == 2 && composer.t()) {
                composer.A();
                return;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(-914225349, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous> (WeeklyReportScreen.kt:68)");
            }
            // The host receives the same ProgressReporter that ShowSnackbarOnChange writes to; the
            // trailing 2 leaves its second argument at its default.
            HudDialogKt.AnaiSnackbarHost(this.$progressReporter, null, composer, 6, 2);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
    }

    /**
     * Scrolling body of the scaffold. It takes the scaffold's padding, builds one scrollable
     * column and, in order, adds an optional locked card, the generate button, an empty-state box
     * when there is nothing to show, one ReportCard per report and a 32-unit bottom spacer.
     */
    public static final class ScaffoldContent extends Lambda implements ComposableContent {
        final Function0 $onSecondaryAction;
        final Function0 $onAction;
        final BooleanState $uiState$delegate;
        final WeeklyReportViewModel $viewModel;

        ScaffoldContent(Function0 onSecondaryAction, Function0 onAction, BooleanState uiState, WeeklyReportViewModel viewModel) {
            super(3);
            this.$onSecondaryAction = onSecondaryAction;
            this.$onAction = onAction;
            this.$uiState$delegate = uiState;
            this.$viewModel = viewModel;
        }

        @Override
        public Object invoke(Object padding, Object composer, Object changed) {
            invoke((PaddingValues) padding, (Composer) composer, ((Number) changed).intValue());
            return Unit.a;
        }

        public final void invoke(PaddingValues padding, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(padding, "padding");
            // The padding slot, bits 1 to 3, is filled by composer.Q only when the caller left it
            // at zero: 4 or 2.
            if ((changed & 0xe) == 0) {
                changed |= composer.Q(padding) ? 4 : 2;
            }
            // Worked case: a caller changed of 16 with a false padding test gives 18, which
            // matches the 0x5b mask, so the body may skip when composer.t() holds; a true padding
            // test gives 20, masked to 16, and the body runs.
            if ((changed & 0x5b) == 18 && composer.t()) {
                composer.A();
                return;
            }
            if (ComposerKt.G()) {
                ComposerKt.S(487468564, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous> (WeeklyReportScreen.kt:70)");
            }
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
            // The column scrolls vertically with a scroll state from
            // ScrollModifiers.rememberScrollState starting at 0; the scaffold padding is applied
            // before the scroll, so the top bar never covers content.
            androidx.compose.ui.d scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.f.h(androidx.compose.foundation.layout.g.f(companion, 0.0F, 1, null), padding), ScrollModifiers.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
            float spacing = 16;
            // The same 16-unit value goes to f.i on the scroll modifier and to Arrangement.a.n for
            // the spacing between the column's children.
            androidx.compose.ui.d columnModifier = androidx.compose.foundation.layout.f.i(scrollModifier, Dimens.dp(spacing));
            Arrangement.e columnArrangement = Arrangement.a.n(Dimens.dp(spacing));
            Function0 secondaryCallback = this.$onSecondaryAction;
            Function0 actionCallback = this.$onAction;
            BooleanState uiState = this.$uiState$delegate;
            WeeklyReportViewModel viewModel = this.$viewModel;
            composer.e(-483455358);
            Alignment.a alignment = Alignment.a_4;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, alignment.k(), composer, 6);
            composer.e(-1323940314);
            int currentCompositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.E();
            ComposeNodeFactory.NodeFactory nodeFactory = ComposeNodeFactory.INSTANCE;
            Function0 constructor = nodeFactory.getConstructor();
            ComposableContent materializer = LayoutMaterializer.materializerOf(columnModifier);
            if (composer.u() == null) {
                ComposerUtils.invalidApplier();
            }
            composer.s();
            if (composer.n()) {
                composer.l(constructor);
            } else {
                composer.G();
            }
            Composer updater = ComposerSetter.updater(composer);
            ComposerSetter.set(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            ComposerSetter.set(updater, localMap, nodeFactory.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.n() || !Intrinsics.c(updater.f(), currentCompositeKeyHash)) {
                updater.H(currentCompositeKeyHash);
                updater.R(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
            composer.e(2058660585);
            ComposeDefaults columnScope = ComposeDefaults.INSTANCE;
            composer.e(-148774492);
            // The locked card exists only while isLocked() is true; usesSecondaryAction() then
            // picks which callback a tap runs and which content the card shows.
            if (WeeklyReportScreenKt.uiStateOf(uiState).isLocked()) {
                // Secondary path: the card runs OnClickAction around secondaryCallback and shows
                // LockedCardContent from WeeklyReportComposableSingletons.
                if (WeeklyReportScreenKt.uiStateOf(uiState).usesSecondaryAction()) {
                    composer.e(-317003235);
                    androidx.compose.ui.d cardModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
                    composer.e(-148770812);
                    boolean callbackChanged = composer.Q(secondaryCallback);
                    Object remembered = composer.f();
                    // The wrapper is rebuilt only when composer.Q reports the callback as changed
                    // or the slot still holds the value from Composer.a_4.a(); otherwise the
                    // stored OnClickAction is reused across recompositions.
                    if (callbackChanged || remembered == Composer.a_4.a()) {
                        remembered = new OnClickAction(secondaryCallback);
                        composer.H(remembered);
                    }
                    Function0 onCardClick = (Function0) remembered;
                    composer.M();
                    // The remembered handler goes into d.e together with the full-width modifier,
                    // and the result is passed through decorateCard before reaching LinearCard.
                    CardLib.LinearCard_Y0xEhic(ModifierHelpers.decorateCard(androidx.compose.foundation.d.e(cardModifier, false, null, null, onCardClick, 7, null), null, 1, null), AppShapes.cardShape(), ColorUtils.defaults.transparent(), AnaiTheme.getWarmGlass(composer, 0).getAccent(), null, WeeklyReportComposableSingletons.INSTANCE.getLockedCardContent(), composer, 197040, 16);
                    composer.M();
                } else {
                    composer.e(-316105413);
                    androidx.compose.ui.d cardModifier = androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null);
                    composer.e(-148741863);
                    // Primary path: the same remembered-wrapper pattern, now keyed on
                    // actionCallback and producing OnLongClickAction.
                    boolean callbackChanged = composer.Q(actionCallback);
                    Object remembered = composer.f();
                    if (callbackChanged || remembered == Composer.a_4.a()) {
                        remembered = new OnLongClickAction(actionCallback);
                        composer.H(remembered);
                    }
                    Function0 onCardClick = (Function0) remembered;
                    composer.M();
                    // This card shows ReportErrorRow, which reads the display name from the same
                    // state holder; a null actionCallback still gives a card whose tap does
                    // nothing.
                    CardLib.LinearCard_Y0xEhic(ModifierHelpers.decorateCard(androidx.compose.foundation.d.e(cardModifier, false, null, null, onCardClick, 7, null), null, 1, null), AppShapes.cardShape(), ColorUtils.defaults.transparent(), AnaiTheme.getWarmGlass(composer, 0).getAccent(), null, ComposeUtilsKt.composableLambda(composer, 549863920, true, new ReportErrorRow(uiState)), composer, 197040, 16);
                    composer.M();
                }
            }
            composer.M();
            // The button is enabled only when neither isGenerating() nor isLocked() is true, so
            // generating alone, locked alone or both disable it; a new WeeklyReportRetryAction is
            // built on every pass and calls generateReport() when clicked. Its modifier fills the
            // width with a 52-unit argument.
            LinearButtonKt.LinearButton(new WeeklyReportRetryAction(viewModel),
                    androidx.compose.foundation.layout.g.k(androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null), Dimens.dp(52), 0.0F, 2, null),
                    !WeeklyReportScreenKt.uiStateOf(uiState).isGenerating() && !WeeklyReportScreenKt.uiStateOf(uiState).isLocked(),
                    ComposeUtilsKt.composableLambda(composer, 1168513593, true, new WeeklyButtonContent(uiState)), composer, 3120, 0);
            composer.e(-148686991);
            // The empty box shows only when the report list is empty and nothing is generating;
            // during generation with no reports the button's spinner is the only feedback.
            if (WeeklyReportScreenKt.uiStateOf(uiState).getReports().isEmpty() && !WeeklyReportScreenKt.uiStateOf(uiState).isGenerating()) {
                androidx.compose.ui.d emptyModifier = androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.g.h(companion, 0.0F, 1, null), Dimens.dp(32));
                Alignment center = alignment.e();
                composer.e(733328855);
                MeasurePolicy boxPolicy = BoxLib.rememberBoxMeasurePolicy(center, false, composer, 6);
                composer.e(-1323940314);
                int boxKeyHash = ComposerUtils.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocalMap = composer.E();
                Function0 boxConstructor = nodeFactory.getConstructor();
                ComposableContent boxMaterializer = LayoutMaterializer.materializerOf(emptyModifier);
                if (composer.u() == null) {
                    ComposerUtils.invalidApplier();
                }
                composer.s();
                if (composer.n()) {
                    composer.l(boxConstructor);
                } else {
                    composer.G();
                }
                Composer boxUpdater = ComposerSetter.updater(composer);
                ComposerSetter.set(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
                ComposerSetter.set(boxUpdater, boxLocalMap, nodeFactory.getSetCompositionLocalMap());
                Function2 boxSetKeyHash = nodeFactory.getSetCompositeKeyHash();
                if (boxUpdater.n() || !Intrinsics.c(boxUpdater.f(), boxKeyHash)) {
                    boxUpdater.H(boxKeyHash);
                    boxUpdater.R(boxKeyHash, boxSetKeyHash);
                }
                boxMaterializer.invoke(ApplierHelper.box(ApplierHelper.ofComposer(composer)), composer, 0);
                composer.e(2058660585);
                androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
                // weekly_report_empty is formatted with the display name and shown centered in the
                // box, in body style and muted color.
                String emptyText = StringResources.stringResource(StringRes.weekly_report_empty, new Object[]{WeeklyReportScreenKt.uiStateOf(uiState).getDisplayName()}, composer, 64);
                TextStyle emptyStyle = AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getBodyStyle();
                BasicTextFieldLibrary.Text__4IGK_g(emptyText, null, AnaiTheme.getWarmGlass(composer, 0).getMutedText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 0, 0, 65530);
                composer.M();
                composer.O();
                composer.M();
                composer.M();
            }
            // Closes the bracket around the empty-state conditional, so the call sequence is the
            // same whether or not the box appears.
            composer.M();
            composer.e(-148673585);
            // Reports render in list order, one ReportCard each; the loop is bracketed by
            // composer.e(-148673585) and composer.M().
            for (WeeklyReport report : (List<WeeklyReport>) WeeklyReportScreenKt.uiStateOf(uiState).getReports()) {
                // Changed 8 sets bit 3, but ReportCard has no skip test, so the value only reaches
                // its trace call and its restart lambda.
                WeeklyReportScreenKt.showReportCard(report, composer, 8);
            }
            composer.M();
            // A 32-unit spacer ends the column so the last card does not sit flush against the
            // bottom edge when scrolled to the end.
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.i(androidx.compose.ui.d.a_4, Dimens.dp(32)), composer, 6);
            composer.M();
            composer.O();
            composer.M();
            composer.M();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
    }

    /**
     * Restart lambda for WeeklyReportScreen holding the view model, the callbacks as already
     * resolved, and the original changed and defaults values.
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
            return Unit.a;
        }

        public final void invoke(Composer composer, int changed) {
            // Re-enters WeeklyReportScreen with bit 0 ORed into the stored changed before
            // UpdateChangedFlags.of; the same defaults mean defaulted callbacks resolve to null
            // again.
            WeeklyReportScreenKt.WeeklyReportScreen(this.$viewModel, this.$onBack, this.$onAction, this.$onSecondaryAction, composer, UpdateChangedFlags.of(this.$$changed | 1), this.$$default);
        }
    }
}
