package unnamed;

/**
 * Back handler for the MBTI screen. It only calls V() on the captured controller.
 */
public final class MbtiBackAction extends V30 implements dP {
    public final Ui0 $navController;

    public MbtiBackAction(Ui0 navController) {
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
