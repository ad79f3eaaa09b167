/*
 * Mutable int position in which Integer.MIN_VALUE is reserved as the invalid marker, checked by
 * isValid. Its two accept overloads pass the object itself to a SlotTable or a SlotWriter and
 * return the int that call gives back.
 */
package unnamed;

import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotWriter;

public final class Location {
    public int location;

    public Location(int i) {
        this.location = i;
    }

    public final int getLocation() {
        return this.location;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    public final void setLocation(int i) {
        this.location = i;
    }

    public final int accept(SlotTable resolver) {
        return resolver.c(this);
    }

    @Override
    public String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }

    public final int accept(SlotWriter resolver) {
        return resolver.G(this);
    }
}
