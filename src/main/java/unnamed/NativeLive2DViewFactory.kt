/*
 * Builds a full-size native BackgroundView. It forwards touch-down points to the view as fractions
 * of its size and wires a Live2DNativeListener to the enabled and fallback flags. It then
 * publishes the view in nativeViewState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

internal class NativeLive2DViewFactory(
    private val enabledState: MutableState<Boolean>,
    private val fallbackState: MutableState<Boolean>,
    private val nativeViewState: MutableState<BackgroundView?>,
) : (Context) -> BackgroundView {

    override fun invoke(factoryContext: Context): BackgroundView {
        return BackgroundView(factoryContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN && width > 0 && height > 0) {
                    AnalyticsTracker2.trackTap()
                    onTap(event.x / width, event.y / height)
                    redraw()
                }
                // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                // still runs.
                false
            }
            setListener(Live2DNativeListener(enabledState, fallbackState))
            nativeViewState.value = this
        }
    }
}
