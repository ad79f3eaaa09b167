/*
 * Builds a day-timeline screen. HerDayScreen collects the view model's UiState flow with lifecycle
 * awareness and keeps an observer that calls refresh(true) on resume. It then passes the current
 * state value to HerDayContent. HerDayContent draws a scaffold whose top bar carries the character
 * name and back callback. Its body shows either a centered progress indicator while loading, or a
 * scrolling column with one DaySectionCard per section and an optional empty-state message. Each
 * card shows a title row, an optional badge and its entries as TimelineRows. Each composable here
 * ends by registering, when a scope exists, a lambda that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.d;
import java.util.List;

public abstract class HerDayScreenKt {

    /**
     * Renders one day as a full-width card. The title's style, weight and color are each chosen by
     * section.isToday(), and the subtitle becomes a badge only when it is non-empty. The entries
     * follow as TimelineRows or, if there are none, as a fixed placeholder line. HerDayContent
     * passes the today status only for sections whose isToday() is true and "" for the others, so
     * other sections never get a badge.
     */
    private static final void DaySectionCard(final DayTimelineViewModel.DaySection section, final String subtitle, Composer composer, final int changed) {
        Composer composer2 = composer.q(-801135008);
        if (ComposerKt.G()) {
            ComposerKt.S(-801135008, changed, -1, "chat.anai.app.ui.lifestatus.DaySectionCard (HerDayScreen.kt:111)");
        }
        // The color scheme is read once in the outer composer and captured by DaySectionBody,
        // which uses it for the title color, the badge colors and nothing else.
        final AppColorScheme colorScheme = AppTheme.INSTANCE.getColorScheme(composer2, AppTheme.$stable);
        // Card content lambda. It captures section, subtitle and colorScheme, and is wrapped with
        // key -519793895, the same key its own trace call uses.
        final class DaySectionBody extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.a;
            }

            public final void invoke(Composer composer3, int flags) {
                // The mask 11 is 0b1011. With flags = 2, 2 & 11 is 2, so the body is skipped if
                // composer3.t() also returns true. With flags = 3 the result is 3, so the body
                // always runs.
                if ((flags & 11) == 2 && composer3.t()) {
                    composer3.A();
                    return;
                }
                if (ComposerKt.G()) {
                    ComposerKt.S(-519793895, flags, -1, "chat.anai.app.ui.lifestatus.DaySectionCard.<anonymous> (HerDayScreen.kt:114)");
                }
                DayTimelineViewModel.DaySection daySection = section;
                AppColorScheme appColorScheme = colorScheme;
                String badge = subtitle;
                // The outer column holds the title row, a spacer and then either the placeholder
                // or the entry rows, in that order.
                composer3.e(-483455358);
                d.a modifier = d.a_4;
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.l topArrangement = arrangement.g();
                Alignment.a alignment = Alignment.a_4;
                // Column measure policy built from arrangement g() and alignment k(). The same two
                // values are reused for the content column in TimelineRow.
                MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, alignment.k(), composer3, 0);
                composer3.e(-1323940314);
                // The current composite key hash is captured before the node is made, so the check
                // further down can compare it with the stored one.
                int columnKeyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer3, 0);
                CompositionLocal columnLocals = composer3.E();
                ComposeUiNode.Companion companion = ComposeUiNode.b0;
                Function0 columnFactory = companion.a();
                Function3 columnContent = ComposedModifier.b(modifier);
                // ComposeUtilsKt.a() runs when composer3.u() is null, before any node is made. The
                // same guard precedes every layout node in this file.
                if (composer3.u() == null) {
                    ComposeUtilsKt.a();
                }
                composer3.s();
                // composer3.n() picks between building the node from columnFactory and calling
                // G(). In both cases the updater below then writes the measure policy and the
                // locals.
                if (composer3.n()) {
                    composer3.l(columnFactory);
                } else {
                    composer3.G();
                }
                Composer columnUpdater = ComposerSetter.b(composer3);
                ComposerSetter.f(columnUpdater, columnPolicy, companion.c());
                ComposerSetter.f(columnUpdater, columnLocals, companion.e());
                Function2 columnSetKeyHash = companion.b();
                // The key hash is written only when columnUpdater.n() is true or
                // Intrinsics.c(stored, columnKeyHash) is false, so a repeated run with the same
                // hash writes nothing.
                if (columnUpdater.n() || !Intrinsics.c(columnUpdater.f(), columnKeyHash)) {
                    columnUpdater.H(columnKeyHash);
                    columnUpdater.R(columnKeyHash, columnSetKeyHash);
                }
                // The modifier's content function runs after the node's properties are set, and
                // before the children of the column are emitted.
                columnContent.invoke(ApplierHelper.a(ApplierHelper.b(composer3)), composer3, 0);
                composer3.e(2058660585);
                ComposeDefaults composeDefaults = ComposeDefaults.a;
                Alignment.c centerVertically = alignment.i();
                composer3.e(693286680);
                // Title row with vertically centered children. The title gets WeightModifier.b
                // with 1.0f, and the badge, when present, follows it in the same row.
                MeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(arrangement.f(), centerVertically, composer3, 48);
                composer3.e(-1323940314);
                int rowKeyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer3, 0);
                CompositionLocal rowLocals = composer3.E();
                Function0 rowFactory = companion.a();
                Function3 rowContent = ComposedModifier.b(modifier);
                if (composer3.u() == null) {
                    ComposeUtilsKt.a();
                }
                composer3.s();
                if (composer3.n()) {
                    composer3.l(rowFactory);
                } else {
                    composer3.G();
                }
                Composer rowUpdater = ComposerSetter.b(composer3);
                ComposerSetter.f(rowUpdater, rowPolicy, companion.c());
                ComposerSetter.f(rowUpdater, rowLocals, companion.e());
                Function2 rowSetKeyHash = companion.b();
                if (rowUpdater.n() || !Intrinsics.c(rowUpdater.f(), rowKeyHash)) {
                    rowUpdater.H(rowKeyHash);
                    rowUpdater.R(rowKeyHash, rowSetKeyHash);
                }
                rowContent.invoke(ApplierHelper.a(ApplierHelper.b(composer3)), composer3, 0);
                composer3.e(2058660585);
                RowScopeImpl rowScopeImpl = RowScopeImpl.a;
                String title = daySection.getTitle();
                Typography titleStyle;
                // isToday() is checked three times: here for the style, then for the weight and
                // the color. For example, a past day gets typography b(), FontWeight.b.d() and a
                // color from ColorUtils.o over L() with 0.7f. Today gets o(), FontWeight.b.c() and
                // E(). Each style branch opens its own keyed group, and a single M() follows both.
                if (daySection.isToday()) {
                    composer3.e(846615158);
                    titleStyle = AppTheme.INSTANCE.getTypography(composer3, AppTheme.$stable).o();
                } else {
                    composer3.e(846616470);
                    titleStyle = AppTheme.INSTANCE.getTypography(composer3, AppTheme.$stable).b();
                }
                composer3.M();
                FontWeight titleWeight = daySection.isToday() ? FontWeight.b.c() : FontWeight.b.d();
                long titleColor = daySection.isToday() ? appColorScheme.E() : ColorUtils.o(appColorScheme.L(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
                BasicTextFieldLibrary.Text__4IGK_g(title, WeightModifier.b(rowScopeImpl, modifier, 1.0f, false, 2, null), titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 0, 0, 65496);
                composer3.e(846626927);
                // The badge box is added only for a non-empty subtitle. With "" nothing is added
                // to the row, and a null subtitle would throw NullPointerException at length().
                if (badge.length() > 0) {
                    AppTheme theme = AppTheme.INSTANCE;
                    int stable = AppTheme.$stable;
                    // The badge background uses R() passed through ColorUtils.o with 0.15f, plus
                    // the shape from getShapes(...).e(). The badge text below uses R() itself, so
                    // both follow the same scheme color.
                    d badgeBackground = androidx.compose.foundation.c.d(SizeModifier.a(modifier, theme.getShapes(composer3, stable).e()), ColorUtils.o(appColorScheme.R(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
                    Spacing spacing = Spacing.INSTANCE;
                    // The badge modifier's two extra arguments are getBadgeHorizontalPadding() and
                    // getCompactSpacing() from Spacing.
                    d badgeModifier = f.j(badgeBackground, spacing.getBadgeHorizontalPadding(), spacing.getCompactSpacing());
                    composer3.e(733328855);
                    MeasurePolicy boxPolicy = BoxLib.rememberBoxMeasurePolicy(alignment.o(), false, composer3, 0);
                    composer3.e(-1323940314);
                    int boxKeyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocal boxLocals = composer3.E();
                    Function0 boxFactory = companion.a();
                    Function3 boxContent = ComposedModifier.b(badgeModifier);
                    if (composer3.u() == null) {
                        ComposeUtilsKt.a();
                    }
                    composer3.s();
                    if (composer3.n()) {
                        composer3.l(boxFactory);
                    } else {
                        composer3.G();
                    }
                    Composer boxUpdater = ComposerSetter.b(composer3);
                    ComposerSetter.f(boxUpdater, boxPolicy, companion.c());
                    ComposerSetter.f(boxUpdater, boxLocals, companion.e());
                    Function2 boxSetKeyHash = companion.b();
                    if (boxUpdater.n() || !Intrinsics.c(boxUpdater.f(), boxKeyHash)) {
                        boxUpdater.H(boxKeyHash);
                        boxUpdater.R(boxKeyHash, boxSetKeyHash);
                    }
                    boxContent.invoke(ApplierHelper.a(ApplierHelper.b(composer3)), composer3, 0);
                    composer3.e(2058660585);
                    androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
                    Typography badgeStyle = theme.getTypography(composer3, stable).k();
                    // The badge text uses FontWeight.b.c(), the same weight chosen for today's
                    // title.
                    BasicTextFieldLibrary.Text__4IGK_g(badge, null, appColorScheme.R(), 0L, null, FontWeight.b.c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer3, 196608, 0, 65498);
                    // These four calls end the badge box in reverse order of its openings. They
                    // sit inside the if, so the count stays matched whether or not the badge is
                    // drawn.
                    composer3.M();
                    composer3.O();
                    composer3.M();
                    composer3.M();
                }
                // M, M, O, M, M close, in reverse order, the badge group, then the title row's
                // content, node and outer groups. The spacer and entries below belong to the outer
                // column.
                composer3.M();
                composer3.M();
                composer3.O();
                composer3.M();
                composer3.M();
                // A spacer of getItemSpacing() separates the title row from the entries or the
                // placeholder.
                SpacerLib.Spacer(g.i(d.a_4, Spacing.INSTANCE.getItemSpacing()), composer3, 6);
                // A section with no entries shows a fixed placeholder line in PaletteColors.B()
                // instead of any TimelineRow. Each branch opens a distinct keyed group closed by
                // its own M().
                if (daySection.getEntries().isEmpty()) {
                    composer3.e(-1480391538);
                    Typography emptyStyle = AppTheme.INSTANCE.getTypography(composer3, AppTheme.$stable).c();
                    BasicTextFieldLibrary.Text__4IGK_g("这一天没有留下记录", null, PaletteColors.B(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer3, 390, 0, 65530);
                    composer3.M();
                } else {
                    composer3.e(-1480189201);
                    // index runs alongside the iteration. index < 0 can only occur after the
                    // counter wraps past Integer.MAX_VALUE, in which case Lists.y() is called.
                    int index = 0;
                    for (Object entry : daySection.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            Lists.y();
                        }
                        // The isLast argument is true only when index equals Lists.q(entries).
                        // TimelineRow uses that flag to omit the second marker Box and to pass
                        // Dimens.h(0) instead of item spacing to the content column.
                        TimelineRow((DayTimelineViewModel.DayEntry) entry, index == Lists.q(daySection.getEntries()), composer3, 0);
                        index = nextIndex;
                    }
                    composer3.M();
                }
                // The closing calls end the entry group and then the outer column, in reverse
                // order of the openings at the top of this lambda.
                composer3.M();
                composer3.O();
                composer3.M();
                composer3.M();
                if (ComposerKt.G()) {
                    ComposerKt.R();
                }
            }

            public DaySectionBody() {
                super(2);
            }
        }
        // The card receives g.h(d.a_4, ...) as its modifier and the body lambda under key
        // -519793895. The flag value 196614 and the trailing 30 are passed unchanged.
        LinearCard.LinearCard_Y0xEhic(g.h(d.a_4, 0.0f, 1, null), null, 0L, 0L, null, ComposableLambdas.b(composer2, -519793895, true, new DaySectionBody()), composer2, 196614, 30);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // If composer2.x() gives a scope, DaySectionCardRecompose is handed to it. That lambda
        // runs the card again with the original section and subtitle and
        // UpdateChangedFlags.a(changed | 1). With a null scope nothing is registered.
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            final class DaySectionCardRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer3, int flags) {
                    DaySectionCard(section, subtitle, composer3, UpdateChangedFlags.a(changed | 1));
                }

                public DaySectionCardRecompose() {
                    super(2);
                }
            }
            scope.a(new DaySectionCardRecompose());
        }
    }

    /**
     * Takes an already collected UiState and the back callback rather than the view model. Bit 4
     * of changed1 selects the default d.a_4 modifier: changed1 = 4 ignores the passed modifier,
     * while changed1 = 0 (what HerDayScreen passes) keeps it.
     */
    public static final void HerDayContent(final DayTimelineViewModel.UiState uiState, final Function0 onBack, d modifier, Composer composer, final int changed, final int changed1) {
        Intrinsics.h(uiState, "uiState");
        Intrinsics.h(onBack, "onBack");
        Composer composer2 = composer.q(103470507);
        final d modifier2 = (changed1 & 4) != 0 ? d.a_4 : modifier;
        if (ComposerKt.G()) {
            ComposerKt.S(103470507, changed, -1, "chat.anai.app.ui.lifestatus.HerDayContent (HerDayScreen.kt:77)");
        }
        // Top bar lambda. The title is the character name followed by a fixed suffix, and onBack
        // is passed straight to LinearTopBar as its fourth argument.
        final class TopBarContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.a;
            }

            public final void invoke(Composer composer3, int flags) {
                if ((flags & 11) == 2 && composer3.t()) {
                    composer3.A();
                    return;
                }
                if (ComposerKt.G()) {
                    ComposerKt.S(327955266, flags, -1, "chat.anai.app.ui.lifestatus.HerDayContent.<anonymous> (HerDayScreen.kt:80)");
                }
                // getCharacterName() is concatenated as-is, so a null name would appear as "null"
                // in the title.
                LinearTopBarKt.LinearTopBar_cd68TDI(uiState.getCharacterName() + "的一天", null, null, onBack, null, 0L, false, composer3, 0, 118);
                if (ComposerKt.G()) {
                    ComposerKt.R();
                }
            }

            public TopBarContent() {
                super(2);
            }
        }
        // Scaffold body lambda, given the ContentPadding to apply. On each run it chooses between
        // the loading view and the list from uiState.isLoading().
        final class ScaffoldContent extends Lambda implements Function3 {
            @Override
            public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                invoke((ContentPadding) paddingArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.a;
            }

            public final void invoke(ContentPadding padding, Composer composer3, int flags) {
                // The padding argument is checked before the flag arithmetic uses it.
                Intrinsics.h(padding, "padding");
                int dirty = flags;
                // Bits masked by 14 describe the padding. When the caller left them 0, they become
                // 4 if composer3.Q(padding) is true, else 2. For example, flags = 16 with Q false
                // gives dirty = 18, and with Q true gives dirty = 20.
                if ((flags & 14) == 0) {
                    if (composer3.Q(padding)) {
                        dirty |= 4;
                    } else {
                        dirty |= 2;
                    }
                }
                // Mask 91 is 0b1011011. dirty = 18 gives 18 & 91 = 18, so the body can be skipped
                // when composer3.t() is true. dirty = 20 gives 16, so the body runs.
                if ((dirty & 91) == 18 && composer3.t()) {
                    composer3.A();
                    return;
                }
                if (ComposerKt.G()) {
                    ComposerKt.S(1297392857, dirty, -1, "chat.anai.app.ui.lifestatus.HerDayContent.<anonymous> (HerDayScreen.kt:82)");
                }
                // While loading, only a box with a centered progress indicator is drawn. The
                // sections and the empty-state message are not shown, even if the state already
                // holds them.
                if (uiState.isLoading()) {
                    composer3.e(-1988263089);
                    // The box modifier combines g.f(...) on d.a_4 with the scaffold padding, so
                    // the indicator is centered within the padded area.
                    d loadingModifier = f.h(g.f(d.a_4, 0.0f, 1, null), padding);
                    Alignment center = Alignment.a_4.e();
                    composer3.e(733328855);
                    MeasurePolicy boxPolicy = BoxLib.rememberBoxMeasurePolicy(center, false, composer3, 6);
                    composer3.e(-1323940314);
                    int keyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocal locals = composer3.E();
                    ComposeUiNode.Companion companion = ComposeUiNode.b0;
                    Function0 factory = companion.a();
                    Function3 content = ComposedModifier.b(loadingModifier);
                    if (composer3.u() == null) {
                        ComposeUtilsKt.a();
                    }
                    composer3.s();
                    if (composer3.n()) {
                        composer3.l(factory);
                    } else {
                        composer3.G();
                    }
                    Composer updater = ComposerSetter.b(composer3);
                    ComposerSetter.f(updater, boxPolicy, companion.c());
                    ComposerSetter.f(updater, locals, companion.e());
                    Function2 setKeyHash = companion.b();
                    if (updater.n() || !Intrinsics.c(updater.f(), keyHash)) {
                        updater.H(keyHash);
                        updater.R(keyHash, setKeyHash);
                    }
                    content.invoke(ApplierHelper.a(ApplierHelper.b(composer3)), composer3, 0);
                    composer3.e(2058660585);
                    androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
                    // The progress indicator is colored with AppColors.c(). The other arguments go
                    // through unchanged with flags 48 and 29.
                    CircularProgressIndicator.CircularProgressIndicator_LxG7B9w(null, AppColors.c(), 0.0f, 0L, 0, composer3, 48, 29);
                    composer3.M();
                    composer3.O();
                    composer3.M();
                    composer3.M();
                    composer3.M();
                } else {
                    composer3.e(-1988054304);
                    // The list modifier starts from a scroll state created by
                    // rememberScrollState(0) and adds the scaffold padding. getScreenPadding()
                    // then feeds both the list modifier and the spacing arrangement between
                    // children.
                    d scrollModifier = ScrollModifiers.e(f.h(g.f(d.a_4, 0.0f, 1, null), padding), ScrollModifiers.rememberScrollState(0, composer3, 0, 1), false, null, false, 14, null);
                    Spacing spacing = Spacing.INSTANCE;
                    d listModifier = f.j(scrollModifier, spacing.getScreenPadding(), spacing.getScreenPadding());
                    Arrangement.e spacedArrangement = Arrangement.INSTANCE.n(spacing.getScreenPadding());
                    DayTimelineViewModel.UiState state = uiState;
                    composer3.e(-483455358);
                    // The column uses the spaced arrangement with alignment k(). Flag 6 is passed
                    // here, where DaySectionCard's column passes 0.
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(spacedArrangement, Alignment.a_4.k(), composer3, 6);
                    composer3.e(-1323940314);
                    int keyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocal locals = composer3.E();
                    ComposeUiNode.Companion companion = ComposeUiNode.b0;
                    Function0 factory = companion.a();
                    Function3 content = ComposedModifier.b(listModifier);
                    if (composer3.u() == null) {
                        ComposeUtilsKt.a();
                    }
                    composer3.s();
                    if (composer3.n()) {
                        composer3.l(factory);
                    } else {
                        composer3.G();
                    }
                    Composer updater = ComposerSetter.b(composer3);
                    ComposerSetter.f(updater, columnPolicy, companion.c());
                    ComposerSetter.f(updater, locals, companion.e());
                    Function2 setKeyHash = companion.b();
                    if (updater.n() || !Intrinsics.c(updater.f(), keyHash)) {
                        updater.H(keyHash);
                        updater.R(keyHash, setKeyHash);
                    }
                    content.invoke(ApplierHelper.a(ApplierHelper.b(composer3)), composer3, 0);
                    composer3.e(2058660585);
                    ComposeDefaults composeDefaults = ComposeDefaults.a;
                    composer3.e(1503885908);
                    // One card per section, in list order. Only sections whose isToday() is true
                    // get state.getTodayStatus() as subtitle, and the rest get "", which
                    // suppresses the badge. Flags 8 are passed for every card.
                    for (DayTimelineViewModel.DaySection daySection : (List<DayTimelineViewModel.DaySection>) state.getSections()) {
                        DaySectionCard(daySection, daySection.isToday() ? state.getTodayStatus() : "", composer3, 8);
                    }
                    composer3.M();
                    composer3.e(1503890450);
                    // isEmpty() is checked after the loop, so the empty-state message appears
                    // below whatever cards were drawn. Its first text interpolates the character
                    // name, and its second fixed text is passed as the third argument.
                    if (state.isEmpty()) {
                        LinearEmptyStateKt.LinearEmptyState("这三天" + state.getCharacterName() + "还没有留下记录", null, "有事件发生时会自动出现在时间线上", null, composer3, 384, 10);
                    }
                    composer3.M();
                    // A bottom spacer of getListBottomSpacing() ends the column, after the cards
                    // and any empty-state message.
                    SpacerLib.Spacer(g.i(d.a_4, Spacing.INSTANCE.getListBottomSpacing()), composer3, 6);
                    // These calls close the list group, the column content, the column node and
                    // its outer groups, in reverse order.
                    composer3.M();
                    composer3.O();
                    composer3.M();
                    composer3.M();
                    composer3.M();
                }
                if (ComposerKt.G()) {
                    ComposerKt.R();
                }
            }

            public ScaffoldContent() {
                super(3);
            }
        }
        // The modifier's flag bits move into place with (changed >> 6 & 14). For example, changed
        // = 896 gives 896 >> 6 = 14, and 14 & 14 = 14. The two lambdas are wrapped under the same
        // keys their trace calls use.
        LinearScaffoldKt.LinearScaffold_EVJuX4I(modifier2, ComposableLambdas.b(composer2, 327955266, true, new TopBarContent()), null, null, null, 0L, 0L, ComposableLambdas.b(composer2, 1297392857, true, new ScaffoldContent()), composer2, (changed >> 6 & 14) | 12582960, 124);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // When a scope exists, HerDayContentRecompose reruns this function with the same uiState,
        // onBack and resolved modifier2. The original changed1 is kept so the default choice stays
        // the same.
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            final class HerDayContentRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer3, int flags) {
                    HerDayScreenKt.HerDayContent(uiState, onBack, modifier2, composer3, UpdateChangedFlags.a(changed | 1), changed1);
                }

                public HerDayContentRecompose() {
                    super(2);
                }
            }
            scope.a(new HerDayContentRecompose());
        }
    }

    /**
     * Preview entry. It runs ComposableSingletons.INSTANCE.getLambda_1() inside HongLouGuDuTheme,
     * with both boolean arguments false.
     */
    private static final void HerDayPreview(Composer composer, final int changed) {
        Composer composer2 = composer.q(712622018);
        // With changed == 0 and composer2.t() true, the themed body is skipped, but the scope
        // registration below still runs.
        if (changed == 0 && composer2.t()) {
            composer2.A();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(712622018, changed, -1, "chat.anai.app.ui.lifestatus.HerDayPreview (HerDayScreen.kt:206)");
            }
            ThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, ComposableSingletons.INSTANCE.getLambda_1(), composer2, 24576, 15);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            final class HerDayPreviewRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer3, int flags) {
                    HerDayScreenKt.HerDayPreview(composer3, UpdateChangedFlags.a(changed | 1));
                }

                public HerDayPreviewRecompose() {
                    super(2);
                }
            }
            scope.a(new HerDayPreviewRecompose());
        }
    }

    /**
     * Stateful entry point. It collects viewModel.getUiState(), ties a refresh-on-resume observer
     * to the current lifecycle owner, and forwards the state value with onBack and the modifier to
     * HerDayContent.
     */
    public static final void HerDayScreen(final DayTimelineViewModel viewModel, final Function0 onBack, d modifier, Composer composer, final int changed, final int changed1) {
        Intrinsics.h(viewModel, "viewModel");
        Intrinsics.h(onBack, "onBack");
        Composer composer2 = composer.q(909508398);
        final d modifier2 = (changed1 & 4) != 0 ? d.a_4 : modifier;
        if (ComposerKt.G()) {
            ComposerKt.S(909508398, changed, -1, "chat.anai.app.ui.lifestatus.HerDayScreen (HerDayScreen.kt:55)");
        }
        // The collected holder is read only through uiStateOf at the HerDayContent call, so
        // HerDayContent always receives the value current on this run.
        BooleanState uiStateHolder = LifecycleStateKt.collectAsStateWithLifecycle(viewModel.getUiState(), null, null, null, composer2, 8, 7);
        // The owner is read from the composition local AndroidLocals.h(). It serves both as the
        // effect key and as the lifecycle that is observed.
        final LifecycleOwner lifecycleOwner = (LifecycleOwner) composer2.z(AndroidLocals.h());
        final class LifecycleEffect extends Lambda implements Function1 {
            public LifecycleEffect() {
                super(1);
            }

            // Refreshes the timeline each time the screen comes back to the foreground.
            public static final void onLifecycleEvent(DayTimelineViewModel model, LifecycleOwner source, androidx.lifecycle.h.a event) {
                if (event == androidx.lifecycle.h.a.ON_RESUME) {
                    model.refresh(true);
                }
            }

            /**
             * Adds the observer to the owner's lifecycle and returns a DisposableLifecycleObserver
             * with that same owner and observer. Disposing it removes exactly this registration.
             * Without the returned wrapper, the observer would remain on the lifecycle after the
             * effect ends and keep calling refresh(true).
             */
            public final Disposable invoke(DisposableEffectScope $this$DisposableEffect) {
                Intrinsics.h($this$DisposableEffect, "$this$DisposableEffect");
                // The observer lambda forwards every event to onLifecycleEvent with the captured
                // viewModel. Only ON_RESUME leads to a call.
                androidx.lifecycle.j observer = (source, event) -> onLifecycleEvent(viewModel, source, event);
                lifecycleOwner.getLifecycle().addObserver(observer);
                LifecycleOwner owner = lifecycleOwner;
                return new DisposableLifecycleObserver(owner, observer);
            }

            @Override
            public Object invoke(Object scopeArg) {
                return invoke((DisposableEffectScope) scopeArg);
            }
        }
        // Keyed on lifecycleOwner: when the owner changes, the previous Disposable's dispose()
        // runs and a new observer is added to the new owner.
        Effects.DisposableEffect(lifecycleOwner, new LifecycleEffect(), composer2, 8);
        // Caller flag bits 4 to 6 and 7 to 9 are kept and 8 is added. For example, changed = 144
        // gives (144 & 112) = 16, (144 & 896) = 128, and the result 16 | 8 | 128 = 152. changed1 =
        // 0 makes HerDayContent use modifier2, already resolved here from this function's own bit
        // 4 of changed1.
        HerDayContent(uiStateOf(uiStateHolder), onBack, modifier2, composer2, changed & 112 | 8 | (changed & 896), 0);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // When a scope exists, HerDayScreenRecompose reruns this function with the same viewModel,
        // onBack, modifier2 and changed1.
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            final class HerDayScreenRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer3, int flags) {
                    HerDayScreenKt.HerDayScreen(viewModel, onBack, modifier2, composer3, UpdateChangedFlags.a(changed | 1), changed1);
                }

                public HerDayScreenRecompose() {
                    super(2);
                }
            }
            scope.a(new HerDayScreenRecompose());
        }
    }

    /**
     * Draws one entry as a row. On the left is a marker column holding one Box, plus a second Box
     * unless isLast. A spacer follows, then a weighted content column with the time and text in
     * one row and an optional detail line below.
     */
    private static final void TimelineRow(final DayTimelineViewModel.DayEntry entry, final boolean isLast, Composer composer, final int changed) {
        int dirty = changed;
        Composer composer2 = composer.q(-989843940);
        // Bits masked by 14 track entry: 4 when composer2.Q(entry) is true, 2 otherwise. Bits
        // masked by 112 track isLast: 32 when composer2.c(isLast) is true, 16 otherwise.
        if ((changed & 14) == 0) {
            dirty = (composer2.Q(entry) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer2.c(isLast) ? 32 : 16;
        }
        // For example, dirty = 2 | 16 = 18 gives 18 & 91 = 18, so the row can be skipped when
        // composer2.t() is true. dirty = 2 | 32 = 34 gives 2, and dirty = 4 | 16 = 20 gives 16, so
        // either change rebuilds the row.
        if ((dirty & 91) == 18 && composer2.t()) {
            composer2.A();
        } else {
            if (ComposerKt.G()) {
                ComposerKt.S(-989843940, dirty, -1, "chat.anai.app.ui.lifestatus.TimelineRow (HerDayScreen.kt:156)");
            }
            AppTheme theme = AppTheme.INSTANCE;
            int stable = AppTheme.$stable;
            AppColorScheme colorScheme = theme.getColorScheme(composer2, stable);
            d.a modifier = d.a_4;
            d fillWidth = g.h(modifier, 0.0f, 1, null);
            composer2.e(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.d startArrangement = arrangement.f();
            Alignment.a alignment = Alignment.a_4;
            // The outer row aligns its children with alignment l(), unlike the header row further
            // down, which uses i().
            MeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(startArrangement, alignment.l(), composer2, 0);
            composer2.e(-1323940314);
            int rowKeyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocal rowLocals = composer2.E();
            ComposeUiNode.Companion companion = ComposeUiNode.b0;
            Function0 rowFactory = companion.a();
            Function3 rowContent = ComposedModifier.b(fillWidth);
            if (composer2.u() == null) {
                ComposeUtilsKt.a();
            }
            composer2.s();
            if (composer2.n()) {
                composer2.l(rowFactory);
            } else {
                composer2.G();
            }
            Composer rowUpdater = ComposerSetter.b(composer2);
            ComposerSetter.f(rowUpdater, rowPolicy, companion.c());
            ComposerSetter.f(rowUpdater, rowLocals, companion.e());
            Function2 rowSetKeyHash = companion.b();
            if (rowUpdater.n() || !Intrinsics.c(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.H(rowKeyHash);
                rowUpdater.R(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(ApplierHelper.a(ApplierHelper.b(composer2)), composer2, 0);
            composer2.e(2058660585);
            RowScopeImpl rowScopeImpl = RowScopeImpl.a;
            Alignment.b centerHorizontally = alignment.g();
            composer2.e(-483455358);
            // The marker column centers its children horizontally with g(), so the second Box
            // lines up under the first.
            MeasurePolicy markerPolicy = ColumnLayout.columnMeasurePolicy(arrangement.g(), centerHorizontally, composer2, 48);
            composer2.e(-1323940314);
            int markerKeyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocal markerLocals = composer2.E();
            Function0 markerFactory = companion.a();
            Function3 markerContent = ComposedModifier.b(modifier);
            if (composer2.u() == null) {
                ComposeUtilsKt.a();
            }
            composer2.s();
            if (composer2.n()) {
                composer2.l(markerFactory);
            } else {
                composer2.G();
            }
            Composer markerUpdater = ComposerSetter.b(composer2);
            ComposerSetter.f(markerUpdater, markerPolicy, companion.c());
            ComposerSetter.f(markerUpdater, markerLocals, companion.e());
            Function2 markerSetKeyHash = companion.b();
            if (markerUpdater.n() || !Intrinsics.c(markerUpdater.f(), markerKeyHash)) {
                markerUpdater.H(markerKeyHash);
                markerUpdater.R(markerKeyHash, markerSetKeyHash);
            }
            markerContent.invoke(ApplierHelper.a(ApplierHelper.b(composer2)), composer2, 0);
            composer2.e(2058660585);
            ComposeDefaults composeDefaults = ComposeDefaults.a;
            // The first marker Box is drawn for every entry, in the scheme's R() color, the same
            // color as the section badge.
            BoxLib.Box(androidx.compose.foundation.c.d(SizeModifier.a(g.r(modifier, Dimens.h(8)), RoundedCornerShapes.f()), colorScheme.R(), null, 2, null), composer2, 0);
            composer2.e(2116594413);
            if (!isLast) {
                // The second Box, colored f0(), is drawn only when isLast is false. The final
                // entry of a section therefore has one Box in its marker column.
                BoxLib.Box(androidx.compose.foundation.c.d(g.i(g.w(modifier, Dimens.h(1)), Dimens.h(44)), colorScheme.f0(), null, 2, null), composer2, 0);
            }
            // The first M() closes the group around the second-Box check. The rest close the
            // marker column.
            composer2.M();
            composer2.M();
            composer2.O();
            composer2.M();
            composer2.M();
            Spacing spacing = Spacing.INSTANCE;
            // A spacer of item spacing separates the marker column from the content.
            SpacerLib.Spacer(g.w(modifier, spacing.getItemSpacing()), composer2, 6);
            // The content column is weighted 1.0f. Its last extra argument is Dimens.h(0) for the
            // final entry and item spacing otherwise. For example, a day with three entries gives
            // item spacing to entries 0 and 1 and zero to entry 2.
            d contentModifier = f.m(WeightModifier.b(rowScopeImpl, modifier, 1.0f, false, 2, null), 0.0f, 0.0f, 0.0f, isLast ? Dimens.h(0) : spacing.getItemSpacing(), 7, null);
            composer2.e(-483455358);
            MeasurePolicy contentPolicy = ColumnLayout.columnMeasurePolicy(arrangement.g(), alignment.k(), composer2, 0);
            composer2.e(-1323940314);
            int contentKeyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocal contentLocals = composer2.E();
            Function0 contentFactory = companion.a();
            Function3 contentBody = ComposedModifier.b(contentModifier);
            if (composer2.u() == null) {
                ComposeUtilsKt.a();
            }
            composer2.s();
            if (composer2.n()) {
                composer2.l(contentFactory);
            } else {
                composer2.G();
            }
            Composer contentUpdater = ComposerSetter.b(composer2);
            ComposerSetter.f(contentUpdater, contentPolicy, companion.c());
            ComposerSetter.f(contentUpdater, contentLocals, companion.e());
            Function2 contentSetKeyHash = companion.b();
            if (contentUpdater.n() || !Intrinsics.c(contentUpdater.f(), contentKeyHash)) {
                contentUpdater.H(contentKeyHash);
                contentUpdater.R(contentKeyHash, contentSetKeyHash);
            }
            contentBody.invoke(ApplierHelper.a(ApplierHelper.b(composer2)), composer2, 0);
            composer2.e(2058660585);
            Alignment.c centerVertically = alignment.i();
            composer2.e(693286680);
            MeasurePolicy headerPolicy = RowMeasurePolicy.rowMeasurePolicy(arrangement.f(), centerVertically, composer2, 48);
            composer2.e(-1323940314);
            int headerKeyHash = ComposeUtilsKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocal headerLocals = composer2.E();
            Function0 headerFactory = companion.a();
            Function3 headerContent = ComposedModifier.b(modifier);
            if (composer2.u() == null) {
                ComposeUtilsKt.a();
            }
            composer2.s();
            if (composer2.n()) {
                composer2.l(headerFactory);
            } else {
                composer2.G();
            }
            Composer headerUpdater = ComposerSetter.b(composer2);
            ComposerSetter.f(headerUpdater, headerPolicy, companion.c());
            ComposerSetter.f(headerUpdater, headerLocals, companion.e());
            Function2 headerSetKeyHash = companion.b();
            if (headerUpdater.n() || !Intrinsics.c(headerUpdater.f(), headerKeyHash)) {
                headerUpdater.H(headerKeyHash);
                headerUpdater.R(headerKeyHash, headerSetKeyHash);
            }
            headerContent.invoke(ApplierHelper.a(ApplierHelper.b(composer2)), composer2, 0);
            composer2.e(2058660585);
            // The time string comes from the shared time formatter applied to entry.getTime(). It
            // is formatted on every run of the row.
            String time = DateFormatterProvider.INSTANCE.getTimeFormatter().format(entry.getTime());
            Typography timeStyle = theme.getTypography(composer2, stable).l();
            long timeColor = ColorUtils.o(colorScheme.L(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
            // timeWidth is used both for the time text and as the first extra argument of the
            // detail line, so changing it here affects both.
            float timeWidth = 44;
            BasicTextFieldLibrary.Text__4IGK_g(time, g.w(modifier, Dimens.h(timeWidth)), timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer2, 48, 0, 65528);
            String text = entry.getText();
            Typography textStyle = theme.getTypography(composer2, stable).c();
            long textColor = colorScheme.E();
            // The entry text is weighted 1.0f, so it takes whatever the header row has left after
            // the time.
            BasicTextFieldLibrary.Text__4IGK_g(text, WeightModifier.b(rowScopeImpl, modifier, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65528);
            composer2.M();
            composer2.O();
            composer2.M();
            composer2.M();
            composer2.e(2116626834);
            // The detail line appears only for a non-empty getDetail(). A null detail would throw
            // NullPointerException at length().
            if (entry.getDetail().length() > 0) {
                String detail = entry.getDetail();
                Typography detailStyle = theme.getTypography(composer2, stable).l();
                long detailColor = ColorUtils.o(colorScheme.L(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
                // The detail's extra arguments are timeWidth and getCompactSpacing().
                BasicTextFieldLibrary.Text__4IGK_g(detail, f.m(modifier, Dimens.h(timeWidth), spacing.getCompactSpacing(), 0.0f, 0.0f, 12, null), detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer2, 48, 0, 65528);
            }
            // These calls close, in reverse order, the detail group, then the content column, then
            // the outer row.
            composer2.M();
            composer2.M();
            composer2.O();
            composer2.M();
            composer2.M();
            composer2.M();
            composer2.O();
            composer2.M();
            composer2.M();
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        }
        // When a scope exists, TimelineRowRecompose reruns this row with the same entry and isLast
        // and UpdateChangedFlags.a(changed | 1).
        ScopeUpdateScope scope = composer2.x();
        if (scope != null) {
            final class TimelineRowRecompose extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer composer7, int flags) {
                    HerDayScreenKt.TimelineRow(entry, isLast, composer7, UpdateChangedFlags.a(changed | 1));
                }

                public TimelineRowRecompose() {
                    super(2);
                }
            }
            scope.a(new TimelineRowRecompose());
        }
    }

    /**
     * Returns the holder's current value cast to UiState. A value of any other type throws
     * ClassCastException. HerDayScreen calls this once per run with the holder from
     * collectAsStateWithLifecycle.
     */
    public static final DayTimelineViewModel.UiState uiStateOf(BooleanState booleanState) {
        return (DayTimelineViewModel.UiState) booleanState.getValue();
    }
}
