package unnamed;

/* Composable lambda singletons of TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambdas {
    /**
     * Reading any field or calling a getter first runs this class's static initializer, which
     * loads all 21 lambda classes in declaration order.
     */
    public static final TaiYiMainScreenLambdas instance = new TaiYiMainScreenLambdas();

    /**
     * Each key given to St.c equals the key the matching lambda class passes to wv.S, so change
     * both together. The false argument is the same for all 21.
     */
    public static tP lambda1 = St.c(-1878926445, false, TaiYiMainScreenLambda1.INSTANCE);

    public static tP lambda2 = St.c(1029980156, false, TaiYiMainScreenLambda2.INSTANCE);

    public static tP lambda3 = St.c(-1340709617, false, TaiYiMainScreenLambda3.INSTANCE);

    public static tP lambda4 = St.c(1840558588, false, TaiYiMainScreenLambda4.INSTANCE);

    public static tP lambda5 = St.c(1276092453, false, TaiYiMainScreenLambda5.INSTANCE);

    /**
     * lambda6 shows the same string as lambda3, lambda10 the same as lambda8, lambda14 the same as
     * lambda11 and lambda15 the same as lambda12.
     */
    public static tP lambda6 = St.c(-323595843, false, TaiYiMainScreenLambda6.INSTANCE);

    public static tP lambda7 = St.c(1294476471, false, TaiYiMainScreenLambda7.INSTANCE);

    public static tP lambda8 = St.c(1615457272, false, TaiYiMainScreenLambda8.INSTANCE);

    public static tP lambda9 = St.c(-163707168, false, TaiYiMainScreenLambda9.INSTANCE);

    public static tP lambda10 = St.c(-938802719, false, TaiYiMainScreenLambda10.INSTANCE);

    public static tP lambda11 = St.c(-748961719, false, TaiYiMainScreenLambda11.INSTANCE);

    public static tP lambda12 = St.c(-37897998, false, TaiYiMainScreenLambda12.INSTANCE);

    public static tP lambda13 = St.c(-185157440, false, TaiYiMainScreenLambda13.INSTANCE);

    public static tP lambda14 = St.c(-1583587109, false, TaiYiMainScreenLambda14.INSTANCE);

    public static tP lambda15 = St.c(2146914052, false, TaiYiMainScreenLambda15.INSTANCE);

    public static tP lambda16 = St.c(-738622552, false, TaiYiMainScreenLambda16.INSTANCE);

    public static tP lambda17 = St.c(-435735161, false, TaiYiMainScreenLambda17.INSTANCE);

    public static tP lambda18 = St.c(-1136775006, false, TaiYiMainScreenLambda18.INSTANCE);

    public static tP lambda19 = St.c(-105888039, false, TaiYiMainScreenLambda19.INSTANCE);

    public static tP lambda20 = St.c(855285387, false, TaiYiMainScreenLambda20.INSTANCE);

    public static tP lambda21 = St.c(-514108862, false, TaiYiMainScreenLambda21.INSTANCE);

    /**
     * The fields are public and not final, so each getter returns the current value, which need
     * not be the one set here.
     */
    public final tP getLambda1() {
        return lambda1;
    }

    public final tP getLambda2() {
        return lambda2;
    }

    public final tP getLambda3() {
        return lambda3;
    }

    public final tP getLambda4() {
        return lambda4;
    }

    public final tP getLambda5() {
        return lambda5;
    }

    public final tP getLambda6() {
        return lambda6;
    }

    public final tP getLambda7() {
        return lambda7;
    }

    public final tP getLambda8() {
        return lambda8;
    }

    public final tP getLambda9() {
        return lambda9;
    }

    public final tP getLambda10() {
        return lambda10;
    }

    public final tP getLambda11() {
        return lambda11;
    }

    public final tP getLambda12() {
        return lambda12;
    }

    public final tP getLambda13() {
        return lambda13;
    }

    public final tP getLambda14() {
        return lambda14;
    }

    public final tP getLambda15() {
        return lambda15;
    }

    public final tP getLambda16() {
        return lambda16;
    }

    public final tP getLambda17() {
        return lambda17;
    }

    public final tP getLambda18() {
        return lambda18;
    }

    public final tP getLambda19() {
        return lambda19;
    }

    public final tP getLambda20() {
        return lambda20;
    }

    public final tP getLambda21() {
        return lambda21;
    }
}
