/*
 * Immutable value holder for one activity: a verb and label, a price tier, a duration, signed
 * deltas for mood, energy and hunger, a list of hours, a category and a handwritten flag.
 * Equality, hashing and printing cover all ten fields, so two specs built from identical arguments
 * can stand in for each other as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ActivitySpec {
    public final String verb;
    public final String label;
    public final int priceTier;
    public final int durationMin;
    public final double moodDelta;
    public final double energyDelta;
    public final double hungerDelta;
    public final List hours;
    public final String category;
    public final boolean handwritten;

    public ActivitySpec(String verb, String label, int priceTier, int durationMin, double moodDelta, double energyDelta, double hungerDelta, List hours, String category,
            boolean handwritten) {
        // Four reference parameters are checked here, and a null one throws before any field is
        // assigned; the other parameters are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(verb, "verb");
        Intrinsics.checkNotNullParameter(label, "");
        Intrinsics.checkNotNullParameter(hours, "hours");
        Intrinsics.checkNotNullParameter(category, "");
        this.verb = verb;
        this.label = label;
        this.priceTier = priceTier;
        this.durationMin = durationMin;
        this.moodDelta = moodDelta;
        this.energyDelta = energyDelta;
        this.hungerDelta = hungerDelta;
        // The list is stored as given, not copied, so later changes to the caller's list show
        // through this field and change the equals and hashCode results.
        this.hours = hours;
        this.category = category;
        this.handwritten = handwritten;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActivitySpec))
            return false;
        ActivitySpec activitySpec = (ActivitySpec) obj;
        if (!Intrinsics.areEqual(verb, activitySpec.verb))
            return false;
        if (!Intrinsics.areEqual(label, activitySpec.label))
            return false;
        if (priceTier != activitySpec.priceTier)
            return false;
        if (durationMin != activitySpec.durationMin)
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==;
        // Double.hashCode below follows the same rule, so equals and hashCode stay consistent.
        if (Double.compare(moodDelta, activitySpec.moodDelta) != 0)
            return false;
        if (Double.compare(energyDelta, activitySpec.energyDelta) != 0)
            return false;
        if (Double.compare(hungerDelta, activitySpec.hungerDelta) != 0)
            return false;
        if (!Intrinsics.areEqual(hours, activitySpec.hours))
            return false;
        if (!Intrinsics.areEqual(category, activitySpec.category))
            return false;
        return handwritten == activitySpec.handwritten;
    }

    public int hashCode() {
        // A fold over the fields in declaration order with multiplier 31; int overflow wraps
        // silently, which is harmless for a hash.
        return ((((((((verb.hashCode() * 31 + label.hashCode()) * 31 + Integer.hashCode(priceTier)) * 31
                + Integer.hashCode(durationMin)) * 31 + Double.hashCode(moodDelta)) * 31 + Double.hashCode(energyDelta))
                * 31 + Double.hashCode(hungerDelta)) * 31 + hours.hashCode()) * 31 + category.hashCode())
                * 31 + Boolean.hashCode(handwritten);
    }

    public String toString() {
        return ("ActivitySpec(verb=" + verb + "" + label + ", priceTier=" + priceTier + ", durationMin=" + durationMin + ", moodDelta=" + moodDelta
                + ", energyDelta=" + energyDelta + ", hungerDelta=" + hungerDelta + ", hours=" + hours + "" + category + ", handwritten=" + handwritten + ")");
    }

}
