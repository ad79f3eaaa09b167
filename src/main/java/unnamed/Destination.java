/*
 * Models five fixed navigation destinations, each a singleton subclass carrying a route string and
 * an index from 0 to 4. The Companion maps a route or an index back to the matching singleton and
 * returns null for anything unknown, so fromRoute(d.getRoute()) and fromIndex(d.getIndex()) give d
 * again for each of the five. Equality is by subclass only, and each subclass returns its own
 * fixed hash constant.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Destination {
    /**
     * Shared lookup object through which Java callers reach fromRoute and fromIndex.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set by each subclass constructor: city 0, chat 1, home 2, persona 3, settings 4.
     */
    public final int index;
    public final String route;

    public Destination(String route, int index) {
        this.route = route;
        this.index = index;
    }

    /**
     * The subclasses call this form; the marker argument is ignored and the call forwards to the
     * two-argument constructor.
     */
    public Destination(String route, int index, DefaultConstructorMarker marker) {
        this(route, index);
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getRoute() {
        return this.route;
    }

    public static final class CityDestination extends Destination {
        public static final CityDestination INSTANCE = new CityDestination();

        /**
         * Any CityDestination equals any other, so a second instance made through the public
         * constructor still matches INSTANCE.
         */
        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof CityDestination);
        }

        @Override
        public int hashCode() {
            // A constant hash keeps every instance consistent with the type-only equals.
            return 1143466831;
        }

        /**
         * Route "city" and index 0 are the values the Companion lookups compare against.
         */
        public CityDestination() {
            super("city", 0, null);
        }

        @Override
        public String toString() {
            // This is a display label, not the route, so fromRoute("City") returns null because
            // the routes are lowercase.
            return "City";
        }
    }

    public static final class ChatDestination extends Destination {
        public static final ChatDestination INSTANCE = new ChatDestination();

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof ChatDestination);
        }

        @Override
        public int hashCode() {
            return 1143465276;
        }

        public ChatDestination() {
            super("chat", 1, null);
        }

        @Override
        public String toString() {
            return "Chat";
        }
    }

    public static final class HomeDestination extends Destination {
        public static final HomeDestination INSTANCE = new HomeDestination();

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof HomeDestination);
        }

        @Override
        public int hashCode() {
            return 1143621315;
        }

        public HomeDestination() {
            super("home", 2, null);
        }

        @Override
        public String toString() {
            return "Home";
        }
    }

    public static final class PersonaDestination extends Destination {
        public static final PersonaDestination INSTANCE = new PersonaDestination();

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof PersonaDestination);
        }

        @Override
        public int hashCode() {
            return 170951496;
        }

        public PersonaDestination() {
            super("persona", 3, null);
        }

        @Override
        public String toString() {
            return "Persona";
        }
    }

    public static final class SettingsDestination extends Destination {
        public static final SettingsDestination INSTANCE = new SettingsDestination();

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof SettingsDestination);
        }

        @Override
        public int hashCode() {
            return 1995996167;
        }

        public SettingsDestination() {
            super("settings", 4, null);
        }

        @Override
        public String toString() {
            return "Settings";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Compares str against each singleton's route in order with null-tolerant equality. For
         * example, "home" misses city and chat and returns HomeDestination on the third check,
         * while null or "Home" falls through to null.
         */
        public final Destination fromRoute(String str) {
            if (Intrinsics.areEqual(str, CityDestination.INSTANCE.getRoute())) {
                return CityDestination.INSTANCE;
            }
            if (Intrinsics.areEqual(str, ChatDestination.INSTANCE.getRoute())) {
                return ChatDestination.INSTANCE;
            }
            if (Intrinsics.areEqual(str, HomeDestination.INSTANCE.getRoute())) {
                return HomeDestination.INSTANCE;
            }
            if (Intrinsics.areEqual(str, PersonaDestination.INSTANCE.getRoute())) {
                return PersonaDestination.INSTANCE;
            }
            if (Intrinsics.areEqual(str, SettingsDestination.INSTANCE.getRoute())) {
                return SettingsDestination.INSTANCE;
            }
            return null;
        }

        /**
         * Indexes 0 to 3 are matched directly, and anything other than 4 returns null; so 4 gives
         * settings, while -1 or 5 give null.
         */
        public final Destination fromIndex(int i) {
            if (i == 0) {
                return CityDestination.INSTANCE;
            }
            if (i == 1) {
                return ChatDestination.INSTANCE;
            }
            if (i == 2) {
                return HomeDestination.INSTANCE;
            }
            if (i == 3) {
                return PersonaDestination.INSTANCE;
            }
            if (i != 4) {
                return null;
            }
            return SettingsDestination.INSTANCE;
        }
    }
}
