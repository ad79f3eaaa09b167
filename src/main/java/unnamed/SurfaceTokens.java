/*
 * A singleton of fixed constants: four color roles, two shape roles, two padding values and two
 * outline widths, each assigned once in the static initializer. surfaceTintColor and
 * focusOutlineWidth have no getters and are read as public static fields.
 */
package unnamed;

public final class SurfaceTokens {
   public static final SurfaceTokens INSTANCE = new SurfaceTokens();
   public static final ColorRole surfaceColor;
   public static final ShapeRole containerShape;
   public static final ColorRole surfaceTintColor;
   public static final ColorRole onSurfaceVariantColor;
   public static final float paddingSmall;
   public static final float paddingLarge;
   public static final ShapeRole noneShape;
   public static final float outlineWidth;
   public static final float focusOutlineWidth;

   public final ColorRole getSurfaceColor() {
      return surfaceColor;
   }

   public final ShapeRole getContainerShape() {
      return containerShape;
   }

   public final ColorRole getOnSurfaceVariantColor() {
      return onSurfaceVariantColor;
   }

   public final float getPaddingSmall() {
      return paddingSmall;
   }

   public final float getPaddingLarge() {
      return paddingLarge;
   }

   public final ShapeRole getNoneShape() {
      return noneShape;
   }

   public final float getOutlineWidth() {
      return outlineWidth;
   }

   static {
      surfaceColor = ColorRole.Surface;
      containerShape = ShapeRole.CornerExtraLargeTop;
      surfaceTintColor = ColorRole.SurfaceTint;
      onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
      // The paddings are fixed literals, unlike the outline widths, which come from
      // ElevationLevels.
      paddingSmall = 4.0F;
      paddingLarge = 32.0F;
      noneShape = ShapeRole.CornerNone;
      // Both widths copy ElevationLevels' base level once, when this class is initialized, so the
      // two are always the same value and later changes to the source don't reach them.
      ElevationLevels levels = ElevationLevels.INSTANCE;
      outlineWidth = levels.getBaseLevel();
      focusOutlineWidth = levels.getBaseLevel();
   }
}
