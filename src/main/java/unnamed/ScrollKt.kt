@file:JvmName("ScrollKt")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

// Java entry points for androidx.compose.foundation.ScrollKt members that Java cannot call by name
// (synthetic $default; mask bits 2 enabled, 4 flingBehavior, 8 reverseScrolling leave that
// parameter at its default).

fun `verticalScroll$default`(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?) = modifier.verticalScroll(state, if (mask and 2 != 0) true else enabled, if (mask and 4 != 0) null else flingBehavior, if (mask and 8 != 0) false else reverseScrolling)
