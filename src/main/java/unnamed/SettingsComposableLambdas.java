package unnamed;

/**
 * Holds one shared instance of each settings lambda, built once when this class loads. The fields
 * are public and not final, so any class can replace them, and the getters return whatever is
 * current.
 */
public final class SettingsComposableLambdas {
   public static final SettingsComposableLambdas INSTANCE = new SettingsComposableLambdas();
   /**
    * Each key here must equal the one its lambda passes to wv.S, so change both together.
    */
   public static tP plainTextLambda = St.c(1103803075, false, PlainTextLambda.INSTANCE);
   public static tP rowIconLambda = St.c(329344673, false, RowIconLambda.INSTANCE);
   public static tP textLambdaThree = St.c(-815502301, false, TextLambdaThree.INSTANCE);
   public static tP textLambdaFour = St.c(30918372, false, TextLambdaFour.INSTANCE);
   public static vP outlinedButtonLambda = St.c(1114596462, false, OutlinedButtonLambda.INSTANCE);
   public static vP buttonLambdaSix = St.c(-505972381, false, ButtonLambdaSix.INSTANCE);
   public static vP buttonLambdaSeven = St.c(676260354, false, ButtonLambdaSeven.INSTANCE);
   public static vP buttonLambdaEight = St.c(1858493089, false, ButtonLambdaEight.INSTANCE);
   public static vP buttonLambdaNine = St.c(-1254241472, false, ButtonLambdaNine.INSTANCE);
   public static vP typographyButtonLambda = St.c(1115568709, false, TypographyButtonLambda.INSTANCE);

   public final tP getPlainTextLambda() {
      return plainTextLambda;
   }

   public final vP getTypographyButtonLambda() {
      return typographyButtonLambda;
   }

   public final tP getRowIconLambda() {
      return rowIconLambda;
   }

   public final tP getTextLambdaThree() {
      return textLambdaThree;
   }

   public final tP getTextLambdaFour() {
      return textLambdaFour;
   }

   public final vP getOutlinedButtonLambda() {
      return outlinedButtonLambda;
   }

   public final vP getButtonLambdaSix() {
      return buttonLambdaSix;
   }

   public final vP getButtonLambdaSeven() {
      return buttonLambdaSeven;
   }

   public final vP getButtonLambdaEight() {
      return buttonLambdaEight;
   }

   public final vP getButtonLambdaNine() {
      return buttonLambdaNine;
   }
}
