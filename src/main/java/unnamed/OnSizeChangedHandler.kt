/*
 * Tracks where a laid-out element sits by copying its position in root coordinates into two float
 * states.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class OnSizeChangedHandler(
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState
) {
    fun onCoordinatesChanged(coords: LayoutCoordinates) {
        val position = coords.positionInRoot()
        // Each axis is compared and written on its own, so a move along one axis leaves the other
        // state untouched.
        if (offsetX.floatValue != position.x) {
            offsetX.floatValue = position.x
        }
        if (offsetY.floatValue != position.y) {
            offsetY.floatValue = position.y
        }
    }

    operator fun invoke(coords: LayoutCoordinates) = onCoordinatesChanged(coords)
}
