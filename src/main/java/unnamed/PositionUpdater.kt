/*
 * Handles a tap by storing its offset in CloseOpsHost, then running
 * RapidRanksAction.checkAllUnknown, and only then calling moveTo with the same coordinates.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.geometry.Offset

internal class PositionUpdater(private val context: Context) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        CloseOpsHost.offsetX = offset.x
        CloseOpsHost.offsetY = offset.y
        RapidRanksAction.checkAllUnknown(context)
        CloseOpsHost.moveTo(offset.x, offset.y)
    }
}
