/*
 * Keeps persona seeds in a private SharedPreferences file, one JSON string per persona id. put
 * flattens a PersonaSeed into nested SeedDto, AssetDto, GoalDto and RhythmProfileDto values and
 * encodes them with the Json built from JsonConfigurator. get decodes that string and rebuilds the
 * seed, and loadAll runs get over every key in the file. Each DTO has its own serializer. Its
 * descriptor fixes the JSON keys and which keys may be missing, and its deserialize records the
 * keys it saw in a bit mask that the DTO's mask-taking constructor checks before filling in
 * defaults. A decoding or rebuilding exception comes back from get as a null seed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** SharedPreferences-backed [PersonaSeedStore]. Each seed is stored as JSON under its persona id. */
public final class PersistentPersonaSeedStore implements PersonaSeedStore {
    /**
     * Within this class the context is used only by the constructor, to open the preferences file.
     * After that, every method works through preferences and json.
     */
    public final Context context;
    /**
     * A single file holds every seed. Keys are persona ids and values are JSON strings written by
     * put, and loadAll treats every key in the file as a persona id.
     */
    public final SharedPreferences preferences;
    /**
     * Each store instance builds its own Json from Json.Default plus the JsonConfigurator
     * settings. put encodes with it and get decodes with it, so both directions use the same rules
     * for defaults and special floating-point values.
     */
    public final Json json;

    /**
     * Opens the preferences file right away but reads no seeds until get or loadAll is called.
     * Stores built on the same context share the file of the same name, so each sees the others'
     * writes.
     */
    public PersistentPersonaSeedStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone.
        SharedPreferences preferences = context.getSharedPreferences("persona_seeds", 0);
        // Asserts that the platform call returned non-null, so a null surfaces here at
        // construction rather than later inside put or get.
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        this.preferences = preferences;
        // JsonKt.Json starts from Json.Default's configuration and passes the builder to
        // JsonConfigurator.INSTANCE, whose invoke forwards it to configure.
        this.json = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE);
    }

    /**
     * Writes or replaces the seed stored under personaId. A null argument fails the Intrinsics
     * checks before anything is mapped or written.
     */
    @Override
    public void put(String personaId, PersonaSeed seed) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(seed, "seed");
        // The stored JSON follows SeedDto's shape, not PersonaSeed's.
        SeedDto dto = toDto(seed);
        // encodeToString runs SeedDtoSerializer.serialize, which hands the elements to
        // SeedDto.write. apply() updates the in-memory preferences at once and writes the file in
        // the background, so a following get sees the new string but a disk failure is not
        // reported here. A second put with the same id replaces the earlier string.
        this.preferences.edit().putString(personaId, this.json.encodeToString(SeedDto.Companion.serializer(), dto)).apply();
    }

    /**
     * Returns every stored seed that decodes, keyed by persona id. Entries that fail to decode are
     * left out instead of failing the whole load, and an empty file gives an empty map.
     */
    public Map<String, PersonaSeed> loadAll() {
        // Only the keys of this map are used. Each value is read again through get, so decoding
        // and null handling stay in one place.
        Map<String, ?> all = this.preferences.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
        List seeds = new ArrayList();
        for (Map.Entry entry : all.entrySet()) {
            Object keyObj = entry.getKey();
            // A stored string that cannot be rebuilt makes get return null, and that key is
            // skipped.
            PersonaSeed seed = get((String) keyObj);
            // A pair is built only for a decoded seed, so a null from get adds no entry.
            Pair pair = seed != null ? TuplesKt.to((String) keyObj, seed) : null;
            if (pair != null) {
                seeds.add(pair);
            }
        }
        // The keys come from the preferences map, so none repeat in the pair list. The result's
        // order follows getAll's iteration, and no sorting is applied here.
        return MapsKt.toMap(seeds);
    }

    /**
     * Flattens a PersonaSeed into its stored form. Asset enums are kept as their constant names,
     * and the rhythm profile stays null when the persona has none.
     */
    public final SeedDto toDto(PersonaSeed seed) {
        String personaKind = seed.getPersonaKind();
        String gender = seed.getGender();
        int age = seed.getAge();
        String birthday = seed.getBirthday();
        String city = seed.getCity();
        String homeAoiId = seed.getHomeAoiId();
        double homeCoordX = seed.getHomeCoordX();
        if (Double.isNaN(homeCoordX)) {
            homeCoordX = Double.NaN;
        }
        double homeCoordY = seed.getHomeCoordY();
        if (Double.isNaN(homeCoordY)) {
            homeCoordY = Double.NaN;
        }
        String housingType = seed.getHousingType();
        String workAoiId = seed.getWorkAoiId();
        boolean workFromHome = seed.isWorkFromHome();
        String careerLabel = seed.getCareerLabel();
        // Money amounts stay long from PersonaSeed to SeedDto, and no scaling happens in this
        // mapping.
        long monthlyIncome = seed.getMonthlyIncome();
        String incomeLabel = seed.getIncomeLabel();
        long annualBonusBase = seed.getAnnualBonusBase();
        double annualBonusMonths = seed.getAnnualBonusMonths();
        String freelancerTier = seed.getFreelancerTier();
        long initialCash = seed.getInitialCash();
        long initialSavings = seed.getInitialSavings();
        Iterable<AssetItem> iterableActivity = seed.getInitialAssets();
        // collectionSizeOrDefault presizes the list with the iterable's size when it is a
        // Collection, or with 10 otherwise. This only affects capacity.
        ArrayList mappedAssets = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableActivity, 10));
        for (AssetItem item : iterableActivity) {
            // Enum values are stored by name() and read back in toSeed by valueOf, so their
            // ordinals play no part and reordering the constants keeps stored seeds readable.
            // AssetDto's constructor rejects a null name or aoi, which would make put throw before
            // anything is written.
            mappedAssets.add(new AssetDto(item.getKind().name(), item.getName(), item.getValue(), item.getTenure().name(), item.isHome(), item.getAoi()));
        }
        Iterable<GoalEntry> iterable = seed.getInitialGoals();
        ArrayList mappedGoals = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GoalEntry goal : iterable) {
            // Goals are copied field by field. Every GoalDto element is required, so all five
            // values must come back when the string is read.
            mappedGoals.add(new GoalDto(goal.getId(), goal.getTitle(), goal.getTarget(), goal.getProgress(), goal.getDueDay()));
        }
        String compressedVibe = seed.getCompressedVibe();
        PersonaRhythm rp = seed.getRhythmProfile();
        // SeedDto's constructor rejects null for each String and list argument, so a null from any
        // of those getters makes put throw before writing. A missing rhythm profile becomes a null
        // element, which write still emits because the store's Json enables encodeDefaults.
        return new SeedDto(personaKind, gender, age, birthday, city, homeAoiId, homeCoordX, homeCoordY, housingType, workAoiId, workFromHome, careerLabel, monthlyIncome, incomeLabel, annualBonusBase, annualBonusMonths, freelancerTier, initialCash, initialSavings, mappedAssets, mappedGoals, compressedVibe, rp != null ? new RhythmProfileDto(rp.getChronotype(), rp.getWorkload(), rp.getSocialPreference(), rp.getNapHabit()) : null);
    }

    /**
     * Rebuilds a PersonaSeed from a decoded SeedDto. Exceptions thrown here propagate to get(),
     * which turns them into null.
     */
    public final PersonaSeed toSeed(SeedDto dto) {
        String personaKind = dto.getPersonaKind();
        String gender = dto.getGender();
        int age = dto.getAge();
        String birthday = dto.getBirthday();
        String city = dto.getCity();
        String homeAoiId = dto.getHomeAoiId();
        double homeCoordX = dto.getHomeCoordX();
        double homeCoordY = dto.getHomeCoordY();
        String housingType = dto.getHousingType();
        String workAoiId = dto.getWorkAoiId();
        boolean workFromHome = dto.isWorkFromHome();
        String careerLabel = dto.getCareerLabel();
        String compressedVibe = dto.getCompressedVibe();
        long monthlyIncome = dto.getMonthlyIncome();
        String incomeLabel = dto.getIncomeLabel();
        long annualBonusBase = dto.getAnnualBonusBase();
        double annualBonusMonths = dto.getAnnualBonusMonths();
        String freelancerTier = dto.getFreelancerTier();
        long initialCash = dto.getInitialCash();
        long initialSavings = dto.getInitialSavings();
        Iterable<AssetDto> iterableAssetDto = dto.getInitialAssets();
        // Presized like the lists in toDto.
        ArrayList initialAssets = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableAssetDto, 10));
        // The first AssetItem argument has no AssetDto counterpart, so every restored asset gets
        // an empty string there, whatever it held when saved.
        for (AssetDto a : iterableAssetDto) {
            // ItemKind.valueOf and OwnershipStatus.valueOf throw IllegalArgumentException for a name with
            // no matching constant. get() catches it, so renaming an enum constant makes every
            // seed holding the old name read as absent and drop out of loadAll().
            initialAssets.add(new AssetItem("", ItemKind.valueOf(a.getKind()), a.getName(), a.getValueCents(), OwnershipStatus.valueOf(a.getTenure()), a.isHome(), a.getAoiId()));
        }
        Iterable<GoalDto> iterableGoalDto = dto.getInitialGoals();
        // Goals are rebuilt one to one and keep their stored order.
        ArrayList initialGoals = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableGoalDto, 10));
        for (GoalDto g : iterableGoalDto) {
            // The postpone count is not stored: it restarts at 0 whatever it held when saved.
            initialGoals.add(new GoalEntry(g.getId(), g.getTitle(), g.getTarget(), g.getProgress(), g.getDueDay(), 0));
        }
        // An absent or null rhythmProfile element gives a seed with no rhythm profile. A present
        // one must carry all four strings, or decoding has already failed before this point.
        RhythmProfileDto rpDto = dto.getRhythmProfile();
        // Arguments are passed by position, and PersonaSeed takes the rhythm profile fifth and
        // compressedVibe right after careerLabel, an order different from SeedDto's. Keep them
        // aligned when either class changes, since neighbouring String or long parameters would
        // swap without a type error.
        return new PersonaSeed(personaKind, gender, age, birthday, rpDto != null ? new PersonaRhythm(rpDto.getChronotype(), rpDto.getWorkload(), rpDto.getSocialPreference(), rpDto.getNapHabit()) : null, city, homeAoiId, homeCoordX, homeCoordY, housingType, workAoiId, workFromHome, careerLabel, compressedVibe, monthlyIncome, incomeLabel, annualBonusBase, annualBonusMonths, freelancerTier, initialCash, initialSavings, initialAssets, initialGoals);
    }

    /**
     * Returns null both when nothing is stored under personaId and when the stored string cannot
     * be turned back into a seed. Callers cannot tell these two cases apart.
     */
    @Override
    public PersonaSeed get(String personaId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        // Passing null as the default lets an absent key be caught here, before any decoding.
        String raw = this.preferences.getString(personaId, null);
        if (raw == null) return null;
        try {
            // Two stages can fail inside the try. Decoding fails on malformed JSON, a missing
            // required key or a wrong value type. toSeed fails on an enum name with no matching
            // constant.
            return toSeed((SeedDto) this.json.decodeFromString(SeedDto.Companion.serializer(), raw));
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Deletes the seed stored under personaId. Removing an absent key changes nothing, and apply()
     * makes the removal visible at once while writing the file in the background.
     */
    @Override
    public void remove(String personaId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        this.preferences.edit().remove(personaId).apply();
    }

    /**
     * Flat JSON shape of one seed, with 23 elements in descriptor order. Five of them may be
     * missing from the JSON and take defaults: birthday, annualBonusMonths, freelancerTier,
     * compressedVibe and rhythmProfile. toDto uses the plain constructor, and SeedDtoSerializer
     * uses the constructor that takes a presence mask.
     */
    @Serializable
    public static final class SeedDto {
        /**
         * put and get reach the serializer through Companion.serializer().
         */
        public static final SeedDtoCompanion Companion = new SeedDtoCompanion(null);
        /**
         * Indexed by element position. Only the two list elements need a serializer object, and
         * the other elements are written with primitive encode calls. write and deserialize share
         * this array, so changing an entry changes both directions.
         */
        public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(AssetDto.AssetDtoSerializer.INSTANCE), new ArrayListSerializer(GoalDto.GoalDtoSerializer.INSTANCE), null, null};
        public final String personaKind;
        public final String gender;
        public final int age;
        public final String birthday;
        public final String city;
        public final String homeAoiId;
        /**
         * equals compares the coordinates with Double.compare, so NaN equals NaN here while 0.0
         * and -0.0 differ.
         */
        public final double homeCoordX;
        public final double homeCoordY;
        public final String housingType;
        public final String workAoiId;
        public final boolean workFromHome;
        public final String careerLabel;
        public final long monthlyIncome;
        public final String incomeLabel;
        public final long annualBonusBase;
        public final double annualBonusMonths;
        public final String freelancerTier;
        public final long initialCash;
        public final long initialSavings;
        /**
         * A raw List of AssetDto. Its element type is fixed by childSerializers[19], not by this
         * declaration.
         */
        public final List initialAssets;
        /**
         * A raw List of GoalDto, decoded and encoded through childSerializers[20].
         */
        public final List initialGoals;
        public final String compressedVibe;
        /**
         * Null means the seed has no rhythm profile. It is the only reference field allowed to be
         * null.
         */
        public final RhythmProfileDto rhythmProfile;

        /**
         * Called by SeedDtoSerializer.deserialize. Bit i of seen is set when element i was
         * decoded. The mask 1998839 is all 23 bits (8388607) minus the optional bits 8, 32768,
         * 65536, 2097152 and 4194304, so any missing required element throws
         * MissingFieldException, which get turns into null.
         */
        public SeedDto(int seen, String personaKind, String gender, int age, String birthday, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, long monthlyIncome, String incomeLabel, long annualBonusBase, double annualBonusMonths, String freelancerTier, long initialCash, long initialSavings, List initialAssets, List initialGoals, String compressedVibe, RhythmProfileDto rhythmProfile, SerializationConstructorMarker serializationConstructorMarker) {
            // Example: JSON with every key except city (bit 16) gives seen = 8388591. seen &
            // 1998839 = 1998823, which differs from the mask, so the exception lists city among
            // the missing fields.
            if (1998839 != (seen & 1998839)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1998839, SeedDtoSerializer.INSTANCE.getDescriptor());
            }
            this.personaKind = personaKind;
            this.gender = gender;
            this.age = age;
            // Bit 3 is birthday. An absent key leaves the bit clear and the field takes "", the
            // same value write treats as the default, so a skipped birthday reads back unchanged.
            if ((seen & 8) == 0) {
                this.birthday = "";
            } else {
                this.birthday = birthday;
            }
            this.city = city;
            this.homeAoiId = homeAoiId;
            this.homeCoordX = homeCoordX;
            this.homeCoordY = homeCoordY;
            this.housingType = housingType;
            this.workAoiId = workAoiId;
            this.workFromHome = workFromHome;
            this.careerLabel = careerLabel;
            this.monthlyIncome = monthlyIncome;
            this.incomeLabel = incomeLabel;
            this.annualBonusBase = annualBonusBase;
            // Bit 32768 is element 15. A missing annualBonusMonths reads as 0.0, the value write
            // compares against.
            this.annualBonusMonths = (seen & 32768) == 0 ? 0.0d : annualBonusMonths;
            // Bit 65536 is element 16. A missing freelancerTier reads as "".
            if ((65536 & seen) == 0) {
                this.freelancerTier = "";
            } else {
                this.freelancerTier = freelancerTier;
            }
            this.initialCash = initialCash;
            this.initialSavings = initialSavings;
            this.initialAssets = initialAssets;
            this.initialGoals = initialGoals;
            // Bit 2097152 is element 21. A missing compressedVibe reads as "".
            if ((2097152 & seen) == 0) {
                this.compressedVibe = "";
            } else {
                this.compressedVibe = compressedVibe;
            }
            // Bit 4194304 is element 22. An absent key gives null, and a key present with JSON
            // null sets the bit but also leaves null, so both cases agree.
            this.rhythmProfile = (seen & 4194304) == 0 ? null : rhythmProfile;
        }

        /**
         * Used by toDto. Each String and list argument is null-checked, and rhythmProfile is the
         * only reference argument allowed to be null.
         */
        public SeedDto(String personaKind, String gender, int age, String birthday, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, long monthlyIncome, String incomeLabel, long annualBonusBase, double annualBonusMonths, String freelancerTier, long initialCash, long initialSavings, List initialAssets, List initialGoals, String compressedVibe, RhythmProfileDto rhythmProfile) {
            Intrinsics.checkNotNullParameter(personaKind, "personaKind");
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(birthday, "birthday");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(homeAoiId, "homeAoiId");
            Intrinsics.checkNotNullParameter(housingType, "housingType");
            Intrinsics.checkNotNullParameter(workAoiId, "workAoiId");
            Intrinsics.checkNotNullParameter(careerLabel, "careerLabel");
            Intrinsics.checkNotNullParameter(incomeLabel, "incomeLabel");
            Intrinsics.checkNotNullParameter(freelancerTier, "freelancerTier");
            Intrinsics.checkNotNullParameter(initialAssets, "initialAssets");
            Intrinsics.checkNotNullParameter(initialGoals, "initialGoals");
            Intrinsics.checkNotNullParameter(compressedVibe, "compressedVibe");
            this.personaKind = personaKind;
            this.gender = gender;
            this.age = age;
            this.birthday = birthday;
            this.city = city;
            this.homeAoiId = homeAoiId;
            this.homeCoordX = homeCoordX;
            this.homeCoordY = homeCoordY;
            this.housingType = housingType;
            this.workAoiId = workAoiId;
            this.workFromHome = workFromHome;
            this.careerLabel = careerLabel;
            this.monthlyIncome = monthlyIncome;
            this.incomeLabel = incomeLabel;
            this.annualBonusBase = annualBonusBase;
            this.annualBonusMonths = annualBonusMonths;
            this.freelancerTier = freelancerTier;
            this.initialCash = initialCash;
            this.initialSavings = initialSavings;
            this.initialAssets = initialAssets;
            this.initialGoals = initialGoals;
            this.compressedVibe = compressedVibe;
            this.rhythmProfile = rhythmProfile;
        }

        /**
         * Static accessor through which SeedDtoSerializer reaches the shared array.
         */
        public static final KSerializer[] getChildSerializers() {
            return childSerializers;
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

        public final String getCity() {
            return this.city;
        }

        public final String getHomeAoiId() {
            return this.homeAoiId;
        }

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

        public final String getCompressedVibe() {
            return this.compressedVibe;
        }

        public final RhythmProfileDto getRhythmProfile() {
            return this.rhythmProfile;
        }

        /**
         * Compares all 23 fields in declaration order and stops at the first difference. The lists
         * compare element by element through List.equals and the DTOs' own equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SeedDto)) {
                return false;
            }
            SeedDto that = (SeedDto) other;
            if (!Intrinsics.areEqual(this.personaKind, that.personaKind)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gender, that.gender)) {
                return false;
            }
            if (this.age != that.age) {
                return false;
            }
            if (!Intrinsics.areEqual(this.birthday, that.birthday)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.city, that.city)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.homeAoiId, that.homeAoiId)) {
                return false;
            }
            // Double.compare rather than == keeps equals reflexive when a coordinate is NaN and
            // keeps it consistent with Double.hashCode.
            if (Double.compare(this.homeCoordX, that.homeCoordX) != 0) {
                return false;
            }
            if (Double.compare(this.homeCoordY, that.homeCoordY) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.housingType, that.housingType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.workAoiId, that.workAoiId)) {
                return false;
            }
            if (this.workFromHome != that.workFromHome) {
                return false;
            }
            if (!Intrinsics.areEqual(this.careerLabel, that.careerLabel)) {
                return false;
            }
            if (this.monthlyIncome != that.monthlyIncome) {
                return false;
            }
            if (!Intrinsics.areEqual(this.incomeLabel, that.incomeLabel)) {
                return false;
            }
            if (this.annualBonusBase != that.annualBonusBase) {
                return false;
            }
            // Double.compare separates -0.0 from 0.0, so such seeds are unequal, matching write,
            // which treats only 0.0 as the default.
            if (Double.compare(this.annualBonusMonths, that.annualBonusMonths) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.freelancerTier, that.freelancerTier)) {
                return false;
            }
            if (this.initialCash != that.initialCash) {
                return false;
            }
            if (this.initialSavings != that.initialSavings) {
                return false;
            }
            if (!Intrinsics.areEqual(this.initialAssets, that.initialAssets)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.initialGoals, that.initialGoals)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.compressedVibe, that.compressedVibe)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rhythmProfile, that.rhythmProfile)) {
                return false;
            }
            return true;
        }

        /**
         * Polynomial hash with multiplier 31 over the same fields equals checks, so equal DTOs
         * hash alike. A null rhythm profile contributes 0.
         */
        @Override
        public int hashCode() {
            // Dereferences without a null check. The plain constructor rejects null, and the mask
            // constructor throws before assigning when a required key is missing.
            int result = this.personaKind.hashCode();
            result = result * 31 + this.gender.hashCode();
            result = result * 31 + Integer.hashCode(this.age);
            result = result * 31 + this.birthday.hashCode();
            result = result * 31 + this.city.hashCode();
            result = result * 31 + this.homeAoiId.hashCode();
            result = result * 31 + Double.hashCode(this.homeCoordX);
            result = result * 31 + Double.hashCode(this.homeCoordY);
            result = result * 31 + this.housingType.hashCode();
            result = result * 31 + this.workAoiId.hashCode();
            result = result * 31 + Boolean.hashCode(this.workFromHome);
            result = result * 31 + this.careerLabel.hashCode();
            result = result * 31 + Long.hashCode(this.monthlyIncome);
            result = result * 31 + this.incomeLabel.hashCode();
            result = result * 31 + Long.hashCode(this.annualBonusBase);
            result = result * 31 + Double.hashCode(this.annualBonusMonths);
            result = result * 31 + this.freelancerTier.hashCode();
            result = result * 31 + Long.hashCode(this.initialCash);
            result = result * 31 + Long.hashCode(this.initialSavings);
            result = result * 31 + this.initialAssets.hashCode();
            result = result * 31 + this.initialGoals.hashCode();
            result = result * 31 + this.compressedVibe.hashCode();
            RhythmProfileDto rhythmProfile = this.rhythmProfile;
            return result * 31 + (rhythmProfile == null ? 0 : rhythmProfile.hashCode());
        }

        /**
         * Prints every field in declaration order, and the lists print through the DTOs' toString.
         */
        @Override
        public String toString() {
            return "SeedDto(personaKind=" + this.personaKind + ", gender=" + this.gender + ", age=" + this.age
                    + ", birthday=" + this.birthday + ", city=" + this.city + ", homeAoiId=" + this.homeAoiId
                    + ", homeCoordX=" + this.homeCoordX + ", homeCoordY=" + this.homeCoordY + ", housingType="
                    + this.housingType + ", workAoiId=" + this.workAoiId + ", workFromHome=" + this.workFromHome
                    + ", careerLabel=" + this.careerLabel + ", monthlyIncome=" + this.monthlyIncome + ", incomeLabel="
                    + this.incomeLabel + ", annualBonusBase=" + this.annualBonusBase + ", annualBonusMonths="
                    + this.annualBonusMonths + ", freelancerTier=" + this.freelancerTier + ", initialCash="
                    + this.initialCash + ", initialSavings=" + this.initialSavings + ", initialAssets="
                    + this.initialAssets + ", initialGoals=" + this.initialGoals + ", compressedVibe="
                    + this.compressedVibe + ", rhythmProfile=" + this.rhythmProfile + ")";
        }

        /**
         * Writes elements by index in descriptor order. Each required element is written
         * unconditionally. An optional element is written when the encoder asks for defaults or
         * when its value differs from the default the mask constructor fills in, so a skipped
         * value reads back unchanged.
         */
        public static final void write(SeedDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            // Only entries 19 and 20 of this array are read.
            KSerializer[] serializers = childSerializers;
            output.encodeStringElement(serialDesc, 0, self.personaKind);
            output.encodeStringElement(serialDesc, 1, self.gender);
            output.encodeIntElement(serialDesc, 2, self.age);
            // For the store's Json, which enables encodeDefaults, shouldEncodeElementDefault is
            // true, so birthday is written even when it is "". Under a Json without that setting,
            // an empty birthday would be left out.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.birthday, "")) {
                output.encodeStringElement(serialDesc, 3, self.birthday);
            }
            output.encodeStringElement(serialDesc, 4, self.city);
            output.encodeStringElement(serialDesc, 5, self.homeAoiId);
            // A NaN coordinate is encoded only because the store's Json allows special
            // floating-point values. Without that setting this call throws for NaN and put fails.
            output.encodeDoubleElement(serialDesc, 6, self.homeCoordX);
            output.encodeDoubleElement(serialDesc, 7, self.homeCoordY);
            output.encodeStringElement(serialDesc, 8, self.housingType);
            output.encodeStringElement(serialDesc, 9, self.workAoiId);
            output.encodeBooleanElement(serialDesc, 10, self.workFromHome);
            output.encodeStringElement(serialDesc, 11, self.careerLabel);
            output.encodeLongElement(serialDesc, 12, self.monthlyIncome);
            output.encodeStringElement(serialDesc, 13, self.incomeLabel);
            output.encodeLongElement(serialDesc, 14, self.annualBonusBase);
            // Double.compare, not ==. A value of -0.0 differs from 0.0 here and is written even
            // without encodeDefaults, while 0.0 itself is the default that can be skipped.
            if (output.shouldEncodeElementDefault(serialDesc, 15) || Double.compare(self.annualBonusMonths, 0.0d) != 0) {
                output.encodeDoubleElement(serialDesc, 15, self.annualBonusMonths);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 16) || !Intrinsics.areEqual(self.freelancerTier, "")) {
                output.encodeStringElement(serialDesc, 16, self.freelancerTier);
            }
            output.encodeLongElement(serialDesc, 17, self.initialCash);
            output.encodeLongElement(serialDesc, 18, self.initialSavings);
            // The lists go through the shared childSerializers entries, which write each element
            // with AssetDtoSerializer or GoalDtoSerializer. An empty list is written as an empty
            // JSON array.
            output.encodeSerializableElement(serialDesc, 19, serializers[19], self.initialAssets);
            output.encodeSerializableElement(serialDesc, 20, serializers[20], self.initialGoals);
            if (output.shouldEncodeElementDefault(serialDesc, 21) || !Intrinsics.areEqual(self.compressedVibe, "")) {
                output.encodeStringElement(serialDesc, 21, self.compressedVibe);
            }
            // Null is the default here. With encodeDefaults on, a null profile is still written as
            // JSON null, and deserialize reads it back as null.
            if (output.shouldEncodeElementDefault(serialDesc, 22) || self.rhythmProfile != null) {
                output.encodeNullableSerializableElement(serialDesc, 22, RhythmProfileDto.RhythmProfileDtoSerializer.INSTANCE, self.rhythmProfile);
            }
        }

        /**
         * Holds serializer(), the entry point put and get use to reach SeedDtoSerializer.INSTANCE.
         */
        public static final class SeedDtoCompanion {
            public SeedDtoCompanion() {
            }

            /**
             * The marker argument is ignored, and this constructor delegates to the no-argument
             * one.
             */
            public SeedDtoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer serializer() {
                return SeedDtoSerializer.INSTANCE;
            }
        }

        /**
         * One shared serializer for SeedDto. Its descriptor lists the JSON keys and optional
         * flags, deserialize gathers elements and the presence mask, and serialize hands off to
         * SeedDto.write.
         */
        public static final class SeedDtoSerializer implements GeneratedSerializer {
            public static final SeedDtoSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // INSTANCE is assigned before the descriptor is built, and the descriptor keeps a
                // reference to this serializer.
                SeedDtoSerializer seedDtoSerializer = new SeedDtoSerializer();
                INSTANCE = seedDtoSerializer;
                // 23 is the element count. It must match the addElement calls below, the
                // childSerializers arrays and the bit masks in the constructor.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.data.repository.PersistentPersonaSeedStore.SeedDto", seedDtoSerializer, 23);
                // Element names are the JSON keys, and their order gives the indices write and
                // deserialize use. Renaming a key leaves old strings with an unknown key, which is
                // ignored, and without the new required key, so those seeds decode to null.
                pluginGeneratedSerialDescriptor.addElement("personaKind", false);
                pluginGeneratedSerialDescriptor.addElement("gender", false);
                pluginGeneratedSerialDescriptor.addElement("age", false);
                // true marks birthday as optional. The five true flags in this list match the five
                // bits left out of the mask 1998839.
                pluginGeneratedSerialDescriptor.addElement("birthday", true);
                pluginGeneratedSerialDescriptor.addElement("city", false);
                pluginGeneratedSerialDescriptor.addElement("homeAoiId", false);
                pluginGeneratedSerialDescriptor.addElement("homeCoordX", false);
                pluginGeneratedSerialDescriptor.addElement("homeCoordY", false);
                pluginGeneratedSerialDescriptor.addElement("housingType", false);
                pluginGeneratedSerialDescriptor.addElement("workAoiId", false);
                pluginGeneratedSerialDescriptor.addElement("workFromHome", false);
                pluginGeneratedSerialDescriptor.addElement("careerLabel", false);
                pluginGeneratedSerialDescriptor.addElement("monthlyIncome", false);
                pluginGeneratedSerialDescriptor.addElement("incomeLabel", false);
                pluginGeneratedSerialDescriptor.addElement("annualBonusBase", false);
                pluginGeneratedSerialDescriptor.addElement("annualBonusMonths", true);
                pluginGeneratedSerialDescriptor.addElement("freelancerTier", true);
                pluginGeneratedSerialDescriptor.addElement("initialCash", false);
                pluginGeneratedSerialDescriptor.addElement("initialSavings", false);
                pluginGeneratedSerialDescriptor.addElement("initialAssets", false);
                pluginGeneratedSerialDescriptor.addElement("initialGoals", false);
                pluginGeneratedSerialDescriptor.addElement("compressedVibe", true);
                pluginGeneratedSerialDescriptor.addElement("rhythmProfile", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            public SeedDtoSerializer() {
            }

            /**
             * Returns the shared static descriptor, so every call sees the same element names and
             * flags.
             */
            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * SeedDto has no type parameters, so the library's default applies.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * Returns one serializer per element in index order. It reuses the static list
             * serializers for 19 and 20 and wraps RhythmProfileDto's serializer as nullable for
             * element 22.
             */
            @Override
            public KSerializer[] childSerializers() {
                KSerializer[] serializers = SeedDto.getChildSerializers();
                KSerializer kSerializer = serializers[19];
                KSerializer kSerializer2 = serializers[20];
                KSerializer nullableRhythmSerializer = BuiltinSerializersKt.getNullable(RhythmProfileDto.RhythmProfileDtoSerializer.INSTANCE);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, LongSerializer.INSTANCE, stringSerializer, LongSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, kSerializer, kSerializer2, stringSerializer, nullableRhythmSerializer};
            }

            /**
             * Reads one SeedDto object. The keyed loop accepts keys in any order and sets one bit
             * per element seen, and the mask constructor then enforces required keys and fills
             * defaults.
             */
            @Override
            public SeedDto deserialize(Decoder decoder) {
                String personaKind;
                String gender;
                int age;
                String birthday;
                String city;
                String homeAoiId;
                double homeCoordX;
                double homeCoordY;
                String housingType;
                String workAoiId;
                boolean workFromHome;
                String careerLabel;
                long monthlyIncome;
                String incomeLabel;
                long annualBonusBase;
                double annualBonusMonths;
                String freelancerTier;
                long initialCash;
                long initialSavings;
                List initialAssets;
                List initialGoals;
                String compressedVibe;
                RhythmProfileDto rhythmProfileDto;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
                KSerializer[] serializers = SeedDto.getChildSerializers();
                // A decoder that promises fixed element order takes this branch. JSON objects,
                // whose keys may arrive in any order, are read through the loop.
                if (compositeDecoderBeginStructure.decodeSequentially()) {
                    // All elements arrive in declaration order.
                    personaKind = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                    gender = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                    age = compositeDecoderBeginStructure.decodeIntElement(descriptor, 2);
                    birthday = compositeDecoderBeginStructure.decodeStringElement(descriptor, 3);
                    city = compositeDecoderBeginStructure.decodeStringElement(descriptor, 4);
                    homeAoiId = compositeDecoderBeginStructure.decodeStringElement(descriptor, 5);
                    homeCoordX = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 6);
                    homeCoordY = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 7);
                    housingType = compositeDecoderBeginStructure.decodeStringElement(descriptor, 8);
                    workAoiId = compositeDecoderBeginStructure.decodeStringElement(descriptor, 9);
                    workFromHome = compositeDecoderBeginStructure.decodeBooleanElement(descriptor, 10);
                    careerLabel = compositeDecoderBeginStructure.decodeStringElement(descriptor, 11);
                    monthlyIncome = compositeDecoderBeginStructure.decodeLongElement(descriptor, 12);
                    incomeLabel = compositeDecoderBeginStructure.decodeStringElement(descriptor, 13);
                    annualBonusBase = compositeDecoderBeginStructure.decodeLongElement(descriptor, 14);
                    annualBonusMonths = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 15);
                    freelancerTier = compositeDecoderBeginStructure.decodeStringElement(descriptor, 16);
                    initialCash = compositeDecoderBeginStructure.decodeLongElement(descriptor, 17);
                    initialSavings = compositeDecoderBeginStructure.decodeLongElement(descriptor, 18);
                    initialAssets = (List) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 19, serializers[19], null);
                    initialGoals = (List) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 20, serializers[20], null);
                    compressedVibe = compositeDecoderBeginStructure.decodeStringElement(descriptor, 21);
                    rhythmProfileDto = (RhythmProfileDto) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor, 22, RhythmProfileDto.RhythmProfileDtoSerializer.INSTANCE, null);
                    // Every element was read, so all 23 bits are set: 2^23 - 1 = 8388607.
                    seen = 8388607;
                } else {
                    // These starting values are placeholders. The mask constructor replaces each
                    // unseen optional one with its default and throws for an unseen required one,
                    // so none survives into a finished SeedDto except null for an absent
                    // rhythmProfile, which is also its default.
                    personaKind = null;
                    gender = null;
                    age = 0;
                    birthday = null;
                    city = null;
                    homeAoiId = null;
                    homeCoordX = 0.0d;
                    homeCoordY = 0.0d;
                    housingType = null;
                    workAoiId = null;
                    workFromHome = false;
                    careerLabel = null;
                    monthlyIncome = 0L;
                    incomeLabel = null;
                    annualBonusBase = 0L;
                    annualBonusMonths = 0.0d;
                    freelancerTier = null;
                    initialCash = 0L;
                    initialSavings = 0L;
                    initialAssets = null;
                    initialGoals = null;
                    compressedVibe = null;
                    rhythmProfileDto = null;
                    seen = 0;
                    boolean decoding = true;
                    while (decoding) {
                        // decodeElementIndex gives the next key's index, or -1 (DECODE_DONE) at
                        // the end of the object. With ignoreUnknownKeys the Json decoder skips
                        // keys the descriptor does not list. With coerceInputValues it can skip an
                        // optional key whose value is null, leaving that bit clear so the default
                        // applies.
                        int index = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                decoding = false;
                                break;
                            case 0:
                                personaKind = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                                // Each case ORs in 1 shifted left by its index. A repeated key is
                                // decoded again and overwrites the earlier value, while its bit
                                // simply stays set.
                                seen |= 1;
                                break;
                            case 1:
                                gender = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                                seen |= 2;
                                break;
                            case 2:
                                age = compositeDecoderBeginStructure.decodeIntElement(descriptor, 2);
                                seen |= 4;
                                break;
                            case 3:
                                birthday = compositeDecoderBeginStructure.decodeStringElement(descriptor, 3);
                                seen |= 8;
                                break;
                            case 4:
                                city = compositeDecoderBeginStructure.decodeStringElement(descriptor, 4);
                                seen |= 16;
                                break;
                            case 5:
                                homeAoiId = compositeDecoderBeginStructure.decodeStringElement(descriptor, 5);
                                seen |= 32;
                                break;
                            case 6:
                                homeCoordX = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 6);
                                seen |= 64;
                                break;
                            case 7:
                                homeCoordY = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 7);
                                seen |= 128;
                                break;
                            case 8:
                                housingType = compositeDecoderBeginStructure.decodeStringElement(descriptor, 8);
                                seen |= 256;
                                break;
                            case 9:
                                workAoiId = compositeDecoderBeginStructure.decodeStringElement(descriptor, 9);
                                seen |= 512;
                                break;
                            case 10:
                                workFromHome = compositeDecoderBeginStructure.decodeBooleanElement(descriptor, 10);
                                seen |= 1024;
                                break;
                            case 11:
                                careerLabel = compositeDecoderBeginStructure.decodeStringElement(descriptor, 11);
                                seen |= 2048;
                                break;
                            case 12:
                                monthlyIncome = compositeDecoderBeginStructure.decodeLongElement(descriptor, 12);
                                seen |= 4096;
                                break;
                            case 13:
                                incomeLabel = compositeDecoderBeginStructure.decodeStringElement(descriptor, 13);
                                seen |= 8192;
                                break;
                            case 14:
                                annualBonusBase = compositeDecoderBeginStructure.decodeLongElement(descriptor, 14);
                                seen |= 16384;
                                break;
                            case 15:
                                annualBonusMonths = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 15);
                                seen |= 32768;
                                break;
                            case 16:
                                freelancerTier = compositeDecoderBeginStructure.decodeStringElement(descriptor, 16);
                                seen |= 65536;
                                break;
                            case 17:
                                initialCash = compositeDecoderBeginStructure.decodeLongElement(descriptor, 17);
                                seen |= 131072;
                                break;
                            case 18:
                                initialSavings = compositeDecoderBeginStructure.decodeLongElement(descriptor, 18);
                                seen |= 262144;
                                break;
                            case 19:
                                // The list decoded so far is passed in as the previous value for
                                // this element.
                                initialAssets = compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 19, serializers[19], initialAssets);
                                seen |= 524288;
                                break;
                            case 20:
                                initialGoals = compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 20, serializers[20], initialGoals);
                                seen |= 1048576;
                                break;
                            case 21:
                                compressedVibe = compositeDecoderBeginStructure.decodeStringElement(descriptor, 21);
                                seen |= 2097152;
                                break;
                            case 22:
                                rhythmProfileDto = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor, 22, RhythmProfileDto.RhythmProfileDtoSerializer.INSTANCE, rhythmProfileDto);
                                seen |= 4194304;
                                break;
                            default:
                                // Reached only for an index outside 0 to 22, which this descriptor
                                // does not define.
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                // The object is closed before the constructor runs, so a missing-field error is
                // raised only after the whole object has been read.
                compositeDecoderBeginStructure.endStructure(descriptor);
                // The trailing null fills the SerializationConstructorMarker parameter, which
                // separates this constructor from the plain one.
                return new SeedDto(seen, personaKind, gender, age, birthday, city, homeAoiId, homeCoordX, homeCoordY, housingType, workAoiId, workFromHome, careerLabel, monthlyIncome, incomeLabel, annualBonusBase, annualBonusMonths, freelancerTier, initialCash, initialSavings, initialAssets, initialGoals, compressedVibe, rhythmProfileDto, null);
            }

            /**
             * Bridge from the untyped KSerializer method. A value of another type fails the cast
             * with ClassCastException.
             */
            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (SeedDto) value);
            }

            /**
             * Opens the structure, writes the elements through SeedDto.write, then closes it.
             * beginStructure and endStructure must pair for the encoder to produce a complete
             * object.
             */
            public void serialize(Encoder encoder, SeedDto value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
                SeedDto.write(value, compositeEncoderBeginStructure, descriptor);
                compositeEncoderBeginStructure.endStructure(descriptor);
            }
        }
    }

    /**
     * Stored shape of one goal. All five elements are required, so write has no default checks and
     * a goal missing any key makes the whole seed fail to decode, which get reports as null.
     */
    @Serializable
    public static final class GoalDto {
        public static final GoalDtoCompanion Companion = new GoalDtoCompanion(null);
        /**
         * The fields are declared alphabetically, but JSON order and indices come from the
         * descriptor: id, title, target, progress, dueDay.
         */
        public final String dueDay;
        public final String id;
        public final double progress;
        public final double target;
        public final String title;

        /**
         * The mask 31 covers all five elements. Example: a goal object without dueDay gives seen =
         * 15, and 15 & 31 = 15 differs from 31, so MissingFieldException is thrown.
         */
        public GoalDto(int seen, String id, String title, double target, double progress, String dueDay, SerializationConstructorMarker serializationConstructorMarker) {
            if (31 != (seen & 31)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 31, GoalDtoSerializer.INSTANCE.getDescriptor());
            }
            this.id = id;
            this.title = title;
            this.target = target;
            this.progress = progress;
            this.dueDay = dueDay;
        }

        /**
         * Used by toDto. id, title and dueDay must be non-null, while target and progress are
         * plain doubles.
         */
        public GoalDto(String id, String title, double target, double progress, String dueDay) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dueDay, "dueDay");
            this.id = id;
            this.title = title;
            this.target = target;
            this.progress = progress;
            this.dueDay = dueDay;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final double getTarget() {
            return this.target;
        }

        public final double getProgress() {
            return this.progress;
        }

        public final String getDueDay() {
            return this.dueDay;
        }

        /**
         * target and progress compare through Double.compare, so NaN equals NaN and 0.0 differs
         * from -0.0, in step with Double.hashCode.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoalDto)) {
                return false;
            }
            GoalDto that = (GoalDto) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            }
            if (Double.compare(this.target, that.target) != 0) {
                return false;
            }
            if (Double.compare(this.progress, that.progress) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dueDay, that.dueDay)) {
                return false;
            }
            return true;
        }

        /**
         * Nested multiply-by-31 combination of the same five fields equals checks.
         */
        @Override
        public int hashCode() {
            return (((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + Double.hashCode(this.target)) * 31
                    + Double.hashCode(this.progress)) * 31 + this.dueDay.hashCode();
        }

        @Override
        public String toString() {
            return "GoalDto(id=" + this.id + ", title=" + this.title + ", target=" + this.target + ", progress="
                    + this.progress + ", dueDay=" + this.dueDay + ")";
        }

        /**
         * Writes all five elements unconditionally in index order, since none of them is optional.
         */
        public static final void write(GoalDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.id);
            output.encodeStringElement(serialDesc, 1, self.title);
            output.encodeDoubleElement(serialDesc, 2, self.target);
            output.encodeDoubleElement(serialDesc, 3, self.progress);
            output.encodeStringElement(serialDesc, 4, self.dueDay);
        }

        /**
         * Holds serializer(), which returns GoalDtoSerializer.INSTANCE.
         */
        public static final class GoalDtoCompanion {
            public GoalDtoCompanion() {
            }

            /**
             * Ignores the marker and delegates to the no-argument constructor.
             */
            public GoalDtoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer serializer() {
                return GoalDtoSerializer.INSTANCE;
            }
        }

        /**
         * Shared serializer for GoalDto, reached as element serializer of the list in
         * SeedDto.childSerializers[20].
         */
        public static final class GoalDtoSerializer implements GeneratedSerializer {
            public static final GoalDtoSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // INSTANCE is set before the descriptor is built, because the descriptor is given
                // this serializer.
                GoalDtoSerializer goalDtoSerializer = new GoalDtoSerializer();
                INSTANCE = goalDtoSerializer;
                // Five elements, all added with optional false, matching the mask 31.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.data.repository.PersistentPersonaSeedStore.GoalDto", goalDtoSerializer, 5);
                pluginGeneratedSerialDescriptor.addElement("id", false);
                pluginGeneratedSerialDescriptor.addElement("title", false);
                pluginGeneratedSerialDescriptor.addElement("target", false);
                pluginGeneratedSerialDescriptor.addElement("progress", false);
                pluginGeneratedSerialDescriptor.addElement("dueDay", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            public GoalDtoSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * GoalDto has no type parameters, so the library's default applies.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * One serializer per element in index order: two strings, two doubles, one string.
             */
            @Override
            public KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer};
            }

            /**
             * Same scheme as SeedDtoSerializer.deserialize with five elements. The nested ifs map
             * indices 0 to 4 to bits 1, 2, 4, 8 and 16.
             */
            @Override
            public GoalDto deserialize(Decoder decoder) {
                String id;
                String title;
                double target;
                double progress;
                String dueDay;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
                // The branch for decoders that promise fixed element order.
                if (compositeDecoderBeginStructure.decodeSequentially()) {
                    id = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                    title = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                    target = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 2);
                    progress = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 3);
                    dueDay = compositeDecoderBeginStructure.decodeStringElement(descriptor, 4);
                    // All five elements were read: 31 = 2^5 - 1.
                    seen = 31;
                } else {
                    // Placeholders. The mask constructor throws before assigning if any element
                    // was not seen.
                    target = 0.0d;
                    seen = 0;
                    progress = 0.0d;
                    id = null;
                    dueDay = null;
                    title = null;
                    boolean decoding = true;
                    while (decoding) {
                        int index = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
                        // -1 ends the object and leaves the loop.
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        if (index != 3) {
                                            if (index != 4) {
                                                // Only indices 0 to 4 exist in this descriptor.
                                                throw new UnknownFieldException(index);
                                            }
                                            dueDay = compositeDecoderBeginStructure.decodeStringElement(descriptor, 4);
                                            seen |= 16;
                                        } else {
                                            progress = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 3);
                                            seen |= 8;
                                        }
                                    } else {
                                        target = compositeDecoderBeginStructure.decodeDoubleElement(descriptor, 2);
                                        seen |= 4;
                                    }
                                } else {
                                    title = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                                    seen |= 2;
                                }
                            } else {
                                id = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                                seen |= 1;
                            }
                        } else {
                            decoding = false;
                        }
                    }
                }
                // Closes the goal object before the mask check runs.
                compositeDecoderBeginStructure.endStructure(descriptor);
                // The null fills the marker parameter that selects the mask constructor.
                return new GoalDto(seen, id, title, target, progress, dueDay, null);
            }

            /**
             * Casts to GoalDto and delegates to the typed overload.
             */
            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (GoalDto) value);
            }

            /**
             * Opens the structure, writes through GoalDto.write, then closes it.
             */
            public void serialize(Encoder encoder, GoalDto value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
                GoalDto.write(value, compositeEncoderBeginStructure, descriptor);
                compositeEncoderBeginStructure.endStructure(descriptor);
            }
        }
    }

    /**
     * Stored shape of a PersonaRhythm. The four required strings are passed to and from
     * PersonaRhythm in the order chronotype, workload, socialPreference, napHabit.
     */
    @Serializable
    public static final class RhythmProfileDto {
        public static final RhythmProfileDtoCompanion Companion = new RhythmProfileDtoCompanion(null);
        public final String chronotype;
        public final String napHabit;
        public final String socialPreference;
        public final String workload;

        /**
         * The mask 15 covers all four elements. Example: missing napHabit gives seen = 7, and 7 &
         * 15 differs from 15, so it throws. A partial profile therefore makes the whole seed
         * unreadable rather than dropping only the profile.
         */
        public RhythmProfileDto(int seen, String chronotype, String workload, String socialPreference, String napHabit, SerializationConstructorMarker serializationConstructorMarker) {
            if (15 != (seen & 15)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 15, RhythmProfileDtoSerializer.INSTANCE.getDescriptor());
            }
            this.chronotype = chronotype;
            this.workload = workload;
            this.socialPreference = socialPreference;
            this.napHabit = napHabit;
        }

        /**
         * Used by toDto. All four strings must be non-null.
         */
        public RhythmProfileDto(String chronotype, String workload, String socialPreference, String napHabit) {
            Intrinsics.checkNotNullParameter(chronotype, "chronotype");
            Intrinsics.checkNotNullParameter(workload, "workload");
            Intrinsics.checkNotNullParameter(socialPreference, "socialPreference");
            Intrinsics.checkNotNullParameter(napHabit, "napHabit");
            this.chronotype = chronotype;
            this.workload = workload;
            this.socialPreference = socialPreference;
            this.napHabit = napHabit;
        }

        public final String getChronotype() {
            return this.chronotype;
        }

        public final String getWorkload() {
            return this.workload;
        }

        public final String getSocialPreference() {
            return this.socialPreference;
        }

        public final String getNapHabit() {
            return this.napHabit;
        }

        /**
         * Compares the four strings in order and stops at the first difference.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RhythmProfileDto)) {
                return false;
            }
            RhythmProfileDto that = (RhythmProfileDto) other;
            if (!Intrinsics.areEqual(this.chronotype, that.chronotype)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.workload, that.workload)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.socialPreference, that.socialPreference)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.napHabit, that.napHabit)) {
                return false;
            }
            return true;
        }

        /**
         * Nested multiply-by-31 combination of the four strings equals checks.
         */
        @Override
        public int hashCode() {
            return ((this.chronotype.hashCode() * 31 + this.workload.hashCode()) * 31 + this.socialPreference.hashCode()) * 31
                    + this.napHabit.hashCode();
        }

        /**
         * Prints the four strings in declaration order.
         */
        @Override
        public String toString() {
            return "RhythmProfileDto(chronotype=" + this.chronotype + ", workload=" + this.workload
                    + ", socialPreference=" + this.socialPreference + ", napHabit=" + this.napHabit + ")";
        }

        /**
         * Writes all four strings unconditionally in index order.
         */
        public static final void write(RhythmProfileDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.chronotype);
            output.encodeStringElement(serialDesc, 1, self.workload);
            output.encodeStringElement(serialDesc, 2, self.socialPreference);
            output.encodeStringElement(serialDesc, 3, self.napHabit);
        }

        /**
         * Holds serializer(), which returns RhythmProfileDtoSerializer.INSTANCE.
         */
        public static final class RhythmProfileDtoCompanion {
            public RhythmProfileDtoCompanion() {
            }

            /**
             * Ignores the marker and delegates to the no-argument constructor.
             */
            public RhythmProfileDtoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer serializer() {
                return RhythmProfileDtoSerializer.INSTANCE;
            }
        }

        /**
         * Shared serializer for RhythmProfileDto. SeedDto wraps it as nullable for element 22.
         */
        public static final class RhythmProfileDtoSerializer implements GeneratedSerializer {
            public static final RhythmProfileDtoSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // INSTANCE is set before the descriptor is built, because the descriptor is given
                // this serializer.
                RhythmProfileDtoSerializer rhythmProfileDtoSerializer = new RhythmProfileDtoSerializer();
                INSTANCE = rhythmProfileDtoSerializer;
                // Four elements, all added with optional false, matching the mask 15.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.data.repository.PersistentPersonaSeedStore.RhythmProfileDto", rhythmProfileDtoSerializer, 4);
                pluginGeneratedSerialDescriptor.addElement("chronotype", false);
                pluginGeneratedSerialDescriptor.addElement("workload", false);
                pluginGeneratedSerialDescriptor.addElement("socialPreference", false);
                pluginGeneratedSerialDescriptor.addElement("napHabit", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            public RhythmProfileDtoSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * RhythmProfileDto has no type parameters, so the library's default applies.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * Four string serializers, one per element.
             */
            @Override
            public KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
            }

            /**
             * Same scheme as the other deserializers, written as an if/else-if chain. Indices 0 to
             * 3 set bits 1, 2, 4 and 8.
             */
            @Override
            public RhythmProfileDto deserialize(Decoder decoder) {
                String chronotype;
                String workload;
                String socialPreference;
                String napHabit;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
                // The branch for decoders that promise fixed element order.
                if (compositeDecoderBeginStructure.decodeSequentially()) {
                    chronotype = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                    workload = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                    socialPreference = compositeDecoderBeginStructure.decodeStringElement(descriptor, 2);
                    napHabit = compositeDecoderBeginStructure.decodeStringElement(descriptor, 3);
                    // All four elements were read: 15 = 2^4 - 1.
                    seen = 15;
                } else {
                    chronotype = null;
                    workload = null;
                    socialPreference = null;
                    napHabit = null;
                    boolean decoding = true;
                    // Starts empty. Each decoded key adds its bit, and the constructor checks for
                    // all four.
                    seen = 0;
                    while (decoding) {
                        int index = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
                        if (index != -1) {
                            if (index == 0) {
                                chronotype = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                                seen |= 1;
                            } else if (index == 1) {
                                workload = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                                seen |= 2;
                            } else if (index == 2) {
                                socialPreference = compositeDecoderBeginStructure.decodeStringElement(descriptor, 2);
                                seen |= 4;
                            } else {
                                // Only indices 0 to 3 exist in this descriptor.
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                napHabit = compositeDecoderBeginStructure.decodeStringElement(descriptor, 3);
                                seen |= 8;
                            }
                        } else {
                            decoding = false;
                        }
                    }
                }
                compositeDecoderBeginStructure.endStructure(descriptor);
                // The null fills the marker parameter that selects the mask constructor.
                return new RhythmProfileDto(seen, chronotype, workload, socialPreference, napHabit, null);
            }

            /**
             * Casts to RhythmProfileDto and delegates to the typed overload.
             */
            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (RhythmProfileDto) value);
            }

            /**
             * Opens the structure, writes through RhythmProfileDto.write, then closes it.
             */
            public void serialize(Encoder encoder, RhythmProfileDto value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
                RhythmProfileDto.write(value, compositeEncoderBeginStructure, descriptor);
                compositeEncoderBeginStructure.endStructure(descriptor);
            }
        }
    }

    /**
     * Stored shape of one AssetItem. kind and tenure hold enum constant names as plain strings, so
     * decoding accepts any string and an unmatched name fails only later, in toSeed's valueOf.
     */
    @Serializable
    public static final class AssetDto {
        public static final AssetDtoCompanion Companion = new AssetDtoCompanion(null);
        public final String aoiId;
        public final boolean isHome;
        /**
         * An ItemKind constant name written by toDto through name().
         */
        public final String kind;
        public final String name;
        /**
         * An OwnershipStatus constant name written by toDto through name().
         */
        public final String tenure;
        /**
         * Filled from AssetItem.getValue() and handed back unchanged as the AssetItem value.
         */
        public final long valueCents;

        /**
         * The mask 63 covers all six elements. Example: missing aoiId (bit 32) gives seen = 31,
         * and 31 & 63 differs from 63, so it throws and the enclosing seed decodes to null.
         */
        public AssetDto(int seen, String kind, String name, long valueCents, String tenure, boolean isHome, String aoiId, SerializationConstructorMarker serializationConstructorMarker) {
            if (63 != (seen & 63)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 63, AssetDtoSerializer.INSTANCE.getDescriptor());
            }
            this.kind = kind;
            this.name = name;
            this.valueCents = valueCents;
            this.tenure = tenure;
            this.isHome = isHome;
            this.aoiId = aoiId;
        }

        /**
         * Used by toDto. kind, name, tenure and aoiId must be non-null.
         */
        public AssetDto(String kind, String name, long valueCents, String tenure, boolean isHome, String aoiId) {
            Intrinsics.checkNotNullParameter(kind, "kind");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(tenure, "tenure");
            Intrinsics.checkNotNullParameter(aoiId, "aoiId");
            this.kind = kind;
            this.name = name;
            this.valueCents = valueCents;
            this.tenure = tenure;
            this.isHome = isHome;
            this.aoiId = aoiId;
        }

        public final String getKind() {
            return this.kind;
        }

        public final String getName() {
            return this.name;
        }

        public final long getValueCents() {
            return this.valueCents;
        }

        public final String getTenure() {
            return this.tenure;
        }

        public final boolean isHome() {
            return this.isHome;
        }

        public final String getAoiId() {
            return this.aoiId;
        }

        /**
         * Compares the six fields in declaration order and stops at the first difference.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AssetDto)) {
                return false;
            }
            AssetDto that = (AssetDto) other;
            if (!Intrinsics.areEqual(this.kind, that.kind)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
            if (this.valueCents != that.valueCents) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tenure, that.tenure)) {
                return false;
            }
            if (this.isHome != that.isHome) {
                return false;
            }
            if (!Intrinsics.areEqual(this.aoiId, that.aoiId)) {
                return false;
            }
            return true;
        }

        /**
         * Nested multiply-by-31 combination of the six fields equals checks.
         */
        @Override
        public int hashCode() {
            return ((((this.kind.hashCode() * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.valueCents)) * 31
                    + this.tenure.hashCode()) * 31 + Boolean.hashCode(this.isHome)) * 31 + this.aoiId.hashCode();
        }

        /**
         * Prints the six fields in declaration order.
         */
        @Override
        public String toString() {
            return "AssetDto(kind=" + this.kind + ", name=" + this.name + ", valueCents=" + this.valueCents
                    + ", tenure=" + this.tenure + ", isHome=" + this.isHome + ", aoiId=" + this.aoiId + ")";
        }

        /**
         * Writes all six elements unconditionally in index order, since none of them is optional.
         */
        public static final void write(AssetDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.kind);
            output.encodeStringElement(serialDesc, 1, self.name);
            output.encodeLongElement(serialDesc, 2, self.valueCents);
            output.encodeStringElement(serialDesc, 3, self.tenure);
            output.encodeBooleanElement(serialDesc, 4, self.isHome);
            output.encodeStringElement(serialDesc, 5, self.aoiId);
        }

        public static final class AssetDtoCompanion {
            public AssetDtoCompanion() {
            }

            public AssetDtoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Returns the serializer that SeedDto's list serializer at index 19 uses for each
             * element.
             */
            public final KSerializer serializer() {
                return AssetDtoSerializer.INSTANCE;
            }
        }

        /**
         * Shared serializer for AssetDto, reached through the list serializer in
         * SeedDto.childSerializers[19].
         */
        public static final class AssetDtoSerializer implements GeneratedSerializer {
            public static final AssetDtoSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                AssetDtoSerializer assetDtoSerializer = new AssetDtoSerializer();
                INSTANCE = assetDtoSerializer;
                // Six elements, all added with optional false, matching the mask 63.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.data.repository.PersistentPersonaSeedStore.AssetDto", assetDtoSerializer, 6);
                pluginGeneratedSerialDescriptor.addElement("kind", false);
                pluginGeneratedSerialDescriptor.addElement("name", false);
                pluginGeneratedSerialDescriptor.addElement("valueCents", false);
                pluginGeneratedSerialDescriptor.addElement("tenure", false);
                pluginGeneratedSerialDescriptor.addElement("isHome", false);
                pluginGeneratedSerialDescriptor.addElement("aoiId", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            public AssetDtoSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            /**
             * One serializer per element in index order: string, string, long, string, boolean,
             * string.
             */
            @Override
            public KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer};
            }

            /**
             * Reads one asset object. Each key sets its bit from 1 to 32, and the mask constructor
             * requires all six.
             */
            @Override
            public AssetDto deserialize(Decoder decoder) {
                String kind;
                String name;
                long valueCents;
                String tenure;
                boolean isHome;
                String aoiId;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
                // The branch for decoders that promise fixed element order.
                if (compositeDecoderBeginStructure.decodeSequentially()) {
                    kind = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                    name = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                    valueCents = compositeDecoderBeginStructure.decodeLongElement(descriptor, 2);
                    tenure = compositeDecoderBeginStructure.decodeStringElement(descriptor, 3);
                    isHome = compositeDecoderBeginStructure.decodeBooleanElement(descriptor, 4);
                    aoiId = compositeDecoderBeginStructure.decodeStringElement(descriptor, 5);
                    // All six elements were read: 63 = 2^6 - 1.
                    seen = 63;
                } else {
                    // Placeholders. The mask constructor throws before assigning if any element
                    // was not seen.
                    kind = null;
                    name = null;
                    tenure = null;
                    aoiId = null;
                    boolean decoding = true;
                    isHome = false;
                    seen = 0;
                    valueCents = 0;
                    // Loops until decodeElementIndex returns -1 at the end of the asset object.
                    while (decoding) {
                        int index = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                decoding = false;
                                break;
                            case 0:
                                kind = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                                seen |= 1;
                                break;
                            case 1:
                                name = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                                seen |= 2;
                                break;
                            case 2:
                                valueCents = compositeDecoderBeginStructure.decodeLongElement(descriptor, 2);
                                seen |= 4;
                                break;
                            case 3:
                                tenure = compositeDecoderBeginStructure.decodeStringElement(descriptor, 3);
                                seen |= 8;
                                break;
                            case 4:
                                isHome = compositeDecoderBeginStructure.decodeBooleanElement(descriptor, 4);
                                seen |= 16;
                                break;
                            case 5:
                                aoiId = compositeDecoderBeginStructure.decodeStringElement(descriptor, 5);
                                seen |= 32;
                                break;
                            // Only indices 0 to 5 exist in this descriptor.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                // Closes the asset object before the mask check runs.
                compositeDecoderBeginStructure.endStructure(descriptor);
                // The null fills the marker parameter that selects the mask constructor.
                return new AssetDto(seen, kind, name, valueCents, tenure, isHome, aoiId, null);
            }

            /**
             * Casts to AssetDto and delegates to the typed overload.
             */
            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (AssetDto) value);
            }

            /**
             * Opens the structure, writes through AssetDto.write, then closes it.
             */
            public void serialize(Encoder encoder, AssetDto value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
                AssetDto.write(value, compositeEncoderBeginStructure, descriptor);
                compositeEncoderBeginStructure.endStructure(descriptor);
            }
        }
    }
}
