/*
 * Modifier node that remembers the last NodeState it saw and calls its callback only when a new
 * value differs by equals. setOnChange swaps the callback without resetting the stored value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnChangeModifierNode extends Modifier.c implements ChangeObserverNode {
   public Function1 onChange;
   /**
    * Starts as null, so the first non-null value always triggers the callback.
    */
   public NodeState value;

   public OnChangeModifierNode(Function1 onChange) {
      this.onChange = onChange;
   }

   @Override
   public void onValueChange(NodeState newValue) {
      // Notify only when the observed value actually changes
      if (!Intrinsics.areEqual(this.value, newValue)) {
         this.value = newValue;
         this.onChange.invoke(newValue);
      }

   }

   public final void setOnChange(Function1 onChange) {
      this.onChange = onChange;
   }
}
