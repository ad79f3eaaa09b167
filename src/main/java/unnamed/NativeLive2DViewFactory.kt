package unnamed

import androidx.compose.runtime.MutableState
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

internal class NativeLive2DViewFactory(
    private val enabledState: MutableState<Boolean>,
    private val fallbackState: MutableState<Boolean>,
    private val nativeViewState: MutableState<Live2DNativeView?>,
) : (Context) -> Live2DNativeView {

    override fun invoke(factoryContext: Context): Live2DNativeView {
        return Live2DNativeView(factoryContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            // Only ACTION_DOWN on a laid-out view is handled; the size checks keep the normalized
            // coordinates finite.
            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN && width > 0 && height > 0) {
                    AnalyticsTracker2.trackTouch()
                    // Coordinates are normalized: a tap at x 540 in a 1080-wide view gives 0.5.
                    touchAt(event.x / width, event.y / height)
                    render()
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                false
            }
            setListener(Live2DNativeListener(enabledState, fallbackState))
            nativeViewState.value = this
        }
    }
}
