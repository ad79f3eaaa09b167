/*
 * Flips CloseOpsHost.isBackground, then runs RapidRanksAction.checkAllUnknown with the context
 * after the flag has changed.
 */
package unnamed

import android.content.Context

internal class ToggleFlagAction(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        CloseOpsHost.isBackground = !CloseOpsHost.isBackground
        RapidRanksAction.checkAllUnknown(context)
    }
}
