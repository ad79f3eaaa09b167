package unnamed;

import java.util.List;

/**
 * Holds one backup as 21 elements: settings, then 20 lists in field order. Element index n (0 for
 * settings, 1 to 20 for the lists) ties several things together: the descriptor's key order, slot
 * n of childSerializers, bit n of the decoder's seenMask, the nth branch of writeSelf, and case n
 * of the decode switch. Adding, removing or reordering an element means changing all of them
 * together.
 */
@LG0
public final class CrossPlatformBackupData {
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by element number. Slot 0 stays null because settings always uses
     * AppSettings.AppSettingsSerializer.INSTANCE directly, both in writeSelf and in the
     * serializer's e(). Code that reads slot 0 from this array gets null.
     */
    public static final p20[] childSerializers;
    public final AppSettings settings;
    public final List<Persona> personas;
    public final List<ChatMessage> messages;
    public final List<DiaryEntry> diaryEntries;
    public final List<MemoryInput> memoryCore;
    public final List<MemoryEntry> memoryFragments;
    public final List<IntimacyEvent> intimacyEvents;
    public final List<TagRecord> timelineEvents;
    public final List<ProfileRecord> weeklyReports;
    public final List<EpisodeRecord> groupChatMeta;
    public final List<ItemRecord> personaStates;
    public final List<Preference> preferences;
    public final List<AlbumRecord> eventLogs;
    public final List<ShowRecord> userBehaviorPatterns;
    public final List<ArtistRecord> stageSummaries;
    public final List<PlaylistRecord> lifeSummaries;
    public final List<CreditModel> relationshipConfirmations;
    public final List<MessageEmbeddingRecord> messageEmbeddings;
    public final List<LifeEventRecord> lifeEvents;
    public final List<SocialMemory> socialMemories;
    public final List<PersonaSeedRecord> personaSeeds;

    static {
        p20[] serializerArray = new p20[21];
        serializerArray[0] = null;
        // Each list slot wraps the item serializer of its field in an od. The item type must match
        // the generic type of the field with the same index. The decoder casts the raw result
        // without a check, so a mismatch only shows up later as a ClassCastException when an
        // element is read.
        serializerArray[1] = new od(Persona.PersonaSerializer.instance);
        serializerArray[2] = new od(ChatMessage.ChatMessageSerializer.INSTANCE);
        serializerArray[3] = new od(DiaryEntry.Serializer.INSTANCE);
        serializerArray[4] = new od(MemoryInput.MemorySerializer.INSTANCE);
        serializerArray[5] = new od(MemoryEntry.Serializer.INSTANCE);
        serializerArray[6] = new od(IntimacyEvent.IntimacyEventSerializer.INSTANCE);
        serializerArray[7] = new od(TagRecord.Serializer.INSTANCE);
        serializerArray[8] = new od(ProfileRecord.Serializer.INSTANCE);
        serializerArray[9] = new od(EpisodeRecord.Serializer.INSTANCE);
        serializerArray[10] = new od(ItemRecord.PersonaStateSerializer.INSTANCE);
        serializerArray[11] = new od(Preference.PreferenceSerializer.instance);
        serializerArray[12] = new od(AlbumRecord.Serializer.INSTANCE);
        serializerArray[13] = new od(ShowRecord.Serializer.INSTANCE);
        serializerArray[14] = new od(ArtistRecord.Serializer.INSTANCE);
        serializerArray[15] = new od(PlaylistRecord.Serializer.INSTANCE);
        serializerArray[16] = new od(CreditModel.Serializer.INSTANCE);
        serializerArray[17] = new od(MessageEmbeddingRecord.Serializer.INSTANCE);
        serializerArray[18] = new od(LifeEventRecord.LifeEventRecordSerializer.serializerInstance);
        serializerArray[19] = new od(SocialMemory.Serializer.INSTANCE);
        serializerArray[20] = new od(PersonaSeedRecord.PersonaSeedRecordSerializer.INSTANCE);
        childSerializers = serializerArray;
    }

    // Bit n of seenMask is set when element n was present in the decoded input; missing elements get their defaults.
    public CrossPlatformBackupData(int seenMask, AppSettings settings, List personas, List messages, List diaryEntries, List memoryCore, List memoryFragments, List intimacyEvents, List timelineEvents, List weeklyReports, List groupChatMeta, List personaStates, List preferences, List eventLogs, List userBehaviorPatterns, List stageSummaries, List lifeSummaries, List relationshipConfirmations, List messageEmbeddings, List lifeEvents, List socialMemories, List personaSeeds, NG0 marker) {
        // Example: seenMask 5 has bits 0 and 2 set, so settings and messages come from the
        // arguments and the other 19 lists take as.o(). An absent settings becomes null, not a
        // default object. Unlike the public constructor, this one runs no xZ.h checks, and a set
        // bit stores the argument exactly as given.
        if ((seenMask & 1) == 0) {
            this.settings = null;
        } else {
            this.settings = settings;
        }
        if ((seenMask & 2) == 0) {
            this.personas = as.o();
        } else {
            this.personas = personas;
        }
        if ((seenMask & 4) == 0) {
            this.messages = as.o();
        } else {
            this.messages = messages;
        }
        if ((seenMask & 8) == 0) {
            this.diaryEntries = as.o();
        } else {
            this.diaryEntries = diaryEntries;
        }
        if ((seenMask & 16) == 0) {
            this.memoryCore = as.o();
        } else {
            this.memoryCore = memoryCore;
        }
        if ((seenMask & 32) == 0) {
            this.memoryFragments = as.o();
        } else {
            this.memoryFragments = memoryFragments;
        }
        if ((seenMask & 64) == 0) {
            this.intimacyEvents = as.o();
        } else {
            this.intimacyEvents = intimacyEvents;
        }
        if ((seenMask & 128) == 0) {
            this.timelineEvents = as.o();
        } else {
            this.timelineEvents = timelineEvents;
        }
        if ((seenMask & 256) == 0) {
            this.weeklyReports = as.o();
        } else {
            this.weeklyReports = weeklyReports;
        }
        if ((seenMask & 512) == 0) {
            this.groupChatMeta = as.o();
        } else {
            this.groupChatMeta = groupChatMeta;
        }
        if ((seenMask & 1024) == 0) {
            this.personaStates = as.o();
        } else {
            this.personaStates = personaStates;
        }
        if ((seenMask & 2048) == 0) {
            this.preferences = as.o();
        } else {
            this.preferences = preferences;
        }
        if ((seenMask & 4096) == 0) {
            this.eventLogs = as.o();
        } else {
            this.eventLogs = eventLogs;
        }
        if ((seenMask & 8192) == 0) {
            this.userBehaviorPatterns = as.o();
        } else {
            this.userBehaviorPatterns = userBehaviorPatterns;
        }
        if ((seenMask & 16384) == 0) {
            this.stageSummaries = as.o();
        } else {
            this.stageSummaries = stageSummaries;
        }
        if ((32768 & seenMask) == 0) {
            this.lifeSummaries = as.o();
        } else {
            this.lifeSummaries = lifeSummaries;
        }
        if ((65536 & seenMask) == 0) {
            this.relationshipConfirmations = as.o();
        } else {
            this.relationshipConfirmations = relationshipConfirmations;
        }
        if ((131072 & seenMask) == 0) {
            this.messageEmbeddings = as.o();
        } else {
            this.messageEmbeddings = messageEmbeddings;
        }
        if ((262144 & seenMask) == 0) {
            this.lifeEvents = as.o();
        } else {
            this.lifeEvents = lifeEvents;
        }
        if ((524288 & seenMask) == 0) {
            this.socialMemories = as.o();
        } else {
            this.socialMemories = socialMemories;
        }
        // Bit 20 (1 << 20 = 1048576) is the highest element bit, and all 21 bits together make
        // 2097151.
        if ((seenMask & 1048576) == 0) {
            this.personaSeeds = as.o();
        } else {
            this.personaSeeds = personaSeeds;
        }
    }

    /**
     * Constructor for building a backup in code. Every list goes through xZ.h with its field name
     * before any field is assigned. settings does not, and it is the only element allowed to be
     * null.
     */
    public CrossPlatformBackupData(AppSettings settings, List<Persona> personas, List<ChatMessage> messages, List<DiaryEntry> diaryEntries, List<MemoryInput> memoryCore, List<MemoryEntry> memoryFragments, List<IntimacyEvent> intimacyEvents, List<TagRecord> timelineEvents, List<ProfileRecord> weeklyReports, List<EpisodeRecord> groupChatMeta, List<ItemRecord> personaStates, List<Preference> preferences, List<AlbumRecord> eventLogs, List<ShowRecord> userBehaviorPatterns, List<ArtistRecord> stageSummaries, List<PlaylistRecord> lifeSummaries, List<CreditModel> relationshipConfirmations, List<MessageEmbeddingRecord> messageEmbeddings, List<LifeEventRecord> lifeEvents, List<SocialMemory> socialMemories, List<PersonaSeedRecord> personaSeeds) {
        xZ.h(personas, "personas");
        xZ.h(messages, "messages");
        xZ.h(diaryEntries, "diaryEntries");
        xZ.h(memoryCore, "memoryCore");
        xZ.h(memoryFragments, "memoryFragments");
        xZ.h(intimacyEvents, "intimacyEvents");
        xZ.h(timelineEvents, "timelineEvents");
        xZ.h(weeklyReports, "weeklyReports");
        xZ.h(groupChatMeta, "groupChatMeta");
        xZ.h(personaStates, "personaStates");
        xZ.h(preferences, "preferences");
        xZ.h(eventLogs, "eventLogs");
        xZ.h(userBehaviorPatterns, "userBehaviorPatterns");
        xZ.h(stageSummaries, "stageSummaries");
        xZ.h(lifeSummaries, "lifeSummaries");
        xZ.h(relationshipConfirmations, "relationshipConfirmations");
        xZ.h(messageEmbeddings, "messageEmbeddings");
        xZ.h(lifeEvents, "lifeEvents");
        xZ.h(socialMemories, "socialMemories");
        xZ.h(personaSeeds, "personaSeeds");
        // The lists are stored by reference without copying. A later change to a caller's mutable
        // list shows up in this object's fields, hashCode, equals and encoded form.
        this.settings = settings;
        this.personas = personas;
        this.messages = messages;
        this.diaryEntries = diaryEntries;
        this.memoryCore = memoryCore;
        this.memoryFragments = memoryFragments;
        this.intimacyEvents = intimacyEvents;
        this.timelineEvents = timelineEvents;
        this.weeklyReports = weeklyReports;
        this.groupChatMeta = groupChatMeta;
        this.personaStates = personaStates;
        this.preferences = preferences;
        this.eventLogs = eventLogs;
        this.userBehaviorPatterns = userBehaviorPatterns;
        this.stageSummaries = stageSummaries;
        this.lifeSummaries = lifeSummaries;
        this.relationshipConfirmations = relationshipConfirmations;
        this.messageEmbeddings = messageEmbeddings;
        this.lifeEvents = lifeEvents;
        this.socialMemories = socialMemories;
        this.personaSeeds = personaSeeds;
    }

    /**
     * Overload for callers that leave arguments out. Here a set bit in mask means "use the
     * default", the opposite of seenMask in the decoding constructor. Example: mask 3 replaces
     * settings with null and personas with as.o(), and keeps the other 19 arguments. The marker is
     * never read, and the delegated constructor still runs xZ.h on every list, defaults included.
     */
    public CrossPlatformBackupData(AppSettings settings, List personas, List messages, List diaryEntries, List memoryCore, List memoryFragments, List intimacyEvents, List timelineEvents, List weeklyReports, List groupChatMeta, List personaStates, List preferences, List eventLogs, List userBehaviorPatterns, List stageSummaries, List lifeSummaries, List relationshipConfirmations, List messageEmbeddings, List lifeEvents, List socialMemories, List personaSeeds, int mask, mB marker) {
        this((mask & 1) != 0 ? null : settings, (mask & 2) != 0 ? as.o() : personas, (mask & 4) != 0 ? as.o() : messages, (mask & 8) != 0 ? as.o() : diaryEntries, (mask & 16) != 0 ? as.o() : memoryCore, (mask & 32) != 0 ? as.o() : memoryFragments, (mask & 64) != 0 ? as.o() : intimacyEvents, (mask & 128) != 0 ? as.o() : timelineEvents, (mask & 256) != 0 ? as.o() : weeklyReports, (mask & 512) != 0 ? as.o() : groupChatMeta, (mask & 1024) != 0 ? as.o() : personaStates, (mask & 2048) != 0 ? as.o() : preferences, (mask & 4096) != 0 ? as.o() : eventLogs, (mask & 8192) != 0 ? as.o() : userBehaviorPatterns, (mask & 16384) != 0 ? as.o() : stageSummaries, (mask & 32768) != 0 ? as.o() : lifeSummaries, (mask & 65536) != 0 ? as.o() : relationshipConfirmations, (mask & 131072) != 0 ? as.o() : messageEmbeddings, (mask & 262144) != 0 ? as.o() : lifeEvents, (mask & 524288) != 0 ? as.o() : socialMemories, (mask & 1048576) != 0 ? as.o() : personaSeeds);
    }

    /**
     * Returns the shared static array itself, not a copy. A write into it changes what every later
     * writeSelf and decode call uses.
     */
    public static final p20[] getChildSerializers() {
        return childSerializers;
    }

    // Elements still holding their default value are written only when the format asks for them.
    public static final void writeSelf(CrossPlatformBackupData obj, Bv compositeEncoder, DG0 desc) {
        p20[] serializers = childSerializers;
        // settings counts as default only when null. It is written through x with its serializer
        // given directly, since slot 0 of childSerializers is null.
        if (compositeEncoder.e(desc, 0) || obj.settings != null) {
            compositeEncoder.x(desc, 0, AppSettings.AppSettingsSerializer.INSTANCE, obj.settings);
        }
        // A list is skipped when xZ.c finds it equal to a fresh as.o() result, unless e(desc, 1)
        // asks for it. On decode its absence yields as.o() again, so the round trip gives a value
        // equal under xZ.c.
        if (compositeEncoder.e(desc, 1) || !xZ.c(obj.personas, as.o())) {
            compositeEncoder.B(desc, 1, serializers[1], obj.personas);
        }
        if (compositeEncoder.e(desc, 2) || !xZ.c(obj.messages, as.o())) {
            compositeEncoder.B(desc, 2, serializers[2], obj.messages);
        }
        if (compositeEncoder.e(desc, 3) || !xZ.c(obj.diaryEntries, as.o())) {
            compositeEncoder.B(desc, 3, serializers[3], obj.diaryEntries);
        }
        if (compositeEncoder.e(desc, 4) || !xZ.c(obj.memoryCore, as.o())) {
            compositeEncoder.B(desc, 4, serializers[4], obj.memoryCore);
        }
        if (compositeEncoder.e(desc, 5) || !xZ.c(obj.memoryFragments, as.o())) {
            compositeEncoder.B(desc, 5, serializers[5], obj.memoryFragments);
        }
        if (compositeEncoder.e(desc, 6) || !xZ.c(obj.intimacyEvents, as.o())) {
            compositeEncoder.B(desc, 6, serializers[6], obj.intimacyEvents);
        }
        if (compositeEncoder.e(desc, 7) || !xZ.c(obj.timelineEvents, as.o())) {
            compositeEncoder.B(desc, 7, serializers[7], obj.timelineEvents);
        }
        if (compositeEncoder.e(desc, 8) || !xZ.c(obj.weeklyReports, as.o())) {
            compositeEncoder.B(desc, 8, serializers[8], obj.weeklyReports);
        }
        if (compositeEncoder.e(desc, 9) || !xZ.c(obj.groupChatMeta, as.o())) {
            compositeEncoder.B(desc, 9, serializers[9], obj.groupChatMeta);
        }
        if (compositeEncoder.e(desc, 10) || !xZ.c(obj.personaStates, as.o())) {
            compositeEncoder.B(desc, 10, serializers[10], obj.personaStates);
        }
        if (compositeEncoder.e(desc, 11) || !xZ.c(obj.preferences, as.o())) {
            compositeEncoder.B(desc, 11, serializers[11], obj.preferences);
        }
        if (compositeEncoder.e(desc, 12) || !xZ.c(obj.eventLogs, as.o())) {
            compositeEncoder.B(desc, 12, serializers[12], obj.eventLogs);
        }
        if (compositeEncoder.e(desc, 13) || !xZ.c(obj.userBehaviorPatterns, as.o())) {
            compositeEncoder.B(desc, 13, serializers[13], obj.userBehaviorPatterns);
        }
        if (compositeEncoder.e(desc, 14) || !xZ.c(obj.stageSummaries, as.o())) {
            compositeEncoder.B(desc, 14, serializers[14], obj.stageSummaries);
        }
        if (compositeEncoder.e(desc, 15) || !xZ.c(obj.lifeSummaries, as.o())) {
            compositeEncoder.B(desc, 15, serializers[15], obj.lifeSummaries);
        }
        if (compositeEncoder.e(desc, 16) || !xZ.c(obj.relationshipConfirmations, as.o())) {
            compositeEncoder.B(desc, 16, serializers[16], obj.relationshipConfirmations);
        }
        if (compositeEncoder.e(desc, 17) || !xZ.c(obj.messageEmbeddings, as.o())) {
            compositeEncoder.B(desc, 17, serializers[17], obj.messageEmbeddings);
        }
        if (compositeEncoder.e(desc, 18) || !xZ.c(obj.lifeEvents, as.o())) {
            compositeEncoder.B(desc, 18, serializers[18], obj.lifeEvents);
        }
        if (compositeEncoder.e(desc, 19) || !xZ.c(obj.socialMemories, as.o())) {
            compositeEncoder.B(desc, 19, serializers[19], obj.socialMemories);
        }
        if (compositeEncoder.e(desc, 20) || !xZ.c(obj.personaSeeds, as.o())) {
            compositeEncoder.B(desc, 20, serializers[20], obj.personaSeeds);
        }
    }

    public final List<DiaryEntry> getDiaryEntries() {
        return this.diaryEntries;
    }

    public final List<AlbumRecord> getEventLogs() {
        return this.eventLogs;
    }

    public final List<EpisodeRecord> getGroupChatMeta() {
        return this.groupChatMeta;
    }

    public final List<IntimacyEvent> getIntimacyEvents() {
        return this.intimacyEvents;
    }

    public final List<LifeEventRecord> getLifeEvents() {
        return this.lifeEvents;
    }

    public final List<PlaylistRecord> getLifeSummaries() {
        return this.lifeSummaries;
    }

    public final List<MemoryInput> getMemoryCore() {
        return this.memoryCore;
    }

    public final List<MemoryEntry> getMemoryFragments() {
        return this.memoryFragments;
    }

    public final List<ChatMessage> getMessages() {
        return this.messages;
    }

    public final List<PersonaSeedRecord> getPersonaSeeds() {
        return this.personaSeeds;
    }

    public final List<ItemRecord> getPersonaStates() {
        return this.personaStates;
    }

    public final List<Persona> getPersonas() {
        return this.personas;
    }

    public final List<Preference> getPreferences() {
        return this.preferences;
    }

    public final List<CreditModel> getRelationshipConfirmations() {
        return this.relationshipConfirmations;
    }

    public final List<SocialMemory> getSocialMemories() {
        return this.socialMemories;
    }

    public final List<ArtistRecord> getStageSummaries() {
        return this.stageSummaries;
    }

    public final List<TagRecord> getTimelineEvents() {
        return this.timelineEvents;
    }

    public final List<ShowRecord> getUserBehaviorPatterns() {
        return this.userBehaviorPatterns;
    }

    public final List<ProfileRecord> getWeeklyReports() {
        return this.weeklyReports;
    }

    @Override
    public int hashCode() {
        AppSettings settings = this.settings;
        // 31-based polynomial over all 21 fields in field order. A null settings contributes 0,
        // and int overflow simply wraps. It covers the same fields as equals, so equal objects get
        // equal hashes; adding a field means updating both.
        return ((((((((((((((((((((((((((((((((((((((((settings != null ? settings.hashCode() : 0) * 31) + this.personas.hashCode()) * 31) + this.messages.hashCode()) * 31) + this.diaryEntries.hashCode()) * 31) + this.memoryCore.hashCode()) * 31) + this.memoryFragments.hashCode()) * 31) + this.intimacyEvents.hashCode()) * 31) + this.timelineEvents.hashCode()) * 31) + this.weeklyReports.hashCode()) * 31) + this.groupChatMeta.hashCode()) * 31) + this.personaStates.hashCode()) * 31) + this.preferences.hashCode()) * 31) + this.eventLogs.hashCode()) * 31) + this.userBehaviorPatterns.hashCode()) * 31) + this.stageSummaries.hashCode()) * 31) + this.lifeSummaries.hashCode()) * 31) + this.relationshipConfirmations.hashCode()) * 31) + this.messageEmbeddings.hashCode()) * 31) + this.lifeEvents.hashCode()) * 31) + this.socialMemories.hashCode()) * 31) + this.personaSeeds.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossPlatformBackupData)) {
            return false;
        }
        CrossPlatformBackupData crossPlatformBackupData = (CrossPlatformBackupData) other;
        // Compares all 21 fields through xZ.c, in the same order and over the same fields that
        // hashCode uses.
        if (!xZ.c(this.settings, crossPlatformBackupData.settings) || !xZ.c(this.personas, crossPlatformBackupData.personas) || !xZ.c(this.messages, crossPlatformBackupData.messages) || !xZ.c(this.diaryEntries, crossPlatformBackupData.diaryEntries) || !xZ.c(this.memoryCore, crossPlatformBackupData.memoryCore) || !xZ.c(this.memoryFragments, crossPlatformBackupData.memoryFragments) || !xZ.c(this.intimacyEvents, crossPlatformBackupData.intimacyEvents) || !xZ.c(this.timelineEvents, crossPlatformBackupData.timelineEvents) || !xZ.c(this.weeklyReports, crossPlatformBackupData.weeklyReports) || !xZ.c(this.groupChatMeta, crossPlatformBackupData.groupChatMeta) || !xZ.c(this.personaStates, crossPlatformBackupData.personaStates) || !xZ.c(this.preferences, crossPlatformBackupData.preferences) || !xZ.c(this.eventLogs, crossPlatformBackupData.eventLogs) || !xZ.c(this.userBehaviorPatterns, crossPlatformBackupData.userBehaviorPatterns) || !xZ.c(this.stageSummaries, crossPlatformBackupData.stageSummaries) || !xZ.c(this.lifeSummaries, crossPlatformBackupData.lifeSummaries) || !xZ.c(this.relationshipConfirmations, crossPlatformBackupData.relationshipConfirmations) || !xZ.c(this.messageEmbeddings, crossPlatformBackupData.messageEmbeddings) || !xZ.c(this.lifeEvents, crossPlatformBackupData.lifeEvents) || !xZ.c(this.socialMemories, crossPlatformBackupData.socialMemories) || !xZ.c(this.personaSeeds, crossPlatformBackupData.personaSeeds)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        AppSettings settings = this.settings;
        List<Persona> personas = this.personas;
        List<ChatMessage> messages = this.messages;
        List<DiaryEntry> diaryEntries = this.diaryEntries;
        List<MemoryInput> memoryCore = this.memoryCore;
        List<MemoryEntry> memoryFragments = this.memoryFragments;
        List<IntimacyEvent> intimacyEvents = this.intimacyEvents;
        List<TagRecord> timelineEvents = this.timelineEvents;
        List<ProfileRecord> weeklyReports = this.weeklyReports;
        List<EpisodeRecord> groupChatMeta = this.groupChatMeta;
        List<ItemRecord> personaStates = this.personaStates;
        List<Preference> preferences = this.preferences;
        List<AlbumRecord> eventLogs = this.eventLogs;
        List<ShowRecord> userBehaviorPatterns = this.userBehaviorPatterns;
        List<ArtistRecord> stageSummaries = this.stageSummaries;
        List<PlaylistRecord> lifeSummaries = this.lifeSummaries;
        List<CreditModel> relationshipConfirmations = this.relationshipConfirmations;
        List<MessageEmbeddingRecord> messageEmbeddings = this.messageEmbeddings;
        List<LifeEventRecord> lifeEvents = this.lifeEvents;
        List<SocialMemory> socialMemories = this.socialMemories;
        List<PersonaSeedRecord> personaSeeds = this.personaSeeds;
        // The string includes every element of every list, so its length grows with the whole
        // backup, messages and embeddings included.
        return "CrossPlatformBackupData(settings=" + settings + ", personas=" + personas + ", messages=" + messages + ", diaryEntries=" + diaryEntries + ", memoryCore=" + memoryCore + ", memoryFragments=" + memoryFragments + ", intimacyEvents=" + intimacyEvents + ", timelineEvents=" + timelineEvents + ", weeklyReports=" + weeklyReports + ", groupChatMeta=" + groupChatMeta + ", personaStates=" + personaStates + ", preferences=" + preferences + ", eventLogs=" + eventLogs + ", userBehaviorPatterns=" + userBehaviorPatterns + ", stageSummaries=" + stageSummaries + ", lifeSummaries=" + lifeSummaries + ", relationshipConfirmations=" + relationshipConfirmations + ", messageEmbeddings=" + messageEmbeddings + ", lifeEvents=" + lifeEvents + ", socialMemories=" + socialMemories + ", personaSeeds=" + personaSeeds + ")";
    }

    /**
     * Serializer for the whole backup. Companion.serializer() returns its single instance.
     */
    public static final class CrossPlatformBackupDataSerializer implements eQ {
        public static final CrossPlatformBackupDataSerializer instance;
        public static final ur0 descriptor;

        static {
            CrossPlatformBackupDataSerializer crossPlatformBackupDataSerializer = new CrossPlatformBackupDataSerializer();
            instance = crossPlatformBackupDataSerializer;
            // The serial name is a fixed string, independent of this Java class's package and
            // name, so moving or renaming the class leaves the encoded form unchanged. 21 is the
            // element count and must equal the number of k calls below.
            ur0 pluginGeneratedSerialDescriptor = new ur0("chat.anai.app.domain.backup.CrossPlatformBackupData", crossPlatformBackupDataSerializer, 21);
            // These k calls fix element indices 0 to 20 in this order, and the strings are the
            // keys of the encoded form. Changing a string means an older input's key no longer
            // maps to that index. Every element is registered with true, matching the defaults the
            // decoding constructor applies when an element is absent.
            pluginGeneratedSerialDescriptor.k("settings", true);
            pluginGeneratedSerialDescriptor.k("personas", true);
            pluginGeneratedSerialDescriptor.k("messages", true);
            pluginGeneratedSerialDescriptor.k("diaryEntries", true);
            pluginGeneratedSerialDescriptor.k("memoryCore", true);
            pluginGeneratedSerialDescriptor.k("memoryFragments", true);
            pluginGeneratedSerialDescriptor.k("intimacyEvents", true);
            pluginGeneratedSerialDescriptor.k("timelineEvents", true);
            pluginGeneratedSerialDescriptor.k("weeklyReports", true);
            pluginGeneratedSerialDescriptor.k("groupChatMeta", true);
            pluginGeneratedSerialDescriptor.k("personaStates", true);
            pluginGeneratedSerialDescriptor.k("preferences", true);
            pluginGeneratedSerialDescriptor.k("eventLogs", true);
            pluginGeneratedSerialDescriptor.k("userBehaviorPatterns", true);
            pluginGeneratedSerialDescriptor.k("stageSummaries", true);
            pluginGeneratedSerialDescriptor.k("lifeSummaries", true);
            pluginGeneratedSerialDescriptor.k("relationshipConfirmations", true);
            pluginGeneratedSerialDescriptor.k("messageEmbeddings", true);
            pluginGeneratedSerialDescriptor.k("lifeEvents", true);
            pluginGeneratedSerialDescriptor.k("socialMemories", true);
            pluginGeneratedSerialDescriptor.k("personaSeeds", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public DG0 a() {
            return descriptor;
        }

        @Override
        public void b(LH encoder, Object obj) {
            serializeValue(encoder, (CrossPlatformBackupData) obj);
        }

        @Override
        public p20[] c() {
            return eQ.a.a(this);
        }

        @Override
        public p20[] e() {
            p20[] serializers = getChildSerializers();
            // Slot 0 is built here from AppSettings.AppSettingsSerializer.INSTANCE through Si.u,
            // because childSerializers[0] is null. The other 20 come from the shared array in
            // index order.
            return new p20[]{Si.u(AppSettings.AppSettingsSerializer.INSTANCE), serializers[1], serializers[2], serializers[3], serializers[4], serializers[5], serializers[6], serializers[7], serializers[8], serializers[9], serializers[10], serializers[11], serializers[12], serializers[13], serializers[14], serializers[15], serializers[16], serializers[17], serializers[18], serializers[19], serializers[20]};
        }

        @Override
        public CrossPlatformBackupData d(ZA decoder) {
            xZ.h(decoder, "decoder");
            DG0 desc = a();
            Av beginStructure = decoder.c(desc);
            p20[] serializers = CrossPlatformBackupData.getChildSerializers();
            AppSettings settings = null;
            List personas = null;
            List messages = null;
            List diaryEntries = null;
            List memoryCore = null;
            List memoryFragments = null;
            List intimacyEvents = null;
            List timelineEvents = null;
            List weeklyReports = null;
            List groupChatMeta = null;
            List personaStates = null;
            List preferences = null;
            List eventLogs = null;
            List userBehaviorPatterns = null;
            List stageSummaries = null;
            List lifeSummaries = null;
            List relationshipConfirmations = null;
            List messageEmbeddings = null;
            List lifeEvents = null;
            List socialMemories = null;
            List personaSeeds = null;
            boolean decoding = true;
            int seenMask = 0;
            // When y() is true, every element is read exactly once in index order, skipping the
            // index loop, each with null as its prior value.
            if (beginStructure.y()) {
                settings = (AppSettings) beginStructure.u(desc, 0, AppSettings.AppSettingsSerializer.INSTANCE, null);
                personas = (List) beginStructure.o(desc, 1, serializers[1], null);
                messages = (List) beginStructure.o(desc, 2, serializers[2], null);
                diaryEntries = (List) beginStructure.o(desc, 3, serializers[3], null);
                memoryCore = (List) beginStructure.o(desc, 4, serializers[4], null);
                memoryFragments = (List) beginStructure.o(desc, 5, serializers[5], null);
                intimacyEvents = (List) beginStructure.o(desc, 6, serializers[6], null);
                timelineEvents = (List) beginStructure.o(desc, 7, serializers[7], null);
                weeklyReports = (List) beginStructure.o(desc, 8, serializers[8], null);
                groupChatMeta = (List) beginStructure.o(desc, 9, serializers[9], null);
                personaStates = (List) beginStructure.o(desc, 10, serializers[10], null);
                preferences = (List) beginStructure.o(desc, 11, serializers[11], null);
                eventLogs = (List) beginStructure.o(desc, 12, serializers[12], null);
                userBehaviorPatterns = (List) beginStructure.o(desc, 13, serializers[13], null);
                stageSummaries = (List) beginStructure.o(desc, 14, serializers[14], null);
                lifeSummaries = (List) beginStructure.o(desc, 15, serializers[15], null);
                relationshipConfirmations = (List) beginStructure.o(desc, 16, serializers[16], null);
                messageEmbeddings = (List) beginStructure.o(desc, 17, serializers[17], null);
                lifeEvents = (List) beginStructure.o(desc, 18, serializers[18], null);
                socialMemories = (List) beginStructure.o(desc, 19, serializers[19], null);
                personaSeeds = (List) beginStructure.o(desc, 20, serializers[20], null);
                // (1 << 21) - 1 = 2097151 sets bits 0 to 20, so on this path the constructor keeps
                // every decoded value and applies no defaults.
                seenMask = ((1 << 21) - 1) | 0;
            } else {
                int updatedMask = 0;
                while (decoding) {
                    // i(desc) returns the next element index to read, and only -1 ends the loop.
                    int decodeElementIndex = beginStructure.i(desc);
                    switch (decodeElementIndex) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            // A repeated key passes the earlier value back in as the prior value,
                            // and the field takes whatever the new call returns. The mask bit
                            // simply stays set.
                            settings = (AppSettings) beginStructure.u(desc, 0, AppSettings.AppSettingsSerializer.INSTANCE, settings);
                            seenMask |= 1;
                            break;
                        case 1:
                            // Setting the bit before or after the read makes no difference. If o
                            // throws, the exception leaves this method and the local mask is
                            // discarded.
                            updatedMask = seenMask | 2;
                            personas = (List) beginStructure.o(desc, 1, serializers[1], personas);
                            seenMask = updatedMask;
                            break;
                        case 2:
                            updatedMask = seenMask | 4;
                            messages = (List) beginStructure.o(desc, 2, serializers[2], messages);
                            seenMask = updatedMask;
                            break;
                        case 3:
                            seenMask |= 8;
                            diaryEntries = (List) beginStructure.o(desc, 3, serializers[3], diaryEntries);
                            break;
                        case 4:
                            updatedMask = seenMask | 16;
                            memoryCore = (List) beginStructure.o(desc, 4, serializers[4], memoryCore);
                            seenMask = updatedMask;
                            break;
                        case 5:
                            seenMask |= 32;
                            memoryFragments = (List) beginStructure.o(desc, 5, serializers[5], memoryFragments);
                            break;
                        case 6:
                            updatedMask = seenMask | 64;
                            intimacyEvents = (List) beginStructure.o(desc, 6, serializers[6], intimacyEvents);
                            seenMask = updatedMask;
                            break;
                        case 7:
                            updatedMask = seenMask | 128;
                            timelineEvents = (List) beginStructure.o(desc, 7, serializers[7], timelineEvents);
                            seenMask = updatedMask;
                            break;
                        case 8:
                            updatedMask = seenMask | 256;
                            weeklyReports = (List) beginStructure.o(desc, 8, serializers[8], weeklyReports);
                            seenMask = updatedMask;
                            break;
                        case 9:
                            updatedMask = seenMask | 512;
                            groupChatMeta = (List) beginStructure.o(desc, 9, serializers[9], groupChatMeta);
                            seenMask = updatedMask;
                            break;
                        case 10:
                            updatedMask = seenMask | 1024;
                            personaStates = (List) beginStructure.o(desc, 10, serializers[10], personaStates);
                            seenMask = updatedMask;
                            break;
                        case 11:
                            updatedMask = seenMask | 2048;
                            preferences = (List) beginStructure.o(desc, 11, serializers[11], preferences);
                            seenMask = updatedMask;
                            break;
                        case 12:
                            updatedMask = seenMask | 4096;
                            eventLogs = (List) beginStructure.o(desc, 12, serializers[12], eventLogs);
                            seenMask = updatedMask;
                            break;
                        case 13:
                            updatedMask = seenMask | 8192;
                            userBehaviorPatterns = (List) beginStructure.o(desc, 13, serializers[13], userBehaviorPatterns);
                            seenMask = updatedMask;
                            break;
                        case 14:
                            updatedMask = seenMask | 16384;
                            stageSummaries = (List) beginStructure.o(desc, 14, serializers[14], stageSummaries);
                            seenMask = updatedMask;
                            break;
                        case 15:
                            updatedMask = seenMask | 32768;
                            lifeSummaries = (List) beginStructure.o(desc, 15, serializers[15], lifeSummaries);
                            seenMask = updatedMask;
                            break;
                        case 16:
                            updatedMask = seenMask | 65536;
                            relationshipConfirmations = (List) beginStructure.o(desc, 16, serializers[16], relationshipConfirmations);
                            seenMask = updatedMask;
                            break;
                        case 17:
                            updatedMask = seenMask | 131072;
                            messageEmbeddings = (List) beginStructure.o(desc, 17, serializers[17], messageEmbeddings);
                            seenMask = updatedMask;
                            break;
                        case 18:
                            updatedMask = seenMask | 262144;
                            lifeEvents = (List) beginStructure.o(desc, 18, serializers[18], lifeEvents);
                            seenMask = updatedMask;
                            break;
                        case 19:
                            updatedMask = seenMask | 524288;
                            socialMemories = (List) beginStructure.o(desc, 19, serializers[19], socialMemories);
                            seenMask = updatedMask;
                            break;
                        case 20:
                            seenMask |= 1048576;
                            personaSeeds = (List) beginStructure.o(desc, 20, serializers[20], personaSeeds);
                            break;
                        default:
                            // Any index outside -1 to 20 throws bZ0 carrying that index, so a
                            // descriptor with more than 21 elements would fail here.
                            throw new bZ0(decodeElementIndex);
                    }
                }
            }
            // b(desc) closes the structure after all elements have been read and before the object
            // is built, on both the y() path and the loop path.
            beginStructure.b(desc);
            // seenMask decides which arguments are kept. Absent lists, still null here, become
            // as.o(), and an absent settings stays null. The NG0 argument only selects this
            // overload.
            return new CrossPlatformBackupData(seenMask, settings, (List<Persona>) personas, (List<ChatMessage>) messages, (List<DiaryEntry>) diaryEntries, (List<MemoryInput>) memoryCore, (List<MemoryEntry>) memoryFragments, (List<IntimacyEvent>) intimacyEvents, (List<TagRecord>) timelineEvents, (List<ProfileRecord>) weeklyReports, (List<EpisodeRecord>) groupChatMeta, (List<ItemRecord>) personaStates, (List<Preference>) preferences, (List<AlbumRecord>) eventLogs, (List<ShowRecord>) userBehaviorPatterns, (List<ArtistRecord>) stageSummaries, (List<PlaylistRecord>) lifeSummaries, (List<CreditModel>) relationshipConfirmations, (List<MessageEmbeddingRecord>) messageEmbeddings, (List<LifeEventRecord>) lifeEvents, (List<SocialMemory>) socialMemories, (List<PersonaSeedRecord>) personaSeeds, (NG0) null);
        }

        /**
         * Opens the structure, writes every element through writeSelf, then closes it with
         * b(desc). The value is passed through xZ.h before anything is written.
         */
        public void serializeValue(LH encoder, CrossPlatformBackupData crossPlatformBackupData) {
            xZ.h(encoder, "encoder");
            xZ.h(crossPlatformBackupData, "value");
            DG0 desc = a();
            Bv beginStructure = encoder.c(desc);
            CrossPlatformBackupData.writeSelf(crossPlatformBackupData, beginStructure, desc);
            beginStructure.b(desc);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker only selects this overload and is never read.
         */
        public Companion(mB marker) {
            this();
        }

        /**
         * Returns the same serializer object on every call.
         */
        public final p20 serializer() {
            return CrossPlatformBackupDataSerializer.instance;
        }
    }
}
