/*
 * Writes values for kotlinx.serialization through primitive encode methods, structure and
 * collection entry points, null markers and serializer dispatch. DefaultImpls holds static forms
 * of the shared default behaviour, each taking the encoder as its first argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface Encoder {
   void encodeBoolean(boolean value);

   void encodeByte(byte value);

   void encodeShort(short value);

   void encodeInt(int value);

   void encodeLong(long value);

   void encodeFloat(float value);

   void encodeDouble(double value);

   void encodeChar(char value);

   void encodeString(String value);

   void encodeEnum(SerialDescriptor descriptor, int index);

   Encoder encodeInline(SerialDescriptor descriptor);

   CompositeEncoder beginStructure(SerialDescriptor descriptor);

   CompositeEncoder beginCollection(SerialDescriptor descriptor, int size);

   void encodeNull();

   void encodeNotNullMark();

   void encodeSerializableValue(SerializationStrategy serializer, Object value);

   SerializersModule getSerializersModule();

   abstract class DefaultImpls {
      /**
       * Opens the inline element as an ordinary structure through beginStructure on the given
       * encoder.
       */
      public static CompositeEncoder encodeInlineElement(Encoder encoder, SerialDescriptor descriptor, int size) {
         Intrinsics.checkNotNullParameter(descriptor, "descriptor");
         return encoder.beginStructure(descriptor);
      }

      /**
       * A nullable descriptor gets the value as it is, since that serializer handles null itself.
       * Otherwise a null is written with encodeNull alone, and a non-null value is preceded by
       * encodeNotNullMark.
       */
      public static void encodeNullableSerializableValue(Encoder encoder, SerializationStrategy serializer, Object value) {
         Intrinsics.checkNotNullParameter(serializer, "serializer");
         if (serializer.getDescriptor().isNullable()) {
            encoder.encodeSerializableValue(serializer, value);
         } else if (value == null) {
            encoder.encodeNull();
         } else {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(serializer, value);
         }

      }

      /**
       * Control inverts here: the serializer walks the value and calls back into this encoder's
       * encode methods.
       */
      public static void encodeSerializableValue(Encoder encoder, SerializationStrategy serializer, Object value) {
         Intrinsics.checkNotNullParameter(serializer, "serializer");
         serializer.serialize(encoder, value);
      }

      public static void encodeUnit(Encoder encoder) {
      }
   }
}
