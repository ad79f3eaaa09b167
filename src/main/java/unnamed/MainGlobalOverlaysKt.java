package unnamed;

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
     * Chooses at most one global overlay, in priority order: terms, update, expired, subscription
     * sheet, manual. Both saved flags below start false and keep their values across recreation.
     */
    public static final void MainGlobalOverlays(final MainViewModel mainVm, final AppUpdateInfo updateInfo, final boolean termsAccepted, final boolean showExpired, final boolean showSubscription, final boolean showManual, final dP onNavigateToAccountConsole, final dP onCompleteManualDismiss, pv composer, final int changed) {
        xZ.h(mainVm, "mainVm");
        xZ.h(onNavigateToAccountConsole, "onNavigateToAccountConsole");
        xZ.h(onCompleteManualDismiss, "onCompleteManualDismiss");
        pv current = composer.q(-359076015);
        if (wv.G()) {
            wv.S(-359076015, changed, -1, "chat.anai.app.ui.main.components.MainGlobalOverlays (MainGlobalOverlays.kt:45)");
        }
        final Context context = (Context) current.z(AndroidCompositionLocals.f());
        final Context applicationContext = context.getApplicationContext();
        Object localContext = current.z(AndroidCompositionLocals.f());
        final Activity activity = localContext instanceof Activity ? (Activity) localContext : null;
        final Vh0 updateDismissed = (Vh0) My0.rememberSaveable(new Object[0], null, null, AwaitingPermissionStateInit.INSTANCE, current, 3080, 6);
        final Vh0 awaitingInstallPermission = (Vh0) My0.rememberSaveable(new Object[0], null, null, UpdateDismissedStateInit.INSTANCE, current, 3080, 6);
        final LifecycleOwner lifecycleOwner = (LifecycleOwner) current.z(AndroidCompositionLocals.h());
        final class LifecycleEffect implements fP {
            // After returning from the install-permission screen, continue or reset the update flow.
            public static final void onLifecycleEvent(Context appContext, AppUpdateInfo info, Vh0 awaitingDelegate, Vh0 dismissedDelegate, LifecycleOwner source, Lifecycle.Event event) {
                xZ.h(source, "<anonymous parameter 0>");
                xZ.h(event, "event");
                // Acts only on resume while a permission request is pending. With permission and
                // update info, install proceeds. Without permission, both flags are cleared so the
                // update dialog returns. With permission but no info, the pending flag stays set.
                if (event == Lifecycle.Event.ON_RESUME && MainGlobalOverlaysKt.access$isAwaitingInstallPermission(awaitingDelegate)) {
                    AppUpdater updater = AppUpdater.INSTANCE;
                    xZ.e(appContext);
                    boolean canInstall = updater.canInstallPackages(appContext);
                    if (canInstall && info != null) {
                        MainGlobalOverlaysKt.access$setAwaitingInstallPermission(awaitingDelegate, false);
                        updater.startInstall(appContext, info);
                    } else if (!canInstall) {
                        MainGlobalOverlaysKt.access$setAwaitingInstallPermission(awaitingDelegate, false);
                        MainGlobalOverlaysKt.access$setUpdateDismissed(dismissedDelegate, false);
                    }
                }
            }

            public final zE register(AE scope) {
                xZ.h(scope, "$this$DisposableEffect");
                // Captures the application context, not the activity, so the observer holds no
                // activity reference.
                LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(applicationContext, updateInfo, awaitingInstallPermission, updateDismissed, source, event);
                // The effect is keyed on lifecycleOwner, so a new owner disposes this registration
                // and registers a fresh observer.
                lifecycleOwner.getLifecycle().addObserver(observer);
                LifecycleOwner owner = lifecycleOwner;
                // Removing the observer on dispose stops resume events from reaching a composition
                // that has left.
                return new LifecycleObserverDisposable(owner, observer);
            }

            @Override
            public Object invoke(Object scope) {
                return register((AE) scope);
            }
        }

        EffectsKt.DisposableEffect(lifecycleOwner, new LifecycleEffect(), current, 8);
        // Until terms are accepted, no other overlay can show, including a required update.
        if (!termsAccepted) {
            current.e(1661774152);
            MainTermsDialog(new dP() {
                public final void run() {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/privacy"));
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the activity is started
                    // from the application context.
                    intent.addFlags(268435456);
                    applicationContext.startActivity(intent);
                }

                @Override
                public Object invoke() {
                    run();
                    return YY0.a;
                }
            }, new dP() {
                public final void run() {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/terms"));
                    intent.addFlags(268435456);
                    applicationContext.startActivity(intent);
                }

                @Override
                public Object invoke() {
                    run();
                    return YY0.a;
                }
            }, new dP() {
                public final void run() {
                    // Acceptance goes through the view model; the caller must then pass
                    // termsAccepted as true, or the dialog stays.
                    mainVm.setTermsAccepted(true);
                }

                @Override
                public Object invoke() {
                    run();
                    return YY0.a;
                }
            }, new dP() {
                public final void run() {
                    // Declining closes every activity in this task. If the composition context is
                    // not an Activity, declining does nothing.
                    Activity hostActivity = activity;
                    if (hostActivity != null) {
                        hostActivity.finishAffinity();
                    }
                }

                @Override
                public Object invoke() {
                    run();
                    return YY0.a;
                }
            }, current, 0);
            current.M();
        } else {
            // The update dialog stays hidden once dismissed, unless the update is required.
            boolean showUpdate = false;
            if (updateInfo != null) {
                showUpdate = true;
                if (isUpdateDismissed(updateDismissed)) {
                    AppUpdater updater = AppUpdater.INSTANCE;
                    xZ.e(applicationContext);
                    showUpdate = updateInfo.isRequiredFor(updater.getVersionCode(applicationContext));
                }
            }
            if (showUpdate) {
                current.e(1662655420);
                String versionName = updateInfo.getVersionName();
                AppUpdater updater = AppUpdater.INSTANCE;
                xZ.e(applicationContext);
                // A required update gets no skip button, and its dismissed flag is ignored.
                boolean required = updateInfo.isRequiredFor(updater.getVersionCode(applicationContext));
                dP onUpdate = new dP() {
                    public final void run() {
                        // Marked dismissed first, so returning from settings without the
                        // permission is what brings the dialog back.
                        MainGlobalOverlaysKt.access$setUpdateDismissed(updateDismissed, true);
                        AppUpdater appUpdater = AppUpdater.INSTANCE;
                        Context appContext = applicationContext;
                        xZ.g(appContext, "$appCtx");
                        if (appUpdater.canInstallPackages(appContext)) {
                            Context installContext = applicationContext;
                            xZ.g(installContext, "$appCtx");
                            appUpdater.startInstall(installContext, updateInfo);
                        } else {
                            // The flag is set before leaving for settings so the resume handler
                            // knows to check the permission.
                            MainGlobalOverlaysKt.access$setAwaitingInstallPermission(awaitingInstallPermission, true);
                            Context settingsContext = applicationContext;
                            xZ.g(settingsContext, "$appCtx");
                            appUpdater.requestInstallPermission(settingsContext);
                        }
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return YY0.a;
                    }
                };
                current.e(330759046);
                // The skip callback is rebuilt only when the state object changes; otherwise the
                // remembered instance is reused.
                boolean dismissedChanged = current.Q(updateDismissed);
                Object remembered = current.f();
                if (dismissedChanged || remembered == pv.a_4.a()) {
                    remembered = new dP() {
                        public final void run() {
                            MainGlobalOverlaysKt.access$setUpdateDismissed(updateDismissed, true);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return YY0.a;
                        }
                    };
                    current.H(remembered);
                }
                dP onSkip = (dP) remembered;
                current.M();
                MainUpdateDialog(versionName, required, onUpdate, onSkip, current, 0);
                current.M();
            } else if (showExpired) {
                current.e(1663698973);
                final class RenewReference extends HP implements dP {
                    public RenewReference(Object target) {
                        super(0, target, MainViewModel.class, "onExpiredRenew", "onExpiredRenew()V", 0);
                    }

                    public final void run() {
                        ((MainViewModel) receiver).onExpiredRenew();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return YY0.a;
                    }
                }
                final class WaitReference extends HP implements dP {
                    public WaitReference(Object target) {
                        super(0, target, MainViewModel.class, "onExpiredWait", "onExpiredWait()V", 0);
                    }

                    public final void run() {
                        ((MainViewModel) receiver).onExpiredWait();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return YY0.a;
                    }
                }
                MainExpiredDialog(new RenewReference(mainVm), new WaitReference(mainVm), current, 0);
                current.M();
            } else if (showSubscription) {
                current.e(1663888879);
                final class DismissSheetReference extends HP implements dP {
                    public DismissSheetReference(Object target) {
                        super(0, target, MainViewModel.class, "dismissExpiredSubSheet", "dismissExpiredSubSheet()V", 0);
                    }

                    public final void run() {
                        ((MainViewModel) receiver).dismissExpiredSubSheet();
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return YY0.a;
                    }
                }
                // Picking any plan closes the sheet and then opens the account console. The chosen
                // plan itself is ignored.
                SubscriptionBottomSheetKt.SubscriptionBottomSheet(mainVm.getSubscriptionSheetState(), new DismissSheetReference(mainVm), new fP() {
                    public final void run(SubscriptionPlans.PricingPlan pricingPlan) {
                        xZ.h(pricingPlan, "it");
                        mainVm.dismissExpiredSubSheet();
                        onNavigateToAccountConsole.invoke();
                    }

                    @Override
                    public Object invoke(Object plan) {
                        run((SubscriptionPlans.PricingPlan) plan);
                        return YY0.a;
                    }
                }, current, 8);
                current.M();
            } else if (showManual) {
                current.e(1664259484);
                // Shifts the change bits of onCompleteManualDismiss (argument 8, bits 22–24) down
                // into the callee's first slot; 48 covers the constant true.
                UserManualScreenKt.UserManualScreen(onCompleteManualDismiss, true, current, (changed >> 21) & 14 | 48, 0);
                current.M();
            } else {
                current.e(1664351926);
                current.M();
            }
        }

        if (wv.G()) {
            wv.R();
        }
        kE0 scope = current.x();
        // When this scope is invalidated, it re-runs with the same arguments.
        if (scope != null) {
            scope.a(new tP() {
                public final void run(pv restartComposer, int ignored) {
                    MainGlobalOverlaysKt.MainGlobalOverlays(mainVm, updateInfo, termsAccepted, showExpired, showSubscription, showManual, onNavigateToAccountConsole, onCompleteManualDismiss, restartComposer, Ex0.a(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((pv) restartComposer, ((Number) flags).intValue());
                    return YY0.a;
                }
            });
        }
    }

    private static final void MainExpiredDialog(final dP onRenew, final dP onWait, pv composer, final int changed) {
        pv current = composer.q(251828784);
        // Each argument has three change bits: 4 means changed, 2 means unchanged, 0 means unknown
        // and must be compared.
        int dirty = (changed & 14) == 0 ? changed | (current.k(onRenew) ? 4 : 2) : changed;
        if ((changed & 112) == 0) {
            dirty |= current.k(onWait) ? 32 : 16;
        }
        // 91 masks the first two argument slots; 18 means both unchanged, so the body is skipped
        // when the composer allows it.
        if ((dirty & 91) != 18 || !current.t()) {
            if (wv.G()) {
                wv.S(251828784, dirty, -1, "chat.anai.app.ui.main.components.MainExpiredDialog (MainGlobalOverlays.kt:208)");
            }
            // onWait is passed as the dialog's dismiss request, while the dismiss button itself
            // does nothing.
            HudAlertDialogKt.HudAlertDialog(onWait, YM0.stringResource(R.string.expiredTitle, current, 0), null, YM0.stringResource(R.string.expiredMessage, current, 0), null, as.r(new HudDialogAction[]{HudAlertDialogKt.dismissAction$default(YM0.stringResource(R.string.expiredDismiss, current, 0), false, EmptyAction.INSTANCE, 2, null), HudAlertDialogKt.confirmAction$default(YM0.stringResource(R.string.expiredConfirm, current, 0), false, false, onRenew, 2, null)}), null, current, (dirty >> 3) & 14, 84);
            if (wv.G()) {
                wv.R();
            }
        } else {
            current.A();
        }
        kE0 scope = current.x();
        if (scope != null) {
            scope.a(new tP() {
                public final void run(pv restartComposer, int ignored) {
                    MainGlobalOverlaysKt.access$MainExpiredDialog(onRenew, onWait, restartComposer, Ex0.a(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((pv) restartComposer, ((Number) flags).intValue());
                    return YY0.a;
                }
            });
        }
    }

    public static final void MainTermsDialog(final dP onPrivacy, final dP onTerms, final dP onAgree, final dP onDecline, pv composer, final int changed) {
        int dirty;
        xZ.h(onPrivacy, "onPrivacy");
        xZ.h(onTerms, "onTerms");
        xZ.h(onAgree, "onAgree");
        xZ.h(onDecline, "onDecline");
        pv current = composer.q(-296232906);
        if ((changed & 14) == 0) {
            dirty = changed | (current.k(onPrivacy) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= current.k(onTerms) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= current.k(onAgree) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= current.k(onDecline) ? 2048 : 1024;
        }
        // 5851 masks four argument slots; 1170 means all four unchanged (2 in each slot).
        if ((dirty & 5851) != 1170 || !current.t()) {
            if (wv.G()) {
                wv.S(-296232906, dirty, -1, "chat.anai.app.ui.main.components.MainTermsDialog (MainGlobalOverlays.kt:179)");
            }
            // With a no-op dismiss request, only agree or decline changes any state.
            NoOpDismiss noOpDismiss = NoOpDismiss.INSTANCE;
            String title = YM0.stringResource(R.string.termsTitle, current, 0);
            HudColors hudColors = HudColors.INSTANCE;
            HudAlertDialogKt.HudAlertDialog(noOpDismiss, title, null, null, hudColors.termsDialog(), as.r(new HudDialogAction[]{HudAlertDialogKt.dismissAction(YM0.stringResource(R.string.termsDecline, current, 0), false, onDecline), HudAlertDialogKt.confirmAction$default(YM0.stringResource(R.string.termsAgree, current, 0), false, false, onAgree, 2, null)}), St.b(current, 387225286, true, new vP() {
                public final void run(ModifierFactory modifierFactory, pv contentComposer, int contentChanged) {
                    xZ.h(modifierFactory, "$this$HudAlertDialog");
                    // 81 masks the content lambda's flag bits; 16 means unchanged, so the text and
                    // links are skipped.
                    if ((contentChanged & 81) != 16 || !contentComposer.t()) {
                        if (wv.G()) {
                            wv.S(387225286, contentChanged, -1, "chat.anai.app.ui.main.components.MainTermsDialog.<anonymous> (MainGlobalOverlays.kt:189)");
                        }
                        String message = YM0.stringResource(R.string.termsMessage, contentComposer, 0);
                        wT0 textStyle = jd0.a.getTypography(contentComposer, jd0.b).b();
                        BasicTextFieldLibrary.Text__4IGK_g(message, null, AnaiTheme.getWarmGlass(contentComposer, 0).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, contentComposer, 0, 0, 65530);
                        SpacerComposables.Spacer(androidx.compose.foundation.layout.g.i(androidx.compose.ui.d.a_4, eF.h(12)), contentComposer, 6);
                        TextButtons.LinearTextButton(onPrivacy, null, false, HudColors.INSTANCE.privacyButton(), contentComposer, 3072, 6);
                        TextButtons.LinearTextButton(onTerms, null, false, HudColors.INSTANCE.termsButton(), contentComposer, 3072, 6);
                        if (wv.G()) {
                            wv.R();
                        }
                    } else {
                        contentComposer.A();
                    }
                }

                @Override
                public Object invoke(Object scope, Object contentComposer, Object flags) {
                    run((ModifierFactory) scope, (pv) contentComposer, ((Number) flags).intValue());
                    return YY0.a;
                }
            }), current, 1597446, 12);
            if (wv.G()) {
                wv.R();
            }
        } else {
            current.A();
        }
        kE0 scope = current.x();
        if (scope != null) {
            scope.a(new tP() {
                public final void run(pv restartComposer, int ignored) {
                    MainGlobalOverlaysKt.MainTermsDialog(onPrivacy, onTerms, onAgree, onDecline, restartComposer, Ex0.a(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((pv) restartComposer, ((Number) flags).intValue());
                    return YY0.a;
                }
            });
        }
    }

    private static final void MainUpdateDialog(final String version, final boolean required, final dP onUpdate, final dP onSkip, pv composer, final int changed) {
        int dirty;
        pv current = composer.q(1848776317);
        if ((changed & 14) == 0) {
            dirty = changed | (current.Q(version) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= current.c(required) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= current.k(onUpdate) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= current.k(onSkip) ? 2048 : 1024;
        }
        // Same four-slot skip check as the terms dialog: 5851 mask, 1170 when all are unchanged.
        if ((dirty & 5851) != 1170 || !current.t()) {
            if (wv.G()) {
                wv.S(1848776317, dirty, -1, "chat.anai.app.ui.main.components.MainUpdateDialog (MainGlobalOverlays.kt:154)");
            }
            NoOpClick noOpClick = NoOpClick.INSTANCE;
            String title = YM0.stringResource(R.string.updateTitle, new Object[]{version}, current, 64);
            // The message string depends on required, with the version name as its format
            // argument.
            String message = YM0.stringResource(required ? R.string.updateMessageRequired : R.string.updateMessage, new Object[]{version}, current, 64);
            current.e(-1202860666);
            List actions = PersonaChoiceSource.c();
            current.e(-1202858540);
            // Skip comes before confirm, so confirm is always the last action. A required update
            // shows confirm alone.
            if (!required) {
                actions.add(HudAlertDialogKt.dismissAction(YM0.stringResource(R.string.updateSkip, current, 0), false, onSkip));
            }
            current.M();
            actions.add(HudAlertDialogKt.confirmAction$default(YM0.stringResource(R.string.updateConfirm, current, 0), false, false, onUpdate, 2, null));
            YY0 unit = YY0.a;
            List actionList = PersonaChoiceSource.a(actions);
            current.M();
            // The dismiss request is a no-op, so leaving the dialog takes skip or update.
            HudAlertDialogKt.HudAlertDialog(noOpClick, title, null, message, null, actionList, null, current, 262150, 84);
            if (wv.G()) {
                wv.R();
            }
        } else {
            current.A();
        }
        kE0 scope = current.x();
        if (scope != null) {
            scope.a(new tP() {
                public final void run(pv restartComposer, int ignored) {
                    MainGlobalOverlaysKt.access$MainUpdateDialog(version, required, onUpdate, onSkip, restartComposer, Ex0.a(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object flags) {
                    run((pv) restartComposer, ((Number) flags).intValue());
                    return YY0.a;
                }
            });
        }
    }

    /**
     * The state holds a Boolean that starts as FALSE; a null value would fail on unboxing.
     */
    public static final boolean isUpdateDismissed(Vh0 state) {
        return (Boolean) state.getValue();
    }

    public static final void setUpdateDismissed(Vh0 state, boolean value) {
        state.setValue(value);
    }

    public static final boolean isAwaitingInstallPermission(Vh0 state) {
        return (Boolean) state.getValue();
    }

    public static final void setAwaitingInstallPermission(Vh0 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Bridge so the restart lambda can call the private dialog.
     */
    public static final void access$MainExpiredDialog(dP onRenew, dP onWait, pv composer, int changed) {
        MainExpiredDialog(onRenew, onWait, composer, changed);
    }

    public static final void access$setUpdateDismissed(Vh0 state, boolean value) {
        setUpdateDismissed(state, value);
    }

    public static final boolean access$isAwaitingInstallPermission(Vh0 state) {
        return isAwaitingInstallPermission(state);
    }

    public static final void access$setAwaitingInstallPermission(Vh0 state, boolean value) {
        setAwaitingInstallPermission(state, value);
    }

    /**
     * Bridge so the restart lambda can call the private update dialog.
     */
    public static final void access$MainUpdateDialog(String version, boolean required, dP onUpdate, dP onSkip, pv composer, int changed) {
        MainUpdateDialog(version, required, onUpdate, onSkip, composer, changed);
    }
}
