/*
 * Turns native view callbacks into Compose state: readiness sets enabledState, and unavailability
 * logs a warning and sets fallbackState. Neither callback clears a flag, so both flags can end up
 * true.
 */
package unnamed

import androidx.compose.runtime.MutableState
internal class Live2DNativeListener(
    private val enabledState: MutableState<Boolean>,
    private val fallbackState: MutableState<Boolean>,
) : BackgroundView.Listener {

    override fun onNativeReady() {
        enabledState.value = true
        AppLogger.info("VideoCall-Native", "Live2D native ready")
    }

    override fun onNativeUnavailable() {
        AppLogger.warn("VideoCall-Native", "Live2D native \u4e0d\u53ef\u7528\uff0c\u672c\u5b9e\u4f8b\u964d\u7ea7\u56de WebView")
        fallbackState.value = true
    }
}
