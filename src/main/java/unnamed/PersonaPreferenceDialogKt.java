/*
 * Shows an alert dialog in which the user picks one of three fixed personas, each drawn as a
 * clickable card with a round avatar image and a name. The chosen id lives in a remembered
 * nullable string state: tapping a card writes its id through SelectPersonaAction, the cards and
 * the confirm button read it, and confirming hands it to onPick through PickSelectedAction. The
 * confirm button stays disabled until a card is picked, while the dismiss button and a dismiss
 * request both call onDismiss. A restart lambda lets the runtime recompose the dialog with the
 * same arguments.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

public abstract class PersonaPreferenceDialogKt {
  /**
   * Bits 1, 2 and 4 of $default mark onPick, onDismiss and modifier as defaulted; only the
   * modifier default is filled in, with Modifier.Companion, and only when the body runs.
   */
  public static final void PersonaPreferenceDialog(final Function1 onPick, final Function0 onDismiss, Modifier modifier, Composer $composer, final int $changed, final int $default) {
    int $dirty;
    Intrinsics.checkNotNullParameter(onPick, "onPick");
    Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
    Composer $composer2 = $composer.startRestartGroup(2126065156);
    int $dirty2 = $changed;
    // A defaulted parameter gets slot value 6 without the composer being asked whether it changed.
    if (($default & 1) != 0) {
      $dirty2 |= 6;
    } else if (($changed & 14) == 0) {
      $dirty2 |= $composer2.changedInstance(onPick) ? 4 : 2;
    }
    if (($default & 2) != 0) {
      $dirty2 |= 48;
    } else if (($changed & 112) == 0) {
      $dirty2 |= $composer2.changedInstance(onDismiss) ? 32 : 16;
    }
    // Example: onPick and onDismiss unchanged give 2 and 16, and a defaulted modifier gives 384;
    // 402 & 731 = 146, so the body may still be skipped.
    if (($default & 4) != 0) {
      $dirty2 |= 384;
      $dirty = $dirty2;
    } else {
      $dirty = $dirty2;
      if (($changed & 896) == 0) {
        $dirty |= $composer2.changed(modifier) ? 256 : 128;
      }
    }
    // Skip the body when no parameter changed and the composer allows skipping.
    if (($dirty & 731) != 146 || !$composer2.getSkipping()) {
      // On a skipped call the modifier is left as passed, because this substitution sits inside
      // the body branch.
      if (($default & 4) != 0) {
        modifier = Modifier.Companion;
      }
      Modifier modifier2 = modifier;
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(2126065156, $dirty, -1, "chat.anai.app.ui.persona.components.PersonaPreferenceDialog (PersonaPreferenceDialog.kt:46)");
      }
      // Selection state is created once per dialog instance and survives recomposition; null means
      // no persona chosen, and the structural equality policy means rewriting the same id does not
      // invalidate readers.
      $composer2.startReplaceableGroup(-125345043);
      Object rememberedState = $composer2.rememberedValue();
      if (rememberedState == Composer.Companion.getEmpty()) {
        rememberedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        $composer2.updateRememberedValue(rememberedState);
      }
      final MutableState selected$delegate = (MutableState) rememberedState;
      $composer2.endReplaceableGroup();
      // Each triple is id, display name and asset path; the list is rebuilt on every pass, and
      // card order follows it.
      final List personas = CollectionsKt.listOf(new Triple[]{new Triple("kitten", "小猫", "live2d/avatars/mk4.webp"), new Triple("nova", "NOVA", "live2d/avatars/redgrave_boy.webp"), new Triple("pigeon", "鸽子", "live2d/avatars/hato.webp")});
      // Confirm button: reading the state here makes only this lambda recompose when the selection
      // changes, updating the enabled flag.
      final class ConfirmButtonContent extends Lambda implements Function2 {
        @Override
        public Object invoke(Object composer, Object changed) {
          invoke((Composer) composer, ((Number) changed).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer3, int $changed2) {
          if (($changed2 & 11) == 2 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            return;
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1687884100, $changed2, -1, "chat.anai.app.ui.persona.components.PersonaPreferenceDialog.<anonymous> (PersonaPreferenceDialog.kt:122)");
          }
          boolean hasSelection = PersonaPreferenceDialogKt.readSelected(selected$delegate) != null;
          $composer3.startReplaceableGroup(-755292517);
          // Rebuilt only when onPick changes; the state needs no key because the same remembered
          // instance is passed every time.
          boolean invalid = $composer3.changed(onPick);
          Function1 pick = onPick;
          MutableState selectedState = selected$delegate;
          Object remembered = $composer3.rememberedValue();
          if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PickSelectedAction(pick, selectedState);
            $composer3.updateRememberedValue(remembered);
          }
          Function0 confirm = (Function0) remembered;
          $composer3.endReplaceableGroup();
          // hasSelection is the enabled argument; default mask 506 leaves that slot undefaulted,
          // so the value is used and the button is off while nothing is selected.
          ButtonKt.TextButton(confirm, null, hasSelection, null, null, null, null, null, null, PersonaDialogSingletons.INSTANCE.confirmContent(), $composer3, 805306368, 506);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        public ConfirmButtonContent() {
          super(2);
        }
      }
      final class DismissButtonContent extends Lambda implements Function2 {
        @Override
        public Object invoke(Object composer, Object changed) {
          invoke((Composer) composer, ((Number) changed).intValue());
          return Unit.INSTANCE;
        }

        /**
         * Dismiss button content, calling onDismiss directly on tap.
         */
        public final void invoke(Composer $composer3, int $changed2) {
          if (($changed2 & 11) == 2 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            return;
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(206449786, $changed2, -1, "chat.anai.app.ui.persona.components.PersonaPreferenceDialog.<anonymous> (PersonaPreferenceDialog.kt:128)");
          }
          // Default mask 510 marks the enabled slot as defaulted, so the false passed there is
          // replaced by TextButton's own default and does not disable the button.
          ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null, PersonaDialogSingletons.INSTANCE.dismissContent(), $composer3, 805306368, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        public DismissButtonContent() {
          super(2);
        }
      }
      // Dialog body: a hint line, a 16 dp spacer, then a full-width row of persona cards 12 dp
      // apart.
      final class DialogBodyContent extends Lambda implements Function2 {
        @Override
        public Object invoke(Object composer, Object changed) {
          invoke((Composer) composer, ((Number) changed).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer3, int $changed2) {
          if (($changed2 & 11) == 2 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            return;
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1247016681, $changed2, -1, "chat.anai.app.ui.persona.components.PersonaPreferenceDialog.<anonymous> (PersonaPreferenceDialog.kt:66)");
          }
          List personaList = personas;
          MutableState selectedState = selected$delegate;
          $composer3.startReplaceableGroup(-483455358);
          Modifier.Companion modifierCompanion = Modifier.Companion;
          Arrangement arrangement = Arrangement.INSTANCE;
          Arrangement.Vertical verticalArrangement = arrangement.getTop();
          Alignment.Companion alignments = Alignment.Companion;
          MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignments.getStart(), $composer3, 0);
          $composer3.startReplaceableGroup(-1323940314);
          int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
          CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
          ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
          Function0 constructor = nodeFactory.getConstructor();
          final Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifierCompanion);
          if ($composer3.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          // Emits the outer column node: created on first insertion, reused afterwards, with
          // measure policy, locals and key hash written through the updater before the modifier is
          // materialized.
          $composer3.startReusableNode();
          if ($composer3.getInserting()) {
            $composer3.createNode(constructor);
          } else {
            $composer3.useNode();
          }
          Composer updater = Updater.constructor_impl($composer3);
          Updater.set_impl(updater, columnPolicy, nodeFactory.getSetMeasurePolicy());
          Updater.set_impl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
          Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
          if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
          }
          materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer3)), $composer3, 0);
          $composer3.startReplaceableGroup(2058660585);
          ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
          MaterialTheme appTheme = MaterialTheme.INSTANCE;
          int stable = MaterialTheme.$stable;
          TextStyle hintStyle = appTheme.getTypography($composer3, stable).getBodyMedium();
          // Hint text styled with bodyMedium and tinted with the theme's onSurfaceVariant color.
          TextKt.Text__4IGK_g("之后可以随时新建、切换或删除。", null, ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(appTheme.getColorScheme($composer3, stable)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, $composer3, 6, 0, 65530);
          float spacing16 = 16f;
          SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, spacing16), $composer3, 6);
          Modifier rowModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
          Arrangement.HorizontalOrVertical rowSpacing = ArrangementKt.spacedBy_0680j_4(12f);
          $composer3.startReplaceableGroup(693286680);
          // Row measure policy aligning cards to the top with the 12 dp spacing.
          MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, alignments.getTop(), $composer3, 6);
          $composer3.startReplaceableGroup(-1323940314);
          int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
          CompositionLocalMap localMap2 = $composer3.getCurrentCompositionLocalMap();
          Function0 constructor2 = nodeFactory.getConstructor();
          final Function3 materializerOf2 = LayoutKt.modifierMaterializerOf(rowModifier);
          if ($composer3.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          $composer3.startReusableNode();
          if ($composer3.getInserting()) {
            $composer3.createNode(constructor2);
          } else {
            $composer3.useNode();
          }
          Composer updater2 = Updater.constructor_impl($composer3);
          Updater.set_impl(updater2, rowPolicy, nodeFactory.getSetMeasurePolicy());
          Updater.set_impl(updater2, localMap2, nodeFactory.getSetResolvedCompositionLocals());
          Function2 setCompositeKeyHash2 = nodeFactory.getSetCompositeKeyHash();
          if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), compositeKeyHash2)) {
            updater2.updateRememberedValue(compositeKeyHash2);
            updater2.apply(compositeKeyHash2, setCompositeKeyHash2);
          }
          materializerOf2.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer3)), $composer3, 0);
          $composer3.startReplaceableGroup(2058660585);
          RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
          // One card is emitted per triple, three here; the cards have no explicit keys, so they
          // are matched across recompositions by position.
          $composer3.startReplaceableGroup(511047295);
          for (Triple persona : (List<Triple>) personaList) {
            final String id = (String) persona.getFirst();
            final String name = (String) persona.getSecond();
            final String avatar = (String) persona.getThird();
            // A card is selected when the stored id equals its id; while the state is null no card
            // matches.
            final boolean selected = Intrinsics.areEqual(PersonaPreferenceDialogKt.readSelected(selectedState), id);
            // Weight 1 with fill true gives each card an equal share of the row width left after
            // the gaps.
            Modifier weightModifier = rowScope.weight(Modifier.Companion, 1.0f, true);
            Modifier clippedModifier = ClipKt.clip(weightModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16f));
            long backgroundColor;
            // Selected cards use primary at 10% alpha, others surfaceVariant at 35%; each branch
            // has its own group key because each calls a composable theme getter.
            if (selected) {
              $composer3.startReplaceableGroup(793481618);
              backgroundColor = Color.copy_wmQWz5c$default(ColorSchemeKt.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer3, MaterialTheme.$stable)), 0.1f, 0.0f, 0.0f, 0.0f, 14, null);
              $composer3.endReplaceableGroup();
            } else {
              $composer3.startReplaceableGroup(793484882);
              backgroundColor = Color.copy_wmQWz5c$default(ColorSchemeKt.getSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer3, MaterialTheme.$stable)), 0.35f, 0.0f, 0.0f, 0.0f, 14, null);
              $composer3.endReplaceableGroup();
            }
            Modifier backgroundModifier = BackgroundKt.background_bw27NRU$default(clippedModifier, backgroundColor, null, 2, null);
            // Border is 2 dp when selected and 1 dp otherwise, drawn in primary or
            // onSurfaceVariant respectively.
            float borderWidth = (float) (selected ? 2 : 1);
            long borderColor;
            if (selected) {
              $composer3.startReplaceableGroup(793492710);
              borderColor = ColorSchemeKt.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer3, MaterialTheme.$stable));
              $composer3.endReplaceableGroup();
            } else {
              $composer3.startReplaceableGroup(793495117);
              borderColor = ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer3, MaterialTheme.$stable));
              $composer3.endReplaceableGroup();
            }
            // Border uses the same 16 dp rounded shape as the clip so the outline follows the
            // clipped background.
            Modifier borderModifier = BorderKt.border_xT4_qwU(backgroundModifier, borderWidth, borderColor, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16f));
            $composer3.startReplaceableGroup(793500369);
            // Per-card select handler, rebuilt only when this card's id changes; it only ever sets
            // the id, so tapping a selected card keeps it selected.
            boolean idChanged = $composer3.changed(id);
            Object rememberedSelect = $composer3.rememberedValue();
            if (idChanged || rememberedSelect == Composer.Companion.getEmpty()) {
              rememberedSelect = new SelectPersonaAction(id, selectedState);
              $composer3.updateRememberedValue(rememberedSelect);
            }
            Function0 onSelect = (Function0) rememberedSelect;
            $composer3.endReplaceableGroup();
            // Clickable comes after clip, background and border, and the 8 dp horizontal, 14 dp
            // vertical padding is applied after it, inside the clickable area.
            Modifier clickableModifier = ClickableKt.clickable_XHw0xAI$default(borderModifier, false, null, null, onSelect, 7, null);
            Modifier paddedModifier = PaddingKt.padding_VpY3zN4(clickableModifier, 8f, 14f);
            Alignment.Companion itemAlignments = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = itemAlignments.getCenterHorizontally();
            $composer3.startReplaceableGroup(-483455358);
            // Card content is a top-arranged column centered horizontally.
            MeasurePolicy itemColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer3, 48);
            $composer3.startReplaceableGroup(-1323940314);
            int compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
            CompositionLocalMap localMap3 = $composer3.getCurrentCompositionLocalMap();
            Function0 constructor3 = nodeFactory.getConstructor();
            final Function3 materializerOf3 = LayoutKt.modifierMaterializerOf(paddedModifier);
            if ($composer3.getApplier() == null) {
              ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
              $composer3.createNode(constructor3);
            } else {
              $composer3.useNode();
            }
            Composer updater3 = Updater.constructor_impl($composer3);
            Updater.set_impl(updater3, itemColumnPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater3, localMap3, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = nodeFactory.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), compositeKeyHash3)) {
              updater3.updateRememberedValue(compositeKeyHash3);
              updater3.apply(compositeKeyHash3, setCompositeKeyHash3);
            }
            materializerOf3.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer3)), $composer3, 0);
            $composer3.startReplaceableGroup(2058660585);
            ColumnScopeInstance itemColumnScope = ColumnScopeInstance.INSTANCE;
            // Avatar box is 96 dp square with 48 dp corners, half the side, so the clip is a
            // circle.
            float avatarSize = 96;
            Modifier.Companion itemModifierCompanion = Modifier.Companion;
            Modifier avatarModifier = ClipKt.clip(SizeKt.size_3ABfNKs(itemModifierCompanion, avatarSize), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(48f));
            Alignment centerAlignment = itemAlignments.getCenter();
            $composer3.startReplaceableGroup(733328855);
            // Box policy centers the image and does not propagate minimum constraints to it.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, $composer3, 6);
            $composer3.startReplaceableGroup(-1323940314);
            int compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
            CompositionLocalMap localMap4 = $composer3.getCurrentCompositionLocalMap();
            Function0 constructor4 = nodeFactory.getConstructor();
            final Function3 materializerOf4 = LayoutKt.modifierMaterializerOf(avatarModifier);
            if ($composer3.getApplier() == null) {
              ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
              $composer3.createNode(constructor4);
            } else {
              $composer3.useNode();
            }
            Composer updater4 = Updater.constructor_impl($composer3);
            Updater.set_impl(updater4, boxPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set_impl(updater4, localMap4, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash4 = nodeFactory.getSetCompositeKeyHash();
            if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), compositeKeyHash4)) {
              updater4.updateRememberedValue(compositeKeyHash4);
              updater4.apply(compositeKeyHash4, setCompositeKeyHash4);
            }
            materializerOf4.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer3)), $composer3, 0);
            $composer3.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            SingletonAsyncImageKt.AsyncImage_3HmZ8SU("file:///android_asset/" + avatar, name, SizeKt.size_3ABfNKs(itemModifierCompanion, avatarSize), null, null, null, null, 0.0f, null, 0, $composer3, 384, 1016);
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            // 10 dp gap between avatar and name.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(itemModifierCompanion, 10f), $composer3, 6);
            TextStyle nameStyle = MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).getLabelMedium();
            // Name in labelMedium, semi-bold only on the selected card.
            TextKt.Text__4IGK_g(name, null, 0L, 0L, null, selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, $composer3, 0, 0, 64990);
            // Closes the card column's content group, its node and its two outer groups, mirroring
            // the start calls.
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
          }
          // Closes the loop group, then the row's content group, node and groups, then the same
          // for the outer column; the order must mirror the starts.
          $composer3.endReplaceableGroup();
          $composer3.endReplaceableGroup();
          $composer3.endNode();
          $composer3.endReplaceableGroup();
          $composer3.endReplaceableGroup();
          $composer3.endReplaceableGroup();
          $composer3.endNode();
          $composer3.endReplaceableGroup();
          $composer3.endReplaceableGroup();
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }

        public DialogBodyContent() {
          super(2);
        }
      }
      // Wires the three lambdas in as confirm button, dismiss button and body text, with a shared
      // title, each keyed with the number its body traces. ($dirty >> 3) & 14 moves onDismiss's
      // change bits into the callee's first slot, while $dirty & 896 keeps the modifier bits in
      // the third slot, where the callee's modifier also sits.
      AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(onDismiss, (Function2) ComposableLambdaKt.composableLambda($composer2, -1687884100, true, new ConfirmButtonContent()), modifier2, (Function2) ComposableLambdaKt.composableLambda($composer2, 206449786, true, new DismissButtonContent()), null, PersonaDialogSingletons.INSTANCE.titleContent(), (Function2) ComposableLambdaKt.composableLambda($composer2, -1247016681, true, new DialogBodyContent()), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer2, (($dirty >> 3) & 14) | 1772592 | ($dirty & 896), 0, 16272);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      // Keeps the resolved modifier so the restart lambda below captures it.
      modifier = modifier2;
    } else {
      $composer2.skipToGroupEnd();
    }
    // Re-invokes this composable when its restart scope is invalidated.
    ScopeUpdateScope restartScope = $composer2.endRestartGroup();
    if (restartScope != null) {
      final Modifier modifier3 = modifier;
      final class PersonaPreferenceDialogRestart extends Lambda implements Function2 {
        @Override
        public Object invoke(Object composer, Object changed) {
          invoke((Composer) composer, ((Number) changed).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer3, int $changed2) {
          // Re-runs with the captured arguments and the same default mask, with the force bit set
          // in the flags.
          PersonaPreferenceDialog(onPick, onDismiss, modifier3, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        }

        public PersonaPreferenceDialogRestart() {
          super(2);
        }
      }
      restartScope.updateScope(new PersonaPreferenceDialogRestart());
    }
  }

  /**
   * Reads the selected id, null when nothing is chosen yet; a read during composition subscribes
   * that scope to later writes.
   */
  public static final String currentSelected(MutableState mutableState) {
    return (String) mutableState.getValue();
  }

  /**
   * Writes the id, invalidating scopes that read a different value.
   */
  public static final void setSelected(MutableState mutableState, String str) {
    mutableState.setValue(str);
  }

  /**
   * Read access used by the dialog and PickSelectedAction; it only forwards to currentSelected.
   */
  public static final String readSelected(MutableState mutableValueState) {
    return currentSelected(mutableValueState);
  }

  /**
   * Write access used by SelectPersonaAction; it only forwards to setSelected.
   */
  public static final void writeSelected(MutableState mutableValueState, String str) {
    setSelected(mutableValueState, str);
  }
}
