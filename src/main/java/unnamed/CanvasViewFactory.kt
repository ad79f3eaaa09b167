/*
 * Creates a BackgroundView that fills its parent and stores it in viewState, so code outside the
 * factory can reach the created view.
 */
package unnamed

import androidx.compose.runtime.MutableState
import android.content.Context
import android.view.ViewGroup

internal class CanvasViewFactory(
    private val viewState: MutableState<BackgroundView?>,
) : (Context) -> BackgroundView {

    override fun invoke(factoryContext: Context): BackgroundView {
        return BackgroundView(factoryContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            // Each call overwrites viewState with the newest view.
            viewState.value = this
        }
    }
}
