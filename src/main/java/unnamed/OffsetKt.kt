@file:JvmName("OffsetKt")

package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Java entry point for androidx.compose.foundation.layout.OffsetKt.offset-VpY3zN4 (Dp arguments as plain floats)
fun offset_VpY3zN4(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
