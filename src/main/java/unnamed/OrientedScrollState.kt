/*
 * Keeps a scroll value (size) and its upper bound (offset) in Compose snapshot state, along with
 * the last layout and packed position. onLayoutChanged sets the bound from the offset span, shifts
 * the value only when the layout origin moves, then clamps the value into [0, bound]. The Saver
 * keeps only the value and orientation, so the bound, layout and position start again from their
 * initial values after restore.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class OrientedScrollState(
    orientation: Orientation,
    size: Float = 0f,
) {
    private val sizeState = mutableFloatStateOf(size)
    private val offsetState = mutableFloatStateOf(0f)
    private var layout = TextLayout.empty()
    private var lastPosition = PackedPosition.unspecified()
    private val orientationState = mutableStateOf(orientation)

    val size: Float
        get() = sizeState.floatValue

    val offset: Float
        get() = offsetState.floatValue

    val orientation: Orientation
        get() = orientationState.value

    private fun setOffset(offset: Float) {
        offsetState.floatValue = offset
    }

    private fun setSize(size: Float) {
        sizeState.floatValue = size
    }

    fun setLastPosition(position: Long) {
        lastPosition = position
    }

    // Shifts the current value so that the range [from, to] stays within the visible window.
    private fun adjustOffset(from: Float, to: Float, limitInclusive: Int) {
        // Here offset means the current scroll value, not offsetState.
        val offset = size
        val snappedOffset =
            if (to > offset + limitInclusive || (from < offset && to - from > limitInclusive)) {
                to - (offset + limitInclusive)
            } else if (from < offset && to - from <= limitInclusive) {
                from - offset
            } else {
                0f
            }
        setSize(size + snappedOffset)
    }

    // Picks the part of the position that changed since the last stored one.
    fun comparePosition(position: Long): Int =
        if (PackedPosition.pageIndex(position) != PackedPosition.pageIndex(lastPosition))
            PackedPosition.pageIndex(position)
        else if (PackedPosition.lineIndex(position) != PackedPosition.lineIndex(lastPosition))
            PackedPosition.lineIndex(position)
        else
            PackedPosition.offsetIndex(position)

    fun onLayoutChanged(
        orientation: Orientation,
        newLayout: TextLayout,
        startOffset: Int,
        endOffset: Int,
    ) {
        val textSize = (endOffset - startOffset).toFloat()
        setOffset(textSize)

        if (newLayout.left() != layout.left() || newLayout.top() != layout.top()) {
            // Uses the argument, not orientationState, which keeps its constructed value.
            val isVertical = orientation == Orientation.Vertical
            val viewStart = if (isVertical) newLayout.top() else newLayout.left()
            val viewEnd = if (isVertical) newLayout.bottom() else newLayout.right()
            adjustOffset(viewStart, viewEnd, startOffset)
            this.layout = newLayout
        }
        // Requires endOffset >= startOffset, else coerceIn throws on the empty range.
        setSize(size.coerceIn(0f, textSize))
    }

    companion object {
        val Saver: Saver<OrientedScrollState, *> = listSaver(
            save = { state ->
                listOf(state.size, state.orientation == Orientation.Vertical)
            },
            restore = { list ->
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                OrientedScrollState(orientation, list[0] as Float)
            }
        )
    }
}
