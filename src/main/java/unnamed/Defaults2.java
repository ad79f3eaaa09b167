package unnamed;

/**
 * 静态缓存 sE.c() 返回的实例
 */
public abstract class Defaults2 {
   public static final Zx defaults;

   static {
      // Evaluated once during class initialisation; getDefaults always returns this same instance.
      defaults = sE.c();
   }

   public static final Zx getDefaults() {
      return defaults;
   }
}
