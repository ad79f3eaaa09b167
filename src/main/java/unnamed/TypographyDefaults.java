/*
 * Exposes five corner shapes from the Material 3 shape tokens under style-named getters: headline,
 * title, body, label and caption map, in that order, to the extra-small through extra-large
 * corners.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.tokens.ShapeTokens;

/**
 * Styles are read once from ShapeTokens.INSTANCE when the class loads. Every getter returns
 * that same instance rather than asking the tokens again.
 */
public final class TypographyDefaults {
   public static final TypographyDefaults INSTANCE = new TypographyDefaults();
   /**
    * Despite the style names, each field holds a CornerBasedShape, not a text style.
    */
   public static final CornerBasedShape headlineStyle;
   public static final CornerBasedShape titleStyle;
   public static final CornerBasedShape bodyStyle;
   public static final CornerBasedShape labelStyle;
   public static final CornerBasedShape captionStyle;

   public final CornerBasedShape getCaptionStyle() {
      return captionStyle;
   }

   public final CornerBasedShape getHeadlineStyle() {
      return headlineStyle;
   }

   public final CornerBasedShape getLabelStyle() {
      return labelStyle;
   }

   public final CornerBasedShape getBodyStyle() {
      return bodyStyle;
   }

   public final CornerBasedShape getTitleStyle() {
      return titleStyle;
   }

   static {
      ShapeTokens typography = ShapeTokens.INSTANCE;
      // Each slot takes the next larger corner token, e.g. bodyStyle is the medium corner and
      // captionStyle the extra-large one.
      headlineStyle = typography.getCornerExtraSmall();
      titleStyle = typography.getCornerSmall();
      bodyStyle = typography.getCornerMedium();
      labelStyle = typography.getCornerLarge();
      captionStyle = typography.getCornerExtraLarge();
   }
}
