/*
 * Extension helpers over layout nodes: one reports whether a node configuration has an entry for
 * the focus key, one invalidates a node's coordinator, and one gets bounds for a modifier node.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class LayoutNodeUtilsKt {
   public static final boolean hasFocusedNode(NodeConfiguration $this$hasFocusedNode) {
      return ConfigurationLookup.find($this$hasFocusedNode, NodeActions.INSTANCE.focusKey()) != null;
   }

   public static final void invalidateLayout(InvalidatableNode $this$invalidateLayout) {
      NodeUtils.coordinatorOf($this$invalidateLayout).invalidate();
   }

   /**
    * When D0().H1() is false the empty TextLayout is returned; otherwise the coordinator for node
    * kind 8 supplies either its own bounds through LayoutBounds.of or its bounds relative to the
    * parent.
    */
   public static final TextLayout getLayoutBounds(Modifier.c $this$getLayoutBounds, boolean relativeToParent) {
      if (!$this$getLayoutBounds.D0().H1()) {
         return TextLayout.Companion.empty();
      } else if (!relativeToParent) {
         return LayoutBounds.of(NodeUtils.coordinatorFor($this$getLayoutBounds, NodeKind.of(8)));
      } else {
         return NodeUtils.coordinatorFor($this$getLayoutBounds, NodeKind.of(8)).boundsRelativeToParent();
      }
   }
}
