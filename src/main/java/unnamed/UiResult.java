/*
 * Base type for UI outcome values. Ok is a stateless singleton with a fixed string form and a
 * fixed hash.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiResult {

    public static final class Ok extends UiResult {

        public static final Ok INSTANCE = new UiResult.Ok();

        public Ok() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Ok equals any other Ok, since it has no fields. This keeps equality consistent
            // with the constant hashCode even for extra instances made through the public
            // constructor.
            if (!(obj instanceof UiResult.Ok)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "Ok";
        }

        public int hashCode() {
            return -1253557995;
        }

    }

    public UiResult() {
    }

    public UiResult(DefaultConstructorMarker marker) {
        this();
    }

}
