@file:JvmName("AnimationSpecKt")

package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable

// Java entry points for androidx.compose.animation.core.AnimationSpecKt members that Java cannot
// call by name (value-class mangled and synthetic $default; mask bit 2 = repeatMode left at
// Restart, bit 4 = initialStartOffset left at 0).

@JvmName("infiniteRepeatable_9IiC70o\$default")
fun <T> infiniteRepeatable_9IiC70o_default(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?, initialStartOffset: StartOffset, mask: Int, marker: Any?): InfiniteRepeatableSpec<T> =
    infiniteRepeatable(animation, if (mask and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode, if (mask and 4 != 0) StartOffset(0) else initialStartOffset)
