package unnamed;

public final class OnChangeModifierNode extends androidx.compose.ui.d.c implements ChangeObserverNode {
   public Function1 onChange;
   public NodeState value;

   public OnChangeModifierNode(Function1 onChange) {
      this.onChange = onChange;
   }

   @Override
   public void onValueChange(NodeState newValue) {
      // Notify only when the observed value actually changes
      if (!Intrinsics.c(this.value, newValue)) {
         // Stored before the callback runs, so a nested report of the same value is ignored.
         this.value = newValue;
         this.onChange.invoke(newValue);
      }

   }

   public final void setOnChange(Function1 onChange) {
      this.onChange = onChange;
   }
}
