/*
 * Computes min and max intrinsic widths and heights for a custom layout measure by running that
 * measure with a wrapper in place of the real child. When the measure step asks the wrapper for a
 * placeable, it gets one whose size on the requested axis is the child's intrinsic size. The
 * layout's own logic turns that placeable into a result, and the matching side of that result is
 * returned. Each public method picks the mode and the axis, then builds constraints that bound
 * only the known cross axis.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.jvm.functions.Function1;

/**
 * Measures intrinsic sizes by running a layout measure on a wrapper that reports
 * the requested intrinsic dimension as its size.
 */
public final class IntrinsicMeasurer {
   public static final IntrinsicMeasurer INSTANCE = new IntrinsicMeasurer();

   public final int maxIntrinsicHeight(LayoutMeasure measure, LayoutScope scope, Measurable measurable, int width) {
      IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, SizeMode.Max, Dimension.Height);
      // Only the second argument, the width, is passed explicitly. Mask 13 (binary 1101) marks the
      // first, third and fourth arguments as defaulted.
      long constraints = ConstraintsBuilder.build$default(0, width, 0, 0, 13, null);
      return measure.measure(new MeasureContext(scope, scope.getLayoutDirection()), wrapper, constraints).getHeight();
   }

   public final int maxIntrinsicWidth(LayoutMeasure measure, LayoutScope scope, Measurable measurable, int height) {
      IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, SizeMode.Max, Dimension.Width);
      // Mask 7 (binary 0111) marks the first three arguments as defaulted, so only the fourth
      // argument, the height, is given.
      long constraints = ConstraintsBuilder.build$default(0, 0, 0, height, 7, null);
      return measure.measure(new MeasureContext(scope, scope.getLayoutDirection()), wrapper, constraints).getWidth();
   }

   public final int minIntrinsicHeight(LayoutMeasure measure, LayoutScope scope, Measurable measurable, int width) {
      IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, SizeMode.Min, Dimension.Height);
      long constraints = ConstraintsBuilder.build$default(0, width, 0, 0, 13, null);
      return measure.measure(new MeasureContext(scope, scope.getLayoutDirection()), wrapper, constraints).getHeight();
   }

   public final int minIntrinsicWidth(LayoutMeasure measure, LayoutScope scope, Measurable measurable, int height) {
      IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, SizeMode.Min, Dimension.Width);
      long constraints = ConstraintsBuilder.build$default(0, 0, 0, height, 7, null);
      return measure.measure(new MeasureContext(scope, scope.getLayoutDirection()), wrapper, constraints).getWidth();
   }

   public static final class IntrinsicWrapper implements IntrinsicMeasurable {
      /**
       * The wrapper passes every intrinsic query and the parent data straight to this child; only
       * measure behaves differently.
       */
      public final Measurable measurable;
      public final SizeMode mode;
      public final Dimension dimension;

      public IntrinsicWrapper(Measurable measurable, SizeMode mode, Dimension dimension) {
         this.measurable = measurable;
         this.mode = mode;
         this.dimension = dimension;
      }

      @Override
      public int minIntrinsicWidth(int height) {
         return this.measurable.minIntrinsicWidth(height);
      }

      @Override
      public int maxIntrinsicWidth(int height) {
         return this.measurable.maxIntrinsicWidth(height);
      }

      @Override
      public Placeable measure(long constraints) {
         Dimension dimension = this.dimension;
         Dimension widthDimension = Dimension.Width;
         // Size used for an unbounded dimension.
         int unbounded = 32767;
         // Width case: the width is the child's intrinsic width at the constraints' max height.
         // The height is that max height when it is bounded, or 32767 when it is not. Example: a
         // bounded max height of 100 gives a placeable of size (maxIntrinsicWidth(100), 100).
         if (dimension == widthDimension) {
            int width = this.mode == SizeMode.Max
               ? this.measurable.maxIntrinsicWidth(ConstraintsKt.getMaxHeight(constraints))
               : this.measurable.minIntrinsicWidth(ConstraintsKt.getMaxHeight(constraints));
            int height = ConstraintsKt.hasBoundedHeight(constraints) ? ConstraintsKt.getMaxHeight(constraints) : unbounded;
            return new FixedSizePlaceable(width, height);
         }
         // The height case mirrors the width case with the axes swapped and uses the max width as
         // the input to the intrinsic query.
         int height = this.mode == SizeMode.Max
            ? this.measurable.maxIntrinsicHeight(ConstraintsKt.getMaxWidth(constraints))
            : this.measurable.minIntrinsicHeight(ConstraintsKt.getMaxWidth(constraints));
         int width = ConstraintsKt.hasBoundedWidth(constraints) ? ConstraintsKt.getMaxWidth(constraints) : unbounded;
         return new FixedSizePlaceable(width, height);
      }

      @Override
      public Object getParentData() {
         return this.measurable.getParentData();
      }

      @Override
      public int maxIntrinsicHeight(int width) {
         return this.measurable.maxIntrinsicHeight(width);
      }

      @Override
      public int minIntrinsicHeight(int width) {
         return this.measurable.minIntrinsicHeight(width);
      }
   }

   public static final class FixedSizePlaceable extends Placeable {
      public FixedSizePlaceable(int width, int height) {
         setMeasuredSize(IntSizes.of(width, height));
      }

      @Override
      public int get(AlignmentLine line) {
         // Int.MIN_VALUE is Compose's value for an unspecified alignment line, so this placeable
         // reports no alignment lines.
         return Integer.MIN_VALUE;
      }

      /**
       * Placing does nothing, because this placeable only carries a measured size.
       */
      @Override
      public void placeAt(long position, float zIndex, Function1 layerBlock) {
      }
   }

   public enum SizeMode {
      Min,
      Max
   }

   public enum Dimension {
      Width,
      Height
   }
}
