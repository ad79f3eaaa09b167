package unnamed;

/**
 * Immutable record with 18 fields. Field ordinals 0 to 17 follow the declaration order below. The
 * descriptor, both decode paths, the seen and mask bits and write$Self all rely on that order, so
 * reordering or inserting a field means updating every one of them.
 */
@LG0
public final class Memory {
  /**
   * The mB argument is only a marker to pick a constructor and is ignored; null is passed.
   */
  public static final Companion Companion = new Companion((mB) null);
  private final String id;
  private final String personaId;
  private final String type;
  private final String content;
  private final String tags;
  private final float importance;
  private final long timestamp;
  private final int accessCount;
  private final Long lastAccessed;
  private final String supersededBy;
  private final String supersedes;
  private final String sourceText;
  private final String embedding;
  private final boolean relationAssert;
  private final String assertKind;
  private final String assertTarget;
  private final String confirmedEventId;
  private final boolean quarantined;

  public static final class MemorySerializer implements eQ {
    public static final MemorySerializer INSTANCE;
    private static final ur0 descriptor;

    static {
      MemorySerializer memorySerializer = new MemorySerializer();
      INSTANCE = memorySerializer;
      // Declares 18 elements, whose indices must match the ordinals used in e(), d() and
      // write$Self. Only the first four pass false. Those are also the only fields without a
      // default in the seen-mask constructor.
      ur0 pluginGeneratedSerialDescriptor = new ur0("chat.anai.app.domain.model.Memory", memorySerializer, 18);
      pluginGeneratedSerialDescriptor.k("id", false);
      pluginGeneratedSerialDescriptor.k("personaId", false);
      pluginGeneratedSerialDescriptor.k("type", false);
      pluginGeneratedSerialDescriptor.k("content", false);
      pluginGeneratedSerialDescriptor.k("tags", true);
      pluginGeneratedSerialDescriptor.k("importance", true);
      pluginGeneratedSerialDescriptor.k("timestamp", true);
      pluginGeneratedSerialDescriptor.k("accessCount", true);
      pluginGeneratedSerialDescriptor.k("lastAccessed", true);
      pluginGeneratedSerialDescriptor.k("supersededBy", true);
      pluginGeneratedSerialDescriptor.k("supersedes", true);
      pluginGeneratedSerialDescriptor.k("sourceText", true);
      pluginGeneratedSerialDescriptor.k("embedding", true);
      pluginGeneratedSerialDescriptor.k("relationAssert", true);
      pluginGeneratedSerialDescriptor.k("assertKind", true);
      pluginGeneratedSerialDescriptor.k("assertTarget", true);
      pluginGeneratedSerialDescriptor.k("confirmedEventId", true);
      pluginGeneratedSerialDescriptor.k("quarantined", true);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public DG0 a() {
      return descriptor;
    }

    @Override
    public void b(LH encoder, Object obj) {
      // The cast throws ClassCastException if anything other than a Memory is passed.
      write(encoder, (Memory) obj);
    }

    @Override
    public p20[] c() {
      return eQ.a.a(this);
    }

    @Override
    public p20[] e() {
      ZM0 stringSerializer = ZM0.a;
      ub0 longSerializer = ub0.a;
      // One entry per element index, in index order. Only the nullable fields (8, 9, 10, 12, 14,
      // 15, 16) are wrapped in Si.u. tags (4) and sourceText (11) stay plain because they are
      // never null in the public constructors.
      return new p20[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, fM.a, longSerializer, GY.a, Si.u(longSerializer), Si.u(stringSerializer), Si.u(stringSerializer), stringSerializer, Si.u(stringSerializer), yh.a_4, Si.u(stringSerializer), Si.u(stringSerializer), Si.u(stringSerializer), yh.a_4};
    }

    @Override
    public Memory d(ZA decoder) {
      xZ.h(decoder, "decoder");
      DG0 desc = a();
      Av input = decoder.c(desc);
      // Two paths: read all 18 elements by position, or loop over whatever indices the input
      // supplies.
      boolean sequential = input.y();
      int seen = 0;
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
        id = input.k(desc, 0);
        personaId = input.k(desc, 1);
        type = input.k(desc, 2);
        content = input.k(desc, 3);
        tags = input.k(desc, 4);
        importance = input.h(desc, 5);
        timestamp = input.G(desc, 6);
        accessCount = input.s(desc, 7);
        // On the positional path no earlier value exists, so null is passed where the loop passes
        // the current value.
        lastAccessed = (Long)input.u(desc, 8, ub0.a, null);
        ZM0 stringSerializer = ZM0.a;
        supersededBy = (String)input.u(desc, 9, stringSerializer, null);
        supersedes = (String)input.u(desc, 10, stringSerializer, null);
        sourceText = input.k(desc, 11);
        embedding = (String)input.u(desc, 12, stringSerializer, null);
        relationAssert = input.z(desc, 13);
        assertKind = (String)input.u(desc, 14, stringSerializer, null);
        assertTarget = (String)input.u(desc, 15, stringSerializer, null);
        confirmedEventId = (String)input.u(desc, 16, stringSerializer, null);
        quarantined = input.z(desc, 17);
        // 0x3FFFF has the low 18 bits set, one per field. The constructor therefore keeps every
        // decoded value and applies no defaults.
        seen = 0x3FFFF;
      }
      else {
        // Ends only when i() returns -1. A field absent from the input leaves its bit clear, so
        // the constructor substitutes its default.
        while(reading) {
          int index = input.i(desc);
          switch(index) {
            case -1: {
              reading = false;
              break;
            }
            case 0: {
              id = input.k(desc, 0);
              // The bit for index n is 1 << n, for example index 5 gives 0x20 and index 17 gives
              // 0x20000. The constructor tests exactly these bits.
              seen |= 1;
              break;
            }
            case 1: {
              personaId = input.k(desc, 1);
              seen |= 2;
              break;
            }
            case 2: {
              type = input.k(desc, 2);
              seen |= 4;
              break;
            }
            case 3: {
              content = input.k(desc, 3);
              seen |= 8;
              break;
            }
            case 4: {
              tags = input.k(desc, 4);
              seen |= 16;
              break;
            }
            case 5: {
              importance = input.h(desc, 5);
              seen |= 0x20;
              break;
            }
            case 6: {
              timestamp = input.G(desc, 6);
              seen |= 0x40;
              break;
            }
            case 7: {
              accessCount = input.s(desc, 7);
              seen |= 0x80;
              break;
            }
            case 8: {
              lastAccessed = (Long)input.u(desc, 8, ub0.a, lastAccessed);
              seen |= 0x100;
              break;
            }
            case 9: {
              supersededBy = (String)input.u(desc, 9, ZM0.a, supersededBy);
              seen |= 0x200;
              break;
            }
            case 10: {
              supersedes = (String)input.u(desc, 10, ZM0.a, supersedes);
              seen |= 0x400;
              break;
            }
            case 11: {
              sourceText = input.k(desc, 11);
              seen |= 0x800;
              break;
            }
            case 12: {
              embedding = (String)input.u(desc, 12, ZM0.a, embedding);
              seen |= 0x1000;
              break;
            }
            case 13: {
              relationAssert = input.z(desc, 13);
              seen |= 0x2000;
              break;
            }
            case 14: {
              assertKind = (String)input.u(desc, 14, ZM0.a, assertKind);
              seen |= 0x4000;
              break;
            }
            case 15: {
              assertTarget = (String)input.u(desc, 15, ZM0.a, assertTarget);
              seen |= 0x8000;
              break;
            }
            case 16: {
              confirmedEventId = (String)input.u(desc, 16, ZM0.a, confirmedEventId);
              seen |= 0x10000;
              break;
            }
            case 17: {
              quarantined = input.z(desc, 17);
              seen |= 0x20000;
              break;
            }
            default: {
              // An index outside 0 to 17 is rejected here rather than skipped.
              throw new bZ0(index);
            }
          }
        }
      }
      // Decoding is closed before construction, so a missing required field is reported only after
      // the whole input has been consumed.
      input.b(desc);
      return new Memory(seen, id, personaId, type, content, tags, importance, timestamp, accessCount, lastAccessed, supersededBy, supersedes, sourceText, embedding, relationAssert, assertKind, assertTarget, confirmedEventId, quarantined, null);
    }

    public void write(LH encoder, Memory value) {
      xZ.h(encoder, "encoder");
      xZ.h(value, "value");
      DG0 desc = a();
      Bv output = encoder.c(desc);
      Memory.write$Self$app_debug(value, output, desc);
      output.b(desc);
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(mB marker) {
      this();
    }

    public final p20 serializer() {
      return MemorySerializer.INSTANCE;
    }
  }

  // Used by the serializer: each bit of "seen" tells whether that field was present in the input.
  public Memory(int seen, String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined, NG0 marker) {
    // 15 is 0xF, the bits of id, personaId, type and content. If any of them was absent, seen, the
    // required mask and the descriptor go to tr0.b.
    if(15 != (seen & 0xF)) {
      tr0.b(seen, 15, MemorySerializer.INSTANCE.a());
    }
    this.id = id;
    this.personaId = personaId;
    this.type = type;
    this.content = content;
    // These defaults ("[]", 0.5f, the ur.a.a.a().d() value, 0, null, "", false) must stay
    // identical to those in the mask constructor and to the comparisons in write$Self. Otherwise
    // an omitted field would decode to a different value than was written.
    this.tags = (seen & 0x10) == 0 ? "[]" : tags;
    this.importance = (seen & 0x20) == 0 ? 0.5f : importance;
    // The default is evaluated at construction time, so it is whatever that call returns when this
    // object is built.
    this.timestamp = (seen & 0x40) == 0 ? ur.a.a.a().d() : timestamp;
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
   * Only the six non-nullable reference parameters go through xZ.h. The nullable ones and the
   * primitives are stored as given.
   */
  public Memory(String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined) {
    xZ.h(id, "id");
    xZ.h(personaId, "personaId");
    xZ.h(type, "type");
    xZ.h(content, "content");
    xZ.h(tags, "tags");
    xZ.h(sourceText, "sourceText");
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
  public Memory(String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined, int mask, mB marker) {
    // Bit n set means parameter n takes its default. For example, mask 0x30 yields tags "[]" and
    // importance 0.5f. Bits 0 to 3 are never consulted, so the first four arguments are always
    // used as given.
    this(id, personaId, type, content, ((mask & 16) == 0 ? tags : "[]"), ((mask & 0x20) == 0 ? importance : 0.5f), ((mask & 0x40) == 0 ? timestamp : ur.a.a.a().d()), ((mask & 0x80) == 0 ? accessCount : 0), ((mask & 0x100) == 0 ? lastAccessed : null), ((mask & 0x200) == 0 ? supersededBy : null), ((mask & 0x400) == 0 ? supersedes : null), ((mask & 0x800) == 0 ? sourceText : ""), ((mask & 0x1000) == 0 ? embedding : null), ((mask & 0x2000) == 0 ? relationAssert : false), ((mask & 0x4000) == 0 ? assertKind : null), ((mask & 0x8000) == 0 ? assertTarget : null), ((mask & 0x10000) == 0 ? confirmedEventId : null), ((mask & 0x20000) == 0 ? quarantined : false));
  }

  /**
   * Here a set bit keeps the receiver's current value instead, the opposite sense from the mask
   * constructor. Mask 0x3FFFF gives a field-for-field copy, and the trailing Object is ignored.
   */
  public static Memory copy$default(Memory memory, String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined, int mask, Object unused) {
    return memory.copy((mask & 1) == 0 ? id : memory.id, (mask & 2) == 0 ? personaId : memory.personaId, (mask & 4) == 0 ? type : memory.type, (mask & 8) == 0 ? content : memory.content, (mask & 16) == 0 ? tags : memory.tags, (mask & 0x20) == 0 ? importance : memory.importance, (mask & 0x40) == 0 ? timestamp : memory.timestamp, (mask & 0x80) == 0 ? accessCount : memory.accessCount, (mask & 0x100) == 0 ? lastAccessed : memory.lastAccessed, (mask & 0x200) == 0 ? supersededBy : memory.supersededBy, (mask & 0x400) == 0 ? supersedes : memory.supersedes, (mask & 0x800) == 0 ? sourceText : memory.sourceText, (mask & 0x1000) == 0 ? embedding : memory.embedding, (mask & 0x2000) == 0 ? relationAssert : memory.relationAssert, (mask & 0x4000) == 0 ? assertKind : memory.assertKind, (mask & 0x8000) == 0 ? assertTarget : memory.assertTarget, (mask & 0x10000) == 0 ? confirmedEventId : memory.confirmedEventId, (mask & 0x20000) == 0 ? quarantined : memory.quarantined);
  }

  // Optional fields are written only when they differ from their defaults or the format asks for defaults.
  public static final void write$Self$app_debug(Memory self, Bv output, DG0 desc) {
    // The four required fields are written unconditionally to match the decoder's check on bits 0
    // to 3.
    output.v(desc, 0, self.id);
    output.v(desc, 1, self.personaId);
    output.v(desc, 2, self.type);
    output.v(desc, 3, self.content);
    // A field is written when e() asks for it or when it differs from the default the decoder
    // would fill in. Skipping a field is therefore safe only while both sides share the same
    // defaults.
    if(output.e(desc, 4) || !xZ.c(self.tags, "[]")) {
      output.v(desc, 4, self.tags);
    }
    // Float.compare is used, so -0.0f and NaN count as differing from 0.5f and are written.
    if(output.e(desc, 5) || Float.compare(self.importance, 0.5f) != 0) {
      output.E(desc, 5, self.importance);
    }
    // This compares against a fresh call, not the value taken when the object was built. timestamp
    // is omitted only if it equals what that call returns at write time.
    if(output.e(desc, 6) || self.timestamp != ur.a.a.a().d()) {
      output.j(desc, 6, self.timestamp);
    }
    if(output.e(desc, 7) || self.accessCount != 0) {
      output.i(desc, 7, self.accessCount);
    }
    if(output.e(desc, 8) || self.lastAccessed != null) {
      output.x(desc, 8, ub0.a, self.lastAccessed);
    }
    if(output.e(desc, 9) || self.supersededBy != null) {
      output.x(desc, 9, ZM0.a, self.supersededBy);
    }
    if(output.e(desc, 10) || self.supersedes != null) {
      output.x(desc, 10, ZM0.a, self.supersedes);
    }
    if(output.e(desc, 11) || !xZ.c(self.sourceText, "")) {
      output.v(desc, 11, self.sourceText);
    }
    if(output.e(desc, 12) || self.embedding != null) {
      output.x(desc, 12, ZM0.a, self.embedding);
    }
    if(output.e(desc, 13) || self.relationAssert) {
      output.n(desc, 13, self.relationAssert);
    }
    if(output.e(desc, 14) || self.assertKind != null) {
      output.x(desc, 14, ZM0.a, self.assertKind);
    }
    if(output.e(desc, 15) || self.assertTarget != null) {
      output.x(desc, 15, ZM0.a, self.assertTarget);
    }
    if(output.e(desc, 16) || self.confirmedEventId != null) {
      output.x(desc, 16, ZM0.a, self.confirmedEventId);
    }
    if(output.e(desc, 17) || self.quarantined) {
      output.n(desc, 17, self.quarantined);
    }
  }

  public final Memory copy(String id, String personaId, String type, String content, String tags, float importance, long timestamp, int accessCount, Long lastAccessed, String supersededBy, String supersedes, String sourceText, String embedding, boolean relationAssert, String assertKind, String assertTarget, String confirmedEventId, boolean quarantined) {
    xZ.h(id, "id");
    xZ.h(personaId, "personaId");
    xZ.h(type, "type");
    xZ.h(content, "content");
    xZ.h(tags, "tags");
    xZ.h(sourceText, "sourceText");
    return new Memory(id, personaId, type, content, tags, importance, timestamp, accessCount, lastAccessed, supersededBy, supersedes, sourceText, embedding, relationAssert, assertKind, assertTarget, confirmedEventId, quarantined);
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof Memory)) {
      return false;
    }
    if(!xZ.c(this.id, ((Memory)other).id)) {
      return false;
    }
    if(!xZ.c(this.personaId, ((Memory)other).personaId)) {
      return false;
    }
    if(!xZ.c(this.type, ((Memory)other).type)) {
      return false;
    }
    if(!xZ.c(this.content, ((Memory)other).content)) {
      return false;
    }
    if(!xZ.c(this.tags, ((Memory)other).tags)) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
    // equality consistent with Float.hashCode.
    if(Float.compare(this.importance, ((Memory)other).importance) != 0) {
      return false;
    }
    if(this.timestamp != ((Memory)other).timestamp) {
      return false;
    }
    if(this.accessCount != ((Memory)other).accessCount) {
      return false;
    }
    if(!xZ.c(this.lastAccessed, ((Memory)other).lastAccessed)) {
      return false;
    }
    if(!xZ.c(this.supersededBy, ((Memory)other).supersededBy)) {
      return false;
    }
    if(!xZ.c(this.supersedes, ((Memory)other).supersedes)) {
      return false;
    }
    if(!xZ.c(this.sourceText, ((Memory)other).sourceText)) {
      return false;
    }
    if(!xZ.c(this.embedding, ((Memory)other).embedding)) {
      return false;
    }
    if(this.relationAssert != ((Memory)other).relationAssert) {
      return false;
    }
    if(!xZ.c(this.assertKind, ((Memory)other).assertKind)) {
      return false;
    }
    if(!xZ.c(this.assertTarget, ((Memory)other).assertTarget)) {
      return false;
    }
    if(!xZ.c(this.confirmedEventId, ((Memory)other).confirmedEventId)) {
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
    // Standard 31-multiplier chain over the same fields as equals. Nullable fields contribute 0
    // when null.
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
    // Prints every field in full, including content, sourceText and embedding.
    return "Memory(id=" + this.id + ", personaId=" + this.personaId + ", type=" + this.type + ", content=" + this.content + ", tags=" + this.tags + ", importance=" + this.importance + ", timestamp=" + this.timestamp + ", accessCount=" + this.accessCount + ", lastAccessed=" + this.lastAccessed + ", supersededBy=" + this.supersededBy + ", supersedes=" + this.supersedes + ", sourceText=" + this.sourceText + ", embedding=" + this.embedding + ", relationAssert=" + this.relationAssert + ", assertKind=" + this.assertKind + ", assertTarget=" + this.assertTarget + ", confirmedEventId=" + this.confirmedEventId + ", quarantined=" + this.quarantined + ")";
  }
}
