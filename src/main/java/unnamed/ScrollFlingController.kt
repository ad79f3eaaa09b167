package unnamed

/** 滚动+惯性控制器：管理偏移量、惯性动画和滚动连接 */
class ScrollFlingController(
    override val state: Mh,
    override val snapSpec: FlowScope,
    override val flingSpec: UA,
    val canScroll: () -> Boolean,
) : Lh {
    override var isPinned = false
    var connection: sj0 = FlingScrollConnection()
    inner class FlingScrollConnection : sj0 {
        override fun consumeScroll(availablePosition: Offset, y: Offset, source: Int): Offset {
            // When scrolling is disabled, state is left untouched.
            if (!canScroll()) {
                return Offset.Zero
            }
            state.contentOffset = state.contentOffset + availablePosition.y
            // 回到顶部或底部极限时重置累计内容偏移
            if ((state.offset == 0.0f || state.offset == state.offsetLimit) && availablePosition.y == 0.0f && y.y > 0.0f) {
                state.contentOffset = 0.0f
            }
            state.offset = state.offset + availablePosition.y
            // This always reports zero consumed, even after moving the offsets.
            return Offset.Zero
        }

        override suspend fun fling(initialVelocity: Velocity, available: Velocity): Velocity {
            val velocity = super.fling(initialVelocity, available)
            val velocity2 = settle(state, available.y, flingSpec, snapSpec)
            // The result is the parent fling's returned velocity plus what settle returns for the
            // vertical velocity.
            return velocity + velocity2
        }
    }
}
