/*
 * An immutable preference record tied to a persona, carrying a type, topic, detail text,
 * confidence and importance scores, source text, an immutability flag, two timestamps and an
 * access count, together with its kotlinx serializer. Encoding goes through writeSelf, which skips
 * fields still at their defaults; decoding reads elements in any order, records which appeared in
 * a bitmask and hands that mask to the second constructor, which fills defaults for absent
 * optional fields and rejects input lacking any of the first three. equals and hashCode cover all
 * eleven fields.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class Preference {
   /**
    * Fields are declared in serial-index order 0 to 10; writeSelf, deserialize, childSerializers
    * and the descriptor all rely on that order and must change together.
    */
   private final String personaId;
   private final String type;
   private final String topic;
   private final String detail;
   private final float confidence;
   private final String sourceText;
   private final float importance;
   private final boolean isImmutable;
   private final long createdAt;
   private final long updatedAt;
   private final int accessCount;
   /**
    * Lets callers fetch the serializer through serializer() without naming the nested class.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * Direct construction rejects null strings but takes scores, timestamps and counts as given;
    * nothing keeps confidence or importance within 0 to 1.
    */
   public Preference(String personaId, String type, String topic, String detail, float confidence, String sourceText, float importance, boolean isImmutable, long createdAt, long updatedAt, int accessCount) {
      Intrinsics.checkNotNullParameter(personaId, "personaId");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(topic, "topic");
      Intrinsics.checkNotNullParameter(detail, "detail");
      Intrinsics.checkNotNullParameter(sourceText, "sourceText");
      this.personaId = personaId;
      this.type = type;
      this.topic = topic;
      this.detail = detail;
      this.confidence = confidence;
      this.sourceText = sourceText;
      this.importance = importance;
      this.isImmutable = isImmutable;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.accessCount = accessCount;
   }

   // Used by the generated serializer; seen1 has one bit per field that was present in the input.
   public Preference(int seen1, String personaId, String type, String topic, String detail, float confidence, String sourceText, float importance, boolean isImmutable, long createdAt, long updatedAt, int accessCount, SerializationConstructorMarker serializationConstructorMarker) {
      // Mask 7 covers bits 0-2, the required personaId, type and topic; for example seen1 = 5
      // lacks bit 1, so 5 & 7 = 5 and decoding fails for the missing type.
      if (7 != (seen1 & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 7, Preference.PreferenceSerializer.INSTANCE.getDescriptor());
      }

      this.personaId = personaId;
      this.type = type;
      this.topic = topic;
      // Each optional field whose bit is clear takes its default and ignores the placeholder
      // argument; with seen1 = 7 the record gets empty detail and sourceText, 0.5 confidence and
      // importance, isImmutable false and accessCount 0.
      if ((seen1 & 8) == 0) {
         this.detail = "";
      } else {
         this.detail = detail;
      }

      if ((seen1 & 16) == 0) {
         this.confidence = 0.5F;
      } else {
         this.confidence = confidence;
      }

      if ((seen1 & 32) == 0) {
         this.sourceText = "";
      } else {
         this.sourceText = sourceText;
      }

      if ((seen1 & 64) == 0) {
         this.importance = 0.5F;
      } else {
         this.importance = importance;
      }

      if ((seen1 & 128) == 0) {
         this.isImmutable = false;
      } else {
         this.isImmutable = isImmutable;
      }

      // An absent timestamp becomes the clock at decode time; createdAt and updatedAt read the
      // clock separately, so they can differ by a millisecond when both are absent.
      if ((seen1 & 256) == 0) {
         this.createdAt = System.currentTimeMillis();
      } else {
         this.createdAt = createdAt;
      }

      if ((seen1 & 512) == 0) {
         this.updatedAt = System.currentTimeMillis();
      } else {
         this.updatedAt = updatedAt;
      }

      if ((seen1 & 1024) == 0) {
         this.accessCount = 0;
      } else {
         this.accessCount = accessCount;
      }

   }

   public final String getPersonaId() {
      return this.personaId;
   }

   public final String getType() {
      return this.type;
   }

   public final String getTopic() {
      return this.topic;
   }

   public final String getDetail() {
      return this.detail;
   }

   public final float getConfidence() {
      return this.confidence;
   }

   public final String getSourceText() {
      return this.sourceText;
   }

   public final float getImportance() {
      return this.importance;
   }

   public final boolean isImmutable() {
      return this.isImmutable;
   }

   public final long getCreatedAt() {
      return this.createdAt;
   }

   public final long getUpdatedAt() {
      return this.updatedAt;
   }

   public final int getAccessCount() {
      return this.accessCount;
   }

   /**
    * The three required fields are always written; each optional one is written only when it
    * differs from its default or the format asks for defaults, and an omitted field comes back
    * through the constructor's fallback.
    */
   public static final void writeSelf$shared_release(Preference self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeStringElement(serialDesc, 0, self.personaId);
      output.encodeStringElement(serialDesc, 1, self.type);
      output.encodeStringElement(serialDesc, 2, self.topic);
      // An empty detail is omitted; decoding then restores "" from the default, so the round trip
      // keeps the same value.
      if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.detail, "")) {
         output.encodeStringElement(serialDesc, 3, self.detail);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 4) || Float.compare(self.confidence, 0.5F) != 0) {
         output.encodeFloatElement(serialDesc, 4, self.confidence);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.sourceText, "")) {
         output.encodeStringElement(serialDesc, 5, self.sourceText);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 6) || Float.compare(self.importance, 0.5F) != 0) {
         output.encodeFloatElement(serialDesc, 6, self.importance);
      }

      // Only true is written unless defaults are requested, since false is the default.
      if (output.shouldEncodeElementDefault(serialDesc, 7) || self.isImmutable) {
         output.encodeBooleanElement(serialDesc, 7, self.isImmutable);
      }

      // The default here is "now", so a stored time is skipped only if it equals the clock at the
      // moment of writing; in practice both timestamps are almost always written.
      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.createdAt != System.currentTimeMillis()) {
         output.encodeLongElement(serialDesc, 8, self.createdAt);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 9) || self.updatedAt != System.currentTimeMillis()) {
         output.encodeLongElement(serialDesc, 9, self.updatedAt);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 10) || self.accessCount != 0) {
         output.encodeIntElement(serialDesc, 10, self.accessCount);
      }

   }

   @Override
   public String toString() {
      // Strings are printed unquoted, so an empty detail shows as "detail=," with nothing after
      // the equals sign.
      return "Preference(personaId=" + this.personaId + ", type=" + this.type + ", topic=" + this.topic + ", detail=" + this.detail + ", confidence=" + this.confidence + ", sourceText=" + this.sourceText + ", importance=" + this.importance + ", isImmutable=" + this.isImmutable + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", accessCount=" + this.accessCount + ")";
   }

   /**
    * Combines all eleven fields in declaration order with the usual 31 multiplier; Float.hashCode
    * and Long.hashCode match the Float.compare and == tests in equals, so equal records hash
    * alike.
    */
   @Override
   public int hashCode() {
      int result = this.personaId.hashCode();
      result = result * 31 + this.type.hashCode();
      result = result * 31 + this.topic.hashCode();
      result = result * 31 + this.detail.hashCode();
      result = result * 31 + Float.hashCode(this.confidence);
      result = result * 31 + this.sourceText.hashCode();
      result = result * 31 + Float.hashCode(this.importance);
      result = result * 31 + Boolean.hashCode(this.isImmutable);
      result = result * 31 + Long.hashCode(this.createdAt);
      result = result * 31 + Long.hashCode(this.updatedAt);
      result = result * 31 + Integer.hashCode(this.accessCount);
      return result;
   }

   /**
    * Compares fields in declaration order and stops at the first difference; scores go through
    * Float.compare, so two NaN scores count as equal and 0.0F differs from -0.0F.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Preference)) {
         return false;
      } else {
         Preference otherPreference = (Preference)other;
         if (!Intrinsics.areEqual(this.personaId, otherPreference.personaId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, otherPreference.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topic, otherPreference.topic)) {
            return false;
         } else if (!Intrinsics.areEqual(this.detail, otherPreference.detail)) {
            return false;
         } else if (Float.compare(this.confidence, otherPreference.confidence) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.sourceText, otherPreference.sourceText)) {
            return false;
         } else if (Float.compare(this.importance, otherPreference.importance) != 0) {
            return false;
         } else if (this.isImmutable != otherPreference.isImmutable) {
            return false;
         } else if (this.createdAt != otherPreference.createdAt) {
            return false;
         } else if (this.updatedAt != otherPreference.updatedAt) {
            return false;
         } else {
            return this.accessCount == otherPreference.accessCount;
         }
      }
   }

   /**
    * Stateless singleton serializer; its descriptor is built once in the static initializer and
    * shared by every encode and decode.
    */
   public static final class PreferenceSerializer implements GeneratedSerializer {
      public static final Preference.PreferenceSerializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
         Preference.PreferenceSerializer serializer = new Preference.PreferenceSerializer();
         INSTANCE = serializer;
         // Eleven elements; the boolean in each addElement marks the element optional, so only
         // personaId, type and topic are required, matching mask 7 in the constructor.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.Preference", serializer, 11);
         generatedDescriptor.addElement("personaId", false);
         generatedDescriptor.addElement("type", false);
         generatedDescriptor.addElement("topic", false);
         generatedDescriptor.addElement("detail", true);
         generatedDescriptor.addElement("confidence", true);
         generatedDescriptor.addElement("sourceText", true);
         generatedDescriptor.addElement("importance", true);
         generatedDescriptor.addElement("isImmutable", true);
         generatedDescriptor.addElement("createdAt", true);
         generatedDescriptor.addElement("updatedAt", true);
         generatedDescriptor.addElement("accessCount", true);
         descriptor = generatedDescriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return (SerialDescriptor)descriptor;
      }

      @Override
      public KSerializer[] childSerializers() {
         // One serializer per element index, in descriptor order: strings at 0-3 and 5, floats at
         // 4 and 6, the boolean at 7, longs at 8-9 and the int at 10.
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)FloatSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)FloatSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)LongSerializer.INSTANCE, (KSerializer)LongSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE};
      }

      @Override
      public Preference deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(serialDescriptor);
         // These locals are placeholders: a field never read keeps null or 0 here, and the
         // constructor replaces it with its default because its bit stays clear.
         String personaId = null;
         String type = null;
         String topic = null;
         String detail = null;
         boolean isImmutable = false;
         float importance = 0.0F;
         String sourceText = null;
         long createdAt = 0L;
         float confidence = 0.0F;
         long updatedAt = 0L;
         int accessCount = 0;
         int seenMask = 0;
         // Formats that deliver elements strictly in order take this path, reading all eleven by
         // index and marking every one present with 2047, which is bits 0-10 set.
         if (input.decodeSequentially()) {
            personaId = input.decodeStringElement(serialDescriptor, 0);
            type = input.decodeStringElement(serialDescriptor, 1);
            topic = input.decodeStringElement(serialDescriptor, 2);
            detail = input.decodeStringElement(serialDescriptor, 3);
            confidence = input.decodeFloatElement(serialDescriptor, 4);
            sourceText = input.decodeStringElement(serialDescriptor, 5);
            importance = input.decodeFloatElement(serialDescriptor, 6);
            isImmutable = input.decodeBooleanElement(serialDescriptor, 7);
            createdAt = input.decodeLongElement(serialDescriptor, 8);
            updatedAt = input.decodeLongElement(serialDescriptor, 9);
            accessCount = input.decodeIntElement(serialDescriptor, 10);
            seenMask = 2047;
         } else {
            boolean reading = true;

            while(reading) {
               // Other formats report each element's index; -1 ends the structure, an index
               // outside 0-10 throws UnknownFieldException, and a repeated index overwrites the
               // earlier value while its bit stays set.
               int index = input.decodeElementIndex(serialDescriptor);
               switch(index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     personaId = input.decodeStringElement(serialDescriptor, 0);
                     seenMask |= 1;
                     break;
                  case 1:
                     type = input.decodeStringElement(serialDescriptor, 1);
                     seenMask |= 2;
                     break;
                  case 2:
                     topic = input.decodeStringElement(serialDescriptor, 2);
                     seenMask |= 4;
                     break;
                  case 3:
                     detail = input.decodeStringElement(serialDescriptor, 3);
                     seenMask |= 8;
                     break;
                  case 4:
                     confidence = input.decodeFloatElement(serialDescriptor, 4);
                     seenMask |= 16;
                     break;
                  case 5:
                     sourceText = input.decodeStringElement(serialDescriptor, 5);
                     seenMask |= 32;
                     break;
                  case 6:
                     importance = input.decodeFloatElement(serialDescriptor, 6);
                     seenMask |= 64;
                     break;
                  case 7:
                     isImmutable = input.decodeBooleanElement(serialDescriptor, 7);
                     seenMask |= 128;
                     break;
                  case 8:
                     createdAt = input.decodeLongElement(serialDescriptor, 8);
                     seenMask |= 256;
                     break;
                  case 9:
                     updatedAt = input.decodeLongElement(serialDescriptor, 9);
                     seenMask |= 512;
                     break;
                  case 10:
                     accessCount = input.decodeIntElement(serialDescriptor, 10);
                     seenMask |= 1024;
                     break;
                  default:
                     throw new UnknownFieldException(index);
               }
            }
         }

         // endStructure runs before construction, so a missing required field is reported only
         // after the whole object has been consumed.
         input.endStructure(serialDescriptor);
         return new Preference(seenMask, personaId, type, topic, detail, confidence, sourceText, importance, isImmutable, createdAt, updatedAt, accessCount, (SerializationConstructorMarker)null);
      }

      /**
       * Opens the structure, lets writeSelf emit the elements and closes it; it uses the same
       * element indices that deserialize reads.
       */
      public void serialize(Encoder encoder, Preference value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         Preference.writeSelf$shared_release(value, output, serialDescriptor);
         output.endStructure(serialDescriptor);
      }

      /**
       * Untyped entry point reached through the KSerializer interface; the cast throws
       * ClassCastException for a value that is not a Preference.
       */
      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (Preference)value);
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      /**
       * Returns the shared singleton, so every lookup through the companion gets the same
       * serializer and descriptor.
       */
      public final KSerializer serializer() {
         return Preference.PreferenceSerializer.INSTANCE;
      }
   }
}
