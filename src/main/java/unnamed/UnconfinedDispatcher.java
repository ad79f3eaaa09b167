package unnamed;

public final class UnconfinedDispatcher extends CoroutineContext {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public void dispatch(CoroutineCtx context, Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        block.run();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineCtx context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return true;
    }
}
