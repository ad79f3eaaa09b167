/*
 * Process-wide loading flag held in a MutableStateFlow that starts false and is exposed as the
 * read-only loadingFlow, the same object. startLoading sets it to true, and collectors of
 * loadingFlow then observe that change.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();
    public static final int LIMIT = 8;
    public static final MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(false);
    public static final StateFlow<Boolean> loadingFlow = loadingState;

    public final StateFlow getLoadingFlow() {
        return loadingFlow;
    }

    public final void startLoading() {
        MutableStateFlow mutableFlag = loadingState;
        mutableFlag.setValue(true);
    }
}
