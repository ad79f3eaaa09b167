/*
 * Lets Java build Compose enter and exit transitions, choosing per argument either the caller's
 * value or a default before calling the library builder. A null animation spec, alignment or
 * height function counts like a set bit, so Java can pass null for any of them.
 */
@file:JvmName("EnterExitTransitionKt")

package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

// Java entry points for androidx.compose.animation.EnterExitTransitionKt members that Java cannot
// call (synthetic $default); a set mask bit leaves that argument at the library's default.

fun `fadeIn$default`(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition =
    fadeIn(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow) else animationSpec, if (mask and 2 != 0) 0f else initialAlpha)

/**
 * Bit 1, or a null spec, gives a spring of medium-low stiffness. Bit 2 fades out to alpha 0.
 */
fun `fadeOut$default`(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
    fadeOut(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow) else animationSpec, if (mask and 2 != 0) 0f else targetAlpha)

/**
 * Bit 1, or null, picks a medium-low spring that settles within IntSize.VisibilityThreshold. Bit
 * 2, or null, expands from the bottom edge; bit 4 clips the content; bit 8, or null, starts from
 * height 0 whatever the full height is.
 */
fun `expandVertically$default`(animationSpec: FiniteAnimationSpec<IntSize>?, expandFrom: Alignment.Vertical?, clip: Boolean, initialHeight: ((Int) -> Int)?, mask: Int, marker: Any?): EnterTransition =
    expandVertically(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold) else animationSpec, if (mask and 2 != 0 || expandFrom == null) Alignment.Bottom else expandFrom, if (mask and 4 != 0) true else clip, if (mask and 8 != 0 || initialHeight == null) { _ -> 0 } else initialHeight)

/**
 * Mirrors expandVertically: when the matching bits are set or the arguments are null, it shrinks
 * toward the bottom edge, clips the content and ends at height 0.
 */
fun `shrinkVertically$default`(animationSpec: FiniteAnimationSpec<IntSize>?, shrinkTowards: Alignment.Vertical?, clip: Boolean, targetHeight: ((Int) -> Int)?, mask: Int, marker: Any?): ExitTransition =
    shrinkVertically(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold) else animationSpec, if (mask and 2 != 0 || shrinkTowards == null) Alignment.Bottom else shrinkTowards, if (mask and 4 != 0) true else clip, if (mask and 8 != 0 || targetHeight == null) { _ -> 0 } else targetHeight)
