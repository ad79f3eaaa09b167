/*
 * Renders a group chat for several personas. It reads a comma-separated "personaIds" argument from
 * the back stack entry, drops blank items, and joins what is left into a key prefixed with
 * "group_". It then builds creation extras carrying the id list and gets a GroupChatViewModel
 * stored under that key in the local ViewModelStoreOwner. Finally it passes the view model, two
 * navigation callbacks and onExit to GroupChatScreen.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import kotlin.TuplesKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.ComposerKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function4;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.os.BundleKt;

public final class GroupChatDestination extends Lambda implements Function4 {
    public final Function0 $onExit;
    public final NavHostController $navController;

    public GroupChatDestination(Function0 function0, NavHostController navController) {
        super(4);
        this.$onExit = function0;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backStack");
        // The trace start is paired with the traceEventEnd at the end of the body, and both are
        // guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(368902994, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:441)");
        }
        BaseBundle arguments = navBackStackEntry.getArguments();
        String string;
        // A missing bundle and a missing "personaIds" entry both fall back to the empty string.
        if (arguments == null || (string = arguments.getString("personaIds")) == null) {
            string = "";
        }

        String str2 = string;
        String str3 = "personaIds";
        // Splits on every comma without a limit. For example, "a,,b, " gives "a", "", "b" and " ",
        // and the loop below keeps only "a" and "b". An empty string gives one empty item, which
        // is dropped, leaving an empty list.
        Iterable iterable = (Iterable) StringsKt.split(str2, new String[]{","}, false, 0);
        Collection arrayList = new ArrayList();
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {

            String item = (String) iterator.next();
            // Only items that fail the StringsKt.c0 check are kept, so personaIds can end up with fewer
            // entries than the split produced.
            if (!StringsKt.isBlank(item)) {

                arrayList.add(item);
            }
        }

        ArrayList personaIds = (ArrayList) arrayList;
        // The limit of -1 means every id is joined, so "a" and "b" give "group_a,b". An empty list
        // gives just "group_". Order matters, so "b,a" gives a different key and a separate view
        // model.
        String chatKey = "group_" + CollectionsKt.joinToString(personaIds, ",", "", "", -1, "...", null);
        String str4 = chatKey;
        // A copy of the filtered list goes into the bundle under "personaIds", so the view model
        // receives the cleaned ids rather than the raw string.
        ArrayList rawArgs = new ArrayList(personaIds);
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to(str3, rawArgs));
        composer.startReplaceableGroup(-1458600795);
        // Throws if no ViewModelStoreOwner is provided. This owner holds the view model, while the
        // activity below supplies the factory.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object activity = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ComponentActivity componentActivity;
        if (activity instanceof ComponentActivity) {
            componentActivity = (ComponentActivity) activity;
        } else {
            componentActivity = null;
        }

        ComponentActivity owner2 = componentActivity;
        // Throws unless the context value is an ComponentActivity, because the activity is needed both as an
        // extra and as the factory source.
        if (owner2 == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }

        HasDefaultViewModelProviderFactory hasDefaultVMP;
        if (owner instanceof HasDefaultViewModelProviderFactory) {

            hasDefaultVMP = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultVMP = null;
        }

        CreationExtras creationExtras;
        // Owners that are not HasDefaultViewModelProviderFactory, or that return no extras, start from CreationExtras.Empty.INSTANCE.
        if (hasDefaultVMP == null || (creationExtras = hasDefaultVMP.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }

        // The copy of the base extras is given the activity as registry owner, the local owner as
        // store owner, and the id bundle as default arguments. These replace any values the base
        // held.
        MutableCreationExtras extras = new MutableCreationExtras(creationExtras);
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner2);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
        extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, bundle);

        String str5 = str4;
        if (str5 == null) {
            str5 = GroupChatViewModel.class.getName();
        }
        Intrinsics.checkNotNull(str5);
        // VIEW_MODEL_KEY carries the same group key used for the lookup below.
        extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, str5);
        ViewModelProvider.Factory factory = owner2.getDefaultViewModelProviderFactory();
        composer.startReplaceableGroup(1729797275);
        Class javaClass = GroupChatViewModel.class;
        // Returns the GroupChatViewModel already stored under the group key, or creates it with
        // the activity's factory and these extras. Reopening the same ordered set of ids reuses
        // that instance.
        ViewModel viewModel = ViewModelKt.viewModel(javaClass, owner, str4, factory, extras, composer, 36936, 0);
        // These two endReplaceableGroup() calls match the two startReplaceableGroup(...) calls above in count. Keep the pairs matched
        // when adding or removing steps.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The screen gets the view model, a SubBackAction and a SubModeAction, both bound to the
        // controller, and the captured onExit.
        GroupChatScreenKt.GroupChatScreen((GroupChatViewModel) viewModel, new SubBackAction(this.$navController), new SubModeAction(this.$navController), this.$onExit, composer, 8, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
