/*
 * Holds one persona's state as 41 final values (counters, a mood intensity, formality bounds, an
 * evolution switch and mode, money amounts, a seed, and many strings that mostly default to "",
 * "[]" or "{}") and supplies construction, copying, equality, hashing, a text form and
 * kotlinx.serialization support. Every construction path ends either in the null-checking full
 * constructor or in the presence-bit constructor that the nested PersonaStateSerializer calls
 * after decoding. Default values are spelled out in four places: the serialization constructor,
 * the mask constructor, the single-id constructor and writeSelf's comparisons. A default changed
 * in one place must change in all four. Encoding runs serialize, then writeSelf, then
 * endStructure; decoding gathers elements and presence bits and then builds the object, filling
 * absent elements with defaults.
 */
package unnamed;

import kotlinx.datetime.Clock;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The annotation pairs with Companion.serializer(), which hands out PersonaStateSerializer; that
 * nested class does all element-by-element encoding and decoding for this type.
 */
@Serializable
public final class PersonaState {

    /**
     * The single Companion instance is created at class initialisation through its marker
     * constructor. Its only public method returns the serializer singleton.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * id is element 0 and the only element the descriptor marks as required. Decoding input that
     * lacks it fails, and writeSelf writes it every time regardless of format settings.
     */
    private final String id;
    /**
     * Free text that defaults to ""; no list of allowed stages is checked anywhere in this class.
     */
    private final String relationshipStage;
    /**
     * The constructors and copy call the matching parameter interactions. It is element 2 and is
     * tracked by bit 0x4 of the first presence word during decoding.
     */
    private final int relationshipInteractionCount;
    private final String moodCurrent;
    /**
     * The default is 5, not 0. During decoding an absent value leaves the local at 0, but the
     * serialization constructor sees bit 0x10 unset and stores 5 instead.
     */
    private final int moodIntensity;
    /**
     * Held as raw text and never parsed here, so equality and the default test in writeSelf
     * compare characters exactly. For example "[ ]" is not equal to "[]" and would be written out
     * even when defaults are skipped.
     */
    private final String evolvedTraits;
    private final String interests;
    private final String milestones;
    /**
     * eventLog and milestones default to "[]", while diaryLog defaults to "{}"; each default
     * literal must match the one compared in writeSelf.
     */
    private final String eventLog;
    private final String diaryLog;
    /**
     * Milliseconds since the epoch. It is the only field whose default is not a constant: the
     * default is read from Clock.System at construction.
     */
    private final long lastUpdatedAt;
    /**
     * corePreferences, activePreferences and archivedPreferences all default to "{}" and are
     * stored as independent strings; nothing here moves content between them.
     */
    private final String corePreferences;
    private final String coreArchive;
    /**
     * Timestamps named ...At are kept as strings that default to "", unlike lastUpdatedAt, and no
     * format is checked on them.
     */
    private final String coreArchiveAt;
    private final String lifeSummary;
    private final String lifeSummaryAt;
    private final String lifeSummaries;
    private final String stageSummary;
    private final String stageSummaryAt;
    private final String activePreferences;
    private final String archivedPreferences;
    /**
     * A plain counter that defaults to 0. This class never derives it from diaryLog, so the two
     * can hold different totals.
     */
    private final int totalDiaryCount;
    private final String identityCard;
    private final String stageSummaries;
    private final String coreStageSummary;
    private final String coreStageSummaryAt;
    /**
     * A counter that defaults to 0. Nothing in this class increments it; a new value arrives only
     * through a constructor or copy.
     */
    private final int stageUpdateCount;
    /**
     * formalityLevel defaults to 0, formalityMin to -3 and formalityMax to 6. All three are stored
     * exactly as given, and no check ties the level to the bounds or the minimum to the maximum.
     */
    private final int formalityLevel;
    private final int formalityMin;
    private final int formalityMax;
    private final String immutableTraits;
    /**
     * Defaults to true. Because of that default, writeSelf writes this element only when it is
     * false, unless the format asks for defaults.
     */
    private final boolean evolutionEnabled;
    /**
     * Defaults to "on" and is stored apart from evolutionEnabled; no code here keeps the switch
     * and the mode consistent with each other.
     */
    private final String evolutionMode;
    /**
     * lifeCash and lifeSavings are longs defaulting to 0 with no sign or range check, so negative
     * amounts pass through unchanged.
     */
    private final long lifeCash;
    private final long lifeSavings;
    /**
     * Defaults to "IDLE", the only upper-case default text in the class.
     */
    private final String lifePresence;
    private final String lifePositionAoi;
    private final String lifeNeedsJson;
    private final String lifeAssetsJson;
    /**
     * Defaults to 0. It is element 39, tracked by bit 0x80 of the second presence word.
     */
    private final long lifeRngSeed;
    /**
     * This is the last element, index 40. It maps to bit 0x100 of the second presence word, which
     * is why that word needs nine bits (0x1FF) to cover indices 32 through 40.
     */
    private final String lifeGoalsJson;

    // Used by the serializer: bits in seen0/seen1 mark which fields were present in the input.
    public PersonaState(final int seen0, final int seen1, final String id, final String relationshipStage, final int interactions,
                        final String moodCurrent, final int moodIntensity, final String evolvedTraits, final String interests,
                        final String milestones, final String eventLog, final String diaryLog, final long updatedAt,
                        final String corePreferences, final String coreArchive, final String coreArchiveAt,
                        final String lifeSummary, final String lifeSummaryAt, final String lifeSummaries,
                        final String stageSummary, final String stageSummaryAt,
                        final String activePreferences, final String archivedPreferences, final int totalDiaryCount,
                        final String identityCard, final String stageSummaries, final String coreStageSummary,
                        final String coreStageSummaryAt, final int stageUpdateCount, final int formalityLevel,
                        final int formalityMin, final int formalityMax, final String immutableTraits,
                        final boolean evolutionEnabled, final String evolutionMode, final long lifeCash,
                        final long lifeSavings, final String lifePresence, final String lifePositionAoi,
                        final String lifeNeedsJson, final String lifeAssetsJson,
                        final long lifeRngSeed,
                        final String lifeGoalsJson,
                        final SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Bit 0x1 of seen0 records whether id was decoded. The required-mask pair {1, 0} tells the
        // library that id is the only mandatory element across both words. When the bit is
        // missing, the library throws a missing-field exception naming the absent fields from the
        // descriptor. For example, seen0 = 0x2 means only relationshipStage arrived, so this call
        // throws before any field is set.
        if ((0x1 & seen0) != 0x1) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[] { seen0, seen1 }, new int[] { 1, 0 }, PersonaState.PersonaStateSerializer.INSTANCE.getDescriptor());
        }
        // No null check is made here. After the presence test above, the decoder has supplied id.
        this.id = id;
        // Element i below 32 is tested with bit 1 << i of seen0. An unset bit means the element
        // was absent from the input, so the constructor default replaces whatever placeholder the
        // decoder passed. For example, relationshipStage is index 1, so its bit is 0x2.
        if ((seen0 & 0x2) == 0x0) {
            this.relationshipStage = "";
        }
        else {
            this.relationshipStage = relationshipStage;
        }
        if ((seen0 & 0x4) == 0x0) {
            this.relationshipInteractionCount = 0;
        }
        else {
            this.relationshipInteractionCount = interactions;
        }
        if ((seen0 & 0x8) == 0x0) {
            this.moodCurrent = "";
        }
        else {
            this.moodCurrent = moodCurrent;
        }
        // The decoder's local for moodIntensity starts at 0, so this branch is what makes an
        // absent value become 5 rather than 0.
        if ((seen0 & 0x10) == 0x0) {
            this.moodIntensity = 5;
        }
        else {
            this.moodIntensity = moodIntensity;
        }
        // The string defaults "[]" and "{}" used from here on must stay identical to the literals
        // compared in writeSelf. Otherwise a value that writeSelf treats as a default and omits
        // would decode as something else.
        if ((seen0 & 0x20) == 0x0) {
            this.evolvedTraits = "[]";
        }
        else {
            this.evolvedTraits = evolvedTraits;
        }
        if ((seen0 & 0x40) == 0x0) {
            this.interests = "[]";
        }
        else {
            this.interests = interests;
        }
        if ((seen0 & 0x80) == 0x0) {
            this.milestones = "[]";
        }
        else {
            this.milestones = milestones;
        }
        if ((seen0 & 0x100) == 0x0) {
            this.eventLog = "[]";
        }
        else {
            this.eventLog = eventLog;
        }
        // diaryLog differs from the surrounding list-style fields: its default is "{}", not "[]".
        if ((seen0 & 0x200) == 0x0) {
            this.diaryLog = "{}";
        }
        else {
            this.diaryLog = diaryLog;
        }
        if ((seen0 & 0x400) == 0x0) {
            // When lastUpdatedAt is missing from the input, Clock.System.now().toEpochMilliseconds() is called during this
            // constructor. Two decodes of the same input can therefore produce objects that differ
            // in this field, and so are not equal.
            this.lastUpdatedAt = Clock.System.INSTANCE.now().toEpochMilliseconds();
        }
        else {
            this.lastUpdatedAt = updatedAt;
        }
        if ((seen0 & 0x800) == 0x0) {
            this.corePreferences = "{}";
        }
        else {
            this.corePreferences = corePreferences;
        }
        if ((seen0 & 0x1000) == 0x0) {
            this.coreArchive = "";
        }
        else {
            this.coreArchive = coreArchive;
        }
        if ((seen0 & 0x2000) == 0x0) {
            this.coreArchiveAt = "";
        }
        else {
            this.coreArchiveAt = coreArchiveAt;
        }
        if ((seen0 & 0x4000) == 0x0) {
            this.lifeSummary = "";
        }
        else {
            this.lifeSummary = lifeSummary;
        }
        if ((seen0 & 0x8000) == 0x0) {
            this.lifeSummaryAt = "";
        }
        else {
            this.lifeSummaryAt = lifeSummaryAt;
        }
        if ((seen0 & 0x10000) == 0x0) {
            this.lifeSummaries = "[]";
        }
        else {
            this.lifeSummaries = lifeSummaries;
        }
        if ((seen0 & 0x20000) == 0x0) {
            this.stageSummary = "";
        }
        else {
            this.stageSummary = stageSummary;
        }
        if ((seen0 & 0x40000) == 0x0) {
            this.stageSummaryAt = "";
        }
        else {
            this.stageSummaryAt = stageSummaryAt;
        }
        if ((seen0 & 0x80000) == 0x0) {
            this.activePreferences = "{}";
        }
        else {
            this.activePreferences = activePreferences;
        }
        if ((seen0 & 0x100000) == 0x0) {
            this.archivedPreferences = "{}";
        }
        else {
            this.archivedPreferences = archivedPreferences;
        }
        if ((seen0 & 0x200000) == 0x0) {
            this.totalDiaryCount = 0;
        }
        else {
            this.totalDiaryCount = totalDiaryCount;
        }
        if ((seen0 & 0x400000) == 0x0) {
            this.identityCard = "";
        }
        else {
            this.identityCard = identityCard;
        }
        if ((seen0 & 0x800000) == 0x0) {
            this.stageSummaries = "[]";
        }
        else {
            this.stageSummaries = stageSummaries;
        }
        if ((seen0 & 0x1000000) == 0x0) {
            this.coreStageSummary = "";
        }
        else {
            this.coreStageSummary = coreStageSummary;
        }
        if ((seen0 & 0x2000000) == 0x0) {
            this.coreStageSummaryAt = "";
        }
        else {
            this.coreStageSummaryAt = coreStageSummaryAt;
        }
        if ((seen0 & 0x4000000) == 0x0) {
            this.stageUpdateCount = 0;
        }
        else {
            this.stageUpdateCount = stageUpdateCount;
        }
        // The formality defaults 0, -3 and 6 must agree with the literals in the other
        // constructors and in writeSelf. The decoder's placeholder for all three is 0, so without
        // these branches an absent formalityMin would become 0 instead of -3.
        if ((seen0 & 0x8000000) == 0x0) {
            this.formalityLevel = 0;
        }
        else {
            this.formalityLevel = formalityLevel;
        }
        if ((seen0 & 0x10000000) == 0x0) {
            this.formalityMin = -3;
        }
        else {
            this.formalityMin = formalityMin;
        }
        if ((seen0 & 0x20000000) == 0x0) {
            this.formalityMax = 6;
        }
        else {
            this.formalityMax = formalityMax;
        }
        if ((seen0 & 0x40000000) == 0x0) {
            this.immutableTraits = "[]";
        }
        else {
            this.immutableTraits = immutableTraits;
        }
        // 0x80000000 is the sign bit of an int. The decoder sets it with Integer.MIN_VALUE. The
        // test still works because it compares the masked value with zero, not with a positive
        // number.
        if ((seen0 & 0x80000000) == 0x0) {
            this.evolutionEnabled = true;
        }
        else {
            this.evolutionEnabled = evolutionEnabled;
        }
        // From here on the second presence word is used: element 32 + k maps to bit 1 << k of
        // seen1. For example, evolutionMode is element 32 and uses 0x1, and lifePresence is
        // element 35 and uses 0x8.
        if ((seen1 & 0x1) == 0x0) {
            this.evolutionMode = "on";
        }
        else {
            this.evolutionMode = evolutionMode;
        }
        if ((seen1 & 0x2) == 0x0) {
            this.lifeCash = 0L;
        }
        else {
            this.lifeCash = lifeCash;
        }
        if ((seen1 & 0x4) == 0x0) {
            this.lifeSavings = 0L;
        }
        else {
            this.lifeSavings = lifeSavings;
        }
        // An absent lifePresence becomes "IDLE", matching the literal writeSelf compares against.
        if ((seen1 & 0x8) == 0x0) {
            this.lifePresence = "IDLE";
        }
        else {
            this.lifePresence = lifePresence;
        }
        if ((seen1 & 0x10) == 0x0) {
            this.lifePositionAoi = "";
        }
        else {
            this.lifePositionAoi = lifePositionAoi;
        }
        if ((seen1 & 0x20) == 0x0) {
            this.lifeNeedsJson = "{}";
        }
        else {
            this.lifeNeedsJson = lifeNeedsJson;
        }
        if ((seen1 & 0x40) == 0x0) {
            this.lifeAssetsJson = "[]";
        }
        else {
            this.lifeAssetsJson = lifeAssetsJson;
        }
        // The decoder's placeholder for lifeRngSeed is also 0, so a present 0 and an absent seed
        // end up with the same value.
        if ((seen1 & 0x80) == 0x0) {
            this.lifeRngSeed = 0L;
        }
        else {
            this.lifeRngSeed = lifeRngSeed;
        }
        if ((seen1 & 0x100) == 0x0) {
            this.lifeGoalsJson = "[]";
        }
        else {
            this.lifeGoalsJson = lifeGoalsJson;
        }
    }

    public PersonaState(final String id, final String relationshipStage, final int interactions, final String moodCurrent, final int moodIntensity, final String evolvedTraits, final String interests, final String milestones, final String eventLog, final String diaryLog, final long updatedAt, final String corePreferences, final String coreArchive, final String coreArchiveAt, final String lifeSummary, final String lifeSummaryAt, final String lifeSummaries, final String stageSummary, final String stageSummaryAt, final String activePreferences, final String archivedPreferences, final int totalDiaryCount, final String identityCard, final String stageSummaries, final String coreStageSummary, final String coreStageSummaryAt, final int stageUpdateCount, final int formalityLevel, final int formalityMin, final int formalityMax, final String immutableTraits, final boolean evolutionEnabled, final String evolutionMode, final long lifeCash, final long lifeSavings, final String lifePresence, final String lifePositionAoi, final String lifeNeedsJson, final String lifeAssetsJson, final long lifeRngSeed, final String lifeGoalsJson) {
        super();
        // The 29 string parameters are checked for null before any field is assigned, so a null
        // argument throws and no half-built object is left behind. The 12 primitive parameters
        // cannot be null and are not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(relationshipStage, "relationshipStage");
        Intrinsics.checkNotNullParameter(moodCurrent, "moodCurrent");
        Intrinsics.checkNotNullParameter(evolvedTraits, "evolvedTraits");
        Intrinsics.checkNotNullParameter(interests, "interests");
        Intrinsics.checkNotNullParameter(milestones, "milestones");
        Intrinsics.checkNotNullParameter(eventLog, "eventLog");
        Intrinsics.checkNotNullParameter(diaryLog, "diaryLog");
        Intrinsics.checkNotNullParameter(corePreferences, "corePreferences");
        Intrinsics.checkNotNullParameter(coreArchive, "coreArchive");
        Intrinsics.checkNotNullParameter(coreArchiveAt, "coreArchiveAt");
        Intrinsics.checkNotNullParameter(lifeSummary, "lifeSummary");
        Intrinsics.checkNotNullParameter(lifeSummaryAt, "lifeSummaryAt");
        Intrinsics.checkNotNullParameter(lifeSummaries, "lifeSummaries");
        Intrinsics.checkNotNullParameter(stageSummary, "stageSummary");
        Intrinsics.checkNotNullParameter(stageSummaryAt, "stageSummaryAt");
        Intrinsics.checkNotNullParameter(activePreferences, "activePreferences");
        Intrinsics.checkNotNullParameter(archivedPreferences, "archivedPreferences");
        Intrinsics.checkNotNullParameter(identityCard, "identityCard");
        Intrinsics.checkNotNullParameter(stageSummaries, "stageSummaries");
        Intrinsics.checkNotNullParameter(coreStageSummary, "coreStageSummary");
        Intrinsics.checkNotNullParameter(coreStageSummaryAt, "coreStageSummaryAt");
        Intrinsics.checkNotNullParameter(immutableTraits, "immutableTraits");
        Intrinsics.checkNotNullParameter(evolutionMode, "evolutionMode");
        Intrinsics.checkNotNullParameter(lifePresence, "lifePresence");
        Intrinsics.checkNotNullParameter(lifePositionAoi, "lifePositionAoi");
        Intrinsics.checkNotNullParameter(lifeNeedsJson, "lifeNeedsJson");
        Intrinsics.checkNotNullParameter(lifeAssetsJson, "lifeAssetsJson");
        Intrinsics.checkNotNullParameter(lifeGoalsJson, "lifeGoalsJson");
        // Values are stored exactly as passed, with no trimming, parsing or range checks. The
        // single-id constructor, the mask constructor and copy all end here.
        this.id = id;
        this.relationshipStage = relationshipStage;
        this.relationshipInteractionCount = interactions;
        this.moodCurrent = moodCurrent;
        this.moodIntensity = moodIntensity;
        this.evolvedTraits = evolvedTraits;
        this.interests = interests;
        this.milestones = milestones;
        this.eventLog = eventLog;
        this.diaryLog = diaryLog;
        this.lastUpdatedAt = updatedAt;
        this.corePreferences = corePreferences;
        this.coreArchive = coreArchive;
        this.coreArchiveAt = coreArchiveAt;
        this.lifeSummary = lifeSummary;
        this.lifeSummaryAt = lifeSummaryAt;
        this.lifeSummaries = lifeSummaries;
        this.stageSummary = stageSummary;
        this.stageSummaryAt = stageSummaryAt;
        this.activePreferences = activePreferences;
        this.archivedPreferences = archivedPreferences;
        this.totalDiaryCount = totalDiaryCount;
        this.identityCard = identityCard;
        this.stageSummaries = stageSummaries;
        this.coreStageSummary = coreStageSummary;
        this.coreStageSummaryAt = coreStageSummaryAt;
        this.stageUpdateCount = stageUpdateCount;
        this.formalityLevel = formalityLevel;
        this.formalityMin = formalityMin;
        this.formalityMax = formalityMax;
        this.immutableTraits = immutableTraits;
        this.evolutionEnabled = evolutionEnabled;
        this.evolutionMode = evolutionMode;
        this.lifeCash = lifeCash;
        this.lifeSavings = lifeSavings;
        this.lifePresence = lifePresence;
        this.lifePositionAoi = lifePositionAoi;
        this.lifeNeedsJson = lifeNeedsJson;
        this.lifeAssetsJson = lifeAssetsJson;
        this.lifeRngSeed = lifeRngSeed;
        this.lifeGoalsJson = lifeGoalsJson;
    }

    // Bits in mask0/mask1 select the default value for the matching parameter.
    public /* synthetic */ PersonaState(String id, String relationshipStage, int interactions, String moodCurrent, int moodIntensity, String evolvedTraits, String interests, String milestones, String eventLog, String diaryLog, long updatedAt, String corePreferences, String coreArchive, String coreArchiveAt, String lifeSummary, String lifeSummaryAt, String lifeSummaries, String stageSummary, String stageSummaryAt, String activePreferences, String archivedPreferences, int totalDiaryCount, String identityCard, String stageSummaries, String coreStageSummary, String coreStageSummaryAt, int stageUpdateCount, int formalityLevel, int formalityMin, int formalityMax, String immutableTraits, boolean evolutionEnabled, String evolutionMode, long lifeCash, long lifeSavings, String lifePresence, String lifePositionAoi, String lifeNeedsJson, String lifeAssetsJson, long lifeRngSeed, String lifeGoalsJson, int mask0, int mask1, DefaultConstructorMarker markerAnno) {
        // id has no mask test because it has no default and must always be supplied. For the other
        // parameters, bit 1 << i of mask0 (or 1 << (i - 32) of mask1) replaces argument i with its
        // default. For example, bit 0x10 set with moodIntensity 0 yields 5. The clock is read only
        // when bit 0x400 is set. The lifeRngSeed test is written in reverse (bit unset keeps the
        // argument), but it has the same effect as the other tests.
        this(id, (mask0 & 0x2) != 0 ? "" : relationshipStage, (mask0 & 0x4) != 0 ? 0 : interactions,
                (mask0 & 0x8) != 0 ? "" : moodCurrent, (mask0 & 0x10) != 0 ? 5 : moodIntensity,
                (mask0 & 0x20) != 0 ? "[]" : evolvedTraits, (mask0 & 0x40) != 0 ? "[]" : interests,
                (mask0 & 0x80) != 0 ? "[]" : milestones, (mask0 & 0x100) != 0 ? "[]" : eventLog,
                (mask0 & 0x200) != 0 ? "{}" : diaryLog, (mask0 & 0x400) != 0 ? Clock.System.INSTANCE.now().toEpochMilliseconds() : updatedAt,
                (mask0 & 0x800) != 0 ? "{}" : corePreferences, (mask0 & 0x1000) != 0 ? "" : coreArchive,
                (mask0 & 0x2000) != 0 ? "" : coreArchiveAt, (mask0 & 0x4000) != 0 ? "" : lifeSummary,
                (mask0 & 0x8000) != 0 ? "" : lifeSummaryAt, (mask0 & 0x10000) != 0 ? "[]" : lifeSummaries,
                (mask0 & 0x20000) != 0 ? "" : stageSummary, (mask0 & 0x40000) != 0 ? "" : stageSummaryAt,
                (mask0 & 0x80000) != 0 ? "{}" : activePreferences, (mask0 & 0x100000) != 0 ? "{}" : archivedPreferences,
                (mask0 & 0x200000) != 0 ? 0 : totalDiaryCount, (mask0 & 0x400000) != 0 ? "" : identityCard,
                (mask0 & 0x800000) != 0 ? "[]" : stageSummaries, (mask0 & 0x1000000) != 0 ? "" : coreStageSummary,
                (mask0 & 0x2000000) != 0 ? "" : coreStageSummaryAt, (mask0 & 0x4000000) != 0 ? 0 : stageUpdateCount,
                (mask0 & 0x8000000) != 0 ? 0 : formalityLevel, (mask0 & 0x10000000) != 0 ? -3 : formalityMin,
                (mask0 & 0x20000000) != 0 ? 6 : formalityMax, (mask0 & 0x40000000) != 0 ? "[]" : immutableTraits,
                (mask0 & 0x80000000) != 0 ? true : evolutionEnabled, (mask1 & 0x1) != 0 ? "on" : evolutionMode,
                (mask1 & 0x2) != 0 ? 0L : lifeCash, (mask1 & 0x4) != 0 ? 0L : lifeSavings,
                (mask1 & 0x8) != 0 ? "IDLE" : lifePresence, (mask1 & 0x10) != 0 ? "" : lifePositionAoi,
                (mask1 & 0x20) != 0 ? "{}" : lifeNeedsJson, (mask1 & 0x40) != 0 ? "[]" : lifeAssetsJson,
                (mask1 & 0x80) == 0 ? lifeRngSeed : 0L, (mask1 & 0x100) != 0 ? "[]" : lifeGoalsJson);
    }

    /**
     * This builds a fresh state with every field at its default. For example, moodIntensity is 5,
     * formality is level 0 within -3..6 (10 integer steps), evolution is enabled with mode "on",
     * and lifePresence is "IDLE". lastUpdatedAt comes from Clock.System.now().toEpochMilliseconds() at the moment of the
     * call.
     */
    public PersonaState(final String id) {
        // The default literals are passed directly rather than through the mask constructor, so
        // they must be kept in step with the mask constructor, the serialization constructor and
        // writeSelf. If moodIntensity's default became 6 here while writeSelf still compared
        // against 5, a stored 5 would be omitted on encode and come back as 6 on decode.
        this(id, "", 0, "", 5, "[]", "[]", "[]", "[]", "{}", Clock.System.INSTANCE.now().toEpochMilliseconds(), "{}", "", "", "", "", "[]", "", "", "{}", "{}", 0, "", "[]", "", "", 0, 0, -3, 6, "[]", true, "on", 0L, 0L, "IDLE", "", "{}", "[]", 0L, "[]");
    }

    /**
     * Writes elements in index order. For each element, shouldEncodeElementDefault asks the format
     * whether defaults must be written. If it answers no, the element is still written whenever
     * its value differs from the constructor default. For example, moodIntensity 5 is skipped and
     * 7 is written. The indices used here must match the order of the descriptor's addElement
     * calls.
     */
    public static final void writeSelf(PersonaState self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // id has no default, so it is written with no condition; decoding depends on it being
        // present.
        output.encodeStringElement(serialDesc, 0, self.id);
        // String defaults are compared by content through Intrinsics.areEqual, so any empty
        // relationshipStage is skipped, whichever object holds it.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.relationshipStage, "")) {
            output.encodeStringElement(serialDesc, 1, self.relationshipStage);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.relationshipInteractionCount != 0) {
            output.encodeIntElement(serialDesc, 2, self.relationshipInteractionCount);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.moodCurrent, "")) {
            output.encodeStringElement(serialDesc, 3, self.moodCurrent);
        }
        // The comparison is against 5, the class's default, not against 0.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.moodIntensity != 5) {
            output.encodeIntElement(serialDesc, 4, self.moodIntensity);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.evolvedTraits, "[]")) {
            output.encodeStringElement(serialDesc, 5, self.evolvedTraits);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.interests, "[]")) {
            output.encodeStringElement(serialDesc, 6, self.interests);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(self.milestones, "[]")) {
            output.encodeStringElement(serialDesc, 7, self.milestones);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(self.eventLog, "[]")) {
            output.encodeStringElement(serialDesc, 8, self.eventLog);
        }
        // diaryLog is compared with "{}", matching its own default rather than the "[]" used for
        // the log fields just before it.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(self.diaryLog, "{}")) {
            output.encodeStringElement(serialDesc, 9, self.diaryLog);
        }
        // The default for lastUpdatedAt is not a constant, so this compares against a fresh
        // Clock.System.now().toEpochMilliseconds() taken at encode time. The field is skipped only when it equals that fresh
        // value. Any other stored value is always written, even if it was itself a default from an
        // earlier construction.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.lastUpdatedAt != Clock.System.INSTANCE.now().toEpochMilliseconds()) {
            output.encodeLongElement(serialDesc, 10, self.lastUpdatedAt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(self.corePreferences, "{}")) {
            output.encodeStringElement(serialDesc, 11, self.corePreferences);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || !Intrinsics.areEqual(self.coreArchive, "")) {
            output.encodeStringElement(serialDesc, 12, self.coreArchive);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || !Intrinsics.areEqual(self.coreArchiveAt, "")) {
            output.encodeStringElement(serialDesc, 13, self.coreArchiveAt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || !Intrinsics.areEqual(self.lifeSummary, "")) {
            output.encodeStringElement(serialDesc, 14, self.lifeSummary);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || !Intrinsics.areEqual(self.lifeSummaryAt, "")) {
            output.encodeStringElement(serialDesc, 15, self.lifeSummaryAt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || !Intrinsics.areEqual(self.lifeSummaries, "[]")) {
            output.encodeStringElement(serialDesc, 16, self.lifeSummaries);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || !Intrinsics.areEqual(self.stageSummary, "")) {
            output.encodeStringElement(serialDesc, 17, self.stageSummary);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || !Intrinsics.areEqual(self.stageSummaryAt, "")) {
            output.encodeStringElement(serialDesc, 18, self.stageSummaryAt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || !Intrinsics.areEqual(self.activePreferences, "{}")) {
            output.encodeStringElement(serialDesc, 19, self.activePreferences);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || !Intrinsics.areEqual(self.archivedPreferences, "{}")) {
            output.encodeStringElement(serialDesc, 20, self.archivedPreferences);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || self.totalDiaryCount != 0) {
            output.encodeIntElement(serialDesc, 21, self.totalDiaryCount);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || !Intrinsics.areEqual(self.identityCard, "")) {
            output.encodeStringElement(serialDesc, 22, self.identityCard);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || !Intrinsics.areEqual(self.stageSummaries, "[]")) {
            output.encodeStringElement(serialDesc, 23, self.stageSummaries);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 24) || !Intrinsics.areEqual(self.coreStageSummary, "")) {
            output.encodeStringElement(serialDesc, 24, self.coreStageSummary);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 25) || !Intrinsics.areEqual(self.coreStageSummaryAt, "")) {
            output.encodeStringElement(serialDesc, 25, self.coreStageSummaryAt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 26) || self.stageUpdateCount != 0) {
            output.encodeIntElement(serialDesc, 26, self.stageUpdateCount);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 27) || self.formalityLevel != 0) {
            output.encodeIntElement(serialDesc, 27, self.formalityLevel);
        }
        // formalityMin is compared with -3. A stored 0 is therefore written out, while -3 is
        // skipped and comes back as -3 when decoded.
        if (output.shouldEncodeElementDefault(serialDesc, 28) || self.formalityMin != -3) {
            output.encodeIntElement(serialDesc, 28, self.formalityMin);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 29) || self.formalityMax != 6) {
            output.encodeIntElement(serialDesc, 29, self.formalityMax);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 30) || !Intrinsics.areEqual(self.immutableTraits, "[]")) {
            output.encodeStringElement(serialDesc, 30, self.immutableTraits);
        }
        // Written only when false, unless the format asks for defaults. A true value is left out,
        // and the decoder's default restores it.
        if (output.shouldEncodeElementDefault(serialDesc, 31) || !self.evolutionEnabled) {
            output.encodeBooleanElement(serialDesc, 31, self.evolutionEnabled);
        }
        // evolutionMode is checked separately from evolutionEnabled, so a disabled state with mode
        // "on" writes only the boolean.
        if (output.shouldEncodeElementDefault(serialDesc, 32) || !Intrinsics.areEqual(self.evolutionMode, "on")) {
            output.encodeStringElement(serialDesc, 32, self.evolutionMode);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 33) || self.lifeCash != 0L) {
            output.encodeLongElement(serialDesc, 33, self.lifeCash);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 34) || self.lifeSavings != 0L) {
            output.encodeLongElement(serialDesc, 34, self.lifeSavings);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 35) || !Intrinsics.areEqual(self.lifePresence, "IDLE")) {
            output.encodeStringElement(serialDesc, 35, self.lifePresence);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 36) || !Intrinsics.areEqual(self.lifePositionAoi, "")) {
            output.encodeStringElement(serialDesc, 36, self.lifePositionAoi);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 37) || !Intrinsics.areEqual(self.lifeNeedsJson, "{}")) {
            output.encodeStringElement(serialDesc, 37, self.lifeNeedsJson);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 38) || !Intrinsics.areEqual(self.lifeAssetsJson, "[]")) {
            output.encodeStringElement(serialDesc, 38, self.lifeAssetsJson);
        }
        // A seed of 0 is skipped, and an absent seed decodes to 0, so round-trips keep the seed.
        if (output.shouldEncodeElementDefault(serialDesc, 39) || self.lifeRngSeed != 0L) {
            output.encodeLongElement(serialDesc, 39, self.lifeRngSeed);
        }
        // The last element written is index 40, matching the final descriptor entry.
        if (output.shouldEncodeElementDefault(serialDesc, 40) || !Intrinsics.areEqual(self.lifeGoalsJson, "[]")) {
            output.encodeStringElement(serialDesc, 40, self.lifeGoalsJson);
        }
    }

    // Bits in mask0/mask1 keep the current value of the matching field.
    public static PersonaState copy$default(PersonaState state, String id, String relationshipStage, int interactions, String moodCurrent, int moodIntensity, String evolvedTraits, String interests, String milestones, String eventLog, String diaryLog, long updatedAt, String corePreferences, String coreArchive, String coreArchiveAt, String lifeSummary, String lifeSummaryAt, String lifeSummaries, String stageSummary, String stageSummaryAt, String activePreferences, String archivedPreferences, int totalDiaryCount, String identityCard, String stageSummaries, String coreStageSummary, String coreStageSummaryAt, int stageUpdateCount, int formalityLevel, int formalityMin, int formalityMax, String immutableTraits, boolean evolutionEnabled, String evolutionMode, long lifeCash, long lifeSavings, String lifePresence, String lifePositionAoi, String lifeNeedsJson, String lifeAssetsJson, long lifeRngSeed, String lifeGoalsJson, int mask0, int mask1, Object marker) {
        // To change only moodIntensity, the caller sets every bit of mask0 except 0x10
        // (0xFFFFFFEF) and all nine bits of mask1 (0x1FF). Every other argument is then replaced
        // by the value already in state. Bit 0x1 exists for id here, unlike in the mask
        // constructor, because the current id can be kept.
        return state.copy((mask0 & 0x1) != 0 ? state.id : id, (mask0 & 0x2) != 0 ? state.relationshipStage : relationshipStage,
                (mask0 & 0x4) != 0 ? state.relationshipInteractionCount : interactions,
                (mask0 & 0x8) != 0 ? state.moodCurrent : moodCurrent, (mask0 & 0x10) != 0 ? state.moodIntensity : moodIntensity,
                (mask0 & 0x20) != 0 ? state.evolvedTraits : evolvedTraits, (mask0 & 0x40) != 0 ? state.interests : interests,
                (mask0 & 0x80) != 0 ? state.milestones : milestones, (mask0 & 0x100) != 0 ? state.eventLog : eventLog,
                (mask0 & 0x200) != 0 ? state.diaryLog : diaryLog, (mask0 & 0x400) != 0 ? state.lastUpdatedAt : updatedAt,
                (mask0 & 0x800) != 0 ? state.corePreferences : corePreferences,
                (mask0 & 0x1000) != 0 ? state.coreArchive : coreArchive,
                (mask0 & 0x2000) != 0 ? state.coreArchiveAt : coreArchiveAt,
                (mask0 & 0x4000) != 0 ? state.lifeSummary : lifeSummary,
                (mask0 & 0x8000) != 0 ? state.lifeSummaryAt : lifeSummaryAt,
                (mask0 & 0x10000) != 0 ? state.lifeSummaries : lifeSummaries,
                (mask0 & 0x20000) != 0 ? state.stageSummary : stageSummary,
                (mask0 & 0x40000) != 0 ? state.stageSummaryAt : stageSummaryAt,
                (mask0 & 0x80000) != 0 ? state.activePreferences : activePreferences,
                (mask0 & 0x100000) != 0 ? state.archivedPreferences : archivedPreferences,
                (mask0 & 0x200000) != 0 ? state.totalDiaryCount : totalDiaryCount,
                (mask0 & 0x400000) != 0 ? state.identityCard : identityCard,
                (mask0 & 0x800000) != 0 ? state.stageSummaries : stageSummaries,
                (mask0 & 0x1000000) != 0 ? state.coreStageSummary : coreStageSummary,
                (mask0 & 0x2000000) != 0 ? state.coreStageSummaryAt : coreStageSummaryAt,
                (mask0 & 0x4000000) != 0 ? state.stageUpdateCount : stageUpdateCount,
                (mask0 & 0x8000000) != 0 ? state.formalityLevel : formalityLevel,
                (mask0 & 0x10000000) != 0 ? state.formalityMin : formalityMin,
                (mask0 & 0x20000000) != 0 ? state.formalityMax : formalityMax,
                (mask0 & 0x40000000) != 0 ? state.immutableTraits : immutableTraits,
                (mask0 & 0x80000000) != 0 ? state.evolutionEnabled : evolutionEnabled,
                (mask1 & 0x1) != 0 ? state.evolutionMode : evolutionMode,
                (mask1 & 0x2) != 0 ? state.lifeCash : lifeCash, (mask1 & 0x4) != 0 ? state.lifeSavings : lifeSavings,
                (mask1 & 0x8) != 0 ? state.lifePresence : lifePresence,
                (mask1 & 0x10) != 0 ? state.lifePositionAoi : lifePositionAoi,
                (mask1 & 0x20) != 0 ? state.lifeNeedsJson : lifeNeedsJson,
                (mask1 & 0x40) != 0 ? state.lifeAssetsJson : lifeAssetsJson,
                (mask1 & 0x80) != 0 ? state.lifeRngSeed : lifeRngSeed,
                (mask1 & 0x100) != 0 ? state.lifeGoalsJson : lifeGoalsJson);
    }

    /**
     * Checks the same 29 strings as the full constructor and then builds a new object. The clock
     * is not read, so lastUpdatedAt changes only when the caller passes a new updatedAt; through
     * copy$default with bit 0x400 set, the old timestamp is kept.
     */
    public final PersonaState copy(String id, String relationshipStage, int interactions, String moodCurrent, int moodIntensity, String evolvedTraits, String interests, String milestones, String eventLog, String diaryLog, long updatedAt, String corePreferences, String coreArchive, String coreArchiveAt, String lifeSummary, String lifeSummaryAt, String lifeSummaries, String stageSummary, String stageSummaryAt, String activePreferences, String archivedPreferences, int totalDiaryCount, String identityCard, String stageSummaries, String coreStageSummary, String coreStageSummaryAt, int stageUpdateCount, int formalityLevel, int formalityMin, int formalityMax, String immutableTraits, boolean evolutionEnabled, String evolutionMode, long lifeCash, long lifeSavings, String lifePresence, String lifePositionAoi, String lifeNeedsJson, String lifeAssetsJson, long lifeRngSeed, String lifeGoalsJson) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(relationshipStage, "relationshipStage");
        Intrinsics.checkNotNullParameter(moodCurrent, "moodCurrent");
        Intrinsics.checkNotNullParameter(evolvedTraits, "evolvedTraits");
        Intrinsics.checkNotNullParameter(interests, "interests");
        Intrinsics.checkNotNullParameter(milestones, "milestones");
        Intrinsics.checkNotNullParameter(eventLog, "eventLog");
        Intrinsics.checkNotNullParameter(diaryLog, "diaryLog");
        Intrinsics.checkNotNullParameter(corePreferences, "corePreferences");
        Intrinsics.checkNotNullParameter(coreArchive, "coreArchive");
        Intrinsics.checkNotNullParameter(coreArchiveAt, "coreArchiveAt");
        Intrinsics.checkNotNullParameter(lifeSummary, "lifeSummary");
        Intrinsics.checkNotNullParameter(lifeSummaryAt, "lifeSummaryAt");
        Intrinsics.checkNotNullParameter(lifeSummaries, "lifeSummaries");
        Intrinsics.checkNotNullParameter(stageSummary, "stageSummary");
        Intrinsics.checkNotNullParameter(stageSummaryAt, "stageSummaryAt");
        Intrinsics.checkNotNullParameter(activePreferences, "activePreferences");
        Intrinsics.checkNotNullParameter(archivedPreferences, "archivedPreferences");
        Intrinsics.checkNotNullParameter(identityCard, "identityCard");
        Intrinsics.checkNotNullParameter(stageSummaries, "stageSummaries");
        Intrinsics.checkNotNullParameter(coreStageSummary, "coreStageSummary");
        Intrinsics.checkNotNullParameter(coreStageSummaryAt, "coreStageSummaryAt");
        Intrinsics.checkNotNullParameter(immutableTraits, "immutableTraits");
        Intrinsics.checkNotNullParameter(evolutionMode, "evolutionMode");
        Intrinsics.checkNotNullParameter(lifePresence, "lifePresence");
        Intrinsics.checkNotNullParameter(lifePositionAoi, "lifePositionAoi");
        Intrinsics.checkNotNullParameter(lifeNeedsJson, "lifeNeedsJson");
        Intrinsics.checkNotNullParameter(lifeAssetsJson, "lifeAssetsJson");
        Intrinsics.checkNotNullParameter(lifeGoalsJson, "lifeGoalsJson");
        // The fields are final, so the receiver is left unchanged and callers must use the
        // returned instance.
        return new PersonaState(id, relationshipStage, interactions, moodCurrent, moodIntensity, evolvedTraits, interests, milestones, eventLog,
                diaryLog, updatedAt, corePreferences, coreArchive, coreArchiveAt, lifeSummary, lifeSummaryAt, lifeSummaries,
                stageSummary, stageSummaryAt, activePreferences, archivedPreferences, totalDiaryCount, identityCard, stageSummaries,
                coreStageSummary, coreStageSummaryAt, stageUpdateCount, formalityLevel, formalityMin, formalityMax, immutableTraits, evolutionEnabled, evolutionMode, lifeCash, lifeSavings,
                lifePresence, lifePositionAoi, lifeNeedsJson, lifeAssetsJson, lifeRngSeed, lifeGoalsJson);
    }

    /**
     * Defaults to ""; the value is returned exactly as stored.
     */
    public final String getLifePositionAoi() {
        return lifePositionAoi;
    }

    public final String getLifePresence() {
        return lifePresence;
    }

    /**
     * Returns the stored seed; this class never draws numbers from it.
     */
    public final long getLifeRngSeed() {
        return lifeRngSeed;
    }

    public final long getLifeSavings() {
        return lifeSavings;
    }

    public final String getLifeSummaries() {
        return lifeSummaries;
    }

    public final String getLifeSummary() {
        return lifeSummary;
    }

    public final String getLifeSummaryAt() {
        return lifeSummaryAt;
    }

    public final String getMilestones() {
        return milestones;
    }

    public final String getMoodCurrent() {
        return moodCurrent;
    }

    /**
     * Defaults to 5. No bounds are enforced, so any int stored through a constructor or decoding
     * comes back here.
     */
    public final int getMoodIntensity() {
        return moodIntensity;
    }

    /**
     * The getter is named after the field, while constructor and copy parameters call this value
     * interactions.
     */
    public final int getRelationshipInteractionCount() {
        return relationshipInteractionCount;
    }

    public final String getRelationshipStage() {
        return relationshipStage;
    }

    public final String getStageSummaries() {
        return stageSummaries;
    }

    public final String getStageSummary() {
        return stageSummary;
    }

    public final String getStageSummaryAt() {
        return stageSummaryAt;
    }

    public final int getStageUpdateCount() {
        return stageUpdateCount;
    }

    public final int getTotalDiaryCount() {
        return totalDiaryCount;
    }

    public final String getActivePreferences() {
        return activePreferences;
    }

    public final String getArchivedPreferences() {
        return archivedPreferences;
    }

    public final String getCoreArchive() {
        return coreArchive;
    }

    /**
     * Compares all 41 fields in declaration order and returns false at the first mismatch. Strings
     * are compared by content, and lastUpdatedAt is included. Two states with identical content
     * that were built from defaults in different milliseconds are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips all 41 comparisons when both references are the same object.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof PersonaState)) {
            return false;
        }
        PersonaState other = (PersonaState) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(relationshipStage, other.relationshipStage)) {
            return false;
        }
        if (relationshipInteractionCount != other.relationshipInteractionCount) {
            return false;
        }
        if (!Intrinsics.areEqual(moodCurrent, other.moodCurrent)) {
            return false;
        }
        if (moodIntensity != other.moodIntensity) {
            return false;
        }
        if (!Intrinsics.areEqual(evolvedTraits, other.evolvedTraits)) {
            return false;
        }
        if (!Intrinsics.areEqual(interests, other.interests)) {
            return false;
        }
        if (!Intrinsics.areEqual(milestones, other.milestones)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventLog, other.eventLog)) {
            return false;
        }
        if (!Intrinsics.areEqual(diaryLog, other.diaryLog)) {
            return false;
        }
        // Including the timestamp means a copy that passes a fresh updatedAt is never equal to its
        // source, even when nothing else changed.
        if (lastUpdatedAt != other.lastUpdatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(corePreferences, other.corePreferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreArchive, other.coreArchive)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreArchiveAt, other.coreArchiveAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeSummary, other.lifeSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeSummaryAt, other.lifeSummaryAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeSummaries, other.lifeSummaries)) {
            return false;
        }
        if (!Intrinsics.areEqual(stageSummary, other.stageSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(stageSummaryAt, other.stageSummaryAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(activePreferences, other.activePreferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(archivedPreferences, other.archivedPreferences)) {
            return false;
        }
        if (totalDiaryCount != other.totalDiaryCount) {
            return false;
        }
        if (!Intrinsics.areEqual(identityCard, other.identityCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(stageSummaries, other.stageSummaries)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreStageSummary, other.coreStageSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreStageSummaryAt, other.coreStageSummaryAt)) {
            return false;
        }
        if (stageUpdateCount != other.stageUpdateCount) {
            return false;
        }
        if (formalityLevel != other.formalityLevel) {
            return false;
        }
        if (formalityMin != other.formalityMin) {
            return false;
        }
        if (formalityMax != other.formalityMax) {
            return false;
        }
        if (!Intrinsics.areEqual(immutableTraits, other.immutableTraits)) {
            return false;
        }
        if (evolutionEnabled != other.evolutionEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(evolutionMode, other.evolutionMode)) {
            return false;
        }
        if (lifeCash != other.lifeCash) {
            return false;
        }
        if (lifeSavings != other.lifeSavings) {
            return false;
        }
        if (!Intrinsics.areEqual(lifePresence, other.lifePresence)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifePositionAoi, other.lifePositionAoi)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeNeedsJson, other.lifeNeedsJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeAssetsJson, other.lifeAssetsJson)) {
            return false;
        }
        if (lifeRngSeed != other.lifeRngSeed) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeGoalsJson, other.lifeGoalsJson)) {
            return false;
        }
        return true;
    }

    public final String getCoreArchiveAt() {
        return coreArchiveAt;
    }

    public final String getCorePreferences() {
        return corePreferences;
    }

    public final String getCoreStageSummary() {
        return coreStageSummary;
    }

    /**
     * Folds the same 41 fields that equals compares, multiplying by 31 at each step; int overflow
     * wraps silently. Equal objects therefore get equal hashes. For example, id "a" gives 97, an
     * empty relationshipStage makes it 97 * 31 + 0 = 3007, and an interaction count of 0 makes it
     * 93217.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + relationshipStage.hashCode();
        result = result * 31 + Integer.hashCode(relationshipInteractionCount);
        result = result * 31 + moodCurrent.hashCode();
        result = result * 31 + Integer.hashCode(moodIntensity);
        result = result * 31 + evolvedTraits.hashCode();
        result = result * 31 + interests.hashCode();
        result = result * 31 + milestones.hashCode();
        result = result * 31 + eventLog.hashCode();
        result = result * 31 + diaryLog.hashCode();
        // Long.hashCode folds the upper 32 bits into the lower 32 with XOR. For example, a value
        // of 1L << 32 hashes to 1.
        result = result * 31 + Long.hashCode(lastUpdatedAt);
        result = result * 31 + corePreferences.hashCode();
        result = result * 31 + coreArchive.hashCode();
        result = result * 31 + coreArchiveAt.hashCode();
        result = result * 31 + lifeSummary.hashCode();
        result = result * 31 + lifeSummaryAt.hashCode();
        result = result * 31 + lifeSummaries.hashCode();
        result = result * 31 + stageSummary.hashCode();
        result = result * 31 + stageSummaryAt.hashCode();
        result = result * 31 + activePreferences.hashCode();
        result = result * 31 + archivedPreferences.hashCode();
        result = result * 31 + Integer.hashCode(totalDiaryCount);
        result = result * 31 + identityCard.hashCode();
        result = result * 31 + stageSummaries.hashCode();
        result = result * 31 + coreStageSummary.hashCode();
        result = result * 31 + coreStageSummaryAt.hashCode();
        result = result * 31 + Integer.hashCode(stageUpdateCount);
        result = result * 31 + Integer.hashCode(formalityLevel);
        result = result * 31 + Integer.hashCode(formalityMin);
        result = result * 31 + Integer.hashCode(formalityMax);
        result = result * 31 + immutableTraits.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping evolutionEnabled
        // always changes the running total.
        result = result * 31 + Boolean.hashCode(evolutionEnabled);
        result = result * 31 + evolutionMode.hashCode();
        result = result * 31 + Long.hashCode(lifeCash);
        result = result * 31 + Long.hashCode(lifeSavings);
        result = result * 31 + lifePresence.hashCode();
        result = result * 31 + lifePositionAoi.hashCode();
        result = result * 31 + lifeNeedsJson.hashCode();
        result = result * 31 + lifeAssetsJson.hashCode();
        result = result * 31 + Long.hashCode(lifeRngSeed);
        result = result * 31 + lifeGoalsJson.hashCode();
        return result;
    }

    public final String getCoreStageSummaryAt() {
        return coreStageSummaryAt;
    }

    public final String getDiaryLog() {
        return diaryLog;
    }

    public final String getEventLog() {
        return eventLog;
    }

    public final boolean getEvolutionEnabled() {
        return evolutionEnabled;
    }

    public final String getEvolutionMode() {
        return evolutionMode;
    }

    public final String getEvolvedTraits() {
        return evolvedTraits;
    }

    public final int getFormalityLevel() {
        return formalityLevel;
    }

    public final int getFormalityMax() {
        return formalityMax;
    }

    public final int getFormalityMin() {
        return formalityMin;
    }

    public final String getId() {
        return id;
    }

    public final String getIdentityCard() {
        return identityCard;
    }

    public final String getImmutableTraits() {
        return immutableTraits;
    }

    /**
     * Lists all 41 fields by name in declaration order with no truncation, so long text fields
     * such as logs and summaries appear in full.
     */
    @Override
    public String toString() {
        return "PersonaState(id=" + id + ", relationshipStage=" + relationshipStage + ", relationshipInteractionCount=" + relationshipInteractionCount
                + ", moodCurrent=" + moodCurrent + ", moodIntensity=" + moodIntensity + ", evolvedTraits=" + evolvedTraits + ", interests=" + interests
                + ", milestones=" + milestones + ", eventLog=" + eventLog + ", diaryLog=" + diaryLog + ", lastUpdatedAt=" + lastUpdatedAt
                + ", corePreferences=" + corePreferences + ", coreArchive=" + coreArchive + ", coreArchiveAt=" + coreArchiveAt + ", lifeSummary=" + lifeSummary
                + ", lifeSummaryAt=" + lifeSummaryAt + ", lifeSummaries=" + lifeSummaries + ", stageSummary=" + stageSummary + ", stageSummaryAt=" + stageSummaryAt
                + ", activePreferences=" + activePreferences + ", archivedPreferences=" + archivedPreferences + ", totalDiaryCount=" + totalDiaryCount
                + ", identityCard=" + identityCard + ", stageSummaries=" + stageSummaries + ", coreStageSummary=" + coreStageSummary + ", coreStageSummaryAt="
                + coreStageSummaryAt + ", stageUpdateCount=" + stageUpdateCount + ", formalityLevel=" + formalityLevel + ", formalityMin=" + formalityMin + ", formalityMax="
                + formalityMax + ", immutableTraits=" + immutableTraits + ", evolutionEnabled=" + evolutionEnabled + ", evolutionMode=" + evolutionMode + ", lifeCash=" + lifeCash
                + ", lifeSavings=" + lifeSavings + ", lifePresence=" + lifePresence + ", lifePositionAoi=" + lifePositionAoi + ", lifeNeedsJson=" + lifeNeedsJson
                + ", lifeAssetsJson=" + lifeAssetsJson + ", lifeRngSeed=" + lifeRngSeed + ", lifeGoalsJson=" + lifeGoalsJson + ")";
    }

    public final String getInterests() {
        return interests;
    }

    public final long getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public final String getLifeAssetsJson() {
        return lifeAssetsJson;
    }

    public final long getLifeCash() {
        return lifeCash;
    }

    public final String getLifeGoalsJson() {
        return lifeGoalsJson;
    }

    public final String getLifeNeedsJson() {
        return lifeNeedsJson;
    }

    /**
     * Does the element-by-element conversion for PersonaState. deserialize collects values and
     * presence bits and hands them to the serialization constructor; serialize delegates to
     * writeSelf.
     */
    public static final class PersonaStateSerializer implements GeneratedSerializer<PersonaState> {
        /**
         * INSTANCE is declared before the static block, so it already exists when the descriptor
         * constructor receives it. Moving this declaration below the block would pass null
         * instead.
         */
        public static final PersonaState.PersonaStateSerializer INSTANCE = new PersonaState.PersonaStateSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor is sized for 41 elements. The serial name given here is the type name
            // formats record and look up; it need not match this Java class's package.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.PersonaState", INSTANCE, 41);
            // The boolean argument marks whether an element is optional. id is the only one
            // declared false, which matches the required mask checked in the serialization
            // constructor.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("relationshipStage", true);
            serialDescriptor.addElement("relationshipInteractionCount", true);
            serialDescriptor.addElement("moodCurrent", true);
            serialDescriptor.addElement("moodIntensity", true);
            serialDescriptor.addElement("evolvedTraits", true);
            serialDescriptor.addElement("interests", true);
            serialDescriptor.addElement("milestones", true);
            serialDescriptor.addElement("eventLog", true);
            serialDescriptor.addElement("diaryLog", true);
            serialDescriptor.addElement("lastUpdatedAt", true);
            serialDescriptor.addElement("corePreferences", true);
            serialDescriptor.addElement("coreArchive", true);
            serialDescriptor.addElement("coreArchiveAt", true);
            serialDescriptor.addElement("lifeSummary", true);
            serialDescriptor.addElement("lifeSummaryAt", true);
            serialDescriptor.addElement("lifeSummaries", true);
            serialDescriptor.addElement("stageSummary", true);
            serialDescriptor.addElement("stageSummaryAt", true);
            serialDescriptor.addElement("activePreferences", true);
            serialDescriptor.addElement("archivedPreferences", true);
            serialDescriptor.addElement("totalDiaryCount", true);
            serialDescriptor.addElement("identityCard", true);
            serialDescriptor.addElement("stageSummaries", true);
            serialDescriptor.addElement("coreStageSummary", true);
            serialDescriptor.addElement("coreStageSummaryAt", true);
            serialDescriptor.addElement("stageUpdateCount", true);
            serialDescriptor.addElement("formalityLevel", true);
            serialDescriptor.addElement("formalityMin", true);
            serialDescriptor.addElement("formalityMax", true);
            serialDescriptor.addElement("immutableTraits", true);
            serialDescriptor.addElement("evolutionEnabled", true);
            serialDescriptor.addElement("evolutionMode", true);
            serialDescriptor.addElement("lifeCash", true);
            serialDescriptor.addElement("lifeSavings", true);
            serialDescriptor.addElement("lifePresence", true);
            serialDescriptor.addElement("lifePositionAoi", true);
            serialDescriptor.addElement("lifeNeedsJson", true);
            serialDescriptor.addElement("lifeAssetsJson", true);
            serialDescriptor.addElement("lifeRngSeed", true);
            // Element 40 is the last one; its position fixes the indices used in writeSelf,
            // deserialize and childSerializers.
            serialDescriptor.addElement("lifeGoalsJson", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position i holds the serializer for element i. For example, index 10 (lastUpdatedAt)
            // uses LongSerializer and index 31 (evolutionEnabled) uses BooleanSerializer, so
            // reordering the descriptor requires reordering this array too.
            return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // The descriptor is built once in the static block and shared by every call.
            return PersonaState.PersonaStateSerializer.descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // PersonaState has no type parameters, so the library's default answer is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public PersonaState deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // seen0 holds presence bits for elements 0 through 31 and seen1 for elements 32
            // through 40.
            int seen0 = 0;
            int seen1 = 0;
            String id = null;
            String relationshipStage = null;
            // Primitive locals start at 0 or false only as placeholders. The constructor ignores
            // them when the matching presence bit stays unset, so moodIntensity becomes 5 and
            // formalityMin becomes -3.
            int relationshipInteractionCount = 0;
            String moodCurrent = null;
            int moodIntensity = 0;
            String evolvedTraits = null;
            String interests = null;
            String milestones = null;
            String eventLog = null;
            String diaryLog = null;
            long lastUpdatedAt = 0L;
            String corePreferences = null;
            String coreArchive = null;
            String coreArchiveAt = null;
            String lifeSummary = null;
            String lifeSummaryAt = null;
            String lifeSummaries = null;
            String stageSummary = null;
            String stageSummaryAt = null;
            String activePreferences = null;
            String archivedPreferences = null;
            int totalDiaryCount = 0;
            String identityCard = null;
            String stageSummaries = null;
            String coreStageSummary = null;
            String coreStageSummaryAt = null;
            int stageUpdateCount = 0;
            int formalityLevel = 0;
            int formalityMin = 0;
            int formalityMax = 0;
            String immutableTraits = null;
            boolean evolutionEnabled = false;
            String evolutionMode = null;
            long lifeCash = 0L;
            long lifeSavings = 0L;
            String lifePresence = null;
            String lifePositionAoi = null;
            String lifeNeedsJson = null;
            String lifeAssetsJson = null;
            long lifeRngSeed = 0L;
            String lifeGoalsJson = null;
            // When the format reports that it will supply every element in order, all 41 are read
            // straight through with no index lookups.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeStringElement(descriptor, 0);
                relationshipStage = beginStructure.decodeStringElement(descriptor, 1);
                relationshipInteractionCount = beginStructure.decodeIntElement(descriptor, 2);
                moodCurrent = beginStructure.decodeStringElement(descriptor, 3);
                moodIntensity = beginStructure.decodeIntElement(descriptor, 4);
                evolvedTraits = beginStructure.decodeStringElement(descriptor, 5);
                interests = beginStructure.decodeStringElement(descriptor, 6);
                milestones = beginStructure.decodeStringElement(descriptor, 7);
                eventLog = beginStructure.decodeStringElement(descriptor, 8);
                diaryLog = beginStructure.decodeStringElement(descriptor, 9);
                lastUpdatedAt = beginStructure.decodeLongElement(descriptor, 10);
                corePreferences = beginStructure.decodeStringElement(descriptor, 11);
                coreArchive = beginStructure.decodeStringElement(descriptor, 12);
                coreArchiveAt = beginStructure.decodeStringElement(descriptor, 13);
                lifeSummary = beginStructure.decodeStringElement(descriptor, 14);
                lifeSummaryAt = beginStructure.decodeStringElement(descriptor, 15);
                lifeSummaries = beginStructure.decodeStringElement(descriptor, 16);
                stageSummary = beginStructure.decodeStringElement(descriptor, 17);
                stageSummaryAt = beginStructure.decodeStringElement(descriptor, 18);
                activePreferences = beginStructure.decodeStringElement(descriptor, 19);
                archivedPreferences = beginStructure.decodeStringElement(descriptor, 20);
                totalDiaryCount = beginStructure.decodeIntElement(descriptor, 21);
                identityCard = beginStructure.decodeStringElement(descriptor, 22);
                stageSummaries = beginStructure.decodeStringElement(descriptor, 23);
                coreStageSummary = beginStructure.decodeStringElement(descriptor, 24);
                coreStageSummaryAt = beginStructure.decodeStringElement(descriptor, 25);
                stageUpdateCount = beginStructure.decodeIntElement(descriptor, 26);
                formalityLevel = beginStructure.decodeIntElement(descriptor, 27);
                formalityMin = beginStructure.decodeIntElement(descriptor, 28);
                formalityMax = beginStructure.decodeIntElement(descriptor, 29);
                immutableTraits = beginStructure.decodeStringElement(descriptor, 30);
                evolutionEnabled = beginStructure.decodeBooleanElement(descriptor, 31);
                evolutionMode = beginStructure.decodeStringElement(descriptor, 32);
                lifeCash = beginStructure.decodeLongElement(descriptor, 33);
                lifeSavings = beginStructure.decodeLongElement(descriptor, 34);
                lifePresence = beginStructure.decodeStringElement(descriptor, 35);
                lifePositionAoi = beginStructure.decodeStringElement(descriptor, 36);
                lifeNeedsJson = beginStructure.decodeStringElement(descriptor, 37);
                lifeAssetsJson = beginStructure.decodeStringElement(descriptor, 38);
                lifeRngSeed = beginStructure.decodeLongElement(descriptor, 39);
                lifeGoalsJson = beginStructure.decodeStringElement(descriptor, 40);
                // -1 sets all 32 bits of seen0 and 0x1FF sets the nine bits of seen1, marking
                // every element as present so no defaults are applied.
                seen0 = -1;
                seen1 = 0x1FF;
            }
            else {
                // In indexed mode the loop runs until the decoder reports there are no more
                // elements.
                boolean continueDecoding = true;
                while (continueDecoding) {
                    // The returned index selects which local to fill; it follows the descriptor's
                    // element order.
                    final int index = beginStructure.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is the decoder's end-of-structure signal and the only way out of the
                        // loop other than an exception.
                        case -1:
                            continueDecoding = false;
                            break;
                        case 0:
                            // If an element appears twice, the later value overwrites the earlier
                            // one and the presence bit simply stays set.
                            id = beginStructure.decodeStringElement(descriptor, 0);
                            seen0 |= 0x1;
                            break;
                        case 1:
                            relationshipStage = beginStructure.decodeStringElement(descriptor, 1);
                            seen0 |= 0x2;
                            break;
                        case 2:
                            relationshipInteractionCount = beginStructure.decodeIntElement(descriptor, 2);
                            seen0 |= 0x4;
                            break;
                        case 3:
                            moodCurrent = beginStructure.decodeStringElement(descriptor, 3);
                            seen0 |= 0x8;
                            break;
                        case 4:
                            moodIntensity = beginStructure.decodeIntElement(descriptor, 4);
                            seen0 |= 0x10;
                            break;
                        case 5:
                            evolvedTraits = beginStructure.decodeStringElement(descriptor, 5);
                            seen0 |= 0x20;
                            break;
                        case 6:
                            interests = beginStructure.decodeStringElement(descriptor, 6);
                            seen0 |= 0x40;
                            break;
                        case 7:
                            milestones = beginStructure.decodeStringElement(descriptor, 7);
                            seen0 |= 0x80;
                            break;
                        case 8:
                            eventLog = beginStructure.decodeStringElement(descriptor, 8);
                            seen0 |= 0x100;
                            break;
                        case 9:
                            diaryLog = beginStructure.decodeStringElement(descriptor, 9);
                            seen0 |= 0x200;
                            break;
                        case 10:
                            lastUpdatedAt = beginStructure.decodeLongElement(descriptor, 10);
                            seen0 |= 0x400;
                            break;
                        case 11:
                            corePreferences = beginStructure.decodeStringElement(descriptor, 11);
                            seen0 |= 0x800;
                            break;
                        case 12:
                            coreArchive = beginStructure.decodeStringElement(descriptor, 12);
                            seen0 |= 0x1000;
                            break;
                        case 13:
                            coreArchiveAt = beginStructure.decodeStringElement(descriptor, 13);
                            seen0 |= 0x2000;
                            break;
                        case 14:
                            lifeSummary = beginStructure.decodeStringElement(descriptor, 14);
                            seen0 |= 0x4000;
                            break;
                        case 15:
                            lifeSummaryAt = beginStructure.decodeStringElement(descriptor, 15);
                            seen0 |= 0x8000;
                            break;
                        case 16:
                            lifeSummaries = beginStructure.decodeStringElement(descriptor, 16);
                            seen0 |= 0x10000;
                            break;
                        case 17:
                            stageSummary = beginStructure.decodeStringElement(descriptor, 17);
                            seen0 |= 0x20000;
                            break;
                        case 18:
                            stageSummaryAt = beginStructure.decodeStringElement(descriptor, 18);
                            seen0 |= 0x40000;
                            break;
                        case 19:
                            activePreferences = beginStructure.decodeStringElement(descriptor, 19);
                            seen0 |= 0x80000;
                            break;
                        case 20:
                            archivedPreferences = beginStructure.decodeStringElement(descriptor, 20);
                            seen0 |= 0x100000;
                            break;
                        case 21:
                            totalDiaryCount = beginStructure.decodeIntElement(descriptor, 21);
                            seen0 |= 0x200000;
                            break;
                        case 22:
                            identityCard = beginStructure.decodeStringElement(descriptor, 22);
                            seen0 |= 0x400000;
                            break;
                        case 23:
                            stageSummaries = beginStructure.decodeStringElement(descriptor, 23);
                            seen0 |= 0x800000;
                            break;
                        case 24:
                            coreStageSummary = beginStructure.decodeStringElement(descriptor, 24);
                            seen0 |= 0x1000000;
                            break;
                        case 25:
                            coreStageSummaryAt = beginStructure.decodeStringElement(descriptor, 25);
                            seen0 |= 0x2000000;
                            break;
                        case 26:
                            stageUpdateCount = beginStructure.decodeIntElement(descriptor, 26);
                            seen0 |= 0x4000000;
                            break;
                        case 27:
                            formalityLevel = beginStructure.decodeIntElement(descriptor, 27);
                            seen0 |= 0x8000000;
                            break;
                        case 28:
                            formalityMin = beginStructure.decodeIntElement(descriptor, 28);
                            seen0 |= 0x10000000;
                            break;
                        case 29:
                            formalityMax = beginStructure.decodeIntElement(descriptor, 29);
                            seen0 |= 0x20000000;
                            break;
                        case 30:
                            immutableTraits = beginStructure.decodeStringElement(descriptor, 30);
                            seen0 |= 0x40000000;
                            break;
                        case 31:
                            evolutionEnabled = beginStructure.decodeBooleanElement(descriptor, 31);
                            // Integer.MIN_VALUE is 0x80000000, the bit for element 31, written
                            // this way because it is the sign bit.
                            seen0 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            evolutionMode = beginStructure.decodeStringElement(descriptor, 32);
                            // Elements from index 32 on set bits in the second presence word
                            // instead of the first.
                            seen1 |= 0x1;
                            break;
                        case 33:
                            lifeCash = beginStructure.decodeLongElement(descriptor, 33);
                            seen1 |= 0x2;
                            break;
                        case 34:
                            lifeSavings = beginStructure.decodeLongElement(descriptor, 34);
                            seen1 |= 0x4;
                            break;
                        case 35:
                            lifePresence = beginStructure.decodeStringElement(descriptor, 35);
                            seen1 |= 0x8;
                            break;
                        case 36:
                            lifePositionAoi = beginStructure.decodeStringElement(descriptor, 36);
                            seen1 |= 0x10;
                            break;
                        case 37:
                            lifeNeedsJson = beginStructure.decodeStringElement(descriptor, 37);
                            seen1 |= 0x20;
                            break;
                        case 38:
                            lifeAssetsJson = beginStructure.decodeStringElement(descriptor, 38);
                            seen1 |= 0x40;
                            break;
                        case 39:
                            lifeRngSeed = beginStructure.decodeLongElement(descriptor, 39);
                            seen1 |= 0x80;
                            break;
                        case 40:
                            lifeGoalsJson = beginStructure.decodeStringElement(descriptor, 40);
                            seen1 |= 0x100;
                            break;
                        // Any index not matched above, including the library's negative code for
                        // an unknown name, throws UnknownFieldException and stops decoding.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so a missing id is reported only
            // after all input for this structure has been consumed.
            beginStructure.endStructure(descriptor);
            // The null marker only selects the serialization constructor; that constructor is
            // where absent elements get their defaults and where a missing id throws.
            return new PersonaState(seen0, seen1, id, relationshipStage, relationshipInteractionCount, moodCurrent, moodIntensity, evolvedTraits, interests, milestones, eventLog, diaryLog, lastUpdatedAt, corePreferences, coreArchive, coreArchiveAt, lifeSummary, lifeSummaryAt, lifeSummaries, stageSummary, stageSummaryAt, activePreferences, archivedPreferences, totalDiaryCount, identityCard, stageSummaries, coreStageSummary, coreStageSummaryAt, stageUpdateCount, formalityLevel, formalityMin, formalityMax, immutableTraits, evolutionEnabled, evolutionMode, lifeCash, lifeSavings, lifePresence, lifePositionAoi, lifeNeedsJson, lifeAssetsJson, lifeRngSeed, lifeGoalsJson, null);
        }

        @Override
        public void serialize(Encoder encoder, PersonaState state) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // The message names the argument "value", the library's parameter name, not this
            // method's local name.
            Intrinsics.checkNotNullParameter(state, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // writeSelf must run between beginStructure and endStructure, because it writes its
            // elements into the composite encoder opened here.
            PersonaState.writeSelf(state, beginStructure, descriptor);
            // Closing the structure finishes this object in the output; no more elements may be
            // written for it after this call.
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * This constructor exists so the outer class's static field can create the single
         * Companion instance; the marker argument is not read.
         */
        public /* synthetic */ Companion(final DefaultConstructorMarker markerAnno) {
            this();
        }

        /**
         * Returns the shared PersonaStateSerializer singleton, so every caller uses the same
         * descriptor.
         */
        public final KSerializer<PersonaState> serializer() {
            return PersonaStateSerializer.INSTANCE;
        }
    }
}
