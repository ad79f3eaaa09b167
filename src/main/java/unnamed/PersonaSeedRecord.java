/*
 * Holds twenty immutable values describing a persona at its starting point: identity, home and
 * work places, income and money figures, and lists of PersonaAsset and PersonaGoal. Reading runs
 * through the nested PersonaSeedRecordSerializer. deserialize decodes elements into locals and
 * records each one found as a bit in an int, then hands both to the synthetic constructor. That
 * constructor rejects input lacking either of the two required strings and fills every other
 * absent field with its default. Writing goes through write$Self, which leaves out a field equal
 * to its default unless the encoder asks for defaults. That default test must match the
 * constructor's for a round trip to restore the same values. The static $childSerializers array
 * and the descriptor built in the serializer's static block share one element numbering, index 0
 * for personaId up to index 19 for initialGoals.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

/**
 * The order of fields here, and of the elements added to the descriptor, sets the index each field
 * uses in every encode, decode and seen-bit call below.
 */
@kotlinx.serialization.Serializable
public final class PersonaSeedRecord {
    /**
     * Built through the marker constructor with a null argument; its serializer() returns the
     * nested serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Only indices 18 and 19 hold serializers, as list serializers over the element types' own
     * serializers. Every other field is written and read with typed calls such as
     * encodeStringElement, so its slot stays null. Both write$Self and deserialize index into this
     * array, so a new list field needs an entry at its own descriptor index.
     */
    private static final kotlinx.serialization.KSerializer[] $childSerializers = new kotlinx.serialization.KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(PersonaAsset.Companion.serializer()), new ArrayListSerializer(PersonaGoal.Companion.serializer())};
    private final String personaId;
    private final String personaKind;
    private final String gender;
    private final int age;
    private final String city;
    private final String homeAoiId;
    private final double homeCoordX;
    private final double homeCoordY;
    /**
     * Its default is the non-empty literal given in the decoding constructor, so a record without
     * this field is not blank here, unlike the other strings.
     */
    private final String housingType;
    private final String workAoiId;
    private final boolean workFromHome;
    private final String careerLabel;
    private final String compressedVibe;
    private final long monthlyIncome;
    /**
     * Defaults to its own non-empty literal, which write$Self also compares against when it
     * decides whether to omit the field.
     */
    private final String incomeLabel;
    private final long annualBonusBase;
    private final long initialCash;
    private final long initialSavings;
    /**
     * Elements are written and read through the ArrayListSerializer stored at index 18 of
     * $childSerializers.
     */
    private final List<PersonaAsset> initialAssets;
    private final List<PersonaGoal> initialGoals;

    // Each bit of seen0 marks a field that was present in the decoded input; absent optional fields get their defaults.
    public PersonaSeedRecord(int seen0, String personaId, String personaKind, String gender, int age, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, String compressedVibe, long monthlyIncome, String incomeLabel, long annualBonusBase, long initialCash, long initialSavings, List initialAssets, List initialGoals, SerializationConstructorMarker serializationConstructorMarker) {
        // The mask 3 covers bits 0 and 1, personaId and personaKind, the only elements the
        // descriptor marks as required. For example, seen0 = 1 gives 1 & 3 = 1, which is not 3, so
        // the call throws a missing-field exception naming personaKind. seen0 = 7 passes, because
        // 7 & 3 = 3.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, PersonaSeedRecordSerializer.INSTANCE.getDescriptor());
        }

        // No null check is needed here: the guard above ensures both bits are set, so deserialize
        // decoded a string into each of these arguments.
        this.personaId = personaId;
        this.personaKind = personaKind;
        // Each optional field tests the bit 1 << index of its descriptor element. gender is index
        // 2, so its bit is 4. When the bit is clear, the argument is only a placeholder local from
        // deserialize and is ignored.
        if ((seen0 & 4) == 0) {
            this.gender = "";
        } else {
            this.gender = gender;
        }

        if ((seen0 & 8) == 0) {
            this.age = 0;
        } else {
            this.age = age;
        }

        if ((seen0 & 16) == 0) {
            this.city = "";
        } else {
            this.city = city;
        }

        if ((seen0 & 32) == 0) {
            this.homeAoiId = "";
        } else {
            this.homeAoiId = homeAoiId;
        }

        if ((seen0 & 64) == 0) {
            this.homeCoordX = 0.0;
        } else {
            this.homeCoordX = homeCoordX;
        }

        // Bit 128 is 1 << 7, homeCoordY's index. A missing coordinate becomes 0.0, the same value
        // write$Self treats as the default.
        this.homeCoordY = (seen0 & 128) == 0 ? 0.0 : homeCoordY;
        // This default literal must stay identical to the one compared in write$Self. Otherwise a
        // record holding the default would be dropped on writing and come back with a different
        // value on reading.
        this.housingType = (seen0 & 256) == 0 ? "公寓" : housingType;
        if ((seen0 & 512) == 0) {
            this.workAoiId = "";
        } else {
            this.workAoiId = workAoiId;
        }

        if ((seen0 & 1024) == 0) {
            this.workFromHome = false;
        } else {
            this.workFromHome = workFromHome;
        }

        if ((seen0 & 2048) == 0) {
            this.careerLabel = "";
        } else {
            this.careerLabel = careerLabel;
        }

        if ((seen0 & 4096) == 0) {
            this.compressedVibe = "";
        } else {
            this.compressedVibe = compressedVibe;
        }

        if ((seen0 & 8192) == 0) {
            this.monthlyIncome = 0L;
        } else {
            this.monthlyIncome = monthlyIncome;
        }

        // Same rule as housingType: this literal and the one in write$Self must match.
        this.incomeLabel = (seen0 & 16384) == 0 ? "月薪" : incomeLabel;
        if ((seen0 & 32768) == 0) {
            this.annualBonusBase = 0L;
        } else {
            this.annualBonusBase = annualBonusBase;
        }

        if ((seen0 & 65536) == 0) {
            this.initialCash = 0L;
        } else {
            this.initialCash = initialCash;
        }

        if ((seen0 & 131072) == 0) {
            this.initialSavings = 0L;
        } else {
            this.initialSavings = initialSavings;
        }

        // An absent list becomes CollectionsKt.emptyList() rather than null, so getInitialAssets
        // and getInitialGoals never return null for a decoded record.
        this.initialAssets = (seen0 & 262144) == 0 ? CollectionsKt.emptyList() : initialAssets;
        this.initialGoals = (seen0 & 524288) == 0 ? CollectionsKt.emptyList() : initialGoals;
    }

    /**
     * Takes every value explicitly and applies no defaults. Each reference argument must be
     * non-null; primitives take any value, including a negative age or money amount.
     */
    public PersonaSeedRecord(String personaId, String personaKind, String gender, int age, String city, String homeAoiId, double homeCoordX, double homeCoordY, String housingType, String workAoiId, boolean workFromHome, String careerLabel, String compressedVibe, long monthlyIncome, String incomeLabel, long annualBonusBase, long initialCash, long initialSavings, List initialAssets, List initialGoals) {
        // Throws with the parameter's name when given null, before any field is assigned.
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(personaKind, "personaKind");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(homeAoiId, "homeAoiId");
        Intrinsics.checkNotNullParameter(housingType, "housingType");
        Intrinsics.checkNotNullParameter(workAoiId, "workAoiId");
        Intrinsics.checkNotNullParameter(careerLabel, "careerLabel");
        Intrinsics.checkNotNullParameter(compressedVibe, "compressedVibe");
        Intrinsics.checkNotNullParameter(incomeLabel, "incomeLabel");
        Intrinsics.checkNotNullParameter(initialAssets, "initialAssets");
        Intrinsics.checkNotNullParameter(initialGoals, "initialGoals");
        this.personaId = personaId;
        this.personaKind = personaKind;
        this.gender = gender;
        this.age = age;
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
        this.initialCash = initialCash;
        this.initialSavings = initialSavings;
        this.initialAssets = initialAssets;
        this.initialGoals = initialGoals;
    }

    public final String getPersonaId() {
        return this.personaId;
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

    public final boolean getWorkFromHome() {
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

    public final long getInitialCash() {
        return this.initialCash;
    }

    public final long getInitialSavings() {
        return this.initialSavings;
    }

    /**
     * Returns the list as stored, typed as a raw List of PersonaAsset elements.
     */
    public final List getInitialAssets() {
        return this.initialAssets;
    }

    public final List getInitialGoals() {
        return this.initialGoals;
    }

    /**
     * Static accessor through which the nested serializer reaches the shared child-serializer
     * array.
     */
    public static final kotlinx.serialization.KSerializer[] get$childSerializers() {
        return $childSerializers;
    }

    /**
     * The two required strings are written unconditionally. Each optional field is written only
     * when shouldEncodeElementDefault reports true for its index or the value differs from its
     * default. For example, a record with age 0 under an encoder that omits defaults writes no age
     * element. On reading, bit 8 is then clear and the constructor restores 0, so the round trip
     * keeps the value.
     */
    public static final void write$Self(PersonaSeedRecord self, CompositeEncoder output, SerialDescriptor serialDesc) {
        kotlinx.serialization.KSerializer[] childSerializers = $childSerializers;
        output.encodeStringElement(serialDesc, 0, self.personaId);
        output.encodeStringElement(serialDesc, 1, self.personaKind);
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.gender, "")) {
            output.encodeStringElement(serialDesc, 2, self.gender);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.age != 0) {
            output.encodeIntElement(serialDesc, 3, self.age);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.city, "")) {
            output.encodeStringElement(serialDesc, 4, self.city);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.homeAoiId, "")) {
            output.encodeStringElement(serialDesc, 5, self.homeAoiId);
        }

        // Double.compare is used, so -0.0 counts as non-default (compare gives -1 against 0.0) and
        // is written, and NaN is written too.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || Double.compare(self.homeCoordX, 0.0) != 0) {
            output.encodeDoubleElement(serialDesc, 6, self.homeCoordX);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 7) || Double.compare(self.homeCoordY, 0.0) != 0) {
            output.encodeDoubleElement(serialDesc, 7, self.homeCoordY);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(self.housingType, "公寓")) {
            output.encodeStringElement(serialDesc, 8, self.housingType);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(self.workAoiId, "")) {
            output.encodeStringElement(serialDesc, 9, self.workAoiId);
        }

        // The default is false, so without the encoder's request only a true value is written.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.workFromHome) {
            output.encodeBooleanElement(serialDesc, 10, self.workFromHome);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(self.careerLabel, "")) {
            output.encodeStringElement(serialDesc, 11, self.careerLabel);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 12) || !Intrinsics.areEqual(self.compressedVibe, "")) {
            output.encodeStringElement(serialDesc, 12, self.compressedVibe);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 13) || self.monthlyIncome != 0L) {
            output.encodeLongElement(serialDesc, 13, self.monthlyIncome);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 14) || !Intrinsics.areEqual(self.incomeLabel, "月薪")) {
            output.encodeStringElement(serialDesc, 14, self.incomeLabel);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 15) || self.annualBonusBase != 0L) {
            output.encodeLongElement(serialDesc, 15, self.annualBonusBase);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 16) || self.initialCash != 0L) {
            output.encodeLongElement(serialDesc, 16, self.initialCash);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 17) || self.initialSavings != 0L) {
            output.encodeLongElement(serialDesc, 17, self.initialSavings);
        }

        // Equality with emptyList() is list equality, so any empty list, whatever its class,
        // counts as the default and is skipped. The list serializer from index 18 writes non-empty
        // lists.
        if (output.shouldEncodeElementDefault(serialDesc, 18) || !Intrinsics.areEqual(self.initialAssets, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 18, childSerializers[18], self.initialAssets);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 19) || !Intrinsics.areEqual(self.initialGoals, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 19, childSerializers[19], self.initialGoals);
        }

    }

    /**
     * Coordinates compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
     * agrees with Double.hashCode in hashCode. CollectionsKt compare element by element.
     */
    @Override
    public boolean equals(Object other) {
        // The identity check returns early; the later checks go field by field in declaration
        // order and stop at the first difference.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonaSeedRecord)) {
            return false;
        }
        PersonaSeedRecord that = (PersonaSeedRecord) other;
        if (!Intrinsics.areEqual(this.personaId, that.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaKind, that.personaKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, that.gender)) {
            return false;
        }
        if (this.age != that.age) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeAoiId, that.homeAoiId)) {
            return false;
        }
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
        if (!Intrinsics.areEqual(this.compressedVibe, that.compressedVibe)) {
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
        if (this.initialCash != that.initialCash) {
            return false;
        }
        if (this.initialSavings != that.initialSavings) {
            return false;
        }
        // List equality compares elements in order, so the same elements in a different order make
        // the records unequal.
        if (!Intrinsics.areEqual(this.initialAssets, that.initialAssets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialGoals, that.initialGoals)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in the same order as equals, each step multiplying by 31 and adding the
        // field's hash, with int overflow wrapping silently. Equal records hash alike because both
        // methods use the same fields, and the doubles go through Double.hashCode, which matches
        // the Double.compare test in equals.
        int result = this.personaId.hashCode();
        result = result * 31 + this.personaKind.hashCode();
        result = result * 31 + this.gender.hashCode();
        result = result * 31 + Integer.hashCode(this.age);
        result = result * 31 + this.city.hashCode();
        result = result * 31 + this.homeAoiId.hashCode();
        result = result * 31 + Double.hashCode(this.homeCoordX);
        result = result * 31 + Double.hashCode(this.homeCoordY);
        result = result * 31 + this.housingType.hashCode();
        result = result * 31 + this.workAoiId.hashCode();
        result = result * 31 + Boolean.hashCode(this.workFromHome);
        result = result * 31 + this.careerLabel.hashCode();
        result = result * 31 + this.compressedVibe.hashCode();
        result = result * 31 + Long.hashCode(this.monthlyIncome);
        result = result * 31 + this.incomeLabel.hashCode();
        result = result * 31 + Long.hashCode(this.annualBonusBase);
        result = result * 31 + Long.hashCode(this.initialCash);
        result = result * 31 + Long.hashCode(this.initialSavings);
        result = result * 31 + this.initialAssets.hashCode();
        return result * 31 + this.initialGoals.hashCode();
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so long asset or goal lists make this string
        // long.
        return "PersonaSeedRecord(personaId=" + this.personaId + ", personaKind=" + this.personaKind + ", gender=" + this.gender
                + ", age=" + this.age + ", city=" + this.city + ", homeAoiId=" + this.homeAoiId + ", homeCoordX=" + this.homeCoordX
                + ", homeCoordY=" + this.homeCoordY + ", housingType=" + this.housingType + ", workAoiId=" + this.workAoiId
                + ", workFromHome=" + this.workFromHome + ", careerLabel=" + this.careerLabel + ", compressedVibe=" + this.compressedVibe
                + ", monthlyIncome=" + this.monthlyIncome + ", incomeLabel=" + this.incomeLabel + ", annualBonusBase=" + this.annualBonusBase
                + ", initialCash=" + this.initialCash + ", initialSavings=" + this.initialSavings + ", initialAssets=" + this.initialAssets
                + ", initialGoals=" + this.initialGoals + ")";
    }

    /**
     * Gives callers serializer() for use with kotlinx.serialization formats.
     */
    public static final class Companion {
        public Companion() {
        }

        public final kotlinx.serialization.KSerializer serializer() {
            return PersonaSeedRecordSerializer.INSTANCE;
        }

        /**
         * Marker overload used only by the static Companion field initializer, which passes null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Stateless singleton that maps between PersonaSeedRecord and the kotlinx.serialization
     * encoder and decoder model, using one descriptor built once.
     */
    public static final class PersonaSeedRecordSerializer implements GeneratedSerializer {
        public static final PersonaSeedRecord.PersonaSeedRecordSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The record has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Returns a fresh array with one serializer per element index in descriptor order.
            // Slots 18 and 19 reuse the shared list serializers instead of creating new ones, so
            // the record and this serializer agree on how the lists are encoded.
            kotlinx.serialization.KSerializer[] childSerializers = PersonaSeedRecord.get$childSerializers();
            kotlinx.serialization.KSerializer assetsSerializer = childSerializers[18];
            kotlinx.serialization.KSerializer goalsSerializer = childSerializers[19];
            kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[20];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = StringSerializer.INSTANCE;
            serializers[3] = IntSerializer.INSTANCE;
            serializers[4] = StringSerializer.INSTANCE;
            serializers[5] = StringSerializer.INSTANCE;
            serializers[6] = DoubleSerializer.INSTANCE;
            serializers[7] = DoubleSerializer.INSTANCE;
            serializers[8] = StringSerializer.INSTANCE;
            serializers[9] = StringSerializer.INSTANCE;
            serializers[10] = BooleanSerializer.INSTANCE;
            serializers[11] = StringSerializer.INSTANCE;
            serializers[12] = StringSerializer.INSTANCE;
            serializers[13] = LongSerializer.INSTANCE;
            serializers[14] = StringSerializer.INSTANCE;
            serializers[15] = LongSerializer.INSTANCE;
            serializers[16] = LongSerializer.INSTANCE;
            serializers[17] = LongSerializer.INSTANCE;
            serializers[18] = assetsSerializer;
            serializers[19] = goalsSerializer;
            return serializers;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge from the untyped interface method; passing an object of another type fails at
            // the cast.
            serialize(encoder, (PersonaSeedRecord) value);
        }

        public void serialize(Encoder encoder, PersonaSeedRecord value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            // beginStructure and endStructure bracket the elements; write$Self must run between
            // them against this same descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            PersonaSeedRecord.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public PersonaSeedRecord deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Two decoding paths exist. A format that promises sequential order is read element by
            // element without indices. Any other format is read by index in a loop, in whatever
            // order the elements arrive.
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            kotlinx.serialization.KSerializer[] childSerializers = PersonaSeedRecord.get$childSerializers();
            // These locals start as null or zero placeholders. The constructor discards any
            // placeholder whose bit in seen stays clear, so these starting values never reach the
            // record.
            String personaId = null;
            String personaKind = null;
            String gender = null;
            int age = 0;
            String city = null;
            String homeAoiId = null;
            double homeCoordX = 0.0;
            double homeCoordY = 0.0;
            String housingType = null;
            String workAoiId = null;
            boolean workFromHome = false;
            String careerLabel = null;
            String compressedVibe = null;
            long monthlyIncome = 0L;
            String incomeLabel = null;
            long annualBonusBase = 0L;
            long initialCash = 0L;
            long initialSavings = 0L;
            List initialAssets = null;
            List initialGoals = null;
            int seen;
            // In this mode every element is decoded in index order, so seen is set to 1048575,
            // which is 2^20 - 1 with all twenty bits set. Every field then counts as present and
            // no defaults apply.
            if (input.decodeSequentially()) {
                personaId = input.decodeStringElement(serialDesc, 0);
                personaKind = input.decodeStringElement(serialDesc, 1);
                gender = input.decodeStringElement(serialDesc, 2);
                age = input.decodeIntElement(serialDesc, 3);
                city = input.decodeStringElement(serialDesc, 4);
                homeAoiId = input.decodeStringElement(serialDesc, 5);
                homeCoordX = input.decodeDoubleElement(serialDesc, 6);
                homeCoordY = input.decodeDoubleElement(serialDesc, 7);
                housingType = input.decodeStringElement(serialDesc, 8);
                workAoiId = input.decodeStringElement(serialDesc, 9);
                workFromHome = input.decodeBooleanElement(serialDesc, 10);
                careerLabel = input.decodeStringElement(serialDesc, 11);
                compressedVibe = input.decodeStringElement(serialDesc, 12);
                monthlyIncome = input.decodeLongElement(serialDesc, 13);
                incomeLabel = input.decodeStringElement(serialDesc, 14);
                annualBonusBase = input.decodeLongElement(serialDesc, 15);
                initialCash = input.decodeLongElement(serialDesc, 16);
                initialSavings = input.decodeLongElement(serialDesc, 17);
                // No earlier value exists in this path, so null is passed as the previous list.
                initialAssets = (List) input.decodeSerializableElement(serialDesc, 18, childSerializers[18], (Object) null);
                initialGoals = (List) input.decodeSerializableElement(serialDesc, 19, childSerializers[19], (Object) null);
                seen = 1048575;
            } else {
                boolean reading = true;
                seen = 0;

                while (reading) {
                    // decodeElementIndex returns the index of the next element present; -1 signals
                    // that the structure has no more elements.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // If an index appears twice, the later decoded value overwrites the
                            // earlier one. Setting the bit again with OR changes nothing.
                            personaId = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            personaKind = input.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            gender = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            age = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            city = input.decodeStringElement(serialDesc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            homeAoiId = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            homeCoordX = input.decodeDoubleElement(serialDesc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            homeCoordY = input.decodeDoubleElement(serialDesc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            housingType = input.decodeStringElement(serialDesc, 8);
                            seen |= 256;
                            break;
                        case 9:
                            workAoiId = input.decodeStringElement(serialDesc, 9);
                            seen |= 512;
                            break;
                        case 10:
                            workFromHome = input.decodeBooleanElement(serialDesc, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            careerLabel = input.decodeStringElement(serialDesc, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            compressedVibe = input.decodeStringElement(serialDesc, 12);
                            seen |= 4096;
                            break;
                        case 13:
                            monthlyIncome = input.decodeLongElement(serialDesc, 13);
                            seen |= 8192;
                            break;
                        case 14:
                            incomeLabel = input.decodeStringElement(serialDesc, 14);
                            seen |= 16384;
                            break;
                        case 15:
                            annualBonusBase = input.decodeLongElement(serialDesc, 15);
                            seen |= 32768;
                            break;
                        case 16:
                            initialCash = input.decodeLongElement(serialDesc, 16);
                            seen |= 65536;
                            break;
                        case 17:
                            initialSavings = input.decodeLongElement(serialDesc, 17);
                            seen |= 131072;
                            break;
                        case 18:
                            // The list decoded so far is passed back in as the previous value, so
                            // a repeated initialAssets element hands the format the earlier list.
                            initialAssets = input.decodeSerializableElement(serialDesc, 18, childSerializers[18], initialAssets);
                            seen |= 262144;
                            break;
                        case 19:
                            initialGoals = input.decodeSerializableElement(serialDesc, 19, childSerializers[19], initialGoals);
                            seen |= 524288;
                            break;
                        default:
                            // Any index outside 0 to 19 throws, so an element unknown to this
                            // descriptor is rejected here.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(serialDesc);
            // The seen mask goes to the synthetic constructor, which throws if either required bit
            // is missing and applies defaults for the rest. endStructure runs before construction,
            // so a missing required field is detected after the whole structure has been consumed.
            return new PersonaSeedRecord(seen, personaId, personaKind, gender, age, city, homeAoiId, homeCoordX, homeCoordY, housingType, workAoiId, workFromHome, careerLabel, compressedVibe, monthlyIncome, incomeLabel, annualBonusBase, initialCash, initialSavings, initialAssets, initialGoals, (SerializationConstructorMarker) null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PersonaSeedRecord.PersonaSeedRecordSerializer instance = new PersonaSeedRecord.PersonaSeedRecordSerializer();
            INSTANCE = instance;
            // The singleton is assigned first because the descriptor is created with a reference
            // to it. 20 is the element count, which must equal the number of addElement calls
            // below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.PersonaSeedRecord", instance, 20);
            // The second argument marks whether an element is optional. Only these first two are
            // false, which is why the constructor's required mask is 3.
            serialDescriptor.addElement("personaId", false);
            serialDescriptor.addElement("personaKind", false);
            serialDescriptor.addElement("gender", true);
            serialDescriptor.addElement("age", true);
            serialDescriptor.addElement("city", true);
            serialDescriptor.addElement("homeAoiId", true);
            serialDescriptor.addElement("homeCoordX", true);
            serialDescriptor.addElement("homeCoordY", true);
            serialDescriptor.addElement("housingType", true);
            serialDescriptor.addElement("workAoiId", true);
            serialDescriptor.addElement("workFromHome", true);
            serialDescriptor.addElement("careerLabel", true);
            serialDescriptor.addElement("compressedVibe", true);
            serialDescriptor.addElement("monthlyIncome", true);
            serialDescriptor.addElement("incomeLabel", true);
            serialDescriptor.addElement("annualBonusBase", true);
            serialDescriptor.addElement("initialCash", true);
            serialDescriptor.addElement("initialSavings", true);
            // The two list elements are optional, and absence decodes to an empty list.
            serialDescriptor.addElement("initialAssets", true);
            serialDescriptor.addElement("initialGoals", true);
            descriptor = serialDescriptor;
        }
    }
}
