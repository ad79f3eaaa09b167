/*
 * Raises CloseOpsHost.zoom by 0.05, capped at 2.2, then runs checkAllUnknown, e.g. 2.18 becomes
 * 2.2.
 */
package unnamed

import android.content.Context

internal class ZoomInAction(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        CloseOpsHost.zoom = (CloseOpsHost.zoom + 0.05f).coerceAtMost(2.2f)
        RapidRanksAction.checkAllUnknown(context)
    }
}
