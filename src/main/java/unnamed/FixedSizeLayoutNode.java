/*
 * A placeable whose measured size is fixed at construction, packing width and height into one
 * value, and which draws nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FixedSizeLayoutNode extends PlaceableNode {
   public FixedSizeLayoutNode(int width, int height) {
      this.setMeasuredSize(PackedSizes.pack(width, height));
   }

   @Override
   public int maxIntrinsicWidth(AlignmentMarker measurable) {
      // Integer.MIN_VALUE is returned for any measurable.
      return Integer.MIN_VALUE;
   }

   @Override
   public void drawWithLayer(long offset, float layerAlpha, Function1 ignoredLayerBlock) {
   }
}
