@file:JvmName("SizeKt")

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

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
