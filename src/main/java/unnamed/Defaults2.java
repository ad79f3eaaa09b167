/*
 * Reads the main coroutine dispatcher once, when the class loads, and keeps it in a static field.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * 静态缓存 Dispatchers.getMain() 返回的实例
 */
public abstract class Defaults2 {
   public static final CoroutineDispatcher defaults;

   static {
      // Runs once at class initialization, so every later getDefaults call returns this same
      // instance.
      defaults = Dispatchers.getMain();
   }

   public static final CoroutineDispatcher getDefaults() {
      return defaults;
   }
}
