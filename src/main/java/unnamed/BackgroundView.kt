package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import chat.anai.app.ui.live2d.Live2dNativeBridge

/**
 * The native Live2D view: a TextureView whose surface the shared Live2dRenderThread draws into
 * through Live2dNativeBridge. Where the native library is not loaded it reports
 * onNativeUnavailable, and its callers fall back to the WebView renderer.
 */
class BackgroundView(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {
    interface Listener {
        fun onNativeReady()
        fun onNativeUnavailable()
    }

    private var listener: Listener? = null
    private var hudMode = false
    private var nativeHandle = 0L

    init {
        isOpaque = false
        surfaceTextureListener = this
    }

    fun getListener(): Listener? = listener
    fun setListener(l: Listener?) { listener = l }
    fun getHudMode(): Boolean = hudMode
    fun setHudMode(hud: Boolean) { hudMode = hud }
    fun setNativeHandle(handle: Long) { nativeHandle = handle }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (!Live2dNativeBridge.INSTANCE.isLoaded()) {
            listener?.onNativeUnavailable()
            return
        }
        // Kotlin reaches the Java class's static Companion field only through a new Companion; its
        // getOrCreate works on the shared static instance.
        Live2dRenderThread.Companion().getOrCreate().attachSurface(this, surface, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Live2dRenderThread.instance?.resizeSurface(this, width, height)
    }

    // The render thread releases the SurfaceTexture after destroying its EGL surface.
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Live2dRenderThread.instance?.detachSurface(this, surface) ?: return true
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    // Gives the native instance back to the render thread; the view draws nothing after this.
    fun release() {
        Live2dRenderThread.instance?.releaseSurface(this, nativeHandle)
        nativeHandle = 0L
    }

    fun redraw() {
        Live2dRenderThread.instance?.requestRender(this)
    }

    fun setModel(key: String) {
        Live2dNativeBridge.INSTANCE.setModel(nativeHandle, key)
        redraw()
    }

    fun setPaused(paused: Boolean) {
        Live2dNativeBridge.INSTANCE.setPaused(nativeHandle, paused)
        Live2dRenderThread.instance?.setViewActive(this, !paused)
    }

    // A tap at (x, y), fractions of the view: the model looks there and plays a touch gesture.
    fun onTap(x: Float, y: Float) {
        Live2dNativeBridge.INSTANCE.setLookAt(nativeHandle, x, y)
        Live2dNativeBridge.INSTANCE.touchGesture(nativeHandle)
    }

    fun setArView(enabled: Boolean, view: FloatArray) {
        Live2dNativeBridge.INSTANCE.setArView(nativeHandle, enabled, view)
        redraw()
    }

    fun preloadModel(key: String) = Live2dNativeBridge.INSTANCE.preloadModel(nativeHandle, key)

    fun setQualityEnhance(enabled: Boolean) = Live2dQualityController.INSTANCE.applyQualityEffect(this, enabled)

    fun setBackgroundRoom(room: String) = Live2dNativeBridge.INSTANCE.setBackgroundRoom(nativeHandle, room)

    fun setBackgroundAtmosphere(atmosphere: String) = Live2dNativeBridge.INSTANCE.setBackgroundAtmosphere(nativeHandle, atmosphere)

    fun setBackgroundEnabled(enabled: Boolean) {
        Live2dNativeBridge.INSTANCE.setBackgroundEnabled(nativeHandle, enabled)
        Live2dRenderThread.instance?.setViewEnabled(this, enabled)
    }
}
