/*
 * Holds one persona as an immutable value of seventeen fields and converts it to and from a serial
 * form through PersonaSerializer. Only id and name are required; each other field has a default
 * (an empty string, 0, the fixed archiveTriggerWord string, or Clock3.a() for createdAt). Three
 * paths apply the same defaults: the mask constructor, the seen0 decoding constructor, and
 * writeSelf, which leaves out a field equal to its default. Each field owns an index from 0 to 16
 * in declaration order, and bit 1 << index stands for it in every mask. copy and copy$default
 * build changed copies, and equals and hashCode cover all seventeen fields.
 */
package unnamed;

@LG0
public final class Persona {
  private final String id;
  private final String name;
  private final String bio;
  private final String vibe;
  private final String personality;
  private final String speakingStyle;
  private final String background;
  private final String boundaries;
  private final String avatarUri;
  private final String chatBackgroundUri;
  private final String diaryBackgroundUri;
  /**
   * Unlike the other string fields, its default is the non-empty literal "晚安", and every default
   * path uses that same literal.
   */
  private final String archiveTriggerWord;
  private final String slug;
  private final int intimacyScore;
  private final int totalMessages;
  /**
   * Defaults to Clock3.a() when not supplied, so two personas built the same way at different
   * calls may differ only here.
   */
  private final long createdAt;
  private final String birthday;
  /**
   * Holds the static entry point to the serializer.
   */
  public static final Persona.Companion Companion = new Persona.Companion((mB)null);

  public final String getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final String getBio() {
    return this.bio;
  }

  public final String getVibe() {
    return this.vibe;
  }

  public final String getPersonality() {
    return this.personality;
  }

  public final String getSpeakingStyle() {
    return this.speakingStyle;
  }

  public final String getBackground() {
    return this.background;
  }

  public final String getBoundaries() {
    return this.boundaries;
  }

  public final String getAvatarUri() {
    return this.avatarUri;
  }

  public final String getChatBackgroundUri() {
    return this.chatBackgroundUri;
  }

  public final String getDiaryBackgroundUri() {
    return this.diaryBackgroundUri;
  }

  public final String getArchiveTriggerWord() {
    return this.archiveTriggerWord;
  }

  public final String getSlug() {
    return this.slug;
  }

  public final int getIntimacyScore() {
    return this.intimacyScore;
  }

  public final int getTotalMessages() {
    return this.totalMessages;
  }

  public final long getCreatedAt() {
    return this.createdAt;
  }

  public final String getBirthday() {
    return this.birthday;
  }

  /**
   * Each String parameter is passed with its name to xZ.h before any field is assigned. The int
   * and long fields are stored as given, with no range check.
   */
  public Persona(String id, String name, String bio, String vibe, String personality, String speakingStyle, String background, String boundaries, String avatarUri, String chatBackgroundUri, String diaryBackgroundUri, String archiveTriggerWord, String slug, int intimacyScore, int totalMessages, long createdAt, String birthday) {
    xZ.h(id, "id");
    xZ.h(name, "name");
    xZ.h(bio, "bio");
    xZ.h(vibe, "vibe");
    xZ.h(personality, "personality");
    xZ.h(speakingStyle, "speakingStyle");
    xZ.h(background, "background");
    xZ.h(boundaries, "boundaries");
    xZ.h(avatarUri, "avatarUri");
    xZ.h(chatBackgroundUri, "chatBackgroundUri");
    xZ.h(diaryBackgroundUri, "diaryBackgroundUri");
    xZ.h(archiveTriggerWord, "archiveTriggerWord");
    xZ.h(slug, "slug");
    xZ.h(birthday, "birthday");
    this.id = id;
    this.name = name;
    this.bio = bio;
    this.vibe = vibe;
    this.personality = personality;
    this.speakingStyle = speakingStyle;
    this.background = background;
    this.boundaries = boundaries;
    this.avatarUri = avatarUri;
    this.chatBackgroundUri = chatBackgroundUri;
    this.diaryBackgroundUri = diaryBackgroundUri;
    this.archiveTriggerWord = archiveTriggerWord;
    this.slug = slug;
    this.intimacyScore = intimacyScore;
    this.totalMessages = totalMessages;
    this.createdAt = createdAt;
    this.birthday = birthday;
  }

   // Bits set in mask mark parameters that take their default value.
   public Persona(String id, String name, String bio, String vibe, String personality, String speakingStyle, String background, String boundaries, String avatarUri, String chatBackgroundUri, String diaryBackgroundUri, String archiveTriggerWord, String slug, int intimacyScore, int totalMessages, long createdAt, String birthday, int mask, mB marker) {
      // id and name (bits 1 and 2) are always passed through. Example: mask 2048 | 8192 replaces
      // archiveTriggerWord with its default literal and intimacyScore with 0, and keeps every
      // other argument. The marker argument is not read.
      this(id, name, (mask & 4) != 0 ? "" : bio, (mask & 8) != 0 ? "" : vibe, (mask & 16) != 0 ? "" : personality,
            (mask & 32) != 0 ? "" : speakingStyle, (mask & 64) != 0 ? "" : background, (mask & 128) != 0 ? "" : boundaries,
            (mask & 256) != 0 ? "" : avatarUri, (mask & 512) != 0 ? "" : chatBackgroundUri, (mask & 1024) != 0 ? "" : diaryBackgroundUri,
            (mask & 2048) != 0 ? "晚安" : archiveTriggerWord, (mask & 4096) != 0 ? "" : slug, (mask & 8192) != 0 ? 0 : intimacyScore,
            (mask & 16384) != 0 ? 0 : totalMessages, (mask & '耀') != 0 ? Clock3.a() : createdAt, (mask & 65536) != 0 ? "" : birthday);
   }

   /**
    * A set bit here means keep this persona's current value, which is copy's default. Example:
    * mask 8192 makes the intimacyScore argument ignored and the result keeps
    * persona.intimacyScore, while all other fields take the arguments. marker is not read.
    */
   public static Persona copy$default(Persona persona, String id, String name, String bio, String vibe, String personality, String speakingStyle, String background, String boundaries, String avatarUri, String chatBackgroundUri, String diaryBackgroundUri, String archiveTriggerWord, String slug, int intimacyScore, int totalMessages, long createdAt, String birthday, int mask, Object marker) {
      if ((mask & 1) != 0) {
         id = persona.id;
      }

      if ((mask & 2) != 0) {
         name = persona.name;
      }

      if ((mask & 4) != 0) {
         bio = persona.bio;
      }

      if ((mask & 8) != 0) {
         vibe = persona.vibe;
      }

      if ((mask & 16) != 0) {
         personality = persona.personality;
      }

      if ((mask & 32) != 0) {
         speakingStyle = persona.speakingStyle;
      }

      if ((mask & 64) != 0) {
         background = persona.background;
      }

      if ((mask & 128) != 0) {
         boundaries = persona.boundaries;
      }

      if ((mask & 256) != 0) {
         avatarUri = persona.avatarUri;
      }

      if ((mask & 512) != 0) {
         chatBackgroundUri = persona.chatBackgroundUri;
      }

      if ((mask & 1024) != 0) {
         diaryBackgroundUri = persona.diaryBackgroundUri;
      }

      if ((mask & 2048) != 0) {
         archiveTriggerWord = persona.archiveTriggerWord;
      }

      if ((mask & 4096) != 0) {
         slug = persona.slug;
      }

      if ((mask & 8192) != 0) {
         intimacyScore = persona.intimacyScore;
      }

      if ((mask & 16384) != 0) {
         totalMessages = persona.totalMessages;
      }

      // The createdAt bit follows 16384 and precedes 65536, matching index 15.
      if ((mask & '耀') != 0) {
         createdAt = persona.createdAt;
      }

      if ((mask & 65536) != 0) {
         birthday = persona.birthday;
      }

      // Delegates to copy, so the same parameter checks run on the merged values.
      return persona.copy(id, name, bio, vibe, personality, speakingStyle, background, boundaries, avatarUri, chatBackgroundUri, diaryBackgroundUri, archiveTriggerWord, slug, intimacyScore, totalMessages, createdAt, birthday);
   }

   /**
    * Writes fields in index order. id and name are written every time; each other field is written
    * when output.e(desc, index) is true or its value differs from the default the decoding
    * constructor would fill in. A field left out here therefore decodes back to an equal value,
    * except createdAt, whose default comes from a fresh Clock3.a() call.
    */
   public static final void writeSelf(Persona self, Bv output, DG0 desc) {
      output.v(desc, 0, self.id);
      output.v(desc, 1, self.name);
      // Example: a bio of "" is skipped unless output.e(desc, 2) is true; any other bio is written
      // at index 2.
      if (output.e(desc, 2) || !xZ.c(self.bio, "")) {
         output.v(desc, 2, self.bio);
      }

      if (output.e(desc, 3) || !xZ.c(self.vibe, "")) {
         output.v(desc, 3, self.vibe);
      }

      if (output.e(desc, 4) || !xZ.c(self.personality, "")) {
         output.v(desc, 4, self.personality);
      }

      if (output.e(desc, 5) || !xZ.c(self.speakingStyle, "")) {
         output.v(desc, 5, self.speakingStyle);
      }

      if (output.e(desc, 6) || !xZ.c(self.background, "")) {
         output.v(desc, 6, self.background);
      }

      if (output.e(desc, 7) || !xZ.c(self.boundaries, "")) {
         output.v(desc, 7, self.boundaries);
      }

      if (output.e(desc, 8) || !xZ.c(self.avatarUri, "")) {
         output.v(desc, 8, self.avatarUri);
      }

      if (output.e(desc, 9) || !xZ.c(self.chatBackgroundUri, "")) {
         output.v(desc, 9, self.chatBackgroundUri);
      }

      if (output.e(desc, 10) || !xZ.c(self.diaryBackgroundUri, "")) {
         output.v(desc, 10, self.diaryBackgroundUri);
      }

      // Compared against the same literal the constructors use as the default, not against "".
      if (output.e(desc, 11) || !xZ.c(self.archiveTriggerWord, "晚安")) {
         output.v(desc, 11, self.archiveTriggerWord);
      }

      if (output.e(desc, 12) || !xZ.c(self.slug, "")) {
         output.v(desc, 12, self.slug);
      }

      // The two int fields go through output.i and createdAt through output.j, while strings use
      // output.v, matching the serializer kinds listed in e().
      if (output.e(desc, 13) || self.intimacyScore != 0) {
         output.i(desc, 13, self.intimacyScore);
      }

      if (output.e(desc, 14) || self.totalMessages != 0) {
         output.i(desc, 14, self.totalMessages);
      }

      if (output.e(desc, 15) || self.createdAt != Clock3.a()) {
         output.j(desc, 15, self.createdAt);
      }

      if (output.e(desc, 16) || !xZ.c(self.birthday, "")) {
         output.v(desc, 16, self.birthday);
      }

   }

   /**
    * Builds a new instance from the given values; fields not passed explicitly come through
    * copy$default.
    */
   public final Persona copy(String id, String name, String bio, String vibe, String personality, String speakingStyle, String background, String boundaries, String avatarUri, String chatBackgroundUri, String diaryBackgroundUri, String archiveTriggerWord, String slug, int intimacyScore, int totalMessages, long createdAt, String birthday) {
      xZ.h(id, "id");
      xZ.h(name, "name");
      xZ.h(bio, "bio");
      xZ.h(vibe, "vibe");
      xZ.h(personality, "personality");
      xZ.h(speakingStyle, "speakingStyle");
      xZ.h(background, "background");
      xZ.h(boundaries, "boundaries");
      xZ.h(avatarUri, "avatarUri");
      xZ.h(chatBackgroundUri, "chatBackgroundUri");
      xZ.h(diaryBackgroundUri, "diaryBackgroundUri");
      xZ.h(archiveTriggerWord, "archiveTriggerWord");
      xZ.h(slug, "slug");
      xZ.h(birthday, "birthday");
      return new Persona(id, name, bio, vibe, personality, speakingStyle, background, boundaries, avatarUri, chatBackgroundUri, diaryBackgroundUri, archiveTriggerWord, slug, intimacyScore, totalMessages, createdAt, birthday);
   }

   @Override
   public String toString() {
      // Lists all seventeen fields in declaration order as name=value pairs.
      return "Persona(id=" + this.id + ", name=" + this.name + ", bio=" + this.bio + ", vibe=" + this.vibe + ", personality=" + this.personality + ", speakingStyle=" + this.speakingStyle + ", background=" + this.background + ", boundaries=" + this.boundaries + ", avatarUri=" + this.avatarUri + ", chatBackgroundUri=" + this.chatBackgroundUri + ", diaryBackgroundUri=" + this.diaryBackgroundUri + ", archiveTriggerWord=" + this.archiveTriggerWord + ", slug=" + this.slug + ", intimacyScore=" + this.intimacyScore + ", totalMessages=" + this.totalMessages + ", createdAt=" + this.createdAt + ", birthday=" + this.birthday + ")";
   }

   @Override
   public int hashCode() {
      // Folds all seventeen fields in declaration order as result * 31 + next hash, letting int
      // overflow wrap. Example with two fields: id.hashCode() * 31 + name.hashCode().
      int result = this.id.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.bio.hashCode();
      result = result * 31 + this.vibe.hashCode();
      result = result * 31 + this.personality.hashCode();
      result = result * 31 + this.speakingStyle.hashCode();
      result = result * 31 + this.background.hashCode();
      result = result * 31 + this.boundaries.hashCode();
      result = result * 31 + this.avatarUri.hashCode();
      result = result * 31 + this.chatBackgroundUri.hashCode();
      result = result * 31 + this.diaryBackgroundUri.hashCode();
      result = result * 31 + this.archiveTriggerWord.hashCode();
      result = result * 31 + this.slug.hashCode();
      result = result * 31 + Integer.hashCode(this.intimacyScore);
      result = result * 31 + Integer.hashCode(this.totalMessages);
      result = result * 31 + Long.hashCode(this.createdAt);
      result = result * 31 + this.birthday.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // Checks fields in the same order hashCode folds them and returns false at the first
      // mismatch; strings go through xZ.c and the numeric fields through !=.
      if (this == other) {
         return true;
      } else if (!(other instanceof Persona)) {
         return false;
      } else {
         Persona persona = (Persona)other;
         if (!xZ.c(this.id, persona.id)) {
            return false;
         } else if (!xZ.c(this.name, persona.name)) {
            return false;
         } else if (!xZ.c(this.bio, persona.bio)) {
            return false;
         } else if (!xZ.c(this.vibe, persona.vibe)) {
            return false;
         } else if (!xZ.c(this.personality, persona.personality)) {
            return false;
         } else if (!xZ.c(this.speakingStyle, persona.speakingStyle)) {
            return false;
         } else if (!xZ.c(this.background, persona.background)) {
            return false;
         } else if (!xZ.c(this.boundaries, persona.boundaries)) {
            return false;
         } else if (!xZ.c(this.avatarUri, persona.avatarUri)) {
            return false;
         } else if (!xZ.c(this.chatBackgroundUri, persona.chatBackgroundUri)) {
            return false;
         } else if (!xZ.c(this.diaryBackgroundUri, persona.diaryBackgroundUri)) {
            return false;
         } else if (!xZ.c(this.archiveTriggerWord, persona.archiveTriggerWord)) {
            return false;
         } else if (!xZ.c(this.slug, persona.slug)) {
            return false;
         } else if (this.intimacyScore != persona.intimacyScore) {
            return false;
         } else if (this.totalMessages != persona.totalMessages) {
            return false;
         } else if (this.createdAt != persona.createdAt) {
            return false;
         } else {
            return xZ.c(this.birthday, persona.birthday);
         }
      }
   }

   // Bits set in seen0 mark the fields present in the decoded input.
   public Persona(int seen0, String id, String name, String bio, String vibe, String personality, String speakingStyle, String background, String boundaries, String avatarUri, String chatBackgroundUri, String diaryBackgroundUri, String archiveTriggerWord, String slug, int intimacyScore, int totalMessages, long createdAt, String birthday, NG0 serializationConstructorMarker) {
      // 3 covers bits 1 and 2, id and name. Example: seen0 = 5 (id and bio) gives 5 & 3 = 1, so
      // tr0.b receives seen0, the required mask and the descriptor.
      if (3 != (seen0 & 3)) {
         tr0.b(seen0, 3, Persona.PersonaSerializer.INSTANCE.a());
      }

      // id and name are taken as decoded, with none of the parameter checks the public constructor
      // makes.
      this.id = id;
      this.name = name;
      // A clear bit means the field was absent from the input, so the default replaces whatever
      // the decoder held in its local.
      if ((seen0 & 4) == 0) {
         this.bio = "";
      } else {
         this.bio = bio;
      }

      if ((seen0 & 8) == 0) {
         this.vibe = "";
      } else {
         this.vibe = vibe;
      }

      if ((seen0 & 16) == 0) {
         this.personality = "";
      } else {
         this.personality = personality;
      }

      if ((seen0 & 32) == 0) {
         this.speakingStyle = "";
      } else {
         this.speakingStyle = speakingStyle;
      }

      if ((seen0 & 64) == 0) {
         this.background = "";
      } else {
         this.background = background;
      }

      if ((seen0 & 128) == 0) {
         this.boundaries = "";
      } else {
         this.boundaries = boundaries;
      }

      if ((seen0 & 256) == 0) {
         this.avatarUri = "";
      } else {
         this.avatarUri = avatarUri;
      }

      if ((seen0 & 512) == 0) {
         this.chatBackgroundUri = "";
      } else {
         this.chatBackgroundUri = chatBackgroundUri;
      }

      if ((seen0 & 1024) == 0) {
         this.diaryBackgroundUri = "";
      } else {
         this.diaryBackgroundUri = diaryBackgroundUri;
      }

      // Same non-empty default as the mask constructor and writeSelf use.
      if ((seen0 & 2048) == 0) {
         this.archiveTriggerWord = "晚安";
      } else {
         this.archiveTriggerWord = archiveTriggerWord;
      }

      if ((seen0 & 4096) == 0) {
         this.slug = "";
      } else {
         this.slug = slug;
      }

      if ((seen0 & 8192) == 0) {
         this.intimacyScore = 0;
      } else {
         this.intimacyScore = intimacyScore;
      }

      if ((seen0 & 16384) == 0) {
         this.totalMessages = 0;
      } else {
         this.totalMessages = totalMessages;
      }

      // Absent createdAt takes Clock3.a() at decoding time instead of the 0 the decoder's local
      // holds.
      if ((seen0 & '耀') == 0) {
         this.createdAt = Clock3.a();
      } else {
         this.createdAt = createdAt;
      }

      if ((seen0 & 65536) == 0) {
         this.birthday = "";
      } else {
         this.birthday = birthday;
      }

   }

   /**
    * Reads and writes Persona through the descriptor built once in the static block; the INSTANCE
    * singleton is what Companion.serializer returns.
    */
   public static final class PersonaSerializer implements eQ {
      public static final Persona.PersonaSerializer INSTANCE;
      private static final ur0 descriptor;

      public PersonaSerializer() {
      }

      static {
         Persona.PersonaSerializer serializer = new Persona.PersonaSerializer();
         INSTANCE = serializer;
         // 17 is the element count, and the registration order below fixes each field's index used
         // in writeSelf, d and e().
         ur0 serialDescriptor = new ur0("chat.anai.app.domain.model.Persona", serializer, 17);
         // id and name are registered with false and all others with true, matching the two fields
         // the decoding constructor requires through seen0 & 3.
         serialDescriptor.k("id", false);
         serialDescriptor.k("name", false);
         serialDescriptor.k("bio", true);
         serialDescriptor.k("vibe", true);
         serialDescriptor.k("personality", true);
         serialDescriptor.k("speakingStyle", true);
         serialDescriptor.k("background", true);
         serialDescriptor.k("boundaries", true);
         serialDescriptor.k("avatarUri", true);
         serialDescriptor.k("chatBackgroundUri", true);
         serialDescriptor.k("diaryBackgroundUri", true);
         serialDescriptor.k("archiveTriggerWord", true);
         serialDescriptor.k("slug", true);
         serialDescriptor.k("intimacyScore", true);
         serialDescriptor.k("totalMessages", true);
         serialDescriptor.k("createdAt", true);
         serialDescriptor.k("birthday", true);
         descriptor = serialDescriptor;
      }

      @Override
      public p20[] e() {
         ZM0 string = ZM0.a;
         // One entry per index: ZM0.a for each String, GY.a at 13 and 14 for the int fields, ub0.a
         // at 15 for createdAt, and ZM0.a again for birthday.
         p20[] serializers = new p20[]{string, string, string, string, string, string, string, string, string, string, string, string, string, GY.a, GY.a, ub0.a, string};
         return serializers;
      }

      /**
       * Decodes into locals and builds a presence mask, then hands both to the seen0 constructor,
       * which applies defaults and the id/name requirement.
       */
      @Override
      public Persona d(ZA decoder) {
         xZ.h(decoder, "decoder");
         DG0 desc = this.a();
         // The input opened here is ended only after all fields are read.
         Av input = decoder.c(desc);
         boolean reading = true;
         int mask = 0;
         String id = null;
         String name = null;
         String bio = null;
         String vibe = null;
         String personality = null;
         String speakingStyle = null;
         String background = null;
         String boundaries = null;
         String avatarUri = null;
         String chatBackgroundUri = null;
         String diaryBackgroundUri = null;
         String archiveTriggerWord = null;
         String slug = null;
         int intimacyScore = 0;
         int totalMessages = 0;
         long createdAt = 0L;
         String birthday = null;
         // When input.y() is true, all seventeen fields are read in index order and mask becomes
         // 131071, which is 2^17 - 1 with every field bit set.
         if (input.y()) {
            id = input.k(desc, 0);
            name = input.k(desc, 1);
            bio = input.k(desc, 2);
            vibe = input.k(desc, 3);
            personality = input.k(desc, 4);
            speakingStyle = input.k(desc, 5);
            background = input.k(desc, 6);
            boundaries = input.k(desc, 7);
            avatarUri = input.k(desc, 8);
            chatBackgroundUri = input.k(desc, 9);
            diaryBackgroundUri = input.k(desc, 10);
            archiveTriggerWord = input.k(desc, 11);
            slug = input.k(desc, 12);
            intimacyScore = input.s(desc, 13);
            totalMessages = input.s(desc, 14);
            createdAt = input.G(desc, 15);
            birthday = input.k(desc, 16);
            mask = 131071;
         } else {
            // Otherwise indices arrive in any order from input.i until -1; each read sets that
            // field's bit, and a repeated index overwrites the earlier value.
            while(reading) {
               int index = input.i(desc);
               switch (index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     id = input.k(desc, 0);
                     mask |= 1;
                     break;
                  case 1:
                     name = input.k(desc, 1);
                     mask |= 2;
                     break;
                  case 2:
                     bio = input.k(desc, 2);
                     mask |= 4;
                     break;
                  case 3:
                     vibe = input.k(desc, 3);
                     mask |= 8;
                     break;
                  case 4:
                     personality = input.k(desc, 4);
                     mask |= 16;
                     break;
                  case 5:
                     speakingStyle = input.k(desc, 5);
                     mask |= 32;
                     break;
                  case 6:
                     background = input.k(desc, 6);
                     mask |= 64;
                     break;
                  case 7:
                     boundaries = input.k(desc, 7);
                     mask |= 128;
                     break;
                  case 8:
                     avatarUri = input.k(desc, 8);
                     mask |= 256;
                     break;
                  case 9:
                     chatBackgroundUri = input.k(desc, 9);
                     mask |= 512;
                     break;
                  case 10:
                     diaryBackgroundUri = input.k(desc, 10);
                     mask |= 1024;
                     break;
                  case 11:
                     archiveTriggerWord = input.k(desc, 11);
                     mask |= 2048;
                     break;
                  case 12:
                     slug = input.k(desc, 12);
                     mask |= 4096;
                     break;
                  case 13:
                     intimacyScore = input.s(desc, 13);
                     mask |= 8192;
                     break;
                  case 14:
                     totalMessages = input.s(desc, 14);
                     mask |= 16384;
                     break;
                  case 15:
                     createdAt = input.G(desc, 15);
                     mask |= '耀';
                     break;
                  case 16:
                     birthday = input.k(desc, 16);
                     mask |= 65536;
                     break;
                  default:
                     // An index outside 0 to 16 stops decoding with bZ0 carrying that index.
                     throw new bZ0(index);
               }
            }
         }

         // Ends the input before construction, so a failing id/name check happens after the input
         // has been fully consumed.
         input.b(desc);
         return new Persona(mask, id, name, bio, vibe, personality, speakingStyle, background, boundaries, avatarUri, chatBackgroundUri, diaryBackgroundUri, archiveTriggerWord, slug, intimacyScore, totalMessages, createdAt, birthday, (NG0)null);
      }

      @Override
      public DG0 a() {
         return descriptor;
      }

      /**
       * Casts the untyped value to Persona; any other type fails with ClassCastException before
       * serialize runs.
       */
      @Override
      public void b(LH encoder, Object value) {
         serialize(encoder, (Persona)value);
      }

      /**
       * Opens output for the descriptor, lets writeSelf write the fields, then ends it; writeSelf
       * must run between those two calls.
       */
      public void serialize(LH encoder, Persona value) {
         xZ.h(encoder, "encoder");
         xZ.h(value, "value");
         DG0 desc = this.a();
         Bv output = encoder.c(desc);
         Persona.writeSelf(value, output, desc);
         output.b(desc);
      }

      @Override
      public p20[] c() {
         return eQ.a.a(this);
      }
   }

   /**
    * Static access point for the serializer; the constructor taking mB only forwards to the
    * no-argument one.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(mB constructorMarker) {
         this();
      }

      public final p20 serializer() {
         return Persona.PersonaSerializer.INSTANCE;
      }
   }
}
