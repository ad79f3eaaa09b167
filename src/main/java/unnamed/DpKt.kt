@file:JvmName("DpKt")

package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

// Java entry point for androidx.compose.ui.unit.DpKt.DpSize-YgX7TsA, which Java cannot call by
// name (value-class mangled): the packed DpSize of a width and a height.

@JvmName("DpSize")
fun dpSizeForJava(width: Dp, height: Dp): DpSize = DpSize(width, height)
