/*
 * Holds one state snapshot as forty-one final fields: twenty-nine Strings, many holding JSON-like
 * text, plus ints, longs and one boolean. A state comes from the full constructor, from the mask
 * constructor that fills chosen arguments with defaults, or from copy$default, which keeps chosen
 * values of an existing state and passes the rest to copy. Every one of these paths ends in the
 * full constructor, where each String is null-checked before any field is set, so no String field
 * of a built instance is null. equals, hashCode and toString then all walk the same fields in
 * declaration order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonaStateEntity {
    /**
     * A static compile-time constant, so other classes that read it get the value 0 copied into
     * their own code when they are built, and changing it means rebuilding those classes too.
     */
    public static final int STABILITY = 0;
    /**
     * The only property with no default in the mask constructor: id is passed straight through
     * whatever bit 0x1 of mask holds, so every construction path needs a real non-null id, whereas
     * copy$default does read bit 0x1 to keep the current one.
     */
    private final java.lang.String id;
    /**
     * Defaults to the empty string under bit 0x2, as do moodCurrent, the archive and summary text
     * fields, their *At partners, identityCard and lifePositionAoi.
     */
    private final java.lang.String relationshipStage;
    /**
     * Defaults to 0 under bit 0x4; nothing in this class increments or bounds it, so any int,
     * negative included, is stored as given.
     */
    private final int relationshipInteractionCount;
    private final java.lang.String moodCurrent;
    /**
     * Defaults to 5 under bit 0x10, the only non-zero int default besides the formality bounds; no
     * range is enforced here.
     */
    private final int moodIntensity;
    /**
     * evolvedTraits, interests, milestones and eventLog default to the two-character text [] and
     * diaryLog to {}; they stay plain strings, so any parsing of that text happens outside this
     * class.
     */
    private final java.lang.String evolvedTraits;
    private final java.lang.String interests;
    private final java.lang.String milestones;
    private final java.lang.String eventLog;
    private final java.lang.String diaryLog;
    /**
     * The mask constructor fills this from System.currentTimeMillis() at the moment it runs, so
     * two states defaulted a millisecond apart differ here and, through equals, differ as wholes.
     */
    private final long lastUpdatedAt;
    /**
     * Defaults to {} under bit 0x800; activePreferences and archivedPreferences share that
     * default, while lifeSummaries and stageSummaries default to [].
     */
    private final java.lang.String corePreferences;
    private final java.lang.String coreArchive;
    /**
     * A String rather than a long like lastUpdatedAt, so an unset time reads as the empty string
     * and not as 0.
     */
    private final java.lang.String coreArchiveAt;
    private final java.lang.String lifeSummary;
    private final java.lang.String lifeSummaryAt;
    /**
     * Defaults to [] under bit 0x10000, although lifeSummary next to it defaults to the empty
     * string.
     */
    private final java.lang.String lifeSummaries;
    private final java.lang.String stageSummary;
    private final java.lang.String stageSummaryAt;
    /**
     * Defaults to {} under bit 0x80000, archivedPreferences under 0x100000.
     */
    private final java.lang.String activePreferences;
    private final java.lang.String archivedPreferences;
    /**
     * Defaults to 0 under bit 0x200000; stored as given, with no link kept to diaryLog's content.
     */
    private final int totalDiaryCount;
    private final java.lang.String identityCard;
    /**
     * Defaults to [] under bit 0x800000, while coreStageSummary and coreStageSummaryAt default to
     * the empty string.
     */
    private final java.lang.String stageSummaries;
    private final java.lang.String coreStageSummary;
    private final java.lang.String coreStageSummaryAt;
    /**
     * Defaults to 0 under bit 0x4000000, with no bound applied.
     */
    private final int stageUpdateCount;
    /**
     * formalityLevel, formalityMin and formalityMax default to 0, -3 and 6; no code here keeps the
     * level between the bounds or min at or below max, so a state such as level 9 with max 6 is
     * stored as given.
     */
    private final int formalityLevel;
    private final int formalityMin;
    private final int formalityMax;
    private final java.lang.String immutableTraits;
    /**
     * Defaults to true through bit 0x80000000, the sign bit, so any mask that asks for this
     * default is a negative int.
     */
    private final boolean evolutionEnabled;
    /**
     * Defaults to the text on under mask1 bit 0x1, the first property past the 32 bits of mask.
     */
    private final java.lang.String evolutionMode;
    /**
     * lifeCash and lifeSavings are longs that default to 0L under mask1 bits 0x2 and 0x4;
     * arithmetic on them, with any overflow, happens outside this class.
     */
    private final long lifeCash;
    private final long lifeSavings;
    /**
     * Defaults to the text IDLE under mask1 bit 0x8.
     */
    private final java.lang.String lifePresence;
    private final java.lang.String lifePositionAoi;
    /**
     * lifeNeedsJson defaults to {} and lifeAssetsJson to [], under mask1 bits 0x20 and 0x40.
     */
    private final java.lang.String lifeNeedsJson;
    private final java.lang.String lifeAssetsJson;
    /**
     * Defaults to 0L under mask1 bit 0x80; the mask constructor writes this test as == 0 with the
     * branches swapped, which picks the same value as the != 0 form used for the others.
     */
    private final long lifeRngSeed;
    /**
     * The last property, under mask1 bit 0x100, defaulting to []; a new property after it would
     * take bit 0x200.
     */
    private final java.lang.String lifeGoalsJson;
    
    /**
     * Primary constructor. Each String argument is passed to Intrinsics.checkNotNullParameter with its own parameter name
     * before any field is assigned. The int, long and boolean arguments are stored without any
     * call. This argument order is also the bit order used by the mask constructor and by
     * copy$default, so inserting a parameter shifts every later bit in both.
     */
    public PersonaStateEntity(java.lang.String id, java.lang.String relationshipStage,
            int relationshipInteractionCount, java.lang.String moodCurrent, int moodIntensity,
            java.lang.String evolvedTraits, java.lang.String interests, java.lang.String milestones,
            java.lang.String eventLog, java.lang.String diaryLog, long lastUpdatedAt,
            java.lang.String corePreferences, java.lang.String coreArchive, java.lang.String coreArchiveAt,
            java.lang.String lifeSummary, java.lang.String lifeSummaryAt, java.lang.String lifeSummaries,
            java.lang.String stageSummary, java.lang.String stageSummaryAt, java.lang.String activePreferences,
            java.lang.String archivedPreferences, int totalDiaryCount, java.lang.String identityCard,
            java.lang.String stageSummaries, java.lang.String coreStageSummary, java.lang.String coreStageSummaryAt,
            int stageUpdateCount, int formalityLevel, int formalityMin, int formalityMax,
            java.lang.String immutableTraits, boolean evolutionEnabled, java.lang.String evolutionMode,
            long lifeCash, long lifeSavings, java.lang.String lifePresence, java.lang.String lifePositionAoi,
            java.lang.String lifeNeedsJson, java.lang.String lifeAssetsJson, long lifeRngSeed,
            java.lang.String lifeGoalsJson) {
        // Every check comes before every assignment, so a null String argument throws out of the
        // constructor and no instance is produced.
        super();
        // Checks run in parameter order, so when both relationshipStage and moodCurrent are null
        // the failure names relationshipStage.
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
        // Each field takes its argument unchanged, with no trimming, clamping or parsing, so an
        // empty string or an out-of-range number is kept as passed.
        this.id = id;
        this.relationshipStage = relationshipStage;
        this.relationshipInteractionCount = relationshipInteractionCount;
        this.moodCurrent = moodCurrent;
        this.moodIntensity = moodIntensity;
        this.evolvedTraits = evolvedTraits;
        this.interests = interests;
        this.milestones = milestones;
        this.eventLog = eventLog;
        this.diaryLog = diaryLog;
        this.lastUpdatedAt = lastUpdatedAt;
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
    
    // Each set bit in mask / mask1 replaces the matching argument with its default value.
    public PersonaStateEntity(java.lang.String id, java.lang.String relationshipStage,
            int relationshipInteractionCount, java.lang.String moodCurrent, int moodIntensity,
            java.lang.String evolvedTraits, java.lang.String interests, java.lang.String milestones,
            java.lang.String eventLog, java.lang.String diaryLog, long lastUpdatedAt,
            java.lang.String corePreferences, java.lang.String coreArchive, java.lang.String coreArchiveAt,
            java.lang.String lifeSummary, java.lang.String lifeSummaryAt, java.lang.String lifeSummaries,
            java.lang.String stageSummary, java.lang.String stageSummaryAt, java.lang.String activePreferences,
            java.lang.String archivedPreferences, int totalDiaryCount, java.lang.String identityCard,
            java.lang.String stageSummaries, java.lang.String coreStageSummary, java.lang.String coreStageSummaryAt,
            int stageUpdateCount, int formalityLevel, int formalityMin, int formalityMax,
            java.lang.String immutableTraits, boolean evolutionEnabled, java.lang.String evolutionMode,
            long lifeCash, long lifeSavings, java.lang.String lifePresence, java.lang.String lifePositionAoi,
            java.lang.String lifeNeedsJson, java.lang.String lifeAssetsJson, long lifeRngSeed,
            java.lang.String lifeGoalsJson, int mask, int mask1, DefaultConstructorMarker marker) {
        // Argument k, counted from 0, is bit k of mask for k below 32 and bit k-32 of mask1
        // otherwise: relationshipStage is 0x2, evolutionEnabled 0x80000000, evolutionMode mask1
        // 0x1, lifeGoalsJson mask1 0x100. Example: mask 0x30000010 with mask1 0x8 yields
        // moodIntensity 5, formalityMin -3, formalityMax 6 and lifePresence IDLE, with every other
        // value as passed. A masked String may be null because its value is ignored, but an
        // unmasked null still fails the checks in the constructor this delegates to. marker is
        // never read.
        this(id, (mask & 2) != 0 ? "" : relationshipStage, (mask & 4) != 0 ? 0 : relationshipInteractionCount,
                (mask & 8) != 0 ? "" : moodCurrent, (mask & 0x10) != 0 ? 5 : moodIntensity,
                (mask & 0x20) != 0 ? "[]" : evolvedTraits, (mask & 0x40) != 0 ? "[]" : interests,
                (mask & 0x80) != 0 ? "[]" : milestones, (mask & 0x100) != 0 ? "[]" : eventLog,
                (mask & 0x200) != 0 ? "{}" : diaryLog,
                (mask & 0x400) != 0 ? System.currentTimeMillis() : lastUpdatedAt,
                (mask & 0x800) != 0 ? "{}" : corePreferences, (mask & 0x1000) != 0 ? "" : coreArchive,
                (mask & 0x2000) != 0 ? "" : coreArchiveAt, (mask & 0x4000) != 0 ? "" : lifeSummary,
                (mask & 0x8000) != 0 ? "" : lifeSummaryAt, (mask & 0x10000) != 0 ? "[]" : lifeSummaries,
                (mask & 0x20000) != 0 ? "" : stageSummary, (mask & 0x40000) != 0 ? "" : stageSummaryAt,
                (mask & 0x80000) != 0 ? "{}" : activePreferences,
                (mask & 0x100000) != 0 ? "{}" : archivedPreferences, (mask & 0x200000) != 0 ? 0 : totalDiaryCount,
                (mask & 0x400000) != 0 ? "" : identityCard, (mask & 0x800000) != 0 ? "[]" : stageSummaries,
                (mask & 0x1000000) != 0 ? "" : coreStageSummary, (mask & 0x2000000) != 0 ? "" : coreStageSummaryAt,
                (mask & 0x4000000) != 0 ? 0 : stageUpdateCount, (mask & 0x8000000) != 0 ? 0 : formalityLevel,
                (mask & 0x10000000) != 0 ? -3 : formalityMin, (mask & 0x20000000) != 0 ? 6 : formalityMax,
                (mask & 0x40000000) != 0 ? "[]" : immutableTraits,
                (mask & 0x80000000) != 0 ? true : evolutionEnabled, (mask1 & 1) != 0 ? "on" : evolutionMode,
                (mask1 & 2) != 0 ? 0L : lifeCash, (mask1 & 4) != 0 ? 0L : lifeSavings,
                (mask1 & 8) != 0 ? "IDLE" : lifePresence, (mask1 & 0x10) != 0 ? "" : lifePositionAoi,
                (mask1 & 0x20) != 0 ? "{}" : lifeNeedsJson, (mask1 & 0x40) != 0 ? "[]" : lifeAssetsJson,
                (mask1 & 0x80) == 0 ? lifeRngSeed : 0L, (mask1 & 0x100) != 0 ? "[]" : lifeGoalsJson);
    }
    
    /**
     * Returns the same String reference that was stored; String is immutable, so a caller cannot
     * alter this state through it.
     */
    public final java.lang.String getId() {
        return id;
    }
    
    public final java.lang.String getRelationshipStage() {
        return relationshipStage;
    }
    
    public final int getRelationshipInteractionCount() {
        return relationshipInteractionCount;
    }
    
    public final java.lang.String getMoodCurrent() {
        return moodCurrent;
    }
    
    public final int getMoodIntensity() {
        return moodIntensity;
    }
    
    public final java.lang.String getEvolvedTraits() {
        return evolvedTraits;
    }
    
    public final java.lang.String getInterests() {
        return interests;
    }
    
    public final java.lang.String getMilestones() {
        return milestones;
    }
    
    public final java.lang.String getEventLog() {
        return eventLog;
    }
    
    public final java.lang.String getDiaryLog() {
        return diaryLog;
    }
    
    /**
     * Milliseconds since the epoch when the mask constructor supplied it; otherwise whatever the
     * caller passed, with no unit or range check.
     */
    public final long getLastUpdatedAt() {
        return lastUpdatedAt;
    }
    
    public final java.lang.String getCorePreferences() {
        return corePreferences;
    }
    
    public final java.lang.String getCoreArchive() {
        return coreArchive;
    }
    
    public final java.lang.String getCoreArchiveAt() {
        return coreArchiveAt;
    }
    
    public final java.lang.String getLifeSummary() {
        return lifeSummary;
    }
    
    public final java.lang.String getLifeSummaryAt() {
        return lifeSummaryAt;
    }
    
    public final java.lang.String getLifeSummaries() {
        return lifeSummaries;
    }
    
    public final java.lang.String getStageSummary() {
        return stageSummary;
    }
    
    public final java.lang.String getStageSummaryAt() {
        return stageSummaryAt;
    }
    
    public final java.lang.String getActivePreferences() {
        return activePreferences;
    }
    
    public final java.lang.String getArchivedPreferences() {
        return archivedPreferences;
    }
    
    public final int getTotalDiaryCount() {
        return totalDiaryCount;
    }
    
    public final java.lang.String getIdentityCard() {
        return identityCard;
    }
    
    public final java.lang.String getStageSummaries() {
        return stageSummaries;
    }
    
    public final java.lang.String getCoreStageSummary() {
        return coreStageSummary;
    }
    
    public final java.lang.String getCoreStageSummaryAt() {
        return coreStageSummaryAt;
    }
    
    public final int getStageUpdateCount() {
        return stageUpdateCount;
    }
    
    /**
     * Returned as stored, with no clamp against getFormalityMin() or getFormalityMax().
     */
    public final int getFormalityLevel() {
        return formalityLevel;
    }
    
    public final int getFormalityMin() {
        return formalityMin;
    }
    
    public final int getFormalityMax() {
        return formalityMax;
    }
    
    public final java.lang.String getImmutableTraits() {
        return immutableTraits;
    }
    
    public final boolean getEvolutionEnabled() {
        return evolutionEnabled;
    }
    
    public final java.lang.String getEvolutionMode() {
        return evolutionMode;
    }
    
    public final long getLifeCash() {
        return lifeCash;
    }
    
    public final long getLifeSavings() {
        return lifeSavings;
    }
    
    public final java.lang.String getLifePresence() {
        return lifePresence;
    }
    
    public final java.lang.String getLifePositionAoi() {
        return lifePositionAoi;
    }
    
    public final java.lang.String getLifeNeedsJson() {
        return lifeNeedsJson;
    }
    
    public final java.lang.String getLifeAssetsJson() {
        return lifeAssetsJson;
    }
    
    /**
     * Returns 0 for any state built with mask1 bit 0x80 set; only the seed number is kept, so two
     * states with equal seeds compare equal on this field.
     */
    public final long getLifeRngSeed() {
        return lifeRngSeed;
    }
    
    public final java.lang.String getLifeGoalsJson() {
        return lifeGoalsJson;
    }
    
    /**
     * Builds a new instance only from the values given; it never reads the receiver's fields, so
     * every value must be supplied. The same Intrinsics.checkNotNullParameter calls as in the constructor run here first and
     * then again inside the constructor.
     */
    public final PersonaStateEntity copy(java.lang.String id, java.lang.String relationshipStage,
            int relationshipInteractionCount, java.lang.String moodCurrent, int moodIntensity,
            java.lang.String evolvedTraits, java.lang.String interests, java.lang.String milestones,
            java.lang.String eventLog, java.lang.String diaryLog, long lastUpdatedAt,
            java.lang.String corePreferences, java.lang.String coreArchive, java.lang.String coreArchiveAt,
            java.lang.String lifeSummary, java.lang.String lifeSummaryAt, java.lang.String lifeSummaries,
            java.lang.String stageSummary, java.lang.String stageSummaryAt, java.lang.String activePreferences,
            java.lang.String archivedPreferences, int totalDiaryCount, java.lang.String identityCard,
            java.lang.String stageSummaries, java.lang.String coreStageSummary, java.lang.String coreStageSummaryAt,
            int stageUpdateCount, int formalityLevel, int formalityMin, int formalityMax,
            java.lang.String immutableTraits, boolean evolutionEnabled, java.lang.String evolutionMode,
            long lifeCash, long lifeSavings, java.lang.String lifePresence, java.lang.String lifePositionAoi,
            java.lang.String lifeNeedsJson, java.lang.String lifeAssetsJson, long lifeRngSeed,
            java.lang.String lifeGoalsJson) {
        // These checks reject a null before the constructor is entered; the constructor then
        // repeats all twenty-nine on the same values, which cannot fail a second time.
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
        // Always a new instance, even when every value matches the receiver's; the receiver stays
        // unchanged, and the result equals it only if all forty-one values match, lastUpdatedAt
        // included.
        return new PersonaStateEntity(id, relationshipStage, relationshipInteractionCount, moodCurrent,
                moodIntensity, evolvedTraits, interests, milestones, eventLog, diaryLog, lastUpdatedAt,
                corePreferences, coreArchive, coreArchiveAt, lifeSummary, lifeSummaryAt, lifeSummaries,
                stageSummary, stageSummaryAt, activePreferences, archivedPreferences, totalDiaryCount, identityCard,
                stageSummaries, coreStageSummary, coreStageSummaryAt, stageUpdateCount, formalityLevel,
                formalityMin, formalityMax, immutableTraits, evolutionEnabled, evolutionMode, lifeCash, lifeSavings,
                lifePresence, lifePositionAoi, lifeNeedsJson, lifeAssetsJson, lifeRngSeed, lifeGoalsJson);
    }
    
    // Each set bit in mask / mask1 keeps the current value of the matching property.
    public static PersonaStateEntity copy$default(PersonaStateEntity state, java.lang.String id,
            java.lang.String relationshipStage, int relationshipInteractionCount, java.lang.String moodCurrent,
            int moodIntensity, java.lang.String evolvedTraits, java.lang.String interests,
            java.lang.String milestones, java.lang.String eventLog, java.lang.String diaryLog, long lastUpdatedAt,
            java.lang.String corePreferences, java.lang.String coreArchive, java.lang.String coreArchiveAt,
            java.lang.String lifeSummary, java.lang.String lifeSummaryAt, java.lang.String lifeSummaries,
            java.lang.String stageSummary, java.lang.String stageSummaryAt, java.lang.String activePreferences,
            java.lang.String archivedPreferences, int totalDiaryCount, java.lang.String identityCard,
            java.lang.String stageSummaries, java.lang.String coreStageSummary, java.lang.String coreStageSummaryAt,
            int stageUpdateCount, int formalityLevel, int formalityMin, int formalityMax,
            java.lang.String immutableTraits, boolean evolutionEnabled, java.lang.String evolutionMode,
            long lifeCash, long lifeSavings, java.lang.String lifePresence, java.lang.String lifePositionAoi,
            java.lang.String lifeNeedsJson, java.lang.String lifeAssetsJson, long lifeRngSeed,
            java.lang.String lifeGoalsJson, int mask, int mask1, java.lang.Object marker) {
        // Bit layout matches the mask constructor, except that bit 0x1 here does govern id. To
        // change only moodIntensity to 7, pass 7 with mask 0xFFFFFFEF (every bit but 0x10) and
        // mask1 0x1FF, and all other values come from state. With mask and mask1 both 0 nothing
        // comes from state, so every String argument must then be a non-null value. copy is always
        // called on state, so a null state always throws. marker is never read.
        return state.copy((mask & 1) != 0 ? state.id : id, (mask & 2) != 0 ? state.relationshipStage : relationshipStage,
                (mask & 4) != 0 ? state.relationshipInteractionCount : relationshipInteractionCount,
                (mask & 8) != 0 ? state.moodCurrent : moodCurrent,
                (mask & 0x10) != 0 ? state.moodIntensity : moodIntensity,
                (mask & 0x20) != 0 ? state.evolvedTraits : evolvedTraits,
                (mask & 0x40) != 0 ? state.interests : interests,
                (mask & 0x80) != 0 ? state.milestones : milestones,
                (mask & 0x100) != 0 ? state.eventLog : eventLog,
                (mask & 0x200) != 0 ? state.diaryLog : diaryLog,
                (mask & 0x400) != 0 ? state.lastUpdatedAt : lastUpdatedAt,
                (mask & 0x800) != 0 ? state.corePreferences : corePreferences,
                (mask & 0x1000) != 0 ? state.coreArchive : coreArchive,
                (mask & 0x2000) != 0 ? state.coreArchiveAt : coreArchiveAt,
                (mask & 0x4000) != 0 ? state.lifeSummary : lifeSummary,
                (mask & 0x8000) != 0 ? state.lifeSummaryAt : lifeSummaryAt,
                (mask & 0x10000) != 0 ? state.lifeSummaries : lifeSummaries,
                (mask & 0x20000) != 0 ? state.stageSummary : stageSummary,
                (mask & 0x40000) != 0 ? state.stageSummaryAt : stageSummaryAt,
                (mask & 0x80000) != 0 ? state.activePreferences : activePreferences,
                (mask & 0x100000) != 0 ? state.archivedPreferences : archivedPreferences,
                (mask & 0x200000) != 0 ? state.totalDiaryCount : totalDiaryCount,
                (mask & 0x400000) != 0 ? state.identityCard : identityCard,
                (mask & 0x800000) != 0 ? state.stageSummaries : stageSummaries,
                (mask & 0x1000000) != 0 ? state.coreStageSummary : coreStageSummary,
                (mask & 0x2000000) != 0 ? state.coreStageSummaryAt : coreStageSummaryAt,
                (mask & 0x4000000) != 0 ? state.stageUpdateCount : stageUpdateCount,
                (mask & 0x8000000) != 0 ? state.formalityLevel : formalityLevel,
                (mask & 0x10000000) != 0 ? state.formalityMin : formalityMin,
                (mask & 0x20000000) != 0 ? state.formalityMax : formalityMax,
                (mask & 0x40000000) != 0 ? state.immutableTraits : immutableTraits,
                (mask & 0x80000000) != 0 ? state.evolutionEnabled : evolutionEnabled,
                (mask1 & 1) != 0 ? state.evolutionMode : evolutionMode,
                (mask1 & 2) != 0 ? state.lifeCash : lifeCash,
                (mask1 & 4) != 0 ? state.lifeSavings : lifeSavings,
                (mask1 & 8) != 0 ? state.lifePresence : lifePresence,
                (mask1 & 0x10) != 0 ? state.lifePositionAoi : lifePositionAoi,
                (mask1 & 0x20) != 0 ? state.lifeNeedsJson : lifeNeedsJson,
                (mask1 & 0x40) != 0 ? state.lifeAssetsJson : lifeAssetsJson,
                (mask1 & 0x80) != 0 ? state.lifeRngSeed : lifeRngSeed,
                (mask1 & 0x100) != 0 ? state.lifeGoalsJson : lifeGoalsJson);
    }
    
    /**
     * Compares every field in declaration order and stops at the first difference. lastUpdatedAt
     * and lifeRngSeed are included, so states that differ only in timestamp or seed are unequal.
     * String fields go through Intrinsics.areEqual, while numeric and boolean fields use ==.
     */
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        // Identity check first, so x.equals(x) returns true at once without walking the forty-one
        // fields.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; the class is final, so
        // no subclass can make this comparison asymmetric.
        if (!(other instanceof PersonaStateEntity)) {
            return false;
        }
        PersonaStateEntity state = (PersonaStateEntity) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals; since the
        // constructors reject null Strings, here it is a case-sensitive content comparison, so []
        // and [ ] differ.
        if (!Intrinsics.areEqual(id, state.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(relationshipStage, state.relationshipStage)) {
            return false;
        }
        // Int, long and boolean fields use ==, so a counter that differs by one makes the states
        // unequal.
        if (relationshipInteractionCount != state.relationshipInteractionCount) {
            return false;
        }
        if (!Intrinsics.areEqual(moodCurrent, state.moodCurrent)) {
            return false;
        }
        if (moodIntensity != state.moodIntensity) {
            return false;
        }
        if (!Intrinsics.areEqual(evolvedTraits, state.evolvedTraits)) {
            return false;
        }
        if (!Intrinsics.areEqual(interests, state.interests)) {
            return false;
        }
        if (!Intrinsics.areEqual(milestones, state.milestones)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventLog, state.eventLog)) {
            return false;
        }
        if (!Intrinsics.areEqual(diaryLog, state.diaryLog)) {
            return false;
        }
        if (lastUpdatedAt != state.lastUpdatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(corePreferences, state.corePreferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreArchive, state.coreArchive)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreArchiveAt, state.coreArchiveAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeSummary, state.lifeSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeSummaryAt, state.lifeSummaryAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeSummaries, state.lifeSummaries)) {
            return false;
        }
        if (!Intrinsics.areEqual(stageSummary, state.stageSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(stageSummaryAt, state.stageSummaryAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(activePreferences, state.activePreferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(archivedPreferences, state.archivedPreferences)) {
            return false;
        }
        if (totalDiaryCount != state.totalDiaryCount) {
            return false;
        }
        if (!Intrinsics.areEqual(identityCard, state.identityCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(stageSummaries, state.stageSummaries)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreStageSummary, state.coreStageSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(coreStageSummaryAt, state.coreStageSummaryAt)) {
            return false;
        }
        if (stageUpdateCount != state.stageUpdateCount) {
            return false;
        }
        if (formalityLevel != state.formalityLevel) {
            return false;
        }
        if (formalityMin != state.formalityMin) {
            return false;
        }
        if (formalityMax != state.formalityMax) {
            return false;
        }
        if (!Intrinsics.areEqual(immutableTraits, state.immutableTraits)) {
            return false;
        }
        if (evolutionEnabled != state.evolutionEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(evolutionMode, state.evolutionMode)) {
            return false;
        }
        if (lifeCash != state.lifeCash) {
            return false;
        }
        if (lifeSavings != state.lifeSavings) {
            return false;
        }
        if (!Intrinsics.areEqual(lifePresence, state.lifePresence)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifePositionAoi, state.lifePositionAoi)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeNeedsJson, state.lifeNeedsJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeAssetsJson, state.lifeAssetsJson)) {
            return false;
        }
        if (lifeRngSeed != state.lifeRngSeed) {
            return false;
        }
        if (!Intrinsics.areEqual(lifeGoalsJson, state.lifeGoalsJson)) {
            return false;
        }
        // Reached only when every comparison has matched; hashCode reads the same fields, so two
        // states equal here also get equal hash codes.
        return true;
    }
    
    /**
     * Folds the field hashes in the same order equals compares them, as result = result * 31 +
     * next, and int overflow wraps silently. Example of the first two steps: an id of a (hash 97)
     * and an empty relationshipStage (hash 0) give 97 * 31 + 0 = 3007 before the third field is
     * added.
     */
    @java.lang.Override()
    public int hashCode() {
        // Calls hashCode directly on each String with no null guard, relying on the constructor
        // checks that keep every String field non-null.
        int result = id.hashCode();
        result = result * 31 + relationshipStage.hashCode();
        // Integer.hashCode returns the int itself, so for int fields each step is just result * 31
        // + value.
        result = result * 31 + Integer.hashCode(relationshipInteractionCount);
        result = result * 31 + moodCurrent.hashCode();
        result = result * 31 + Integer.hashCode(moodIntensity);
        result = result * 31 + evolvedTraits.hashCode();
        result = result * 31 + interests.hashCode();
        result = result * 31 + milestones.hashCode();
        result = result * 31 + eventLog.hashCode();
        result = result * 31 + diaryLog.hashCode();
        // Long.hashCode folds the two 32-bit halves together with XOR, so the high bits of a
        // millisecond timestamp still change the result.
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
        // Boolean.hashCode gives 1231 for true and 1237 for false.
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
    
    /**
     * Prints every field, Strings raw and unquoted with no escaping, so an empty moodCurrent shows
     * as moodCurrent=, a long eventLog or diaryLog is inlined in full, and a value containing a
     * comma and space makes field boundaries ambiguous.
     */
    @java.lang.Override()
    public java.lang.String toString() {
        return "PersonaStateEntity(id=" + id + ", relationshipStage=" + relationshipStage
                + ", relationshipInteractionCount=" + relationshipInteractionCount + ", moodCurrent=" + moodCurrent
                + ", moodIntensity=" + moodIntensity + ", evolvedTraits=" + evolvedTraits + ", interests="
                + interests + ", milestones=" + milestones + ", eventLog=" + eventLog + ", diaryLog=" + diaryLog
                + ", lastUpdatedAt=" + lastUpdatedAt + ", corePreferences=" + corePreferences + ", coreArchive="
                + coreArchive + ", coreArchiveAt=" + coreArchiveAt + ", lifeSummary=" + lifeSummary
                + ", lifeSummaryAt=" + lifeSummaryAt + ", lifeSummaries=" + lifeSummaries + ", stageSummary="
                + stageSummary + ", stageSummaryAt=" + stageSummaryAt + ", activePreferences=" + activePreferences
                + ", archivedPreferences=" + archivedPreferences + ", totalDiaryCount=" + totalDiaryCount
                + ", identityCard=" + identityCard + ", stageSummaries=" + stageSummaries + ", coreStageSummary="
                + coreStageSummary + ", coreStageSummaryAt=" + coreStageSummaryAt + ", stageUpdateCount="
                + stageUpdateCount + ", formalityLevel=" + formalityLevel + ", formalityMin=" + formalityMin
                + ", formalityMax=" + formalityMax + ", immutableTraits=" + immutableTraits + ", evolutionEnabled="
                + evolutionEnabled + ", evolutionMode=" + evolutionMode + ", lifeCash=" + lifeCash
                + ", lifeSavings=" + lifeSavings + ", lifePresence=" + lifePresence + ", lifePositionAoi="
                + lifePositionAoi + ", lifeNeedsJson=" + lifeNeedsJson + ", lifeAssetsJson=" + lifeAssetsJson
                + ", lifeRngSeed=" + lifeRngSeed + ", lifeGoalsJson=" + lifeGoalsJson + ")";
    }
}
