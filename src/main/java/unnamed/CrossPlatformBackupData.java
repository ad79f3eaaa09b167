/*
 * Carries one nullable AppSettings and 20 typed lists and converts them to kotlinx.serialization
 * elements and back. Encoding runs through CrossPlatformBackupDataSerializer.serializeValue, which
 * opens a structure and lets writeSelf emit each element by index, leaving out elements still at
 * their default. Decoding runs through deserialize, which records each index it reads as a mask
 * bit for the marker constructor, so absent lists become empty and an absent settings becomes
 * null. The descriptor, both serializer arrays, writeSelf, deserialize and the constructors share
 * one element order, settings at 0 through personaSeeds at 20, with bit 1 << n for index n.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * Beyond storage the class offers content-based equals, hashCode and toString, plus a nested
 * serializer reached through Companion.serializer(). Two backups built from different list objects
 * holding equal items therefore compare equal and hash alike.
 */
@Serializable
public final class CrossPlatformBackupData {
    /**
     * Built through the DefaultConstructorMarker overload with a null marker. Its serializer()
     * returns CrossPlatformBackupDataSerializer.instance, the same object on every call.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by element number. Slot 0 stays null because settings always uses
     * AppSettings.AppSettingsSerializer.INSTANCE directly, both in writeSelf and in the
     * serializer's childSerializers(). Code that reads slot 0 from this array gets null.
     */
    public static final KSerializer[] childSerializers;
    /**
     * The only nullable element. It is null when the default-mask constructor gets bit 0, when
     * decoded input lacks it, or when the input holds an explicit null. writeSelf treats null as
     * the default, and hashCode maps it to 0.
     */
    public final AppSettings settings;
    /**
     * Each list field has an element index equal to its position after settings, and bit 1 <<
     * index in both constructor masks. personas is index 1 with bit 2, messageEmbeddings is index
     * 17 with bit 131072, and personaSeeds is index 20 with bit 1048576.
     */
    public final List<Persona> personas;
    public final List<ChatMessage> messages;
    public final List<DiaryEntry> diaryEntries;
    public final List<Memory> memoryCore;
    public final List<MemoryEntry> memoryFragments;
    public final List<IntimacyEvent> intimacyEvents;
    public final List<TimelineEvent> timelineEvents;
    public final List<WeeklyReport> weeklyReports;
    public final List<GroupChatMeta> groupChatMeta;
    public final List<PersonaState> personaStates;
    public final List<Preference> preferences;
    public final List<GrowthEvent> eventLogs;
    public final List<UserBehaviorPattern> userBehaviorPatterns;
    public final List<StageSummary> stageSummaries;
    public final List<LifeSummary> lifeSummaries;
    public final List<CreditModel> relationshipConfirmations;
    public final List<MessageEmbeddingRecord> messageEmbeddings;
    public final List<LifeEventRecord> lifeEvents;
    public final List<SocialMemory> socialMemories;
    public final List<PersonaSeedRecord> personaSeeds;

    static {
        // Length 21 matches the element count passed to the descriptor. writeSelf and deserialize
        // index this array by element number, so a slot out of step with its field would pair one
        // field's data with another field's serializer.
        KSerializer[] serializerArray = new KSerializer[21];
        serializerArray[0] = null;
        // Each list slot wraps the item serializer of its field in an ArrayListSerializer. The item type must match
        // the generic type of the field with the same index. The decoder casts the raw result
        // without a check, so a mismatch only shows up later as a ClassCastException when an
        // element is read.
        serializerArray[1] = new ArrayListSerializer(Persona.Companion.serializer());
        // Item serializers come either from a Companion.serializer() call or from a static field
        // of a nested serializer class. Each is read once, while this class initializes, and the
        // wrapping ArrayListSerializer is then reused for every encode and decode.
        serializerArray[2] = new ArrayListSerializer(ChatMessage.ChatMessageSerializer.INSTANCE);
        serializerArray[3] = new ArrayListSerializer(DiaryEntry.Companion.serializer());
        serializerArray[4] = new ArrayListSerializer(Memory.MemorySerializer.INSTANCE);
        serializerArray[5] = new ArrayListSerializer(MemoryEntry.Companion.serializer());
        serializerArray[6] = new ArrayListSerializer(IntimacyEvent.IntimacyEventSerializer.INSTANCE);
        serializerArray[7] = new ArrayListSerializer(TimelineEvent.Companion.serializer());
        serializerArray[8] = new ArrayListSerializer(WeeklyReport.Companion.serializer());
        serializerArray[9] = new ArrayListSerializer(GroupChatMeta.Serializer.INSTANCE);
        serializerArray[10] = new ArrayListSerializer(PersonaState.PersonaStateSerializer.INSTANCE);
        serializerArray[11] = new ArrayListSerializer(Preference.PreferenceSerializer.INSTANCE);
        serializerArray[12] = new ArrayListSerializer(GrowthEvent.Companion.serializer());
        serializerArray[13] = new ArrayListSerializer(UserBehaviorPattern.Serializer.INSTANCE);
        serializerArray[14] = new ArrayListSerializer(StageSummary.Companion.serializer());
        serializerArray[15] = new ArrayListSerializer(LifeSummary.Serializer.INSTANCE);
        serializerArray[16] = new ArrayListSerializer(CreditModel.Companion.serializer());
        serializerArray[17] = new ArrayListSerializer(MessageEmbeddingRecord.Companion.serializer());
        serializerArray[18] = new ArrayListSerializer(LifeEventRecord.LifeEventRecordSerializer.serializerInstance);
        serializerArray[19] = new ArrayListSerializer(SocialMemory.Companion.serializer());
        serializerArray[20] = new ArrayListSerializer(PersonaSeedRecord.PersonaSeedRecordSerializer.INSTANCE);
        // Assigned only after every slot is filled, so code reading childSerializers after class
        // initialization sees the complete array.
        childSerializers = serializerArray;
    }

    // Bit n of seenMask is set when element n was present in the decoded input; missing elements get their defaults.
    public CrossPlatformBackupData(int seenMask, AppSettings settings, List personas, List messages, List diaryEntries, List memoryCore, List memoryFragments, List intimacyEvents, List timelineEvents, List weeklyReports, List groupChatMeta, List personaStates, List preferences, List eventLogs, List userBehaviorPatterns, List stageSummaries, List lifeSummaries, List relationshipConfirmations, List messageEmbeddings, List lifeEvents, List socialMemories, List personaSeeds, SerializationConstructorMarker marker) {
        // Example: seenMask 5 has bits 0 and 2 set, so settings and messages come from the
        // arguments and the other 19 lists take CollectionsKt.emptyList(). An absent settings becomes null, not a
        // default object. Unlike the public constructor, this one runs no checkNotNullParameter checks, and a set
        // bit stores the argument exactly as given.
        if ((seenMask & 1) == 0) {
            // With bit 0 clear, settings becomes null even when a non-null argument was passed.
            // With bit 0 set, a null argument is kept as null.
            this.settings = null;
        } else {
            this.settings = settings;
        }
        if ((seenMask & 2) == 0) {
            // Absent lists get CollectionsKt.emptyList(). writeSelf treats that value as the
            // default, so re-encoding a decoded backup leaves those elements out again.
            this.personas = CollectionsKt.emptyList();
        } else {
            this.personas = personas;
        }
        if ((seenMask & 4) == 0) {
            // Example: input holding only messages makes the decode loop set bit 2, so seenMask is
            // 4. messages is kept here, settings is null, and personas along with the other 18
            // lists fall back to CollectionsKt.emptyList().
            this.messages = CollectionsKt.emptyList();
        } else {
            this.messages = messages;
        }
        if ((seenMask & 8) == 0) {
            this.diaryEntries = CollectionsKt.emptyList();
        } else {
            this.diaryEntries = diaryEntries;
        }
        if ((seenMask & 16) == 0) {
            this.memoryCore = CollectionsKt.emptyList();
        } else {
            this.memoryCore = memoryCore;
        }
        if ((seenMask & 32) == 0) {
            this.memoryFragments = CollectionsKt.emptyList();
        } else {
            this.memoryFragments = memoryFragments;
        }
        if ((seenMask & 64) == 0) {
            this.intimacyEvents = CollectionsKt.emptyList();
        } else {
            this.intimacyEvents = intimacyEvents;
        }
        if ((seenMask & 128) == 0) {
            this.timelineEvents = CollectionsKt.emptyList();
        } else {
            this.timelineEvents = timelineEvents;
        }
        if ((seenMask & 256) == 0) {
            this.weeklyReports = CollectionsKt.emptyList();
        } else {
            this.weeklyReports = weeklyReports;
        }
        if ((seenMask & 512) == 0) {
            this.groupChatMeta = CollectionsKt.emptyList();
        } else {
            this.groupChatMeta = groupChatMeta;
        }
        if ((seenMask & 1024) == 0) {
            this.personaStates = CollectionsKt.emptyList();
        } else {
            this.personaStates = personaStates;
        }
        if ((seenMask & 2048) == 0) {
            this.preferences = CollectionsKt.emptyList();
        } else {
            this.preferences = preferences;
        }
        if ((seenMask & 4096) == 0) {
            this.eventLogs = CollectionsKt.emptyList();
        } else {
            this.eventLogs = eventLogs;
        }
        if ((seenMask & 8192) == 0) {
            this.userBehaviorPatterns = CollectionsKt.emptyList();
        } else {
            this.userBehaviorPatterns = userBehaviorPatterns;
        }
        if ((seenMask & 16384) == 0) {
            this.stageSummaries = CollectionsKt.emptyList();
        } else {
            this.stageSummaries = stageSummaries;
        }
        // The operands of & are swapped here and in the next four tests, which changes nothing.
        // Bit 15 is 32768.
        if ((32768 & seenMask) == 0) {
            this.lifeSummaries = CollectionsKt.emptyList();
        } else {
            this.lifeSummaries = lifeSummaries;
        }
        if ((65536 & seenMask) == 0) {
            this.relationshipConfirmations = CollectionsKt.emptyList();
        } else {
            this.relationshipConfirmations = relationshipConfirmations;
        }
        if ((131072 & seenMask) == 0) {
            this.messageEmbeddings = CollectionsKt.emptyList();
        } else {
            this.messageEmbeddings = messageEmbeddings;
        }
        if ((262144 & seenMask) == 0) {
            this.lifeEvents = CollectionsKt.emptyList();
        } else {
            this.lifeEvents = lifeEvents;
        }
        if ((524288 & seenMask) == 0) {
            this.socialMemories = CollectionsKt.emptyList();
        } else {
            this.socialMemories = socialMemories;
        }
        // Bit 20 is the highest bit read, and bits 21 and above in seenMask have no effect. A
        // seenMask of 0 yields null settings and 20 empty lists.
        if ((seenMask & 1048576) == 0) {
            this.personaSeeds = CollectionsKt.emptyList();
        } else {
            this.personaSeeds = personaSeeds;
        }
    }

    /**
     * Constructor for building a backup in code. Every list goes through checkNotNullParameter with its field name
     * before any field is assigned. settings does not, and it is the only element allowed to be
     * null.
     */
    public CrossPlatformBackupData(AppSettings settings, List<Persona> personas, List<ChatMessage> messages, List<DiaryEntry> diaryEntries, List<Memory> memoryCore, List<MemoryEntry> memoryFragments, List<IntimacyEvent> intimacyEvents, List<TimelineEvent> timelineEvents, List<WeeklyReport> weeklyReports, List<GroupChatMeta> groupChatMeta, List<PersonaState> personaStates, List<Preference> preferences, List<GrowthEvent> eventLogs, List<UserBehaviorPattern> userBehaviorPatterns, List<StageSummary> stageSummaries, List<LifeSummary> lifeSummaries, List<CreditModel> relationshipConfirmations, List<MessageEmbeddingRecord> messageEmbeddings, List<LifeEventRecord> lifeEvents, List<SocialMemory> socialMemories, List<PersonaSeedRecord> personaSeeds) {
        // The checks run in field order. When several lists are null, the thrown exception names
        // the first one, personas before messages and so on, and no field has been assigned by
        // then.
        Intrinsics.checkNotNullParameter(personas, "personas");
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(diaryEntries, "diaryEntries");
        Intrinsics.checkNotNullParameter(memoryCore, "memoryCore");
        Intrinsics.checkNotNullParameter(memoryFragments, "memoryFragments");
        Intrinsics.checkNotNullParameter(intimacyEvents, "intimacyEvents");
        Intrinsics.checkNotNullParameter(timelineEvents, "timelineEvents");
        Intrinsics.checkNotNullParameter(weeklyReports, "weeklyReports");
        Intrinsics.checkNotNullParameter(groupChatMeta, "groupChatMeta");
        Intrinsics.checkNotNullParameter(personaStates, "personaStates");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(eventLogs, "eventLogs");
        Intrinsics.checkNotNullParameter(userBehaviorPatterns, "userBehaviorPatterns");
        Intrinsics.checkNotNullParameter(stageSummaries, "stageSummaries");
        Intrinsics.checkNotNullParameter(lifeSummaries, "lifeSummaries");
        Intrinsics.checkNotNullParameter(relationshipConfirmations, "relationshipConfirmations");
        Intrinsics.checkNotNullParameter(messageEmbeddings, "messageEmbeddings");
        Intrinsics.checkNotNullParameter(lifeEvents, "lifeEvents");
        Intrinsics.checkNotNullParameter(socialMemories, "socialMemories");
        Intrinsics.checkNotNullParameter(personaSeeds, "personaSeeds");
        // Every argument is stored by reference. Later changes to a mutable list passed in show
        // through the getters, equals, hashCode, toString and any later encoding.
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
     * settings with null and personas with CollectionsKt.emptyList(), and keeps the other 19 arguments. The marker is
     * never read, and the delegated constructor still runs checkNotNullParameter on every list, defaults included.
     */
    public CrossPlatformBackupData(AppSettings settings, List personas, List messages, List diaryEntries, List memoryCore, List memoryFragments, List intimacyEvents, List timelineEvents, List weeklyReports, List groupChatMeta, List personaStates, List preferences, List eventLogs, List userBehaviorPatterns, List stageSummaries, List lifeSummaries, List relationshipConfirmations, List messageEmbeddings, List lifeEvents, List socialMemories, List personaSeeds, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1048577 has bits 0 and 20 set. settings becomes null and personaSeeds
        // becomes CollectionsKt.emptyList(), while the nineteen lists between them pass through
        // unchanged, and a null among them still fails the delegated checks. A mask of 0 passes
        // all 21 arguments through as given.
        this((mask & 1) != 0 ? null : settings, (mask & 2) != 0 ? CollectionsKt.emptyList() : personas, (mask & 4) != 0 ? CollectionsKt.emptyList() : messages, (mask & 8) != 0 ? CollectionsKt.emptyList() : diaryEntries, (mask & 16) != 0 ? CollectionsKt.emptyList() : memoryCore, (mask & 32) != 0 ? CollectionsKt.emptyList() : memoryFragments, (mask & 64) != 0 ? CollectionsKt.emptyList() : intimacyEvents, (mask & 128) != 0 ? CollectionsKt.emptyList() : timelineEvents, (mask & 256) != 0 ? CollectionsKt.emptyList() : weeklyReports, (mask & 512) != 0 ? CollectionsKt.emptyList() : groupChatMeta, (mask & 1024) != 0 ? CollectionsKt.emptyList() : personaStates, (mask & 2048) != 0 ? CollectionsKt.emptyList() : preferences, (mask & 4096) != 0 ? CollectionsKt.emptyList() : eventLogs, (mask & 8192) != 0 ? CollectionsKt.emptyList() : userBehaviorPatterns, (mask & 16384) != 0 ? CollectionsKt.emptyList() : stageSummaries, (mask & 32768) != 0 ? CollectionsKt.emptyList() : lifeSummaries, (mask & 65536) != 0 ? CollectionsKt.emptyList() : relationshipConfirmations, (mask & 131072) != 0 ? CollectionsKt.emptyList() : messageEmbeddings, (mask & 262144) != 0 ? CollectionsKt.emptyList() : lifeEvents, (mask & 524288) != 0 ? CollectionsKt.emptyList() : socialMemories, (mask & 1048576) != 0 ? CollectionsKt.emptyList() : personaSeeds);
    }

    /**
     * Returns the shared static array itself, not a copy. Writing into it would change the
     * serializers that writeSelf, deserialize and childSerializers() use for every instance.
     */
    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    // Elements still holding their default value are written only when the format asks for them.
    public static final void writeSelf(CrossPlatformBackupData obj, CompositeEncoder compositeEncoder, SerialDescriptor desc) {
        // Local alias of the static array. Each list element below takes its serializer from the
        // slot whose index matches the element it writes.
        KSerializer[] serializers = childSerializers;
        // settings counts as default only when null. It is written through encodeNullableSerializableElement with its serializer
        // given directly, since slot 0 of childSerializers is null.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || obj.settings != null) {
            // A non-null settings is always written. A null one is written only when the format
            // asks for defaults, and then it goes out as an explicit null that decodes back to
            // null with bit 0 set.
            compositeEncoder.encodeNullableSerializableElement(desc, 0, AppSettings.AppSettingsSerializer.INSTANCE, obj.settings);
        }
        // A list is skipped when areEqual finds it equal to a fresh CollectionsKt.emptyList() result, unless shouldEncodeElementDefault(desc, 1)
        // asks for it. On decode its absence yields CollectionsKt.emptyList() again, so the round trip gives a value
        // equal under areEqual.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(obj.personas, CollectionsKt.emptyList())) {
            // Example: personas as an ArrayList with no items equals CollectionsKt.emptyList()
            // under List.equals, so it is skipped just like the default. With one item, it is
            // written in full through slot 1.
            compositeEncoder.encodeSerializableElement(desc, 1, serializers[1], obj.personas);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(obj.messages, CollectionsKt.emptyList())) {
            // Elements come out in ascending index order, and skipped ones are left out entirely.
            // The index loop in deserialize accepts such a subset in any order, and each missing
            // index keeps its bit clear.
            compositeEncoder.encodeSerializableElement(desc, 2, serializers[2], obj.messages);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(obj.diaryEntries, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 3, serializers[3], obj.diaryEntries);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(obj.memoryCore, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 4, serializers[4], obj.memoryCore);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(obj.memoryFragments, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 5, serializers[5], obj.memoryFragments);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(obj.intimacyEvents, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 6, serializers[6], obj.intimacyEvents);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(obj.timelineEvents, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 7, serializers[7], obj.timelineEvents);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(obj.weeklyReports, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 8, serializers[8], obj.weeklyReports);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(obj.groupChatMeta, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 9, serializers[9], obj.groupChatMeta);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(obj.personaStates, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 10, serializers[10], obj.personaStates);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(obj.preferences, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 11, serializers[11], obj.preferences);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 12) || !Intrinsics.areEqual(obj.eventLogs, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 12, serializers[12], obj.eventLogs);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 13) || !Intrinsics.areEqual(obj.userBehaviorPatterns, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 13, serializers[13], obj.userBehaviorPatterns);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 14) || !Intrinsics.areEqual(obj.stageSummaries, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 14, serializers[14], obj.stageSummaries);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 15) || !Intrinsics.areEqual(obj.lifeSummaries, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 15, serializers[15], obj.lifeSummaries);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 16) || !Intrinsics.areEqual(obj.relationshipConfirmations, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 16, serializers[16], obj.relationshipConfirmations);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 17) || !Intrinsics.areEqual(obj.messageEmbeddings, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 17, serializers[17], obj.messageEmbeddings);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 18) || !Intrinsics.areEqual(obj.lifeEvents, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 18, serializers[18], obj.lifeEvents);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 19) || !Intrinsics.areEqual(obj.socialMemories, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(desc, 19, serializers[19], obj.socialMemories);
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 20) || !Intrinsics.areEqual(obj.personaSeeds, CollectionsKt.emptyList())) {
            // personaSeeds is the last element, index 20. Adding an element needs a new index
            // here, plus matching changes in the descriptor, both serializer arrays, deserialize,
            // the three constructors, equals, hashCode and toString.
            compositeEncoder.encodeSerializableElement(desc, 20, serializers[20], obj.personaSeeds);
        }
    }

    /**
     * The getters, like the public fields, hand out the stored list itself without copying or
     * wrapping it.
     */
    public final List<DiaryEntry> getDiaryEntries() {
        return this.diaryEntries;
    }

    public final List<GrowthEvent> getEventLogs() {
        return this.eventLogs;
    }

    public final List<GroupChatMeta> getGroupChatMeta() {
        return this.groupChatMeta;
    }

    public final List<IntimacyEvent> getIntimacyEvents() {
        return this.intimacyEvents;
    }

    public final List<LifeEventRecord> getLifeEvents() {
        return this.lifeEvents;
    }

    public final List<LifeSummary> getLifeSummaries() {
        return this.lifeSummaries;
    }

    public final List<Memory> getMemoryCore() {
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

    public final List<PersonaState> getPersonaStates() {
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

    public final List<StageSummary> getStageSummaries() {
        return this.stageSummaries;
    }

    public final List<TimelineEvent> getTimelineEvents() {
        return this.timelineEvents;
    }

    public final List<UserBehaviorPattern> getUserBehaviorPatterns() {
        return this.userBehaviorPatterns;
    }

    public final List<WeeklyReport> getWeeklyReports() {
        return this.weeklyReports;
    }

    @Override
    public int hashCode() {
        AppSettings settings = this.settings;
        // Folds the fields in declaration order with multiplier 31 in int arithmetic, wrapping
        // silently on overflow. Example: a null settings gives 0. An empty personas hashes to 1
        // under the List contract, giving 0 * 31 + 1 = 1. That running value is then multiplied by
        // 31 and added to for each of the remaining 19 lists.
        return ((((((((((((((((((((((((((((((((((((((((settings != null ? settings.hashCode() : 0) * 31) + this.personas.hashCode()) * 31) + this.messages.hashCode()) * 31) + this.diaryEntries.hashCode()) * 31) + this.memoryCore.hashCode()) * 31) + this.memoryFragments.hashCode()) * 31) + this.intimacyEvents.hashCode()) * 31) + this.timelineEvents.hashCode()) * 31) + this.weeklyReports.hashCode()) * 31) + this.groupChatMeta.hashCode()) * 31) + this.personaStates.hashCode()) * 31) + this.preferences.hashCode()) * 31) + this.eventLogs.hashCode()) * 31) + this.userBehaviorPatterns.hashCode()) * 31) + this.stageSummaries.hashCode()) * 31) + this.lifeSummaries.hashCode()) * 31) + this.relationshipConfirmations.hashCode()) * 31) + this.messageEmbeddings.hashCode()) * 31) + this.lifeEvents.hashCode()) * 31) + this.socialMemories.hashCode()) * 31) + this.personaSeeds.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once. A null or any other type fails the instanceof
        // test and returns false without reading any field.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossPlatformBackupData)) {
            return false;
        }
        CrossPlatformBackupData crossPlatformBackupData = (CrossPlatformBackupData) other;
        // Compares all 21 fields through areEqual, in the same order and over the same fields that
        // hashCode uses.
        if (!Intrinsics.areEqual(this.settings, crossPlatformBackupData.settings) || !Intrinsics.areEqual(this.personas, crossPlatformBackupData.personas) || !Intrinsics.areEqual(this.messages, crossPlatformBackupData.messages) || !Intrinsics.areEqual(this.diaryEntries, crossPlatformBackupData.diaryEntries) || !Intrinsics.areEqual(this.memoryCore, crossPlatformBackupData.memoryCore) || !Intrinsics.areEqual(this.memoryFragments, crossPlatformBackupData.memoryFragments) || !Intrinsics.areEqual(this.intimacyEvents, crossPlatformBackupData.intimacyEvents) || !Intrinsics.areEqual(this.timelineEvents, crossPlatformBackupData.timelineEvents) || !Intrinsics.areEqual(this.weeklyReports, crossPlatformBackupData.weeklyReports) || !Intrinsics.areEqual(this.groupChatMeta, crossPlatformBackupData.groupChatMeta) || !Intrinsics.areEqual(this.personaStates, crossPlatformBackupData.personaStates) || !Intrinsics.areEqual(this.preferences, crossPlatformBackupData.preferences) || !Intrinsics.areEqual(this.eventLogs, crossPlatformBackupData.eventLogs) || !Intrinsics.areEqual(this.userBehaviorPatterns, crossPlatformBackupData.userBehaviorPatterns) || !Intrinsics.areEqual(this.stageSummaries, crossPlatformBackupData.stageSummaries) || !Intrinsics.areEqual(this.lifeSummaries, crossPlatformBackupData.lifeSummaries) || !Intrinsics.areEqual(this.relationshipConfirmations, crossPlatformBackupData.relationshipConfirmations) || !Intrinsics.areEqual(this.messageEmbeddings, crossPlatformBackupData.messageEmbeddings) || !Intrinsics.areEqual(this.lifeEvents, crossPlatformBackupData.lifeEvents) || !Intrinsics.areEqual(this.socialMemories, crossPlatformBackupData.socialMemories) || !Intrinsics.areEqual(this.personaSeeds, crossPlatformBackupData.personaSeeds)) {
            return false;
        }
        // Reached only when all 21 comparisons succeed. A single differing field, such as one
        // extra item in one list, makes the result false.
        return true;
    }

    @Override
    public String toString() {
        // Each field is copied into a local before the concatenation. A null settings prints as
        // null and each list prints through its own toString, so the text grows with the number of
        // stored items.
        AppSettings settings = this.settings;
        List<Persona> personas = this.personas;
        List<ChatMessage> messages = this.messages;
        List<DiaryEntry> diaryEntries = this.diaryEntries;
        List<Memory> memoryCore = this.memoryCore;
        List<MemoryEntry> memoryFragments = this.memoryFragments;
        List<IntimacyEvent> intimacyEvents = this.intimacyEvents;
        List<TimelineEvent> timelineEvents = this.timelineEvents;
        List<WeeklyReport> weeklyReports = this.weeklyReports;
        List<GroupChatMeta> groupChatMeta = this.groupChatMeta;
        List<PersonaState> personaStates = this.personaStates;
        List<Preference> preferences = this.preferences;
        List<GrowthEvent> eventLogs = this.eventLogs;
        List<UserBehaviorPattern> userBehaviorPatterns = this.userBehaviorPatterns;
        List<StageSummary> stageSummaries = this.stageSummaries;
        List<LifeSummary> lifeSummaries = this.lifeSummaries;
        List<CreditModel> relationshipConfirmations = this.relationshipConfirmations;
        List<MessageEmbeddingRecord> messageEmbeddings = this.messageEmbeddings;
        List<LifeEventRecord> lifeEvents = this.lifeEvents;
        List<SocialMemory> socialMemories = this.socialMemories;
        List<PersonaSeedRecord> personaSeeds = this.personaSeeds;
        return "CrossPlatformBackupData(settings=" + settings + ", personas=" + personas + ", messages=" + messages + ", diaryEntries=" + diaryEntries + ", memoryCore=" + memoryCore + ", memoryFragments=" + memoryFragments + ", intimacyEvents=" + intimacyEvents + ", timelineEvents=" + timelineEvents + ", weeklyReports=" + weeklyReports + ", groupChatMeta=" + groupChatMeta + ", personaStates=" + personaStates + ", preferences=" + preferences + ", eventLogs=" + eventLogs + ", userBehaviorPatterns=" + userBehaviorPatterns + ", stageSummaries=" + stageSummaries + ", lifeSummaries=" + lifeSummaries + ", relationshipConfirmations=" + relationshipConfirmations + ", messageEmbeddings=" + messageEmbeddings + ", lifeEvents=" + lifeEvents + ", socialMemories=" + socialMemories + ", personaSeeds=" + personaSeeds + ")";
    }

    /**
     * Holds no per-call state. The static instance and descriptor are built once when the class
     * initializes, and every method works only on its arguments and those statics.
     */
    public static final class CrossPlatformBackupDataSerializer implements GeneratedSerializer {
        public static final CrossPlatformBackupDataSerializer instance;
        /**
         * getDescriptor, serializeValue and deserialize all use this one object. The same
         * descriptor is handed to beginStructure and to endStructure on both the encoding and
         * decoding sides.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serializer is created before the descriptor so it can be passed to the
            // descriptor's constructor below. Both statics are set within this block.
            CrossPlatformBackupDataSerializer crossPlatformBackupDataSerializer = new CrossPlatformBackupDataSerializer();
            instance = crossPlatformBackupDataSerializer;
            // The count 21 must equal the number of addElement calls below. Passing the serializer
            // in lets the descriptor obtain element descriptors from childSerializers(), so the
            // nullable AppSettings serializer built there also describes element 0.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.backup.CrossPlatformBackupData", crossPlatformBackupDataSerializer, 21);
            // true marks the element as optional, so a decoder may report it absent and
            // deserialize fills the gap through seenMask; all 21 elements are added this way.
            // Names and order fix each element's index. In name-based formats such as JSON the
            // names become keys, so renaming one stops data stored under the old key from reaching
            // that field.
            pluginGeneratedSerialDescriptor.addElement("settings", true);
            pluginGeneratedSerialDescriptor.addElement("personas", true);
            pluginGeneratedSerialDescriptor.addElement("messages", true);
            pluginGeneratedSerialDescriptor.addElement("diaryEntries", true);
            pluginGeneratedSerialDescriptor.addElement("memoryCore", true);
            pluginGeneratedSerialDescriptor.addElement("memoryFragments", true);
            pluginGeneratedSerialDescriptor.addElement("intimacyEvents", true);
            pluginGeneratedSerialDescriptor.addElement("timelineEvents", true);
            pluginGeneratedSerialDescriptor.addElement("weeklyReports", true);
            pluginGeneratedSerialDescriptor.addElement("groupChatMeta", true);
            pluginGeneratedSerialDescriptor.addElement("personaStates", true);
            pluginGeneratedSerialDescriptor.addElement("preferences", true);
            pluginGeneratedSerialDescriptor.addElement("eventLogs", true);
            pluginGeneratedSerialDescriptor.addElement("userBehaviorPatterns", true);
            pluginGeneratedSerialDescriptor.addElement("stageSummaries", true);
            pluginGeneratedSerialDescriptor.addElement("lifeSummaries", true);
            pluginGeneratedSerialDescriptor.addElement("relationshipConfirmations", true);
            pluginGeneratedSerialDescriptor.addElement("messageEmbeddings", true);
            pluginGeneratedSerialDescriptor.addElement("lifeEvents", true);
            pluginGeneratedSerialDescriptor.addElement("socialMemories", true);
            pluginGeneratedSerialDescriptor.addElement("personaSeeds", true);
            // Published only after all 21 elements are added.
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Unchecked cast: a value that is not a CrossPlatformBackupData throws
            // ClassCastException before the encoder is touched.
            serializeValue(encoder, (CrossPlatformBackupData) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The GeneratedSerializer default returns an empty array, as this class takes no type
            // parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Builds a new array on every call, but reuses the serializer objects held in the
            // shared array.
            KSerializer[] serializers = getChildSerializers();
            // Slot 0 is built here from AppSettings.AppSettingsSerializer.INSTANCE through getNullable,
            // because childSerializers[0] is null. The other 20 come from the shared array in
            // index order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(AppSettings.AppSettingsSerializer.INSTANCE), serializers[1], serializers[2], serializers[3], serializers[4], serializers[5], serializers[6], serializers[7], serializers[8], serializers[9], serializers[10], serializers[11], serializers[12], serializers[13], serializers[14], serializers[15], serializers[16], serializers[17], serializers[18], serializers[19], serializers[20]};
        }

        @Override
        public CrossPlatformBackupData deserialize(Decoder decoder) {
            // A null decoder throws here, before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Returns the static descriptor, the same one writeSelf receives when encoding, so
            // both directions agree on names and indices.
            SerialDescriptor desc = getDescriptor();
            // Every path that reaches the constructor passes through endStructure below. An
            // exception thrown while reading an element leaves the method without calling it.
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            // The same shared array that writeSelf uses, so encoding and decoding pick the same
            // serializer for each list index. Slot 0 is never read from it.
            KSerializer[] serializers = CrossPlatformBackupData.getChildSerializers();
            // All 21 slots start null. A slot the input never supplies stays null, and the
            // constructor replaces it with its default because its bit in seenMask stays clear.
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
            // Only case -1 clears this flag. The default case throws instead of ending the loop.
            boolean decoding = true;
            // Starts at 0, meaning no element seen. An empty structure therefore decodes to null
            // settings and 20 empty lists.
            int seenMask = 0;
            // When decodeSequentially() is true, every element is read exactly once in index order, skipping the
            // index loop, each with null as its prior value.
            if (beginStructure.decodeSequentially()) {
                // settings uses the AppSettings serializer through
                // decodeNullableSerializableElement, so an explicit null in the input arrives here
                // as null.
                settings = beginStructure.decodeNullableSerializableElement(desc, 0, AppSettings.AppSettingsSerializer.INSTANCE, null);
                personas = (List) beginStructure.decodeSerializableElement(desc, 1, serializers[1], null);
                messages = (List) beginStructure.decodeSerializableElement(desc, 2, serializers[2], null);
                diaryEntries = (List) beginStructure.decodeSerializableElement(desc, 3, serializers[3], null);
                memoryCore = (List) beginStructure.decodeSerializableElement(desc, 4, serializers[4], null);
                memoryFragments = (List) beginStructure.decodeSerializableElement(desc, 5, serializers[5], null);
                intimacyEvents = (List) beginStructure.decodeSerializableElement(desc, 6, serializers[6], null);
                timelineEvents = (List) beginStructure.decodeSerializableElement(desc, 7, serializers[7], null);
                weeklyReports = (List) beginStructure.decodeSerializableElement(desc, 8, serializers[8], null);
                groupChatMeta = (List) beginStructure.decodeSerializableElement(desc, 9, serializers[9], null);
                personaStates = (List) beginStructure.decodeSerializableElement(desc, 10, serializers[10], null);
                preferences = (List) beginStructure.decodeSerializableElement(desc, 11, serializers[11], null);
                eventLogs = (List) beginStructure.decodeSerializableElement(desc, 12, serializers[12], null);
                userBehaviorPatterns = (List) beginStructure.decodeSerializableElement(desc, 13, serializers[13], null);
                stageSummaries = (List) beginStructure.decodeSerializableElement(desc, 14, serializers[14], null);
                lifeSummaries = (List) beginStructure.decodeSerializableElement(desc, 15, serializers[15], null);
                relationshipConfirmations = (List) beginStructure.decodeSerializableElement(desc, 16, serializers[16], null);
                messageEmbeddings = (List) beginStructure.decodeSerializableElement(desc, 17, serializers[17], null);
                lifeEvents = (List) beginStructure.decodeSerializableElement(desc, 18, serializers[18], null);
                socialMemories = (List) beginStructure.decodeSerializableElement(desc, 19, serializers[19], null);
                personaSeeds = (List) beginStructure.decodeSerializableElement(desc, 20, serializers[20], null);
                // (1 << 21) - 1 equals 2097151, with bits 0 through 20 all set. The constructor
                // therefore keeps every value read above and applies no default, and the trailing
                // | 0 leaves the value unchanged.
                seenMask = ((1 << 21) - 1) | 0;
            } else {
                // Cases differ in when they update seenMask. Most build the new mask in
                // updatedMask before the decode call and store it afterwards; cases 3, 5 and 20
                // set the bit first, and case 0 sets it right after. In every case the bit is set
                // once the decode call returns, and a decode that throws ends the method anyway,
                // so the final mask is the same.
                int updatedMask = 0;
                // Each pass reads at most one element, and the loop ends only when
                // decodeElementIndex reports -1.
                while (decoding) {
                    // decodeElementIndex(desc) returns the next element index to read, and only -1 ends the loop.
                    int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                    switch (decodeElementIndex) {
                        case -1:
                            // Leaving the loop checks nothing about which elements appeared, since
                            // every element is optional and a missing one is defaulted through
                            // seenMask.
                            decoding = false;
                            break;
                        case 0:
                            // The value read so far is passed back as the previous value, so a
                            // repeated index hands its earlier result to the element serializer,
                            // which decides how the two combine. Setting the bit again changes
                            // nothing.
                            settings = beginStructure.decodeNullableSerializableElement(desc, 0, AppSettings.AppSettingsSerializer.INSTANCE, settings);
                            seenMask |= 1;
                            break;
                        case 1:
                            updatedMask = seenMask | 2;
                            // Example: input giving personas and then messages runs case 1 and
                            // then case 2. seenMask goes 0, 2, 6, and the constructor keeps those
                            // two lists and defaults the rest.
                            personas = beginStructure.decodeSerializableElement(desc, 1, serializers[1], personas);
                            seenMask = updatedMask;
                            break;
                        case 2:
                            updatedMask = seenMask | 4;
                            messages = beginStructure.decodeSerializableElement(desc, 2, serializers[2], messages);
                            seenMask = updatedMask;
                            break;
                        case 3:
                            seenMask |= 8;
                            diaryEntries = beginStructure.decodeSerializableElement(desc, 3, serializers[3], diaryEntries);
                            break;
                        case 4:
                            updatedMask = seenMask | 16;
                            memoryCore = beginStructure.decodeSerializableElement(desc, 4, serializers[4], memoryCore);
                            seenMask = updatedMask;
                            break;
                        case 5:
                            seenMask |= 32;
                            memoryFragments = beginStructure.decodeSerializableElement(desc, 5, serializers[5], memoryFragments);
                            break;
                        case 6:
                            updatedMask = seenMask | 64;
                            intimacyEvents = beginStructure.decodeSerializableElement(desc, 6, serializers[6], intimacyEvents);
                            seenMask = updatedMask;
                            break;
                        case 7:
                            updatedMask = seenMask | 128;
                            timelineEvents = beginStructure.decodeSerializableElement(desc, 7, serializers[7], timelineEvents);
                            seenMask = updatedMask;
                            break;
                        case 8:
                            updatedMask = seenMask | 256;
                            weeklyReports = beginStructure.decodeSerializableElement(desc, 8, serializers[8], weeklyReports);
                            seenMask = updatedMask;
                            break;
                        case 9:
                            updatedMask = seenMask | 512;
                            groupChatMeta = beginStructure.decodeSerializableElement(desc, 9, serializers[9], groupChatMeta);
                            seenMask = updatedMask;
                            break;
                        case 10:
                            updatedMask = seenMask | 1024;
                            personaStates = beginStructure.decodeSerializableElement(desc, 10, serializers[10], personaStates);
                            seenMask = updatedMask;
                            break;
                        case 11:
                            updatedMask = seenMask | 2048;
                            preferences = beginStructure.decodeSerializableElement(desc, 11, serializers[11], preferences);
                            seenMask = updatedMask;
                            break;
                        case 12:
                            updatedMask = seenMask | 4096;
                            eventLogs = beginStructure.decodeSerializableElement(desc, 12, serializers[12], eventLogs);
                            seenMask = updatedMask;
                            break;
                        case 13:
                            updatedMask = seenMask | 8192;
                            userBehaviorPatterns = beginStructure.decodeSerializableElement(desc, 13, serializers[13], userBehaviorPatterns);
                            seenMask = updatedMask;
                            break;
                        case 14:
                            updatedMask = seenMask | 16384;
                            stageSummaries = beginStructure.decodeSerializableElement(desc, 14, serializers[14], stageSummaries);
                            seenMask = updatedMask;
                            break;
                        case 15:
                            updatedMask = seenMask | 32768;
                            lifeSummaries = beginStructure.decodeSerializableElement(desc, 15, serializers[15], lifeSummaries);
                            seenMask = updatedMask;
                            break;
                        case 16:
                            updatedMask = seenMask | 65536;
                            relationshipConfirmations = beginStructure.decodeSerializableElement(desc, 16, serializers[16], relationshipConfirmations);
                            seenMask = updatedMask;
                            break;
                        case 17:
                            updatedMask = seenMask | 131072;
                            messageEmbeddings = beginStructure.decodeSerializableElement(desc, 17, serializers[17], messageEmbeddings);
                            seenMask = updatedMask;
                            break;
                        case 18:
                            updatedMask = seenMask | 262144;
                            lifeEvents = beginStructure.decodeSerializableElement(desc, 18, serializers[18], lifeEvents);
                            seenMask = updatedMask;
                            break;
                        case 19:
                            updatedMask = seenMask | 524288;
                            socialMemories = beginStructure.decodeSerializableElement(desc, 19, serializers[19], socialMemories);
                            seenMask = updatedMask;
                            break;
                        case 20:
                            seenMask |= 1048576;
                            personaSeeds = beginStructure.decodeSerializableElement(desc, 20, serializers[20], personaSeeds);
                            break;
                        default:
                            // Any index outside -1 to 20 throws UnknownFieldException carrying that index, so a
                            // descriptor with more than 21 elements would fail here.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // endStructure(desc) closes the structure after all elements have been read and before the object
            // is built, on both the decodeSequentially() path and the loop path.
            beginStructure.endStructure(desc);
            // seenMask decides which arguments are kept. Absent lists, still null here, become
            // CollectionsKt.emptyList(), and an absent settings stays null. The SerializationConstructorMarker argument only selects this
            // overload.
            return new CrossPlatformBackupData(seenMask, settings, (List<Persona>) personas, (List<ChatMessage>) messages, (List<DiaryEntry>) diaryEntries, (List<Memory>) memoryCore, (List<MemoryEntry>) memoryFragments, (List<IntimacyEvent>) intimacyEvents, (List<TimelineEvent>) timelineEvents, (List<WeeklyReport>) weeklyReports, (List<GroupChatMeta>) groupChatMeta, (List<PersonaState>) personaStates, (List<Preference>) preferences, (List<GrowthEvent>) eventLogs, (List<UserBehaviorPattern>) userBehaviorPatterns, (List<StageSummary>) stageSummaries, (List<LifeSummary>) lifeSummaries, (List<CreditModel>) relationshipConfirmations, (List<MessageEmbeddingRecord>) messageEmbeddings, (List<LifeEventRecord>) lifeEvents, (List<SocialMemory>) socialMemories, (List<PersonaSeedRecord>) personaSeeds, (SerializationConstructorMarker) null);
        }

        /**
         * Opens the structure, writes every element through writeSelf, then closes it with
         * endStructure(desc). The value is passed through checkNotNullParameter before anything is written.
         */
        public void serializeValue(Encoder encoder, CrossPlatformBackupData crossPlatformBackupData) {
            // A null encoder is rejected before a null value. Both checks come before
            // beginStructure, so neither failure leaves a structure open.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(crossPlatformBackupData, "value");
            SerialDescriptor desc = getDescriptor();
            // writeSelf gets the CompositeEncoder returned here, and endStructure is called on
            // that same object once every element is written.
            CompositeEncoder beginStructure = encoder.beginStructure(desc);
            CrossPlatformBackupData.writeSelf(crossPlatformBackupData, beginStructure, desc);
            beginStructure.endStructure(desc);
        }
    }

    /**
     * serializer() lets callers obtain the serializer without naming the nested class, and returns
     * the same static object each time.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Called by the Companion field initializer with a null marker. The marker is ignored and
         * the call delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return CrossPlatformBackupDataSerializer.instance;
        }
    }
}
