/*
 * Sorts focus target nodes by where their layout nodes sit in the tree. Each comparison builds
 * root-first ancestor chains for both nodes with ancestorChain, then walks the two chains in step
 * to the first differing entries and compares their place order. The untyped compare overload
 * casts and forwards, so the singleton INSTANCE can be used wherever a Comparator is expected.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class FocusTargetComparator implements Comparator {
   public static final FocusTargetComparator INSTANCE = new FocusTargetComparator();

   // Orders focus targets by the placement order of their nodes below the deepest common ancestor.
   public int compare(FocusTargetNode b1, FocusTargetNode b2) {
      if (b1 == null) {
         // Null arguments are rejected rather than ordered first or last.
         throw new IllegalArgumentException("compare requires non-null focus targets");
      } else {
         int index;
         if (b2 == null) {
            throw new IllegalArgumentException("compare requires non-null focus targets");
         } else if (androidx.compose.ui.focus.k.g(b1) && androidx.compose.ui.focus.k.g(b2)) {
            LayoutTreeNode coordinator1 = ModifierNodeKt.coordinatorOf(b1);
            LayoutTreeNode coordinator2 = ModifierNodeKt.coordinatorOf(b2);
            // Two targets attached to the same layout node compare as equal.
            if (Intrinsics.areEqual(coordinator1, coordinator2)) {
               return 0;
            } else {
               ArrayVector a1 = this.ancestorChain(coordinator1);
               ArrayVector a2 = this.ancestorChain(coordinator2);
               // Only indices present in both chains are visited; chains of sizes 4 and 6 give
               // minSize 3, so indices 0 to 3 are checked.
               int minSize = Math.min(a1.getSize() - 1, a2.getSize() - 1);
               if (minSize >= 0) {
                  index = 0;

                  while(true) {
                     if (!Intrinsics.areEqual(a1.getContent()[index], a2.getContent()[index])) {
                        // The first differing entries are siblings under the deepest shared
                        // ancestor, so their place order decides; chains [root, A, B] and [root,
                        // A, C] compare B with C.
                        return Intrinsics.compare(((LayoutTreeNode)a1.getContent()[index]).getPlaceOrder(), ((LayoutTreeNode)a2.getContent()[index]).getPlaceOrder());
                     }

                     if (index == minSize) {
                        break;
                     }

                     ++index;
                  }
               }

               // Reached when no visited entry differs, as when one node is an ancestor of the
               // other, or when a chain is empty.
               throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.");
            }
         } else if (androidx.compose.ui.focus.k.g(b1)) {
            return -1;
         } else if (androidx.compose.ui.focus.k.g(b2)) {
            return 1;
         } else {
            index = 0;
            return index;
         }
      }
   }

   // Collects the node and its ancestors, root first.
   public final ArrayVector ancestorChain(LayoutTreeNode focusTarget) {
      ArrayVector chain = new ArrayVector(new LayoutTreeNode[16], 0);

      for(; focusTarget != null; focusTarget = focusTarget.getParent()) {
         // Inserting at index 0 at each step up the parents leaves the root first and the starting
         // node last.
         chain.add(0, focusTarget);
      }

      return chain;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compare((FocusTargetNode)first, (FocusTargetNode)second);
   }
}
