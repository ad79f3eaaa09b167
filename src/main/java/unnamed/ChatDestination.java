package unnamed;

import android.os.Bundle;

/**
 * Route body for a persona chat. It scopes a ChatViewModel by "chat_<personaId>" and derives the
 * send flags from the account snapshot.
 */
public final class ChatDestination extends V30 implements wP {
    public final String $personaId;
    public final MainViewModel $mainViewModel;
    public final dP $onBack;
    public final dP $onExit;
    public final Ui0 $navController;

    public ChatDestination(String str, MainViewModel mainViewModel, dP function0, dP function02, Ui0 navController) {
        this.$personaId = str;
        this.$mainViewModel = mainViewModel;
        this.$onBack = function0;
        this.$onExit = function02;
        this.$navController = navController;
        super(4);
    }

    @Override
    public Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((j8) obj, (Gi0) obj2, (pv) obj3, ((Number) obj4).intValue());
        return YY0.a;
    }

    public final void invoke(j8 composableScope, Gi0 navBackStackEntry, pv composer, int i) {
        xZ.h(composableScope, "$this$composable");
        xZ.h(navBackStackEntry, "backStackEntry");
        if (wv.G()) {
            wv.S(596373305, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:174)");
        }
        // For example, personaId "p1" gives "chat_p1". This one string is both the remembered
        // selection and the view model key.
        String scopeKey = "chat_" + this.$personaId;
        composer.e(-1689404752);
        Object it = composer.f();
        Object empty = pv.a_4.a();
        if (it == empty) {
            it = RJ0.h(null, null, 2, null);
            composer.H(it);
        }
        Vh0 selectedKey = (Vh0) it;
        composer.M();
        // Drop the entry's view models when it switches to another chat key.
        if (!xZ.c(readSelectedChat(selectedKey), scopeKey)) {
            // A null remembered value means no key has been recorded yet, so the store is left
            // intact on first composition.
            if (readSelectedChat(selectedKey) != null) {
                navBackStackEntry.getViewModelStore().a();
            }
            // The key is recorded before the view model is requested, so later compositions with
            // the same key skip the clearing branch.
            writeSelectedChat(selectedKey, scopeKey);
        }
        Bundle args = Vi.a(fX0.a("personaId", this.$personaId));
        composer.e(-1458600795);
        z21 owner = qa0.a_4.getCurrent(composer, qa0.c);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object activity = composer.z(e6.f());
        xt owner2 = null;
        if (activity instanceof xt) {
            owner2 = (xt) activity;
        }
        xt owner3 = owner2;
        // Throws unless the context value is an xt, because the activity supplies both an extra
        // and the factory.
        if (owner3 == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }
        androidx.lifecycle.f viewModelFactoryProvider = null;
        if (owner instanceof androidx.lifecycle.f) {
            viewModelFactoryProvider = (androidx.lifecycle.f) owner;
        }
        wy creationExtras = viewModelFactoryProvider != null ? viewModelFactoryProvider.getDefaultViewModelCreationExtras() : null;
        wy viewModelCreationExtras = creationExtras;
        if (creationExtras == null) {
            viewModelCreationExtras = wy.a.b;
        }
        lh0 extras = new lh0(viewModelCreationExtras);
        extras.c(androidx.lifecycle.u.a, owner3);
        extras.c(androidx.lifecycle.u.b_4, owner);
        extras.c(androidx.lifecycle.u.c_3, args);
        wy.b key = androidx.lifecycle.x.c.d;
        String str = scopeKey;
        if (str == null) {
            str = ChatViewModel.class.getName();
        }
        xZ.e(str);
        extras.c(key, str);
        // The factory comes from the activity, while the view model lives in owner under scopeKey.
        androidx.lifecycle.x.b factory = owner3.getDefaultViewModelProviderFactory();
        composer.e(1729797275);
        q21 viewModel = u21.viewModel(ChatViewModel.class, owner, scopeKey, factory, extras, composer, 36936, 0);
        composer.M();
        composer.M();
        ChatViewModel chatViewModel = (ChatViewModel) viewModel;
        DL0 accountSnapshotState = vM.collectAsStateWithLifecycle((EL0) this.$mainViewModel.getAccountHub().getSnapshotFlow(), (q80) null, (androidx.lifecycle.h.b) null, (Wx) null, composer, 8, 7);
        // Defaults to false when the entry's saved state has no "auto_open_call" value.
        // ChatClearAutoOpenAction writes it back to false.
        DL0 autoOpenCallState = vM.collectAsStateWithLifecycle(navBackStackEntry.h().d("auto_open_call", Boolean.FALSE), (q80) null, (androidx.lifecycle.h.b) null, (Wx) null, composer, 8, 7);
        // With self-hosted on, sending needs hasApiKey. Otherwise it needs currentPoints above 0,
        // so with 0 points and self-hosted off it is false even when a key exists.
        ChatScreenKt.ChatScreen(chatViewModel, unwrapChatState(accountSnapshotState).getHasApiKey(), unwrapChatState(accountSnapshotState).getUseSelfHostedApi() ? unwrapChatState(accountSnapshotState).getHasApiKey() : unwrapChatState(accountSnapshotState).getCurrentPoints() > 0, null, unwrapChatState(accountSnapshotState).getUseSelfHostedApi(), new ChatOpenChatAction(this.$navController, this.$personaId), new ChatSettingsAction(this.$navController), this.$onBack, new ChatPersonaAction(this.$navController, this.$personaId), this.$onExit, new ChatHistoryAction(this.$navController), unwrapAutoOpenFlag(autoOpenCallState), new ChatClearAutoOpenAction(navBackStackEntry), composer, 8, 0, 8);
        if (wv.G()) {
            wv.R();
        }
    }

    private static final String readSelectedChat(Vh0 mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void writeSelectedChat(Vh0 mutableState, String str) {

        mutableState.setValue(str);
    }

    private static final AccountSnapshot unwrapChatState(DL0 state) {
        return (AccountSnapshot) state.getValue();
    }

    private static final boolean unwrapAutoOpenFlag(DL0 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
