/*
 * Builds the app's navigation graph as a Compose NavHost. MainNavHost defines a graph builder that
 * registers one composable destination per route, all sharing the same NavHostController, and
 * passes it to NavHost with the requested start route. Session values such as activeId,
 * personaName, mainVm, the repository, the price labels and the two callbacks are captured by the
 * destination lambdas or handed to destination classes through their constructors. The inline
 * destinations get their view models from the current ViewModelStoreOwner under fixed or
 * persona-derived keys. They move between screens only through navController.navigate or
 * navigateUp. When Compose restarts this call, the registered scope reruns MainNavHost with the
 * same captured arguments.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.os.BundleKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostKt;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds only the static composable entry point and keeps no state of its own.
 */
public abstract class MainNavHostKt {
   /**
    * Composable entry point. Every navigation callback below targets navController, so it must be
    * the controller the caller also uses. $changed, $changed1 and $default are Compose call
    * bookkeeping, and the only default bit read here is the one for modifier.
    */
   public static final void MainNavHost(final NavHostController navController,
      final String startDestination,
      final String activeId,
      final String personaName,
      final MainViewModel mainVm,
      final PersonaRepository personaRepository,
      final Map<String, String> planPriceLabels,
      final Map<String, String> topUpPriceLabels,
      final String membershipMinPriceHint,
      final Function0<Unit> onShowManual,
      final Function0<Unit> onNavigateToAccountConsole,
      Modifier modifier,
      Composer $composer,
      final int $changed,
      final int $changed1,
      final int $default) {
      // Checking each non-null parameter up front means a null from a caller fails here, naming
      // the parameter, rather than later inside a destination.
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(startDestination, "startDestination");
      Intrinsics.checkNotNullParameter(activeId, "activeId");
      Intrinsics.checkNotNullParameter(personaName, "personaName");
      Intrinsics.checkNotNullParameter(mainVm, "mainVm");
      Intrinsics.checkNotNullParameter(personaRepository, "personaRepository");
      Intrinsics.checkNotNullParameter(planPriceLabels, "planPriceLabels");
      Intrinsics.checkNotNullParameter(topUpPriceLabels, "topUpPriceLabels");
      Intrinsics.checkNotNullParameter(membershipMinPriceHint, "membershipMinPriceHint");
      Intrinsics.checkNotNullParameter(onShowManual, "onShowManual");
      Intrinsics.checkNotNullParameter(onNavigateToAccountConsole, "onNavigateToAccountConsole");
      // The restart group opened here is closed by endRestartGroup near the end of the method. The
      // scope it returns lets Compose rerun this function by itself.
      Composer composer = $composer.startRestartGroup(-170472929);
      Modifier resolvedModifier;
      // Bit 2048 (1 shl 11) of $default belongs to modifier, the parameter at index 11 counting
      // navController as 0. When the bit is set the caller omitted it, so the empty
      // Modifier.Companion is used.
      if(($default & 2048) != 0) {
         resolvedModifier = Modifier.Companion;
      } else {
         resolvedModifier = modifier;
      }

      // Trace calls come in pairs: the start here and the end after NavHost, both only while a
      // trace is running.
      if(ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-170472929, $changed, $changed1, "chat.anai.app.ui.MainNavHost (MainNavHost.kt:85)");
      }

      // Graph builder that NavHost runs against its own NavGraphBuilder. Any route later given to
      // navigate must match one of the route patterns registered here, with placeholders such as
      // {personaId} filled in.
      Function1 navGraphBuilder = new Function1() {
         @Override
         public Object invoke(Object graph) {
            this.buildNavGraph((NavGraphBuilder)graph);
            return Unit.INSTANCE;
         }

         public final void buildNavGraph(NavGraphBuilder $this$NavHost) {
            Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
            // Destinations whose content lives in named classes get the captured values they need
            // through constructors. Mask 126 leaves every optional parameter after the route
            // defaulted, so these routes declare no arguments, deep links or per-route
            // transitions.
            NavGraphBuilderKt.composable$default($this$NavHost, Destination.CityDestination.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-693119103, true, new CityComposable(activeId, navController)), 126, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, Destination.HomeDestination.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(1154357368, true, new HomeRouteDestination(activeId, mainVm, navController)), 126, (Object)null);
            // Among all the destinations, only the chat one receives onShowManual, together with
            // the account console callback.
            NavGraphBuilderKt.composable$default($this$NavHost, Destination.ChatDestination.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(596373305, true, new ChatDestination(activeId, mainVm, onShowManual, onNavigateToAccountConsole, navController)), 126, (Object)null);
            // Persona list destination. It resolves a PersonaViewModel keyed by the active persona
            // and routes each list-screen event to a destination on navController.
            NavGraphBuilderKt.composable$default($this$NavHost, Destination.PersonaDestination.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(38389242, true, new Function4() {
               @Override
               public Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
                  this.invoke((AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composerArg, ((Number)changedArg).intValue());
                  return Unit.INSTANCE;
               }

               // Reads the key that the current view models were created under. It is null until
               // the first composition records one.
               private static final String invoke$lambda$0(MutableState state) {
                  return (String)state.getValue();
               }

               // Records the key that view models are now created under.
               private static final void invoke$lambda$1(MutableState state, String value) {
                  state.setValue(value);
               }

               public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry backStackEntry, Composer $composer, int $changed) {
                  Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                  Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(38389242, $changed, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:224)");
                  }

                  // Example: activeId "p7" gives "persona_p7". The same string both detects a
                  // persona change below and keys the view model lookup, so each persona gets a
                  // separate PersonaViewModel.
                  final String vmKey = "persona_" + activeId;
                  $composer.startReplaceableGroup(-1689326992);
                  // The MutableState is created the first time this destination enters composition
                  // and comes from the slot table on later recompositions. It survives
                  // recomposition but starts again at null when the destination is recreated.
                  Object it$iv = $composer.rememberedValue();
                  if(it$iv == Composer.Companion.getEmpty()) {
                     it$iv = SnapshotStateKt.mutableStateOf$default((Object)null, (SnapshotMutationPolicy)null, 2, (Object)null);
                     $composer.updateRememberedValue(it$iv);
                  }

                  MutableState vmKeyState = (MutableState)it$iv;
                  $composer.endReplaceableGroup();
                  // When the active persona changes, drop the view models cached for the previous one.
                  if(!Intrinsics.areEqual(invoke$lambda$0(vmKeyState), vmKey)) {
                     // On the first composition the stored key is null, so nothing is cleared. A
                     // clear happens only when a different key was recorded before, for example
                     // going from "persona_p7" to "persona_p9".
                     if(invoke$lambda$0(vmKeyState) != null) {
                        // Clearing the entry's ViewModelStore discards every view model it holds,
                        // not just the PersonaViewModel.
                        backStackEntry.getViewModelStore().clear();
                     }

                     // Recording the new key after the optional clear keeps the comparison false
                     // on later recompositions until activeId changes again.
                     invoke$lambda$1(vmKeyState, vmKey);
                  }

                  $composer.startReplaceableGroup(1890788296);
                  // A ViewModelStoreOwner must be provided in the composition. If there is none,
                  // this destination throws instead of rendering.
                  ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, LocalViewModelStoreOwner.$stable);
                  if(viewModelStoreOwner == null) {
                     throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  } else {
                     // The Hilt factory is built for this owner. It is paired with the owner's
                     // default creation extras when the owner offers them, and with empty extras
                     // otherwise.
                     ViewModelProvider.Factory factory$iv = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, $composer, 8);
                     $composer.startReplaceableGroup(1729797275);
                     CreationExtras creationExtras$iv;
                     if(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                        creationExtras$iv = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
                     } else {
                        creationExtras$iv = CreationExtras.Empty.INSTANCE;
                     }

                     // Passing vmKey means the store returns the existing instance for
                     // "persona_p7" and creates a new one for any other key.
                     ViewModel viewModel$iv = ViewModelKt.viewModel(PersonaViewModel.class, viewModelStoreOwner, vmKey, factory$iv, creationExtras$iv, $composer, 36936, 0);
                     $composer.endReplaceableGroup();
                     $composer.endReplaceableGroup();
                     // The positional callbacks map list events to routes. A persona tap goes to
                     // its timeline, chat goes to the group chat list, match goes to the TaiYiKey
                     // route, the fourth slot is null, detail goes to MBTI for the active persona,
                     // the call action goes to chat, and the last action goes home.
                     PersonaListScreenKt.PersonaListScreen((PersonaViewModel)viewModel$iv, new Function1() {
                        @Override
                        public Object invoke(Object value) {
                           this.openPersona((String)value);
                           return Unit.INSTANCE;
                        }

                        public final void openPersona(String personaId) {
                           Intrinsics.checkNotNullParameter(personaId, "personaId");
                           // The route comes from TimelineKey for the tapped id. navigate throws
                           // if that string matches no registered route pattern.
                           navController.navigate(((ScreenKey)(new ScreenKey.TimelineKey(personaId))).getRoute(), (NavOptions)null, (Navigator.Extras)null);
                        }
                     }, new Function0() {
                        @Override
                        public Object invoke() {
                           this.openChat();
                           return Unit.INSTANCE;
                        }

                        // Opens the group chat list route; no persona is passed along.
                        public final void openChat() {
                           navController.navigate(ScreenKey.GroupChatListKey.INSTANCE.getRoute(), (NavOptions)null, (Navigator.Extras)null);
                        }
                     }, new Function0() {
                        @Override
                        public Object invoke() {
                           this.openMatch();
                           return Unit.INSTANCE;
                        }

                        public final void openMatch() {
                           navController.navigate(ScreenKey.TaiYiKey.INSTANCE.getRoute(), (NavOptions)null, (Navigator.Extras)null);
                        }
                     }, null, new Function0() {
                        @Override
                        public Object invoke() {
                           this.openDetail();
                           return Unit.INSTANCE;
                        }

                        public final void openDetail() {
                           // Uses activeId, not any selected persona, so this action opens the
                           // MBTI route of the active persona.
                           navController.navigate(((ScreenKey)(new ScreenKey.MbtiKey(activeId))).getRoute(), (NavOptions)null, (Navigator.Extras)null);
                        }
                     }, new Function1() {
                        @Override
                        public Object invoke(Object value) {
                           this.markAutoOpenCall((String)value);
                           return Unit.INSTANCE;
                        }

                        // The string passed in is ignored; only its non-null check runs. The
                        // method navigates to chat first and then sets auto_open_call to true in
                        // the chat entry's SavedStateHandle. This order is needed because
                        // getBackStackEntry finds only entries already on the back stack.
                        public final void markAutoOpenCall(String it) {
                           Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
                           Destination chatDestination = Destination.ChatDestination.INSTANCE;
                           navController.navigate(chatDestination.getRoute(), (NavOptions)null, (Navigator.Extras)null);

                           try {
                              // The flag is written to the topmost chat entry found by route,
                              // which after the navigate above is the one just pushed.
                              navController.getBackStackEntry(chatDestination.getRoute()).getSavedStateHandle().set("auto_open_call", Boolean.TRUE);
                           } catch (CancellationException e) {
                              throw e;
                           } catch (Exception e) {
                              AppLogger.INSTANCE.error("MainNavHost", "set auto_open_call failed", e);
                           }
                        }
                     }, new Function0() {
                        @Override
                        public Object invoke() {
                           this.openSettingsRoute();
                           return Unit.INSTANCE;
                        }

                        public final void openSettingsRoute() {
                           // Leads to the home route, the same target the settings screen's last
                           // action uses.
                           navController.navigate(Destination.HomeDestination.INSTANCE.getRoute(), (NavOptions)null, (Navigator.Extras)null);
                        }
                     }, $composer, 8, 16);
                     if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }

                  }
               }
            }), 126, (Object)null);
            // Settings destination. It combines a SettingsViewModel, the live credit account from
            // mainVm and a context-bound string provider to work out the plan name shown on the
            // settings screen.
            NavGraphBuilderKt.composable$default($this$NavHost, Destination.SettingsDestination.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-519594821, true, new Function4() {
               @Override
               public Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
                  this.invoke((AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composerArg, ((Number)changedArg).intValue());
                  return Unit.INSTANCE;
               }

               // Unwraps the collected credit state. Reading it during composition makes this
               // destination recompose when the account changes.
               private static final CreditAccount invoke$lambda$0(State state) {
                  return (CreditAccount)state.getValue();
               }

               public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
                  Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                  Intrinsics.checkNotNullParameter(it, "it");
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-519594821, $changed, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:265)");
                  }

                  // Same owner, Hilt factory and extras lookup as the persona list destination,
                  // but with a fixed key.
                  $composer.startReplaceableGroup(1890788296);
                  ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, LocalViewModelStoreOwner.$stable);
                  if(viewModelStoreOwner == null) {
                     throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  } else {
                     ViewModelProvider.Factory factory$iv = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, $composer, 8);
                     $composer.startReplaceableGroup(1729797275);
                     CreationExtras creationExtras$iv;
                     if(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                        creationExtras$iv = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
                     } else {
                        creationExtras$iv = CreationExtras.Empty.INSTANCE;
                     }

                     // The fixed key "settings" means this entry's store holds a single
                     // SettingsViewModel however often the destination recomposes.
                     ViewModel viewModel$iv = ViewModelKt.viewModel(SettingsViewModel.class, viewModelStoreOwner, "settings", factory$iv, creationExtras$iv, $composer, 37320, 0);
                     $composer.endReplaceableGroup();
                     $composer.endReplaceableGroup();
                     SettingsViewModel settingsVm = (SettingsViewModel)viewModel$iv;
                     // Until the credit manager's flow emits, the state holds a CreditAccount
                     // built from its constructor defaults, so the plan name is first computed
                     // from that placeholder. Collection follows the lifecycle and pauses below
                     // the default STARTED state.
                     State accountState$delegate = FlowExtKt.collectAsStateWithLifecycle((Flow)mainVm.getCreditManager().getState(), new CreditAccount(0, 0, null, 0L, 0L, 31, null), (LifecycleOwner)null, (Lifecycle.State)null, (CoroutineContext)null, $composer, 72, 14);
                     Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                     $composer.startReplaceableGroup(-1689254438);
                     // Keyed on the Context instance, the string provider is rebuilt only when a
                     // different Context is supplied. This keeps it bound to the current resources
                     // without allocating on every recomposition.
                     boolean contextChanged = $composer.changed(context);
                     Object rememberedProvider = $composer.rememberedValue();
                     if(contextChanged || rememberedProvider == Composer.Companion.getEmpty()) {
                        rememberedProvider = new ResourceStringProvider(context);
                        $composer.updateRememberedValue(rememberedProvider);
                     }

                     ResourceStringProvider stringProvider = (ResourceStringProvider)rememberedProvider;
                     $composer.endReplaceableGroup();
                     AuthManager authManager = mainVm.getAuthManager();
                     SubscriptionManager subManager = mainVm.getSubscriptionManager();
                     // The plan name is recomputed on each recomposition from the current account
                     // snapshot and the remembered provider.
                     String planName = PlanFormatter.getPlanName(invoke$lambda$0(accountState$delegate), stringProvider);
                     $composer.startReplaceableGroup(-1689240501);
                     // The plan-click lambda is replaced only when onNavigateToAccountConsole
                     // changes, so SettingsScreen otherwise receives the same instance across
                     // recompositions.
                     boolean callbackChanged = $composer.changed(onNavigateToAccountConsole);
                     Object rememberedCallback = $composer.rememberedValue();
                     if(callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                        rememberedCallback = new Function1() {
                           @Override
                           public Object invoke(Object value) {
                              this.onDismiss((String)value);
                              return Unit.INSTANCE;
                           }

                           // The selected plan id is not used. Any plan click opens the account
                           // console.
                           public final void onDismiss(String it) {
                              Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
                              onNavigateToAccountConsole.invoke();
                           }
                        };
                        $composer.updateRememberedValue(rememberedCallback);
                     }

                     Function1 onPlanClick = (Function1)rememberedCallback;
                     $composer.endReplaceableGroup();
                     // SettingsScreen gets the console callback twice, once directly and once
                     // wrapped as onPlanClick. Its trailing lambda navigates to the home route.
                     SettingsScreenKt.SettingsScreen(settingsVm, (Modifier)null, authManager, subManager, planName, personaName, onNavigateToAccountConsole, onPlanClick, new Function0() {
                        @Override
                        public Object invoke() {
                           this.openAccount();
                           return Unit.INSTANCE;
                        }

                        public final void openAccount() {
                           navController.navigate(Destination.HomeDestination.INSTANCE.getRoute(), (NavOptions)null, (Navigator.Extras)null);
                        }
                     }, $composer, 4616, 2);
                     if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }

                  }
               }
            }), 126, (Object)null);
            // Timeline route with a string personaId argument. Its view model is created with that
            // id in the default arguments, so a SavedStateHandle made for it contains personaId.
            NavGraphBuilderKt.composable$default($this$NavHost, "timeline/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", PersonaIdArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1077578884, true, new Function4() {
               @Override
               public Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
                  this.invoke((AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composerArg, ((Number)changedArg).intValue());
                  return Unit.INSTANCE;
               }

               public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry backStack, Composer $composer, int $changed) {
                  Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                  Intrinsics.checkNotNullParameter(backStack, "backStack");
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-1077578884, $changed, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:288)");
                  }

                  // A missing bundle or a missing personaId both fall back to "". That gives the
                  // key "timeline_" and an empty id rather than an exception.
                  BaseBundle arguments = backStack.getArguments();
                  String personaId;
                  if(arguments != null) {
                     personaId = arguments.getString("personaId");
                     if(personaId == null) {
                        personaId = "";
                     }
                  } else {
                     personaId = "";
                  }

                  // Example: personaId "p3" gives "timeline_p3", so each persona's timeline has
                  // its own instance in the entry's store.
                  String vmKey = "timeline_" + personaId;
                  Bundle args = BundleKt.bundleOf(TuplesKt.to("personaId", personaId));
                  $composer.startReplaceableGroup(-1458600795);
                  ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, LocalViewModelStoreOwner.$stable);
                  if(viewModelStoreOwner == null) {
                     throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  } else {
                     // The activity must be a ComponentActivity because it provides both the
                     // saved-state registry owner and the factory below. Any other kind of context
                     // throws.
                     Object context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                     ComponentActivity activity;
                     if(context instanceof ComponentActivity) {
                        activity = (ComponentActivity)context;
                     } else {
                        activity = null;
                     }

                     if(activity == null) {
                        throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
                     }

                     HasDefaultViewModelProviderFactory ownerWithDefaults;
                     if(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                        ownerWithDefaults = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                     } else {
                        ownerWithDefaults = null;
                     }

                     CreationExtras defaultExtras;
                     // Starts from the owner's default extras when they are available, or empty
                     // extras otherwise. The copy into a mutable container means the sets below
                     // replace only the keys they name.
                     if(ownerWithDefaults == null || (defaultExtras = ownerWithDefaults.getDefaultViewModelCreationExtras()) == null) {
                        defaultExtras = CreationExtras.Empty.INSTANCE;
                     }

                     MutableCreationExtras extras = new MutableCreationExtras(defaultExtras);
                     // These three keys are what SavedStateHandle creation reads: the activity as
                     // registry owner, the back stack entry as store owner, and args as default
                     // arguments.
                     extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, activity);
                     extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, viewModelStoreOwner);
                     extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
                     // VIEW_MODEL_KEY is given the same key passed to viewModel below, so the
                     // factory sees "timeline_p3" as the instance key.
                     CreationExtras.Key<String> viewModelKey = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
                     String name;
                     if(vmKey == null) {
                        name = TimelineViewModel.class.getName();
                     } else {
                        name = vmKey;
                     }

                     Intrinsics.checkNotNull(name);
                     extras.set(viewModelKey, name);
                     // The factory comes from the activity while the store stays the entry's. The
                     // instance is therefore still scoped to this destination and cleared with it.
                     ViewModelProvider.Factory activityFactory = activity.getDefaultViewModelProviderFactory();
                     $composer.startReplaceableGroup(1729797275);
                     ViewModel viewModel = ViewModelKt.viewModel(TimelineViewModel.class, viewModelStoreOwner, vmKey, activityFactory, extras, $composer, 36936, 0);
                     $composer.endReplaceableGroup();
                     $composer.endReplaceableGroup();
                     // The back action calls navigateUp, which returns to whatever entry sits
                     // under the timeline.
                     TimelineScreenKt.TimelineScreen((TimelineViewModel)viewModel, new Function0() {
                        @Override
                        public Object invoke() {
                           this.navigateBack();
                           return Unit.INSTANCE;
                        }

                        public final void navigateBack() {
                           navController.navigateUp();
                        }
                     }, $composer, 8);
                     if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }

                  }
               }
            }), 124, (Object)null);
            // Each of these parameterised routes declares one argument, configured by a shared
            // builder object. Mask 124 differs from 126 only in the bit for the argument list,
            // which these routes supply. Content is handed to a class constructed with the values
            // it needs.
            NavGraphBuilderKt.composable$default($this$NavHost, "life_status/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", LifeStatusPersonaIdArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1635562947, true, new LifeStatusComposable(navController)), 124, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, "life_ledger/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", CityArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(2101420286, true, new LedgerComposable(navController)), 124, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, "life_day/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", LedgerArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(1543436223, true, new DayComposable(navController)), 124, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, "life_goals/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", DayArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(985452160, true, new GoalsComposable(navController)), 124, (Object)null);
            // This route takes its content from a shared holder instead of a new instance built
            // here.
            NavGraphBuilderKt.composable$default($this$NavHost, "life_city/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", GoalsArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) MainNavHostComposables.INSTANCE.getLifeCityContent(), 124, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, "postcard/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", PersonaArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(2042855183, true, new PostcardRouteDestination(navController)), 124, (Object)null);
            // memory_wall is the only parameterised route here that also receives personaName.
            NavGraphBuilderKt.composable$default($this$NavHost, "memory_wall/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", PersonaIdArgument2.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(1484871120, true, new MemoryWallDestination(personaName, navController)), 124, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, "diary_sub/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", MemoryWallArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(926887057, true, new DiaryDestination(navController)), 124, (Object)null);
            // group_chat takes personaIds, plural, as its single argument. Its destination also
            // gets the account console callback.
            NavGraphBuilderKt.composable$default($this$NavHost, "group_chat/{personaIds}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaIds", DiaryArgument.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(368902994, true, new GroupChatDestination(onNavigateToAccountConsole, navController)), 124, (Object)null);
            // The group chat list gets personaRepository, which no other named destination class
            // receives.
            NavGraphBuilderKt.composable$default($this$NavHost, ScreenKey.GroupChatListKey.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-189081069, true, new GroupChatListDestination(personaRepository, navController)), 126, (Object)null);
            // membershipMinPriceHint goes only to this route.
            NavGraphBuilderKt.composable$default($this$NavHost, ScreenKey.TaiYiKey.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-747065132, true, new TaiYiMainDestination(activeId, onNavigateToAccountConsole, membershipMinPriceHint, navController)), 126, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, "mbti/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", NavStringArgOptionalConfig.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1305049195, true, new MbtiDestination(activeId, onNavigateToAccountConsole, navController)), 124, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, "weekly_report/{personaId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("personaId", NavStringArgRequiredConfig.INSTANCE)), (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1863033258, true, new WeeklyReportDestination(activeId, onNavigateToAccountConsole, navController)), 124, (Object)null);
            // Membership and top-up each receive their own price-label map along with mainVm and
            // the console callback.
            NavGraphBuilderKt.composable$default($this$NavHost, ScreenKey.MembershipKey.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(1873949975, true, new MembershipComposable(mainVm, onNavigateToAccountConsole, planPriceLabels, navController)), 126, (Object)null);
            NavGraphBuilderKt.composable$default($this$NavHost, ScreenKey.TopUpKey.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1811764819, true, new TopUpComposable(mainVm, onNavigateToAccountConsole, topUpPriceLabels, navController)), 126, (Object)null);
            // Account console destination. It shows the console with the active persona's display
            // name, falling back to an empty string.
            NavGraphBuilderKt.composable$default($this$NavHost, ScreenKey.AccountConsoleKey.INSTANCE.getRoute(), (List)null, (List)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function4) ComposableLambdaKt.composableLambdaInstance(1925218414, true, new Function4() {
               @Override
               public Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
                  this.invoke((AnimatedContentScope)scope, (NavBackStackEntry)entry, (Composer)composerArg, ((Number)changedArg).intValue());
                  return Unit.INSTANCE;
               }

               // Unwraps the observed persona, which is null before the first emission.
               private static final Persona invoke$lambda$0(State state) {
                  return (Persona)state.getValue();
               }

               public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
                  Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                  Intrinsics.checkNotNullParameter(it, "it");
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1925218414, $changed, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:548)");
                  }

                  $composer.startReplaceableGroup(1890788296);
                  ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, LocalViewModelStoreOwner.$stable);
                  if(viewModelStoreOwner == null) {
                     throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  } else {
                     ViewModelProvider.Factory factory$iv = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, $composer, 8);
                     $composer.startReplaceableGroup(1729797275);
                     CreationExtras creationExtras$iv;
                     if(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                        creationExtras$iv = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
                     } else {
                        creationExtras$iv = CreationExtras.Empty.INSTANCE;
                     }

                     // The fixed key "account_console" keeps one console view model per store.
                     ViewModel viewModel$iv = ViewModelKt.viewModel(AccountConsoleViewModel.class, viewModelStoreOwner, "account_console", factory$iv, creationExtras$iv, $composer, 37320, 0);
                     $composer.endReplaceableGroup();
                     $composer.endReplaceableGroup();
                     AccountConsoleViewModel consoleVm = (AccountConsoleViewModel)viewModel$iv;
                     // Observes the active persona by activeId with null as the initial value, so
                     // the first frame shows an empty name until the repository emits.
                     Persona persona = invoke$lambda$0(FlowExtKt.collectAsStateWithLifecycle((Flow)personaRepository.observeItem(activeId), (Object)null, (LifecycleOwner)null, (Lifecycle.State)null, (CoroutineContext)null, $composer, 56, 14));
                     String displayName;
                     // A null persona, a null name and a blank name all resolve to "". For
                     // example, a name of "  " becomes "", while any non-blank name passes through
                     // unchanged.
                     if(persona != null) {
                        displayName = persona.getName();
                        if(displayName != null) {
                           if(StringsKt.isBlank((CharSequence)displayName)) {
                              displayName = null;
                           }

                           if(displayName == null) {
                              displayName = "";
                           }
                        } else {
                           displayName = "";
                        }
                     } else {
                        displayName = "";
                     }

                     // The first action pops with navigateUp. The second navigates to the chat
                     // route.
                     AccountConsoleScreenKt.AccountConsoleScreen(consoleVm, new Function0() {
                        @Override
                        public Object invoke() {
                           this.navigateBack();
                           return Unit.INSTANCE;
                        }

                        public final void navigateBack() {
                           navController.navigateUp();
                        }
                     }, new Function0() {
                        @Override
                        public Object invoke() {
                           this.openAccountRoute();
                           return Unit.INSTANCE;
                        }

                        public final void openAccountRoute() {
                           navController.navigate(Destination.ChatDestination.INSTANCE.getRoute(), (NavOptions)null, (Navigator.Extras)null);
                        }
                     }, (Modifier)null, displayName, $composer, 8, 8);
                     if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }

                  }
               }
            }), 126, (Object)null);
         }
      };
      // NavHost runs navGraphBuilder to create the graph and shows startDestination first, so
      // startDestination must match one of the registered routes. Only the mask 1016 argument and
      // the modifier differ from NavHost's defaults here.
      NavHostKt.NavHost(navController, startDestination, resolvedModifier, (Alignment)null, (String)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, (Function1)null, navGraphBuilder, composer, 0, 0, 1016);
      if(ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // endRestartGroup can return null, in which case no restart lambda is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if(scope != null) {
         // Holds the modifier resolved above. Because $default is passed on unchanged, a restart
         // resolves to the same value.
         final Modifier capturedModifier = resolvedModifier;
         scope.updateScope(new Function2() {
            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               this.invoke((Composer)composerArg, ((Number)forceArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               // $changed | 1 sets the force bit so the rerun is not skipped. updateChangedFlags
               // adjusts both change masks for the restarted call.
               MainNavHostKt.MainNavHost(navController, startDestination, activeId, personaName, mainVm, personaRepository, planPriceLabels, topUpPriceLabels, membershipMinPriceHint, onShowManual, onNavigateToAccountConsole, capturedModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
            }
         });
      }

   }
}
