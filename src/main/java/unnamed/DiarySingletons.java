package unnamed;

// Holds the composable lambda singletons used by the diary screen.
public final class DiarySingletons {
    /**
     * Sole instance, assigned in the static block after the nine lambda fields are set, because
     * Java runs static initializers in textual order.
     */
    public static final DiarySingletons INSTANCE;

    /**
     * Each first argument equals the key the referenced class passes to wv.S, here 1691793565.
     * Change both together. Only lambda4 is a tP, because DiaryIconContent takes no scope
     * argument.
     */
    public static vP lambda1 = St.c(1691793565, false, DiaryOutlinedIconButtonContent.INSTANCE);

    public static vP lambda2 = St.c(-983468830, false, DiaryFilledIconButtonContent.INSTANCE);

    public static vP lambda3 = St.c(-282155205, false, DiaryItemBadgeContent.INSTANCE);

    public static tP lambda4 = St.c(-1490615541, false, DiaryIconContent.INSTANCE);

    public static vP lambda5 = St.c(1505804810, false, DiaryTextButtonLabel.INSTANCE);

    public static vP lambda6 = St.c(2033198860, false, DiaryTextButtonLabelAlt.INSTANCE);

    public static vP lambda7 = St.c(-1774668842, false, DiaryOutlinedIconButtonAltContent.INSTANCE);

    public static vP lambda8 = St.c(395813119, false, DiaryOutlinedIconTextContent.INSTANCE);

    public static vP lambda9 = St.c(-1104061141, false, DiaryButtonLabelContent.INSTANCE);

    /**
     * Getters are instance methods, but they read the shared static fields.
     */
    public final vP getLambda1() {
        return lambda1;
    }

    public final vP getLambda2() {
        return lambda2;
    }

    public final vP getLambda3() {
        return lambda3;
    }

    public final tP getLambda4() {
        return lambda4;
    }

    public final vP getLambda5() {
        return lambda5;
    }

    public final vP getLambda6() {
        return lambda6;
    }

    public final vP getLambda7() {
        return lambda7;
    }

    public final vP getLambda8() {
        return lambda8;
    }

    public final vP getLambda9() {
        return lambda9;
    }

    static {
        DiarySingletons instance = new DiarySingletons();
        INSTANCE = instance;
    }


}// end of class: unnamed.DiarySingletons
