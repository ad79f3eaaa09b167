/*
 * Immutable record of an event template: cash and savings changes, an optional change to one named
 * need, a mood shift, a selection weight, and filters on time slots, day types, weather, months,
 * month days and cycle, plus variants, a tier and optional asset and busy data. The main
 * constructor checks its rules in a fixed order and throws IllegalArgumentException at the first
 * broken one, so every instance, copies included, satisfies them. The mask constructor fills in
 * defaults before delegating, while copy$default picks per bit between a template's current values
 * and new ones and then calls copy. equals, hashCode and toString cover all 21 fields in
 * declaration order.
 */
package unnamed;

import kotlin.collections.SetsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LifeEventTemplate {
    public final String id;
    public final String kind;
    public final String desc;
    /**
     * No range check is applied; the mask constructor's default is 0.
     */
    public final long cashDelta;
    public final long savingsDelta;
    /**
     * Null means no need is touched; otherwise it must be one of the four names listed in the
     * constructor, matched exactly.
     */
    public final String need;
    /**
     * Not range-checked, unlike mood; defaults to 0.0.
     */
    public final double needDelta;
    /**
     * Must lie in the closed range [-1, 1]; NaN is rejected as well.
     */
    public final double mood;
    /**
     * At least 1; the mask constructor's default of 1 is the smallest allowed value.
     */
    public final int weight;
    /**
     * Defaults to a one-element set holding TimeSlot.ANYTIME rather than to an empty set.
     */
    public final Set slots;
    /**
     * Empty by default; no checks are made on its contents.
     */
    public final Set dayTypes;
    public final String weatherNeed;
    /**
     * Unlike monthDays, its elements are not range-checked.
     */
    public final Set months;
    /**
     * Each element must be a Number whose int value lies in 1..31; an empty set passes.
     */
    public final Set monthDays;
    /**
     * Null or exactly "period"; any other string is rejected.
     */
    public final String cycle;
    public final List variants;
    /**
     * May not be null; defaults to EventScale.MICRO.
     */
    public final EventScale tier;
    public final String arcBoost;
    /**
     * A PROPERTY asset with an empty AOI id is accepted only when isHome() is true.
     */
    public final Purchase asset;
    public final BusySpec busy;
    /**
     * Must be non-null even though other text fields such as need and cycle may be null.
     */
    public final String goalKeyword;

    public LifeEventTemplate(String id, String kind, String desc, long cashDelta, long savingsDelta,
                       String need, double needDelta, double mood, int weight, Set slots, Set dayTypes,
                       String weatherNeed, Set months, Set monthDays, String cycle, List variants,
                       EventScale tier, String arcBoost, Purchase asset, BusySpec busy, String goalKeyword) {
        // Only id, kind, desc, the four sets, variants, tier and goalKeyword are checked here;
        // need, weatherNeed, cycle, arcBoost, asset and busy may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(dayTypes, "dayTypes");
        Intrinsics.checkNotNullParameter(months, "months");
        Intrinsics.checkNotNullParameter(monthDays, "monthDays");
        Intrinsics.checkNotNullParameter(variants, "variants");
        Intrinsics.checkNotNullParameter(tier, "tier");
        Intrinsics.checkNotNullParameter(goalKeyword, "goalKeyword");
        this.id = id;
        this.kind = kind;
        this.desc = desc;
        this.cashDelta = cashDelta;
        this.savingsDelta = savingsDelta;
        this.need = need;
        this.needDelta = needDelta;
        this.mood = mood;
        this.weight = weight;
        this.slots = slots;
        this.dayTypes = dayTypes;
        this.weatherNeed = weatherNeed;
        this.months = months;
        this.monthDays = monthDays;
        this.cycle = cycle;
        this.variants = variants;
        this.tier = tier;
        this.arcBoost = arcBoost;
        this.asset = asset;
        this.busy = busy;
        this.goalKeyword = goalKeyword;
        // Intrinsics run in this order and stop at the first failure, so a template that breaks
        // several rules reports only the first. Fields are assigned before the checks, but a
        // constructor that throws never yields the instance.
        if (weight < 1) {
            // For example, weight 0 or -3 fails here before any other rule is looked at.
            throw new IllegalArgumentException("weight must be >= 1");
        } else {
            if (need != null) {
                // The set is rebuilt on every construction and matched by equals, so "Hunger" or
                // "hunger " fails.
                Set knownNeeds = SetsKt.setOf(new String[]{"hunger", "energy", "safety", "social"});
                if (!knownNeeds.contains(need)) {
                    String message = "unknown need: " + need;
                    throw new IllegalArgumentException(message.toString());
                }
            }

            // Written so that NaN fails both comparisons and is rejected; the boundary values -1.0
            // and 1.0 pass.
            if (!(-1.0D <= mood ? mood <= 1.0D : false)) {
                throw new IllegalArgumentException("mood must be in [-1,1]");
            } else {
                // Elements are read as Number, so the set is expected to hold boxed integers; the
                // loop below stops at the first day outside the range.
                Iterable days = (Iterable) monthDays;
                boolean allDaysValid;
                // An empty collection counts as valid at once, meaning no month-day restriction.
                if (days instanceof Collection && ((Collection) days).isEmpty()) {
                    allDaysValid = true;
                } else {
                    Iterator iterator = days.iterator();

                    while (true) {
                        if (iterator.hasNext()) {
                            int day = ((Number) iterator.next()).intValue();
                            // The upper bound 32 is exclusive, so 31 passes while 0 or 32 ends the
                            // scan with allDaysValid false.
                            if (1 <= day && day < 32) {
                                continue;
                            }

                            allDaysValid = false;
                            break;
                        }

                        // Reached only when the iterator runs out without meeting a bad day.
                        allDaysValid = true;
                        break;
                    }
                }

                if (!allDaysValid) {
                    throw new IllegalArgumentException("monthDays must be in 1..31");
                } else {
                    // Reads the field, already assigned above, which holds the same value as the
                    // parameter.
                    if (this.cycle != null) {
                        if (!Intrinsics.areEqual(this.cycle, "period")) {
                            String message = "unknown cycle: " + this.cycle;
                            throw new IllegalArgumentException(message.toString());
                        }
                    }

                    // All four conditions must hold to throw: a PROPERTY asset with an empty AOI
                    // id passes if isHome() is true, and a non-PROPERTY asset passes whatever its
                    // AOI id.
                    if (this.asset != null
                            && this.asset.getKind() == ItemKind.PROPERTY
                            && this.asset.getAoiId().length() <= 0
                            && !this.asset.isHome()) {
                        Purchase unanchored = this.asset;
                        // The asset's name goes into the message to identify which asset broke the
                        // rule.
                        String message = "non-home property asset must be anchored to an AOI: "
                                + (unanchored != null ? unanchored.getName() : null);
                        throw new IllegalArgumentException(message.toString());
                    }
                }
            }
        }
    }

    // Substitutes the default value of every parameter whose bit is set in mask.
    public LifeEventTemplate(String id, String kind, String desc, long cashDelta, long savingsDelta, String need,
            double needDelta, double mood, int weight, Set slots, Set dayTypes, String weatherNeed, Set months,
            Set monthDays, String cycle, List variants, EventScale tier, String arcBoost, Purchase asset,
            BusySpec busy, String goalKeyword, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 would match id, kind and desc, which have no default and are always
        // passed through; from bit 8 on the bits follow declaration order, so mask 264 (8 + 256)
        // gives cashDelta 0 and weight 1 and keeps every other argument.
        this(id, kind, desc, (mask & 8) != 0 ? 0L : cashDelta, (mask & 16) != 0 ? 0L : savingsDelta,
                (mask & 32) != 0 ? null : need, (mask & 64) != 0 ? 0.0D : needDelta,
                (mask & 128) != 0 ? 0.0D : mood, (mask & 256) != 0 ? 1 : weight,
                (mask & 512) != 0 ? SetsKt.setOf(TimeSlot.ANYTIME) : slots,
                (mask & 1024) != 0 ? SetsKt.emptySet() : dayTypes, (mask & 2048) != 0 ? null : weatherNeed,
                (mask & 4096) != 0 ? SetsKt.emptySet() : months, (mask & 8192) != 0 ? SetsKt.emptySet() : monthDays,
                (mask & 16384) != 0 ? null : cycle, (mask & 32768) != 0 ? CollectionsKt.emptyList() : variants,
                (mask & 65536) != 0 ? EventScale.MICRO : tier, (mask & 131072) != 0 ? null : arcBoost,
                (mask & 262144) != 0 ? null : asset, (mask & 524288) != 0 ? null : busy,
                (mask & 1048576) != 0 ? "" : goalKeyword);
    }

    /**
     * Here a set bit means keep the template's current value, the reverse of the mask constructor
     * where it means take a default; bits 1 through 1048576 follow field order. Example: mask
     * 2097143 (all 21 bits except 8) keeps every field but takes the passed cashDelta. The marker
     * argument is ignored.
     */
    public static LifeEventTemplate copy$default(LifeEventTemplate template, String id, String kind, String desc,
            long cashDelta, long savingsDelta, String need, double needDelta, double mood, int weight, Set slots,
            Set dayTypes, String weatherNeed, Set months, Set monthDays, String cycle, List variants,
            EventScale tier, String arcBoost, Purchase asset, BusySpec busy, String goalKeyword, int mask,
            Object marker) {
        return template.copy((mask & 1) != 0 ? template.id : id, (mask & 2) != 0 ? template.kind : kind,
                (mask & 4) != 0 ? template.desc : desc, (mask & 8) != 0 ? template.cashDelta : cashDelta,
                (mask & 16) != 0 ? template.savingsDelta : savingsDelta, (mask & 32) != 0 ? template.need : need,
                (mask & 64) != 0 ? template.needDelta : needDelta, (mask & 128) != 0 ? template.mood : mood,
                (mask & 256) != 0 ? template.weight : weight, (mask & 512) != 0 ? template.slots : slots,
                (mask & 1024) != 0 ? template.dayTypes : dayTypes,
                (mask & 2048) != 0 ? template.weatherNeed : weatherNeed,
                (mask & 4096) != 0 ? template.months : months, (mask & 8192) != 0 ? template.monthDays : monthDays,
                (mask & 16384) != 0 ? template.cycle : cycle, (mask & 32768) != 0 ? template.variants : variants,
                (mask & 65536) != 0 ? template.tier : tier, (mask & 131072) != 0 ? template.arcBoost : arcBoost,
                (mask & 262144) != 0 ? template.asset : asset, (mask & 524288) != 0 ? template.busy : busy,
                (mask & 1048576) != 0 ? template.goalKeyword : goalKeyword);
    }

    /**
     * Goes through the main constructor, so a copy that breaks a rule throws just as direct
     * construction would; sets and lists are passed on by reference, not copied here.
     */
    public final LifeEventTemplate copy(String id, String kind, String desc, long cashDelta, long savingsDelta, String need, double needDelta, double mood, int weight, Set slots, Set dayTypes, String weatherNeed, Set months, Set monthDays, String cycle, List variants, EventScale tier, String arcBoost, Purchase asset, BusySpec busy, String goalKeyword) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(dayTypes, "dayTypes");
        Intrinsics.checkNotNullParameter(months, "months");
        Intrinsics.checkNotNullParameter(monthDays, "monthDays");
        Intrinsics.checkNotNullParameter(variants, "variants");
        Intrinsics.checkNotNullParameter(tier, "tier");
        Intrinsics.checkNotNullParameter(goalKeyword, "goalKeyword");
        return new LifeEventTemplate(id, kind, desc, cashDelta, savingsDelta, need, needDelta, mood, weight, slots, dayTypes, weatherNeed, months, monthDays, cycle, variants, tier, arcBoost, asset, busy, goalKeyword);
    }

    public final String getArcBoost() {
        return this.arcBoost;
    }

    public final Purchase getAsset() {
        return this.asset;
    }

    public final BusySpec getBusy() {
        return this.busy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LifeEventTemplate)) {
            return false;
        }
        LifeEventTemplate other = (LifeEventTemplate) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (this.cashDelta != other.cashDelta) {
            return false;
        }
        if (this.savingsDelta != other.savingsDelta) {
            return false;
        }
        if (!Intrinsics.areEqual(this.need, other.need)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.needDelta, other.needDelta) != 0) {
            return false;
        }
        if (Double.compare(this.mood, other.mood) != 0) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        // Collections compare through their own equals, so by the standard contracts list order
        // counts for variants but set order does not.
        if (!Intrinsics.areEqual(this.slots, other.slots)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayTypes, other.dayTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherNeed, other.weatherNeed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.months, other.months)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.monthDays, other.monthDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycle, other.cycle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variants, other.variants)) {
            return false;
        }
        // tier is compared by reference rather than by equals.
        if (this.tier != other.tier) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arcBoost, other.arcBoost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.asset, other.asset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busy, other.busy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goalKeyword, other.goalKeyword)) {
            return false;
        }
        return true;
    }

    public final long getCashDelta() {
        return this.cashDelta;
    }

    public final String getCycle() {
        return this.cycle;
    }

    public final Set getDayTypes() {
        return this.dayTypes;
    }

    @Override
    public int hashCode() {
        // Folds each field into result with multiplier 31 in the same order as equals, with null
        // nullable fields adding 0; Double.hashCode agrees with Double.compare, so templates that
        // are equal hash alike.
        int result = ((((this.id.hashCode() * 31 + this.kind.hashCode()) * 31 + this.desc.hashCode()) * 31
                + Long.hashCode(this.cashDelta)) * 31 + Long.hashCode(this.savingsDelta)) * 31;
        result = ((((((result + (this.need == null ? 0 : this.need.hashCode())) * 31
                + Double.hashCode(this.needDelta)) * 31 + Double.hashCode(this.mood)) * 31
                + Integer.hashCode(this.weight)) * 31 + this.slots.hashCode()) * 31 + this.dayTypes.hashCode()) * 31;
        result = (((result + (this.weatherNeed == null ? 0 : this.weatherNeed.hashCode())) * 31
                + this.months.hashCode()) * 31 + this.monthDays.hashCode()) * 31;
        result = (((result + (this.cycle == null ? 0 : this.cycle.hashCode())) * 31 + this.variants.hashCode()) * 31
                + this.tier.hashCode()) * 31;
        result = (result + (this.arcBoost == null ? 0 : this.arcBoost.hashCode())) * 31;
        result = (result + (this.asset == null ? 0 : this.asset.hashCode())) * 31;
        return (result + (this.busy != null ? this.busy.hashCode() : 0)) * 31 + this.goalKeyword.hashCode();
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getGoalKeyword() {
        return this.goalKeyword;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKind() {
        return this.kind;
    }

    public final Set getMonthDays() {
        return this.monthDays;
    }

    public final Set getMonths() {
        return this.months;
    }

    public final double getMood() {
        return this.mood;
    }

    public final String getNeed() {
        return this.need;
    }

    public final double getNeedDelta() {
        return this.needDelta;
    }

    public final long getSavingsDelta() {
        return this.savingsDelta;
    }

    /**
     * Returns the stored set itself, shared with any copy that kept it.
     */
    public final Set getSlots() {
        return this.slots;
    }

    public final EventScale getTier() {
        return this.tier;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; collections and nested objects print through
        // their own toString.
        return "LifeEventTemplate(id=" + this.id + ", kind=" + this.kind + ", desc=" + this.desc + ", cashDelta="
                + this.cashDelta + ", savingsDelta=" + this.savingsDelta + ", need=" + this.need + ", needDelta="
                + this.needDelta + ", mood=" + this.mood + ", weight=" + this.weight + ", slots=" + this.slots
                + ", dayTypes=" + this.dayTypes + ", weatherNeed=" + this.weatherNeed + ", months=" + this.months
                + ", monthDays=" + this.monthDays + ", cycle=" + this.cycle + ", variants=" + this.variants
                + ", tier=" + this.tier + ", arcBoost=" + this.arcBoost + ", asset=" + this.asset + ", busy="
                + this.busy + ", goalKeyword=" + this.goalKeyword + ")";
    }

    public final List getVariants() {
        return this.variants;
    }

    public final String getWeatherNeed() {
        return this.weatherNeed;
    }

    public final int getWeight() {
        return this.weight;
    }
}
