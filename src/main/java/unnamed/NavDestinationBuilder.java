/*
 * Collects a destination's label, arguments, deep links, actions, route and numeric id, then turns
 * them into a NavDestination created by the navigator. Callers or subclasses fill the public maps
 * and list before calling build, which copies them onto the new destination in their iteration
 * order, which is insertion order for the default collections.
 */
package unnamed;

import androidx.navigation.NavAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class NavDestinationBuilder {
    /**
     * Items here are added to the destination as deep links, not as actions.
     */
    public List actions;
    public final int destinationId;
    public final String route;
    /**
     * Maps an action id to a NavAction; build throws on a null value.
     */
    public Map results;
    public final Navigator navigator;
    public Map arguments;
    public CharSequence title;

    public NavDestinationBuilder(Navigator navigator, int i, String str) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
        this.destinationId = i;
        this.route = str;
        this.arguments = new LinkedHashMap();
        this.actions = new ArrayList();
        this.results = new LinkedHashMap();
    }

    public NavDestinationBuilder(Navigator navigator, String str) {
        // Route-only form; -1 marks the id as unset, so build leaves the destination's id alone.
        this(navigator, -1, str);
    }

    public NavDestination build() {
        NavDestination destination = this.navigator.createDestination();
        destination.setLabel(this.title);
        for (Map.Entry<String, NavArgument> entry : (Set<Map.Entry<String, NavArgument>>) this.arguments.entrySet()) {
            destination.addArgument(entry.getKey(), entry.getValue());
        }
        Iterator<NavDeepLink> it = this.actions.iterator();
        while (it.hasNext()) {
            destination.addDeepLink(it.next());
        }
        for (Map.Entry<Integer, Object> entry2 : (Set<Map.Entry<Integer, Object>>) this.results.entrySet()) {
            Intrinsics.checkNotNull(entry2.getValue());
            destination.putAction(entry2.getKey().intValue(), (NavAction) entry2.getValue());
        }
        String str = this.route;
        if (str != null) {
            destination.setRoute(str);
        }
        // Any id other than the -1 marker is applied last, after the route.
        int i = this.destinationId;
        if (i != -1) {
            destination.setId(i);
        }
        return destination;
    }

    public final String getRoute() {
        return this.route;
    }
}
