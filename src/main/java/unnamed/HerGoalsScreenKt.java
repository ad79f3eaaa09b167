/*
 * Renders a goals screen with Jetpack Compose. HerGoalsScreen collects the view model's UI state
 * with lifecycle awareness and hands the current value to HerGoalsContent, which puts a top bar
 * and a body inside a scaffold. The body picks one of three layouts from that state: a centered
 * spinner while loading, an empty-state message when idle, or a scrolling column of goal cards
 * followed by a card of retired titles. Each goal card combines an optional progress ring, a title
 * and a badge row whose due label is worked out against today's date. Each top-level composable
 * opens a restart group and, on closing it, registers a lambda that calls it again, so Compose can
 * recompose that piece alone.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.StrokeCap;
import kotlin.ranges.RangesKt;
import androidx.compose.material3.MaterialTheme;

/**
 * Holds the screen's composables as static methods. The private ones are reached only through the
 * public show* forwarders at the bottom, which the content lambdas and the restart lambdas call.
 * No instance state is kept; everything flows in through parameters and the Composer.
 */
public abstract class HerGoalsScreenKt {
    /**
     * Public entry point. It reads the view model's state flow inside composition and delegates
     * all drawing to HerGoalsContent. It needs a non-null view model and back callback, and the
     * Composer must be the one currently composing. Bit 4 of defaultMask marks the modifier as
     * omitted.
     */
    public static final void HerGoalsScreen(final HerGoalsViewModel viewModel, final Function0 onBack, Modifier modifier, Composer c2, final int changed, final int defaultMask) {
        final Modifier activeModifier;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer c = c2.startRestartGroup(2131387658);
        // The modifier is the third parameter, so bit 4 of defaultMask says whether the caller
        // left it out. With a mask of 4 the empty Modifier.Companion is used; with a mask of 0 the
        // caller's modifier is kept, even if it is null.
        if ((defaultMask & 4) != 0) {
            activeModifier = Modifier.Companion;
        } else {
            activeModifier = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2131387658, changed, -1, "chat.anai.app.ui.lifestatus.HerGoalsScreen (HerGoalsScreen.kt:54)");
        }
        // collectAsStateWithLifecycle returns a State that tracks the flow's latest value, and
        // unwrapState reads it here. Reading it in this scope means a new state value recomposes
        // this function. The null arguments leave the lifecycle owner, minimum state and coroutine
        // context to the library. The changed word keeps the caller's bits for onBack (0x70) and
        // modifier (0x380) and puts a fixed value in the first slot, because the state is produced
        // here rather than passed through.
        HerGoalsContent(unwrapState(FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), (LifecycleOwner) null,
                (Lifecycle.State) null, (CoroutineContext) null, c, 8, 7)), onBack, activeModifier, c,
                changed & 0x70 | 8 | changed & 0x380, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup gives back a scope only when this group may need to recompose. A null
        // result means nothing is registered and no restart lambda is created.
        ScopeUpdateScope scopeUpdateScope = c.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Restart lambda that calls the screen again with the same captured arguments. It
            // passes the resolved activeModifier and the original defaultMask. changed | 1 sets
            // the lowest flag bit before updateChangedFlags adjusts it, so the rerun is treated as
            // forced rather than skippable.
            final class HerGoalsScreenRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c3, int i) {
                    HerGoalsScreenKt.HerGoalsScreen(viewModel, onBack, activeModifier, c3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                }

                public HerGoalsScreenRetry() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new HerGoalsScreenRetry());
        }
    }

    /**
     * Stateless body of the screen. Given one snapshot of GoalsUiState, it builds two composable
     * lambdas, a top bar and a padded body, and hands them to LinearScaffold together with the
     * modifier. Everything shown depends only on uiState, onBack and the theme, which makes it
     * usable from previews as well as from HerGoalsScreen.
     */
    public static final void HerGoalsContent(final HerGoalsViewModel.GoalsUiState uiState, final Function0 onBack, Modifier modifier, Composer c2, final int changed, final int defaultMask) {
        final Modifier activeModifier;
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer c = c2.startRestartGroup(-1983355413);
        if ((defaultMask & 4) != 0) {
            activeModifier = Modifier.Companion;
        } else {
            activeModifier = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1983355413, changed, -1, "chat.anai.app.ui.lifestatus.HerGoalsContent (HerGoalsScreen.kt:64)");
        }
        // The color scheme is read once in this scope and captured by the body lambda, which uses
        // its primary color for the loading spinner.
        final ColorScheme appColorScheme = MaterialTheme.INSTANCE.getColorScheme(c, MaterialTheme.$stable);
        // Top bar lambda. It builds a title from the state's pronoun and gives onBack to the top
        // bar so the bar's back action calls it.
        final class TopBarContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer c3, int i) {
                // Skips when the flag word says nothing relevant changed and the composer allows
                // skipping. For example, i = 2 gives 2 & 0xb = 2, so it can skip, while i = 3,
                // with the force bit set, gives 3 and the bar is rebuilt.
                if ((i & 0xb) == 2 && c3.getSkipping()) {
                    c3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(629350402, i, -1, "chat.anai.app.ui.lifestatus.HerGoalsContent.<anonymous> (HerGoalsScreen.kt:68)");
                    }
                    // The pronoun is joined directly to a fixed suffix with no separator. An empty
                    // pronoun leaves only the suffix.
                    String title = uiState.getPronoun() + "\u7684\u60e6\u8bb0";
                    LinearTopBarKt.LinearTopBar_cd68TDI(title, null, null, onBack, null, 0L, false, c3, 0, 118);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            public TopBarContent() {
                super(2);
            }
        }
        // Body lambda given the scaffold's inner padding. It applies that padding to every branch
        // so content never sits under the bars, then shows loading, idle or list content from
        // uiState.
        final class ScaffoldContent extends Lambda implements Function3 {
            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues padding, Composer c3, int i) {
                Intrinsics.checkNotNullParameter(padding, "padding");
                int dirty = i;
                // When the caller left the padding slot undecided (bits 0xe are 0), the composer
                // compares the padding itself: 4 marks it changed and 2 marks it the same.
                if ((i & 0xe) == 0) {
                    dirty |= c3.changed(padding) ? 4 : 2;
                }
                // The body runs unless every tracked slot reports unchanged, which is the value 18
                // under mask 0x5b, and the composer allows skipping. A new padding value puts 4 in
                // the first slot, so the masked value is no longer 18 and the body is recomposed.
                if ((dirty & 0x5b) != 18 || !c3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2080042521, dirty, -1, "chat.anai.app.ui.lifestatus.HerGoalsContent.<anonymous> (HerGoalsScreen.kt:70)");
                    }
                    // Loading is tested before idle, so a state flagged as both shows the spinner.
                    // The list branch runs only when neither flag is set.
                    if (uiState.isLoading()) {
                        // Centered spinner while the goals load
                        c3.startReplaceableGroup(779382961);
                        // The box fills the whole area and is then inset by the scaffold padding,
                        // so the spinner is centered in the space between the bars and not in the
                        // full screen.
                        Modifier boxModifier = androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), padding);
                        Alignment alignment = Alignment.Companion.getCenter();
                        ColorScheme appColorScheme2 = appColorScheme;
                        // Inline Box layout. The measure policy centers children, and the nested
                        // groups that open here must be closed in reverse order further down, or
                        // the composer's slot table would be left unbalanced.
                        c3.startReplaceableGroup(733328855);
                        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, c3, 6);
                        c3.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c3, 0);
                        CompositionLocalMap localMap = c3.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0 constructor = nodeFactory.getConstructor();
                        Function3 skippableContent = LayoutKt.materializerOf(boxModifier);
                        // A layout node can only be emitted when the composer has an applier.
                        // invalidApplier reports the failure instead of emitting into nothing.
                        if (c3.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        c3.startReusableNode();
                        // While inserting for the first time a new layout node is created; on
                        // recomposition the existing node at this position is reused, and only its
                        // properties are updated.
                        if (c3.getInserting()) {
                            c3.createNode(constructor);
                        } else {
                            c3.useNode();
                        }
                        Composer updater = Updater.constructor_impl(c3);
                        Updater.set_impl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                        // The composite key hash is pushed to the node only when the node is new
                        // or the remembered hash differs, which avoids a write on every
                        // recomposition.
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                            updater.updateRememberedValue(compositeKeyHash);
                            updater.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        // Materializes the modifier chain for this node before its children are
                        // emitted, so the padding and size apply to the box that holds the
                        // spinner.
                        skippableContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c3)), c3, 0);
                        c3.startReplaceableGroup(2058660585);
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Uses the captured scheme's primary color. The trailing mask leaves the
                        // spinner's modifier, stroke width, track color and cap at their defaults.
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, ColorSchemeKt.getPrimary_0d7_KjU(appColorScheme2), 0.0f, 0L, 0, c3, 0, 29);
                        // These four closing calls mirror the content group, the node, the layout
                        // group and the Box group, in reverse order of opening, followed by the
                        // branch's replaceable group.
                        c3.endReplaceableGroup();
                        c3.endNode();
                        c3.endReplaceableGroup();
                        c3.endReplaceableGroup();
                        c3.endReplaceableGroup();
                    } else if (uiState.isIdle()) {
                        // Empty state when there is nothing to show
                        c3.startReplaceableGroup(779389971);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Same fill-and-pad box as the loading branch, but its own policy aligns
                        // children to the top start. The message is centered only through its own
                        // align modifier below.
                        Modifier boxModifier = androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null), padding);
                        HerGoalsViewModel.GoalsUiState goalsUiState = uiState;
                        c3.startReplaceableGroup(733328855);
                        Alignment.Companion alignmentCompanion = Alignment.Companion;
                        // Top-start alignment is the box default; the empty state overrides it for
                        // itself with boxScope.align(center), so other children added here would
                        // start at the top-left corner.
                        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.getTopStart(), false, c3, 0);
                        c3.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c3, 0);
                        CompositionLocalMap localMap = c3.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0 constructor = nodeFactory.getConstructor();
                        Function3 skippableContent = LayoutKt.materializerOf(boxModifier);
                        if (c3.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        c3.startReusableNode();
                        if (c3.getInserting()) {
                            c3.createNode(constructor);
                        } else {
                            c3.useNode();
                        }
                        Composer updater = Updater.constructor_impl(c3);
                        Updater.set_impl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                            updater.updateRememberedValue(compositeKeyHash);
                            updater.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        skippableContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c3)), c3, 0);
                        c3.startReplaceableGroup(2058660585);
                        BoxScope boxScope = BoxScopeInstance.INSTANCE;
                        // The subtitle puts the pronoun before a fixed sentence, in the same way
                        // the top bar title does, so it follows whatever pronoun the state
                        // carries.
                        String subtitle = goalsUiState.getPronoun()
                                + "\u5fc3\u91cc\u6709\u4e86\u65b0\u7684\u76ee\u6807\uff0c\u5c31\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc";
                        // The fixed title, the centered modifier and the pronoun subtitle go to
                        // the empty-state composable. The null argument and trailing mask leave
                        // its remaining option at the default.
                        LinearEmptyStateKt.LinearEmptyState("\u8fd8\u6ca1\u6709\u60e6\u8bb0\u7684\u4e8b", boxScope.align(modifierCompanion, alignmentCompanion.getCenter()), subtitle,
                                null, c3, 6, 8);
                        c3.endReplaceableGroup();
                        c3.endNode();
                        c3.endReplaceableGroup();
                        c3.endReplaceableGroup();
                        c3.endReplaceableGroup();
                    } else {
                        // Scrollable list of goals followed by the retired titles
                        c3.startReplaceableGroup(779400033);
                        // Order matters: size and scaffold padding are applied first, then
                        // vertical scrolling, so the scroll viewport sits inside the bars.
                        // rememberScrollState(0) starts at the top and keeps the position across
                        // recompositions. The scroll is enabled and not reversed.
                        Modifier scrollModifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), padding),
                                ScrollKt.rememberScrollState(0, c3, 0, 1), true, null, false);
                        Spacing spacing = Spacing.INSTANCE;
                        // This padding is applied after verticalScroll, so it belongs to the
                        // scrolled content. The inset scrolls with the cards instead of staying
                        // fixed at the edges.
                        Modifier columnModifier = PaddingKt.padding_VpY3zN4(scrollModifier, spacing.getPadding(), spacing.getPadding());
                        // Children are spaced evenly by the same padding value, so cards, the
                        // retired wall and the bottom spacer all have equal gaps between them.
                        Arrangement.HorizontalOrVertical arrangement = ArrangementKt.spacedBy_0680j_4(spacing.getPadding());
                        HerGoalsViewModel.GoalsUiState goalsUiState2 = uiState;
                        c3.startReplaceableGroup(-483455358);
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), c3, 6);
                        c3.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c3, 0);
                        CompositionLocalMap localMap = c3.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0 constructor = nodeFactory.getConstructor();
                        Function3 skippableContent = LayoutKt.materializerOf(columnModifier);
                        // Same applier check as the other layouts, written out through a flag. A
                        // null applier still ends in invalidApplier before the node is started.
                        boolean missingApplier = true;
                        if (c3.getApplier() != null) {
                            missingApplier = false;
                        }
                        if (missingApplier) {
                            ComposablesKt.invalidApplier();
                        }
                        c3.startReusableNode();
                        if (c3.getInserting()) {
                            c3.createNode(constructor);
                        } else {
                            c3.useNode();
                        }
                        Composer updater = Updater.constructor_impl(c3);
                        Updater.set_impl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                            updater.updateRememberedValue(compositeKeyHash);
                            updater.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        skippableContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c3)), c3, 0);
                        c3.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        c3.startReplaceableGroup(508471640);
                        // One card is emitted per item in list order. An empty item list emits no
                        // cards but still shows the retired wall and the spacer, when they apply.
                        for (HerGoalsViewModel.GoalItemUi item : (List<HerGoalsViewModel.GoalItemUi>) goalsUiState2.getItems()) {
                            HerGoalsScreenKt.showItemCard(item, c3, 0);
                        }
                        c3.endReplaceableGroup();
                        c3.startReplaceableGroup(508473312);
                        // The retired wall is shown only when at least one retired title exists.
                        // Passing an empty list would still draw an empty card with its header.
                        if (!goalsUiState2.getRetiredTitles().isEmpty()) {
                            HerGoalsScreenKt.showRetiredWall(goalsUiState2.getRetiredTitles(), c3, 8);
                        }
                        c3.endReplaceableGroup();
                        // A fixed bottom spacer at the end of the scrolling column, so the last
                        // card can scroll clear of the screen edge.
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Spacing.INSTANCE.getBottomSpace()), c3, 6);
                        c3.endReplaceableGroup();
                        c3.endNode();
                        c3.endReplaceableGroup();
                        c3.endReplaceableGroup();
                        c3.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c3.skipToGroupEnd();
                }
            }

            public ScaffoldContent() {
                super(3);
            }
        }
        // The scaffold gets the modifier plus the two lambdas wrapped with composableLambda, so
        // each keeps a stable identity across recompositions. changed >> 6 & 0xe moves the
        // modifier's flag slot into the scaffold's first slot: for example, changed = 0x100 gives
        // 4, which marks the modifier as changed.
        LinearScaffoldKt.LinearScaffold_EVJuX4I(activeModifier, (Function2) ComposableLambdaKt.composableLambda(c, 629350402, true, new TopBarContent()), null, null, null, 0L, 0L,
                (Function3) ComposableLambdaKt.composableLambda(c, 2080042521, true, new ScaffoldContent()), c, changed >> 6 & 0xe | 0xc00030, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers a restart that re-runs the content with the same snapshot, callback, resolved
        // modifier and default mask. The force bit is set so the body is not skipped.
        ScopeUpdateScope scopeUpdateScope = c.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class HerGoalsContentRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c3, int i) {
                    HerGoalsScreenKt.HerGoalsContent(uiState, onBack, activeModifier, c3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                }

                public HerGoalsContentRetry() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new HerGoalsContentRetry());
        }
    }

    /**
     * Preview composable. It takes no arguments and wraps preview content from a singleton in the
     * app theme, so it can be rendered without a view model.
     */
    private static final void HerGoalsPreview(Composer c, final int changed) {
        Composer c2 = c.startRestartGroup(-593626302);
        // With no parameters, only a nonzero changed word or a composer that refuses to skip makes
        // it draw. The restart passes changed | 1, so a restart always runs the body.
        if (changed != 0 || !c2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-593626302, changed, -1, "chat.anai.app.ui.lifestatus.HerGoalsPreview (HerGoalsScreen.kt:210)");
            }
            // The false, false, null and 0 arguments together with the trailing mask 15 leave the
            // theme's four leading parameters at their defaults; only the content lambda is
            // supplied.
            AnaiThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, HerGoalsSingletons.INSTANCE.getPreviewContent(), c2, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = c2.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class HerGoalsPreviewRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c3, int i) {
                    HerGoalsScreenKt.showHerGoalsPreview(c3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public HerGoalsPreviewRetry() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new HerGoalsPreviewRetry());
        }
    }

    /**
     * Draws one goal as a full-width card. Inside is a row with the progress ring (omitted for
     * promises), then a weighted column holding the title and a badge row. It recomposes only when
     * goal changes by the composer's comparison or when a restart forces it.
     */
    private static final void ItemCard(final HerGoalsViewModel.GoalItemUi goal, Composer c2, final int changed) {
        Composer c3 = c2.startRestartGroup(-1940453465);
        int dirty;
        // If the caller supplied no verdict for goal (bits 0xe are 0), the composer compares it
        // with the last value: 4 means changed and 2 means the same. The caller's other bits are
        // kept.
        if ((changed & 0xe) == 0) {
            dirty = (c3.changed(goal) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // For example, dirty = 2 gives 2 & 0xb = 2 and the card is skipped if allowed, while dirty
        // = 4 gives 0 and dirty = 3 gives 3, so both redraw.
        if ((dirty & 0xb) == 2 && c3.getSkipping()) {
            c3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1940453465, dirty, -1, "chat.anai.app.ui.lifestatus.ItemCard (HerGoalsScreen.kt:99)");
            }
            final ColorScheme appColorScheme = MaterialTheme.INSTANCE.getColorScheme(c3, MaterialTheme.$stable);
            // Card content lambda. It captures goal and the color scheme, and lays out two nested
            // rows around a column; its group keys and nodes must be opened and closed in strict
            // nesting order.
            final class ItemCardContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c4, int i) {
                    if ((i & 0xb) == 2 && c4.getSkipping()) {
                        c4.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(461856782, i, -1, "chat.anai.app.ui.lifestatus.ItemCard.<anonymous> (HerGoalsScreen.kt:102)");
                        }
                        Alignment.Companion alignmentCompanion = Alignment.Companion;
                        Alignment.Vertical rowAlignment = alignmentCompanion.getCenterVertically();
                        HerGoalsViewModel.GoalItemUi goalItemUi = goal;
                        ColorScheme appColorScheme2 = appColorScheme;
                        // Outer row: progress ring, then the text column
                        c4.startReplaceableGroup(693286680);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // The outer row packs children from the start and centers them vertically,
                        // so the 48-pixel-size ring and the text column line up on their middles.
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, c4, 48);
                        c4.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c4, 0);
                        CompositionLocalMap localMap = c4.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0 constructor = nodeFactory.getConstructor();
                        Function3 skippableContent = LayoutKt.materializerOf(modifierCompanion);
                        if (c4.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        c4.startReusableNode();
                        if (c4.getInserting()) {
                            c4.createNode(constructor);
                        } else {
                            c4.useNode();
                        }
                        Composer updater = Updater.constructor_impl(c4);
                        Updater.set_impl(updater, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                            updater.updateRememberedValue(compositeKeyHash);
                            updater.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        skippableContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c4)), c4, 0);
                        c4.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        c4.startReplaceableGroup(-495659760);
                        // Promise items get no ring. Their text column starts after the spacer
                        // alone, so promise cards are indented less than regular goals.
                        if (!goalItemUi.isPromise()) {
                            HerGoalsScreenKt.showProgressRing(goalItemUi.getPercent(), c4, 0);
                        }
                        c4.endReplaceableGroup();
                        Spacing spacing = Spacing.INSTANCE;
                        // Square spacer of the padding size. In a row only its width matters, and
                        // it separates the ring from the text.
                        SpacerKt.Spacer(SizeKt.size_3ABfNKs(modifierCompanion, spacing.getPadding()), c4, 6);
                        // Weight 1 with fill set to true makes the column take all remaining
                        // width, so long titles wrap inside the card instead of pushing it wider.
                        Modifier columnModifier = rowScope.weight(modifierCompanion, 1.0f, true);
                        c4.startReplaceableGroup(-483455358);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignmentCompanion.getStart(), c4, 0);
                        c4.startReplaceableGroup(-1323940314);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c4, 0);
                        CompositionLocalMap columnLocalMap = c4.getCurrentCompositionLocalMap();
                        Function0 columnConstructor = nodeFactory.getConstructor();
                        Function3 columnContent = LayoutKt.materializerOf(columnModifier);
                        if (c4.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        c4.startReusableNode();
                        if (c4.getInserting()) {
                            c4.createNode(columnConstructor);
                        } else {
                            c4.useNode();
                        }
                        Composer columnUpdater = Updater.constructor_impl(c4);
                        Updater.set_impl(columnUpdater, columnMeasurePolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(columnUpdater, columnLocalMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 columnSetKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            columnUpdater.updateRememberedValue(columnKeyHash);
                            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                        }
                        columnContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c4)), c4, 0);
                        c4.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        String strTitle = goalItemUi.getTitle();
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeChanged = MaterialTheme.$stable;
                        // The title uses the theme's bodyMedium style with medium weight and the
                        // onSurface color; the flag 196608 tells Text that the weight argument is
                        // fixed.
                        TextStyle titleStyle = theme.getTypography(c4, themeChanged).getBodyMedium();
                        FontWeight fontWeight = FontWeight.Companion.getMedium();
                        TextKt.Text__4IGK_g(strTitle, null, ColorSchemeKt.getOnSurface_0d7_KjU(appColorScheme2), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                titleStyle, c4, 196608, 0, 65498);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, spacing.getTitleSpace()), c4, 6);
                        // Inner row: promise tag, due badge and postpone count
                        Alignment.Vertical badgeAlignment = alignmentCompanion.getCenterVertically();
                        c4.startReplaceableGroup(693286680);
                        MeasurePolicy badgeRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), badgeAlignment, c4, 48);
                        c4.startReplaceableGroup(-1323940314);
                        int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c4, 0);
                        CompositionLocalMap badgeLocalMap = c4.getCurrentCompositionLocalMap();
                        Function0 badgeConstructor = nodeFactory.getConstructor();
                        Function3 badgeContent = LayoutKt.materializerOf(modifierCompanion);
                        if (c4.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        c4.startReusableNode();
                        if (c4.getInserting()) {
                            c4.createNode(badgeConstructor);
                        } else {
                            c4.useNode();
                        }
                        Composer badgeUpdater = Updater.constructor_impl(c4);
                        Updater.set_impl(badgeUpdater, badgeRowPolicy, nodeFactory.getSetMeasurePolicy());
                        Updater.set_impl(badgeUpdater, badgeLocalMap, nodeFactory.getSetResolvedCompositionLocals());
                        Function2 badgeSetKeyHash = nodeFactory.getSetCompositeKeyHash();
                        if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                            badgeUpdater.updateRememberedValue(badgeKeyHash);
                            badgeUpdater.apply(badgeKeyHash, badgeSetKeyHash);
                        }
                        badgeContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c4)), c4, 0);
                        c4.startReplaceableGroup(2058660585);
                        c4.startReplaceableGroup(713786857);
                        // The promise tag is drawn only for promise items. Its padding call sets
                        // only the end edge: mask 11 marks the first, second and fourth edges as
                        // defaults, so the tag gets 8 of end spacing before the due badge.
                        if (goalItemUi.isPromise()) {
                            TextStyle promiseStyle = theme.getTypography(c4, themeChanged).getLabelSmall();
                            long promiseColor = AnaiThemeKt.getWarmGlass(c4, 0).getAccent();
                            TextKt.Text__4IGK_g("\u627f\u8bfa",
                                    unnamed.PaddingKt.padding_qDBjuR0$default(modifierCompanion, 0.0f, 0.0f, 8.0f, 0.0f, 11, null),
                                    promiseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promiseStyle, c4, 54, 0,
                                    65528);
                        }
                        c4.endReplaceableGroup();
                        // The due badge is always called. It draws nothing when the due day is
                        // blank, so items without a date show only the promise tag or the postpone
                        // note.
                        HerGoalsScreenKt.showDueBadge(goalItemUi.getDueDay(), c4, 0);
                        c4.startReplaceableGroup(713796699);
                        // Shown only for a positive count: 0 omits the note and 3 gives the fixed
                        // prefix, a space, 3, a space and the fixed suffix.
                        if (goalItemUi.getPostponeCount() > 0) {
                            String str = "\u5ef6\u671f\u8fc7 " + goalItemUi.getPostponeCount() + " \u6b21";
                            TextStyle postponedStyle = theme.getTypography(c4, themeChanged).getLabelSmall();
                            // copy with mask 14 changes only the alpha, to 0.7, and keeps the red,
                            // green and blue of onSurfaceVariant, which dims the note against the
                            // title.
                            TextKt.Text__4IGK_g(str, null, unnamed.Color.copy_wmQWz5c$default(ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(appColorScheme2), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, postponedStyle, c4, 0, 0, 65530);
                        }
                        c4.endReplaceableGroup();
                        // Three closing blocks, each of a replaceable group, endNode and two more
                        // groups: the first closes the badge row, the second the text column and
                        // the third the outer row.
                        c4.endReplaceableGroup();
                        c4.endNode();
                        c4.endReplaceableGroup();
                        c4.endReplaceableGroup();
                        c4.endReplaceableGroup();
                        c4.endNode();
                        c4.endReplaceableGroup();
                        c4.endReplaceableGroup();
                        c4.endReplaceableGroup();
                        c4.endNode();
                        c4.endReplaceableGroup();
                        c4.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                public ItemCardContent() {
                    super(2);
                }
            }
            // The card fills the width available inside the list's padding. The composableLambda
            // key matches the content lambda's trace key, so the same lambda instance is kept
            // across recompositions.
            LinearCardKt.LinearCard_Y0xEhic(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null),
                    null, 0L, 0L, null, (Function2) ComposableLambdaKt.composableLambda(c3, 461856782, true, new ItemCardContent()), c3, 196614, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = c3.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class ItemCardRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c4, int i) {
                    HerGoalsScreenKt.showItemCard(goal, c4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public ItemCardRetry() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new ItemCardRetry());
        }
    }

    /**
     * Shows a colored due label for one date string, or nothing when it is blank. Parsing and the
     * day count are remembered per dueDay value, so later recompositions with the same string
     * reuse the pair without parsing again.
     */
    private static final void DueBadge(final String dueDay, Composer c2, final int changed) {
        int dirty = changed;
        Composer c3 = c2.startRestartGroup(289003237);
        if ((changed & 0xe) == 0) {
            dirty = (c3.changed(dueDay) ? 4 : 2) | changed;
        }
        if ((dirty & 0xb) == 2 && c3.getSkipping()) {
            c3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(289003237, dirty, -1, "chat.anai.app.ui.lifestatus.DueBadge (HerGoalsScreen.kt:160)");
            }
            // Blank input, including an empty or whitespace-only string, ends here before any
            // remembered group is opened, so the label slots are never created for undated items.
            if (StringsKt.isBlank(dueDay)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The early return skips the shared closing code below, so the restart group is
                // closed here too. Without this the group would stay open and the composer would
                // fail on the next group.
                ScopeUpdateScope scopeUpdateScope = c3.endRestartGroup();
                if (scopeUpdateScope != null) {
                    final class DueBadgeUpdater extends Lambda implements Function2 {
                        @Override
                        public Object invoke(Object o, Object o1) {
                            invoke((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Composer c6, int i) {
                            HerGoalsScreenKt.showDueBadge(dueDay, c6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                        }

                        public DueBadgeUpdater() {
                            super(2);
                        }
                    }
                    scopeUpdateScope.updateScope(new DueBadgeUpdater());
                }
                return;
            }
            c3.startReplaceableGroup(-1900058956);
            // The cached label is rebuilt when the dueDay slot reports changed (4), or on first
            // composition when the slot still holds the empty marker.
            boolean keyChanged = (dirty & 0xe) == 4;
            Object cached = c3.rememberedValue();
            if (keyChanged || cached == Composer.Companion.getEmpty()) {
                // An unparsable date falls back to the plain label
                LocalDate date;
                // LocalDate.parse expects the ISO year-month-day form. Any string it rejects makes
                // date null instead of failing the composition.
                try {
                    date = LocalDate.parse(dueDay);
                } catch (Throwable t) {
                    date = null;
                }
                if (date == null) {
                    // An unparsable string is still shown, with the fixed prefix followed by the
                    // raw text, in the later-due color.
                    cached = TuplesKt.to("\u671f " + dueDay, unnamed.Color.box_impl(Palette.getDueLater()));
                } else {
                    // Signed day count from today, in the system default zone, to the due date:
                    // positive when the date is ahead and negative when it has passed. It is read
                    // only when the pair is rebuilt.
                    long days = ChronoUnit.DAYS.between(LocalDate.now(), date);
                    // Example: a date three days in the past gives days = -3, so the overdue label
                    // shows 3 in the urgent color. 0 gives the due-today label, also urgent. 5
                    // gives the remaining-days label in the soon color. 10 falls through to the
                    // plain label with the raw date string.
                    if (days < 0L) {
                        cached = TuplesKt.to("\u5df2\u903e\u671f " + (-days) + " \u5929", unnamed.Color.box_impl(Palette.getDueUrgent()));
                    } else if (days == 0L) {
                        cached = TuplesKt.to("\u4eca\u65e5\u5230\u671f", unnamed.Color.box_impl(Palette.getDueUrgent()));
                    } else if (days <= 7L) {
                        cached = TuplesKt.to("\u8fd8\u5269 " + days + " \u5929", unnamed.Color.box_impl(Palette.getDueSoon()));
                    } else {
                        cached = TuplesKt.to("\u671f " + dueDay, unnamed.Color.box_impl(Palette.getDueLater()));
                    }
                }
                c3.updateRememberedValue(cached);
            }
            // The remembered value is a pair of the label text and the boxed color. It is unpacked
            // after the remembered group closes, and the color is unboxed back to its long form.
            Pair pair = (Pair) cached;
            c3.endReplaceableGroup();
            String str = (String) pair.component1();
            long color = unnamed.Color.unbox_impl(pair.component2());
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(c3, MaterialTheme.$stable).getLabelSmall();
            // The label uses labelSmall with end-only padding of the gap size, because mask 11
            // leaves start, top and bottom at their defaults, which separates it from the postpone
            // note after it.
            TextKt.Text__4IGK_g(str,
                    unnamed.PaddingKt.padding_qDBjuR0$default(Modifier.Companion, 0.0f, 0.0f, Spacing.INSTANCE.getGap(), 0.0f, 11, null),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, c3, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = c3.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class DueBadgeRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c6, int i) {
                    HerGoalsScreenKt.showDueBadge(dueDay, c6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public DueBadgeRestart() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new DueBadgeRestart());
        }
    }

    /**
     * Draws a 48-unit circular progress indicator with the numeric percent centered on top. The
     * arc length is clamped to a full circle while the text shows the raw value.
     */
    private static final void ProgressRing(final int percent, Composer c2, final int changed) {
        int dirty = changed;
        Composer c3 = c2.startRestartGroup(-671957573);
        if ((changed & 0xe) == 0) {
            dirty = (c3.changed(percent) ? 4 : 2) | changed;
        }
        if ((dirty & 0xb) == 2 && c3.getSkipping()) {
            c3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-671957573, dirty, -1, "chat.anai.app.ui.lifestatus.ProgressRing (HerGoalsScreen.kt:134)");
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeChanged = MaterialTheme.$stable;
            final ColorScheme cs = theme.getColorScheme(c3, themeChanged);
            // Converts the percent to a fraction clamped to 0..1. For example, 45 gives 0.45, 150
            // gives 1.0 and a full ring, and -20 gives 0.0 and no arc.
            final float progress = RangesKt.coerceIn(percent / 100.0f, 0.0f, 1.0f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // A fixed square size. The box centers the percent text over a canvas that fills this
            // square.
            Modifier ringModifier = SizeKt.size_3ABfNKs(modifierCompanion, 48.0f);
            Alignment alignment = Alignment.Companion.getCenter();
            c3.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, c3, 6);
            c3.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c3, 0);
            CompositionLocalMap localMap = c3.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            Function3 skippableContent = LayoutKt.materializerOf(ringModifier);
            if (c3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            c3.startReusableNode();
            if (c3.getInserting()) {
                c3.createNode(constructor);
            } else {
                c3.useNode();
            }
            Composer updater = Updater.constructor_impl(c3);
            Updater.set_impl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            skippableContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c3)), c3, 0);
            c3.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier canvasModifier = SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null);
            c3.startReplaceableGroup(-1711873564);
            // The draw lambda is remembered and rebuilt only when the color scheme or the clamped
            // progress changes, so unchanged rings keep the same lambda instance and the canvas
            // sees no new draw block.
            boolean invalid = c3.changed(cs) | c3.changed(progress);
            Object cached = c3.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                // Draws the full track, then the progress arc from twelve o'clock
                final class RingDraw extends Lambda implements Function1 {
                    public RingDraw() {
                        super(1);
                    }

                    public final void invoke(DrawScope $this$Canvas) {
                        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                        // One stroke is shared by both arcs: 4 converted to pixels for the current
                        // density, with round caps; the mask 26 leaves the other stroke options at
                        // their defaults.
                        Stroke stroke = unnamed.DrawScope.Stroke$default(unnamed.DrawScope.toPx_0680j_4($this$Canvas, 4.0f), 0.0F, unnamed.StrokeCap.getRound_KaPHkGw(), 0, null, 26, null);
                        // The full 360-degree track in the surfaceVariant color is drawn first, so
                        // the progress arc below paints over it.
                        unnamed.DrawScope.drawArc_yD3GUKo$default($this$Canvas, ColorSchemeKt.getSurfaceVariant_0d7_KjU(cs), -90.0F, 360.0F, false, 0L, 0L, 0.0F, stroke, null, 0, 880, null);
                        // Starts at -90 degrees, the top of the circle, and sweeps clockwise by
                        // progress times 360. For example, 0.25 sweeps 90 degrees to the
                        // right-hand side. useCenter is false, so only the outline is drawn.
                        unnamed.DrawScope.drawArc_yD3GUKo$default($this$Canvas, ColorSchemeKt.getPrimary_0d7_KjU(cs), -90.0F, progress * 360.0F, false, 0L, 0L, 0.0F, stroke, null, 0, 880, null);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((DrawScope) o);
                        return Unit.INSTANCE;
                    }
                }
                cached = new RingDraw();
                c3.updateRememberedValue(cached);
            }
            Function1 onDraw = (Function1) cached;
            c3.endReplaceableGroup();
            CanvasKt.Canvas(canvasModifier, onDraw, c3, 6);
            // The text shows the unclamped percent, so 150 is shown as 150% over a full ring.
            String str = percent + "%";
            TextStyle labelSmall = theme.getTypography(c3, themeChanged).getLabelSmall();
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            TextKt.Text__4IGK_g(str, null, ColorSchemeKt.getOnSurface_0d7_KjU(cs), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, c3,
                    196608, 0, 65498);
            c3.endReplaceableGroup();
            c3.endNode();
            c3.endReplaceableGroup();
            c3.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = c3.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class ProgressRingRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c5, int i) {
                    HerGoalsScreenKt.showProgressRing(percent, c5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public ProgressRingRetry() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new ProgressRingRetry());
        }
    }

    /**
     * Draws a full-width card listing retired titles under a header, one line per title. Unlike
     * the other composables it has no skip check, so its body runs each time it is called.
     */
    private static final void RetiredWall(final List<String> retiredTitles, Composer c2, final int changed) {
        Composer c = c2.startRestartGroup(-125164854);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-125164854, changed, -1, "chat.anai.app.ui.lifestatus.RetiredWall (HerGoalsScreen.kt:185)");
        }
        // Read in the function scope and captured by the content lambda, which derives the header
        // and line colors from onSurfaceVariant.
        final ColorScheme appColorScheme = MaterialTheme.INSTANCE.getColorScheme(c, MaterialTheme.$stable);
        final class RetiredWallContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer c3, int i) {
                if ((i & 0xb) == 2 && c3.getSkipping()) {
                    c3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1332008771, i, -1, "chat.anai.app.ui.lifestatus.RetiredWall.<anonymous> (HerGoalsScreen.kt:188)");
                    }
                    ColorScheme colors = appColorScheme;
                    List<String> titles = retiredTitles;
                    c3.startReplaceableGroup(-483455358);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), c3, 0);
                    c3.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(c3, 0);
                    CompositionLocalMap localMap = c3.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    Function0 constructor = nodeFactory.getConstructor();
                    Function3 skippableContent = LayoutKt.materializerOf(modifierCompanion);
                    if (c3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    c3.startReusableNode();
                    if (c3.getInserting()) {
                        c3.createNode(constructor);
                    } else {
                        c3.useNode();
                    }
                    Composer updater = Updater.constructor_impl(c3);
                    Updater.set_impl(updater, columnMeasurePolicy, nodeFactory.getSetMeasurePolicy());
                    Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    skippableContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(c3)), c3, 0);
                    c3.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    TextStyle headerStyle = MaterialTheme.INSTANCE.getTypography(c3, MaterialTheme.$stable).getTitleSmall();
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // The header uses titleSmall with medium weight and onSurfaceVariant at 0.7
                    // alpha; the text itself is fixed.
                    TextKt.Text__4IGK_g("\u5df2\u4e86\u7ed3", null, unnamed.Color.copy_wmQWz5c$default(ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(colors), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L,
                            null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, c3, 196614, 0, 65498);
                    // A gap-sized spacer between the header and the first title.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, Spacing.INSTANCE.getGap()), c3, 6);
                    c3.startReplaceableGroup(1691139274);
                    // One line per title, in list order and with no limit, so a long list makes
                    // the card and the scrolling column taller.
                    Iterator<String> it = titles.iterator();
                    while (it.hasNext()) {
                        // Each title is shown after a fixed bullet and a space, with no trimming
                        // of its own content.
                        String str = "\u00b7 " + it.next();
                        TextStyle lineStyle = MaterialTheme.INSTANCE.getTypography(c3, MaterialTheme.$stable).getBodySmall();
                        // copy replaces the alpha rather than scaling it, so setting 0.7 and then
                        // 0.6 leaves the lines at 0.6 alpha of onSurfaceVariant, slightly fainter
                        // than the header.
                        long lineColor = unnamed.Color.copy_wmQWz5c$default(unnamed.Color.copy_wmQWz5c$default(ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(colors), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0.6f, 0.0f, 0.0f, 0.0f, 14,
                                null);
                        // The padding call sets only the vertical inset, rowSpace above and below
                        // each line; mask 1 leaves the horizontal inset at its default.
                        TextKt.Text__4IGK_g(str,
                                unnamed.PaddingKt.padding_VpY3zN4$default(Modifier.Companion, 0.0f, Spacing.INSTANCE.getRowSpace(), 1, null),
                                lineColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lineStyle, c3, 48,
                                0, 65528);
                    }
                    c3.endReplaceableGroup();
                    c3.endReplaceableGroup();
                    c3.endNode();
                    c3.endReplaceableGroup();
                    c3.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            public RetiredWallContent() {
                super(2);
            }
        }
        LinearCardKt.LinearCard_Y0xEhic(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null,
                0L, 0L, null, (Function2) ComposableLambdaKt.composableLambda(c, 1332008771, true, new RetiredWallContent()), c, 196614, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = c.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class RetiredWallRetry extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer c3, int i) {
                    HerGoalsScreenKt.showRetiredWall(retiredTitles, c3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public RetiredWallRetry() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new RetiredWallRetry());
        }
    }

    /**
     * Reads the current value from the collected State and casts it. A value of any other type
     * would throw ClassCastException here.
     */
    public static final HerGoalsViewModel.GoalsUiState unwrapState(State state) {
        return (HerGoalsViewModel.GoalsUiState) state.getValue();
    }

    // Entry points used by the content and restart lambdas
    public static final void showDueBadge(String dueDay, Composer c, int changed) {
        // Forwards the arguments unchanged to the private due badge composable.
        DueBadge(dueDay, c, changed);
    }

    /**
     * Forwards to the private preview; the preview's restart lambda calls this to re-run it.
     */
    public static final void showHerGoalsPreview(Composer c, int changed) {
        HerGoalsPreview(c, changed);
    }

    /**
     * Forwards one goal to the private card composable; the list loop and the card's restart
     * lambda both call it.
     */
    public static final void showItemCard(HerGoalsViewModel.GoalItemUi goal, Composer c, int changed) {
        ItemCard(goal, c, changed);
    }

    /**
     * Forwards the raw percent to the private ring, which does its own clamping.
     */
    public static final void showProgressRing(int percent, Composer c, int changed) {
        ProgressRing(percent, c, changed);
    }

    /**
     * Forwards the titles list to the private retired wall; the list branch calls it only when the
     * list is non-empty.
     */
    public static final void showRetiredWall(List list, Composer c, int changed) {
        RetiredWall(list, c, changed);
    }
}
