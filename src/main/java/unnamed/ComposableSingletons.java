package unnamed;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   /**
    * Key -1469381383 is the same one HerDayPreviewContent passes when tracing.
    */
   public static tP lambda1 = St.c(-1469381383, false, HerDayPreviewContent.INSTANCE);

   public final tP getLambda1() {
      return lambda1;
   }
}
