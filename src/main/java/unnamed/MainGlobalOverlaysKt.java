/*
 * Shows at most one app-wide overlay per composition, in a fixed order: terms consent first, then
 * an update prompt, then an expired-membership dialog, the subscription sheet or the user manual.
 * Two saved flags, whether the update prompt was dismissed and whether the app waits for the
 * install permission, are shared by the update dialog's callbacks and a lifecycle observer that
 * continues or resets the update flow when the screen resumes. Each dialog checks which arguments
 * changed, skips its body when none did, and registers itself to be re-run with the same
 * arguments. The get, set and access$ helpers read the saved flags and forward calls to the
 * private dialogs.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.compose.runtime.saveable.Saver;

import androidx.compose.runtime.EffectsKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.collections.CollectionsKt;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import chat.anai.app.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.List;

public abstract class MainGlobalOverlaysKt {
    /**
     * Later flags count only when every earlier overlay is off, and a null updateInfo means no
     * update is offered. Example: terms accepted, no update, showExpired false, showSubscription
     * true shows the subscription sheet even when showManual is also true.
     */
    public static final void MainGlobalOverlays(final MainViewModel mainVm, final UpdateInfo updateInfo, final boolean termsAccepted, final boolean showExpired, final boolean showSubscription, final boolean showManual, final Function0 onNavigateToAccountConsole, final Function0 onCompleteManualDismiss, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(mainVm, "mainVm");
        Intrinsics.checkNotNullParameter(onNavigateToAccountConsole, "onNavigateToAccountConsole");
        Intrinsics.checkNotNullParameter(onCompleteManualDismiss, "onCompleteManualDismiss");
        // The restart group lets the runtime re-run only this function; it is closed by
        // endRestartGroup at the end on every path.
        Composer current = composer.startRestartGroup(-359076015);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-359076015, changed, -1, "chat.anai.app.ui.main.components.MainGlobalOverlays (MainGlobalOverlays.kt:45)");
        }
        // The application context outlives the screen, so it is the one captured by the long-lived
        // callbacks and the lifecycle observer.
        final Context context = current.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final Context applicationContext = context.getApplicationContext();
        Object localContext = current.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Null when the context is not an Activity; declining the terms then does nothing.
        final Activity activity = localContext instanceof Activity ? (Activity) localContext : null;
        // Both flags start false and are kept through saved instance state, so a dismissed prompt
        // or a pending permission request survives recreation of the activity; the two factories
        // build identical false states.
        final MutableState updateDismissed = RememberSaveableKt.<MutableState<Boolean>>rememberSaveable(new Object[0], (Saver) null, (String) null, (Function0<MutableState<Boolean>>) (Function0) AwaitingPermissionStateInit.INSTANCE, current, 3080, 6);
        final MutableState awaitingInstallPermission = RememberSaveableKt.<MutableState<Boolean>>rememberSaveable(new Object[0], (Saver) null, (String) null, (Function0<MutableState<Boolean>>) (Function0) UpdateDismissedStateInit.INSTANCE, current, 3080, 6);
        final LifecycleOwner lifecycleOwner = current.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        // Registers a lifecycle observer for as long as the effect lives and returns a disposable
        // that removes it again.
        final class LifecycleEffect implements Function1 {
            // After returning from the install-permission screen, continue or reset the update flow.
            public static final void onLifecycleEvent(Context appContext, UpdateInfo info, MutableState awaitingDelegate, MutableState dismissedDelegate, LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(event, "event");
                // Only a resume while waiting for permission matters: that is when the user comes
                // back from the settings screen opened by onUpdate.
                if (event == Lifecycle.Event.ON_RESUME && MainGlobalOverlaysKt.access$isAwaitingInstallPermission(awaitingDelegate)) {
                    UpdateChecker updater = UpdateChecker.INSTANCE;
                    Intrinsics.checkNotNull(appContext);
                    boolean canInstall = updater.canRequestInstalls(appContext);
                    // Three outcomes: permission granted with update info clears the wait and
                    // starts the download; permission still missing clears the wait and
                    // un-dismisses the prompt so the dialog shows again; permission granted with
                    // null info changes nothing and leaves the wait flag set.
                    if (canInstall && info != null) {
                        MainGlobalOverlaysKt.access$setAwaitingInstallPermission(awaitingDelegate, false);
                        updater.startDownload(appContext, info);
                    } else if (!canInstall) {
                        MainGlobalOverlaysKt.access$setAwaitingInstallPermission(awaitingDelegate, false);
                        MainGlobalOverlaysKt.access$setUpdateDismissed(dismissedDelegate, false);
                    }
                }
            }

            public final DisposableEffectResult register(DisposableEffectScope scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // The observer captures the application context, the update info and both saved
                // flags of this composition and forwards every event to onLifecycleEvent.
                LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(applicationContext, updateInfo, awaitingInstallPermission, updateDismissed, source, event);
                lifecycleOwner.getLifecycle().addObserver(observer);
                LifecycleOwner owner = lifecycleOwner;
                return new LifecycleObserverDisposable(owner, observer);
            }

            @Override
            public Object invoke(Object scope) {
                return register((DisposableEffectScope) scope);
            }
        }

        // Keyed on the owner and updateInfo, so a new update info disposes the old observer and
        // registers one that sees the new value.
        EffectsKt.DisposableEffect(lifecycleOwner, updateInfo, new LifecycleEffect(), current, 8);
        if (!termsAccepted) {
            // Each branch has its own group key, so the slot table stays consistent when the
            // overlay shown switches from one branch to another.
            current.startReplaceableGroup(1661774152);
            MainTermsDialog(new Function0() {
                public final void run() {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/privacy"));
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
                    // is started from the application context rather than from an Activity.
                    intent.addFlags(268435456);
                    applicationContext.startActivity(intent);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }, new Function0() {
                public final void run() {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/terms"));
                    intent.addFlags(268435456);
                    applicationContext.startActivity(intent);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }, new Function0() {
                public final void run() {
                    // Agreeing is recorded through the view model; the dialog stays up until the
                    // caller passes termsAccepted as true.
                    mainVm.setSettingEnabled(true);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }, new Function0() {
                public final void run() {
                    Activity hostActivity = activity;
                    if (hostActivity != null) {
                        // Declining closes this activity and the activities below it that share
                        // its task affinity.
                        hostActivity.finishAffinity();
                    }
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }, current, 0);
            current.endReplaceableGroup();
        } else {
            // The update dialog stays hidden once dismissed, unless the update is required.
            boolean showUpdate = false;
            // Example: with info present and the dismissed flag false the dialog shows; after a
            // skip the flag is true, and the dialog comes back only if isRequiredFor says the
            // installed version code must update.
            if (updateInfo != null) {
                showUpdate = true;
                if (isUpdateDismissed(updateDismissed)) {
                    UpdateChecker updater = UpdateChecker.INSTANCE;
                    Intrinsics.checkNotNull(applicationContext);
                    showUpdate = updateInfo.isRequiredFor(updater.currentVersionCode(applicationContext));
                }
            }
            if (showUpdate) {
                current.startReplaceableGroup(1662655420);
                String versionName = updateInfo.getVersionName();
                UpdateChecker updater = UpdateChecker.INSTANCE;
                Intrinsics.checkNotNull(applicationContext);
                // A required update drops the skip button and switches to the required-update
                // message.
                boolean required = updateInfo.isRequiredFor(updater.currentVersionCode(applicationContext));
                Function0 onUpdate = new Function0() {
                    public final void run() {
                        // The prompt is marked dismissed before either path, so an optional
                        // update's dialog closes at once while a required one keeps showing.
                        MainGlobalOverlaysKt.access$setUpdateDismissed(updateDismissed, true);
                        UpdateChecker appUpdater = UpdateChecker.INSTANCE;
                        Context appContext = applicationContext;
                        Intrinsics.checkNotNullExpressionValue(appContext, "$appCtx");
                        if (appUpdater.canRequestInstalls(appContext)) {
                            Context installContext = applicationContext;
                            Intrinsics.checkNotNullExpressionValue(installContext, "$appCtx");
                            appUpdater.startDownload(installContext, updateInfo);
                        } else {
                            // The wait flag is set before the settings screen opens, so the resume
                            // observer knows to continue the flow when the user returns.
                            MainGlobalOverlaysKt.access$setAwaitingInstallPermission(awaitingInstallPermission, true);
                            Context settingsContext = applicationContext;
                            Intrinsics.checkNotNullExpressionValue(settingsContext, "$appCtx");
                            appUpdater.openUnknownSourcesSettings(settingsContext);
                        }
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                };
                current.startReplaceableGroup(330759046);
                // The skip callback is kept in the composition and rebuilt only when the state
                // object changes, so MainUpdateDialog gets the same instance and can skip;
                // onUpdate is created anew on every pass.
                boolean dismissedChanged = current.changed(updateDismissed);
                Object remembered = current.rememberedValue();
                // The empty marker means this slot was never filled, so the first composition
                // always builds the callback.
                if (dismissedChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new Function0() {
                        public final void run() {
                            MainGlobalOverlaysKt.access$setUpdateDismissed(updateDismissed, true);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    };
                    current.updateRememberedValue(remembered);
                }
                Function0 onSkip = (Function0) remembered;
                current.endReplaceableGroup();
                // Groups close in the reverse order of opening: the remember group was closed
                // above, and this call closes the update branch.
                MainUpdateDialog(versionName, required, onUpdate, onSkip, current, 0);
                current.endReplaceableGroup();
            } else if (showExpired) {
                current.startReplaceableGroup(1663698973);
                // The references bind mainVm as receiver: renew calls showUpgradePrompt and wait
                // calls clearMembershipExpired.
                final class RenewReference extends FunctionReferenceImpl implements Function0 {
                    public RenewReference(Object target) {
                        super(0, target, MainViewModel.class, "showUpgradePrompt", "showUpgradePrompt()V", 0);
                    }

                    public final void run() {
                        ((MainViewModel) receiver).showUpgradePrompt();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                final class WaitReference extends FunctionReferenceImpl implements Function0 {
                    public WaitReference(Object target) {
                        super(0, target, MainViewModel.class, "clearMembershipExpired", "clearMembershipExpired()V", 0);
                    }

                    public final void run() {
                        ((MainViewModel) receiver).clearMembershipExpired();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                // The wait callback goes into the dialog's first callback slot, where the other
                // dialogs put no-op handlers.
                MainExpiredDialog(new RenewReference(mainVm), new WaitReference(mainVm), current, 0);
                current.endReplaceableGroup();
            } else if (showSubscription) {
                current.startReplaceableGroup(1663888879);
                final class DismissSheetReference extends FunctionReferenceImpl implements Function0 {
                    public DismissSheetReference(Object target) {
                        super(0, target, MainViewModel.class, "dismissUpgradePrompt", "dismissUpgradePrompt()V", 0);
                    }

                    public final void run() {
                        ((MainViewModel) receiver).dismissUpgradePrompt();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                // Picking a plan first dismisses the prompt and then calls
                // onNavigateToAccountConsole, in that order.
                SubscriptionBottomSheetKt.SubscriptionBottomSheet(mainVm.getSubscriptionManager(), new DismissSheetReference(mainVm), new Function1() {
                    public final void run(SubscriptionManager.Pricing pricingPlan) {
                        Intrinsics.checkNotNullParameter(pricingPlan, "it");
                        mainVm.dismissUpgradePrompt();
                        onNavigateToAccountConsole.invoke();
                    }

                    @Override
                    public Object invoke(Object plan) {
                        run((SubscriptionManager.Pricing) plan);
                        return Unit.INSTANCE;
                    }
                }, current, 8);
                current.endReplaceableGroup();
            } else if (showManual) {
                current.startReplaceableGroup(1664259484);
                // (changed >> 21) & 14 moves the change bits of onCompleteManualDismiss, the
                // eighth parameter, into the first slot, and 48 marks the literal true second
                // argument as static.
                UserManualScreenKt.UserManualScreen(onCompleteManualDismiss, true, current, (changed >> 21) & 14 | 48, 0);
                current.endReplaceableGroup();
            } else {
                // An empty group still takes a slot, so moving into this branch replaces the
                // previous overlay's group.
                current.startReplaceableGroup(1664351926);
                current.endReplaceableGroup();
            }
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means this function can never be invalidated; otherwise the lambda
        // re-invokes it with the same arguments, and updateChangedFlags with the low bit set makes
        // that call run instead of skip.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void run(Composer restartComposer, int ignored) {
                    MainGlobalOverlaysKt.MainGlobalOverlays(mainVm, updateInfo, termsAccepted, showExpired, showSubscription, showManual, onNavigateToAccountConsole, onCompleteManualDismiss, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((Composer) restartComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Shows the expired-membership dialog with a cancel-styled button that runs no action of its
     * own and a primary confirm button that runs onRenew.
     */
    private static final void MainExpiredDialog(final Function0 onRenew, final Function0 onWait, Composer composer, final int changed) {
        Composer current = composer.startRestartGroup(251828784);
        // Each parameter has three bits in changed; when the caller left a slot at zero, the
        // callback is compared by identity with the last composition, giving 4 for different and 2
        // for same.
        int dirty = (changed & 14) == 0 ? changed | (current.changedInstance(onRenew) ? 4 : 2) : changed;
        if ((changed & 112) == 0) {
            dirty |= current.changedInstance(onWait) ? 32 : 16;
        }
        // The test equals 18, which is 2 | 16, only when both callbacks read as unchanged; only
        // then, and only while the composer allows it, is the body skipped.
        if ((dirty & 91) != 18 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(251828784, dirty, -1, "chat.anai.app.ui.main.components.MainExpiredDialog (MainGlobalOverlays.kt:208)");
            }
            // (dirty >> 3) & 14 passes onWait's change bits on, because onWait is the dialog's
            // first argument.
            HudDialogKt.HudAlertDialog(onWait, StringResources_androidKt.stringResource(R.string.expiredTitle, current, 0), null, StringResources_androidKt.stringResource(R.string.expiredMessage, current, 0), null, CollectionsKt.listOf(new HudAction[]{new HudAction(StringResources_androidKt.stringResource(R.string.expiredDismiss, current, 0), EmptyAction.INSTANCE, ButtonStyle.Cancel, true, true), HudDialogKt.primaryButton(StringResources_androidKt.stringResource(R.string.expiredConfirm, current, 0), false, true, onRenew)}), null, current, (dirty >> 3) & 14, 84);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void run(Composer restartComposer, int ignored) {
                    MainGlobalOverlaysKt.access$MainExpiredDialog(onRenew, onWait, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((Composer) restartComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Shows the terms dialog: decline and agree buttons, a message and two link buttons, with a
     * no-op in the dialog's first callback slot.
     */
    public static final void MainTermsDialog(final Function0 onPrivacy, final Function0 onTerms, final Function0 onAgree, final Function0 onDecline, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onPrivacy, "onPrivacy");
        Intrinsics.checkNotNullParameter(onTerms, "onTerms");
        Intrinsics.checkNotNullParameter(onAgree, "onAgree");
        Intrinsics.checkNotNullParameter(onDecline, "onDecline");
        Composer current = composer.startRestartGroup(-296232906);
        if ((changed & 14) == 0) {
            dirty = changed | (current.changedInstance(onPrivacy) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= current.changedInstance(onTerms) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= current.changedInstance(onAgree) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= current.changedInstance(onDecline) ? 2048 : 1024;
        }
        // 5851 masks all four parameter slots and 1170 is 2 | 16 | 128 | 1024, so the body is
        // skipped only when all four callbacks are unchanged.
        if ((dirty & 5851) != 1170 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-296232906, dirty, -1, "chat.anai.app.ui.main.components.MainTermsDialog (MainGlobalOverlays.kt:179)");
            }
            NoOpDismiss noOpDismiss = NoOpDismiss.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.termsTitle, current, 0);
            // The content lambda gets a fixed key and is tracked, so its body re-runs only when
            // its own inputs change.
            HudDialogKt.HudAlertDialog(noOpDismiss, title, null, null, MainGlobalOverlaysSingletons.INSTANCE.termsDialog(), CollectionsKt.listOf(new HudAction[]{new HudAction(StringResources_androidKt.stringResource(R.string.termsDecline, current, 0), onDecline, ButtonStyle.Cancel, false, true), HudDialogKt.primaryButton(StringResources_androidKt.stringResource(R.string.termsAgree, current, 0), false, true, onAgree)}), (Function3) ComposableLambdaKt.composableLambda(current, 387225286, true, new Function3() {
                public final void run(ColumnScope modifierFactory, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(modifierFactory, "$this$HudAlertDialog");
                    if ((contentChanged & 81) != 16 || !contentComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(387225286, contentChanged, -1, "chat.anai.app.ui.main.components.MainTermsDialog.<anonymous> (MainGlobalOverlays.kt:189)");
                        }
                        String message = StringResources_androidKt.stringResource(R.string.termsMessage, contentComposer, 0);
                        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(contentComposer, MaterialTheme.$stable).getBodyMedium();
                        TextKt.Text__4IGK_g(message, null, AnaiThemeKt.getWarmGlass(contentComposer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, contentComposer, 0, 0, 65530);
                        // A 12 dp gap separates the message from the privacy and terms buttons.
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, 12.0f), contentComposer, 6);
                        LinearButtonKt.LinearTextButton(onPrivacy, null, false, MainGlobalOverlaysSingletons.INSTANCE.privacyButton(), contentComposer, 3072, 6);
                        LinearButtonKt.LinearTextButton(onTerms, null, false, MainGlobalOverlaysSingletons.INSTANCE.termsButton(), contentComposer, 3072, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        contentComposer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object contentComposer, Object flags) {
                    run((ColumnScope) scope, (Composer) contentComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }), current, 1597446, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void run(Composer restartComposer, int ignored) {
                    // Re-invocation keeps all four callbacks and sets the low bit so that the
                    // restarted call runs.
                    MainGlobalOverlaysKt.MainTermsDialog(onPrivacy, onTerms, onAgree, onDecline, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((Composer) restartComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Shows the update dialog; the title and message are formatted with the version name, and
     * required picks the message wording and whether skipping is offered.
     */
    private static final void MainUpdateDialog(final String version, final boolean required, final Function0 onUpdate, final Function0 onSkip, Composer composer, final int changed) {
        int dirty;
        Composer current = composer.startRestartGroup(1848776317);
        if ((changed & 14) == 0) {
            // changed compares the version string by equality, whereas changedInstance compares
            // the callbacks by identity.
            dirty = changed | (current.changed(version) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= current.changed(required) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= current.changedInstance(onUpdate) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= current.changedInstance(onSkip) ? 2048 : 1024;
        }
        if ((dirty & 5851) != 1170 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1848776317, dirty, -1, "chat.anai.app.ui.main.components.MainUpdateDialog (MainGlobalOverlays.kt:154)");
            }
            // A no-op fills the first callback slot; the dialog goes away only when
            // MainGlobalOverlays stops choosing it, for example after onSkip sets the dismissed
            // flag.
            NoOpClick noOpClick = NoOpClick.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.updateTitle, new Object[]{version}, current, 64);
            String message = StringResources_androidKt.stringResource(required ? R.string.updateMessageRequired : R.string.updateMessage, new Object[]{version}, current, 64);
            current.startReplaceableGroup(-1202860666);
            // Example: required false gives skip then confirm; required true gives confirm alone.
            List actions = CollectionsKt.createListBuilder();
            // The conditional add has its own group, so flipping required does not shift the slot
            // of the confirm label's string lookup.
            current.startReplaceableGroup(-1202858540);
            if (!required) {
                actions.add(new HudAction(StringResources_androidKt.stringResource(R.string.updateSkip, current, 0), onSkip, ButtonStyle.Cancel, false, true));
            }
            current.endReplaceableGroup();
            actions.add(HudDialogKt.primaryButton(StringResources_androidKt.stringResource(R.string.updateConfirm, current, 0), false, true, onUpdate));
            Unit unit = Unit.INSTANCE;
            // build turns the builder into the finished list that is handed to the dialog.
            List actionList = CollectionsKt.build(actions);
            current.endReplaceableGroup();
            HudDialogKt.HudAlertDialog(noOpClick, title, null, message, null, actionList, null, current, 262150, 84);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void run(Composer restartComposer, int ignored) {
                    MainGlobalOverlaysKt.access$MainUpdateDialog(version, required, onUpdate, onSkip, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((Composer) restartComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Reads the Boolean held by a saved flag; the wait flag is read the same way.
     */
    public static final boolean isUpdateDismissed(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setUpdateDismissed(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final boolean isAwaitingInstallPermission(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setAwaitingInstallPermission(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * The access$ methods forward to the private dialogs and the flag helpers so that the nested
     * callback classes can call them.
     */
    public static final void access$MainExpiredDialog(Function0 onRenew, Function0 onWait, Composer composer, int changed) {
        MainExpiredDialog(onRenew, onWait, composer, changed);
    }

    public static final void access$setUpdateDismissed(MutableState state, boolean value) {
        setUpdateDismissed(state, value);
    }

    public static final boolean access$isAwaitingInstallPermission(MutableState state) {
        return isAwaitingInstallPermission(state);
    }

    public static final void access$setAwaitingInstallPermission(MutableState state, boolean value) {
        setAwaitingInstallPermission(state, value);
    }

    public static final void access$MainUpdateDialog(String version, boolean required, Function0 onUpdate, Function0 onSkip, Composer composer, int changed) {
        MainUpdateDialog(version, required, onUpdate, onSkip, composer, changed);
    }
}
