package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;

public abstract class HerDayScreenKt {

    /**
     * Draws one day as a card: a header row with the day title and an optional badge, then either
     * a placeholder line or one TimelineRow per entry. The subtitle must be non-null, because its
     * length is read to decide whether the badge appears.
     */
    private static final void DaySectionCard(final DayTimelineViewModel.DaySection section, final String subtitle, Composer composer, final int changed) {
        Composer composer2 = composer.startRestartGroup(-801135008);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-801135008, changed, -1, "chat.anai.app.ui.lifestatus.DaySectionCard (HerDayScreen.kt:111)");
        }
        final ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable);
        final class DaySectionBody extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer3, int flags) {
                // Returns before drawing anything when the flag test and the composer check both
                // hold, so the card body stays as it was when nothing it reads has changed.
                if ((flags & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-519793895, flags, -1, "chat.anai.app.ui.lifestatus.DaySectionCard.<anonymous> (HerDayScreen.kt:114)");
                }
                DayTimelineViewModel.DaySection daySection = section;
                ColorScheme appColorScheme = colorScheme;
                String badge = subtitle;
                composer3.startReplaceableGroup(-483455358);
                Modifier.Companion modifier = Modifier.Companion;
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.Vertical topArrangement = arrangement.getTop();
                Alignment.Companion alignment = Alignment.Companion;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignment.getStart(), composer3, 0);
                composer3.startReplaceableGroup(-1323940314);
                int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                CompositionLocalMap columnLocals = composer3.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 columnFactory = companion.getConstructor();
                Function3 columnContent = LayoutKt.materializerOf(modifier);
                if (composer3.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(columnFactory);
                } else {
                    composer3.useNode();
                }
                Composer columnUpdater = Updater.constructor_impl(composer3);
                Updater.set_impl(columnUpdater, columnPolicy, companion.getSetMeasurePolicy());
                Updater.set_impl(columnUpdater, columnLocals, companion.getSetResolvedCompositionLocals());
                Function2 columnSetKeyHash = companion.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                    columnUpdater.updateRememberedValue(columnKeyHash);
                    columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                }
                columnContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 0);
                composer3.startReplaceableGroup(2058660585);
                ColumnScopeInstance composeDefaults = ColumnScopeInstance.INSTANCE;
                Alignment.Vertical centerVertically = alignment.getCenterVertically();
                composer3.startReplaceableGroup(693286680);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer3, 48);
                composer3.startReplaceableGroup(-1323940314);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                CompositionLocalMap rowLocals = composer3.getCurrentCompositionLocalMap();
                Function0 rowFactory = companion.getConstructor();
                Function3 rowContent = LayoutKt.materializerOf(modifier);
                if (composer3.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(rowFactory);
                } else {
                    composer3.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(composer3);
                Updater.set_impl(rowUpdater, rowPolicy, companion.getSetMeasurePolicy());
                Updater.set_impl(rowUpdater, rowLocals, companion.getSetResolvedCompositionLocals());
                Function2 rowSetKeyHash = companion.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    rowUpdater.updateRememberedValue(rowKeyHash);
                    rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                }
                rowContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 0);
                composer3.startReplaceableGroup(2058660585);
                RowScopeInstance rowScopeImpl = RowScopeInstance.INSTANCE;
                String title = daySection.getTitle();
                TextStyle titleStyle;
                // Today's section differs from the other days in typography, font weight and
                // color. All three choices read isToday(), so they always switch together.
                if (daySection.isToday()) {
                    composer3.startReplaceableGroup(846615158);
                    titleStyle = MaterialTheme.INSTANCE.getTypography(composer3, MaterialTheme.$stable).getTitleSmall();
                } else {
                    composer3.startReplaceableGroup(846616470);
                    titleStyle = MaterialTheme.INSTANCE.getTypography(composer3, MaterialTheme.$stable).getBodyMedium();
                }
                composer3.endReplaceableGroup();
                FontWeight titleWeight = daySection.isToday() ? FontWeight.Companion.getMedium() : FontWeight.Companion.getNormal();
                long titleColor = daySection.isToday() ? appColorScheme.E() : Color.copy_wmQWz5c$default(appColorScheme.L(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
                TextKt.Text__4IGK_g(title, rowScopeImpl.weight(modifier, 1.0f, true), titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 0, 0, 65496);
                composer3.startReplaceableGroup(846626927);
                // The badge is drawn only for a non-empty subtitle. HerDayContent passes "" for
                // every day that is not today, so at most today's card can carry a badge. Even
                // today's card has none when the status text is empty.
                if (badge.length() > 0) {
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    Modifier badgeBackground = BackgroundKt.background_bw27NRU$default(ClipKt.clip(modifier, theme.getShapes(composer3, stable).getSmall()), Color.copy_wmQWz5c$default(appColorScheme.R(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
                    Spacing spacing = Spacing.INSTANCE;
                    Modifier badgeModifier = PaddingKt.padding_VpY3zN4(badgeBackground, spacing.getBadgeHorizontalPadding(), spacing.getCompactSpacing());
                    composer3.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer3, 0);
                    composer3.startReplaceableGroup(-1323940314);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap boxLocals = composer3.getCurrentCompositionLocalMap();
                    Function0 boxFactory = companion.getConstructor();
                    Function3 boxContent = LayoutKt.materializerOf(badgeModifier);
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(boxFactory);
                    } else {
                        composer3.useNode();
                    }
                    Composer boxUpdater = Updater.constructor_impl(composer3);
                    Updater.set_impl(boxUpdater, boxPolicy, companion.getSetMeasurePolicy());
                    Updater.set_impl(boxUpdater, boxLocals, companion.getSetResolvedCompositionLocals());
                    Function2 boxSetKeyHash = companion.getSetCompositeKeyHash();
                    if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        boxUpdater.updateRememberedValue(boxKeyHash);
                        boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                    }
                    boxContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 0);
                    composer3.startReplaceableGroup(2058660585);
                    BoxScope boxScope = BoxScopeInstance.INSTANCE;
                    TextStyle badgeStyle = theme.getTypography(composer3, stable).getLabelMedium();
                    TextKt.Text__4IGK_g(badge, null, appColorScheme.R(), 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer3, 196608, 0, 65498);
                    composer3.endReplaceableGroup();
                    composer3.endNode();
                    composer3.endReplaceableGroup();
                    composer3.endReplaceableGroup();
                }
                composer3.endReplaceableGroup();
                composer3.endReplaceableGroup();
                composer3.endNode();
                composer3.endReplaceableGroup();
                composer3.endReplaceableGroup();
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Spacing.INSTANCE.getItemSpacing()), composer3, 6);
                // A section with no entries still gets its card and title, followed by a single
                // placeholder line instead of the timeline.
                if (daySection.getEntries().isEmpty()) {
                    composer3.startReplaceableGroup(-1480391538);
                    TextStyle emptyStyle = MaterialTheme.INSTANCE.getTypography(composer3, MaterialTheme.$stable).getBodySmall();
                    TextKt.Text__4IGK_g("这一天没有留下记录", null, PaletteColors.B(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer3, 390, 0, 65530);
                    composer3.endReplaceableGroup();
                } else {
                    composer3.startReplaceableGroup(-1480189201);
                    int index = 0;
                    // index counts up from 0 in list order. isLast is true only for the entry
                    // whose index matches CollectionsKt.q of the same list, and TimelineRow uses it to
                    // drop that entry's connector and bottom spacing.
                    for (Object entry : daySection.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        TimelineRow((DayTimelineViewModel.DayEntry) entry, index == CollectionsKt.q(daySection.getEntries()), composer3, 0);
                        index = nextIndex;
                    }
                    composer3.endReplaceableGroup();
                }
                composer3.endReplaceableGroup();
                composer3.endNode();
                composer3.endReplaceableGroup();
                composer3.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            public DaySectionBody() {
                super(2);
            }
        }
        // The whole body above runs inside the card's content lambda. It captures section,
        // colorScheme and subtitle from this call.
        LinearCard.LinearCard_Y0xEhic(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, 0L, 0L, null, ComposableLambdaKt.composableLambda(composer2, -519793895, true, new DaySectionBody()), composer2, 196614, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When a scope is available, it is given a lambda that re-runs this function with the same
        // section and subtitle, so the card can redraw without its caller.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final class DaySectionCardRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int flags) {
                    // The caller's flags are reused with the low bit set before being handed back
                    // to this function.
                    DaySectionCard(section, subtitle, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public DaySectionCardRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new DaySectionCardRecompose());
        }
    }

    /**
     * Renders the day timeline screen from a ready UiState. It shows a spinner while loading,
     * otherwise a scrollable column of day cards followed by an optional empty-state message.
     * Neither uiState nor onBack may be null.
     */
    public static final void HerDayContent(final DayTimelineViewModel.UiState uiState, final Function0 onBack, Modifier modifier, Composer composer, final int changed, final int changed1) {
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composer2 = composer.startRestartGroup(103470507);
        // Bit value 4 in changed1 marks the modifier argument as omitted. In that case Modifier.Companion is
        // used and the passed value is ignored.
        final Modifier modifier2 = (changed1 & 4) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(103470507, changed, -1, "chat.anai.app.ui.lifestatus.HerDayContent (HerDayScreen.kt:77)");
        }
        final class TopBarContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer3, int flags) {
                if ((flags & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(327955266, flags, -1, "chat.anai.app.ui.lifestatus.HerDayContent.<anonymous> (HerDayScreen.kt:80)");
                }
                // The bar title is the character name with a fixed suffix. A null name is
                // concatenated by Java as the text "null".
                LinearTopBarKt.LinearTopBar_cd68TDI(uiState.getCharacterName() + "的一天", null, null, onBack, null, 0L, false, composer3, 0, 118);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            public TopBarContent() {
                super(2);
            }
        }
        final class ScaffoldContent extends Lambda implements Function3 {
            @Override
            public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                invoke((PaddingValues) paddingArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues padding, Composer composer3, int flags) {
                Intrinsics.checkNotNullParameter(padding, "padding");
                int dirty = flags;
                // Example: the padding slot uses bits under mask 14. When the caller left them at
                // 0, the padding is compared here, and dirty gains 4 if it changed or 2 if it is
                // the same.
                if ((flags & 14) == 0) {
                    if (composer3.changed(padding)) {
                        dirty |= 4;
                    } else {
                        dirty |= 2;
                    }
                }
                // 91 masks the low bit plus the padding bits, and 18 is the "unchanged" pattern.
                // With padding unchanged, dirty & 91 becomes 2 | 16 = 18 and drawing is skipped.
                if ((dirty & 91) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1297392857, dirty, -1, "chat.anai.app.ui.lifestatus.HerDayContent.<anonymous> (HerDayScreen.kt:82)");
                }
                // While loading, only the progress indicator is shown. Sections already held in
                // uiState are not drawn until isLoading() is false.
                if (uiState.isLoading()) {
                    composer3.startReplaceableGroup(-1988263089);
                    Modifier loadingModifier = androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), padding);
                    Alignment center = Alignment.Companion.getCenter();
                    composer3.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer3, 6);
                    composer3.startReplaceableGroup(-1323940314);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 factory = companion.getConstructor();
                    Function3 content = LayoutKt.materializerOf(loadingModifier);
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer3);
                    Updater.set_impl(updater, boxPolicy, companion.getSetMeasurePolicy());
                    Updater.set_impl(updater, locals, companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = companion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        updater.updateRememberedValue(keyHash);
                        updater.apply(keyHash, setKeyHash);
                    }
                    content.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 0);
                    composer3.startReplaceableGroup(2058660585);
                    BoxScope boxScope = BoxScopeInstance.INSTANCE;
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, AppColors.c(), 0.0f, 0L, 0, composer3, 48, 29);
                    composer3.endReplaceableGroup();
                    composer3.endNode();
                    composer3.endReplaceableGroup();
                    composer3.endReplaceableGroup();
                    composer3.endReplaceableGroup();
                } else {
                    composer3.startReplaceableGroup(-1988054304);
                    // The scroll state is remembered inside this branch only. Each pass through
                    // the loading branch therefore brings the list back at its starting position.
                    Modifier scrollModifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), padding), ScrollKt.rememberScrollState(0, composer3, 0, 1), true, null, false);
                    Spacing spacing = Spacing.INSTANCE;
                    Modifier listModifier = PaddingKt.padding_VpY3zN4(scrollModifier, spacing.getScreenPadding(), spacing.getScreenPadding());
                    Arrangement.HorizontalOrVertical spacedArrangement = ArrangementKt.spacedBy_0680j_4(spacing.getScreenPadding());
                    DayTimelineViewModel.UiState state = uiState;
                    composer3.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacedArrangement, Alignment.Companion.getStart(), composer3, 6);
                    composer3.startReplaceableGroup(-1323940314);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 factory = companion.getConstructor();
                    Function3 content = LayoutKt.materializerOf(listModifier);
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer3);
                    Updater.set_impl(updater, columnPolicy, companion.getSetMeasurePolicy());
                    Updater.set_impl(updater, locals, companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = companion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        updater.updateRememberedValue(keyHash);
                        updater.apply(keyHash, setKeyHash);
                    }
                    content.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 0);
                    composer3.startReplaceableGroup(2058660585);
                    ColumnScopeInstance composeDefaults = ColumnScopeInstance.INSTANCE;
                    composer3.startReplaceableGroup(1503885908);
                    // Sections are drawn in list order. Only a section whose isToday() is true
                    // receives the today status as its subtitle, and all others get "".
                    for (DayTimelineViewModel.DaySection daySection : (List<DayTimelineViewModel.DaySection>) state.getSections()) {
                        DaySectionCard(daySection, daySection.isToday() ? state.getTodayStatus() : "", composer3, 8);
                    }
                    composer3.endReplaceableGroup();
                    composer3.startReplaceableGroup(1503890450);
                    // The empty-state message depends only on isEmpty(), not on the section list.
                    // If both are present, it appears below any cards that were drawn.
                    if (state.isEmpty()) {
                        LinearEmptyStateKt.LinearEmptyState("这三天" + state.getCharacterName() + "还没有留下记录", null, "有事件发生时会自动出现在时间线上", null, composer3, 384, 10);
                    }
                    composer3.endReplaceableGroup();
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Spacing.INSTANCE.getListBottomSpacing()), composer3, 6);
                    composer3.endReplaceableGroup();
                    composer3.endNode();
                    composer3.endReplaceableGroup();
                    composer3.endReplaceableGroup();
                    composer3.endReplaceableGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            public ScaffoldContent() {
                super(3);
            }
        }
        // The modifier's flags sit under mask 896 in changed. Shifting right by 6 moves them to
        // mask 14 (896 >> 6 = 14), which is the first slot of the scaffold, where modifier2 is
        // passed.
        LinearScaffoldKt.LinearScaffold_EVJuX4I(modifier2, (Function2) ComposableLambdaKt.composableLambda(composer2, 327955266, true, new TopBarContent()), null, null, null, 0L, 0L, (Function3) ComposableLambdaKt.composableLambda(composer2, 1297392857, true, new ScaffoldContent()), composer2, (changed >> 6 & 14) | 12582960, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final class HerDayContentRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int flags) {
                    // changed1 is passed again unchanged. A modifier that was defaulted on the
                    // first call therefore falls back to Modifier.Companion again on every re-run.
                    HerDayScreenKt.HerDayContent(uiState, onBack, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                }

                public HerDayContentRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new HerDayContentRecompose());
        }
    }

    /**
     * Preview entry point. It wraps the shared lambda from ComposableSingletons in the app theme
     * with light-mode arguments and no real view model.
     */
    private static final void HerDayPreview(Composer composer, final int changed) {
        Composer composer2 = composer.startRestartGroup(712622018);
        // A changed value of 0 means the caller reported no changes, so the preview may skip
        // redrawing.
        if (changed == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(712622018, changed, -1, "chat.anai.app.ui.lifestatus.HerDayPreview (HerDayScreen.kt:206)");
            }
            AnaiThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, ComposableSingletons.INSTANCE.getLambda_1(), composer2, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final class HerDayPreviewRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int flags) {
                    HerDayScreenKt.HerDayPreview(composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public HerDayPreviewRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new HerDayPreviewRecompose());
        }
    }

    /**
     * Screen entry point. It collects the view model's state with lifecycle awareness, refreshes
     * on every resume, and delegates all drawing to HerDayContent.
     */
    public static final void HerDayScreen(final DayTimelineViewModel viewModel, final Function0 onBack, Modifier modifier, Composer composer, final int changed, final int changed1) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composer2 = composer.startRestartGroup(909508398);
        final Modifier modifier2 = (changed1 & 4) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(909508398, changed, -1, "chat.anai.app.ui.lifestatus.HerDayScreen (HerDayScreen.kt:55)");
        }
        // The collected holder is unwrapped through uiStateOf on each pass. That unwrapping is
        // where a wrong value type would throw.
        State uiStateHolder = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), null, null, null, composer2, 8, 7);
        final LifecycleOwner lifecycleOwner = (LifecycleOwner) composer2.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        final class LifecycleEffect extends Lambda implements Function1 {
            public LifecycleEffect() {
                super(1);
            }

            // Refreshes the timeline each time the screen comes back to the foreground.
            public static final void onLifecycleEvent(DayTimelineViewModel model, LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    model.refresh(true);
                }
            }

            /**
             * Registers the resume observer when the effect starts. It hands back a Disposable
             * that removes the same observer from the same owner.
             */
            public final Disposable invoke(DisposableEffectScope $this$DisposableEffect) {
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(viewModel, source, event);
                // A new observer receives the events up to the owner's current state. A screen
                // composed while already resumed therefore triggers refresh(true) at once, not
                // only on the next resume.
                lifecycleOwner.getLifecycle().addObserver(observer);
                LifecycleOwner owner = lifecycleOwner;
                return new DisposableLifecycleObserver(owner, observer);
            }

            @Override
            public Object invoke(Object scopeArg) {
                return invoke((DisposableEffectScope) scopeArg);
            }
        }
        // The effect is keyed on lifecycleOwner. If the owner changes, the old observer is
        // disposed and a new one is registered on the new owner.
        EffectsKt.DisposableEffect(lifecycleOwner, new LifecycleEffect(), composer2, 8);
        // The onBack (mask 112) and modifier (mask 896) flags pass straight through, because both
        // functions put those parameters in the same positions. The first slot is fixed at 8
        // because a derived UiState is passed instead of the view model.
        HerDayContent(uiStateOf(uiStateHolder), onBack, modifier2, composer2, changed & 112 | 8 | (changed & 896), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final class HerDayScreenRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int flags) {
                    HerDayScreenKt.HerDayScreen(viewModel, onBack, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                }

                public HerDayScreenRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new HerDayScreenRecompose());
        }
    }

    /**
     * Draws one timeline entry. A marker column with a dot and, unless isLast, a vertical
     * connector sits on the left. The content column holds the time, the text and an optional
     * detail line.
     */
    private static final void TimelineRow(final DayTimelineViewModel.DayEntry entry, final boolean isLast, Composer composer, final int changed) {
        int dirty = changed;
        Composer composer2 = composer.startRestartGroup(-989843940);
        // Example of the dirty flags: entry unchanged gives 2 and entry changed gives 4 (mask 14).
        // isLast unchanged gives 16 and changed gives 32 (mask 112). Both unchanged makes 18,
        // which the check below skips.
        if ((changed & 14) == 0) {
            dirty = (composer2.changed(entry) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer2.changed(isLast) ? 32 : 16;
        }
        // If only isLast changes, dirty & 91 becomes (2 | 32) & 91 = 2, which is not 18, so the
        // row redraws and can add or drop its connector.
        if ((dirty & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-989843940, dirty, -1, "chat.anai.app.ui.lifestatus.TimelineRow (HerDayScreen.kt:156)");
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            ColorScheme colorScheme = theme.getColorScheme(composer2, stable);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth$default(modifier, 0.0f, 1, null);
            composer2.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal startArrangement = arrangement.getStart();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, alignment.getTop(), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 rowFactory = companion.getConstructor();
            Function3 rowContent = LayoutKt.materializerOf(fillWidth);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(rowFactory);
            } else {
                composer2.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer2);
            Updater.set_impl(rowUpdater, rowPolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(rowUpdater, rowLocals, companion.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = companion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeImpl = RowScopeInstance.INSTANCE;
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            composer2.startReplaceableGroup(-483455358);
            MeasurePolicy markerPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, composer2, 48);
            composer2.startReplaceableGroup(-1323940314);
            int markerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap markerLocals = composer2.getCurrentCompositionLocalMap();
            Function0 markerFactory = companion.getConstructor();
            Function3 markerContent = LayoutKt.materializerOf(modifier);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(markerFactory);
            } else {
                composer2.useNode();
            }
            Composer markerUpdater = Updater.constructor_impl(composer2);
            Updater.set_impl(markerUpdater, markerPolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(markerUpdater, markerLocals, companion.getSetResolvedCompositionLocals());
            Function2 markerSetKeyHash = companion.getSetCompositeKeyHash();
            if (markerUpdater.getInserting() || !Intrinsics.areEqual(markerUpdater.rememberedValue(), markerKeyHash)) {
                markerUpdater.updateRememberedValue(markerKeyHash);
                markerUpdater.apply(markerKeyHash, markerSetKeyHash);
            }
            markerContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            ColumnScopeInstance composeDefaults = ColumnScopeInstance.INSTANCE;
            BoxKt.Box(BackgroundKt.background_bw27NRU$default(ClipKt.clip(SizeKt.size_3ABfNKs(modifier, 8.0f), RoundedCornerShapeKt.getCircleShape()), colorScheme.R(), null, 2, null), composer2, 0);
            composer2.startReplaceableGroup(2116594413);
            // The last entry has no connector below its dot, so the line does not run past the end
            // of the day.
            if (!isLast) {
                BoxKt.Box(BackgroundKt.background_bw27NRU$default(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifier, 1.0f), 44.0f), colorScheme.f0(), null, 2, null), composer2, 0);
            }
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            Spacing spacing = Spacing.INSTANCE;
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, spacing.getItemSpacing()), composer2, 6);
            // The bottom value is 0.0f for the last entry and the item spacing otherwise.
            // This keeps the gap between rows without leaving extra space at the end of the card.
            Modifier contentModifier = PaddingKt.padding_qDBjuR0$default(rowScopeImpl.weight(modifier, 1.0f, true), 0.0f, 0.0f, 0.0f, isLast ? 0.0f : spacing.getItemSpacing(), 7, null);
            composer2.startReplaceableGroup(-483455358);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap contentLocals = composer2.getCurrentCompositionLocalMap();
            Function0 contentFactory = companion.getConstructor();
            Function3 contentBody = LayoutKt.materializerOf(contentModifier);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(contentFactory);
            } else {
                composer2.useNode();
            }
            Composer contentUpdater = Updater.constructor_impl(composer2);
            Updater.set_impl(contentUpdater, contentPolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(contentUpdater, contentLocals, companion.getSetResolvedCompositionLocals());
            Function2 contentSetKeyHash = companion.getSetCompositeKeyHash();
            if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, contentSetKeyHash);
            }
            contentBody.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            composer2.startReplaceableGroup(693286680);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer2, 48);
            composer2.startReplaceableGroup(-1323940314);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap headerLocals = composer2.getCurrentCompositionLocalMap();
            Function0 headerFactory = companion.getConstructor();
            Function3 headerContent = LayoutKt.materializerOf(modifier);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(headerFactory);
            } else {
                composer2.useNode();
            }
            Composer headerUpdater = Updater.constructor_impl(composer2);
            Updater.set_impl(headerUpdater, headerPolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(headerUpdater, headerLocals, companion.getSetResolvedCompositionLocals());
            Function2 headerSetKeyHash = companion.getSetCompositeKeyHash();
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                headerUpdater.updateRememberedValue(headerKeyHash);
                headerUpdater.apply(headerKeyHash, headerSetKeyHash);
            }
            headerContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            // The time is formatted with the shared time formatter from DateFormatterProvider each
            // time the row is drawn.
            String time = DateFormatterProvider.INSTANCE.getTimeFormatter().format(entry.getTime());
            TextStyle timeStyle = theme.getTypography(composer2, stable).getLabelSmall();
            long timeColor = Color.copy_wmQWz5c$default(colorScheme.L(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
            // timeWidth sets the width of the time label and is also passed to the detail line
            // below. Changing it here keeps both lines in step.
            float timeWidth = 44;
            TextKt.Text__4IGK_g(time, SizeKt.width_3ABfNKs(modifier, timeWidth), timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer2, 48, 0, 65528);
            String text = entry.getText();
            TextStyle textStyle = theme.getTypography(composer2, stable).getBodySmall();
            long textColor = colorScheme.E();
            TextKt.Text__4IGK_g(text, rowScopeImpl.weight(modifier, 1.0f, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65528);
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.startReplaceableGroup(2116626834);
            // The detail line is shown only for non-empty detail text. getDetail() must not return
            // null, because its length is read directly.
            if (entry.getDetail().length() > 0) {
                String detail = entry.getDetail();
                TextStyle detailStyle = theme.getTypography(composer2, stable).getLabelSmall();
                long detailColor = Color.copy_wmQWz5c$default(colorScheme.L(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
                TextKt.Text__4IGK_g(detail, PaddingKt.padding_qDBjuR0$default(modifier, timeWidth, spacing.getCompactSpacing(), 0.0f, 0.0f, 12, null), detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer2, 48, 0, 65528);
            }
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final class TimelineRowRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer7, int flags) {
                    HerDayScreenKt.TimelineRow(entry, isLast, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public TimelineRowRecompose() {
                    super(2);
                }
            }
            scope.updateScope(new TimelineRowRecompose());
        }
    }

    /**
     * Reads the holder's current value as a UiState. Any other value type fails with a
     * ClassCastException.
     */
    public static final DayTimelineViewModel.UiState uiStateOf(State booleanState) {
        return (DayTimelineViewModel.UiState) booleanState.getValue();
    }
}
