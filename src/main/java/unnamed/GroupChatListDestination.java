/*
 * Renders the list from which a group chat is started. It gets a ChatListViewModel under a fixed
 * key through the Hilt view model factory, and collects every persona from the repository as
 * lifecycle-aware state. Both go to GroupChatListScreen with two callbacks: one pops the back
 * stack, and one opens a group chat only when at least two persona ids are chosen.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.ComposerKt;
import kotlin.collections.CollectionsKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;

public final class GroupChatListDestination extends Lambda implements Function4 {
    public final NavHostController $navController;
    public final PersonaRepository $personaRepository;

    public GroupChatListDestination(PersonaRepository personaRepository, NavHostController navController) {
        super(4);
        this.$personaRepository = personaRepository;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // The trace start is paired with the traceEventEnd at the end of the else branch, and both
        // are guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-189081069, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:459)");
        }
        // This group is closed by the second endReplaceableGroup after the lookup, and the nested
        // group is closed by the first. Throwing on a missing owner ends composition before either
        // close.
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        } else {
            // Unlike the argument-carrying routes, this one uses the HiltViewModelKt factory and the owner's
            // own creation extras, with no argument bundle.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
            composer.startReplaceableGroup(1729797275);
            CreationExtras creationExtras;
            // Owners that implement HasDefaultViewModelProviderFactory supply their own extras.
            // Any other owner gets CreationExtras.Empty.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }

            // The fixed key "group_chat_list" means one list view model per store, reused across
            // recompositions and visits while the store lives.
            ViewModel viewModel = ViewModelKt.viewModel(ChatListViewModel.class, owner, "group_chat_list", factory, creationExtras, composer, 37320, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // CollectionsKt.emptyList() is passed as the starting value, which the screen receives before getAll()
            // delivers anything.
            State personaList = FlowExtKt.collectAsStateWithLifecycle((Flow) this.$personaRepository.getAll(), (Object) CollectionsKt.emptyList(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 56, 14);
            // The list passed here is the current collected value, so it starts empty and updates
            // as the repository emits.
            GroupChatScreens.GroupChatListScreen((ChatListViewModel) viewModel, collectPersonaList(personaList), new GroupChatListBackAction(this.$navController), new GroupChatListSelectAction(this.$navController), composer, 72);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Casts the collected repository value to List on each read.
     */
    public static final List collectPersonaList(State state) {
        return (List) state.getValue();
    }
}
