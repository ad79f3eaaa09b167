/*
 * Enum of the seven weekdays, Monday first, each with a three-letter English abbreviation.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Weekday {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun");

    public static final Companion Companion = new Companion(null);
    public final String abbreviation;

    Weekday(String str) {
        this.abbreviation = str;
    }

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static final Weekday[] allValues() {
        return new Weekday[]{MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY};
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Maps a zero-based index to a day, e.g. 0 gives MONDAY and 6 gives SUNDAY; any index
         * outside 0 to 6 throws ArrayIndexOutOfBoundsException.
         */
        public final Weekday dayOf(int index) {
            return Weekday.values()[index];
        }
    }
}
