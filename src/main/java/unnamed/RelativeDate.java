/*
 * Three marker types share this abstract base. After and Before each wrap a non-null RelativeTo
 * reference, while Now carries no data and offers a shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RelativeDate {
    public final static class After extends RelativeDate {
        public final RelativeTo relativeTo;

        public After(RelativeTo relativeTo) {
            Intrinsics.checkNotNullParameter(relativeTo, "relativeTo");
            this.relativeTo = relativeTo;
        }

        public final RelativeTo getRelativeTo() {
            return this.relativeTo;
        }
    }

    public final static class Before extends RelativeDate {
        public final RelativeTo relativeTo;

        public Before(RelativeTo relativeTo) {
            Intrinsics.checkNotNullParameter(relativeTo, "relativeTo");
            this.relativeTo = relativeTo;
        }
    }

    public final static class Now extends RelativeDate {
        public static final Now INSTANCE = new Now();
        
        /**
         * This constructor is public, so new Now objects can exist beside INSTANCE; they hold no
         * state.
         */
        public Now() {
        }
    }

    public RelativeDate() {
    }

    /**
     * The marker argument is ignored; it only adds a second signature.
     */
    public /* synthetic */ RelativeDate(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
