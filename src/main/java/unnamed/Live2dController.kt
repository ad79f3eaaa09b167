package unnamed

import android.webkit.WebView

/** Drives the Live2D standee, whichever renderer shows it. */
interface Live2dController {
    fun setModel(key: String)
    fun setPaused(paused: Boolean)
    /** The AR camera mode's pose: the camera's rotation (3x3, row-major), then its position. */
    fun setArView(enabled: Boolean, view: FloatArray)
}

class NativeLive2dController(private val view: BackgroundView) : Live2dController {
    override fun setModel(key: String) = view.setModel(key)
    override fun setPaused(paused: Boolean) = view.setPaused(paused)
    override fun setArView(enabled: Boolean, view: FloatArray) = this.view.setArView(enabled, view)
}

/** Calls the page's window.Live2DBridge (live2d/index.html); the guard skips calls until the page defines it. */
class WebLive2dController(private val webView: WebView, private val hud: Boolean) : Live2dController {
    override fun setModel(key: String) = run("setModel('$key')")
    override fun setPaused(paused: Boolean) = run("setPaused($paused)")
    override fun setArView(enabled: Boolean, view: FloatArray) = run("setArView($enabled, [${view.joinToString(",")}])")

    private fun run(call: String) = webView.evaluateJavascript("window.Live2DBridge && window.Live2DBridge.$call;", null)
}
