/*
 * Value type pairing a minute count with a label, both validated on construction. Equality and
 * hashing use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BusySpec {
    public final String label;
    public final int minutes;

    public BusySpec(int minutes, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.minutes = minutes;
        this.label = label;
        // Accepts 1 through 480 inclusive, so 0 and 481 both throw. The fields are set first, but
        // a throw means no instance reaches the caller.
        if (1 > minutes || minutes >= 481) {
            throw new IllegalArgumentException("busy minutes must be in 1..480");
        }
        // Blank covers empty and whitespace-only labels such as "  ".
        if (StringsKt.isBlank(label)) {
            throw new IllegalArgumentException("busy label must not be blank");
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusySpec)) {
            return false;
        }
        BusySpec busySpec = (BusySpec) obj;
        if (this.minutes != busySpec.minutes) {
            return false;
        }
        return Intrinsics.areEqual(this.label, busySpec.label);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier combination of both fields, consistent with equals.
        return (Integer.hashCode(this.minutes) * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        return "BusySpec(minutes=" + this.minutes + ", label=" + this.label + ")";
    }
}
