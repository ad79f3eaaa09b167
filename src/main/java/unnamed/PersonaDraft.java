/*
 * A value object whose 42 instance fields are all final, holding one character profile: text
 * fields, a list of tags, on/off flags, two int quiet-period bounds and two float voice values. A
 * caller either passes every value to the main constructor, or uses the mask constructor, which
 * fills chosen slots with fixed defaults before delegating to it. Changes go through copy and
 * copy$default, which build a new object and leave the old one as it was. copy$default fills
 * unchanged slots from an existing draft and then runs copy. equals, hashCode and toString all
 * walk the same fields in constructor order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * The field declarations are not in constructor order. The constructor's parameter list, not this
 * field list, fixes the order used by both bit masks and by toString, hashCode and equals.
 */
public final class PersonaDraft {
    /**
     * The mask constructor uses this as the voice speed when bit 0x0004 of its high mask is set.
     * Because it is a constant primitive, Java inlines it at compile time into other classes that
     * read it.
     */
    public static final float DEFAULT_VOICE_SPEED = 1.0f;
    /**
     * The mask constructor uses this as the voice pitch when bit 0x0008 of its high mask is set.
     */
    public static final float DEFAULT_VOICE_PITCH = 1.0f;
    private final String aiGender;
    private final String avatarUri;
    private final String backgroundLine;
    private final String background;
    private final String bio;
    private final String birthday;
    private final String boundaries;
    private final String chatBackgroundUri;
    /**
     * Holds the exact List reference passed in. equals and hashCode defer to that list's own
     * methods, so two drafts match when their tag lists hold equal elements in the same order.
     */
    private final List<String> customPersonalityTags;
    private final String diaryBackgroundUri;
    /**
     * The mask constructor's default is "on". Any other string is accepted unchanged, since
     * nothing here checks the value.
     */
    private final String evolutionMode;
    private final String immutableTraitsText;
    private final String archiveTriggerWord;
    private final String live2dModel;
    private final String maleAvatar;
    private final String name;
    private final String neverTopics;
    /**
     * This is an empty string under the mask constructor's defaults, and nothing in this class
     * requires it to be unique or non-empty.
     */
    private final String id;
    private final String personality;
    private final String qCallYou;
    /**
     * This is the only flag whose mask-constructor default is false.
     */
    private final boolean wantBackground;
    private final String speakingStyle;
    private final String speakingTics;
    private final String speakingFree;
    private final String vibe;
    private final String voiceCloneAudioPath;
    private final String voiceCloneId;
    private final float voicePitch;
    /**
     * Its mask-constructor default is a fixed preset string. That is the one non-empty text
     * default apart from the three mode-like fields.
     */
    private final String voicePresetId;
    private final float voiceSpeed;
    /**
     * Defaults to true in the mask constructor, as do the five skill flags.
     */
    private final boolean proactiveEnabled;
    /**
     * The mask-constructor default is "normal". It is stored as free text, not an enum, so a
     * misspelt value is kept exactly as given.
     */
    private final String proactiveFrequency;
    private final String proactiveNote;
    /**
     * These are plain ints with no range check anywhere in this class. The mask constructor
     * supplies 23 for the start and 7 for the end.
     */
    private final int proactiveQuietStart;
    private final int proactiveQuietEnd;
    private final String slug;
    /**
     * The mask-constructor default is "minimal". Like the other mode fields, it is free text with
     * no checking.
     */
    private final String socialMode;
    private final boolean skillVision;
    private final boolean skillFile;
    private final boolean skillWeb;
    private final boolean skillMusic;
    private final boolean skillVoice;
    /**
     * Companion declares no fields or methods, so this static field gives access to nothing beyond
     * the object itself.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Holds no fields or methods; only its two constructors exist.
     */
    public static final class Companion {
        /**
         * Delegates to the no-argument constructor. The marker argument is ignored and serves only
         * to give this constructor a distinct signature.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Checks every reference parameter for null before any field is written, so a null in any of
     * the 31 reference slots fails with an exception naming that parameter. The 11 primitive
     * parameters need no check. Values are stored as given, with no trimming, range check or
     * validation of the mode strings.
     */
    public PersonaDraft(String id, String name, String qCallYou,
                         String bio, String avatarUri, String chatBackgroundUri,
                         String diaryBackgroundUri, String personality,
                         List customPersonalityTags, String speakingStyle,
                         String speakingTics, String speakingFree,
                         String neverTopics, boolean wantBackground,
                         String backgroundLine, String background,
                         String evolutionMode, String immutableTraitsText,
                         String archiveTriggerWord, boolean proactiveEnabled,
                         String proactiveFrequency, String proactiveNote,
                         int proactiveQuietStart, int proactiveQuietEnd,
                         boolean skillVision, boolean skillFile, boolean skillWeb,
                         boolean skillMusic, boolean skillVoice, String socialMode,
                         String slug, String vibe, String boundaries,
                         String voicePresetId, float voiceSpeed, float voicePitch,
                         String voiceCloneAudioPath, String voiceCloneId,
                         String live2dModel, String maleAvatar,
                         String aiGender, String birthday) {
        // The checks run in parameter order, so when several arguments are null the exception
        // names the first of them.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(qCallYou, "qCallYou");
        Intrinsics.checkNotNullParameter(bio, "bio");
        Intrinsics.checkNotNullParameter(avatarUri, "avatarUri");
        Intrinsics.checkNotNullParameter(chatBackgroundUri, "chatBackgroundUri");
        Intrinsics.checkNotNullParameter(diaryBackgroundUri, "diaryBackgroundUri");
        Intrinsics.checkNotNullParameter(personality, "personality");
        // The list itself must be non-null, but its elements are not inspected, so a list holding
        // null entries still passes.
        Intrinsics.checkNotNullParameter(customPersonalityTags, "customPersonalityTags");
        Intrinsics.checkNotNullParameter(speakingStyle, "speakingStyle");
        Intrinsics.checkNotNullParameter(speakingTics, "speakingTics");
        Intrinsics.checkNotNullParameter(speakingFree, "speakingFree");
        Intrinsics.checkNotNullParameter(neverTopics, "neverTopics");
        Intrinsics.checkNotNullParameter(backgroundLine, "backgroundLine");
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(evolutionMode, "evolutionMode");
        Intrinsics.checkNotNullParameter(immutableTraitsText, "immutableTraitsText");
        Intrinsics.checkNotNullParameter(archiveTriggerWord, "archiveTriggerWord");
        Intrinsics.checkNotNullParameter(proactiveFrequency, "proactiveFrequency");
        Intrinsics.checkNotNullParameter(proactiveNote, "proactiveNote");
        Intrinsics.checkNotNullParameter(socialMode, "socialMode");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(vibe, "vibe");
        Intrinsics.checkNotNullParameter(boundaries, "boundaries");
        Intrinsics.checkNotNullParameter(voicePresetId, "voicePresetId");
        Intrinsics.checkNotNullParameter(voiceCloneAudioPath, "voiceCloneAudioPath");
        Intrinsics.checkNotNullParameter(voiceCloneId, "voiceCloneId");
        Intrinsics.checkNotNullParameter(live2dModel, "live2dModel");
        Intrinsics.checkNotNullParameter(maleAvatar, "maleAvatar");
        Intrinsics.checkNotNullParameter(aiGender, "aiGender");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        // No assignment reads another field, so the order of these assignments has no effect on
        // the result.
        this.id = id;
        this.name = name;
        this.qCallYou = qCallYou;
        this.bio = bio;
        this.avatarUri = avatarUri;
        this.chatBackgroundUri = chatBackgroundUri;
        this.diaryBackgroundUri = diaryBackgroundUri;
        this.personality = personality;
        this.customPersonalityTags = customPersonalityTags;
        this.speakingStyle = speakingStyle;
        this.speakingTics = speakingTics;
        this.speakingFree = speakingFree;
        this.neverTopics = neverTopics;
        this.wantBackground = wantBackground;
        this.backgroundLine = backgroundLine;
        this.background = background;
        this.evolutionMode = evolutionMode;
        this.immutableTraitsText = immutableTraitsText;
        this.archiveTriggerWord = archiveTriggerWord;
        this.proactiveEnabled = proactiveEnabled;
        this.proactiveFrequency = proactiveFrequency;
        this.proactiveNote = proactiveNote;
        this.proactiveQuietStart = proactiveQuietStart;
        this.proactiveQuietEnd = proactiveQuietEnd;
        this.skillVision = skillVision;
        this.skillFile = skillFile;
        this.skillWeb = skillWeb;
        this.skillMusic = skillMusic;
        this.skillVoice = skillVoice;
        this.socialMode = socialMode;
        this.slug = slug;
        this.vibe = vibe;
        this.boundaries = boundaries;
        this.voicePresetId = voicePresetId;
        this.voiceSpeed = voiceSpeed;
        this.voicePitch = voicePitch;
        this.voiceCloneAudioPath = voiceCloneAudioPath;
        this.voiceCloneId = voiceCloneId;
        this.live2dModel = live2dModel;
        this.maleAvatar = maleAvatar;
        this.aiGender = aiGender;
        this.birthday = birthday;
    }

    // Each set bit in the masks replaces the matching argument with its default value.
    public PersonaDraft(String id, String name, String qCallYou,
                         String bio, String avatarUri, String chatBackgroundUri,
                         String diaryBackgroundUri, String personality,
                         List customPersonalityTags, String speakingStyle,
                         String speakingTics, String speakingFree,
                         String neverTopics, boolean wantBackground,
                         String backgroundLine, String background,
                         String evolutionMode, String immutableTraitsText,
                         String archiveTriggerWord, boolean proactiveEnabled,
                         String proactiveFrequency, String proactiveNote,
                         int proactiveQuietStart, int proactiveQuietEnd,
                         boolean skillVision, boolean skillFile, boolean skillWeb,
                         boolean skillMusic, boolean skillVoice, String socialMode,
                         String slug, String vibe, String boundaries,
                         String voicePresetId, float voiceSpeed, float voicePitch,
                         String voiceCloneAudioPath, String voiceCloneId,
                         String live2dModel, String maleAvatar,
                         String aiGender, String birthday,
                         int defaultsMask, int defaultsMaskHigh,
                         DefaultConstructorMarker marker) {
        // Parameter k, counting from 0 in constructor order, maps to bit 1 << k of defaultsMask
        // for k from 0 to 31, and to bit 1 << (k - 32) of defaultsMaskHigh for k from 32 to 41.
        // For example, defaultsMask 0x00010002 with defaultsMaskHigh 0x0002 replaces name with an
        // empty string, evolutionMode with "on" and voicePresetId with its preset string, and
        // passes every other argument through. Replaced arguments are never read, so they may be
        // null; the delegated constructor null-checks only the values it actually receives.
        this((defaultsMask & 0x0001) != 0 ? "" : id,
                (defaultsMask & 0x0002) != 0 ? "" : name,
                (defaultsMask & 0x0004) != 0 ? "" : qCallYou,
                (defaultsMask & 0x0008) != 0 ? "" : bio,
                (defaultsMask & 0x0010) != 0 ? "" : avatarUri,
                (defaultsMask & 0x0020) != 0 ? "" : chatBackgroundUri,
                (defaultsMask & 0x0040) != 0 ? "" : diaryBackgroundUri,
                (defaultsMask & 0x0080) != 0 ? "" : personality,
                (defaultsMask & 0x0100) != 0 ? CollectionsKt.emptyList() : customPersonalityTags,
                (defaultsMask & 0x0200) != 0 ? "" : speakingStyle,
                (defaultsMask & 0x0400) != 0 ? "" : speakingTics,
                (defaultsMask & 0x0800) != 0 ? "" : speakingFree,
                (defaultsMask & 0x1000) != 0 ? "" : neverTopics,
                (defaultsMask & 0x2000) != 0 ? false : wantBackground,
                (defaultsMask & 0x4000) != 0 ? "" : backgroundLine,
                (defaultsMask & 0x8000) != 0 ? "" : background,
                (defaultsMask & 0x10000) != 0 ? "on" : evolutionMode,
                (defaultsMask & 0x20000) != 0 ? "" : immutableTraitsText,
                (defaultsMask & 0x40000) != 0 ? "" : archiveTriggerWord,
                (defaultsMask & 0x80000) != 0 ? true : proactiveEnabled,
                (defaultsMask & 0x100000) != 0 ? "normal" : proactiveFrequency,
                (defaultsMask & 0x200000) != 0 ? "" : proactiveNote,
                (defaultsMask & 0x400000) != 0 ? 23 : proactiveQuietStart,
                (defaultsMask & 0x800000) != 0 ? 7 : proactiveQuietEnd,
                (defaultsMask & 0x1000000) != 0 ? true : skillVision,
                (defaultsMask & 0x2000000) != 0 ? true : skillFile,
                (defaultsMask & 0x4000000) != 0 ? true : skillWeb,
                (defaultsMask & 0x8000000) != 0 ? true : skillMusic,
                (defaultsMask & 0x10000000) != 0 ? true : skillVoice,
                (defaultsMask & 0x20000000) != 0 ? "minimal" : socialMode,
                (defaultsMask & 0x40000000) != 0 ? "" : slug,
                (defaultsMask & 0x80000000) != 0 ? "" : vibe,
                (defaultsMaskHigh & 0x0001) != 0 ? "" : boundaries,
                (defaultsMaskHigh & 0x0002) != 0 ? "wenchen_24" : voicePresetId,
                (defaultsMaskHigh & 0x0004) != 0 ? DEFAULT_VOICE_SPEED : voiceSpeed,
                (defaultsMaskHigh & 0x0008) != 0 ? DEFAULT_VOICE_PITCH : voicePitch,
                (defaultsMaskHigh & 0x0010) != 0 ? "" : voiceCloneAudioPath,
                (defaultsMaskHigh & 0x0020) != 0 ? "" : voiceCloneId,
                (defaultsMaskHigh & 0x0040) != 0 ? "" : live2dModel,
                (defaultsMaskHigh & 0x0080) != 0 ? "" : maleAvatar,
                (defaultsMaskHigh & 0x0100) != 0 ? "" : aiGender,
                (defaultsMaskHigh & 0x0200) != 0 ? "" : birthday);
    }

    /**
     * Accessors only read fields; none computes or converts, so each returns exactly what the
     * constructor stored.
     */
    public final String getId() { return this.id; }
    public final String getName() { return this.name; }
    public final String getQCallYou() { return this.qCallYou; }
    public final String getBio() { return this.bio; }
    public final String getAvatarUri() { return this.avatarUri; }
    public final String getChatBackgroundUri() { return this.chatBackgroundUri; }
    public final String getDiaryBackgroundUri() { return this.diaryBackgroundUri; }
    public final String getPersonality() { return this.personality; }
    /**
     * Returns the raw List type, so callers see elements as Object unless they cast. The reference
     * returned is the stored list itself.
     */
    public final List getCustomPersonalityTags() { return this.customPersonalityTags; }
    public final String getSpeakingStyle() { return this.speakingStyle; }
    public final String getSpeakingTics() { return this.speakingTics; }
    public final String getSpeakingFree() { return this.speakingFree; }
    public final String getNeverTopics() { return this.neverTopics; }
    public final boolean isWantBackground() { return this.wantBackground; }
    public final String getBackgroundLine() { return this.backgroundLine; }
    public final String getBackground() { return this.background; }
    public final String getEvolutionMode() { return this.evolutionMode; }
    public final String getImmutableTraitsText() { return this.immutableTraitsText; }
    public final String getArchiveTriggerWord() { return this.archiveTriggerWord; }
    /**
     * This is the one boolean accessor named with get- rather than is-; the other six boolean
     * accessors use is-.
     */
    public final boolean getProactiveEnabled() { return this.proactiveEnabled; }
    public final String getProactiveFrequency() { return this.proactiveFrequency; }
    public final String getProactiveNote() { return this.proactiveNote; }
    public final int getProactiveQuietStart() { return this.proactiveQuietStart; }
    /**
     * Returned as stored. With the defaults of 23 and 7 the start is numerically greater than the
     * end, so nothing here lets a reader assume the start is the smaller value.
     */
    public final int getProactiveQuietEnd() { return this.proactiveQuietEnd; }
    public final boolean isSkillVision() { return this.skillVision; }
    public final boolean isSkillFile() { return this.skillFile; }
    public final boolean isSkillWeb() { return this.skillWeb; }
    public final boolean isSkillMusic() { return this.skillMusic; }
    public final boolean isSkillVoice() { return this.skillVoice; }
    public final String getSocialMode() { return this.socialMode; }
    public final String getSlug() { return this.slug; }
    public final String getVibe() { return this.vibe; }
    public final String getBoundaries() { return this.boundaries; }
    public final String getVoicePresetId() { return this.voicePresetId; }
    /**
     * Returns the stored float unchanged. The class enforces no range, so zero, negative or NaN
     * speeds pass through as given.
     */
    public final float getVoiceSpeed() { return this.voiceSpeed; }
    public final float getVoicePitch() { return this.voicePitch; }
    public final String getVoiceCloneAudioPath() { return this.voiceCloneAudioPath; }
    public final String getVoiceCloneId() { return this.voiceCloneId; }
    public final String getLive2dModel() { return this.live2dModel; }
    public final String getMaleAvatar() { return this.maleAvatar; }
    public final String getAiGender() { return this.aiGender; }
    /**
     * This is the last accessor, matching the last constructor parameter. The birthday is plain
     * text; this class does no date parsing.
     */
    public final String getBirthday() { return this.birthday; }

    /**
     * Builds a fresh draft from all 42 arguments and ignores this instance's own fields entirely,
     * so every value to keep must be passed in. Filling unchanged slots from an existing draft is
     * the job of copy$default.
     */
    public final PersonaDraft copy(String id, String name, String qCallYou,
                                    String bio, String avatarUri, String chatBackgroundUri,
                                    String diaryBackgroundUri, String personality,
                                    List customPersonalityTags, String speakingStyle,
                                    String speakingTics, String speakingFree,
                                    String neverTopics, boolean wantBackground,
                                    String backgroundLine, String background,
                                    String evolutionMode, String immutableTraitsText,
                                    String archiveTriggerWord, boolean proactiveEnabled,
                                    String proactiveFrequency, String proactiveNote,
                                    int proactiveQuietStart, int proactiveQuietEnd,
                                    boolean skillVision, boolean skillFile, boolean skillWeb,
                                    boolean skillMusic, boolean skillVoice, String socialMode,
                                    String slug, String vibe, String boundaries,
                                    String voicePresetId, float voiceSpeed, float voicePitch,
                                    String voiceCloneAudioPath, String voiceCloneId,
                                    String live2dModel, String maleAvatar,
                                    String aiGender, String birthday) {
        // The checks repeat the constructor's, so copy rejects a null before any new object is
        // allocated.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(qCallYou, "qCallYou");
        Intrinsics.checkNotNullParameter(bio, "bio");
        Intrinsics.checkNotNullParameter(avatarUri, "avatarUri");
        Intrinsics.checkNotNullParameter(chatBackgroundUri, "chatBackgroundUri");
        Intrinsics.checkNotNullParameter(diaryBackgroundUri, "diaryBackgroundUri");
        Intrinsics.checkNotNullParameter(personality, "personality");
        Intrinsics.checkNotNullParameter(customPersonalityTags, "customPersonalityTags");
        Intrinsics.checkNotNullParameter(speakingStyle, "speakingStyle");
        Intrinsics.checkNotNullParameter(speakingTics, "speakingTics");
        Intrinsics.checkNotNullParameter(speakingFree, "speakingFree");
        Intrinsics.checkNotNullParameter(neverTopics, "neverTopics");
        Intrinsics.checkNotNullParameter(backgroundLine, "backgroundLine");
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(evolutionMode, "evolutionMode");
        Intrinsics.checkNotNullParameter(immutableTraitsText, "immutableTraitsText");
        Intrinsics.checkNotNullParameter(archiveTriggerWord, "archiveTriggerWord");
        Intrinsics.checkNotNullParameter(proactiveFrequency, "proactiveFrequency");
        Intrinsics.checkNotNullParameter(proactiveNote, "proactiveNote");
        Intrinsics.checkNotNullParameter(socialMode, "socialMode");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(vibe, "vibe");
        Intrinsics.checkNotNullParameter(boundaries, "boundaries");
        Intrinsics.checkNotNullParameter(voicePresetId, "voicePresetId");
        Intrinsics.checkNotNullParameter(voiceCloneAudioPath, "voiceCloneAudioPath");
        Intrinsics.checkNotNullParameter(voiceCloneId, "voiceCloneId");
        Intrinsics.checkNotNullParameter(live2dModel, "live2dModel");
        Intrinsics.checkNotNullParameter(maleAvatar, "maleAvatar");
        Intrinsics.checkNotNullParameter(aiGender, "aiGender");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        // Arguments go to the constructor in the order they arrived. Swapping two neighbours of
        // the same type, such as skillWeb and skillMusic, would still compile but would silently
        // move values between fields.
        return new PersonaDraft(id, name, qCallYou, bio, avatarUri,
                chatBackgroundUri, diaryBackgroundUri, personality,
                customPersonalityTags, speakingStyle, speakingTics,
                speakingFree, neverTopics, wantBackground, backgroundLine,
                background, evolutionMode, immutableTraitsText,
                archiveTriggerWord, proactiveEnabled, proactiveFrequency,
                proactiveNote, proactiveQuietStart, proactiveQuietEnd,
                skillVision, skillFile, skillWeb, skillMusic, skillVoice,
                socialMode, slug, vibe, boundaries, voicePresetId,
                voiceSpeed, voicePitch, voiceCloneAudioPath, voiceCloneId,
                live2dModel, maleAvatar, aiGender, birthday);
    }

    /**
     * Static, so it takes the source draft as its first argument. Bit meanings are the reverse of
     * the mask constructor's: a set bit here means keep the original's value, not substitute a
     * literal default. The layout is the same: bit k of andMask covers parameters up to vibe, and
     * bit k - 32 of andMaskHigh covers boundaries onward. For example, andMask 0xFFFFFFFD with
     * andMaskHigh 0x03FF keeps every field except name, which takes the passed value.
     */
    public static PersonaDraft copy$default(PersonaDraft original,
                                            String id, String name, String qCallYou,
                                            String bio, String avatarUri, String chatBackgroundUri,
                                            String diaryBackgroundUri, String personality,
                                            List customPersonalityTags, String speakingStyle,
                                            String speakingTics, String speakingFree,
                                            String neverTopics, boolean wantBackground,
                                            String backgroundLine, String background,
                                            String evolutionMode, String immutableTraitsText,
                                            String archiveTriggerWord, boolean proactiveEnabled,
                                            String proactiveFrequency, String proactiveNote,
                                            int proactiveQuietStart, int proactiveQuietEnd,
                                            boolean skillVision, boolean skillFile, boolean skillWeb,
                                            boolean skillMusic, boolean skillVoice, String socialMode,
                                            String slug, String vibe, String boundaries,
                                            String voicePresetId, float voiceSpeed, float voicePitch,
                                            String voiceCloneAudioPath, String voiceCloneId,
                                            String live2dModel, String maleAvatar,
                                            String aiGender, String birthday,
                                            int andMask, int andMaskHigh,
                                            Object marker) {
        // Each line overwrites the local argument, not a field. Placeholder values passed for set
        // bits, including null, are therefore replaced before copy runs its null checks.
        if ((andMask & 0x0001) != 0) id = original.id;
        if ((andMask & 0x0002) != 0) name = original.name;
        if ((andMask & 0x0004) != 0) qCallYou = original.qCallYou;
        if ((andMask & 0x0008) != 0) bio = original.bio;
        if ((andMask & 0x0010) != 0) avatarUri = original.avatarUri;
        if ((andMask & 0x0020) != 0) chatBackgroundUri = original.chatBackgroundUri;
        if ((andMask & 0x0040) != 0) diaryBackgroundUri = original.diaryBackgroundUri;
        if ((andMask & 0x0080) != 0) personality = original.personality;
        if ((andMask & 0x0100) != 0) customPersonalityTags = original.customPersonalityTags;
        if ((andMask & 0x0200) != 0) speakingStyle = original.speakingStyle;
        if ((andMask & 0x0400) != 0) speakingTics = original.speakingTics;
        if ((andMask & 0x0800) != 0) speakingFree = original.speakingFree;
        if ((andMask & 0x1000) != 0) neverTopics = original.neverTopics;
        if ((andMask & 0x2000) != 0) wantBackground = original.wantBackground;
        if ((andMask & 0x4000) != 0) backgroundLine = original.backgroundLine;
        if ((andMask & 0x8000) != 0) background = original.background;
        if ((andMask & 0x10000) != 0) evolutionMode = original.evolutionMode;
        if ((andMask & 0x20000) != 0) immutableTraitsText = original.immutableTraitsText;
        if ((andMask & 0x40000) != 0) archiveTriggerWord = original.archiveTriggerWord;
        if ((andMask & 0x80000) != 0) proactiveEnabled = original.proactiveEnabled;
        if ((andMask & 0x100000) != 0) proactiveFrequency = original.proactiveFrequency;
        if ((andMask & 0x200000) != 0) proactiveNote = original.proactiveNote;
        // Primitive slots are restored the same way; the int or boolean placeholder passed for a
        // set bit is simply discarded.
        if ((andMask & 0x400000) != 0) proactiveQuietStart = original.proactiveQuietStart;
        if ((andMask & 0x800000) != 0) proactiveQuietEnd = original.proactiveQuietEnd;
        if ((andMask & 0x1000000) != 0) skillVision = original.skillVision;
        if ((andMask & 0x2000000) != 0) skillFile = original.skillFile;
        if ((andMask & 0x4000000) != 0) skillWeb = original.skillWeb;
        if ((andMask & 0x8000000) != 0) skillMusic = original.skillMusic;
        if ((andMask & 0x10000000) != 0) skillVoice = original.skillVoice;
        if ((andMask & 0x20000000) != 0) socialMode = original.socialMode;
        if ((andMask & 0x40000000) != 0) slug = original.slug;
        // 0x80000000 is the int sign bit (Integer.MIN_VALUE). The test compares against zero
        // rather than checking for a positive result, so this thirty-second bit is read like the
        // others.
        if ((andMask & 0x80000000) != 0) vibe = original.vibe;
        // The high mask uses only bits 0x0001 to 0x0200, one per remaining parameter. Higher bits
        // are never tested here and have no effect.
        if ((andMaskHigh & 0x0001) != 0) boundaries = original.boundaries;
        if ((andMaskHigh & 0x0002) != 0) voicePresetId = original.voicePresetId;
        if ((andMaskHigh & 0x0004) != 0) voiceSpeed = original.voiceSpeed;
        if ((andMaskHigh & 0x0008) != 0) voicePitch = original.voicePitch;
        if ((andMaskHigh & 0x0010) != 0) voiceCloneAudioPath = original.voiceCloneAudioPath;
        if ((andMaskHigh & 0x0020) != 0) voiceCloneId = original.voiceCloneId;
        if ((andMaskHigh & 0x0040) != 0) live2dModel = original.live2dModel;
        if ((andMaskHigh & 0x0080) != 0) maleAvatar = original.maleAvatar;
        if ((andMaskHigh & 0x0100) != 0) aiGender = original.aiGender;
        // The last high bit, 0x0200, covers birthday, the forty-second parameter.
        if ((andMaskHigh & 0x0200) != 0) birthday = original.birthday;
        // Calls copy on the original, but copy reads none of the original's fields, so the result
        // depends only on the merged arguments. A cleared bit paired with a null reference
        // argument still fails inside copy.
        return original.copy(id, name, qCallYou, bio, avatarUri,
                chatBackgroundUri, diaryBackgroundUri, personality,
                customPersonalityTags, speakingStyle, speakingTics,
                speakingFree, neverTopics, wantBackground, backgroundLine,
                background, evolutionMode, immutableTraitsText,
                archiveTriggerWord, proactiveEnabled, proactiveFrequency,
                proactiveNote, proactiveQuietStart, proactiveQuietEnd,
                skillVision, skillFile, skillWeb, skillMusic, skillVoice,
                socialMode, slug, vibe, boundaries, voicePresetId,
                voiceSpeed, voicePitch, voiceCloneAudioPath, voiceCloneId,
                live2dModel, maleAvatar, aiGender, birthday);
    }

    /**
     * Strings appear unquoted and unescaped, so an empty text field shows as nothing after its
     * equals sign, as in name=. Floats print in Java's default form, so the default speed shows as
     * voiceSpeed=1.0.
     */
    @Override
    public String toString() {
        // CollectionsKt every field in constructor order with text values in full. The tag list prints
        // through the list's own toString.
        return "PersonaDraft(id=" + this.id + ", name=" + this.name +
                ", qCallYou=" + this.qCallYou + ", bio=" + this.bio +
                ", avatarUri=" + this.avatarUri + ", chatBackgroundUri=" + this.chatBackgroundUri +
                ", diaryBackgroundUri=" + this.diaryBackgroundUri + ", personality=" + this.personality +
                ", customPersonalityTags=" + this.customPersonalityTags +
                ", speakingStyle=" + this.speakingStyle + ", speakingTics=" + this.speakingTics +
                ", speakingFree=" + this.speakingFree + ", neverTopics=" + this.neverTopics +
                ", wantBackground=" + this.wantBackground + ", backgroundLine=" + this.backgroundLine +
                ", background=" + this.background + ", evolutionMode=" + this.evolutionMode +
                ", immutableTraitsText=" + this.immutableTraitsText + ", archiveTriggerWord=" + this.archiveTriggerWord +
                ", proactiveEnabled=" + this.proactiveEnabled + ", proactiveFrequency=" + this.proactiveFrequency +
                ", proactiveNote=" + this.proactiveNote +
                ", proactiveQuietStart=" + this.proactiveQuietStart + ", proactiveQuietEnd=" + this.proactiveQuietEnd +
                ", skillVision=" + this.skillVision + ", skillFile=" + this.skillFile +
                ", skillWeb=" + this.skillWeb + ", skillMusic=" + this.skillMusic +
                ", skillVoice=" + this.skillVoice + ", socialMode=" + this.socialMode +
                ", slug=" + this.slug + ", vibe=" + this.vibe + ", boundaries=" + this.boundaries +
                ", voicePresetId=" + this.voicePresetId + ", voiceSpeed=" + this.voiceSpeed +
                ", voicePitch=" + this.voicePitch + ", voiceCloneAudioPath=" + this.voiceCloneAudioPath +
                ", voiceCloneId=" + this.voiceCloneId + ", live2dModel=" + this.live2dModel +
                ", maleAvatar=" + this.maleAvatar + ", aiGender=" + this.aiGender +
                ", birthday=" + this.birthday + ")";
    }

    /**
     * Folds the fields in constructor order with the multiply-by-31 scheme, letting int overflow
     * wrap silently. Order matters: swapping two lines changes nearly every resulting hash.
     */
    @Override
    public int hashCode() {
        // Starts from the first field's hash with no seed. Calling hashCode directly on each
        // reference field relies on the constructor having rejected nulls.
        int result = this.id.hashCode();
        // Each step computes result * 31 + h in int arithmetic. For example, if id hashes to 2 and
        // name to 5, the result after this line is 2 * 31 + 5 = 67.
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.qCallYou.hashCode();
        result = result * 31 + this.bio.hashCode();
        result = result * 31 + this.avatarUri.hashCode();
        result = result * 31 + this.chatBackgroundUri.hashCode();
        result = result * 31 + this.diaryBackgroundUri.hashCode();
        result = result * 31 + this.personality.hashCode();
        // The tag list's hash follows the List contract, built from its elements in order, so
        // reordering the same tags changes this hash.
        result = result * 31 + this.customPersonalityTags.hashCode();
        result = result * 31 + this.speakingStyle.hashCode();
        result = result * 31 + this.speakingTics.hashCode();
        result = result * 31 + this.speakingFree.hashCode();
        result = result * 31 + this.neverTopics.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a single flag still shifts
        // the whole hash.
        result = result * 31 + Boolean.hashCode(this.wantBackground);
        result = result * 31 + this.backgroundLine.hashCode();
        result = result * 31 + this.background.hashCode();
        result = result * 31 + this.evolutionMode.hashCode();
        result = result * 31 + this.immutableTraitsText.hashCode();
        result = result * 31 + this.archiveTriggerWord.hashCode();
        result = result * 31 + Boolean.hashCode(this.proactiveEnabled);
        result = result * 31 + this.proactiveFrequency.hashCode();
        result = result * 31 + this.proactiveNote.hashCode();
        // Integer.hashCode returns the int itself, so the default quiet start adds 23 before the
        // next multiply.
        result = result * 31 + Integer.hashCode(this.proactiveQuietStart);
        result = result * 31 + Integer.hashCode(this.proactiveQuietEnd);
        result = result * 31 + Boolean.hashCode(this.skillVision);
        result = result * 31 + Boolean.hashCode(this.skillFile);
        result = result * 31 + Boolean.hashCode(this.skillWeb);
        result = result * 31 + Boolean.hashCode(this.skillMusic);
        result = result * 31 + Boolean.hashCode(this.skillVoice);
        result = result * 31 + this.socialMode.hashCode();
        result = result * 31 + this.slug.hashCode();
        result = result * 31 + this.vibe.hashCode();
        result = result * 31 + this.boundaries.hashCode();
        result = result * 31 + this.voicePresetId.hashCode();
        // Float.hashCode uses the floatToIntBits pattern. As a result 0.0f and -0.0f hash
        // differently and every NaN hashes alike, which matches Float.compare in equals.
        result = result * 31 + Float.hashCode(this.voiceSpeed);
        result = result * 31 + Float.hashCode(this.voicePitch);
        result = result * 31 + this.voiceCloneAudioPath.hashCode();
        result = result * 31 + this.voiceCloneId.hashCode();
        result = result * 31 + this.live2dModel.hashCode();
        result = result * 31 + this.maleAvatar.hashCode();
        result = result * 31 + this.aiGender.hashCode();
        result = result * 31 + this.birthday.hashCode();
        // The value may be negative after wrapping. All that holds is that equal drafts give equal
        // hashes.
        return result;
    }

    /**
     * Compares fields in constructor order and returns false at the first mismatch, so the cost
     * depends on how early two drafts differ. The instanceof test also makes a null argument
     * return false.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference skips all 42 comparisons.
        if (this == other) return true;
        // The class is final, so no subclass can exist and this instanceof test is as strict as
        // comparing classes.
        if (!(other instanceof PersonaDraft)) return false;
        PersonaDraft draft = (PersonaDraft) other;
        // Intrinsics.areEqual is a null-safe equals call. The fields are non-null anyway, so it
        // acts as String.equals and is case-sensitive: "On" and "on" differ.
        if (!Intrinsics.areEqual(this.id, draft.id)) return false;
        if (!Intrinsics.areEqual(this.name, draft.name)) return false;
        if (!Intrinsics.areEqual(this.qCallYou, draft.qCallYou)) return false;
        if (!Intrinsics.areEqual(this.bio, draft.bio)) return false;
        if (!Intrinsics.areEqual(this.avatarUri, draft.avatarUri)) return false;
        if (!Intrinsics.areEqual(this.chatBackgroundUri, draft.chatBackgroundUri)) return false;
        if (!Intrinsics.areEqual(this.diaryBackgroundUri, draft.diaryBackgroundUri)) return false;
        if (!Intrinsics.areEqual(this.personality, draft.personality)) return false;
        // List equality means the same size and equal elements at each index. An empty list equals
        // any other empty list, whatever its List implementation.
        if (!Intrinsics.areEqual(this.customPersonalityTags, draft.customPersonalityTags)) return false;
        if (!Intrinsics.areEqual(this.speakingStyle, draft.speakingStyle)) return false;
        if (!Intrinsics.areEqual(this.speakingTics, draft.speakingTics)) return false;
        if (!Intrinsics.areEqual(this.speakingFree, draft.speakingFree)) return false;
        if (!Intrinsics.areEqual(this.neverTopics, draft.neverTopics)) return false;
        // Primitive fields use == directly; booleans and ints have no null or NaN cases to handle.
        if (this.wantBackground != draft.wantBackground) return false;
        if (!Intrinsics.areEqual(this.backgroundLine, draft.backgroundLine)) return false;
        if (!Intrinsics.areEqual(this.background, draft.background)) return false;
        if (!Intrinsics.areEqual(this.evolutionMode, draft.evolutionMode)) return false;
        if (!Intrinsics.areEqual(this.immutableTraitsText, draft.immutableTraitsText)) return false;
        if (!Intrinsics.areEqual(this.archiveTriggerWord, draft.archiveTriggerWord)) return false;
        if (this.proactiveEnabled != draft.proactiveEnabled) return false;
        if (!Intrinsics.areEqual(this.proactiveFrequency, draft.proactiveFrequency)) return false;
        if (!Intrinsics.areEqual(this.proactiveNote, draft.proactiveNote)) return false;
        if (this.proactiveQuietStart != draft.proactiveQuietStart) return false;
        if (this.proactiveQuietEnd != draft.proactiveQuietEnd) return false;
        if (this.skillVision != draft.skillVision) return false;
        if (this.skillFile != draft.skillFile) return false;
        if (this.skillWeb != draft.skillWeb) return false;
        if (this.skillMusic != draft.skillMusic) return false;
        if (this.skillVoice != draft.skillVoice) return false;
        if (!Intrinsics.areEqual(this.socialMode, draft.socialMode)) return false;
        if (!Intrinsics.areEqual(this.slug, draft.slug)) return false;
        if (!Intrinsics.areEqual(this.vibe, draft.vibe)) return false;
        if (!Intrinsics.areEqual(this.boundaries, draft.boundaries)) return false;
        if (!Intrinsics.areEqual(this.voicePresetId, draft.voicePresetId)) return false;
        // With ==, a NaN speed would be unequal to itself, so a draft would not equal its own
        // copy; Float.compare avoids that.
        if (Float.compare(this.voiceSpeed, draft.voiceSpeed) != 0) return false;
        if (Float.compare(this.voicePitch, draft.voicePitch) != 0) return false;
        if (!Intrinsics.areEqual(this.voiceCloneAudioPath, draft.voiceCloneAudioPath)) return false;
        if (!Intrinsics.areEqual(this.voiceCloneId, draft.voiceCloneId)) return false;
        if (!Intrinsics.areEqual(this.live2dModel, draft.live2dModel)) return false;
        if (!Intrinsics.areEqual(this.maleAvatar, draft.maleAvatar)) return false;
        if (!Intrinsics.areEqual(this.aiGender, draft.aiGender)) return false;
        if (!Intrinsics.areEqual(this.birthday, draft.birthday)) return false;
        // Reaching this line means all 42 fields matched.
        return true;
    }
}
