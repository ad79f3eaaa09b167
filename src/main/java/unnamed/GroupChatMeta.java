/*
 * Holds a group chat's owner, persona ids, optional name and avatar path and two millisecond
 * timestamps, and converts it to and from kotlinx.serialization formats. Serializer.deserialize
 * reads elements into locals while recording a bit for each element seen, then hands both to the
 * marker constructor. That constructor rejects a missing owner or persona list and fills absent
 * optional fields with their defaults. serialize goes through writeSelf, which always writes the
 * two required elements and writes each optional one only under the condition it checks. Element
 * index n in the descriptor corresponds to bit 1 << n in every mask used here.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Clock;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * 群聊元数据:群主 id、成员 persona id、自定义群名(默认为空)、群头像路径(默认为空)以及创建 / 更新时间。
 */
@Serializable
public final class GroupChatMeta {
    /**
     * Gives the serializer() accessor, so callers can fetch the shared Serializer without naming
     * it.
     */
    public static final Companion Companion = new Companion(null);
    private final String ownerId;
    private final String personaIds;
    private final String customName;
    private final String groupAvatarUri;
    /**
     * Both timestamps are epoch milliseconds, the same unit Clock.System produces when a default
     * is taken.
     */
    private final long createdAt;
    private final long updatedAt;

    // 反序列化用构造器:seen 为已读取字段的位掩码,未读取的可选字段取默认值
    public GroupChatMeta(int seen, String ownerId, String personaIds, String customName, String groupAvatarUri,
            long createdAt, long updatedAt, SerializationConstructorMarker marker) {
        // Bits 1 and 2 stand for ownerId and personaIds, and both must be set. For example, seen =
        // 5 (ownerId and customName) gives 5 & 3 = 1, so a missing-field exception naming
        // personaIds is thrown before any field is assigned.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.ownerId = ownerId;
        this.personaIds = personaIds;
        // A clear bit means the element was absent from the input, so the decoded placeholder
        // (null or 0) is ignored and the default is used. For example, seen = 3 yields an empty
        // name and avatar and takes both times from the current clock.
        if ((seen & 4) == 0) {
            this.customName = "";
        } else {
            this.customName = customName;
        }
        if ((seen & 8) == 0) {
            this.groupAvatarUri = "";
        } else {
            this.groupAvatarUri = groupAvatarUri;
        }
        if ((seen & 0x10) == 0) {
            this.createdAt = Clock.System.INSTANCE.now().toEpochMilliseconds();
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 0x20) == 0) {
            this.updatedAt = Clock.System.INSTANCE.now().toEpochMilliseconds();
        } else {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Kotlin-side constructor. Every string must be non-null or Intrinsics throws before any field
     * is set; the two longs are taken as given.
     */
    public GroupChatMeta(String ownerId, String personaIds, String customName, String groupAvatarUri, long createdAt,
            long updatedAt) {
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(personaIds, "personaIds");
        Intrinsics.checkNotNullParameter(customName, "customName");
        Intrinsics.checkNotNullParameter(groupAvatarUri, "groupAvatarUri");
        this.ownerId = ownerId;
        this.personaIds = personaIds;
        this.customName = customName;
        this.groupAvatarUri = groupAvatarUri;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Default-argument bridge in which a set bit means use the default, the reverse of the
     * deserializing constructor. For example, mask = 0x30 keeps the given strings and reads the
     * clock once for createdAt and once for updatedAt.
     */
    public GroupChatMeta(String ownerId, String personaIds, String customName, String groupAvatarUri, long createdAt,
            long updatedAt, int mask, DefaultConstructorMarker marker) {
        this(ownerId, personaIds, (mask & 4) != 0 ? "" : customName, (mask & 8) != 0 ? "" : groupAvatarUri,
                (mask & 0x10) != 0 ? Clock.System.INSTANCE.now().toEpochMilliseconds() : createdAt,
                (mask & 0x20) != 0 ? Clock.System.INSTANCE.now().toEpochMilliseconds() : updatedAt);
    }

    // 可选字段仅在不等于默认值(或格式要求写出默认值)时写出
    public static final void writeSelf(GroupChatMeta self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // The required elements go first at indexes 0 and 1, unconditionally, matching the
        // non-optional flags declared in the descriptor.
        output.encodeStringElement(serialDescriptor, 0, self.ownerId);
        output.encodeStringElement(serialDescriptor, 1, self.personaIds);
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(self.customName, "")) {
            output.encodeStringElement(serialDescriptor, 2, self.customName);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(self.groupAvatarUri, "")) {
            output.encodeStringElement(serialDescriptor, 3, self.groupAvatarUri);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4)
                || self.createdAt != Clock.System.INSTANCE.now().toEpochMilliseconds()) {
            output.encodeLongElement(serialDescriptor, 4, self.createdAt);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5)
                || self.updatedAt != Clock.System.INSTANCE.now().toEpochMilliseconds()) {
            output.encodeLongElement(serialDescriptor, 5, self.updatedAt);
        }
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getCustomName() {
        return customName;
    }

    public final String getGroupAvatarUri() {
        return groupAvatarUri;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final String getPersonaIds() {
        return personaIds;
    }

    /**
     * Compares all six fields, strings by value and timestamps exactly; any other type, including
     * null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupChatMeta)) {
            return false;
        }
        GroupChatMeta other = (GroupChatMeta) o;
        if (!Intrinsics.areEqual(ownerId, other.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(personaIds, other.personaIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(customName, other.customName)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupAvatarUri, other.groupAvatarUri)) {
            return false;
        }
        if (createdAt != other.createdAt) {
            return false;
        }
        return updatedAt == other.updatedAt;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields with multiplier 31 in the order equals uses, so equal objects
        // hash alike.
        return ((((ownerId.hashCode() * 31 + personaIds.hashCode()) * 31 + customName.hashCode()) * 31
                + groupAvatarUri.hashCode()) * 31 + Long.hashCode(createdAt)) * 31 + Long.hashCode(updatedAt);
    }

    @Override
    public String toString() {
        return "GroupChatMeta(ownerId=" + ownerId + ", personaIds=" + personaIds + ", customName=" + customName
                + ", groupAvatarUri=" + groupAvatarUri + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final GroupChatMeta.Serializer INSTANCE = new GroupChatMeta.Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares six elements in the order their indexes and mask bits use. The second
            // addElement argument marks the four optional ones, which the input may omit.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "chat.anai.app.domain.model.GroupChatMeta", INSTANCE, 6);
            serialDescriptor.addElement("ownerId", false);
            serialDescriptor.addElement("personaIds", false);
            serialDescriptor.addElement("customName", true);
            serialDescriptor.addElement("groupAvatarUri", true);
            serialDescriptor.addElement("createdAt", true);
            serialDescriptor.addElement("updatedAt", true);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value of any other type fails with
            // ClassCastException at the cast.
            serialize(encoder, (GroupChatMeta) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Holds one serializer per element index in descriptor order: strings for 0 to 3 and
            // the shared LongSerializer for 4 and 5.
            KSerializer[] serializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[5] = serializers[4] = LongSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public GroupChatMeta deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String ownerId;
            int seen;
            String groupAvatarUri;
            String customName;
            String personaIds;
            long createdAt;
            long updatedAt;
            // Formats that promise every element in index order let all six be read directly. seen
            // is then 63 (all six bits set), so no default applies.
            if (input.decodeSequentially()) {
                ownerId = input.decodeStringElement(serialDescriptor, 0);
                personaIds = input.decodeStringElement(serialDescriptor, 1);
                customName = input.decodeStringElement(serialDescriptor, 2);
                groupAvatarUri = input.decodeStringElement(serialDescriptor, 3);
                createdAt = input.decodeLongElement(serialDescriptor, 4);
                updatedAt = input.decodeLongElement(serialDescriptor, 5);
                seen = 63;
            } else {
                ownerId = null;
                customName = null;
                personaIds = null;
                // The placeholders stand until their element arrives; reading is an int flag that
                // is cleared when the decoder reports the end.
                int reading = 1;
                createdAt = 0L;
                updatedAt = 0L;
                groupAvatarUri = null;
                seen = 0;
                while (reading != 0) {
                    // Elements may arrive in any order. If one repeats, the later value wins and
                    // its bit is simply set again.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 is the decoder's end-of-structure index.
                        case -1:
                            reading = 0;
                            continue;
                        case 0:
                            ownerId = input.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            personaIds = input.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            customName = input.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            groupAvatarUri = input.decodeStringElement(serialDescriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            createdAt = input.decodeLongElement(serialDescriptor, 4);
                            seen |= 0x10;
                            continue;
                        case 5:
                            updatedAt = input.decodeLongElement(serialDescriptor, 5);
                            seen |= 0x20;
                            continue;
                        // An index outside 0..5 stops decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field exception is raised
            // only after the whole input has been consumed.
            input.endStructure(serialDescriptor);
            return new GroupChatMeta(seen, ownerId, personaIds, customName, groupAvatarUri, createdAt, updatedAt, null);
        }

        /**
         * Opens the structure, lets writeSelf emit the elements, then closes it; the null checks
         * throw before anything is written.
         */
        public void serialize(Encoder encoder, GroupChatMeta value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            GroupChatMeta.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        /**
         * Always returns the same Serializer instance.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
