/*
 * Draws a chat search panel in Jetpack Compose. A text field turns a non-blank query into a search
 * tag when the add button or the keyboard action fires, and the tags show in a scrollable row of
 * removable chips. Below them the panel shows a progress indicator, a result count with up to 20
 * clickable message cards, or a no-results message. All state comes in through ChatUiState and
 * searchQuery, and every change goes out through the callbacks, so the caller owns the query, the
 * tags and the results. ChatSearchPanel and SearchResultCard each open a restart group and
 * register a lambda that reruns them with the same arguments.
 */
package unnamed;

import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.foundation.text.KeyboardActions;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import chat.anai.app.R;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static composables. ChatSearchPanel is public, and SearchResultCard is private and
 * reached through showSearchResultCard, which both the result list and the card's own rerun lambda
 * call.
 */
public abstract class ChatSearchComponents {
  /**
   * Renders the panel inside a transparent Surface whose content is PanelContent, which reads the
   * final parameters directly. changed is the caller's change bitmask; here it feeds only tracing
   * and the rerun registered at the end.
   */
  public static final void ChatSearchPanel(final ChatUiState uiState, final String searchQuery, final Function1 onSearchQueryChange, final Function1 onAddTag, final Function1 onRemoveTag, final Function0 onClearTags, final Function0 onResultClick, Composer composer, final int changed) {
    // Every parameter is checked before any composer call, so a null passed from Java fails at
    // once with the parameter's name instead of partway through an open group.
    Intrinsics.checkNotNullParameter(uiState, "uiState");
    Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
    Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
    Intrinsics.checkNotNullParameter(onAddTag, "onAddTag");
    Intrinsics.checkNotNullParameter(onRemoveTag, "onRemoveTag");
    Intrinsics.checkNotNullParameter(onClearTags, "onClearTags");
    Intrinsics.checkNotNullParameter(onResultClick, "onResultClick");
    // Opens this panel's restart group. It is closed by endRestartGroup() below, where the recompose lambda is
    // registered.
    Composer restartComposer = composer.startRestartGroup(-2000781981);
    // Trace events use the same key as the restart group and are closed by traceEventEnd() just
    // before endRestartGroup().
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-2000781981, changed, -1, "chat.anai.app.ui.chat.components.ChatSearchPanel (ChatSearchPanel.kt:54)");
    }
    // The handler from this composition local may be null. Both submit paths check it before
    // calling hide().
    final SoftwareKeyboardController submitHandler = restartComposer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());

    // Surface invokes this with its own composer. It builds one Column holding the field, the
    // optional tag row and one status branch, all from the outer parameters it captures.
    final class PanelContent extends Lambda implements Function2 {
      PanelContent() {
        super(2);
      }

      @Override
      public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(Composer composer2, int changed2) {
        // Mask 11 keeps bits 0, 1 and 3 of changed2, and the body is skipped only when they equal
        // exactly 2 and the composer is skipping. For example, changed2 = 2 gives 2 & 11 = 2 and
        // reuses the last output, while 3 gives 3 and runs the body.
        if ((changed2 & 11) == 2 && composer2.getSkipping()) {
          composer2.skipToGroupEnd();
          return;
        }
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-311742552, changed2, -1, "chat.anai.app.ui.chat.components.ChatSearchPanel.<anonymous> (ChatSearchPanel.kt:61)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Full width, then 16 of horizontal and 12 of vertical padding, so the field and rows sit
        // inset from the Surface edges.
        Modifier columnModifier = PaddingKt.padding_VpY3zN4(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), 16.0f, 12.0f);
        // These are local copies of the captured parameters, and the remembered actions and inner
        // lambdas below are built from these values of the current composition.
        String query = searchQuery;
        Function1 queryChange = onSearchQueryChange;
        Function1 addTag = onAddTag;
        SoftwareKeyboardController submit = submitHandler;
        ChatUiState state = uiState;
        Function1 removeTag = onRemoveTag;
        Function0 resultClick = onResultClick;
        // Every startReplaceableGroup(key) opened from here is closed by a matching
        // endReplaceableGroup(), and startReusableNode() by endNode(), in reverse order. An unmatched group breaks the composition.
        composer2.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        // Children stack from the top and align to the start edge.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer2, 0);
        composer2.startReplaceableGroup(-1323940314);
        // The composite key hash, the current composition locals and the measure policy are all
        // written into the column node emitted below.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
        if (composer2.getApplier() == null) {
          ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        // On first composition a new layout node is created with constructor. On later passes the
        // existing node at this position is reused and only updated.
        if (composer2.getInserting()) {
          composer2.createNode(constructor);
        } else {
          composer2.useNode();
        }
        Composer updater = Updater.constructor_impl(composer2);
        Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered one, so an unchanged hash costs no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
          updater.updateRememberedValue(currentCompositeKeyHash);
          updater.apply(currentCompositeKeyHash, setKeyHash);
        }
        // Applies columnModifier to the node just emitted, before its children are composed.
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
        composer2.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Modifier fieldModifier = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
        String placeholder = StringResources_androidKt.stringResource(R.string.searchHint, composer2, 0);
        Function2 leadingIcon = ChatSearchPanelSingletons.INSTANCE.leadingIcon();
        // Trailing add button for the field. It captures the same four values as the keyboard
        // action, so both submit paths add the query of the current composition.
        ComposableLambda addTagButton = ComposableLambdaKt.composableLambda(composer2, -1360688908, true, new SearchFieldContent(query, addTag, queryChange, submit));
        // Only the IME action is set, marked in the call as Done; the other options keep their
        // defaults.
        KeyboardOptions keyboardOptions = KeyboardOptionsKt.KeyboardOptions(-1, (Boolean) null, 0, 7 /* ImeAction.Done */, null, (Boolean) null, null);
        composer2.startReplaceableGroup(-679189028);
        // The keyboard action captures the query text when built, so it must be rebuilt whenever
        // the query, either callback or the keyboard controller changes. For example, after the
        // user types "cat", query changes and a new SearchFieldKeyboardActions holding "cat" is
        // remembered, so Done adds "cat" rather than older text. Using | instead of || runs
        // changed() for all four keys on every pass.
        boolean changedKeys = composer2.changed(query) | composer2.changed(addTag) | composer2.changed(queryChange) | composer2.changed(submit);
        Object remembered = composer2.rememberedValue();
        // rememberedValue() gives the empty marker on the first composition of this slot, so the
        // action is built then even if no key reported a change.
        if (changedKeys || remembered == Composer.Companion.getEmpty()) {
          remembered = new SearchFieldKeyboardActions(query, addTag, queryChange, submit);
          composer2.updateRememberedValue(remembered);
        }
        Function1 onSearchAction = (Function1) remembered;
        composer2.endReplaceableGroup();
        // The field shows query and reports each edit to queryChange. The keyboard action runs
        // onSearchAction, the trailing slot shows addTagButton, and fieldModifier makes the field
        // full width.
        LinearTextFieldKt.LinearTextField(query, queryChange, fieldModifier, false, null, placeholder, leadingIcon, (Function2) addTagButton, true, 1, null, false, keyboardOptions, new KeyboardActions(onSearchAction, null, null, null, null, null), 1, composer2, 920125824, 384, 3096);
        // This group opens whether or not tags exist and closes after the tag block, so the slots
        // of the following branches keep the same position either way.
        composer2.startReplaceableGroup(-679176489);
        // Row of the active tags, each chip removes its tag
        if (!state.getSearchTags().isEmpty()) {
          // The same 8 serves as the gap above the row and as the gap between chips.
          float spacing = 8;
          SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, spacing), composer2, 6);
          // Full width with a remembered horizontal scroll, so a row of chips wider than the panel
          // can be scrolled sideways.
          Modifier rowModifier = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
          Arrangement.HorizontalOrVertical rowArrangement = ArrangementKt.spacedBy_0680j_4(spacing);
          Alignment.Vertical rowAlignment = alignment.getCenterVertically();
          composer2.startReplaceableGroup(693286680);
          MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer2, 54);
          composer2.startReplaceableGroup(-1323940314);
          int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
          CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
          Function0 rowConstructor = nodeFactory.getConstructor();
          Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
          if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          composer2.startReusableNode();
          if (composer2.getInserting()) {
            composer2.createNode(rowConstructor);
          } else {
            composer2.useNode();
          }
          Composer rowUpdater = Updater.constructor_impl(composer2);
          Updater.set_impl(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
          Updater.set_impl(rowUpdater, rowLocalMap, nodeFactory.getSetResolvedCompositionLocals());
          Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
          if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
          }
          rowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
          composer2.startReplaceableGroup(2058660585);
          RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
          composer2.startReplaceableGroup(1519246900);
          // Position of the current tag, handed to TagRemoveAction so removal is by index and not
          // by text. For example, tags ["a", "b", "a"] give the third chip an action that calls
          // onRemoveTag with 2, so only that duplicate goes.
          int index = 0;
          for (Object item : state.getSearchTags()) {
            int nextIndex = index + 1;
            // A negative index can only come from int overflow, and CollectionsKt.throwIndexOverflow() is called in that case.
            if (index < 0) {
              CollectionsKt.throwIndexOverflow();
            }
            String tag = (String) item;
            composer2.startReplaceableGroup(1560442634);
            // The remove action is keyed on the callback and the index only. A chip whose text
            // changes while its position stays keeps its action, which still removes whatever tag
            // is at that position.
            boolean changedRemove = composer2.changed(removeTag) | composer2.changed(index);
            Object removeAction = composer2.rememberedValue();
            if (changedRemove || removeAction == Composer.Companion.getEmpty()) {
              removeAction = new TagRemoveAction(removeTag, index);
              composer2.updateRememberedValue(removeAction);
            }
            Function0 onRemove = (Function0) removeAction;
            composer2.endReplaceableGroup();
            // Each chip calls onRemove when clicked and draws TagChipContent for its tag. The
            // lambda key -392627098 is the same key TagChipContent traces with.
            LinearChipKt.LinearChip(true, onRemove, null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer2, -392627098, true, new TagChipContent(tag)), composer2, 196614, 28);
            index = nextIndex;
          }
          // Closes, in reverse order of opening, the loop group, the row content group, the row
          // node, the node group and the row group.
          composer2.endReplaceableGroup();
          composer2.endReplaceableGroup();
          composer2.endNode();
          composer2.endReplaceableGroup();
          composer2.endReplaceableGroup();
        }
        // Closes the group opened before the tag check, on both the empty and the non-empty path.
        composer2.endReplaceableGroup();
        // Searching is checked first, so any results already in the state stay hidden until
        // isSearching() turns false.
        if (state.isSearching()) {
          // Centered progress indicator while the search runs
          composer2.startReplaceableGroup(421987398);
          Modifier.Companion boxCompanion = Modifier.Companion;
          // A full-width box with 8 of padding that centers a 20-size indicator drawn with a
          // stroke width of 2.
          Modifier boxModifier = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxWidth$default(boxCompanion, 0.0f, 1, null), 8.0f);
          Alignment boxAlignment = Alignment.Companion.getCenter();
          composer2.startReplaceableGroup(733328855);
          MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer2, 6);
          composer2.startReplaceableGroup(-1323940314);
          int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
          CompositionLocalMap boxLocalMap = composer2.getCurrentCompositionLocalMap();
          ComposeUiNode.Companion boxNodeFactory = ComposeUiNode.Companion;
          Function0 boxConstructor = boxNodeFactory.getConstructor();
          Function3 boxMaterializer = LayoutKt.modifierMaterializerOf(boxModifier);
          if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          composer2.startReusableNode();
          if (composer2.getInserting()) {
            composer2.createNode(boxConstructor);
          } else {
            composer2.useNode();
          }
          Composer boxUpdater = Updater.constructor_impl(composer2);
          Updater.set_impl(boxUpdater, boxPolicy, boxNodeFactory.getSetMeasurePolicy());
          Updater.set_impl(boxUpdater, boxLocalMap, boxNodeFactory.getSetResolvedCompositionLocals());
          Function2 boxSetKeyHash = boxNodeFactory.getSetCompositeKeyHash();
          if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
          }
          boxMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
          composer2.startReplaceableGroup(2058660585);
          BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
          ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(boxCompanion, 20.0f), 0L, 2.0f, 0L, 0, composer2, 390, 26);
          // Closes the box content, the box node, its node group, the box group and finally the
          // branch group 421987398.
          composer2.endReplaceableGroup();
          composer2.endNode();
          composer2.endReplaceableGroup();
          composer2.endReplaceableGroup();
          composer2.endReplaceableGroup();
        } else if (!state.getSearchResults().isEmpty()) {
          // Result count and a scrollable list of at most 20 results
          composer2.startReplaceableGroup(422279015);
          Modifier.Companion listCompanion = Modifier.Companion;
          float spacing = 8;
          SpacerKt.Spacer(SizeKt.height_3ABfNKs(listCompanion, spacing), composer2, 6);
          // The count is the full size of getSearchResults(), not the number of cards drawn. With
          // 35 results the text is formatted with 35 while only 20 cards appear.
          String countText = StringResources_androidKt.stringResource(R.string.searchResultsCount, new Object[]{Integer.valueOf(state.getSearchResults().size())}, composer2, 64);
          MaterialTheme theme = MaterialTheme.INSTANCE;
          int themeKey = MaterialTheme.$stable;
          TextStyle countStyle = theme.getTypography(composer2, themeKey).getLabelSmall();
          // The count text uses labelSmall and the onSurface color at 0.7 alpha.
          TextKt.Text__4IGK_g(countText, null, Color.copy_wmQWz5c$default(ColorSchemeKt.getOnSurface_0d7_KjU(theme.getColorScheme(composer2, themeKey)), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer2, 0, 0, 65530);
          SpacerKt.Spacer(SizeKt.height_3ABfNKs(listCompanion, 4.0f), composer2, 6);
          // The list is capped at a height of 200 and scrolls vertically, so many cards cannot
          // push the panel taller than that.
          Modifier listModifier = ScrollKt.verticalScroll(SizeKt.heightIn_VpY3zN4$default(SizeKt.fillMaxWidth$default(listCompanion, 0.0f, 1, null), 0.0f, 200.0f, 1, null), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
          Arrangement.HorizontalOrVertical listArrangement = ArrangementKt.spacedBy_0680j_4(spacing);
          composer2.startReplaceableGroup(-483455358);
          MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(listArrangement, Alignment.Companion.getStart(), composer2, 6);
          composer2.startReplaceableGroup(-1323940314);
          int listKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
          CompositionLocalMap listLocalMap = composer2.getCurrentCompositionLocalMap();
          ComposeUiNode.Companion listNodeFactory = ComposeUiNode.Companion;
          Function0 listConstructor = listNodeFactory.getConstructor();
          Function3 listMaterializer = LayoutKt.modifierMaterializerOf(listModifier);
          if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          composer2.startReusableNode();
          if (composer2.getInserting()) {
            composer2.createNode(listConstructor);
          } else {
            composer2.useNode();
          }
          Composer listUpdater = Updater.constructor_impl(composer2);
          Updater.set_impl(listUpdater, listPolicy, listNodeFactory.getSetMeasurePolicy());
          Updater.set_impl(listUpdater, listLocalMap, listNodeFactory.getSetResolvedCompositionLocals());
          Function2 listSetKeyHash = listNodeFactory.getSetCompositeKeyHash();
          if (listUpdater.getInserting() || !Intrinsics.areEqual(listUpdater.rememberedValue(), listKeyHash)) {
            listUpdater.updateRememberedValue(listKeyHash);
            listUpdater.apply(listKeyHash, listSetKeyHash);
          }
          listMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
          composer2.startReplaceableGroup(2058660585);
          ColumnScopeInstance listScope = ColumnScopeInstance.INSTANCE;
          composer2.startReplaceableGroup(1519314956);
          // take(20) yields every result when there are 20 or fewer, and the first 20 otherwise.
          Iterator<ChatMessage> it = CollectionsKt.take(state.getSearchResults(), 20).iterator();
          while (it.hasNext()) {
            // Every card gets the same resultClick, a callback with no arguments, so the click
            // does not pass which message was chosen.
            ChatSearchComponents.showSearchResultCard(it.next(), resultClick, composer2, 8);
          }
          // Closes the loop group, the list content, the list node, its node group, the list group
          // and the branch group 422279015.
          composer2.endReplaceableGroup();
          composer2.endReplaceableGroup();
          composer2.endNode();
          composer2.endReplaceableGroup();
          composer2.endReplaceableGroup();
          composer2.endReplaceableGroup();
        } else if (!state.getSearchTags().isEmpty() && !state.isSearching()) {
          // Tags are set but nothing matched
          composer2.startReplaceableGroup(423134088);
          String noResults = StringResources_androidKt.stringResource(R.string.searchNoResults, composer2, 0);
          MaterialTheme theme = MaterialTheme.INSTANCE;
          int themeKey = MaterialTheme.$stable;
          TextStyle noResultsStyle = theme.getTypography(composer2, themeKey).getBodySmall();
          long noResultsColor = Color.copy_wmQWz5c$default(ColorSchemeKt.getOnSurface_0d7_KjU(theme.getColorScheme(composer2, themeKey)), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
          // The no-results text is padded by 8 and drawn in bodySmall with onSurface at 0.7 alpha.
          TextKt.Text__4IGK_g(noResults, PaddingKt.padding_3ABfNKs(Modifier.Companion, 8.0f), noResultsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noResultsStyle, composer2, 48, 0, 65528);
          composer2.endReplaceableGroup();
        } else {
          // An empty group with its own key, so each of the four branches has a distinct group and
          // switching between them replaces the old branch's slots.
          composer2.startReplaceableGroup(423353196);
          composer2.endReplaceableGroup();
        }
        // Closes the column: endReplaceableGroup for 2058660585, endNode for the node from
        // startReusableNode(), then endReplaceableGroup for -1323940314 and -483455358.
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      }
    }

    // The Surface is transparent, and its content lambda is stored under key -311742552, the same
    // key PanelContent traces with. The panel emits nothing outside this Surface.
    SurfaceKt.Surface_T9BRK9s(null, null, Color.getTransparent_0d7_KjU(), 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.composableLambda(restartComposer, -311742552, true, new PanelContent()), restartComposer, 12607872, 107);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    // endRestartGroup() returns null when nothing can invalidate this scope, and then no restart lambda is
    // registered.
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      // Reruns the whole panel with the parameters captured from this call.
      final class PanelRecompose extends Lambda implements Function2 {
        PanelRecompose() {
          super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          invoke((Composer) obj, ((Number) obj2).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer composer2, int changed2) {
          // The caller's changed flags are passed again with the lowest bit set and adjusted by
          // updateChangedFlags.
          ChatSearchComponents.ChatSearchPanel(uiState, searchQuery, onSearchQueryChange, onAddTag, onRemoveTag, onClearTags, onResultClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
      }
      scope.updateScope(new PanelRecompose());
    }
  }

  /**
   * Card body for one message, showing a short preview of its content.
   */
  public static final class SearchResultContent extends Lambda implements Function2 {
    public final ChatMessage $message;

    public SearchResultContent(ChatMessage chatMessage) {
      super(2);
      this.$message = chatMessage;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
      invoke((Composer) obj, ((Number) obj2).intValue());
      return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
      // This uses the same skip rule as PanelContent: the body is skipped only when bits 0, 1 and
      // 3 of changed equal 2 and the composer is skipping.
      if ((changed & 11) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
        return;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-283674839, changed, -1, "chat.anai.app.ui.chat.components.SearchResultCard.<anonymous> (ChatSearchPanel.kt:165)");
      }
      // Preview limited to the first 80 characters
      String preview = StringsKt.take(this.$message.getContent(), 80) + (this.$message.getContent().length() > 80 ? "..." : "");
      TextStyle previewStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
      int overflow = TextOverflow.getEllipsis_gIe3tQ8();
      // The preview is drawn in bodySmall with ellipsis overflow, so text too long for the card is
      // cut at its end.
      TextKt.Text__4IGK_g(preview, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 2, 0, null, previewStyle, composer, 0, 3120, 55294);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    /**
     * Click wrapper remembered by SearchResultCard, which forwards to the card's onClick with no
     * argument.
     */
    public static final class ResultClick extends Lambda implements Function0 {
      public final Function0 $onClick;

      public ResultClick(Function0 onClick) {
        super(0);
        this.$onClick = onClick;
      }

      @Override
      public Object invoke() {
        click();
        return Unit.INSTANCE;
      }

      public final void click() {
        this.$onClick.invoke();
      }
    }
  }

  /**
   * Draws one full-width clickable card with 12 of content padding and SearchResultContent inside.
   * Only the click wrapper is remembered; a new SearchResultContent around message is passed on
   * every run.
   */
  private static final void SearchResultCard(final ChatMessage message, final Function0 onClick, Composer composer, final int changed) {
    Composer restartComposer = composer.startRestartGroup(1339015728);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1339015728, changed, -1, "chat.anai.app.ui.chat.components.SearchResultCard (ChatSearchPanel.kt:160)");
    }
    Modifier cardModifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
    restartComposer.startReplaceableGroup(-2025929106);
    // onClick's state is held in changed & 112. A value of 0 falls back to comparing with changed(), 32
    // always builds a new lambda, and 16 or 48 keep the remembered one.
    boolean invalid = (((changed & 112) ^ 48) > 32 && restartComposer.changed(onClick)) || (changed & 48) == 32;
    // On first composition the empty marker forces the wrapper to be built even when invalid is
    // false.
    Object remembered = restartComposer.rememberedValue();
    if (invalid || remembered == Composer.Companion.getEmpty()) {
      remembered = new SearchResultContent.ResultClick(onClick);
      restartComposer.updateRememberedValue(remembered);
    }
    Function0 onCardClick = (Function0) remembered;
    restartComposer.endReplaceableGroup();
    // clickable wraps the full-width modifier, so the whole card area responds to a tap and calls
    // onCardClick.
    LinearCardKt.LinearCard_Y0xEhic(ClickableKt.clickable_XHw0xAI$default(cardModifier, false, null, null, onCardClick, 7, null), null, 0L, 0L, PaddingKt.PaddingValues_0680j_4(12.0f), (Function2) ComposableLambdaKt.composableLambda(restartComposer, -283674839, true, new SearchResultContent(message)), restartComposer, 221184, 14);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    // As in the panel, a non-null scope gets a lambda that reruns the card with the same message
    // and onClick.
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      final class CardRecompose extends Lambda implements Function2 {
        CardRecompose() {
          super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          invoke((Composer) obj, ((Number) obj2).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer composer2, int changed2) {
          // Re-enters through showSearchResultCard with the caller's flags and the lowest bit set.
          ChatSearchComponents.showSearchResultCard(message, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
      }
      scope.updateScope(new CardRecompose());
    }
  }

  // Entry point for the result list and the card's restart scope
  public static final void showSearchResultCard(ChatMessage message, Function0 onClick, Composer composer, int changed) {
    SearchResultCard(message, onClick, composer, changed);
  }
}
