package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides a bottom sheet, then runs [then] (a button's own action) and [onDismiss] once the hide
 * animation has finished, so the caller never acts while the sheet is still sliding out.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideDetailSheet(onDismiss: () -> Unit, scope: CoroutineScope, sheetState: SheetState, then: () -> Unit = {}) {
    scope.launch {
        sheetState.hide()
        then()
        onDismiss()
    }
}
