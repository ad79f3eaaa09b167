/*
 * Collapses and expands a bottom app bar from nested scroll events. FlingScrollConnection adds
 * each post-scroll vertical delta to the shared BottomAppBarState offsets. After a fling, it
 * passes the leftover vertical velocity and both animation specs to settleAppBarBottom.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.BottomAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/** 滚动+惯性控制器：管理偏移量、惯性动画和滚动连接 */
class ScrollFlingController(
    override val state: BottomAppBarState,
    override val snapAnimationSpec: AnimationSpec<Float>?,
    override val flingAnimationSpec: DecayAnimationSpec<Float>?,
    val canScroll: () -> Boolean,
) : BottomAppBarScrollBehavior {
    override var isPinned = false
    /**
     * Starts unpinned; the connection below never reads isPinned, only canScroll.
     */
    override var nestedScrollConnection: NestedScrollConnection = FlingScrollConnection()
    inner class FlingScrollConnection : NestedScrollConnection {
        // availablePosition holds the delta the child already scrolled, and both offsets move by
        // its y. Returning Offset.Zero means nothing is reported as consumed to parents.
        override fun onPostScroll(availablePosition: Offset, y: Offset, source: NestedScrollSource): Offset {
            if (!canScroll()) {
                return Offset.Zero
            }
            state.contentOffset = state.contentOffset + availablePosition.y
            // 回到顶部或底部极限时重置累计内容偏移
            if ((state.heightOffset == 0.0f || state.heightOffset == state.heightOffsetLimit) && availablePosition.y == 0.0f && y.y > 0.0f) {
                state.contentOffset = 0.0f
            }
            state.heightOffset = state.heightOffset + availablePosition.y
            return Offset.Zero
        }

        override suspend fun onPostFling(initialVelocity: Velocity, available: Velocity): Velocity {
            // The super call gives the default post-fling velocity, which is added to what
            // settleAppBarBottom returns before going back to the parent.
            val velocity = super.onPostFling(initialVelocity, available)
            val velocity2 = settleAppBarBottom(state, available.y, flingAnimationSpec, snapAnimationSpec)
            return velocity + velocity2
        }
    }
}
