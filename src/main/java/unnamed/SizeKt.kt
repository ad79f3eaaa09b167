@file:JvmName("SizeKt")

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn

// Java entry points for androidx.compose.foundation.layout.SizeKt members that Java cannot call by
// name (value-class mangled or synthetic $default; mask bit 1 = fraction left at its default).

@JvmName("size_3ABfNKs")
fun size_3ABfNKs(modifier: Modifier, size: Dp) = modifier.size(size)

@JvmName("width_3ABfNKs")
fun width_3ABfNKs(modifier: Modifier, width: Dp) = modifier.width(width)

@JvmName("height_3ABfNKs")
fun height_3ABfNKs(modifier: Modifier, height: Dp) = modifier.height(height)

fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) = modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

fun `fillMaxSize$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) = modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

// heightIn-VpY3zN4$default: a set mask bit (1 min, 2 max) leaves that bound unspecified.
@JvmName("heightIn_VpY3zN4\$default")
fun heightIn_VpY3zN4_default(modifier: Modifier, min: Dp, max: Dp, mask: Int, marker: Any?) = modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min, if (mask and 2 != 0) Dp.Unspecified else max)

fun `fillMaxHeight$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) = modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

@JvmName("widthIn_VpY3zN4")
fun widthIn_VpY3zN4(modifier: Modifier, min: Dp, max: Dp) = modifier.widthIn(min, max)
