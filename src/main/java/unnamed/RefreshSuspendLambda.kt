/*
 * A suspend block that shows a snackbar with the fixed text. It suspends until the snackbar is
 * dismissed or its action is taken, and it ignores the scope argument.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(
    private val progressReporter: SnackbarHostState,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progressReporter.showSnackbar(text)
    }
}
