/*
 * Gathers the 21 text composables of this screen as static Function2 fields. Each field is built
 * by ComposableLambdaKt.composableLambdaInstance from one TaiYiMainScreenLambdaN singleton and its
 * key. Static initialisation runs in declaration order, lambda1 through lambda21, and loads each
 * lambda class as its INSTANCE is read. The getters, called on the shared instance, return the
 * current field values. Since the fields are public, static and not final, any reassignment
 * elsewhere is what later callers receive.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/* Composable lambda singletons of TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambdas {
    /**
     * Has no instance state; the getters read the static fields, so every instance sees the same
     * values.
     */
    public static final TaiYiMainScreenLambdas instance = new TaiYiMainScreenLambdas();

    /**
     * Each key given to ComposableLambdaKt.composableLambdaInstance equals the key the matching
     * lambda class passes to ComposerKt.traceEventStart, so change both together. The false
     * argument is the same for all 21.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1878926445, false, TaiYiMainScreenLambda1.INSTANCE);

    /**
     * Wraps TaiYiMainScreenLambda2 with key 1029980156, the key that class also traces with.
     */
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1029980156, false, TaiYiMainScreenLambda2.INSTANCE);

    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1340709617, false, TaiYiMainScreenLambda3.INSTANCE);

    /**
     * lambda4 uses key 1840558588, matching TaiYiMainScreenLambda4.
     */
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(1840558588, false, TaiYiMainScreenLambda4.INSTANCE);

    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(1276092453, false, TaiYiMainScreenLambda5.INSTANCE);

    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-323595843, false, TaiYiMainScreenLambda6.INSTANCE);

    public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(1294476471, false, TaiYiMainScreenLambda7.INSTANCE);

    public static Function2 lambda8 = ComposableLambdaKt.composableLambdaInstance(1615457272, false, TaiYiMainScreenLambda8.INSTANCE);

    public static Function2 lambda9 = ComposableLambdaKt.composableLambdaInstance(-163707168, false, TaiYiMainScreenLambda9.INSTANCE);

    /**
     * lambda10 and lambda8 draw the same string resource but keep distinct keys, -938802719 and
     * 1615457272.
     */
    public static Function2 lambda10 = ComposableLambdaKt.composableLambdaInstance(-938802719, false, TaiYiMainScreenLambda10.INSTANCE);

    /**
     * lambda11 and lambda14 likewise share taiYiText300, as do lambda12 and lambda15 with
     * taiYiText304, and lambda3 and lambda6 with taiYiText175.
     */
    public static Function2 lambda11 = ComposableLambdaKt.composableLambdaInstance(-748961719, false, TaiYiMainScreenLambda11.INSTANCE);

    public static Function2 lambda12 = ComposableLambdaKt.composableLambdaInstance(-37897998, false, TaiYiMainScreenLambda12.INSTANCE);

    public static Function2 lambda13 = ComposableLambdaKt.composableLambdaInstance(-185157440, false, TaiYiMainScreenLambda13.INSTANCE);

    public static Function2 lambda14 = ComposableLambdaKt.composableLambdaInstance(-1583587109, false, TaiYiMainScreenLambda14.INSTANCE);

    public static Function2 lambda15 = ComposableLambdaKt.composableLambdaInstance(2146914052, false, TaiYiMainScreenLambda15.INSTANCE);

    public static Function2 lambda16 = ComposableLambdaKt.composableLambdaInstance(-738622552, false, TaiYiMainScreenLambda16.INSTANCE);

    public static Function2 lambda17 = ComposableLambdaKt.composableLambdaInstance(-435735161, false, TaiYiMainScreenLambda17.INSTANCE);

    public static Function2 lambda18 = ComposableLambdaKt.composableLambdaInstance(-1136775006, false, TaiYiMainScreenLambda18.INSTANCE);

    public static Function2 lambda19 = ComposableLambdaKt.composableLambdaInstance(-105888039, false, TaiYiMainScreenLambda19.INSTANCE);

    public static Function2 lambda20 = ComposableLambdaKt.composableLambdaInstance(855285387, false, TaiYiMainScreenLambda20.INSTANCE);

    /**
     * Last field initialised; its key -514108862 matches the trace key in TaiYiMainScreenLambda21.
     */
    public static Function2 lambda21 = ComposableLambdaKt.composableLambdaInstance(-514108862, false, TaiYiMainScreenLambda21.INSTANCE);

    /**
     * Returns the static field as it is now, not a value captured at start-up.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function2 getLambda5() {
        return lambda5;
    }

    public final Function2 getLambda6() {
        return lambda6;
    }

    public final Function2 getLambda7() {
        return lambda7;
    }

    public final Function2 getLambda8() {
        return lambda8;
    }

    public final Function2 getLambda9() {
        return lambda9;
    }

    /**
     * Each getter from here to getLambda21 follows the same pattern: a plain read with no check
     * for null.
     */
    public final Function2 getLambda10() {
        return lambda10;
    }

    public final Function2 getLambda11() {
        return lambda11;
    }

    public final Function2 getLambda12() {
        return lambda12;
    }

    public final Function2 getLambda13() {
        return lambda13;
    }

    public final Function2 getLambda14() {
        return lambda14;
    }

    /**
     * getLambda15 returns the wrapper whose body draws taiYiText304, like getLambda12.
     */
    public final Function2 getLambda15() {
        return lambda15;
    }

    public final Function2 getLambda16() {
        return lambda16;
    }

    public final Function2 getLambda17() {
        return lambda17;
    }

    /**
     * Reads lambda18, set once during static initialisation unless reassigned.
     */
    public final Function2 getLambda18() {
        return lambda18;
    }

    public final Function2 getLambda19() {
        return lambda19;
    }

    public final Function2 getLambda20() {
        return lambda20;
    }

    /**
     * Returns lambda21, the wrapper around the taiYiText764 composable.
     */
    public final Function2 getLambda21() {
        return lambda21;
    }
}
