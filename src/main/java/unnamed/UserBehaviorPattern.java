/*
 * Holds a serializable snapshot of one persona's activity: three activity strings, average daily
 * messages and response minutes, typical wake and sleep hours, a last-active time, a streak count
 * and a last-update time. The nested Serializer writes through writeSelf, which can leave out
 * values equal to their defaults. It reads either all eleven elements in order or element by
 * element, recording a bitmask of which ones arrived. That mask goes to the mask constructor,
 * which fills a default for each absent element and rejects input without personaId.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.datetime.Clock;

@Serializable
public final class UserBehaviorPattern {
    /**
     * The single Companion through which callers reach the generated serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to 0.0f when not decoded, and writeSelf can omit it at that value.
     */
    private final float avgDailyMessages;
    private final float avgResponseMinutes;
    /**
     * The only required element; it has no default and is always encoded.
     */
    private final String personaId;
    /**
     * Defaults to the two-character string "[]" when not decoded. The two other activity strings
     * behave the same way.
     */
    private final String hourlyActivity;
    private final String weekdayActivity;
    private final String weekendActivity;
    /**
     * Defaults to 8 when not decoded. Neither hour field is range-checked anywhere here.
     */
    private final int typicalWakeHour;
    /**
     * Defaults to 23 when not decoded.
     */
    private final int typicalSleepHour;
    /**
     * Defaults to 0 when not decoded.
     */
    private final long lastActiveAt;
    private final int streakDays;
    /**
     * Defaults to the clock's current epoch milliseconds when not decoded, so it is the one
     * default that changes between constructions.
     */
    private final long lastUpdatedAt;

    /**
     * Deserialization constructor. Bit 1 << n of seen tells whether descriptor element n was
     * decoded; a clear bit replaces the passed argument with that element's default. For example,
     * input with only personaId and streakDays gives seen = 1 | 512 = 513. The activity strings
     * then become "[]", the wake hour 8, the sleep hour 23, the averages, lastActiveAt 0, and
     * lastUpdatedAt the current time. The trailing marker only keeps this signature apart from the
     * public one.
     */
    public UserBehaviorPattern(int seen, String personaId, String hourlyActivity, String weekdayActivity, String weekendActivity, float avgDailyMessages, float avgResponseMinutes, int typicalWakeHour, int typicalSleepHour, long lastActiveAt, int streakDays, long lastUpdatedAt, SerializationConstructorMarker serializationConstructorMarker) {
        // personaId is required. If the mask value 1 is missing, for example seen = 6, the
        // missing-field exception is thrown before any field is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.personaId = personaId;
        if ((seen & 2) == 0) {
            this.hourlyActivity = "[]";
        } else {
            this.hourlyActivity = hourlyActivity;
        }
        if ((seen & 4) == 0) {
            this.weekdayActivity = "[]";
        } else {
            this.weekdayActivity = weekdayActivity;
        }
        if ((seen & 8) == 0) {
            this.weekendActivity = "[]";
        } else {
            this.weekendActivity = weekendActivity;
        }
        if ((seen & 16) == 0) {
            this.avgDailyMessages = 0.0f;
        } else {
            this.avgDailyMessages = avgDailyMessages;
        }
        if ((seen & 32) == 0) {
            this.avgResponseMinutes = 0.0f;
        } else {
            this.avgResponseMinutes = avgResponseMinutes;
        }
        if ((seen & 64) == 0) {
            this.typicalWakeHour = 8;
        } else {
            this.typicalWakeHour = typicalWakeHour;
        }
        if ((seen & 128) == 0) {
            this.typicalSleepHour = 23;
        } else {
            this.typicalSleepHour = typicalSleepHour;
        }
        if ((seen & 256) == 0) {
            this.lastActiveAt = 0L;
        } else {
            this.lastActiveAt = lastActiveAt;
        }
        if ((seen & 512) == 0) {
            this.streakDays = 0;
        } else {
            this.streakDays = streakDays;
        }
        if ((seen & 1024) == 0) {
            // Read at construction time, so two decodes of the same input that both lack this
            // element can produce different values.
            this.lastUpdatedAt = Clock.System.INSTANCE.now().toEpochMilliseconds();
        } else {
            this.lastUpdatedAt = lastUpdatedAt;
        }
    }

    /**
     * Public constructor. Intrinsics rejects null strings, but no defaults are applied and no
     * range is checked, so hours, counts and times are stored exactly as passed.
     */
    public UserBehaviorPattern(String personaId, String hourlyActivity, String weekdayActivity, String weekendActivity, float avgDailyMessages, float avgResponseMinutes, int typicalWakeHour, int typicalSleepHour, long lastActiveAt, int streakDays, long lastUpdatedAt) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(hourlyActivity, "hourlyActivity");
        Intrinsics.checkNotNullParameter(weekdayActivity, "");
        Intrinsics.checkNotNullParameter(weekendActivity, "weekendActivity");
        this.personaId = personaId;
        this.hourlyActivity = hourlyActivity;
        this.weekdayActivity = weekdayActivity;
        this.weekendActivity = weekendActivity;
        this.avgDailyMessages = avgDailyMessages;
        this.avgResponseMinutes = avgResponseMinutes;
        this.typicalWakeHour = typicalWakeHour;
        this.typicalSleepHour = typicalSleepHour;
        this.lastActiveAt = lastActiveAt;
        this.streakDays = streakDays;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    /**
     * Writes elements by descriptor index 0 to 10. personaId is always written. Each other element
     * is written when shouldEncodeElementDefault asks for defaults or when the value differs from
     * the one the mask constructor would fill in. An omitted element is therefore rebuilt with
     * that same value on decoding.
     */
    public static final void writeSelf(UserBehaviorPattern self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.personaId);
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.hourlyActivity, "[]")) {
            output.encodeStringElement(serialDesc, 1, self.hourlyActivity);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.weekdayActivity, "[]")) {
            output.encodeStringElement(serialDesc, 2, self.weekdayActivity);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.weekendActivity, "[]")) {
            output.encodeStringElement(serialDesc, 3, self.weekendActivity);
        }
        // Float.compare treats -0.0f as different from 0.0f, so a negative zero is written rather
        // than skipped. NaN also compares unequal to 0.0f and is written.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || Float.compare(self.avgDailyMessages, 0.0f) != 0) {
            output.encodeFloatElement(serialDesc, 4, self.avgDailyMessages);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || Float.compare(self.avgResponseMinutes, 0.0f) != 0) {
            output.encodeFloatElement(serialDesc, 5, self.avgResponseMinutes);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.typicalWakeHour != 8) {
            output.encodeIntElement(serialDesc, 6, self.typicalWakeHour);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.typicalSleepHour != 23) {
            output.encodeIntElement(serialDesc, 7, self.typicalSleepHour);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.lastActiveAt != 0) {
            output.encodeLongElement(serialDesc, 8, self.lastActiveAt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.streakDays != 0) {
            output.encodeIntElement(serialDesc, 9, self.streakDays);
        }
        // Because the default is the clock, this value is skipped only when it equals the current
        // millisecond at encoding time. A decoder would then replace it with its own clock
        // reading.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.lastUpdatedAt != Clock.System.INSTANCE.now().toEpochMilliseconds()) {
            output.encodeLongElement(serialDesc, 10, self.lastUpdatedAt);
        }
    }

    public final float getAvgDailyMessages() {
        return this.avgDailyMessages;
    }

    public final float getAvgResponseMinutes() {
        return this.avgResponseMinutes;
    }

    public final String getHourlyActivity() {
        return this.hourlyActivity;
    }

    public final long getLastActiveAt() {
        return this.lastActiveAt;
    }

    public final long getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserBehaviorPattern)) {
            return false;
        }
        UserBehaviorPattern userBehaviorPattern = (UserBehaviorPattern) obj;
        if (!Intrinsics.areEqual(this.personaId, userBehaviorPattern.personaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hourlyActivity, userBehaviorPattern.hourlyActivity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekdayActivity, userBehaviorPattern.weekdayActivity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekendActivity, userBehaviorPattern.weekendActivity)) {
            return false;
        }
        if (Float.compare(this.avgDailyMessages, userBehaviorPattern.avgDailyMessages) != 0) {
            return false;
        }
        if (Float.compare(this.avgResponseMinutes, userBehaviorPattern.avgResponseMinutes) != 0) {
            return false;
        }
        if (this.typicalWakeHour != userBehaviorPattern.typicalWakeHour) {
            return false;
        }
        if (this.typicalSleepHour != userBehaviorPattern.typicalSleepHour) {
            return false;
        }
        if (this.lastActiveAt != userBehaviorPattern.lastActiveAt) {
            return false;
        }
        if (this.streakDays != userBehaviorPattern.streakDays) {
            return false;
        }
        return this.lastUpdatedAt == userBehaviorPattern.lastUpdatedAt;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final int getStreakDays() {
        return this.streakDays;
    }

    public final int getTypicalSleepHour() {
        return this.typicalSleepHour;
    }

    @Override
    public int hashCode() {
        // Folds the same eleven fields as equals, in the same order, with the multiply-by-31 step;
        // int overflow simply wraps. Equal objects therefore get equal hashes.
        return (((((((((((((((((((this.personaId.hashCode() * 31) + this.hourlyActivity.hashCode()) * 31) + this.weekdayActivity.hashCode()) * 31) + this.weekendActivity.hashCode()) * 31) + Float.hashCode(this.avgDailyMessages)) * 31) + Float.hashCode(this.avgResponseMinutes)) * 31) + Integer.hashCode(this.typicalWakeHour)) * 31) + Integer.hashCode(this.typicalSleepHour)) * 31) + Long.hashCode(this.lastActiveAt)) * 31) + Integer.hashCode(this.streakDays)) * 31) + Long.hashCode(this.lastUpdatedAt);
    }

    public final int getTypicalWakeHour() {
        return this.typicalWakeHour;
    }

    public final String getWeekdayActivity() {
        return this.weekdayActivity;
    }

    public final String getWeekendActivity() {
        return this.weekendActivity;
    }

    @Override
    public String toString() {
        String personaId = this.personaId;
        String hourlyActivity = this.hourlyActivity;
        String weekdayActivity = this.weekdayActivity;
        String weekendActivity = this.weekendActivity;
        float avgDailyMessages = this.avgDailyMessages;
        float avgResponseMinutes = this.avgResponseMinutes;
        int typicalWakeHour = this.typicalWakeHour;
        int typicalSleepHour = this.typicalSleepHour;
        long lastActiveAt = this.lastActiveAt;
        int streakDays = this.streakDays;
        long lastUpdatedAt = this.lastUpdatedAt;
        return "UserBehaviorPattern(personaId=" + personaId + ", hourlyActivity=" + hourlyActivity + "" + weekdayActivity + ", weekendActivity=" + weekendActivity + ", avgDailyMessages=" + avgDailyMessages + ", avgResponseMinutes=" + avgResponseMinutes + ", typicalWakeHour=" + typicalWakeHour + ", typicalSleepHour=" + typicalSleepHour + ", lastActiveAt=" + lastActiveAt + ", streakDays=" + streakDays + ", lastUpdatedAt=" + lastUpdatedAt + ")";
    }

    /**
     * serializer() returns the shared Serializer singleton.
     */
    public static final class Companion {
        /**
         * The overload that takes a default-constructor marker only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Generated serializer with a single shared instance. The descriptor, childSerializers and the
     * decode switch all use element indices 0 to 10, and element n matches bit 1 << n of the
     * constructor mask.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares eleven elements in index order. The second addElement argument marks an
            // element optional, and only personaId is false, which matches the constructor's
            // required mask value 1.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.UserBehaviorPattern", INSTANCE, 11);
            pluginGeneratedSerialDescriptor.addElement("personaId", false);
            pluginGeneratedSerialDescriptor.addElement("hourlyActivity", true);
            pluginGeneratedSerialDescriptor.addElement("weekdayActivity", true);
            pluginGeneratedSerialDescriptor.addElement("weekendActivity", true);
            pluginGeneratedSerialDescriptor.addElement("avgDailyMessages", true);
            pluginGeneratedSerialDescriptor.addElement("avgResponseMinutes", true);
            pluginGeneratedSerialDescriptor.addElement("typicalWakeHour", true);
            pluginGeneratedSerialDescriptor.addElement("typicalSleepHour", true);
            pluginGeneratedSerialDescriptor.addElement("lastActiveAt", true);
            pluginGeneratedSerialDescriptor.addElement("streakDays", true);
            pluginGeneratedSerialDescriptor.addElement("lastUpdatedAt", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast is unchecked, so a value of another type fails with ClassCastException.
            write(encoder, (UserBehaviorPattern) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the interface's default implementation, since the class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Element serializers in index order: four strings, two floats, two ints, a long, an
            // int and a long. This order must stay aligned with the descriptor and the decode
            // cases.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, floatSerializer, floatSerializer, intSerializer, intSerializer, LongSerializer.INSTANCE, intSerializer, LongSerializer.INSTANCE};
        }

        public void write(Encoder encoder, UserBehaviorPattern value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // The structure must be opened before writeSelf and closed after it; writeSelf only
            // emits element values.
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            UserBehaviorPattern.writeSelf(value, beginStructure, serialDesc);
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public UserBehaviorPattern deserialize(Decoder decoder) {
            String hourlyActivity;
            String personaId;
            String weekdayActivity;
            String weekendActivity;
            float avgDailyMessages;
            float avgResponseMinutes;
            int streakValue;
            int streakDays;
            long lastActiveAt;
            int typicalSleepHour;
            long lastUpdatedAt;
            int seenMask;
            int typicalWakeHour;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            // In sequential mode the decoder supplies every element in index order. All eleven are
            // read, and the mask becomes 2047, which is (1 << 11) - 1 with every bit set, so no
            // defaults apply.
            if (beginStructure.decodeSequentially()) {
                String decodedPersonaId = beginStructure.decodeStringElement(serialDesc, 0);
                String decodedHourlyActivity = beginStructure.decodeStringElement(serialDesc, 1);
                String decodedWeekdayActivity = beginStructure.decodeStringElement(serialDesc, 2);
                String decodedWeekendActivity = beginStructure.decodeStringElement(serialDesc, 3);
                float decodedAvgDailyMessages = beginStructure.decodeFloatElement(serialDesc, 4);
                float decodedAvgResponseMinutes = beginStructure.decodeFloatElement(serialDesc, 5);
                int decodedWakeHour = beginStructure.decodeIntElement(serialDesc, 6);
                int decodedSleepHour = beginStructure.decodeIntElement(serialDesc, 7);
                long decodedLastActiveAt = beginStructure.decodeLongElement(serialDesc, 8);
                int decodedStreakDays = beginStructure.decodeIntElement(serialDesc, 9);
                lastUpdatedAt = beginStructure.decodeLongElement(serialDesc, 10);
                hourlyActivity = decodedHourlyActivity;
                personaId = decodedPersonaId;
                typicalWakeHour = decodedWakeHour;
                seenMask = 2047;
                streakDays = decodedStreakDays;
                weekendActivity = decodedWeekendActivity;
                lastActiveAt = decodedLastActiveAt;
                typicalSleepHour = decodedSleepHour;
                avgResponseMinutes = decodedAvgResponseMinutes;
                avgDailyMessages = decodedAvgDailyMessages;
                weekdayActivity = decodedWeekdayActivity;
            } else {
                // Placeholders. An element that never arrives keeps its null or zero here, and the
                // constructor replaces it because its bit stays clear.
                streakValue = 0;
                int mask = 0;
                lastActiveAt = 0;
                String weekdayValue = null;
                int sleepValue = 0;
                float dailyValue = 0.0f;
                float responseValue = 0.0f;
                int wakeValue = 0;
                String personaValue = null;
                String hourlyValue = null;
                String weekendValue = null;
                long updatedValue = 0;
                boolean decoding = true;
                while (decoding) {
                    // Returns the index of the next element present in the input, or -1 once the
                    // structure is exhausted.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                    switch (decodeElementIndex) {
                        case -1:
                            decoding = false;
                            continue;
                        // Each case decodes its element and sets bit 1 << index. If an index
                        // repeats, the later value overwrites the earlier one and the bit stays
                        // set.
                        case 0:
                            personaValue = beginStructure.decodeStringElement(serialDesc, 0);
                            mask |= 1;
                            continue;
                        case 1:
                            hourlyValue = beginStructure.decodeStringElement(serialDesc, 1);
                            mask |= 2;
                            continue;
                        case 2:
                            weekdayValue = beginStructure.decodeStringElement(serialDesc, 2);
                            mask |= 4;
                            continue;
                        case 3:
                            weekendValue = beginStructure.decodeStringElement(serialDesc, 3);
                            mask |= 8;
                            continue;
                        case 4:
                            dailyValue = beginStructure.decodeFloatElement(serialDesc, 4);
                            mask |= 16;
                            continue;
                        case 5:
                            responseValue = beginStructure.decodeFloatElement(serialDesc, 5);
                            mask |= 32;
                            continue;
                        case 6:
                            wakeValue = beginStructure.decodeIntElement(serialDesc, 6);
                            mask |= 64;
                            continue;
                        case 7:
                            sleepValue = beginStructure.decodeIntElement(serialDesc, 7);
                            mask |= 128;
                            continue;
                        case 8:
                            lastActiveAt = beginStructure.decodeLongElement(serialDesc, 8);
                            mask |= 256;
                            continue;
                        case 9:
                            streakValue = beginStructure.decodeIntElement(serialDesc, 9);
                            mask |= 512;
                            continue;
                        case 10:
                            updatedValue = beginStructure.decodeLongElement(serialDesc, 10);
                            mask |= 1024;
                            continue;
                        default:
                            // An index outside 0 to 10 has no field and aborts decoding.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                String hourlyResult = hourlyValue;
                personaId = personaValue;
                avgDailyMessages = dailyValue;
                weekdayActivity = weekdayValue;
                weekendActivity = weekendValue;
                avgResponseMinutes = responseValue;
                streakDays = streakValue;
                hourlyActivity = hourlyResult;
                typicalWakeHour = wakeValue;
                lastUpdatedAt = updatedValue;
                seenMask = mask;
                int sleepResult = sleepValue;
                typicalSleepHour = sleepResult;
            }
            // The structure is closed before construction, so a missing personaId is reported only
            // after the whole input has been consumed.
            beginStructure.endStructure(serialDesc);
            // The mask lets the constructor tell decoded values from placeholders; the final null
            // fills the marker parameter.
            return new UserBehaviorPattern(seenMask, personaId, hourlyActivity, weekdayActivity, weekendActivity, avgDailyMessages, avgResponseMinutes, typicalWakeHour, typicalSleepHour, lastActiveAt, streakDays, lastUpdatedAt, null);
        }
    }
}
