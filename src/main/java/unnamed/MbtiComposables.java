/*
 * Holds nine composable lambda wrappers, each built once when the class initializes from a lambda
 * singleton and an integer key, and returns them through getters. Seven wrap Function3 lambdas
 * taking a RowScope for button content. The other two are Function2 rows with no receiver.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MbtiComposables {
   public static final MbtiComposables INSTANCE = new MbtiComposables();
   /**
    * Each key here equals the key its lambda passes to traceEventStart; the false argument makes
    * the wrapper untracked.
    */
   public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-254667190, false, TextButtonLambda1.INSTANCE);
   public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(950322605, false, OutlinedButtonLambda1.INSTANCE);
   public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(1699216600, false, ButtonLambda1.INSTANCE);
   public static Function3 lambda4 = ComposableLambdaKt.composableLambdaInstance(2058497135, false, IconTextButtonLambda.INSTANCE);
   public static Function3 lambda5 = ComposableLambdaKt.composableLambdaInstance(-1212734045, false, TextButtonLambda2.INSTANCE);
   public static Function3 lambda6 = ComposableLambdaKt.composableLambdaInstance(1841573797, false, OutlinedButtonLambda2.INSTANCE);
   /**
    * lambda7 and lambda8 are Function2 because their lambdas take only a composer and flags, with
    * no RowScope receiver.
    */
   public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(-1721323554, false, ProfileRowLambda.INSTANCE);
   public static Function2 lambda8 = ComposableLambdaKt.composableLambdaInstance(-1090655595, false, RobotRowLambda.INSTANCE);
   public static Function3 lambda9 = ComposableLambdaKt.composableLambdaInstance(1214302275, false, OutlinedButtonLambda3.INSTANCE);

   /**
    * Each getter reads its public static field at call time, so it returns whatever that field
    * currently holds.
    */
   public final Function3 getTextButtonLambda1() {
      return lambda1;
   }

   public final Function3 getOutlinedButtonLambda1() {
      return lambda2;
   }

   public final Function3 getButtonLambda1() {
      return lambda3;
   }

   public final Function3 getIconTextButtonLambda() {
      return lambda4;
   }

   public final Function3 getTextButtonLambda2() {
      return lambda5;
   }

   public final Function3 getOutlinedButtonLambda2() {
      return lambda6;
   }

   public final Function2 getProfileRowLambda() {
      return lambda7;
   }

   public final Function2 getRobotRowLambda() {
      return lambda8;
   }

   public final Function3 getOutlinedButtonLambda3() {
      return lambda9;
   }
}
