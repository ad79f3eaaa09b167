package unnamed;

public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();
    public static final int LIMIT = 8;
    /**
     * Starts false. startLoading only ever sets it to true, and nothing here resets it.
     */
    public static final MutableFlag loadingState = StateFlowFactory.create(false);
    public static final ReadOnlyFlag loadingFlow = loadingState;

    public final ReadOnlyFlag getLoadingFlow() {
        return loadingFlow;
    }

    public final void startLoading() {
        MutableFlag mutableFlag = loadingState;
        mutableFlag.setValue(true);
    }
}
