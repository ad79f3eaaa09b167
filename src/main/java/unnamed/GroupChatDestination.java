package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Route body for the group chat screen. It builds a view model keyed by the chosen persona IDs and
 * passes it the navigation and exit callbacks.
 */
public final class GroupChatDestination extends V30 implements wP {
    public final dP $onExit;
    public final Ui0 $navController;

    public GroupChatDestination(dP function0, Ui0 navController) {
        this.$onExit = function0;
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
        xZ.h(navBackStackEntry, "backStack");
        if (wv.G()) {
            wv.S(368902994, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:441)");
        }
        BaseBundle arguments = navBackStackEntry.c();
        String string;
        // A missing bundle or a missing "personaIds" entry falls back to an empty string instead
        // of failing.
        if (arguments == null || (string = arguments.getString("personaIds")) == null) {
            string = "";
        }

        String str2 = string;
        String str3 = "personaIds";
        Iterable iterable = (Iterable) sN0.D0(str2, new String[]{","}, false, 0, 6, null);
        Collection arrayList = new ArrayList();
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {

            String item = (String) iterator.next();
            // Only items that fail the sN0.c0 check are kept, so personaIds can end up with fewer
            // entries than the split produced.
            if (!sN0.c0(item)) {

                arrayList.add(item);
            }
        }

        ArrayList personaIds = (ArrayList) arrayList;
        // The key is built from the list contents with "," as separator. Each distinct ID list
        // gets its own view model in the owner, and a list that joins to the same text reuses the
        // existing one.
        String chatKey = "group_" + is.x0(personaIds, ",", null, null, 0, null, null, 62, null);
        String str4 = chatKey;
        // The IDs go into the bundle under the same "personaIds" name the route argument used.
        ArrayList rawArgs = new ArrayList(personaIds);
        Bundle bundle = Vi.a(fX0.a(str3, rawArgs));
        composer.e(-1458600795);
        z21 owner = qa0.a_4.getCurrent(composer, qa0.c);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object activity = composer.z(e6.f());
        xt componentActivity;
        if (activity instanceof xt) {
            componentActivity = (xt) activity;
        } else {
            componentActivity = null;
        }

        xt owner2 = componentActivity;
        // Throws unless the context value is an xt, because the activity is needed both as an
        // extra and as the factory source.
        if (owner2 == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }

        androidx.lifecycle.f hasDefaultVMP;
        if (owner instanceof androidx.lifecycle.f) {

            hasDefaultVMP = (androidx.lifecycle.f) owner;
        } else {
            hasDefaultVMP = null;
        }

        wy creationExtras;
        // Owners that are not androidx.lifecycle.f, or that return no extras, start from wy.a.b.
        if (hasDefaultVMP == null || (creationExtras = hasDefaultVMP.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = wy.a.b;
        }

        lh0 extras = new lh0(creationExtras);
        extras.c(androidx.lifecycle.u.a, owner2);
        extras.c(androidx.lifecycle.u.b_4, owner);
        extras.c(androidx.lifecycle.u.c_3, bundle);

        String str5 = str4;
        if (str5 == null) {
            str5 = GroupChatViewModel.class.getName();
        }
        xZ.e(str5);
        extras.c(androidx.lifecycle.x.c.d, str5);
        // The factory comes from the activity, while the view model is stored in owner.
        androidx.lifecycle.x.b factory = owner2.getDefaultViewModelProviderFactory();
        composer.e(1729797275);
        Class javaClass = GroupChatViewModel.class;
        q21 viewModel = u21.viewModel(javaClass, owner, str4, factory, extras, composer, 36936, 0);
        // These two M() calls match the two e(...) calls above in count. Keep the pairs matched
        // when adding or removing steps.
        composer.M();
        composer.M();
        GroupChatScreenKt.GroupChatScreen((GroupChatViewModel) viewModel, new SubBackAction(this.$navController), new SubModeAction(this.$navController), this.$onExit, composer, 8, 0);
        if (wv.G()) {
            wv.R();
        }
    }
}
