package unnamed;

import chat.anai.app.R;

public abstract class ChatBackgroundPickerKt {
  /**
   * Shows the background dialog only while visible is true; when false nothing is emitted, but the
   * restart group is still closed. $changed holds three bits per parameter: mask 14 for visible,
   * 112 for onDismiss and 896 for onCustomSelected.
   */
  public static final void ChatBackgroundPicker(boolean visible, final Fn0 onDismiss, final Fn0 onCustomSelected, UiComposer $composer, final int $changed) {
    int $dirty;
    Checks.checkNotNullParameter(onDismiss, "onDismiss");
    Checks.checkNotNullParameter(onCustomSelected, "onCustomSelected");
    UiComposer $composer2 = $composer.startRestartGroup(194431394);
    // In each slot, 4 means changed and 2 means unchanged. The composer is asked only when the
    // caller left the slot at 0.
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
    if (($dirty & 731) != 146 || !$composer2.isSkipping()) {
      if (Tracing.isTraceInProgress()) {
        Tracing.traceEventStart(194431394, $dirty, -1, "chat.anai.app.ui.chat.components.ChatBackgroundPicker (ChatBackgroundPicker.kt:26)");
      }
      if (visible) {
        final class DialogContent extends LambdaBase implements Fn3 {
          @Override
          public Object invoke(Object scope, Object composer, Object changed) {
            invoke((DialogContentScope) scope, (UiComposer) composer, ((Number) changed).intValue());
            return UnitValue.INSTANCE;
          }

          public final void invoke(DialogContentScope hudAlertDialog, UiComposer $composer3, int $changed2) {
            Checks.checkNotNullParameter(hudAlertDialog, "$this$HudAlertDialog");
            if (($changed2 & 81) == 16 && $composer3.isSkipping()) {
              $composer3.skipToGroupEnd();
              return;
            }
            if (Tracing.isTraceInProgress()) {
              Tracing.traceEventStart(-1285476078, $changed2, -1, "chat.anai.app.ui.chat.components.ChatBackgroundPicker.<anonymous> (ChatBackgroundPicker.kt:38)");
            }
            LayoutArrangement.SpacingArrangement spacingArrangement = LayoutArrangement.INSTANCE.spacedBy(Dimens.dp(12));
            Fn0 dismiss = onDismiss;
            Fn0 customSelected = onCustomSelected;
            $composer3.startReplaceableGroup(-483455358);
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            LayoutMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(spacingArrangement, LayoutAlignment.Companion.start(), $composer3, 6);
            $composer3.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposerUtils.getCurrentCompositeKeyHash($composer3, 0);
            LocalValues localMap = $composer3.currentLocalMap();
            ComposeNodeFactory.Companion nodeFactory = ComposeNodeFactory.Companion;
            Fn0 constructor = nodeFactory.constructor();
            final Fn3 materializerOf = ComposedModifier.materializerOf(modifierCompanion);
            // Nodes can only be emitted through an applier, so the check comes before
            // startReusableNode.
            if ($composer3.applier() == null) {
              ComposerUtils.invalidApplier();
            }
            $composer3.startReusableNode();
            // The first composition creates the column node; later passes reuse the existing one.
            if ($composer3.isInserting()) {
              $composer3.createNode(constructor);
            } else {
              $composer3.useNode();
            }
            UiComposer updater = ComposerSetter.updater($composer3);
            ComposerSetter.set(updater, columnPolicy, nodeFactory.setMeasurePolicy());
            ComposerSetter.set(updater, localMap, nodeFactory.setLocalMap());
            Fn2 setCompositeKeyHash = nodeFactory.setCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered value.
            if (updater.isInserting() || !Checks.areEqual(updater.rememberedValue(), compositeKeyHash)) {
              updater.updateRememberedValue(compositeKeyHash);
              updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializerOf.invoke(ApplierHelper.box(ApplierHelper.create($composer3)), $composer3, 0);
            $composer3.startReplaceableGroup(2058660585);
            ComposeDefaults columnScope = ComposeDefaults.INSTANCE;
            $composer3.startReplaceableGroup(-1684342175);
            // The combined action is rebuilt only when either callback instance changes; otherwise
            // the remembered instance is reused, so the button gets the same lambda.
            boolean invalid = $composer3.changed(dismiss) | $composer3.changed(customSelected);
            Object remembered = $composer3.rememberedValue();
            if (invalid || remembered == UiComposer.Companion.empty()) {
              // Calls onDismiss first, then onCustomSelected.
              remembered = new CombinedAction(dismiss, customSelected);
              $composer3.updateRememberedValue(remembered);
            }
            Fn0 onClick = (Fn0) remembered;
            $composer3.endReplaceableGroup();
            LinearButtonsKt.LinearOutlinedButton(onClick, androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0f, 1, null), false, ChatBackgroundPickerSingletons.INSTANCE.customButtonContent(), $composer3, 3120, 4);
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            if (Tracing.isTraceInProgress()) {
              Tracing.traceEventEnd();
            }
          }

          public DialogContent() {
            super(3);
          }
        }
        // onDismiss is HudAlertDialog's first argument, so its bits move from slot 1 to slot 0 (>>
        // 3). 1572864 is 6 << 18, marking the content lambda in slot 6 as static. The cancel
        // button gets NoOpAction, so pressing it runs no callback from here.
        HudDialogKt.HudAlertDialog(onDismiss, StringResources.stringResource(R.string.chat_background_title, $composer2, 0), null, null, null, CollectionsKt__Listing.listOf(HudDialogKt.cancelButtonWithDefaults(StringResources.stringResource(R.string.dismiss_label, $composer2, 0), false, NoOpAction.INSTANCE, 2, null)), ComposeUtilsKt.rememberComposableLambda($composer2, -1285476078, true, new DialogContent()), $composer2, ($dirty >> 3) & 14 | 1572864, 28);
        if (Tracing.isTraceInProgress()) {
          Tracing.traceEventEnd();
        }
      } else if (Tracing.isTraceInProgress()) {
        Tracing.traceEventEnd();
      }
    } else {
      $composer2.skipToGroupEnd();
    }
    // Re-invokes this composable when its restart scope is invalidated.
    RestartScope restartScope = $composer2.endRestartGroup();
    if (restartScope != null) {
      final class ChatBackgroundPickerRestart extends LambdaBase implements Fn2 {
        @Override
        public Object invoke(Object composer, Object changed) {
          invoke((UiComposer) composer, ((Number) changed).intValue());
          return UnitValue.INSTANCE;
        }

        public final void invoke(UiComposer $composer3, int $changed2) {
          // Restarts reuse the captured arguments, with bit 0 of $changed set.
          ChatBackgroundPicker(visible, onDismiss, onCustomSelected, $composer3, UpdateChangedFlags.update($changed | 1));
        }

        public ChatBackgroundPickerRestart() {
          super(2);
        }
      }
      restartScope.updateScope(new ChatBackgroundPickerRestart());
    }
  }
}
