/*
 * Holds one immutable memory record of 18 fields and converts it to and from kotlinx.serialization
 * formats. MemorySerializer names the fields by indices 0 to 17. Its deserialize reads them in
 * index order or in input order, sets one mask bit per field read, and passes the mask to a
 * constructor that throws when id, personaId, type or content is missing and fills defaults for
 * the rest. write goes through write$Self, which always writes those four fields and writes each
 * other one only when it differs from its default or the format requests defaults. equals,
 * hashCode and toString cover every field.
 */
package unnamed;

import kotlinx.datetime.Clock;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Memory {
  /**
   * The DefaultConstructorMarker argument is only a marker to pick a constructor and is ignored; null is passed.
   */
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /**
   * First of the four required fields, with personaId, type and content. Decoding fails when any
   * of them is absent, and none of them has a default anywhere in this class.
   */
  private final String id;
  private final String personaId;
  private final String type;
  private final String content;
  /**
   * Non-null string whose decoded value is the literal "[]" when the input omits it. write$Self
   * leaves it out when it equals that literal.
   */
  private final String tags;
  /**
   * Defaults to 0.5f. equals and write$Self compare it with Float.compare, so a NaN importance
   * equals another NaN, and 0.0f counts as different from -0.0f.
   */
  private final float importance;
  /**
   * Epoch milliseconds. When it is omitted from input or selected by a default mask, it is read
   * from Clock.System at construction time, so two defaulted objects built at different moments
   * differ in this field and are not equal.
   */
  private final long timestamp;
  /**
   * Any int is accepted; nothing here keeps it non-negative. Its default is 0.
   */
  private final int accessCount;
  /**
   * Boxed so that it can hold null, which is also its default. It goes through a nullable Long
   * serializer on both read and write.
   */
  private final Long lastAccessed;
  private final String supersededBy;
  private final String supersedes;
  /**
   * Unlike the optional strings around it, this one is non-null. Its default is the empty string.
   */
  private final String sourceText;
  private final String embedding;
  /**
   * Defaults to false. write$Self emits it only when it is true or when the format requests
   * defaults; the same holds for quarantined.
   */
  private final boolean relationAssert;
  private final String assertKind;
  private final String assertTarget;
  private final String confirmedEventId;
  private final boolean quarantined;

  /**
   * One shared INSTANCE, reached through Companion.serializer(), handles every encode and decode
   * call. It keeps only static state, so it can be reused freely.
   */
  public static final class MemorySerializer implements GeneratedSerializer {
    public static final MemorySerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // The descriptor built below is given this same object, so the descriptor and INSTANCE refer
      // to one serializer.
      MemorySerializer memorySerializer = new MemorySerializer();
      INSTANCE = memorySerializer;
      // Declares 18 elements, whose indices must match the ordinals used in childSerializers(), deserialize() and
      // write$Self. Only the first four pass false. Those are also the only fields without a
      // default in the seen-mask constructor.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.Memory", memorySerializer, 18);
      // Element names are the keys that named formats read and write. Changing one changes the key
      // that input must carry for that field.
      pluginGeneratedSerialDescriptor.addElement("id", false);
      pluginGeneratedSerialDescriptor.addElement("personaId", false);
      pluginGeneratedSerialDescriptor.addElement("type", false);
      pluginGeneratedSerialDescriptor.addElement("content", false);
      // true marks the element optional. Input may then leave it out, and write$Self may skip it.
      pluginGeneratedSerialDescriptor.addElement("tags", true);
      pluginGeneratedSerialDescriptor.addElement("importance", true);
      pluginGeneratedSerialDescriptor.addElement("timestamp", true);
      pluginGeneratedSerialDescriptor.addElement("accessCount", true);
      pluginGeneratedSerialDescriptor.addElement("lastAccessed", true);
      pluginGeneratedSerialDescriptor.addElement("supersededBy", true);
      pluginGeneratedSerialDescriptor.addElement("supersedes", true);
      pluginGeneratedSerialDescriptor.addElement("sourceText", true);
      pluginGeneratedSerialDescriptor.addElement("embedding", true);
      pluginGeneratedSerialDescriptor.addElement("relationAssert", true);
      pluginGeneratedSerialDescriptor.addElement("assertKind", true);
      pluginGeneratedSerialDescriptor.addElement("assertTarget", true);
      pluginGeneratedSerialDescriptor.addElement("confirmedEventId", true);
      pluginGeneratedSerialDescriptor.addElement("quarantined", true);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // The cast means any object other than a Memory throws ClassCastException before anything is
      // written.
      write(encoder, (Memory) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      // Memory has no type parameters, so the interface default is used unchanged.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public KSerializer[] childSerializers() {
      // Formats read this array to learn each element's serializer. Its order and nullability must
      // agree with how deserialize reads and write$Self writes each index.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      // One entry per element index, in index order. Only the nullable fields (8, 9, 10, 12, 14,
      // 15, 16) are wrapped in BuiltinSerializersKt.u. tags (4) and sourceText (11) stay plain because they are
      // never null in the public constructors.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, FloatSerializer.INSTANCE, longSerializer, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public Memory deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      // Every element read happens between beginStructure and the matching endStructure at the end
      // of this method.
      CompositeDecoder input = decoder.beginStructure(desc);
      // True only for formats that promise every element in index order. In that branch each field
      // is read exactly once, with no index lookup.
      boolean sequential = input.decodeSequentially();
      // Bit i is set when element i is read. For example, input holding only id, personaId, type,
      // content and importance gives 0xF | 0x20 = 0x2F, so the other 13 fields take their
      // defaults.
      int seen = 0;
      // These nulls and zeros are placeholders only. A field whose seen bit stays clear is
      // replaced by its default or rejected in the constructor, so these values never end up in a
      // Memory.
      String id = null;
      String personaId = null;
      String type = null;
      String content = null;
      String tags = null;
      float importance = 0.0f;
      long timestamp = 0L;
      int accessCount = 0;
      Long lastAccessed = null;
      String supersededBy = null;
      String supersedes = null;
      String sourceText = null;
      String embedding = null;
      String assertKind = null;
      String assertTarget = null;
      String confirmedEventId = null;
      boolean relationAssert = false;
      boolean quarantined = false;
      boolean reading = true;
      if(sequential) {
        id = input.decodeStringElement(desc, 0);
        personaId = input.decodeStringElement(desc, 1);
        type = input.decodeStringElement(desc, 2);
        content = input.decodeStringElement(desc, 3);
        tags = input.decodeStringElement(desc, 4);
        importance = input.decodeFloatElement(desc, 5);
        timestamp = input.decodeLongElement(desc, 6);
        accessCount = input.decodeIntElement(desc, 7);
        // No earlier value exists in the sequential branch, so null is passed as the previous
        // value.
        lastAccessed = input.decodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE, null);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        supersededBy = input.decodeNullableSerializableElement(desc, 9, stringSerializer, null);
        supersedes = input.decodeNullableSerializableElement(desc, 10, stringSerializer, null);
        sourceText = input.decodeStringElement(desc, 11);
        embedding = input.decodeNullableSerializableElement(desc, 12, stringSerializer, null);
        relationAssert = input.decodeBooleanElement(desc, 13);
        assertKind = input.decodeNullableSerializableElement(desc, 14, stringSerializer, null);
        assertTarget = input.decodeNullableSerializableElement(desc, 15, stringSerializer, null);
        confirmedEventId = input.decodeNullableSerializableElement(desc, 16, stringSerializer, null);
        quarantined = input.decodeBooleanElement(desc, 17);
        // 0x3FFFF has all 18 low bits set, so every field counts as present and the constructor
        // applies no defaults.
        seen = 0x3FFFF;
      }
      else {
        // Ends only when decodeElementIndex() returns -1. A field absent from the input leaves its bit clear, so
        // the constructor substitutes its default.
        while(reading) {
          // Indices come back in whatever order the input lists the fields, so the switch must
          // handle any index at any point.
          int index = input.decodeElementIndex(desc);
          switch(index) {
            // -1 is CompositeDecoder.DECODE_DONE, the only value that ends the loop.
            case -1: {
              reading = false;
              break;
            }
            case 0: {
              // A repeated element overwrites the earlier value and sets the same bit again, so
              // the last occurrence wins.
              id = input.decodeStringElement(desc, 0);
              seen |= 1;
              break;
            }
            case 1: {
              personaId = input.decodeStringElement(desc, 1);
              seen |= 2;
              break;
            }
            case 2: {
              type = input.decodeStringElement(desc, 2);
              seen |= 4;
              break;
            }
            case 3: {
              content = input.decodeStringElement(desc, 3);
              seen |= 8;
              break;
            }
            case 4: {
              tags = input.decodeStringElement(desc, 4);
              seen |= 16;
              break;
            }
            case 5: {
              importance = input.decodeFloatElement(desc, 5);
              seen |= 0x20;
              break;
            }
            case 6: {
              timestamp = input.decodeLongElement(desc, 6);
              seen |= 0x40;
              break;
            }
            case 7: {
              accessCount = input.decodeIntElement(desc, 7);
              seen |= 0x80;
              break;
            }
            case 8: {
              // The value read so far is passed as the previous value. A repeated element is
              // therefore decoded with the earlier one available.
              lastAccessed = input.decodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE, lastAccessed);
              seen |= 0x100;
              break;
            }
            case 9: {
              supersededBy = input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, supersededBy);
              seen |= 0x200;
              break;
            }
            case 10: {
              supersedes = input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, supersedes);
              seen |= 0x400;
              break;
            }
            case 11: {
              sourceText = input.decodeStringElement(desc, 11);
              seen |= 0x800;
              break;
            }
            case 12: {
              embedding = input.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, embedding);
              seen |= 0x1000;
              break;
            }
            case 13: {
              relationAssert = input.decodeBooleanElement(desc, 13);
              seen |= 0x2000;
              break;
            }
            case 14: {
              assertKind = input.decodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, assertKind);
              seen |= 0x4000;
              break;
            }
            case 15: {
              assertTarget = input.decodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, assertTarget);
              seen |= 0x8000;
              break;
            }
            case 16: {
              confirmedEventId = input.decodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, confirmedEventId);
              seen |= 0x10000;
              break;
            }
            case 17: {
              quarantined = input.decodeBooleanElement(desc, 17);
              seen |= 0x20000;
              break;
            }
            default: {
              // Any index outside 0 to 17 aborts decoding here. endStructure is then never called
              // for this structure.
              throw new UnknownFieldException(index);
            }
          }
        }
      }
      // The structure is closed before construction, so a missing-field exception from the
      // constructor is raised only after all input has been consumed.
      input.endStructure(desc);
      // The trailing null fills the SerializationConstructorMarker slot, which only selects the
      // seen-mask constructor.
      return new Memory(seen, id, personaId, type, content, tags, importance, timestamp, accessCount, lastAccessed, supersededBy, supersedes, sourceText, embedding, relationAssert, assertKind, assertTarget, confirmedEventId, quarantined, null);
    }

    /**
     * Both arguments are null-checked before beginStructure, so a null value fails without opening
     * any output.
     */
    public void write(Encoder encoder, Memory value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      Memory.write$Self$app_debug(value, output, desc);
      output.endStructure(desc);
    }
  }

  /**
   * Gives callers the serializer through Memory.Companion.serializer() without touching
   * MemorySerializer directly.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer serializer() {
      return MemorySerializer.INSTANCE;
    }
  }

  // Used by the serializer: each bit of "seen" tells whether that field was present in the input.
  public Memory(int seen, String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined, SerializationConstructorMarker marker) {
    // 15 is 0xF, the bits of id, personaId, type and content. If any of them was absent, seen, the
    // required mask and the descriptor go to PluginExceptionsKt.throwMissingFieldException.
    if(15 != (seen & 0xF)) {
      // This call throws, so no field is assigned when a required one is missing. For example,
      // seen 0x0B lacks bit 0x4 (type): 0x0B & 0xF = 0xB, which is not 0xF.
      PluginExceptionsKt.throwMissingFieldException(seen, 15, MemorySerializer.INSTANCE.getDescriptor());
    }
    // Stored without the Intrinsics null checks that the public constructors apply.
    this.id = id;
    this.personaId = personaId;
    this.type = type;
    this.content = content;
    // These defaults ("[]", 0.5f, the Clock.System.INSTANCE.now().toEpochMilliseconds() value, 0, null, "", false) must stay
    // identical to those in the mask constructor and to the comparisons in write$Self. Otherwise
    // an omitted field would decode to a different value than was written.
    this.tags = (seen & 0x10) == 0 ? "[]" : tags;
    this.importance = (seen & 0x20) == 0 ? 0.5f : importance;
    // The clock is read only when the bit is clear, so a timestamp present in the input is kept
    // unchanged.
    this.timestamp = (seen & 0x40) == 0 ? Clock.System.INSTANCE.now().toEpochMilliseconds() : timestamp;
    this.accessCount = (seen & 0x80) == 0 ? 0 : accessCount;
    this.lastAccessed = (seen & 0x100) == 0 ? null : lastAccessed;
    this.supersededBy = (seen & 0x200) == 0 ? null : supersededBy;
    this.supersedes = (seen & 0x400) == 0 ? null : supersedes;
    this.sourceText = (seen & 0x800) == 0 ? "" : sourceText;
    this.embedding = (seen & 0x1000) == 0 ? null : embedding;
    this.relationAssert = (seen & 0x2000) == 0 ? false : relationAssert;
    this.assertKind = (seen & 0x4000) == 0 ? null : assertKind;
    this.assertTarget = (seen & 0x8000) == 0 ? null : assertTarget;
    this.confirmedEventId = (seen & 0x10000) == 0 ? null : confirmedEventId;
    this.quarantined = (seen & 0x20000) == 0 ? false : quarantined;
  }

  /**
   * Only the six non-nullable reference parameters go through Intrinsics.checkNotNullParameter. The nullable ones and the
   * primitives are stored as given.
   */
  public Memory(String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined) {
    // A null in any checked parameter throws before any field is assigned.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(personaId, "personaId");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(tags, "tags");
    Intrinsics.checkNotNullParameter(sourceText, "sourceText");
    this.id = id;
    this.personaId = personaId;
    this.type = type;
    this.content = content;
    this.tags = tags;
    this.importance = importance;
    this.timestamp = timestamp;
    this.accessCount = accessCount;
    this.lastAccessed = lastAccessed;
    this.supersededBy = supersededBy;
    this.supersedes = supersedes;
    this.sourceText = sourceText;
    this.embedding = embedding;
    this.relationAssert = relationAssert;
    this.assertKind = assertKind;
    this.assertTarget = assertTarget;
    this.confirmedEventId = confirmedEventId;
    this.quarantined = quarantined;
  }

  // Each bit of "mask" selects the default value for the corresponding parameter.
  public Memory(String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined, int mask, DefaultConstructorMarker marker) {
    // Bits 0 to 3 are never tested, so id through content are always taken as passed. For example,
    // mask 0x30 replaces tags with "[]" and importance with 0.5f and keeps every other argument.
    this(id, personaId, type, content, ((mask & 16) == 0 ? tags : "[]"), ((mask & 0x20) == 0 ? importance : 0.5f), ((mask & 0x40) == 0 ? timestamp : Clock.System.INSTANCE.now().toEpochMilliseconds()), ((mask & 0x80) == 0 ? accessCount : 0), ((mask & 0x100) == 0 ? lastAccessed : null), ((mask & 0x200) == 0 ? supersededBy : null), ((mask & 0x400) == 0 ? supersedes : null), ((mask & 0x800) == 0 ? sourceText : ""), ((mask & 0x1000) == 0 ? embedding : null), ((mask & 0x2000) == 0 ? relationAssert : false), ((mask & 0x4000) == 0 ? assertKind : null), ((mask & 0x8000) == 0 ? assertTarget : null), ((mask & 0x10000) == 0 ? confirmedEventId : null), ((mask & 0x20000) == 0 ? quarantined : false));
  }

  /**
   * A set bit keeps that field from memory instead of the passed argument. For example, mask
   * 0x3FFFE keeps everything except id, so the result is memory with only its id replaced. The
   * call then passes through copy's null checks.
   */
  public static Memory copy$default(Memory memory, String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined, int mask, Object unused) {
    return memory.copy((mask & 1) == 0 ? id : memory.id, (mask & 2) == 0 ? personaId : memory.personaId, (mask & 4) == 0 ? type : memory.type, (mask & 8) == 0 ? content : memory.content, (mask & 16) == 0 ? tags : memory.tags, (mask & 0x20) == 0 ? importance : memory.importance, (mask & 0x40) == 0 ? timestamp : memory.timestamp, (mask & 0x80) == 0 ? accessCount : memory.accessCount, (mask & 0x100) == 0 ? lastAccessed : memory.lastAccessed, (mask & 0x200) == 0 ? supersededBy : memory.supersededBy, (mask & 0x400) == 0 ? supersedes : memory.supersedes, (mask & 0x800) == 0 ? sourceText : memory.sourceText, (mask & 0x1000) == 0 ? embedding : memory.embedding, (mask & 0x2000) == 0 ? relationAssert : memory.relationAssert, (mask & 0x4000) == 0 ? assertKind : memory.assertKind, (mask & 0x8000) == 0 ? assertTarget : memory.assertTarget, (mask & 0x10000) == 0 ? confirmedEventId : memory.confirmedEventId, (mask & 0x20000) == 0 ? quarantined : memory.quarantined);
  }

  // Optional fields are written only when they differ from their defaults or the format asks for defaults.
  public static final void write$Self$app_debug(Memory self, CompositeEncoder output, SerialDescriptor desc) {
    // The four required fields are written unconditionally, matching their non-optional descriptor
    // entries.
    output.encodeStringElement(desc, 0, self.id);
    output.encodeStringElement(desc, 1, self.personaId);
    output.encodeStringElement(desc, 2, self.type);
    output.encodeStringElement(desc, 3, self.content);
    // A field is written when shouldEncodeElementDefault() asks for it or when it differs from the default the decoder
    // would fill in. Skipping a field is therefore safe only while both sides share the same
    // defaults.
    if(output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(self.tags, "[]")) {
      output.encodeStringElement(desc, 4, self.tags);
    }
    if(output.shouldEncodeElementDefault(desc, 5) || Float.compare(self.importance, 0.5f) != 0) {
      output.encodeFloatElement(desc, 5, self.importance);
    }
    // The comparison value is the current time at the moment of writing. A timestamp is therefore
    // skipped only when it equals that exact millisecond.
    if(output.shouldEncodeElementDefault(desc, 6) || self.timestamp != Clock.System.INSTANCE.now().toEpochMilliseconds()) {
      output.encodeLongElement(desc, 6, self.timestamp);
    }
    if(output.shouldEncodeElementDefault(desc, 7) || self.accessCount != 0) {
      output.encodeIntElement(desc, 7, self.accessCount);
    }
    if(output.shouldEncodeElementDefault(desc, 8) || self.lastAccessed != null) {
      // With the nullable serializer, a null can still be written when the format requests
      // defaults.
      output.encodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE, self.lastAccessed);
    }
    if(output.shouldEncodeElementDefault(desc, 9) || self.supersededBy != null) {
      output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, self.supersededBy);
    }
    if(output.shouldEncodeElementDefault(desc, 10) || self.supersedes != null) {
      output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, self.supersedes);
    }
    // Compared with the empty string, the same default the seen-mask constructor applies to
    // sourceText.
    if(output.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(self.sourceText, "")) {
      output.encodeStringElement(desc, 11, self.sourceText);
    }
    if(output.shouldEncodeElementDefault(desc, 12) || self.embedding != null) {
      output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, self.embedding);
    }
    // false is the default, so the value is written only when true or when defaults are requested.
    if(output.shouldEncodeElementDefault(desc, 13) || self.relationAssert) {
      output.encodeBooleanElement(desc, 13, self.relationAssert);
    }
    if(output.shouldEncodeElementDefault(desc, 14) || self.assertKind != null) {
      output.encodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, self.assertKind);
    }
    if(output.shouldEncodeElementDefault(desc, 15) || self.assertTarget != null) {
      output.encodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, self.assertTarget);
    }
    if(output.shouldEncodeElementDefault(desc, 16) || self.confirmedEventId != null) {
      output.encodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, self.confirmedEventId);
    }
    if(output.shouldEncodeElementDefault(desc, 17) || self.quarantined) {
      output.encodeBooleanElement(desc, 17, self.quarantined);
    }
  }

  /**
   * The six non-nullable arguments are checked here and again in the public constructor. A null
   * among them throws before any object is built.
   */
  public final Memory copy(String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(personaId, "personaId");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(tags, "tags");
    Intrinsics.checkNotNullParameter(sourceText, "sourceText");
    return new Memory(id, personaId, type, content, tags, importance, timestamp, accessCount, lastAccessed, supersededBy, supersedes, sourceText, embedding, relationAssert, assertKind, assertTarget, confirmedEventId, quarantined);
  }

  @Override
  public boolean equals(Object other) {
    // Fields are compared in declaration order, and the first difference returns false.
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
    if(this == other) {
      return true;
    }
    if(!(other instanceof Memory)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.id, ((Memory)other).id)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.personaId, ((Memory)other).personaId)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.type, ((Memory)other).type)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.content, ((Memory)other).content)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.tags, ((Memory)other).tags)) {
      return false;
    }
    // Float.compare keeps equals consistent with Float.hashCode in hashCode, including for NaN
    // values.
    if(Float.compare(this.importance, ((Memory)other).importance) != 0) {
      return false;
    }
    if(this.timestamp != ((Memory)other).timestamp) {
      return false;
    }
    if(this.accessCount != ((Memory)other).accessCount) {
      return false;
    }
    if(!Intrinsics.areEqual(this.lastAccessed, ((Memory)other).lastAccessed)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.supersededBy, ((Memory)other).supersededBy)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.supersedes, ((Memory)other).supersedes)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.sourceText, ((Memory)other).sourceText)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.embedding, ((Memory)other).embedding)) {
      return false;
    }
    if(this.relationAssert != ((Memory)other).relationAssert) {
      return false;
    }
    if(!Intrinsics.areEqual(this.assertKind, ((Memory)other).assertKind)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.assertTarget, ((Memory)other).assertTarget)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.confirmedEventId, ((Memory)other).confirmedEventId)) {
      return false;
    }
    return this.quarantined == ((Memory)other).quarantined;
  }

  public final int getAccessCount() {
    return this.accessCount;
  }

  public final String getAssertKind() {
    return this.assertKind;
  }

  public final String getAssertTarget() {
    return this.assertTarget;
  }

  public final String getConfirmedEventId() {
    return this.confirmedEventId;
  }

  public final String getContent() {
    return this.content;
  }

  public final String getEmbedding() {
    return this.embedding;
  }

  public final String getId() {
    return this.id;
  }

  public final float getImportance() {
    return this.importance;
  }

  public final Long getLastAccessed() {
    return this.lastAccessed;
  }

  public final String getPersonaId() {
    return this.personaId;
  }

  public final boolean getQuarantined() {
    return this.quarantined;
  }

  public final boolean getRelationAssert() {
    return this.relationAssert;
  }

  public final String getSourceText() {
    return this.sourceText;
  }

  public final String getSupersededBy() {
    return this.supersededBy;
  }

  public final String getSupersedes() {
    return this.supersedes;
  }

  public final String getTags() {
    return this.tags;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final String getType() {
    return this.type;
  }

  @Override
  public int hashCode() {
    // Folds all 18 fields in declaration order with the multiplier 31. Non-nullable fields are
    // dereferenced directly, and each null nullable field contributes 0.
    int result = (((((((this.id.hashCode() * 31 + this.personaId.hashCode()) * 31 + this.type.hashCode()) * 31 + this.content.hashCode()) * 31 + this.tags.hashCode()) * 31 + Float.hashCode(this.importance)) * 31 + Long.hashCode(this.timestamp)) * 31 + Integer.hashCode(this.accessCount)) * 31;
    result = (result + (this.lastAccessed == null ? 0 : this.lastAccessed.hashCode())) * 31;
    result = (result + (this.supersededBy == null ? 0 : this.supersededBy.hashCode())) * 31;
    result = ((result + (this.supersedes == null ? 0 : this.supersedes.hashCode())) * 31 + this.sourceText.hashCode()) * 31;
    result = ((result + (this.embedding == null ? 0 : this.embedding.hashCode())) * 31 + Boolean.hashCode(this.relationAssert)) * 31;
    result = (result + (this.assertKind == null ? 0 : this.assertKind.hashCode())) * 31;
    result = (result + (this.assertTarget == null ? 0 : this.assertTarget.hashCode())) * 31;
    return (result + (this.confirmedEventId == null ? 0 : this.confirmedEventId.hashCode())) * 31 + Boolean.hashCode(this.quarantined);
  }

  @Override
  public String toString() {
    // Prints every field as is with no truncation, including content, sourceText and embedding.
    return "Memory(id=" + this.id + ", personaId=" + this.personaId + ", type=" + this.type + ", content=" + this.content + ", tags=" + this.tags + ", importance=" + this.importance + ", timestamp=" + this.timestamp + ", accessCount=" + this.accessCount + ", lastAccessed=" + this.lastAccessed + ", supersededBy=" + this.supersededBy + ", supersedes=" + this.supersedes + ", sourceText=" + this.sourceText + ", embedding=" + this.embedding + ", relationAssert=" + this.relationAssert + ", assertKind=" + this.assertKind + ", assertTarget=" + this.assertTarget + ", confirmedEventId=" + this.confirmedEventId + ", quarantined=" + this.quarantined + ")";
  }
}
