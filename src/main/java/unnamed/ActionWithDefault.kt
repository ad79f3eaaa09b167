/*
 * Packs a callback, coroutine scope and sheet state into one no-argument action that hands all
 * three to hideDetailSheet when invoked.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ActionWithDefault(
    private val action: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        hideDetailSheet(action, scope, sheetState)
    }
}
