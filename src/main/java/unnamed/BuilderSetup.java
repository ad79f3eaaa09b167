/*
 * Registers a screen destination on a route graph builder. The $default variant fills in omitted
 * arguments from a bit mask. The main method then builds the destination, attaches the route,
 * arguments, deep links and four transitions, and adds it to the builder.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class BuilderSetup {
    // Bits of mask mark the arguments that take their default value.
    public static void addScreen$default(RouteGraphBuilder scene, String id, List props, List dispatchers, TransitionProvider ownLoad, TransitionProvider ownRemove, TransitionProvider childLoad, TransitionProvider childRemove, ContentFactory create, int mask, Object marker) {
        List propsOrDefault;
        List dispatchersOrDefault;
        // Bit 1 is never tested, so the id has no default. Bits 2 and 4 swap in empty lists.
        if ((mask & 2) != 0) {
            propsOrDefault = CollectionsKt.emptyList();
        } else {
            propsOrDefault = props;
        }
        if ((mask & 4) != 0) {
            dispatchersOrDefault = CollectionsKt.emptyList();
        } else {
            dispatchersOrDefault = dispatchers;
        }
        if ((mask & 8) != 0) {
            ownLoad = null;
        }
        if ((mask & 16) != 0) {
            ownRemove = null;
        }
        // The child transitions default to ownLoad and ownRemove after those have been resolved,
        // so mask 8|32 leaves both ownLoad and childLoad null.
        TransitionProvider childLoadOrDefault = childLoad;
        if ((mask & 32) != 0) {
            childLoadOrDefault = ownLoad;
        }
        TransitionProvider childRemoveOrDefault = childRemove;
        if ((mask & 64) != 0) {
            childRemoveOrDefault = ownRemove;
        }
        addScreen(scene, id, propsOrDefault, dispatchersOrDefault, ownLoad, ownRemove, childLoadOrDefault, childRemoveOrDefault, create);
    }

    public static final void addScreen(RouteGraphBuilder scene, String id, List props, List dispatchers, TransitionProvider ownLoad, TransitionProvider ownRemove, TransitionProvider childLoad, TransitionProvider childRemove, ContentFactory create) {
        // The navigator comes from the builder's provider, looked up by the ScreenNavigator class.
        ScreenNavigator.Destination destination = new ScreenNavigator.Destination((ScreenNavigator) scene.getProvider().getNavigator(ScreenNavigator.class), create);
        destination.setRoute(id);
        for (NamedArgument argument : (List<NamedArgument>) props) {
            destination.addArgument(argument.getName(), argument.getArgument());
        }
        for (DeepLink deepLink : (List<DeepLink>) dispatchers) {
            destination.addDeepLink(deepLink);
        }
        // Null transitions are passed on as they are.
        destination.setEnterTransition(ownLoad);
        destination.setExitTransition(ownRemove);
        destination.setPopEnterTransition(childLoad);
        destination.setPopExitTransition(childRemove);
        scene.addDestination(destination);
    }
}
