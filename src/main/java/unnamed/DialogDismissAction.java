package unnamed;

/**
 * Dismiss handler for the dialog. It only calls V() on the captured controller.
 */
public final class DialogDismissAction extends V30 implements dP {
    public final Ui0 $navController;

    public DialogDismissAction(Ui0 navController) {
        this.$navController = navController;
        super(0);
    }

    @Override
    public Object invoke() {
        invoke2();
        return YY0.a;
    }

    public final void invoke2() {
        this.$navController.V();
    }
}
