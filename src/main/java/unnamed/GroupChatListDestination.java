package unnamed;

import java.util.List;

/**
 * Route body for the group chat list. It shows the personas from the repository together with a
 * list view model.
 */
public final class GroupChatListDestination extends V30 implements wP {
    public final Ui0 $navController;
    public final PersonaRepository $personaRepository;

    public GroupChatListDestination(PersonaRepository personaRepository, Ui0 navController) {
        this.$personaRepository = personaRepository;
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
        xZ.h(navBackStackEntry, "it");
        if (wv.G()) {
            wv.S(-189081069, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:459)");
        }
        composer.e(1890788296);
        z21 owner = qa0.a_4.getCurrent(composer, qa0.c);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        } else {
            // Unlike the argument-carrying routes, this one uses the qS factory and the owner's
            // own creation extras, with no argument bundle.
            androidx.lifecycle.x.b factory = qS.createHiltViewModelFactory(owner, composer, 8);
            composer.e(1729797275);
            wy creationExtras;
            if (owner instanceof androidx.lifecycle.f) {
                creationExtras = ((androidx.lifecycle.f) owner).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = wy.a.b;
            }

            // The fixed key "group_chat_list" means every visit within the same owner gets the
            // same ChatListViewModel instance.
            q21 viewModel = u21.viewModel(ChatListViewModel.class, owner, "group_chat_list", factory, creationExtras, composer, 37320, 0);
            composer.M();
            composer.M();
            // as.o() is passed as the starting value, which the screen receives before getAll()
            // delivers anything.
            DL0 personaList = vM.collectAsStateWithLifecycle((pM) this.$personaRepository.getAll(), (Object) as.o(), (q80) null, (androidx.lifecycle.h.b) null, (Wx) null, composer, 56, 14);
            GroupChatScreens.GroupChatListScreen((ChatListViewModel) viewModel, collectPersonaList(personaList), new GroupChatListBackAction(this.$navController), new GroupChatListSelectAction(this.$navController), composer, 72);
            if (wv.G()) {
                wv.R();
            }
        }
    }

    public static final List collectPersonaList(DL0 state) {
        return (List) state.getValue();
    }
}
