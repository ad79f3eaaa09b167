package unnamed;

/**
 * Configures the builder of CityDataLoader2.json; its only step passes true to f.
 */
public final class JsonConfigurer extends Lambda implements Function1 {
   public static final JsonConfigurer INSTANCE = new JsonConfigurer();

   public JsonConfigurer() {
      super(1);
   }

   public final void configure(JsonBuilder $this$Json) {
      Intrinsics.h($this$Json, "$this$Json");
      $this$Json.f(true);
   }

   @Override
   public Object invoke(Object builder) {
      configure((JsonBuilder) builder);
      return Unit.a;
   }
}
