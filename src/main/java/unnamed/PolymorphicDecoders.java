/*
 * Decodes a JsonObject into a value by running the given deserializer over a TreeDecoder set up
 * with the discriminator key and the deserializer's descriptor.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public abstract class PolymorphicDecoders {
   public static final Object decodePolymorphic(Json json, String discriminator, JsonObject element, DeserializationStrategy deserializer) {
      Intrinsics.checkNotNullParameter(json, "<this>");
      Intrinsics.checkNotNullParameter(discriminator, "discriminator");
      Intrinsics.checkNotNullParameter(element, "element");
      Intrinsics.checkNotNullParameter(deserializer, "deserializer");

      // A new decoder is built for each call and is not kept afterwards.
      TreeDecoder decoder = new TreeDecoder(json, element, discriminator, deserializer.getDescriptor());
      return decoder.decodeSerializableValue(deserializer);
   }
}
