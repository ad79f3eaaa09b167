/*
 * Lowers CloseOpsHost.zoom by 0.05, floored at 0.15, then runs checkAllUnknown, e.g. 0.17 becomes
 * 0.15.
 */
package unnamed

import android.content.Context

internal class ZoomOutAction(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        CloseOpsHost.zoom = (CloseOpsHost.zoom - 0.05f).coerceAtLeast(0.15f)
        RapidRanksAction.checkAllUnknown(context)
    }
}
