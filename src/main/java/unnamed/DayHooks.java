/*
 * Immutable value with a day's weekend and holiday flags, a tag set, an optional climate string
 * and an optional DayType for the next day. Equality, hashing and toString cover all five fields,
 * so instances with equal contents compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class DayHooks {
    public final String climate;
    public final boolean isHoliday;
    public final boolean isWeekend;
    public final Set<String> tags;
    public final DayType tomorrow;

    public DayHooks(boolean isWeekend, boolean isHoliday, Set<String> tags, String climate, DayType tomorrow) {
        // Only tags is checked for null; climate and tomorrow may be null.
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.isWeekend = isWeekend;
        this.isHoliday = isHoliday;
        this.tags = tags;
        this.climate = climate;
        this.tomorrow = tomorrow;
    }

    /**
     * Each set bit in mask discards the matching passed argument: bit 8 forces climate to null and
     * bit 16 forces tomorrow to null, so mask 24 nulls both whatever was passed.
     */
    public DayHooks(boolean isWeekend, boolean isHoliday, Set set, String climate, DayType dayType, int mask, DefaultConstructorMarker marker) {
        this(isWeekend, isHoliday, set, (mask & 8) != 0 ? null : climate, (mask & 16) != 0 ? null : dayType);
    }

    public final DayType getTomorrow() {
        return this.tomorrow;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayHooks)) {
            return false;
        }
        DayHooks dayHooks = (DayHooks) obj;
        if (this.isWeekend != dayHooks.isWeekend || this.isHoliday != dayHooks.isHoliday || !Intrinsics.areEqual(this.tags, dayHooks.tags) || !Intrinsics.areEqual(this.climate, dayHooks.climate) || this.tomorrow != dayHooks.tomorrow) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, matching the order equals
        // compares them in.
        int hashCode = ((((Boolean.hashCode(this.isWeekend) * 31) + Boolean.hashCode(this.isHoliday)) * 31) + this.tags.hashCode()) * 31;
        String str = this.climate;
        // A null climate or tomorrow adds 0, so two instances with both fields null still hash the
        // same.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        DayType dayType = this.tomorrow;
        return hashCode2 + (dayType != null ? dayType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DayHooks(isWeekend=" + this.isWeekend + ", isHoliday=" + this.isHoliday + ", tags=" + this.tags + ", climate=" + this.climate + ", tomorrow=" + this.tomorrow + ")";
    }
}
