package unnamed;

/**
 * Styles are read once from TypographyTokens.INSTANCE when the class loads. Every getter returns
 * that same instance rather than asking the tokens again.
 */
public final class TypographyDefaults {
   public static final TypographyDefaults INSTANCE = new TypographyDefaults();
   public static final TypeStyle headlineStyle;
   public static final TypeStyle titleStyle;
   public static final TypeStyle bodyStyle;
   public static final TypeStyle labelStyle;
   public static final TypeStyle captionStyle;

   public final TypeStyle getCaptionStyle() {
      return captionStyle;
   }

   public final TypeStyle getHeadlineStyle() {
      return headlineStyle;
   }

   public final TypeStyle getLabelStyle() {
      return labelStyle;
   }

   public final TypeStyle getBodyStyle() {
      return bodyStyle;
   }

   public final TypeStyle getTitleStyle() {
      return titleStyle;
   }

   static {
      TypographyTokens typography = TypographyTokens.INSTANCE;
      headlineStyle = typography.headline();
      titleStyle = typography.title();
      bodyStyle = typography.body();
      labelStyle = typography.label();
      captionStyle = typography.caption();
   }
}
