/*
 * Describes how a persona moves about. It holds a label and a required flag for a primary
 * destination, a commute mode, and the chances of going out on weekdays and weekends. It also
 * holds the allowed outing categories, plus keywords and land-use tags for choosing the
 * destination. The nested PersonaPresets, reached through FACTORY, turns a persona kind string
 * into one of these fixed profiles, falling back to a default for unknown kinds. Instances are
 * immutable values whose equality and hash cover all eight fields.
 */
package unnamed;

import kotlin.collections.SetsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Set;

public final class MobilityProfile {
    /**
     * A single shared preset factory. Its marker constructor only delegates to the no-argument
     * one.
     */
    public static final PersonaPresets FACTORY = new PersonaPresets((DefaultConstructorMarker) null);
    public final List<String> destAoiKeywords;
    public final Set<String> destLandUse;
    public final String commuteMode;
    /**
     * In the presets the weekday chances run from 0.03 to 0.25 and the weekend ones from 0.2 to
     * 0.4.
     */
    public final double weekdayOutingProb;
    public final double weekendOutingProb;
    public final Set<String> outingCats;
    /**
     * In every preset this flag is true exactly when the keyword list and the land-use set are
     * non-empty.
     */
    public final boolean needsPrimaryDest;
    public final String primaryDestLabel;

    /**
     * Parameters come in a different order from the field declarations. The reference arguments
     * are null-checked, while the doubles and the boolean need no check.
     */
    public MobilityProfile(String primaryDestLabel2, String commuteMode2, double weekdayOutingProb2, double weekendOutingProb2, Set<String> outingCats2, boolean needsPrimaryDest2, List<String> destAoiKeywords2, Set<String> destLandUse2) {
        Intrinsics.checkNotNullParameter(primaryDestLabel2, "primaryDestLabel");
        Intrinsics.checkNotNullParameter(commuteMode2, "commuteMode");
        Intrinsics.checkNotNullParameter(outingCats2, "outingCats");
        Intrinsics.checkNotNullParameter(destAoiKeywords2, "destAoiKeywords");
        Intrinsics.checkNotNullParameter(destLandUse2, "destLandUse");
        this.primaryDestLabel = primaryDestLabel2;
        this.commuteMode = commuteMode2;
        this.weekdayOutingProb = weekdayOutingProb2;
        this.weekendOutingProb = weekendOutingProb2;
        this.outingCats = outingCats2;
        this.needsPrimaryDest = needsPrimaryDest2;
        this.destAoiKeywords = destAoiKeywords2;
        this.destLandUse = destLandUse2;
    }

    public final List<String> getDestAoiKeywords() {
        return this.destAoiKeywords;
    }

    public final Set<String> getDestLandUse() {
        return this.destLandUse;
    }

    public final boolean getNeedsPrimaryDest() {
        return this.needsPrimaryDest;
    }

    public final Set<String> getOutingCats() {
        return this.outingCats;
    }

    public final double getWeekdayOutingProb() {
        return this.weekdayOutingProb;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobilityProfile)) {
            return false;
        }
        MobilityProfile mobilityProfile = (MobilityProfile) other;
        if (!Intrinsics.areEqual(this.primaryDestLabel, mobilityProfile.primaryDestLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commuteMode, mobilityProfile.commuteMode)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode.
        if (Double.compare(this.weekdayOutingProb, mobilityProfile.weekdayOutingProb) != 0) {
            return false;
        }
        if (Double.compare(this.weekendOutingProb, mobilityProfile.weekendOutingProb) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outingCats, mobilityProfile.outingCats)) {
            return false;
        }
        if (this.needsPrimaryDest != mobilityProfile.needsPrimaryDest) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destAoiKeywords, mobilityProfile.destAoiKeywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destLandUse, mobilityProfile.destLandUse)) {
            return false;
        }
        return true;
    }

    public final double getWeekendOutingProb() {
        return this.weekendOutingProb;
    }

    @Override
    public int hashCode() {
        // Folds the eight field hashes with factor 31 in constructor order, over the same fields
        // that equals compares.
        return (((((((((((((this.primaryDestLabel.hashCode() * 31) + this.commuteMode.hashCode()) * 31) + Double.hashCode(this.weekdayOutingProb)) * 31) + Double.hashCode(this.weekendOutingProb)) * 31) + this.outingCats.hashCode()) * 31) + Boolean.hashCode(this.needsPrimaryDest)) * 31) + this.destAoiKeywords.hashCode()) * 31) + this.destLandUse.hashCode();
    }

    @Override
    public String toString() {
        String primaryDestLabel = this.primaryDestLabel;
        String commuteMode = this.commuteMode;
        double weekdayOutingProb = this.weekdayOutingProb;
        double weekendOutingProb = this.weekendOutingProb;
        Set<String> outingCats = this.outingCats;
        boolean needsPrimaryDest = this.needsPrimaryDest;
        List<String> destAoiKeywords = this.destAoiKeywords;
        Set<String> destLandUse = this.destLandUse;
        return "MobilityProfile(primaryDestLabel=" + primaryDestLabel + ", commuteMode=" + commuteMode + ", weekdayOutingProb=" + weekdayOutingProb + ", weekendOutingProb=" + weekendOutingProb + ", outingCats=" + outingCats + ", needsPrimaryDest=" + needsPrimaryDest + ", destAoiKeywords=" + destAoiKeywords + ", destLandUse=" + destLandUse + ")";
    }

    public static final class PersonaPresets {
        public PersonaPresets(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public PersonaPresets() {
        }

        /**
         * Matches the kind exactly and case-sensitively, so any other string, including an empty
         * one, gets the default branch. For example "Office_Worker" returns the default profile,
         * commuting by metro with a weekend chance of 0.3, not the office_worker preset. Each call
         * builds fresh sets and lists, so two calls for one kind give distinct but equal profiles.
         */
        public final MobilityProfile fromPersonaKind(String personaKind) {
            // The null check comes before the switch, which would otherwise fail with its own
            // exception on a null string.
            Intrinsics.checkNotNullParameter(personaKind, "personaKind");
            switch (personaKind) {
                case "su_xiaowan":
                    // This preset and the freelancer one both walk and carry no destination
                    // keywords or land-use tags.
                    return new MobilityProfile("工作室", "walk", 0.05d, 0.25d, SetsKt.setOf(new String[]{"cafe", "bookstore", "museum", "historic_street", "garden", "landmark"}), false, CollectionsKt.emptyList(), SetsKt.emptySet());
                case "office_worker":
                    // The office_worker and high_income presets share the primary label, the
                    // keyword list and the COMMERCIAL tag. They differ in commute mode, weekend
                    // chance and outing categories.
                    return new MobilityProfile("公司", "metro", 0.03d, 0.35d, SetsKt.setOf(new String[]{"shopping_mall", "cinema", "restaurant", "cafe", "food_street", "historic_street", "garden"}), true, CollectionsKt.listOf(new String[]{"园区", "科技", "商务", "中心", "金融", "CBD", "办公", "产业"}), SetsKt.setOf("COMMERCIAL"));
                case "high_income":
                    return new MobilityProfile("公司", "car", 0.03d, 0.2d, SetsKt.setOf(new String[]{"shopping_mall", "cafe", "garden", "historic_street", "landmark", "hotel_design", "bar_livehouse"}), true, CollectionsKt.listOf(new String[]{"园区", "科技", "商务", "中心", "金融", "CBD", "办公", "产业"}), SetsKt.setOf("COMMERCIAL"));
                case "freelancer":
                    return new MobilityProfile("无固定地点", "walk", 0.25d, 0.3d, SetsKt.setOf(new String[]{"cafe", "bookstore", "garden", "historic_street", "campus", "park"}), false, CollectionsKt.emptyList(), SetsKt.emptySet());
                case "high_school":
                    // Both school presets tag destinations PUBLIC and share their first four
                    // keywords, then differ in the last two.
                    return new MobilityProfile("学校", "walk", 0.05d, 0.4d, SetsKt.setOf(new String[]{"shopping_mall", "cinema", "historic_street", "food_street", "bookstore", "snack", "esports"}), true, CollectionsKt.listOf(new String[]{"学", "校", "高教", "教育", "中", "小"}), SetsKt.setOf("PUBLIC"));
                case "college":
                    return new MobilityProfile("学校", "metro", 0.08d, 0.35d, SetsKt.setOf(new String[]{"cafe", "shopping_mall", "cinema", "historic_street", "bookstore", "bar_livehouse", "club_karaoke", "esports"}), true, CollectionsKt.listOf(new String[]{"学", "校", "高教", "教育", "大学", "学院"}), SetsKt.setOf("PUBLIC"));
                default:
                    // The fallback reuses the office label and the COMMERCIAL tag, but has a
                    // shorter three-keyword list and only four outing categories.
                    return new MobilityProfile("公司", "metro", 0.03d, 0.3d, SetsKt.setOf(new String[]{"shopping_mall", "cafe", "restaurant", "historic_street"}), true, CollectionsKt.listOf(new String[]{"园区", "办公", "中心"}), SetsKt.setOf("COMMERCIAL"));
            }
        }
    }
}
