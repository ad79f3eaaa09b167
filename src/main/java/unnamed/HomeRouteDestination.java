/*
 * Composes the home screen for one persona. It derives a view model key from the persona id and,
 * whenever that key changes after the first composition, clears the back stack entry's view model
 * store. It then gets a home view model under that key, with the id passed as default arguments.
 * Account state collected from the shared main view model supplies the plan and top-up points. It
 * also builds one callback per navigation target, each capturing the controller and, where the
 * route needs it, the persona id.
 */
package unnamed;

import android.os.Bundle;
import java.util.concurrent.CancellationException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;
import kotlin.TuplesKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.animation.AnimatedContentScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class HomeRouteDestination extends Lambda implements Function4 {
    /**
     * Persona this home instance serves; it feeds the view model key, the default arguments and
     * the persona-specific routes.
     */
    public final String personaId;
    /**
     * Shared view model whose account hub supplies the points shown on the home screen.
     */
    public final unnamed.MainViewModel mainViewModel;
    public final NavHostController navController;

    public HomeRouteDestination(String personaId, unnamed.MainViewModel mainViewModel, NavHostController navController) {
        super(4);
        this.personaId = personaId;
        this.mainViewModel = mainViewModel;
        this.navController = navController;
    }

    /**
     * Reads the last key this destination used; it is null until the first composition stores one.
     */
    private static final String readRoute(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeRoute(MutableState mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Unwraps the collected account state, returning the state's current value at each call.
     */
    public static final AccountSnapshot homeState(State state) {
        return (AccountSnapshot) state.getValue();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final AnimatedContentScope composable, NavBackStackEntry backStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1154357368, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:123)");
        }
        // For persona "a" the key is "home_a". A different persona gives a different key, so the
        // lookup below never returns the old persona's instance.
        final String viewModelKey = "home_" + this.personaId;
        composer.startReplaceableGroup(-1689496272);
        // The remembered slot is created as a null mutable state only on first composition and
        // kept across recompositions, so it holds the key used last time.
        Object rememberedValue = composer.rememberedValue();
        Object obj = Composer.Companion.getEmpty();
        if (rememberedValue == obj) {
            rememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState mutableState = (MutableState) rememberedValue;
        composer.endReplaceableGroup();
        // A new persona gets fresh view models: clear the store when the key changes
        if (!Intrinsics.areEqual(readRoute(mutableState), viewModelKey)) {
            // On first composition the stored key is null, so nothing is cleared and "home_a" is
            // stored. If the key later becomes "home_b", the store is cleared first and then
            // "home_b" is stored.
            if (readRoute(mutableState) != null) {
                backStackEntry.getViewModelStore().clear();
            }
            writeRoute(mutableState, viewModelKey);
        }
        // The persona id goes in as default arguments so the view model's SavedStateHandle can
        // read it.
        final Bundle args = BundleKt.bundleOf(TuplesKt.to("personaId", this.personaId));

        composer.startReplaceableGroup(-1458600795);
        // Fails with IllegalStateException if no store owner is in the composition or if the
        // context is not a ComponentActivity; both are needed below.
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object consume = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ComponentActivity componentActivity = null;
        if (consume instanceof ComponentActivity) {
            componentActivity = (ComponentActivity) consume;
        }
        if (componentActivity == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }
        // Uses the owner's default extras when it offers them, otherwise empty ones. The saved
        // state owner, the store owner and the arguments are then layered on top.
        CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : null;
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(defaultViewModelCreationExtras);
        mutableCreationExtras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, componentActivity);
        mutableCreationExtras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, current);
        mutableCreationExtras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
        CreationExtras.Key key = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
        String canonicalName = viewModelKey;
        // viewModelKey is never null, so HomeViewModel's class name is never used as the key.
        if (canonicalName == null) {
            canonicalName = HomeViewModel.class.getName();
        }
        Intrinsics.checkNotNull(canonicalName);
        mutableCreationExtras.set(key, canonicalName);
        ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
        composer.startReplaceableGroup(1729797275);
        // Returns the view model stored under viewModelKey in the owner's store, creating it with
        // the activity's default factory if none exists.
        HomeViewModel homeViewModel = ViewModelKt.viewModel(HomeViewModel.class, current, viewModelKey, defaultViewModelProviderFactory, mutableCreationExtras, composer, 36936, 0);
        composer.endReplaceableGroup();
        // Closes both groups opened for the lookup, innermost first, keeping the composer's groups
        // balanced.
        composer.endReplaceableGroup();
        // Collects the account hub's state flow as Compose state tied to the composition's
        // lifecycle, so the screen recomposes when the points change.
        State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow) this.mainViewModel.getAccountHub().getUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 8, 7);
        // Both reads come from the same collected state within one composition, so they see the
        // same snapshot.
        AccountSnapshot homeState = homeState(collectAsStateWithLifecycle);
        AccountSnapshot homeState2 = homeState(collectAsStateWithLifecycle);
        final NavHostController navController2 = this.navController;
        // Opens the chat destination and flags it to start a call on its own.
        Function0 function0 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                NavHostController hostController = navController2;
                Destination destination = Destination.ChatDestination.INSTANCE;
                // Navigation must come first: the chat entry has to be on the back stack before
                // its saved state handle can be looked up.
                hostController.navigate(destination.getRoute(), (NavOptions) null, (Navigator.Extras) null);
                NavController controller = navController2;
                try {
                    // getBackStackEntry throws if no entry matches the route. Such a failure is
                    // logged and swallowed, so the navigation still stands, while cancellation is
                    // rethrown.
                    controller.getBackStackEntry(destination.getRoute()).getSavedStateHandle().set("auto_open_call", Boolean.TRUE);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    AppLogger.error("MainNavHost", "set auto_open_call failed", e);
                }
            }
        };
        final NavHostController navController3 = this.navController;
        final String str5 = this.personaId;
        // Opens this persona's postcard route.
        Function0 function02 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // The route comes from the persona's postcard key. The options builder gets
                // setLaunchSingleTop(true), the same as the memory wall navigation.
                navController3.navigate(new ScreenKey.PostcardKey(str5).getRoute(), new Function1() {
                    @Override
                    public Object invoke(Object builder) {
                        ((NavOptionsBuilder) builder).setLaunchSingleTop(true);
                        return Unit.INSTANCE;
                    }
                });
            }
        };
        final NavHostController navController4 = this.navController;
        Function0 function03 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // The persona and settings routes take no persona id, so these callbacks capture
                // only the controller.
                navController4.navigate(Destination.PersonaDestination.INSTANCE.getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController5 = this.navController;
        Function0 function04 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController5.navigate(Destination.SettingsDestination.INSTANCE.getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController6 = this.navController;
        final String str6 = this.personaId;
        Function0 function05 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // Appends the persona id to the route, e.g. "memory_wall/p1". Single top means a
                // repeated tap does not stack a second copy while the wall is already on top.
                navController6.navigate("memory_wall/" + str6, new Function1() {
                    @Override
                    public Object invoke(Object builder) {
                        ((NavOptionsBuilder) builder).setLaunchSingleTop(true);
                        return Unit.INSTANCE;
                    }
                });
            }
        };
        final NavHostController navController7 = this.navController;
        final String str7 = this.personaId;
        // The diary, timeline, life status and weekly report routes are built from keys that carry
        // the persona id.
        Function0 function06 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController7.navigate((new ScreenKey.DiaryKey(str7)).getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController8 = this.navController;
        final String str8 = this.personaId;
        Function0 function07 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController8.navigate((new ScreenKey.TimelineKey(str8)).getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController9 = this.navController;
        Function0 function08 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // The TaiYi, account console and top-up routes come from fixed keys with no
                // arguments and use default options.
                navController9.navigate(ScreenKey.TaiYiKey.INSTANCE.getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController10 = this.navController;
        Function0 function09 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController10.navigate(ScreenKey.AccountConsoleKey.INSTANCE.getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController11 = this.navController;
        Function0 function010 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController11.navigate(ScreenKey.TopUpKey.INSTANCE.getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController12 = this.navController;
        final String str9 = this.personaId;
        Function0 function011 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController12.navigate((new ScreenKey.LifeStatusKey(str9)).getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        final NavHostController navController13 = this.navController;
        final String str10 = this.personaId;
        Function0 function012 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController13.navigate((new ScreenKey.WeeklyReportKey(str10)).getRoute(), (NavOptions) null, (Navigator.Extras) null);
            }
        };
        // Callbacks are passed by position, so this order must match the screen's parameters:
        // call, postcard, persona, settings, memory wall, diary, timeline, TaiYi, account console,
        // top-up, life status, weekly report.
        HomeHudScreenKt.HomeHudScreen(homeViewModel, homeState.getPlanPoints(), homeState2.getTopUpPoints(), function0, function02, function03, function04, function05, function06, function07, function08, function09, function010, function011, function012, null, composer, 8, 0, 32768);
        // Ends the trace started at the top, under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
