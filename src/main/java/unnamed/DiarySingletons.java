/*
 * Gathers the nine screen lambdas into static fields. Each field wraps one singleton content class
 * with composableLambdaInstance, under the same key that class uses for its trace event. Class
 * loading runs the field initializers in order, lambda1 through lambda9, and each one loads its
 * content class's INSTANCE. The static block then sets INSTANCE, whose getters hand back the
 * static fields.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

// Holds the composable lambda singletons used by the diary screen.
public final class DiarySingletons {
    /**
     * Set only in the static block, after every lambda field has been initialized. Code that reads
     * INSTANCE while those initializers run would see null.
     */
    public static final DiarySingletons INSTANCE;

    /**
     * Each first argument equals the key the referenced class passes to wv.S, here 1691793565.
     * Change both together. Only lambda4 is a Function2, because DiaryIconContent takes no scope
     * argument.
     */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(1691793565, false, DiaryOutlinedIconButtonContent.INSTANCE);

    /**
     * The false argument makes the wrapper untracked. The fields are public and not final, so
     * reassigning one changes what every later getter returns.
     */
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-983468830, false, DiaryFilledIconButtonContent.INSTANCE);

    public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(-282155205, false, DiaryItemBadgeContent.INSTANCE);

    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-1490615541, false, DiaryIconContent.INSTANCE);

    public static Function3 lambda5 = ComposableLambdaKt.composableLambdaInstance(1505804810, false, DiaryTextButtonLabel.INSTANCE);

    public static Function3 lambda6 = ComposableLambdaKt.composableLambdaInstance(2033198860, false, DiaryTextButtonLabelAlt.INSTANCE);

    public static Function3 lambda7 = ComposableLambdaKt.composableLambdaInstance(-1774668842, false, DiaryOutlinedIconButtonAltContent.INSTANCE);

    public static Function3 lambda8 = ComposableLambdaKt.composableLambdaInstance(395813119, false, DiaryOutlinedIconTextContent.INSTANCE);

    public static Function3 lambda9 = ComposableLambdaKt.composableLambdaInstance(-1104061141, false, DiaryButtonLabelContent.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function3 getLambda5() {
        return lambda5;
    }

    public final Function3 getLambda6() {
        return lambda6;
    }

    public final Function3 getLambda7() {
        return lambda7;
    }

    public final Function3 getLambda8() {
        return lambda8;
    }

    public final Function3 getLambda9() {
        return lambda9;
    }

    static {
        DiarySingletons instance = new DiarySingletons();
        INSTANCE = instance;
    }


}// end of class: unnamed.DiarySingletons
