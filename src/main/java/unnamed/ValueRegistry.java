package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ValueRegistry {
   public static final Object lock = new Object();
   public static final Map values = new HashMap();

   // Returns the value registered for the key, or the default value when none is.
   public static RegistryValue lookup(Object key) {
      // Every access to values must hold lock, because HashMap is not thread-safe.
      synchronized(lock) {
         RegistryValue value = (RegistryValue)values.get(key);
         return value == null ? RegistryValue.DEFAULT : value;
      }
   }
}
