/*
 * Supplies a static identity function on ints, so identity(7) returns 7, together with an empty
 * companion instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IntIdentity {
    public static final IntIdentity.Companion Companion = new IntIdentity.Companion((DefaultConstructorMarker) null);

    public static int identity(int v) {
        return v;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
