/*
 * Holds one chat message as an immutable value of ten fields and serializes it with
 * kotlinx.serialization. ChatMessageSerializer describes the ten elements in a fixed order. Its
 * deserialize fills locals and a bit mask of seen elements, then the mask constructor fills in
 * defaults and rejects input that lacks role or content. Its serialize hands off to writeSelf,
 * which leaves out optional fields that hold their default unless the format asks for defaults.
 * The other constructors, copy and copyWithDefaults give defaults or carry over existing values
 * with one bit per parameter, in the same order as the serial elements.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ChatMessage {
  public static final Companion Companion = new Companion(null);
  /**
   * Indexed by element position. Only slot 1, for role, holds a serializer; the other slots stay
   * null because their serializers are chosen directly where each element is read or written.
   */
  private static final KSerializer[] serializers = {null, MessageRole.Companion.serializer(), null, null, null, null, null, null, null, null};
  private final long id;
  /**
   * role and content are the two required elements, and the public constructors and copy reject
   * null for both.
   */
  private final MessageRole role;
  private final String content;
  /**
   * Takes the value of WallClock.now() when it is left unset in the defaults constructor or
   * missing from decoded input.
   */
  private final long timestamp;
  private final boolean isProactive;
  private final String senderPersonaId;
  private final boolean isVoiceCall;
  private final String personaId;
  private final boolean isEngineBubble;
  private final String attachmentContent;

  /**
   * Singleton serializer whose descriptor fixes the element order. Every index used in
   * childSerializers, deserialize, writeSelf and the mask constructor depends on that order, so a
   * reordered element must be changed in all of them.
   */
  public static final class ChatMessageSerializer implements GeneratedSerializer {
    public static final ChatMessageSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
      KSerializer roleSerializer = ChatMessage.getSerializers()[1];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The three nullable string fields get nullable wrappers, placed at indices 5, 7 and 9 of
      // the result.
      KSerializer senderPersonaIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer personaIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer attachmentContentSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      // The order must match the descriptor: id, role, content, timestamp, isProactive,
      // senderPersonaId, isVoiceCall, personaId, isEngineBubble, attachmentContent.
      KSerializer[] result = new KSerializer[]{LongSerializer.INSTANCE, roleSerializer, stringSerializer, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, senderPersonaIdSerializer, BooleanSerializer.INSTANCE, personaIdSerializer, BooleanSerializer.INSTANCE, attachmentContentSerializer};
      return result;
    }

    @Override
    public ChatMessage deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] fieldSerializers = ChatMessage.getSerializers();
      // A format that reports sequential decoding supplies every element in index order, so no
      // index loop is needed.
      boolean sequential = input.decodeSequentially();
      int seenFields = 0;
      long id;
      MessageRole role;
      String content;
      long timestamp;
      boolean isProactive;
      String senderPersonaId;
      boolean isVoiceCall;
      String personaId;
      boolean isEngineBubble;
      String attachmentContent;

      if (sequential) {
        id = input.decodeLongElement(desc, 0);
        // In this mode nothing has been read before, so the previous value passed is null.
        role = (MessageRole)input.decodeSerializableElement(desc, 1, fieldSerializers[1], null);
        content = input.decodeStringElement(desc, 2);
        timestamp = input.decodeLongElement(desc, 3);
        isProactive = input.decodeBooleanElement(desc, 4);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        senderPersonaId = input.decodeNullableSerializableElement(desc, 5, stringSerializer, null);
        isVoiceCall = input.decodeBooleanElement(desc, 6);
        personaId = input.decodeNullableSerializableElement(desc, 7, stringSerializer, null);
        isEngineBubble = input.decodeBooleanElement(desc, 8);
        attachmentContent = input.decodeNullableSerializableElement(desc, 9, stringSerializer, null);
        // 1023 sets all ten bits, so the mask constructor keeps every decoded value and applies no
        // defaults.
        seenFields = 1023;
      } else {
        // The locals start at placeholder values. The seen mask decides later which defaults
        // apply, not these values.
        boolean reading = true;
        id = 0L;
        role = null;
        content = null;
        timestamp = 0L;
        isProactive = false;
        senderPersonaId = null;
        isVoiceCall = false;
        personaId = null;
        isEngineBubble = false;
        attachmentContent = null;

        while (reading) {
          // Elements may arrive in any order, and optional ones may be absent. -1 marks the end of
          // the structure.
          int index = input.decodeElementIndex(desc);
          switch (index) {
              case -1 -> {
                  reading = false;
              }
              case 0 -> {
                  id = input.decodeLongElement(desc, 0);
                  // Bit i of seenFields records element i. For example, id sets 1, timestamp sets
                  // 8 and attachmentContent sets 512.
                  seenFields |= 1;
              }
              case 1 -> {
                  // The current value is passed as the previous one, so the serializer sees an
                  // earlier read if role repeats.
                  role = input.decodeSerializableElement(desc, 1, fieldSerializers[1], role);
                  seenFields |= 2;
              }
              case 2 -> {
                  content = input.decodeStringElement(desc, 2);
                  seenFields |= 4;
              }
              case 3 -> {
                  timestamp = input.decodeLongElement(desc, 3);
                  seenFields |= 8;
              }
              case 4 -> {
                  isProactive = input.decodeBooleanElement(desc, 4);
                  seenFields |= 16;
              }
              case 5 -> {
                  senderPersonaId = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, senderPersonaId);
                  seenFields |= 32;
              }
              case 6 -> {
                  isVoiceCall = input.decodeBooleanElement(desc, 6);
                  seenFields |= 64;
              }
              case 7 -> {
                  personaId = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, personaId);
                  seenFields |= 128;
              }
              case 8 -> {
                  isEngineBubble = input.decodeBooleanElement(desc, 8);
                  seenFields |= 256;
              }
              case 9 -> {
                  attachmentContent = input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, attachmentContent);
                  seenFields |= 512;
              }
              default -> {
                  // Indices outside 0 to 9 are rejected rather than skipped.
                  throw new UnknownFieldException(index);
              }
          }
        }
      }

      // The structure must be closed after the last element is read and before the object is
      // built.
      input.endStructure(desc);
      // Example: input holding only role and content gives seenFields 6, so the mask constructor
      // sets id to 0 and timestamp to WallClock.now().
      return new ChatMessage(seenFields, id, role, content, timestamp, isProactive, senderPersonaId, isVoiceCall, personaId, isEngineBubble, attachmentContent, null);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // Bridge for the untyped interface. A value of any other type fails the cast with
      // ClassCastException.
      serialize(encoder, (ChatMessage)value);
    }

    public void serialize(Encoder encoder, ChatMessage value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // writeSelf writes the elements between beginStructure and endStructure, and all three use
      // the same descriptor.
      ChatMessage.writeSelf(value, output, desc);
      output.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    static {
      ChatMessageSerializer instance = new ChatMessageSerializer();
      INSTANCE = instance;
      // Ten elements; this count must match the addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.ChatMessage", instance, 10);
      // The second argument marks an element optional. Only role and content are required, which
      // matches the mask 6 checked in the deserializing constructor.
      serialDescriptor.addElement("id", true);
      serialDescriptor.addElement("role", false);
      serialDescriptor.addElement("content", false);
      serialDescriptor.addElement("timestamp", true);
      serialDescriptor.addElement("isProactive", true);
      serialDescriptor.addElement("senderPersonaId", true);
      serialDescriptor.addElement("isVoiceCall", true);
      serialDescriptor.addElement("personaId", true);
      serialDescriptor.addElement("isEngineBubble", true);
      serialDescriptor.addElement("attachmentContent", true);
      descriptor = serialDescriptor;
    }
  }

  // Writes only the fields that differ from their defaults, unless the format asks for defaults.
  public static final void writeSelf(ChatMessage self, CompositeEncoder output, SerialDescriptor desc) {
    // Only slot 1 of this table is read, for role.
    KSerializer[] fieldSerializers = ChatMessage.serializers;
    // Example: with id 0 and a format that does not encode defaults, nothing is written for id,
    // and decoding restores 0 through the mask constructor.
    if (!output.shouldEncodeElementDefault(desc, 0) && self.id == 0L) {
    } else {
      output.encodeLongElement(desc, 0, self.id);
    }

    // role and content are written every time, because decoding requires both.
    output.encodeSerializableElement(desc, 1, fieldSerializers[1], self.role);
    output.encodeStringElement(desc, 2, self.content);
    // The timestamp is left out only when it equals WallClock.now() as read during this call; any
    // other stored value is written.
    if (!output.shouldEncodeElementDefault(desc, 3) && self.timestamp == WallClock.now()) {
    } else {
      output.encodeLongElement(desc, 3, self.timestamp);
    }

    if (!output.shouldEncodeElementDefault(desc, 4) && !self.isProactive) {
    } else {
      output.encodeBooleanElement(desc, 4, self.isProactive);
    }

    // For the string fields null is the default, so a non-null value is written even when it is
    // empty.
    if (output.shouldEncodeElementDefault(desc, 5) || self.senderPersonaId != null) {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(desc, 5, stringSerializer, self.senderPersonaId);
    }

    if (!output.shouldEncodeElementDefault(desc, 6) && !self.isVoiceCall) {
    } else {
      output.encodeBooleanElement(desc, 6, self.isVoiceCall);
    }

    if (output.shouldEncodeElementDefault(desc, 7) || self.personaId != null) {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(desc, 7, stringSerializer, self.personaId);
    }

    if (!output.shouldEncodeElementDefault(desc, 8) && !self.isEngineBubble) {
    } else {
      output.encodeBooleanElement(desc, 8, self.isEngineBubble);
    }

    if (output.shouldEncodeElementDefault(desc, 9) || self.attachmentContent != null) {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(desc, 9, stringSerializer, self.attachmentContent);
    }
  }

  public static final KSerializer[] getSerializers() {
    return serializers;
  }

  public ChatMessage(int seenFields, long id, MessageRole role, String content, long timestamp, boolean isProactive, String senderPersonaId, boolean isVoiceCall, String personaId, boolean isEngineBubble, String attachmentContent, SerializationConstructorMarker marker) {
    // Bits 2 and 4 (role and content) must both be set. For example, seenFields 5 lacks role, so a
    // MissingFieldException is thrown, built from the seen mask, the required mask and the
    // descriptor.
    if ((seenFields & 6) != 6) {
      PluginExceptionsKt.throwMissingFieldException(seenFields, 6, ChatMessageSerializer.INSTANCE.getDescriptor());
    }

    long resolvedId;
    // Each unseen optional element gets the same default as in the defaults constructor: 0 for id,
    // false for flags and null for strings.
    if ((seenFields & 1) == 0) {
      resolvedId = 0L;
    } else {
      resolvedId = id;
    }

    this.id = resolvedId;
    this.role = role;
    this.content = content;
    long resolvedTimestamp;
    // A missing timestamp takes WallClock.now() at decode time, not the time it was encoded.
    if ((seenFields & 8) == 0) {
      resolvedTimestamp = WallClock.now();
    } else {
      resolvedTimestamp = timestamp;
    }

    this.timestamp = resolvedTimestamp;
    boolean flag;
    if ((seenFields & 16) == 0) {
      flag = false;
    } else {
      flag = isProactive;
    }

    this.isProactive = flag;
    String text;
    if ((seenFields & 32) == 0) {
      text = null;
    } else {
      text = senderPersonaId;
    }

    this.senderPersonaId = text;
    if ((seenFields & 64) == 0) {
      flag = false;
    } else {
      flag = isVoiceCall;
    }

    this.isVoiceCall = flag;
    String resolvedPersonaId;
    if ((seenFields & 128) == 0) {
      resolvedPersonaId = null;
    } else {
      resolvedPersonaId = personaId;
    }

    this.personaId = resolvedPersonaId;
    if ((seenFields & 256) == 0) {
      flag = false;
    } else {
      flag = isEngineBubble;
    }

    this.isEngineBubble = flag;
    if ((seenFields & 512) == 0) {
      text = null;
    } else {
      text = attachmentContent;
    }

    this.attachmentContent = text;
  }

  /**
   * The defaults constructor and copy both end here, and this is where role and content are
   * checked for null.
   */
  public ChatMessage(long id, MessageRole role, String content, long timestamp, boolean isProactive, String senderPersonaId, boolean isVoiceCall, String personaId, boolean isEngineBubble, String attachmentContent) {
    Intrinsics.checkNotNullParameter(role, "role");
    Intrinsics.checkNotNullParameter(content, "content");
    this.id = id;
    this.role = role;
    this.content = content;
    this.timestamp = timestamp;
    this.isProactive = isProactive;
    this.senderPersonaId = senderPersonaId;
    this.isVoiceCall = isVoiceCall;
    this.personaId = personaId;
    this.isEngineBubble = isEngineBubble;
    this.attachmentContent = attachmentContent;
  }

  /**
   * Bit i of defaultsMask replaces parameter i with its default. Bits 2 and 4 have no effect
   * because role and content have no default. For example, mask 9 gives id 0 and timestamp
   * WallClock.now().
   */
  public ChatMessage(long id, MessageRole role, String content, long timestamp, boolean isProactive, String senderPersonaId, boolean isVoiceCall, String personaId, boolean isEngineBubble, String attachmentContent, int defaultsMask, DefaultConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? 0L : id, role, content, (defaultsMask & 8) != 0 ? WallClock.now() : timestamp,
        (defaultsMask & 16) != 0 ? false : isProactive, (defaultsMask & 32) != 0 ? null : senderPersonaId,
        (defaultsMask & 64) != 0 ? false : isVoiceCall, (defaultsMask & 128) != 0 ? null : personaId,
        (defaultsMask & 256) != 0 ? false : isEngineBubble, (defaultsMask & 512) != 0 ? null : attachmentContent);
  }

  /**
   * When bit i is set, parameter i takes message's own value instead of the passed one. For
   * example, mask 1022 takes only the new id and keeps the other nine fields, so role and content
   * may then be passed as null.
   */
  public static ChatMessage copyWithDefaults(ChatMessage message, long id, MessageRole role, String content, long timestamp, boolean isProactive, String senderPersonaId, boolean isVoiceCall, String personaId, boolean isEngineBubble, String attachmentContent, int defaultsMask, Object marker) {
    return message.copy((defaultsMask & 1) != 0 ? message.id : id, (defaultsMask & 2) != 0 ? message.role : role,
        (defaultsMask & 4) != 0 ? message.content : content, (defaultsMask & 8) != 0 ? message.timestamp : timestamp,
        (defaultsMask & 16) != 0 ? message.isProactive : isProactive,
        (defaultsMask & 32) != 0 ? message.senderPersonaId : senderPersonaId,
        (defaultsMask & 64) != 0 ? message.isVoiceCall : isVoiceCall,
        (defaultsMask & 128) != 0 ? message.personaId : personaId,
        (defaultsMask & 256) != 0 ? message.isEngineBubble : isEngineBubble,
        (defaultsMask & 512) != 0 ? message.attachmentContent : attachmentContent);
  }

  public final ChatMessage copy(long id, MessageRole role, String content, long timestamp, boolean isProactive, String senderPersonaId, boolean isVoiceCall, String personaId, boolean isEngineBubble, String attachmentContent) {
    Intrinsics.checkNotNullParameter(role, "role");
    Intrinsics.checkNotNullParameter(content, "content");
    // The new instance goes through the main constructor, so a null role or content that was
    // passed explicitly throws here.
    return new ChatMessage(id, role, content, timestamp, isProactive, senderPersonaId, isVoiceCall, personaId, isEngineBubble, attachmentContent);
  }

  public final String getAttachmentContent() {
    return this.attachmentContent;
  }

  public final String getContent() {
    return this.content;
  }

  public final long getId() {
    return this.id;
  }

  public final String getPersonaId() {
    return this.personaId;
  }

  public final MessageRole getRole() {
    return this.role;
  }

  public final String getSenderPersonaId() {
    return this.senderPersonaId;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final boolean isEngineBubble() {
    return this.isEngineBubble;
  }

  public final boolean isProactive() {
    return this.isProactive;
  }

  public final boolean isVoiceCall() {
    return this.isVoiceCall;
  }

  @Override
  public String toString() {
    long id = this.id;
    MessageRole role = this.role;
    String content = this.content;
    long timestamp = this.timestamp;
    boolean isProactive = this.isProactive;
    String senderPersonaId = this.senderPersonaId;
    boolean isVoiceCall = this.isVoiceCall;
    String personaId = this.personaId;
    boolean isEngineBubble = this.isEngineBubble;
    String attachmentContent = this.attachmentContent;
    StringBuilder builder = new StringBuilder();
    builder.append("ChatMessage(id=");
    builder.append(id);
    builder.append(", role=");
    builder.append(role);
    builder.append(", content=");
    builder.append(content);
    builder.append(", timestamp=");
    builder.append(timestamp);
    builder.append(", isProactive=");
    builder.append(isProactive);
    builder.append(", senderPersonaId=");
    builder.append(senderPersonaId);
    builder.append(", isVoiceCall=");
    builder.append(isVoiceCall);
    builder.append(", personaId=");
    builder.append(personaId);
    builder.append(", isEngineBubble=");
    builder.append(isEngineBubble);
    builder.append(", attachmentContent=");
    builder.append(attachmentContent);
    builder.append(")");
    return builder.toString();
  }

  @Override
  public int hashCode() {
    int fieldHash;
    // Combines the fields in declaration order with multiplier 31, wrapping on int overflow, so
    // messages that are equal by equals get equal hashes.
    int result = ((((Long.hashCode(this.id) * 31 + this.role.hashCode()) * 31 + this.content.hashCode()) * 31 + Long.hashCode(this.timestamp)) * 31 + Boolean.hashCode(this.isProactive)) * 31;
    int attachmentHash = 0;
    String sender = this.senderPersonaId;
    // A null string adds 0, which agrees with equals treating two nulls as equal.
    if (sender == null) {
      fieldHash = 0;
    } else {
      fieldHash = sender.hashCode();
    }

    result = ((result + fieldHash) * 31 + Boolean.hashCode(this.isVoiceCall)) * 31;
    String persona = this.personaId;
    if (persona == null) {
      fieldHash = 0;
    } else {
      fieldHash = persona.hashCode();
    }

    result = ((result + fieldHash) * 31 + Boolean.hashCode(this.isEngineBubble)) * 31;
    String attachment = this.attachmentContent;
    if (attachment != null) {
      attachmentHash = attachment.hashCode();
    }

    return result + attachmentHash;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ChatMessage)) {
      return false;
    } else {
      ChatMessage message = (ChatMessage)other;
      if (this.id != message.id) {
        return false;
      } else if (this.role != message.role) {
        return false;
      } else if (!Intrinsics.areEqual(this.content, message.content)) {
        return false;
      } else if (this.timestamp != message.timestamp) {
        return false;
      } else if (this.isProactive != message.isProactive) {
        return false;
      } else if (!Intrinsics.areEqual(this.senderPersonaId, message.senderPersonaId)) {
        return false;
      } else if (this.isVoiceCall != message.isVoiceCall) {
        return false;
      } else if (!Intrinsics.areEqual(this.personaId, message.personaId)) {
        return false;
      } else if (this.isEngineBubble != message.isEngineBubble) {
        return false;
      } else {
        return Intrinsics.areEqual(this.attachmentContent, message.attachmentContent) ? true : false;
      }
    }
  }

  /**
   * Gives access to the serializer; serializer() returns the same INSTANCE on each call.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }

    public final KSerializer serializer() {
      return ChatMessageSerializer.INSTANCE;
    }
  }
}
