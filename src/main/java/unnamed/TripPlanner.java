/*
 * Plans a trip from a fixed list of eleven destinations. Each has a distance, a mode (rail or
 * air), transfer minutes and a selection weight, all validated on construction. pickWeighted draws
 * one destination with probability proportional to its weight. findDestination matches a free-text
 * query against the names, and findOrCreateDestination falls back to a synthetic 1200 km rail
 * entry. estimateFareCents and estimateTravelSeconds then derive a price and a duration from the
 * chosen entry; the fare draws on the caller's Random for air trips.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class TripPlanner {
    public static final TripPlanner INSTANCE = new TripPlanner();
    /**
     * The weights sum to 17: a 3, then three 2s, six 1s, and a 2 for the last entry. Entries built
     * with the seven-argument constructor get transferMin 0; the other two have 90.
     */
    public static final List destinations = CollectionsKt.listOf(new TripDest[]{new TripDest("上海", 84, "rail", 0, 3, 8, null), new TripDest("杭州", 160, "rail", 0, 2, 8, null), new TripDest("南京", 215, "rail", 0, 2, 8, null), new TripDest("北京", 1150, "rail", 0, 2, 8, null), new TripDest("洛阳", 1000, "rail", 0, 1, 8, null), new TripDest("西安", 1350, "rail", 0, 1, 8, null), new TripDest("大同", 1450, "rail", 90, 1), new TripDest("香港", 1500, "air", 0, 1, 8, null), new TripDest("深圳", 1500, "rail", 0, 1, 8, null), new TripDest("成都", 1900, "air", 0, 1, 8, null), new TripDest("敦煌", 2900, "air", 90, 2)});

    public static final class TripDest {
        public final String name;
        public final int distanceKm;
        public final String mode;
        public final int transferMin;
        public final int weight;

        public String toString() {
            return "TripDest(name=" + this.name + ", distanceKm=" + this.distanceKm + ", mode=" + this.mode + ", transferMin=" + this.transferMin + ", weight=" + this.weight + ")";
        }

        public int hashCode() {
            return (((((((this.name.hashCode() * 31) + Integer.hashCode(this.distanceKm)) * 31) + this.mode.hashCode()) * 31) + Integer.hashCode(this.transferMin)) * 31) + Integer.hashCode(this.weight);
        }

        public TripDest(String name, int distanceKm, String mode, int transferMin, int weight) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.name = name;
            this.distanceKm = distanceKm;
            this.mode = mode;
            this.transferMin = transferMin;
            this.weight = weight;
            // Checks run in order: a non-positive distance fails first, then an unknown mode, then
            // a weight below 1. Mode is compared case-sensitively, so "Rail" is rejected.
            if (distanceKm <= 0) {
                throw new IllegalArgumentException("distanceKm must be > 0");
            } else if (Intrinsics.areEqual(mode, "rail") || Intrinsics.areEqual(this.mode, "air")) {
                if (weight < 1) {
                    throw new IllegalArgumentException("weight must be >= 1");
                }
            } else {
                throw new IllegalArgumentException("mode must be rail or air");
            }
        }

        // Bit 8 of the mask defaults transferMin to 0, bit 16 defaults weight to 1
        public TripDest(String name, int distanceKm, String mode, int transferMin, int weight, int mask, DefaultConstructorMarker marker) {
            // Mask 24 sets both flags, so passing 0, 0, 24 yields transferMin 0 and weight 1,
            // which passes the weight check.
            this(name, distanceKm, mode, (mask & 8) != 0 ? 0 : transferMin, (mask & 16) != 0 ? 1 : weight);
        }

        public final String getName() {
            return this.name;
        }

        public final int getDistanceKm() {
            return this.distanceKm;
        }

        public final String getMode() {
            return this.mode;
        }

        public final int getTransferMin() {
            return this.transferMin;
        }

        public final int getWeight() {
            return this.weight;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TripDest)) {
                return false;
            }
            TripDest tripDest = (TripDest) other;
            if (!Intrinsics.areEqual(this.name, tripDest.name)) {
                return false;
            }
            if (this.distanceKm != tripDest.distanceKm) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mode, tripDest.mode)) {
                return false;
            }
            if (this.transferMin != tripDest.transferMin) {
                return false;
            }
            return this.weight == tripDest.weight;
        }
    }

    /**
     * Rail fares are 46 per km, so 160 km gives 7360 before roundToLong. Air fares are drawn within a
     * band and then scaled by 100.
     */
    public final long estimateFareCents(TripDest tripDest, Random randomSource) {
        Intrinsics.checkNotNullParameter(tripDest, "d");
        Intrinsics.checkNotNullParameter(randomSource, "rng");
        long fare;
        if (Intrinsics.areEqual(tripDest.getMode(), "rail")) {
            fare = MathKt.roundToLong(tripDest.getDistanceKm() * 46.0d);
        } else {
            // Air fares are drawn from a price band that depends on the distance
            Pair range;
            // A 1000 km flight falls in the middle band, because the first test is strict and the
            // second inclusive; a 2000 km flight does too.
            if (tripDest.getDistanceKm() < 1000) {
                range = TuplesKt.to(500.0d, 800.0d);
            } else if (tripDest.getDistanceKm() <= 2000) {
                range = TuplesKt.to(800.0d, 1500.0d);
            } else {
                range = TuplesKt.to(1200.0d, 2500.0d);
            }
            double low = ((Number) range.getFirst()).doubleValue();
            double high = ((Number) range.getSecond()).doubleValue();
            // With nextDouble() = 0.5 and the 800–1500 band, this gives (800 + 350) * 100 = 115000.
            fare = MathKt.roundToLong((low + randomSource.nextDouble() * (high - low)) * 100);
        }
        return fare;
    }

    public final String describeMode(TripDest tripDest) {
        Intrinsics.checkNotNullParameter(tripDest, "d");
        // Any mode other than rail gets the second label; the constructor allows only air.
        return Intrinsics.areEqual(tripDest.getMode(), "rail") ? "高铁" : "飞机";
    }

    public final TripDest pickWeighted(Random randomSource) {
        Intrinsics.checkNotNullParameter(randomSource, "rng");
        int i = 0;
        // The first pass totals the weights, so for the built-in list nextInt(17) returns 0 to 16.
        for (TripDest weight : (List<TripDest>) destinations) {
            i += weight.getWeight();
        }
        int j = randomSource.nextInt(i);
        for (TripDest tripDest : (List<TripDest>) destinations) {
            // Each entry owns a slice of that range. Draws 0 to 2 pick the first entry; a draw of
            // 3 becomes 0 after subtracting 3 and picks the second.
            if (j < tripDest.getWeight()) {
                return tripDest;
            }
            j -= tripDest.getWeight();
        }
        return (TripDest) CollectionsKt.last(destinations);
    }

    public final long estimateTravelSeconds(TripDest tripDest) {
        double d;
        double d2;
        Intrinsics.checkNotNullParameter(tripDest, "d");
        // Rail assumes 280 km/h plus a fixed 2/3 hour, and air assumes 850 km/h plus 2.5 hours.
        // Transfer minutes are added as hours, then the total is turned into seconds and
        // truncated: 215 km by rail gives 0.768 + 0.667 = 1.4345 h, or 5164 s.
        if (Intrinsics.areEqual(tripDest.getMode(), "rail")) {
            d2 = ((double) tripDest.getDistanceKm()) / 280.0d;
            d = 0.6666666666666666d;
        } else {
            // A 2900 km flight with 90 transfer minutes gives (3.412 + 2.5 + 1.5) h × 3600 = 26682
            // s.
            d2 = ((double) tripDest.getDistanceKm()) / 850.0d;
            d = 2.5d;
        }
        return (long) ((d2 + d + (((double) tripDest.getTransferMin()) / 60.0d)) * 3600.0d);
    }

    /**
     * A query that is empty after trim matches nothing. Otherwise the first entry in list order that
     * matches in either direction is returned.
     */
    public final TripDest findDestination(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Only surrounding whitespace is removed, and the matching below is case-sensitive.
        String trimmed = StringsKt.trim(query).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        for (TripDest tripDest : (List<TripDest>) destinations) {
            // Both directions matter. A one-character query finds the first name containing it. A
            // longer query that embeds a whole name, such as that name followed by a suffix, finds
            // that entry.
            if (StringsKt.contains(tripDest.getName(), trimmed, false) || StringsKt.contains(trimmed, tripDest.getName(), false)) {
                return tripDest;
            }
        }
        return null;
    }

    public final TripDest findOrCreateDestination(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        String trimmed = StringsKt.trim(query).toString();
        TripDest findDestination = findDestination(trimmed);
        if (findDestination != null) {
            return findDestination;
        }
        // Reached when nothing matches, including for a blank query, which gets the fixed fallback
        // name.
        String name = trimmed;
        if (name.length() == 0) {
            name = "外地";
        }
        // The new entry is returned without being added to destinations, so pickWeighted never
        // sees it. Mask 24 replaces the weight of 0 with 1.
        return new TripDest(name, 1200, "rail", 0, 0, 24, (DefaultConstructorMarker) null);
    }
}
