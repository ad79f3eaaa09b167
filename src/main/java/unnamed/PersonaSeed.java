/*
 * Holds an immutable starting profile: identity, home and work places, income, starting money, and
 * initial asset and goal lists. Instances come from the factory's ofKind, which picks a preset and
 * leaves unset fields to the mask-driven constructor. They also come from copyWithDefaults, which
 * overlays chosen arguments on an existing seed through copy. Every path ends in the main
 * constructor, which rejects null for every reference field except rhythmProfile. equals, hashCode
 * and toString cover all 23 instance fields in declaration order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PersonaSeed {

    /**
     * A shared factory instance, and ofKind on it is the preset entry point.
     */
    public static final PersonaSeedFactory Companion = new PersonaSeedFactory((DefaultConstructorMarker) null);

    /**
     * Always taken from the argument, since no mask bit replaces it, and the default ofKind branch
     * sets "office_worker".
     */
    public final String personaKind;

    public final String gender;
    /**
     * Only the first preset sets a nonzero age, 28, and the others force 0 through bit 4.
     */
    public final int age;

    public final String birthday;

    /**
     * The one field that may be null, and the mask constructor sets it to null when bit 16 is set.
     */
    public final PersonaRhythm rhythmProfile;

    /**
     * No mask bit replaces it either, and every ofKind case except the first passes "".
     */
    public final String city;

    public final String homeAoiId;
    /**
     * Becomes Double.NaN, not 0.0, when bits 128 and 256 are set, and equals still matches NaN to
     * NaN because it uses Double.compare.
     */
    public final double homeCoordX;
    public final double homeCoordY;

    /**
     * Defaults to "公寓" under bit 512, but no ofKind case sets that bit, so each preset supplies
     * its own value.
     */
    public final String housingType;

    public final String workAoiId;
    public final boolean workFromHome;

    /**
     * Defaults to "" under bit 4096, and only the first preset supplies a value.
     */
    public final String careerLabel;

    public final String compressedVibe;
    public final long monthlyIncome;

    /**
     * Defaults to "月薪" under bit 32768, and of the presets only the default branch relies on that
     * default.
     */
    public final String incomeLabel;
    public final long annualBonusBase;
    /**
     * Every preset and the default branch leave this at 0.0.
     */
    public final double annualBonusMonths;

    public final String freelancerTier;
    public final long initialCash;
    /**
     * Amounts are plain long counts, and for example the "college" preset starts with initialCash
     * 100000 and initialSavings 50000.
     */
    public final long initialSavings;

    public final List initialAssets;

    /**
     * Defaults to an empty list under bit 4194304, the highest bit the mask constructor reads.
     */
    public final List initialGoals;

    // Uses the default value for every argument whose bit is set in mask.
    public PersonaSeed(String personaKind, String gender, int age, String birthday, PersonaRhythm rhythmProfile, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, String compressedVibe, long monthlyIncome, String incomeLabel, long annualBonusBase, double annualBonusMonths, String freelancerTier, long initialCash, long initialSavings, List initialAssets, List initialGoals, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 32 are never read, so personaKind and city always come from the arguments.
        // The remaining 21 bits each map to one field in order, from bit 2 for gender up to bit
        // 4194304 for initialGoals. The defaults that are not empty or zero are "公寓" for
        // housingType, "月薪" for incomeLabel and NaN for both coordinates. The marker is ignored.
        this(personaKind, (mask & 2) != 0 ? "" : gender, (mask & 4) != 0 ? 0 : age, (mask & 8) != 0 ? "" : birthday, (mask & 16) != 0 ? null : rhythmProfile, city, (mask & 64) != 0 ? "" : homeAoiId, (mask & 128) != 0 ? Double.NaN : homeCoordX, (mask & 256) != 0 ? Double.NaN : homeCoordY, (mask & 512) != 0 ? "公寓" : housingType, (mask & 1024) != 0 ? "" : workAoiId, (mask & 2048) != 0 ? false : workFromHome, (mask & 4096) != 0 ? "" : careerLabel, (mask & 8192) != 0 ? "" : compressedVibe, (mask & 16384) != 0 ? 0L : monthlyIncome, (32768 & mask) != 0 ? "月薪" : incomeLabel, (65536 & mask) != 0 ? 0L : annualBonusBase, (131072 & mask) != 0 ? 0.0d : annualBonusMonths, (262144 & mask) != 0 ? "" : freelancerTier, (524288 & mask) != 0 ? 0L : initialCash, (1048576 & mask) != 0 ? 0L : initialSavings, (2097152 & mask) != 0 ? CollectionsKt.emptyList() : initialAssets, (mask & 4194304) != 0 ? CollectionsKt.emptyList() : initialGoals);
    }

    /**
     * Hands every value straight to the main constructor. Only rhythmProfile skips the Intrinsics.checkNotNullParameter call,
     * so it may be null.
     */
    public final PersonaSeed copy(String personaKind, String gender, int age, String birthday, PersonaRhythm rhythmProfile, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, String compressedVibe, long monthlyIncome, String incomeLabel, long annualBonusBase, double annualBonusMonths, String freelancerTier, long initialCash, long initialSavings, List initialAssets, List initialGoals) {
        // A null for any checked field throws here, before any object is built, and the main
        // constructor then repeats the same checks.
        Intrinsics.checkNotNullParameter(personaKind, "personaKind");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(homeAoiId, "homeAoiId");
        Intrinsics.checkNotNullParameter(housingType, "housingType");
        Intrinsics.checkNotNullParameter(workAoiId, "workAoiId");
        Intrinsics.checkNotNullParameter(careerLabel, "careerLabel");
        Intrinsics.checkNotNullParameter(compressedVibe, "compressedVibe");
        Intrinsics.checkNotNullParameter(incomeLabel, "incomeLabel");
        Intrinsics.checkNotNullParameter(freelancerTier, "freelancerTier");
        Intrinsics.checkNotNullParameter(initialAssets, "initialAssets");
        Intrinsics.checkNotNullParameter(initialGoals, "initialGoals");
        // Builds a new seed from the arguments alone, without reading the receiver's own fields.
        return new PersonaSeed(personaKind, gender, age, birthday, rhythmProfile, city, homeAoiId, homeCoordX, homeCoordY, housingType, workAoiId, workFromHome, careerLabel, compressedVibe, monthlyIncome, incomeLabel, annualBonusBase, annualBonusMonths, freelancerTier, initialCash, initialSavings, initialAssets, initialGoals);
    }

    // Keeps the seed's own value for every argument whose bit is set in mask.
    public static PersonaSeed copyWithDefaults(PersonaSeed seed, String personaKind, String gender, int age, String birthday, PersonaRhythm rhythmProfile, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, String compressedVibe, long monthlyIncome, String incomeLabel, long annualBonusBase, double annualBonusMonths, String freelancerTier, long initialCash, long initialSavings, List initialAssets, List initialGoals, int mask, Object unused) {
        // Example: mask 1 | 32 = 33 keeps the seed's personaKind and city and takes every other
        // field from the arguments. unused is never read. Because copy checks for null, a null
        // argument whose bit is clear throws, while one whose bit is set is ignored.
        return seed.copy((mask & 1) != 0 ? seed.personaKind : personaKind, (mask & 2) != 0 ? seed.gender : gender, (mask & 4) != 0 ? seed.age : age, (mask & 8) != 0 ? seed.birthday : birthday, (mask & 16) != 0 ? seed.rhythmProfile : rhythmProfile, (mask & 32) != 0 ? seed.city : city, (mask & 64) != 0 ? seed.homeAoiId : homeAoiId, (mask & 128) != 0 ? seed.homeCoordX : homeCoordX, (mask & 256) != 0 ? seed.homeCoordY : homeCoordY, (mask & 512) != 0 ? seed.housingType : housingType, (mask & 1024) != 0 ? seed.workAoiId : workAoiId, (mask & 2048) != 0 ? seed.workFromHome : workFromHome, (mask & 4096) != 0 ? seed.careerLabel : careerLabel, (mask & 8192) != 0 ? seed.compressedVibe : compressedVibe, (mask & 16384) != 0 ? seed.monthlyIncome : monthlyIncome, (mask & 32768) != 0 ? seed.incomeLabel : incomeLabel, (65536 & mask) != 0 ? seed.annualBonusBase : annualBonusBase, (mask & 131072) != 0 ? seed.annualBonusMonths : annualBonusMonths, (mask & 262144) != 0 ? seed.freelancerTier : freelancerTier, (524288 & mask) != 0 ? seed.initialCash : initialCash, (mask & 1048576) != 0 ? seed.initialSavings : initialSavings, (mask & 2097152) != 0 ? seed.initialAssets : initialAssets, (mask & 4194304) != 0 ? seed.initialGoals : initialGoals);
    }

    /**
     * Holds no state. The DefaultConstructorMarker argument is ignored.
     */
    public static final class PersonaSeedFactory {
        public PersonaSeedFactory() {
        }

        /**
         * Lets the static Companion field be built through the marker overload.
         */
        public PersonaSeedFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new seed on each call, and no preset is cached or shared between calls.
         */
        public final PersonaSeed ofKind(String kind) {
            // Intrinsics.checkNotNullParameter runs before the switch, which would throw NullPointerException on a null
            // String. An unknown kind, including "", does not throw and goes to the default
            // branch.
            Intrinsics.checkNotNullParameter(kind, "kind");
            // Matching is exact and case-sensitive.
            switch (kind) {
                case "lin_yueqing":
                    // Mask 401816 sets bits 8, 16, 128, 256, 8192, 131072 and 262144. So the null
                    // birthday, compressedVibe and freelancerTier become "", rhythmProfile stays
                    // null, and the 0.0 coordinates passed here are replaced by NaN. Every other
                    // value, both lists included, is kept.
                    return new PersonaSeed("lin_yueqing", "female", 28, null, null, "suzhou", "500101001", 0.0d, 0.0d, "独栋院落", "500000004", true, "策展人", null, 15000000L, "月薪", 6000000L, 0.0d, null, 48000000L, 420000000L, CollectionsKt.listOf(new AssetItem[]{new AssetItem("prop-gusu", ItemKind.PROPERTY, "姑苏·自住院落", 800000000L, OwnershipStatus.OWNED, true, "500101001"), new AssetItem("car-1", ItemKind.VEHICLE, "低调有品轿车", 45000000L, OwnershipStatus.OWNED, false, "")}), CollectionsKt.listOf(new GoalEntry[]{new GoalEntry("g2", "跟赵明远回武汉远程办公", 1.0d, 0.3d, "", 0), new GoalEntry("g1", "「敦煌·残缺之美」策展案 DDL 7/15", 1.0d, 0.6d, "2026-07-15", 0), new GoalEntry("g3", "乐乐安放·三人同桌不同座", 1.0d, 0.5d, "", 0), new GoalEntry("g4", "祖母族谱手抄 + 敦煌艺术史札记", 1.0d, 0.2d, "", 0), new GoalEntry("g5", "再访敦煌", 1.0d, 0.1d, "", 0)}), 401816, null);
                case "office_worker":
                    // Mask 6698460 sets bits 4, 8, 16, 64, 128, 256, 1024, 4096, 8192, 131072,
                    // 262144, 2097152 and 4194304. So the nulls become "" or empty lists, age is
                    // forced to 0 and the coordinates to NaN. Gender, city, housingType,
                    // workFromHome, both incomes, incomeLabel, cash and savings come from the
                    // arguments. The next four cases reuse this mask and differ only in those
                    // argument values.
                    return new PersonaSeed("office_worker", "", 0, null, null, "", null, 0.0d, 0.0d, "租房", null, false, null, null, 1200000L, "月薪", 1200000L, 0.0d, null, 500000L, 5000000L, null, null, 6698460, null);
                case "high_income":
                    return new PersonaSeed("high_income", "", 0, null, null, "", null, 0.0d, 0.0d, "大平层", null, false, null, null, 8000000L, "月薪", 24000000L, 0.0d, null, 20000000L, 100000000L, null, null, 6698460, null);
                case "freelancer":
                    return new PersonaSeed("freelancer", "", 0, null, null, "", null, 0.0d, 0.0d, "租房", null, true, null, null, 0L, "自由收入", 0L, 0.0d, null, 300000L, 3000000L, null, null, 6698460, null);
                case "high_school":
                    return new PersonaSeed("high_school", "", 0, null, null, "", null, 0.0d, 0.0d, "家里", null, false, null, null, 50000L, "零花钱", 0L, 0.0d, null, 20000L, 0L, null, null, 6698460, null);
                case "college":
                    return new PersonaSeed("college", "", 0, null, null, "", null, 0.0d, 0.0d, "宿舍", null, false, null, null, 200000L, "生活费", 0L, 0.0d, null, 100000L, 50000L, null, null, 6698460, null);
                default:
                    // Mask 8388062 is every bit from 2 to 4194304 except 32 and 512, so everything
                    // but personaKind, city and housingType is defaulted: gender "", incomeLabel
                    // "月薪", all amounts 0, NaN coordinates and empty lists. Unlike the explicit
                    // "office_worker" case, it leaves monthlyIncome, annualBonusBase, initialCash
                    // and initialSavings at 0.
                    return new PersonaSeed("office_worker", null, 0, null, null, "", null, 0.0d, 0.0d, "租房", null, false, null, null, 0L, null, 0L, 0.0d, null, 0L, 0L, null, null, 8388062, null);
            }
        }
    }

    /**
     * Stores every argument as given, the list references included. Only rhythmProfile goes
     * without an Intrinsics.checkNotNullParameter call.
     */
    public PersonaSeed(String personaKind, String gender, int age, String birthday, PersonaRhythm rhythmProfile, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, String compressedVibe, long monthlyIncome, String incomeLabel, long annualBonusBase, double annualBonusMonths, String freelancerTier, long initialCash, long initialSavings, List initialAssets, List initialGoals) {
        Intrinsics.checkNotNullParameter(personaKind, "personaKind");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(homeAoiId, "homeAoiId");
        Intrinsics.checkNotNullParameter(housingType, "housingType");
        Intrinsics.checkNotNullParameter(workAoiId, "workAoiId");
        Intrinsics.checkNotNullParameter(careerLabel, "careerLabel");
        Intrinsics.checkNotNullParameter(compressedVibe, "compressedVibe");
        Intrinsics.checkNotNullParameter(incomeLabel, "incomeLabel");
        Intrinsics.checkNotNullParameter(freelancerTier, "freelancerTier");
        Intrinsics.checkNotNullParameter(initialAssets, "initialAssets");
        Intrinsics.checkNotNullParameter(initialGoals, "initialGoals");
        this.personaKind = personaKind;
        this.gender = gender;
        this.age = age;
        this.birthday = birthday;
        this.rhythmProfile = rhythmProfile;
        this.city = city;
        this.homeAoiId = homeAoiId;
        this.homeCoordX = homeCoordX;
        this.homeCoordY = homeCoordY;
        this.housingType = housingType;
        this.workAoiId = workAoiId;
        this.workFromHome = workFromHome;
        this.careerLabel = careerLabel;
        this.compressedVibe = compressedVibe;
        this.monthlyIncome = monthlyIncome;
        this.incomeLabel = incomeLabel;
        this.annualBonusBase = annualBonusBase;
        this.annualBonusMonths = annualBonusMonths;
        this.freelancerTier = freelancerTier;
        this.initialCash = initialCash;
        this.initialSavings = initialSavings;
        this.initialAssets = initialAssets;
        this.initialGoals = initialGoals;
    }

    public final String getPersonaKind() {
        return this.personaKind;
    }

    public final String getGender() {
        return this.gender;
    }

    public final int getAge() {
        return this.age;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final PersonaRhythm getRhythmProfile() {
        return this.rhythmProfile;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getHomeAoiId() {
        return this.homeAoiId;
    }

    /**
     * Returns NaN for any seed built with bit 128 set in the mask constructor.
     */
    public final double getHomeCoordX() {
        return this.homeCoordX;
    }

    public final double getHomeCoordY() {
        return this.homeCoordY;
    }

    public final String getHousingType() {
        return this.housingType;
    }

    public final String getWorkAoiId() {
        return this.workAoiId;
    }

    public final boolean isWorkFromHome() {
        return this.workFromHome;
    }

    public final String getCareerLabel() {
        return this.careerLabel;
    }

    public final String getCompressedVibe() {
        return this.compressedVibe;
    }

    public final long getMonthlyIncome() {
        return this.monthlyIncome;
    }

    public final String getIncomeLabel() {
        return this.incomeLabel;
    }

    public final long getAnnualBonusBase() {
        return this.annualBonusBase;
    }

    public final double getAnnualBonusMonths() {
        return this.annualBonusMonths;
    }

    public final String getFreelancerTier() {
        return this.freelancerTier;
    }

    public final long getInitialCash() {
        return this.initialCash;
    }

    public final long getInitialSavings() {
        return this.initialSavings;
    }

    public final List getInitialAssets() {
        return this.initialAssets;
    }

    public final List getInitialGoals() {
        return this.initialGoals;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonaSeed)) {
            return false;
        }
        PersonaSeed personaSeed = (PersonaSeed) obj;
        // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, so seeds with defaulted
        // coordinates compare equal, and lists compare through their own equals.
        return Intrinsics.areEqual(this.personaKind, personaSeed.personaKind) && Intrinsics.areEqual(this.gender, personaSeed.gender) && this.age == personaSeed.age && Intrinsics.areEqual(this.birthday, personaSeed.birthday) && Intrinsics.areEqual(this.rhythmProfile, personaSeed.rhythmProfile) && Intrinsics.areEqual(this.city, personaSeed.city) && Intrinsics.areEqual(this.homeAoiId, personaSeed.homeAoiId) && Double.compare(this.homeCoordX, personaSeed.homeCoordX) == 0 && Double.compare(this.homeCoordY, personaSeed.homeCoordY) == 0 && Intrinsics.areEqual(this.housingType, personaSeed.housingType) && Intrinsics.areEqual(this.workAoiId, personaSeed.workAoiId) && this.workFromHome == personaSeed.workFromHome && Intrinsics.areEqual(this.careerLabel, personaSeed.careerLabel) && Intrinsics.areEqual(this.compressedVibe, personaSeed.compressedVibe) && this.monthlyIncome == personaSeed.monthlyIncome && Intrinsics.areEqual(this.incomeLabel, personaSeed.incomeLabel) && this.annualBonusBase == personaSeed.annualBonusBase && Double.compare(this.annualBonusMonths, personaSeed.annualBonusMonths) == 0 && Intrinsics.areEqual(this.freelancerTier, personaSeed.freelancerTier) && this.initialCash == personaSeed.initialCash && this.initialSavings == personaSeed.initialSavings && Intrinsics.areEqual(this.initialAssets, personaSeed.initialAssets) && Intrinsics.areEqual(this.initialGoals, personaSeed.initialGoals);
    }

    @Override
    public int hashCode() {
        // rhythmProfile is the only field hashed null-safely. Every other reference field is
        // dereferenced, matching the fields the constructor passes to Intrinsics.checkNotNullParameter.
        int hashCode = ((((((this.personaKind.hashCode() * 31) + this.gender.hashCode()) * 31) + Integer.hashCode(this.age)) * 31) + this.birthday.hashCode()) * 31;
        PersonaRhythm personaRhythm = this.rhythmProfile;
        // Each step multiplies the running value by 31 before adding the next field's hash, in the
        // same field order as equals. Double.hashCode gives equal results for the NaN coordinates
        // that equals treats as equal.
        return ((((((((((((((((((((((((((((((((((((hashCode + (personaRhythm == null ? 0 : personaRhythm.hashCode())) * 31) + this.city.hashCode()) * 31) + this.homeAoiId.hashCode()) * 31) + Double.hashCode(this.homeCoordX)) * 31) + Double.hashCode(this.homeCoordY)) * 31) + this.housingType.hashCode()) * 31) + this.workAoiId.hashCode()) * 31) + Boolean.hashCode(this.workFromHome)) * 31) + this.careerLabel.hashCode()) * 31) + this.compressedVibe.hashCode()) * 31) + Long.hashCode(this.monthlyIncome)) * 31) + this.incomeLabel.hashCode()) * 31) + Long.hashCode(this.annualBonusBase)) * 31) + Double.hashCode(this.annualBonusMonths)) * 31) + this.freelancerTier.hashCode()) * 31) + Long.hashCode(this.initialCash)) * 31) + Long.hashCode(this.initialSavings)) * 31) + this.initialAssets.hashCode()) * 31) + this.initialGoals.hashCode();
    }

    @Override
    public String toString() {
        // A null rhythmProfile prints as "null", and the lists print through their own toString.
        return "PersonaSeed(personaKind=" + this.personaKind + ", gender=" + this.gender + ", age=" + this.age + ", birthday=" + this.birthday + ", rhythmProfile=" + this.rhythmProfile + ", city=" + this.city + ", homeAoiId=" + this.homeAoiId + ", homeCoordX=" + this.homeCoordX + ", homeCoordY=" + this.homeCoordY + ", housingType=" + this.housingType + ", workAoiId=" + this.workAoiId + ", workFromHome=" + this.workFromHome + ", careerLabel=" + this.careerLabel + ", compressedVibe=" + this.compressedVibe + ", monthlyIncome=" + this.monthlyIncome + ", incomeLabel=" + this.incomeLabel + ", annualBonusBase=" + this.annualBonusBase + ", annualBonusMonths=" + this.annualBonusMonths + ", freelancerTier=" + this.freelancerTier + ", initialCash=" + this.initialCash + ", initialSavings=" + this.initialSavings + ", initialAssets=" + this.initialAssets + ", initialGoals=" + this.initialGoals + ")";
    }
}
