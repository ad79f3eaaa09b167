/*
 * Renders one persona's chat route inside a composable navigation destination. It remembers which
 * chat key this back stack entry last showed, and clears the entry's view model store when that
 * key changes. It then builds creation extras that carry the persona id and gets a ChatViewModel
 * stored under "chat_" plus the id. It collects the account state and the entry's "auto_open_call"
 * flag and passes them, with the navigation callbacks, to ChatScreen. The ChatClearAutoOpenAction
 * it hands over resets that same flag, so a true value reaches the screen until the screen calls
 * it.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.StateFlow;

import android.os.Bundle;

/**
 * Composable body for the chat destination. The five captured values come from the enclosing
 * navigation graph, and the persona id is captured rather than read from the route arguments.
 */
public final class ChatDestination extends Lambda implements Function4 {
    public final String $personaId;
    public final MainViewModel $mainViewModel;
    public final Function0 $onBack;
    public final Function0 $onExit;
    public final NavHostController $navController;

    public ChatDestination(String str, MainViewModel mainViewModel, Function0 function0, Function0 function02, NavHostController navController) {
        super(4);
        this.$personaId = str;
        this.$mainViewModel = mainViewModel;
        this.$onBack = function0;
        this.$onExit = function02;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the generic Function4 arguments. A non-Number fourth argument or a wrongly typed
        // first or second argument fails with ClassCastException.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backStackEntry");
        // The trace start here is paired with the traceEventEnd at the bottom. Both are guarded by
        // the same check, so they only run together while a composition trace is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(596373305, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:174)");
        }
        // One key drives both the remembered-key check and the view model lookup. For example,
        // persona "p1" gives "chat_p1", and a null persona id gives "chat_null" through string
        // concatenation.
        String scopeKey = "chat_" + this.$personaId;
        composer.startReplaceableGroup(-1689404752);
        // On the first composition the slot holds Composer's empty marker, so a mutable state
        // starting at null is created and stored. Later recompositions reuse that state. This
        // group must be closed before the view model group opens.
        Object it = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (it == empty) {
            it = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it);
        }
        MutableState selectedKey = (MutableState) it;
        composer.endReplaceableGroup();
        // Drop the entry's view models when it switches to another chat key.
        if (!Intrinsics.areEqual(readSelectedChat(selectedKey), scopeKey)) {
            // A null remembered key means this entry has not shown a chat yet, so nothing is
            // cleared and the key is only recorded. Only a switch from one non-null key to another
            // empties the store.
            if (readSelectedChat(selectedKey) != null) {
                navBackStackEntry.getViewModelStore().clear();
            }
            writeSelectedChat(selectedKey, scopeKey);
        }
        // The persona id travels as the default arguments bundle, so the view model's saved state
        // can read "personaId".
        Bundle args = BundleKt.bundleOf(TuplesKt.to("personaId", this.$personaId));
        // This group stays open until the outer endReplaceableGroup after the view model lookup.
        // The inner group opened below is closed just before it.
        composer.startReplaceableGroup(-1458600795);
        // Throws if no ViewModelStoreOwner is provided. The owner is the store that the view model
        // is kept in.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object activity = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ComponentActivity owner2 = null;
        if (activity instanceof ComponentActivity) {
            owner2 = (ComponentActivity) activity;
        }
        ComponentActivity owner3 = owner2;
        // Throws unless the context value is an ComponentActivity, because the activity supplies both an extra
        // and the factory.
        if (owner3 == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }
        // Default extras come from the owner only when it implements
        // HasDefaultViewModelProviderFactory and returns a non-null value. Otherwise
        // CreationExtras.Empty is the base.
        androidx.lifecycle.HasDefaultViewModelProviderFactory viewModelFactoryProvider = null;
        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            viewModelFactoryProvider = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
        }
        CreationExtras creationExtras = viewModelFactoryProvider != null ? viewModelFactoryProvider.getDefaultViewModelCreationExtras() : null;
        CreationExtras viewModelCreationExtras = creationExtras;
        if (creationExtras == null) {
            viewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        MutableCreationExtras extras = new MutableCreationExtras(viewModelCreationExtras);
        // These three keys are set on a copy of the base extras and replace any values the base
        // had. The activity becomes the saved-state registry owner, the local owner the store
        // owner, and the bundle the default arguments.
        extras.set(androidx.lifecycle.SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner3);
        extras.set(androidx.lifecycle.SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
        extras.set(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
        CreationExtras.Key key = androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
        String str = scopeKey;
        if (str == null) {
            str = ChatViewModel.class.getName();
        }
        Intrinsics.checkNotNull(str);
        // VIEW_MODEL_KEY gets the same string used as the lookup key below, for example "chat_p1".
        extras.set(key, str);
        // The factory comes from the activity, not from the local owner, while the instance is
        // still stored in the local owner's store.
        androidx.lifecycle.ViewModelProvider.Factory factory = owner3.getDefaultViewModelProviderFactory();
        composer.startReplaceableGroup(1729797275);
        // Looks up the view model by scopeKey in the owner's store and creates it with the factory
        // and extras only when absent. Each persona id therefore gets its own ChatViewModel, until
        // the store is cleared on a key change.
        ViewModel viewModel = ViewModelKt.viewModel(ChatViewModel.class, owner, scopeKey, factory, extras, composer, 36936, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ChatViewModel chatViewModel = (ChatViewModel) viewModel;
        // Collects the account hub's ui state while the lifecycle is active. Each read below
        // unwraps the current AccountSnapshot from this State.
        State accountSnapshotState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) this.$mainViewModel.getAccountHub().getUiState(), (LifecycleOwner) null, (androidx.lifecycle.Lifecycle.State) null, (CoroutineContext) null, composer, 8, 7);
        // Reads "auto_open_call" from this entry's saved state handle, with false as the default.
        // The value is true only when something has set it.
        State autoOpenCallState = FlowExtKt.collectAsStateWithLifecycle(navBackStackEntry.getSavedStateHandle().getStateFlow("auto_open_call", Boolean.FALSE), (LifecycleOwner) null, (androidx.lifecycle.Lifecycle.State) null, (CoroutineContext) null, composer, 8, 7);
        // The third argument depends on the mode. When self-hosted API use is on, it equals
        // hasApiKey. Otherwise it is true only for positive points, so 5 points gives true and 0
        // gives false. The callbacks go to the life status route, settings, onBack, the weekly
        // report route, onExit and the home route, then the auto-open flag and its reset action
        // follow.
        ChatScreenKt.ChatScreen(chatViewModel, unwrapChatState(accountSnapshotState).getHasApiKey(), unwrapChatState(accountSnapshotState).getUseSelfHostedApi() ? unwrapChatState(accountSnapshotState).getHasApiKey() : unwrapChatState(accountSnapshotState).getCurrentPoints() > 0, null, unwrapChatState(accountSnapshotState).getUseSelfHostedApi(), new ChatOpenChatAction(this.$navController, this.$personaId), new ChatSettingsAction(this.$navController), this.$onBack, new ChatPersonaAction(this.$navController, this.$personaId), this.$onExit, new ChatHistoryAction(this.$navController), unwrapAutoOpenFlag(autoOpenCallState), new ChatClearAutoOpenAction(navBackStackEntry), composer, 8, 0, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Casts the remembered value, which is null before the first key is written.
     */
    private static final String readSelectedChat(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeSelectedChat(MutableState mutableState, String str) {

        mutableState.setValue(str);
    }

    /**
     * Casts the collected account state to AccountSnapshot on each read.
     */
    private static final AccountSnapshot unwrapChatState(State state) {
        return (AccountSnapshot) state.getValue();
    }

    /**
     * Unboxes the collected flag. The flow's false default keeps this value non-null unless a null
     * is stored under the key.
     */
    private static final boolean unwrapAutoOpenFlag(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
