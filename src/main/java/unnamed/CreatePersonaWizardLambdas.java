/*
 * Keeps one shared set of composable lambdas for button and icon slots. Each static field wraps a
 * stateless singleton lambda in a Compose ComposableLambda under a fixed integer key, and each
 * getter returns its field. Because the wrappers are shared, a caller passes the same object on
 * every composition instead of allocating a new lambda each time. All sixteen fields are built
 * once, in declaration order, when the class initializes, and building each one loads the lambda
 * class it wraps.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreatePersonaWizardLambdas {
    /**
     * Sole instance used to reach the getters. The class keeps no per-instance state, so every
     * getter returns the same static objects whichever instance is used.
     */
    public static final CreatePersonaWizardLambdas INSTANCE = new CreatePersonaWizardLambdas();

    /**
     * Each field name mirrors its key, with an underscore standing for the minus sign:
     * lambda$_33308149 is keyed -33308149, the same number the wrapped lambda passes to its trace
     * start. Compose identifies the lambda's group by that key, so key and field should change
     * together. The false argument creates the wrapper untracked.
     */
    public static Function2 lambda$_33308149 = ComposableLambdaKt.composableLambdaInstance(-33308149, false, PersonaIconLambda.INSTANCE);
    /**
     * Function2 wrappers take the composer and the change flags. Function3 wrappers such as this
     * one first take the row scope of the button whose content they supply.
     */
    public static Function3 lambda$317658105 = ComposableLambdaKt.composableLambdaInstance(317658105, false, LinearButtonTextLambda.INSTANCE);
    public static Function2 lambda$1832298004 = ComposableLambdaKt.composableLambdaInstance(1832298004, false, PersonaIconLambda2.INSTANCE);
    public static Function2 lambda$2080736959 = ComposableLambdaKt.composableLambdaInstance(2080736959, false, PersonaIconLambda3.INSTANCE);
    public static Function3 lambda$953214171 = ComposableLambdaKt.composableLambdaInstance(953214171, false, LinearButtonTitleLambda.INSTANCE);
    public static Function3 lambda$889634079 = ComposableLambdaKt.composableLambdaInstance(889634079, false, OutlinedButtonTextLambda.INSTANCE);
    public static Function2 lambda$_2088662087 = ComposableLambdaKt.composableLambdaInstance(-2088662087, false, PersonaIconLambda4.INSTANCE);
    public static Function3 lambda$_1134119201 = ComposableLambdaKt.composableLambdaInstance(-1134119201, false, OutlinedButtonLabelLambda.INSTANCE);
    public static Function3 lambda$_1070557612 = ComposableLambdaKt.composableLambdaInstance(-1070557612, false, LinearButtonLabelLambda.INSTANCE);
    public static Function3 lambda$_1920017145 = ComposableLambdaKt.composableLambdaInstance(-1920017145, false, TypographyTextLambda.INSTANCE);
    public static Function2 lambda$1888258600 = ComposableLambdaKt.composableLambdaInstance(1888258600, false, PaddedIconLambda.INSTANCE);
    public static Function3 lambda$825341553 = ComposableLambdaKt.composableLambdaInstance(825341553, false, TextLambda.INSTANCE);
    public static Function3 lambda$113266300 = ComposableLambdaKt.composableLambdaInstance(113266300, false, TypographyTextLambda2.INSTANCE);
    public static Function3 lambda$_388472347 = ComposableLambdaKt.composableLambdaInstance(-388472347, false, TypographyTextLambda3.INSTANCE);
    public static Function3 lambda$_1362243599 = ComposableLambdaKt.composableLambdaInstance(-1362243599, false, TextLambda2.INSTANCE);
    public static Function3 lambda$_1951024476 = ComposableLambdaKt.composableLambdaInstance(-1951024476, false, LinearButtonTextLambda2.INSTANCE);

    /**
     * Getters read the static field at call time and add no logic, so a caller always gets the
     * field's current value.
     */
    public final Function2 getLambda$_33308149$app_release() {
        return lambda$_33308149;
    }

    public final Function3 getLambda$_1920017145$app_release() {
        return lambda$_1920017145;
    }

    public final Function2 getLambda$1888258600$app_release() {
        return lambda$1888258600;
    }

    public final Function3 getLambda$825341553$app_release() {
        return lambda$825341553;
    }

    public final Function3 getLambda$113266300$app_release() {
        return lambda$113266300;
    }

    public final Function3 getLambda$_388472347$app_release() {
        return lambda$_388472347;
    }

    public final Function3 getLambda$_1362243599$app_release() {
        return lambda$_1362243599;
    }

    public final Function3 getLambda$_1951024476$app_release() {
        return lambda$_1951024476;
    }

    public final Function3 getLambda$317658105$app_release() {
        return lambda$317658105;
    }

    public final Function2 getLambda$1832298004$app_release() {
        return lambda$1832298004;
    }

    public final Function2 getLambda$2080736959$app_release() {
        return lambda$2080736959;
    }

    public final Function3 getLambda$953214171$app_release() {
        return lambda$953214171;
    }

    public final Function3 getLambda$889634079$app_release() {
        return lambda$889634079;
    }

    public final Function2 getLambda$_2088662087$app_release() {
        return lambda$_2088662087;
    }

    public final Function3 getLambda$_1134119201$app_release() {
        return lambda$_1134119201;
    }

    public final Function3 getLambda$_1070557612$app_release() {
        return lambda$_1070557612;
    }
}
