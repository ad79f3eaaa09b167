/*
 * @file:JvmName gives Java callers these top-level functions as static members of a class named
 * PaddingKt. Each function forwards straight to the matching Compose Modifier.padding or
 * PaddingValues call.
 */
@file:JvmName("PaddingKt")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Java entry points for androidx.compose.foundation.layout.PaddingKt members that Java cannot call
// by name (value-class mangled or synthetic $default; a set mask bit leaves that side at 0.dp).

@JvmName("padding_3ABfNKs")
fun padding_3ABfNKs(modifier: Modifier, all: Dp) = modifier.padding(all)

/**
 * horizontal pads both start and end, and vertical pads both top and bottom.
 */
@JvmName("padding_VpY3zN4")
fun padding_VpY3zN4(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)

/**
 * Bit 1 drops horizontal and bit 2 drops vertical, so mask 3 gives no padding; marker is never
 * read.
 */
@JvmName("padding_VpY3zN4\$default")
fun padding_VpY3zN4_default(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?) = modifier.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

@JvmName("padding_qDBjuR0")
fun padding_qDBjuR0(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp) = modifier.padding(start, top, end, bottom)

/**
 * Bits 1, 2, 4 and 8 cover start, top, end and bottom. For example mask 5 with start 8.dp and end
 * 8.dp keeps only top and bottom.
 */
@JvmName("padding_qDBjuR0\$default")
fun padding_qDBjuR0_default(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int, marker: Any?) =
    modifier.padding(if (mask and 1 != 0) 0.dp else start, if (mask and 2 != 0) 0.dp else top, if (mask and 4 != 0) 0.dp else end, if (mask and 8 != 0) 0.dp else bottom)

/**
 * Returns padding values rather than a modifier, for parameters that take PaddingValues.
 */
@JvmName("PaddingValues_0680j_4")
fun PaddingValues_0680j_4(all: Dp): PaddingValues = PaddingValues(all)

@JvmName("PaddingValues_YgX7TsA")
fun PaddingValues_YgX7TsA(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal, vertical)
