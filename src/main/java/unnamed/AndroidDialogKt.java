/*
 * Shows composable content in a separate platform dialog window tied to the calling composition.
 * Dialog remembers one DialogWrapper for each host view and density. It gives the wrapper a child
 * composition whose content reads the latest lambda through a State. It shows the dialog from a
 * DisposableEffect and dismisses and destroys it when that effect is disposed. After each applied
 * composition, a SideEffect pushes the current dismiss callback, properties and layout direction
 * into the wrapper. Inside the window, DialogContent marks the tree with the dialog semantics role
 * and hosts it in DialogLayout, a single layout node measured by DialogLayoutMeasurePolicy.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.Modifier;

import java.util.UUID;

public abstract class AndroidDialogKt {
    /**
     * The last two ints are change flags and a default mask. i holds three bits per parameter:
     * onDismissRequest in bits 1–3 (mask 14), properties in bits 4–6 (mask 112) and content in
     * bits 7–9 (mask 896). i2 holds one bit per omitted parameter. Each parameter is resolved
     * below to unchanged or changed before the code decides whether the body can be skipped.
     */
    public static final void Dialog(
            Function0 onDismissRequest,
            DialogProperties properties,
            Function2 content,
            Composer composer,
            int i,
            int i2
    ) {
        int i3;
        DialogProperties properties2;
        Composer startRestartGroup = composer.startRestartGroup(-2032877254);
        // An omitted parameter is recorded as 6 in its field. Otherwise, when the caller left the
        // field empty, the composer is asked and 4 (changed) or 2 (unchanged) is stored. The next
        // two parameters repeat this pattern three bits higher: 48/32/16, then 384/256/128.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed(onDismissRequest) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        properties2 = properties;
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changedInstance(properties) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changed(content) ? 256 : 128;
        }
        // The body is skipped only when nothing changed and the composer allows it. With all three
        // unchanged the flags are 2|16|128 = 146. A changed content sets 256 instead of 128, so
        // the masked value is no longer 146 and the body runs.
        if ((i3 & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // An omitted properties argument is replaced by a fresh default only in the executed
            // branch, so a skipped call never builds one.
            if ((i2 & 2) != 0) {
                properties2 = new DialogProperties(false, false, null, 7, null);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2032877254, i3, -1, "androidx.compose.ui.window.Dialog (AndroidDialog.android.kt:154)");
            }
            View view = (View) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Density density = (Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            CompositionContext rememberCompositionContext = ComposablesKt.rememberCompositionContext(startRestartGroup, 0);
            // Content is wrapped in State so that a new lambda reaches the already-built dialog
            // composition without recreating the wrapper. (i3 >> 6) & 14 moves content's flag
            // field down to the first position for this call.
            State rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(content, startRestartGroup, (i3 >> 6) & 14);
            Object[] objArr = new Object[0];
            // The id is kept in saved instance state, so it survives recreation of the host.
            // DialogIdFactory runs only when there is no saved value to restore.
            UUID uuid = (UUID) RememberSaveableKt.rememberSaveable(objArr, null, null, DialogIdFactory.INSTANCE, startRestartGroup, 3080, 6);
            startRestartGroup.startReplaceableGroup(511388516);
            // The dialog window is recreated when the host view or the density changes.
            boolean changedInstance = startRestartGroup.changedInstance(view) | startRestartGroup.changedInstance(density);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // On first composition the slot holds Composer's empty marker, which also triggers
            // construction. After that the same wrapper is reused across recompositions.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                DialogWrapper dialogWrapper = new DialogWrapper(onDismissRequest, properties2, view, layoutDirection, density, uuid);
                // The content is set only while the wrapper is new. It uses the caller's
                // composition context, so composition locals and invalidations carry over into the
                // dialog window.
                dialogWrapper.setContent(rememberCompositionContext, ComposableLambdaKt.composableLambdaInstance(488261145, true, new DialogContent(rememberUpdatedState)));
                startRestartGroup.updateRememberedValue(dialogWrapper);
                rememberedValue = dialogWrapper;
            }
            startRestartGroup.endReplaceableGroup();
            final DialogWrapper dialogWrapper2 = (DialogWrapper) rememberedValue;
            final class ShowDialogEffect extends Lambda implements Function1 {
                public ShowDialogEffect() {
                    super(1);
                }

                public final DisposableEffectResult start(DisposableEffectScope DisposableEffect) {
                    dialogWrapper2.show();
                    return new DialogDisposeResult(dialogWrapper2);
                }

                @Override
                public Object invoke(Object o) {
                    return start((DisposableEffectScope) o);
                }
            }
            // The effect is keyed on the wrapper. When a new wrapper is remembered, the old
            // effect's DialogDisposeResult dismisses and destroys the previous dialog, then the
            // new one is shown. Leaving the composition disposes the last one the same way.
            EffectsKt.DisposableEffect(dialogWrapper2, new ShowDialogEffect(), startRestartGroup, 8);
            final DialogProperties dialogProperties2 = properties2;
            final LayoutDirection layoutDirection2 = layoutDirection;
            final class UpdateDialogEffect extends Lambda implements Function0 {
                public UpdateDialogEffect() {
                    super(0);
                }

                public final void update() {
                    dialogWrapper2.updateParameters(onDismissRequest, dialogProperties2, layoutDirection2);
                }

                @Override
                public Object invoke() {
                    update();
                    return Unit.INSTANCE;
                }
            }
            // Layout direction, properties and the dismiss callback are not keys of the remember
            // above. They reach an existing wrapper only through this update, which runs after
            // each applied composition.
            EffectsKt.SideEffect(new UpdateDialogEffect(), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart scope is null when the body read no state. Otherwise it re-invokes Dialog
        // with the captured arguments, the original default mask and the flags adjusted for a
        // restart.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final int i6 = i;
            final DialogProperties dialogProperties3 = properties2;
            final int i7 = i2;
            final class RestartDialog extends Lambda implements Function2 {
                public RestartDialog() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i8) {
                    AndroidDialogKt.Dialog(onDismissRequest, dialogProperties3, content, composer3, UpdateChangedFlagsKt.updateChangedFlags(i6 | 1), i7);
                }
            }
            endRestartGroup.updateScope(new RestartDialog());
        }
    }

    /**
     * Root of the child composition handed to the wrapper. It holds the State from
     * rememberUpdatedState rather than a fixed lambda.
     */
    static final class DialogContent extends Lambda implements Function2 {
        final State currentContent;

        DialogContent(State state) {
            super(2);
            this.currentContent = state;
        }

        @Override
        public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            // (i & 11) == 2 means the caller reports no change, so the group can be skipped when
            // the composer permits. Any other value recomposes.
            if ((i & 11) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(488261145, i, -1, "androidx.compose.ui.window.Dialog.<anonymous>.<anonymous>.<anonymous> (AndroidDialog.android.kt:173)");
                }
                Modifier semantics$default = SemanticsModifierKt.semantics$default(Modifier.Companion, false, DialogSemantics.INSTANCE, 1, null);
                final State state = this.currentContent;
                // Flags 48 fill the content argument's field, so DialogLayout never re-checks that
                // argument. With an unchanged modifier its flags become 2|48, whose masked value
                // is 18 and matches its skip test. Mask 0 means neither argument is omitted.
                AndroidDialogKt.access$DialogLayout(semantics$default, ComposableLambdaKt.rememberComposableLambda(composer, -533674951, true, new CurrentContent(state)), composer, 48, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }
    }

    /**
     * Emits one layout node measured by DialogLayoutMeasurePolicy, with the modifier applied and
     * the given lambda composed as its children. Bit 0 of i2 means the modifier was omitted, and
     * Modifier.Companion is used instead.
     */
    private static final void DialogLayout(Modifier modifier, Function2 function2, Composer composer, int i, int i2) {
        int i3;
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(-1177876616);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changedInstance(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changed(function2) ? 32 : 16;
        }
        // Same skip rule as Dialog, for two parameters. 91 covers both fields plus bit 0, and 18
        // means both are reported unchanged.
        if ((i3 & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier modifier3;
            if ((i2 & 1) != 0) {
                modifier3 = Modifier.Companion;
            } else {
                modifier3 = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1177876616, i3, -1, "androidx.compose.ui.window.DialogLayout (AndroidDialog.android.kt:452)");
            }
            MeasurePolicy measurePolicy = DialogLayoutMeasurePolicy.INSTANCE;
            startRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentLocalMap = startRestartGroup.getCurrentLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(modifier3);
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Order matters here. The node is created on first insertion or reused otherwise. Then
            // its measure policy and resolved locals are written, the modifier is materialized and
            // the children are composed, and endNode closes it.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.constructorImpl(startRestartGroup);
            Updater.setImpl(updaterComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.setImpl(updaterComposer, currentLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is applied only on insertion or when it differs from the
            // remembered value, so an unchanged hash is not reapplied on every recomposition.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
                updaterComposer.updateRememberedValue(currentCompositeKeyHash);
                updaterComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            // (i3 >> 3) & 14 passes the content argument's own flag field to the child lambda as
            // its first field.
            function2.invoke(startRestartGroup, Integer.valueOf((i3 >> 3) & 14));
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartDialogLayout extends Lambda implements Function2 {
                public RestartDialogLayout() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i4) {
                    AndroidDialogKt.access$DialogLayout(modifier2, function2, composer3, UpdateChangedFlagsKt.updateChangedFlags(i | 1), i2);
                }
            }
            endRestartGroup.updateScope(new RestartDialogLayout());
        }
    }

    /**
     * Reads the State at call time, so a caller inside a composition gets the latest content
     * lambda.
     */
    public static final Function2 currentContent(State state) {
        return (Function2) state.getValue();
    }

    public static final Function2 access$currentContent(State state) {
        return currentContent(state);
    }

    public static final void access$DialogLayout(Modifier modifier, Function2 function2, Composer composer, int i, int i2) {
        DialogLayout(modifier, function2, composer, i, i2);
    }

    /**
     * dispose dismisses the window first, then destroys the wrapper.
     */
    public static final class DialogDisposeResult implements DisposableEffectResult {
        public final DialogWrapper dialog;

        public DialogDisposeResult(DialogWrapper dialog) {
            this.dialog = dialog;
        }

        @Override
        public void dispose() {
            this.dialog.dismiss();
            this.dialog.destroy();
        }
    }

    /**
     * Shared instance that marks the receiving semantics node with the dialog role.
     */
    public static final class DialogSemantics extends Lambda implements Function1 {
        public static final DialogSemantics INSTANCE = new DialogSemantics();

        public DialogSemantics() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((SemanticsPropertyReceiver) o);
            return Unit.INSTANCE;
        }

        public final void invoke(SemanticsPropertyReceiver receiver) {
            SemanticsPropertiesKt.dialog(receiver);
        }
    }

    public static final class CurrentContent extends Lambda implements Function2 {
        public final State content;

        public CurrentContent(State content) {
            super(2);
            this.content = content;
        }

        @Override
        public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Calls whatever content the State currently holds, with flags 0, so the content decides
         * for itself whether anything changed.
         */
        public final void invoke(Composer composer, int i) {
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-533674951, i, -1, "androidx.compose.ui.window.Dialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AndroidDialog.android.kt:176)");
                }
                AndroidDialogKt.access$currentContent(content).invoke(composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }

    /**
     * Supplies a new random id whenever rememberSaveable has nothing to restore.
     */
    public static final class DialogIdFactory extends Lambda implements Function0 {
        public static final DialogIdFactory INSTANCE = new DialogIdFactory();

        public DialogIdFactory() {
            super(0);
        }

        @Override
        public final UUID invoke() {
            return UUID.randomUUID();
        }
    }
}
