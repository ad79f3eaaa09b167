/*
 * Wraps a native Live2D renderer library behind one shared object so callers can drive it through
 * a long handle without caring whether the library loaded. The static initializer tries to load
 * the library once and records the outcome in loaded. Each wrapper then checks that flag, and most
 * also reject a handle of 0, before forwarding to the matching static native method. The expected
 * order is create to get a handle, then setters and tick calls against it, then destroy. Getters
 * fall back to fixed values (0 height fraction, idle true) when no native instance exists.
 */
package chat.anai.app.ui.live2d;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.AssetManager;

import unnamed.AppLogger;

public final class Live2dNativeBridge {
    /**
     * The single shared object. It holds no per-instance fields: all state lives in the static
     * loaded flag and on the native side, keyed by handle.
     */
    public static final Live2dNativeBridge INSTANCE = new Live2dNativeBridge();
    /**
     * Written exactly once in the static initializer and read by every wrapper. Being final, it
     * cannot change after class initialization, so a failed load is never retried while the
     * process lives.
     */
    public static final boolean loaded;

    // When the native library cannot be loaded every call becomes a no-op and Live2D uses the WebView path.
    static {
        // A local flag lets the final field be assigned exactly once, after whichever branch ran.
        boolean ok;
        // Only SecurityException and UnsatisfiedLinkError are caught; any other throwable from
        // loading propagates out of class initialization.
        try {
            System.loadLibrary("anai_live2d");
            ok = true;
            AppLogger.infoDefault(AppLogger.INSTANCE, "Live2dNativeBridge", "Loaded libanai_live2d.so", null, 4, null);
        } catch (SecurityException error) {
            ok = false;
            AppLogger.INSTANCE.error("Live2dNativeBridge", "libanai_live2d.so load denied, Live2D stays on WebView path", error);
        } catch (UnsatisfiedLinkError error) {
            ok = false;
            AppLogger.INSTANCE.error("Live2dNativeBridge", "libanai_live2d.so unavailable, Live2D stays on WebView path", error);
        }
        loaded = ok;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    // Returns 0 when the native library is not loaded; a handle of 0 is ignored by all other calls.
    public final long create(String assetRoot, AssetManager assets, String externalRoot) {
        // These null checks run before the loaded test, so a null argument throws even when the
        // library is absent and the call would otherwise return 0.
        Intrinsics.checkNotNullParameter(assetRoot, "assetRoot");
        Intrinsics.checkNotNullParameter(assets, "assets");
        Intrinsics.checkNotNullParameter(externalRoot, "externalRoot");
        if (loaded) {
            return nativeCreate(assetRoot, assets, externalRoot);
        }
        return 0L;
    }

    /**
     * The caller owns the handle. Passing 0, or calling when the library is missing, does nothing,
     * so destroy may be called on a handle whose create returned 0.
     */
    public final void destroy(long handle) {
        if (loaded && handle != 0) {
            nativeDestroy(handle);
        }
    }

    public final void setModel(long handle, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (loaded && handle != 0) {
            nativeSetModel(handle, key);
        }
    }

    public final void setViewport(long handle, int width, int height, float scale) {
        if (loaded && handle != 0) {
            nativeSetViewport(handle, width, height, scale);
        }
    }

    public final void setPaused(long handle, boolean paused) {
        if (loaded && handle != 0) {
            nativeSetPaused(handle, paused);
        }
    }

    /**
     * Forwards the elapsed time unchanged; the wrapper applies no clamping or validation to delta
     * or to the other numeric arguments it passes on.
     */
    public final void tick(long handle, float delta) {
        if (loaded && handle != 0) {
            nativeTick(handle, delta);
        }
    }

    public final float getHeightFraction(long handle) {
        // Checking loaded first keeps the unbound native method from ever being invoked, since
        // calling a native method with no loaded implementation throws UnsatisfiedLinkError.
        if (!loaded || handle == 0) {
            return 0.0f;
        }
        return nativeGetHeightFraction(handle);
    }

    public final void setExpression(long handle, String exprJson) {
        // JSON strings are passed through unparsed; the Java side enforces only non-null, here and
        // in triggerActions and applyRawParams.
        Intrinsics.checkNotNullParameter(exprJson, "exprJson");
        if (loaded && handle != 0) {
            nativeSetExpression(handle, exprJson);
        }
    }

    public final void setMouthVolume(long handle, float volume) {
        if (loaded && handle != 0) {
            nativeSetMouthVolume(handle, volume);
        }
    }

    /**
     * Sends both mouth inputs in one native call, whereas setMouthVolume and setMouthPitch each
     * pass a single value.
     */
    public final void setMouthFrame(long handle, float open, float form) {
        if (loaded && handle != 0) {
            nativeSetMouthFrame(handle, open, form);
        }
    }

    public final void setMouthPitch(long handle, float pitch) {
        if (loaded && handle != 0) {
            nativeSetMouthPitch(handle, pitch);
        }
    }

    public final void setSpeaking(long handle, boolean speaking) {
        if (loaded && handle != 0) {
            nativeSetSpeaking(handle, speaking);
        }
    }

    public final void setThinking(long handle, boolean thinking) {
        if (loaded && handle != 0) {
            nativeSetThinking(handle, thinking);
        }
    }

    public final void setLookAt(long handle, float x, float y) {
        if (loaded && handle != 0) {
            nativeSetLookAt(handle, x, y);
        }
    }

    public final void triggerActions(long handle, String actionsJson) {
        Intrinsics.checkNotNullParameter(actionsJson, "actionsJson");
        if (loaded && handle != 0) {
            nativeTriggerActions(handle, actionsJson);
        }
    }

    public final void applyRawParams(long handle, String paramsJson) {
        Intrinsics.checkNotNullParameter(paramsJson, "paramsJson");
        if (loaded && handle != 0) {
            nativeApplyRawParams(handle, paramsJson);
        }
    }

    // Without a native instance the model is reported as idle.
    public final boolean isIdle(long handle) {
        // Short-circuit order matters: nativeIsIdle runs only when the library is loaded and the
        // handle is non-zero. For example, loaded true and handle 0 returns true without crossing
        // into native code.
        return !loaded || handle == 0 || nativeIsIdle(handle);
    }

    public final void touchGesture(long handle) {
        if (loaded && handle != 0) {
            nativeTouchGesture(handle);
        }
    }

    /**
     * Unlike the per-instance calls, this takes no handle, so it reaches the native side whenever
     * the library is loaded, even before any create.
     */
    public final void trimMemory(int level) {
        if (loaded) {
            nativeTrimMemory(level);
        }
    }

    public final void setBackgroundRoom(long handle, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (loaded && handle != 0) {
            nativeBgSetRoom(handle, key);
        }
    }

    public final void setBackgroundAtmosphere(long handle, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (loaded && handle != 0) {
            nativeBgSetAtmosphere(handle, key);
        }
    }

    public final void setBackgroundEnabled(long handle, boolean enabled) {
        if (loaded && handle != 0) {
            nativeBgSetEnabled(handle, enabled);
        }
    }

    public final void setUpperBodyMode(long handle, boolean enabled) {
        if (loaded && handle != 0) {
            nativeSetUpperBodyMode(handle, enabled);
        }
    }

    public final void preloadModel(long handle, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (loaded && handle != 0) {
            nativePreloadModel(handle, key);
        }
    }

    public final void setArView(long handle, boolean enabled, float[] data) {
        // Only the array reference is checked for null; its length is not checked before the array
        // is handed to native code.
        Intrinsics.checkNotNullParameter(data, "data");
        if (loaded && handle != 0) {
            nativeSetArView(handle, enabled, data);
        }
    }

    public final void notifyViewVisible(long handle) {
        if (loaded && handle != 0) {
            nativeNotifyViewVisible(handle);
        }
    }

    /**
     * Private static bindings whose implementations come from the loaded library; the wrappers
     * above call them only after checking loaded.
     */
    private static final native void nativeApplyRawParams(long handle, String paramsJson);

    private static final native void nativeBgSetAtmosphere(long handle, String key);

    private static final native void nativeBgSetEnabled(long handle, boolean enabled);

    private static final native void nativeBgSetRoom(long handle, String key);

    private static final native long nativeCreate(String assetRoot, AssetManager assets, String externalRoot);

    private static final native void nativeDestroy(long handle);

    private static final native float nativeGetHeightFraction(long handle);

    private static final native boolean nativeIsIdle(long handle);

    private static final native void nativeNotifyViewVisible(long handle);

    private static final native void nativeOnGlContextRecreated(long handle);

    private static final native void nativePreloadModel(long handle, String key);

    private static final native void nativeSetArView(long handle, boolean enabled, float[] data);

    private static final native void nativeSetExpression(long handle, String exprJson);

    private static final native void nativeSetLookAt(long handle, float x, float y);

    private static final native void nativeSetModel(long handle, String key);

    private static final native void nativeSetMouthFrame(long handle, float open, float form);

    private static final native void nativeSetMouthPitch(long handle, float pitch);

    private static final native void nativeSetMouthVolume(long handle, float volume);

    private static final native void nativeSetPaused(long handle, boolean paused);

    private static final native void nativeSetSpeaking(long handle, boolean speaking);

    private static final native void nativeSetThinking(long handle, boolean thinking);

    private static final native void nativeSetUpperBodyMode(long handle, boolean enabled);

    private static final native void nativeSetViewport(long handle, int width, int height, float scale);

    private static final native void nativeTick(long handle, float delta);

    private static final native void nativeTouchGesture(long handle);

    private static final native void nativeTriggerActions(long handle, String actionsJson);

    private static final native void nativeTrimMemory(int level);
}
