/*
 * Decides whether the native Live2D renderer is used: only when the shared mode is NATIVE, the
 * device test override is off and the native bridge reports loaded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import chat.anai.app.ui.live2d.Live2dNativeBridge;

import java.io.File;

public final class Live2dRuntimeGate {
    public static final Live2dRuntimeGate INSTANCE = new Live2dRuntimeGate();
    public static final int MAX_CACHED_MODELS = 8;
    /**
     * Volatile, so a mode change on one thread is seen by later shouldUseNativeRenderer calls on
     * any thread.
     */
    public static volatile RenderMode mode = RenderMode.NATIVE;

    // A marker file on the device switches local test builds to the WebView renderer
    public final boolean isLocalTestEnabled(Context context) {
        return DevMode.INSTANCE.isEnabled(context) && new File("/data/local/tmp/acme_live2d_webview").exists();
    }

    public final boolean shouldUseNativeRenderer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode is checked first, so a non-NATIVE mode returns false without touching the file
        // system or the bridge.
        return mode == RenderMode.NATIVE && !isLocalTestEnabled(context) && Live2dNativeBridge.INSTANCE.isLoaded();
    }
}
