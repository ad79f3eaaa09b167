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
        // Each axis is written only when it differs, skipping redundant state writes on every
        // layout pass.
        if (readFloatState(offsetX) != position.x) {
            writeFloatState(offsetX, position.x)
        }
        if (readSliderState(offsetY) != position.y) {
            writeSliderState(offsetY, position.y)
        }
    }

    operator fun invoke(coords: LayoutCoordinates) = onCoordinatesChanged(coords)
}
