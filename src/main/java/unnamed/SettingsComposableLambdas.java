/*
 * Holds one shared composable wrapper for each of the ten settings content lambdas. Each static
 * field is set when the class initializes and pairs a lambda singleton with the same key that
 * lambda passes to traceEventStart. The getters simply return those fields.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SettingsComposableLambdas {
   public static final SettingsComposableLambdas INSTANCE = new SettingsComposableLambdas();
   /**
    * The false flag creates each wrapper untracked. Function2 fields hold content without a
    * receiver, and Function3 fields hold button content that takes a RowScope.
    */
   public static Function2 plainTextLambda = ComposableLambdaKt.composableLambdaInstance(1103803075, false, PlainTextLambda.INSTANCE);
   public static Function2 rowIconLambda = ComposableLambdaKt.composableLambdaInstance(329344673, false, RowIconLambda.INSTANCE);
   /**
    * TextLambdaThree and TextLambdaFour draw the same string resource but keep separate keys, so
    * the two wrappers are distinct groups.
    */
   public static Function2 textLambdaThree = ComposableLambdaKt.composableLambdaInstance(-815502301, false, TextLambdaThree.INSTANCE);
   public static Function2 textLambdaFour = ComposableLambdaKt.composableLambdaInstance(30918372, false, TextLambdaFour.INSTANCE);
   public static Function3 outlinedButtonLambda = ComposableLambdaKt.composableLambdaInstance(1114596462, false, OutlinedButtonLambda.INSTANCE);
   public static Function3 buttonLambdaSix = ComposableLambdaKt.composableLambdaInstance(-505972381, false, ButtonLambdaSix.INSTANCE);
   public static Function3 buttonLambdaSeven = ComposableLambdaKt.composableLambdaInstance(676260354, false, ButtonLambdaSeven.INSTANCE);
   public static Function3 buttonLambdaEight = ComposableLambdaKt.composableLambdaInstance(1858493089, false, ButtonLambdaEight.INSTANCE);
   public static Function3 buttonLambdaNine = ComposableLambdaKt.composableLambdaInstance(-1254241472, false, ButtonLambdaNine.INSTANCE);
   public static Function3 typographyButtonLambda = ComposableLambdaKt.composableLambdaInstance(1115568709, false, TypographyButtonLambda.INSTANCE);

   /**
    * Getters return the current field value; since the fields are public and assignable, a write
    * to a field changes what later calls return.
    */
   public final Function2 getPlainTextLambda() {
      return plainTextLambda;
   }

   public final Function3 getTypographyButtonLambda() {
      return typographyButtonLambda;
   }

   public final Function2 getRowIconLambda() {
      return rowIconLambda;
   }

   public final Function2 getTextLambdaThree() {
      return textLambdaThree;
   }

   public final Function2 getTextLambdaFour() {
      return textLambdaFour;
   }

   public final Function3 getOutlinedButtonLambda() {
      return outlinedButtonLambda;
   }

   public final Function3 getButtonLambdaSix() {
      return buttonLambdaSix;
   }

   public final Function3 getButtonLambdaSeven() {
      return buttonLambdaSeven;
   }

   public final Function3 getButtonLambdaEight() {
      return buttonLambdaEight;
   }

   public final Function3 getButtonLambdaNine() {
      return buttonLambdaNine;
   }
}
