package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(
    private val progressReporter: ProgressReporter,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; only the captured text is passed on.
        progressReporter.refresh(text)
    }
}
