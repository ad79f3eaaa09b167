package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/*
 * The lowered state accessors that the screens' fragments call by name: a text state read or written
 * (the compiler's getters and setters of a screen's `by remember { mutableStateOf("") }`).
 */

fun readTextValue(state: State<String>): String = state.value

fun writeTextValue(state: MutableState<String>, value: String) {
    state.value = value
}
