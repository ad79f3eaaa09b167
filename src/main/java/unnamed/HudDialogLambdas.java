/*
 * Builds one Compose lambda wrapper for each HUD dialog body in the static initializer. The
 * wrappers are read back through instance getters. Each wrapper pairs a singleton lambda with the
 * same integer key that the lambda passes to traceEventStart, and each is created with tracking
 * set to false. The fields are public static and assigned only in the static block of this class.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas shared by the HUD dialog composables.
public final class HudDialogLambdas {
    /**
     * Function2 fields hold content taking a Composer and change flags. Function3 fields take a
     * leading SnackbarData or ColumnScope first.
     */
    public static Function2 closeIconLambda;
    public static Function3 dataTextLambda;
    public static Function2 deleteDialogLambda;
    public static Function3 dialogBoxLambda;
    public static Function2 errorBannerLambda;
    public static Function2 renameDialogLambda;
    public static Function2 sendFailedDialogLambda;
    public static Function2 snackbarLambda;
    /**
     * Shared instance through which RenameDialogLambda reaches getDialogBoxLambda.
     */
    public static final HudDialogLambdas instance;

    public HudDialogLambdas() {
    }

    static {
        // The instance is created before the lambdas; the getters read static fields, so the
        // values they return are set once class initialization finishes.
        HudDialogLambdas kotlinClass = new HudDialogLambdas();
        instance = kotlinClass;
        // Each key below must equal the key that the wrapped lambda uses for its trace marker.
        closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-461112693, false, CloseIconLambda.INSTANCE);
        dataTextLambda = ComposableLambdaKt.composableLambdaInstance(1797530570, false, DataTextLambda.INSTANCE);
        sendFailedDialogLambda = ComposableLambdaKt.composableLambdaInstance(-912875556, false, SendFailedDialogLambda.INSTANCE);
        deleteDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1759724349, false, DeleteDialogLambda.INSTANCE);
        // dialogBoxLambda is assigned before renameDialogLambda. RenameDialogLambda reads it only
        // at composition time, through the getter.
        dialogBoxLambda = ComposableLambdaKt.composableLambdaInstance(-1236942502, false, DialogBoxLambda.INSTANCE);
        renameDialogLambda = ComposableLambdaKt.composableLambdaInstance(192034320, false, RenameDialogLambda.INSTANCE);
        errorBannerLambda = ComposableLambdaKt.composableLambdaInstance(1823194068, false, ErrorBannerLambda.INSTANCE);
        snackbarLambda = ComposableLambdaKt.composableLambdaInstance(956719666, false, SnackbarLambda.INSTANCE);
    }

    /**
     * Each getter returns its static field as currently assigned.
     */
    public final Function2 getCloseIconLambda() {
        return closeIconLambda;
    }

    public final Function3 getDataTextLambda() {
        return dataTextLambda;
    }

    public final Function2 getSendFailedDialogLambda() {
        return sendFailedDialogLambda;
    }

    public final Function2 getDeleteDialogLambda() {
        return deleteDialogLambda;
    }

    public final Function3 getDialogBoxLambda() {
        return dialogBoxLambda;
    }

    public final Function2 getRenameDialogLambda() {
        return renameDialogLambda;
    }

    public final Function2 getErrorBannerLambda() {
        return errorBannerLambda;
    }

    public final Function2 getSnackbarLambda() {
        return snackbarLambda;
    }
}
