/*
 * Configuration block for FrameCodec's shared Json instance; it turns on ignoreUnknownKeys so
 * fields the reader does not expect are skipped instead of failing the parse. invoke adapts it to
 * Function1 and returns Unit.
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
   public Object invoke(Object p1) {
      this.configure((JsonBuilder)p1);
      return Unit.INSTANCE;
   }
}
