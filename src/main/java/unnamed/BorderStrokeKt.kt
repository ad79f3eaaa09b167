@file:JvmName("BorderStrokeKt")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

// Java entry points for androidx.compose.foundation.BorderStroke members that Java cannot call:
// the BorderStroke(Dp, Brush) constructor is reachable from Java only through a synthetic
// DefaultConstructorMarker form.

@JvmName("BorderStroke")
fun BorderStroke(width: Dp, brush: Brush): BorderStroke = androidx.compose.foundation.BorderStroke(width, brush)
