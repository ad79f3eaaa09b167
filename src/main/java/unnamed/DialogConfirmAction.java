package unnamed;

public final class DialogConfirmAction extends V30 implements fP {
    public final dP action;

    public DialogConfirmAction(dP action) {
        this.action = action;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke2((PlanType) obj);
        return YY0.a;
    }

    public final void invoke2(PlanType planType) {
        // The plan type is only checked for null. Every plan runs the same captured action.
        xZ.h(planType, "<anonymous parameter 0>");
        this.action.invoke();
    }
}
