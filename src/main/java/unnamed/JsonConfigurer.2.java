/*
 * Supplies the builder block for the shared Json parser in CityDataLoader2. invoke casts its
 * argument to a JsonBuilder, turns on ignoreUnknownKeys and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurer extends Lambda implements Function1 {
   public static final JsonConfigurer INSTANCE = new JsonConfigurer();

   public JsonConfigurer() {
      super(1);
   }

   public final void configure(JsonBuilder $this$Json) {
      Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
      $this$Json.setIgnoreUnknownKeys(true);
   }

   @Override
   public Object invoke(Object builder) {
      configure((JsonBuilder) builder);
      return Unit.INSTANCE;
   }
}
