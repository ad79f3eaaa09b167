@file:JvmName("RoundedCornerShapeKt")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// Java entry points for androidx.compose.foundation.shape.RoundedCornerShapeKt members that Java
// cannot call by name (value-class mangled).

@JvmName("RoundedCornerShape_0680j_4")
fun RoundedCornerShape_0680j_4(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
