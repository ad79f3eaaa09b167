/*
 * A Compose State whose value is fixed at construction, so every read returns the same object. Two
 * holders are equal when their values are equal, and that includes both values being null.
 * hashCode agrees with this by mapping null to 0.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;

public final class StaticValueHolder implements State {
   public final Object value;

   public StaticValueHolder(Object value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return "StaticValueHolder(value=" + this.value + ')';
   }

   @Override
   public int hashCode() {
      return this.value == null ? 0 : this.value.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StaticValueHolder)) {
         return false;
      } else {
         StaticValueHolder holder = (StaticValueHolder)other;
         return Intrinsics.areEqual(this.value, holder.value);
      }
   }
}
