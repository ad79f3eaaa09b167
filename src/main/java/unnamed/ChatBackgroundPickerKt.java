/*
 * Shows, only while visible is true, an alert dialog titled from chat_background_title whose body
 * holds one full-width outlined button and whose listed button is a single cancel button labeled
 * from dismiss_label. Tapping the body button runs onDismiss and then onCustomSelected through one
 * remembered CombinedAction. Change bits in $changed decide whether the body may be skipped. A
 * restart lambda registered at the end lets the runtime recompose the function with the same three
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import chat.anai.app.R;

public abstract class ChatBackgroundPickerKt {
  public static final void ChatBackgroundPicker(boolean visible, final Function0 onDismiss, final Function0 onCustomSelected, Composer $composer, final int $changed) {
    int $dirty;
    Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
    Intrinsics.checkNotNullParameter(onCustomSelected, "onCustomSelected");
    Composer $composer2 = $composer.startRestartGroup(194431394);
    // $changed holds three bits per parameter (visible, then onDismiss, then onCustomSelected); a
    // slot left at 0 is filled by asking the composer, giving 2 for unchanged or 4 for changed,
    // shifted into that slot. Example: all unchanged gives 2 + 16 + 128 = 146, which passes the
    // skip test; a changed visible gives 148, and 148 & 731 = 144, so the body runs.
    if (($changed & 14) == 0) {
      $dirty = $changed | ($composer2.changed(visible) ? 4 : 2);
    } else {
      $dirty = $changed;
    }
    if (($changed & 112) == 0) {
      $dirty |= $composer2.changedInstance(onDismiss) ? 32 : 16;
    }
    if (($changed & 896) == 0) {
      $dirty |= $composer2.changedInstance(onCustomSelected) ? 256 : 128;
    }
    // Skip the body when no parameter changed and the composer allows skipping.
    if (($dirty & 731) != 146 || !$composer2.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(194431394, $dirty, -1, "chat.anai.app.ui.chat.components.ChatBackgroundPicker (ChatBackgroundPicker.kt:26)");
      }
      // When visible is false nothing is emitted, so the dialog leaves composition on that pass;
      // the else-if branch still closes the trace section opened above.
      if (visible) {
        // Dialog body, called with the ColumnScope receiver, a composer and change flags; it uses
        // onDismiss and onCustomSelected captured from the enclosing call.
        final class DialogContent extends kotlin.jvm.internal.Lambda implements Function3 {
          @Override
          public Object invoke(Object scope, Object composer, Object changed) {
            invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
          }

          public final void invoke(ColumnScope hudAlertDialog, Composer $composer3, int $changed2) {
            Intrinsics.checkNotNullParameter(hudAlertDialog, "$this$HudAlertDialog");
            // Returns without emitting anything when the flags report no relevant change and the
            // composer permits skipping.
            if (($changed2 & 81) == 16 && $composer3.getSkipping()) {
              $composer3.skipToGroupEnd();
              return;
            }
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-1285476078, $changed2, -1, "chat.anai.app.ui.chat.components.ChatBackgroundPicker.<anonymous> (ChatBackgroundPicker.kt:38)");
            }
            // 12 dp gap between the column's children; with the single button here no gap appears.
            Arrangement.HorizontalOrVertical spacingArrangement = ArrangementKt.spacedBy_0680j_4(12.0f);
            Function0 dismiss = onDismiss;
            Function0 customSelected = onCustomSelected;
            $composer3.startReplaceableGroup(-483455358);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacingArrangement, Alignment.Companion.getStart(), $composer3, 6);
            $composer3.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
            CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            final Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if ($composer3.getApplier() == null) {
              ComposablesKt.invalidApplier();
            }
            // Creates the column node on first insertion and reuses the existing one on
            // recomposition; measure policy and composition locals are then written, and the key
            // hash only when inserting or when it differs from the remembered one.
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
            $composer3.startReplaceableGroup(-1684342175);
            // The click handler is remembered and rebuilt only when either callback instance
            // changes, so the button gets the same lambda across recompositions.
            boolean invalid = $composer3.changed(dismiss) | $composer3.changed(customSelected);
            Object remembered = $composer3.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
              // CombinedAction calls its first action first, so onDismiss runs before
              // onCustomSelected on each tap.
              remembered = new CombinedAction(dismiss, customSelected);
              $composer3.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            $composer3.endReplaceableGroup();
            // Button stretched to full width; its label comes from a shared singleton content
            // lambda.
            LinearButtonKt.LinearOutlinedButton(onClick, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), false, ChatBackgroundPickerSingletons.INSTANCE.customButtonContent(), $composer3, 3120, 4);
            // Closes the content group, the node and the two outer groups, innermost first; this
            // order must mirror the start calls above.
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          }

          public DialogContent() {
            super(3);
          }
        }
        // Passes onDismiss as the dismiss request, the localized title, and a one-item button list
        // whose cancel button is given NoOpAction as its action. ($dirty >> 3) & 14 moves
        // onDismiss's change bits into the callee's first slot. The body lambda is remembered
        // under the same key its own trace uses.
        HudDialogKt.HudAlertDialog(onDismiss, StringResources_androidKt.stringResource(R.string.chat_background_title, $composer2, 0), null, null, null, CollectionsKt.listOf(HudDialogKt.cancelButton(StringResources_androidKt.stringResource(R.string.dismiss_label, $composer2, 0), true, NoOpAction.INSTANCE)), (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1285476078, true, new DialogContent(), $composer2, 0), $composer2, ($dirty >> 3) & 14 | 1572864, 28);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      } else if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer2.skipToGroupEnd();
    }
    // Re-invokes this composable when its restart scope is invalidated.
    ScopeUpdateScope restartScope = $composer2.endRestartGroup();
    // Null when nothing in this scope can be invalidated; otherwise the lambda is registered so
    // the runtime can re-run just this function.
    if (restartScope != null) {
      final class ChatBackgroundPickerRestart extends kotlin.jvm.internal.Lambda implements Function2 {
        @Override
        public Object invoke(Object composer, Object changed) {
          invoke((Composer) composer, ((Number) changed).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer3, int $changed2) {
          // Re-invokes with the captured arguments; $changed | 1 sets the force bit so the
          // restarted call does not skip its body.
          ChatBackgroundPicker(visible, onDismiss, onCustomSelected, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        }

        public ChatBackgroundPickerRestart() {
          super(2);
        }
      }
      restartScope.updateScope(new ChatBackgroundPickerRestart());
    }
  }
}
