package unnamed

import androidx.compose.runtime.MutableState

/**
 * The menu box's expanded-change handler: writes the new value to expanded.
 */
fun onExpandedChange(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}
