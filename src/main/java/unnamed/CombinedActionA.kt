/*
 * Packs a dismiss callback, scope and sheet state into one action that calls hideDetailSheet,
 * passing the inner action wrapped in NestedInvokeAction as the fourth argument.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class CombinedActionA(
    private val inner: () -> Unit,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        hideDetailSheet(onDismiss, scope, sheetState, NestedInvokeAction(inner))
    }
}
