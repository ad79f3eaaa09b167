/*
 * Snapshots a state's value and reports stale once that value changes identity or any earlier
 * holder does.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.State

class TypefaceHolder(
    val state: State<Any>,
    val previous: TypefaceHolder?,
) {
    private val initialValue = state.value
    val typeface: Typeface
        get() = initialValue as Typeface

    fun isStale(): Boolean =
        state.value !== initialValue || previous?.isStale() == true
}
