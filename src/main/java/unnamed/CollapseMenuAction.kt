/*
 * Closes a dropdown menu by setting its shared expanded state to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

fun collapseMenu(expanded: MutableState<Boolean>) {
    expanded.value = false
}
