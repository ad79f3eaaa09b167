/*
 * Runs Live2D rendering on one background HandlerThread that owns a single OpenGL ES 2 EGL
 * context. Views call the public methods from any thread, and each call posts a task to this
 * thread's handler. Per-view window surfaces and native handles live in viewStates, keyed by view,
 * and only these posted tasks and the frame loop touch that map. Frames are driven by
 * scheduleFrame: an immediate message after a change, or a Choreographer vsync callback while
 * something animates. Listener results go back to the main thread through mainHandler. Callers
 * obtain the thread through Companion.getOrCreate, which returns only once the handler exists.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

import chat.anai.app.ui.live2d.Live2dNativeBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Renders Live2D on a dedicated background thread with its own EGL context.
 *
 * <h3>Frame loop</h3>
 * The Choreographer obtained on this thread posts vsync callbacks here,
 * running on this background thread directly (no main-looper hop).
 */
public final class Live2dRenderThread extends HandlerThread {

    // ── Per-view surface state ────────────────────────────────────────────

    public static final class ViewState {
        /**
         * Stays EGL_NO_SURFACE until attachSurface creates a window surface, and returns to it on
         * detach or failure; drawFrame skips views in that state.
         */
        public EGLSurface surface       = EGL14.EGL_NO_SURFACE;
        /**
         * Zero means no native instance exists for this view; drawFrame and renderAll skip such
         * entries.
         */
        public long       nativeHandle  = 0;
        public int        width         = 0;
        public int        height        = 0;
        public long       lastDrawNanos = 0;
        /**
         * When positive, throttles an active view: with a 33_000_000 ns interval and the last draw
         * 20 ms ago, the frame is skipped but the loop keeps running. attachSurface resets it to
         * 0, which disables the throttle.
         */
        public long       minIntervalNanos = 0;
        // Set when native creation failed, so it is not retried.
        public boolean modelLoaded=false;
        /**
         * Active views animate every frame with a real time delta; inactive views draw only when
         * needsDraw is set, and then with a delta of 0.
         */
        public boolean active        = true;
        /**
         * Disabled views are skipped entirely in drawFrame, even when needsDraw is set.
         */
        public boolean enabled       = true;
        /**
         * Raised by attach, resize, activation changes and requestRender; drawFrame clears it
         * after a draw unless an inactive model is not yet idle.
         */
        public boolean needsDraw     = true;

        public final boolean isActive() {
            return active;
        }


        public final EGLSurface getSurface() {
            return surface;
        }


        public final boolean isModelLoaded() {
            return modelLoaded;
        }

        public final long getMinIntervalNanos() {
            return minIntervalNanos;
        }

        public final long getNativeHandle() {
            return nativeHandle;
        }

        public final long getLastDrawNanos() {
            return lastDrawNanos;
        }

        public final boolean isNeedsDraw() {
            return needsDraw;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setSurface(EGLSurface surface) {
            this.surface = surface;
        }

        public final void setModelLoaded(boolean modelLoaded) {
            this.modelLoaded = modelLoaded;
        }

        public final void setMinIntervalNanos(long minIntervalNanos) {
            this.minIntervalNanos = minIntervalNanos;
        }

        public final void setNativeHandle(long nativeHandle) {
            this.nativeHandle = nativeHandle;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setLastDrawNanos(long lastDrawNanos) {
            this.lastDrawNanos = lastDrawNanos;
        }

        public final void setNeedsDraw(boolean needsDraw) {
            this.needsDraw = needsDraw;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final void setActive(boolean active) {
            this.active = active;
        }
    }

    // ── Statics ───────────────────────────────────────────────────────────

    private static final int    MSG_FRAME      = 1;

    public static final Companion Companion = new Companion();

    /**
     * Volatile so getInstanceOrNull can read it without the Companion lock; it is assigned only
     * after the looper is prepared.
     */
    public static volatile Live2dRenderThread instance;

    // ── State ─────────────────────────────────────────────────────────────

    public final CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Listener callbacks run on the main looper through this handler, never on the render thread.
     */
    public final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
    /**
     * A plain HashMap is enough because every read and write shown happens on the render thread,
     * inside posted tasks or drawFrame.
     */
    public final HashMap<BackgroundView, ViewState> viewStates = new HashMap<>();

    /**
     * These EGL objects are created once by initEgl and shared by all views; each view adds only
     * its own window surface.
     */
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLConfig eglConfig;
    public EGLSurface pbufferSurface = EGL14.EGL_NO_SURFACE;
    public boolean eglReady=false;

    public Handler handler;
    public Choreographer choreographer;
    /**
     * Keeps at most one frame pending; cleared at the start of each frame so drawFrame can
     * schedule the next one.
     */
    public boolean frameScheduled;
    /**
     * Used only to measure the gap between frames for stall logging.
     */
    public long lastTickNanos;

    /**
     * Runs on this thread because the Choreographer was obtained on this looper in
     * onLooperPrepared.
     */
    public final Choreographer.FrameCallback frameCallback =
            frameTimeNanos -> {
                frameScheduled = false;
                drawFrame();
            };

    public static final class Companion {
        /**
         * Synchronized so concurrent callers cannot start two threads. It blocks on readyLatch
         * until onLooperPrepared has set handler and choreographer, so posted work is not dropped.
         * Only then is the instance published.
         */
        public final synchronized Live2dRenderThread getOrCreate() {
            Live2dRenderThread t = instance;
            if (t == null) {
                t = new Live2dRenderThread();
                t.start();
                try {
                    t.readyLatch.await();
                } catch (InterruptedException e) {
                    // An interrupt while waiting is rethrown unchecked; in that case instance
                    // stays null and the next call starts another thread.
                    throw sneakyThrow(e);
                }

                instance = t;
            }

            return t;
        }

        public final Live2dRenderThread getInstanceOrNull() {
            return instance;
        }

        public Companion() {
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original exception is thrown unchanged.
            // The RuntimeException return type lets callers write "throw sneakyThrow(e)".
            throw (T) thrown;
        }
    }

    // ── Constructor ───────────────────────────────────────────────────────


    public Live2dRenderThread() {
        super("Live2dRender");
    }

    // ── Public API (called from any thread) ───────────────────────────────

    public final void attachSurface(
            BackgroundView view,
            SurfaceTexture st,
            int width, int height
    ) {
        // EGL is initialised lazily on the first attach. The view's state is reused if it exists,
        // its window surface is replaced, the native model is created at most once, and the
        // listener hears either ready or unavailable.
        postToRender(() -> {
            if (!initEgl()) {
                postReleased(view);
                return null;
            }
            ViewState state = viewStates.computeIfAbsent(view, v -> new ViewState());
            state.minIntervalNanos = 0L;
            // A re-attach with a new SurfaceTexture first destroys the old window surface so it
            // does not leak.
            if (!state.surface.equals(EGL14.EGL_NO_SURFACE)) {
                EGL14.eglDestroySurface(eglDisplay, state.surface);
            }
            state.surface = EGL14.eglCreateWindowSurface(
                    eglDisplay, eglConfig, st,
                    new int[]{ EGL14.EGL_NONE }, 0
            );
            state.width  = width;
            state.height = height;

            // On failure the state stays in the map with no surface, so drawFrame skips it until a
            // later attach succeeds.
            if (state.surface.equals(EGL14.EGL_NO_SURFACE)) {
                AppLogger.INSTANCE.debug("Live2dRenderThread",
                        "eglCreateWindowSurface failed: 0x" + Integer.toHexString(EGL14.eglGetError()),null);
                postReleased(view);
                return null;
            }

            // Creation runs only once per view. A nonzero handle is reused, and after a failed
            // create modelLoaded is true, so a later attach skips creation and falls through to
            // the unavailable path below.
            if (state.nativeHandle == 0 && !state.modelLoaded) {
                String glTag = view.getHudMode() ? "live2d#hud" : "live2d";
                // The pbuffer context is made current so native GL resource creation has a
                // context.
                makeCurrent();
                state.nativeHandle = Live2dNativeBridge.INSTANCE.create(
                        glTag, view.getContext().getAssets(),
                        view.getContext().getFilesDir().getAbsolutePath()
                );
                // The view receives the handle even when it is 0.
                view.setNativeHandle(state.nativeHandle);
                if (state.nativeHandle == 0) {
                    state.modelLoaded=true;
                    AppLogger.INSTANCE.debug("Live2dRenderThread",
                            "al2d_create failed",null);
                    postReleased(view);
                    return null;
                }
            }
            if (state.nativeHandle == 0) {
                postReleased(view);
                return null;
            }

            Live2dNativeBridge.INSTANCE.setViewport(
                    state.nativeHandle, width, height,
                    view.getResources().getDisplayMetrics().density
            );
            Live2dNativeBridge.INSTANCE.notifyViewVisible(state.nativeHandle);

            // Zeroing lastDrawNanos makes the first delta after attach 0, so the animation does
            // not jump by the time spent detached.
            state.lastDrawNanos = 0;
            state.needsDraw     = true;

            postReady(view);
            scheduleFrame(true);
            return null;
        });
    }

    public final void detachSurface(
            BackgroundView view,
            SurfaceTexture st
    ) {
        // Destroys only the EGL window surface and keeps the state and native handle, so a later
        // attachSurface reuses the loaded model. The window surface is destroyed before the
        // SurfaceTexture it wraps is released.
        postToRender(() -> {
            ViewState state = viewStates.get(view);
            if (state != null && !state.surface.equals(EGL14.EGL_NO_SURFACE)) {
                // Switching to the pbuffer unbinds the window surface before it is destroyed.
                makeCurrent();
                EGL14.eglDestroySurface(eglDisplay, state.surface);
                state.surface = EGL14.EGL_NO_SURFACE;
            }
            st.release();
            return null;
        });
    }

    public final void resizeSurface(BackgroundView view, int width, int height) {
        postToRender(() -> {
            ViewState state = viewStates.get(view);
            if (state == null) return null;
            state.width  = width;
            state.height = height;
            if (state.nativeHandle != 0) {
                // The viewport is updated only when a native instance exists; the stored size is
                // kept either way.
                Live2dNativeBridge.INSTANCE.setViewport(
                        state.nativeHandle, width, height,
                        view.getResources().getDisplayMetrics().density
                );
            }
            state.needsDraw = true;
            scheduleFrame(true);
            return null;
        });
    }

    public final void setViewActive(BackgroundView view, boolean active) {
        postToRender(() -> {
            ViewState state = viewStates.get(view);
            if (state == null) return null;
            state.active = active;
            // Resetting lastDrawNanos gives a delta of 0 on the first frame after the toggle, so
            // idle time is not replayed as animation.
            state.lastDrawNanos = 0;
            state.needsDraw = true;
            scheduleFrame(true);
            return null;
        });
    }

    public final void setViewEnabled(BackgroundView view, boolean enabled) {
        postToRender(() -> {
            ViewState state = viewStates.get(view);
            if (state == null) return null;
            // A repeated value does nothing. Disabling schedules no frame, because drawFrame
            // simply skips disabled views.
            if (state.enabled == enabled) return null;
            state.enabled = enabled;
            if (enabled) {
                state.lastDrawNanos = 0;
                state.needsDraw = true;
                scheduleFrame(true);
            }
            return null;
        });
    }

    public final void requestRender(BackgroundView view) {
        postToRender(() -> {
            ViewState state = viewStates.get(view);
            if (state == null) return null;
            // Folds into any frame already pending, since scheduleFrame returns early while
            // frameScheduled is set.
            state.needsDraw = true;
            scheduleFrame(true);
            return null;
        });
    }

    @Override
    public void onLooperPrepared() {
        // A priority of -8 is the Android urgent-display level, so this thread is scheduled ahead
        // of default-priority work.
        android.os.Process.setThreadPriority(-8);
        // Choreographer.getInstance is per looper thread, so vsync callbacks arrive on this
        // thread.
        choreographer = Choreographer.getInstance();
        handler       = new Handler(getLooper(), this::onFrameMessage);
        // Releases getOrCreate only after the handler and choreographer fields are assigned.
        readyLatch.countDown();
    }

    public final void releaseSurface(
            BackgroundView view,
            long nativeHandle
    ) {
        // Removes the view's state and destroys its surface. The native instance destroyed is the
        // handle passed in by the caller, not the one held in the removed state.
        postToRender(() -> {
            ViewState state = viewStates.remove(view);
            if (state != null && !state.surface.equals(EGL14.EGL_NO_SURFACE)) {
                makeCurrent();
                EGL14.eglDestroySurface(eglDisplay, state.surface);
            }
            // The native handle is destroyed on this thread.
            if (nativeHandle != 0 && eglReady) {
                makeCurrent();
                Live2dNativeBridge.INSTANCE.destroy(nativeHandle);
            } else if (nativeHandle != 0) {
                // EGL isn't ready; destroy without making the context current.
                Live2dNativeBridge.INSTANCE.destroy(nativeHandle);
            }
            return null;
        });
    }

    public final void renderAll() {
        postToRender(() -> {
            // Ticks every model with delta 0 against the pbuffer context. It never calls
            // eglSwapBuffers, so nothing is presented to the windows here.
            if (!eglReady) return null;
            makeCurrent();
            for (Map.Entry<BackgroundView, ViewState> bs : viewStates.entrySet()) {
                ViewState state = bs.getValue();
                if (state.nativeHandle != 0)
                    Live2dNativeBridge.INSTANCE.tick(state.nativeHandle, 0f);
            }
            return null;
        });
    }

    // ── Frame loop (background thread) ────────────────────────────────────

    private boolean onFrameMessage(Message msg) {
        if (msg.what == MSG_FRAME) {
            frameScheduled = false;
            drawFrame();
        }
        // Returning true marks every message handled, including other message codes.
        return true;
    }

    public final void scheduleFrame(boolean immediate) {
        // Calls made before onLooperPrepared do nothing. A second request while one is pending
        // merges into it.
        if (handler == null || frameScheduled) return;
        frameScheduled = true;

        // An immediate frame runs as soon as the looper reaches the message; a non-immediate frame
        // waits for the next vsync.
        if (immediate) {
            handler.sendEmptyMessage(MSG_FRAME);
            return;
        }
        if (choreographer != null) {
            choreographer.postFrameCallback(frameCallback);
            return;
        }
        // Without a Choreographer the loop falls back to a 16 ms delay, about 60 frames per
        // second.
        handler.sendEmptyMessageDelayed(MSG_FRAME, 16L);
    }

    /**
     * Visits every view, skips those with nothing to draw, binds each window surface, ticks the
     * native model, swaps, and reschedules only while something still animates.
     */
    public final void drawFrame() {
        long nanos = System.nanoTime();
        if (lastTickNanos != 0) {
            // For example, frames 900 ms apart produce gapMs 900, which is over 800, so a stall is
            // logged with the blocking GC count.
            long gapMs = (nanos - lastTickNanos) / 1_000_000;
            if (gapMs > 800)
                AppLogger.INSTANCE.warn(
                        "Live2dRenderThread",
                        "STALL gap=" + gapMs + "ms entries=" + viewStates.size()
                                + " gc=" + Debug.getRuntimeStat("art.gc.blocking-gc-count")
                ,null);
        }
        lastTickNanos = nanos;
        boolean anyActive = false;

        for (Map.Entry<BackgroundView, ViewState> bs : viewStates.entrySet()) {
            ViewState state = bs.getValue();
            if (state.surface.equals(EGL14.EGL_NO_SURFACE) || state.nativeHandle == 0 || !state.enabled)
                continue;
            if (!state.active && !state.needsDraw)
                continue;

            if (state.active) {
                // A throttled skip still sets anyActive, so the loop keeps polling until the
                // interval has passed.
                if (state.minIntervalNanos > 0
                        && !state.needsDraw
                        && state.lastDrawNanos != 0
                        && nanos - state.lastDrawNanos < state.minIntervalNanos) {
                    anyActive = true;
                    continue;
                }
                anyActive = true;
            }

            // Each view has its own window surface, so the shared context must be rebound to it
            // before this view's tick.
            if (!EGL14.eglMakeCurrent(eglDisplay, state.surface, state.surface, eglContext)) {
                AppLogger.INSTANCE.warn(
                        "Live2dRenderThread",
                        "eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()),null
                );
                continue;
            }

            // For example, frames 16_666_667 ns apart give a delta of about 0.0167 s; inactive
            // views and first draws get 0.
            float delta = state.active && state.lastDrawNanos != 0
                    ? (nanos - state.lastDrawNanos) / 1_000_000_000.0f
                    : 0f;
            state.lastDrawNanos = nanos;

            long tickStart = System.nanoTime();
            Live2dNativeBridge.INSTANCE.tick(state.nativeHandle, delta);
            long tickMs = (System.nanoTime() - tickStart) / 1_000_000;

            long blitStart = System.nanoTime();
            if (!EGL14.eglSwapBuffers(eglDisplay, state.surface)) {
                AppLogger.INSTANCE.warn(
                        "Live2dRenderThread",
                        "eglSwapBuffers failed: 0x" + Integer.toHexString(EGL14.eglGetError()),null
                );
            }
            long blitMs = (System.nanoTime() - blitStart) / 1_000_000;

            // Tick or swap times over 300 ms are logged separately from the frame-gap check above.
            if (tickMs > 300 || blitMs > 300)
                AppLogger.INSTANCE.warn(
                        "Live2dRenderThread",
                        "STALL tick=" + tickMs + "ms swap=" + blitMs + "ms",null
                );
            state.needsDraw = false;
            // An inactive model that is still settling keeps drawing until the native side reports
            // idle.
            if (!state.active && !Live2dNativeBridge.INSTANCE.isIdle(state.nativeHandle)) {
                state.needsDraw = true;
                anyActive = true;
            }
        }

        // When nothing animates, the loop stops until one of the public methods schedules another
        // frame.
        if (anyActive) {
            scheduleFrame(false);
        }
    }

    // ── EGL init (background thread) ──────────────────────────────────────

    public final boolean initEgl() {
        // Idempotent. On failure eglReady stays false, so the next attachSurface retries from the
        // start.
        if (eglReady) return true;
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay.equals(EGL14.EGL_NO_DISPLAY)
                || !EGL14.eglInitialize(eglDisplay, null, 0, null, 0)) {
            AppLogger.INSTANCE.debug(
                    "Live2dRenderThread",
                    "eglInitialize failed: 0x" + Integer.toHexString(EGL14.eglGetError())
            ,null);
            return false;
        }

        // Prefer RGBA8888
        int[] configAttribs = new int[]{
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_RED_SIZE,        8,
                EGL14.EGL_GREEN_SIZE,      8,
                EGL14.EGL_BLUE_SIZE,       8,
                EGL14.EGL_ALPHA_SIZE,      8,
                EGL14.EGL_DEPTH_SIZE,      16,
                EGL14.EGL_STENCIL_SIZE,    0,
                EGL14.EGL_NONE
        };
        // Only the first matching config is requested, and that config is used for the context and
        // every surface.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0)
                || numConfigs[0] < 1) {
            AppLogger.INSTANCE.debug(
                    "Live2dRenderThread",
                    "eglChooseConfig failed"
            ,null);
            return false;
        }
        eglConfig = configs[0];

        // GLES 2.0.
        int[] ctxAttribs = new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        eglContext = EGL14.eglCreateContext(
                eglDisplay, eglConfig,
                EGL14.EGL_NO_CONTEXT, // no share context
                ctxAttribs, 0
        );
        if (eglContext.equals(EGL14.EGL_NO_CONTEXT)) {
            AppLogger.INSTANCE.debug(
                    "Live2dRenderThread",
                    "eglCreateContext failed: 0x" + Integer.toHexString(EGL14.eglGetError())
            ,null);
            return false;
        }

        // 1×1 pbuffer surface, used to make the context current without a window.
        pbufferSurface = EGL14.eglCreatePbufferSurface(
                eglDisplay, eglConfig,
                new int[]{ EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE }, 0
        );

        eglReady = true;
        AppLogger.INSTANCE.info(
                "Live2dRenderThread",
                "EGL initialized (shared context, ES2)"
        ,null);
        return true;
    }

    public final void makeCurrent() {
        // Binds the shared context with the pbuffer so native calls have a current context without
        // any window surface.
        if (!pbufferSurface.equals(EGL14.EGL_NO_SURFACE)) {
            EGL14.eglMakeCurrent(
                    eglDisplay, pbufferSurface, pbufferSurface, eglContext
            );
        }
    }

    // ── Main-thread callbacks ─────────────────────────────────────────────

    public final void postReady(BackgroundView view) {
        mainHandler.post(() -> {
            // The listener is read when the task runs on the main thread, and a null listener is
            // skipped.
            BackgroundView.Listener l = view.getListener();
            if (l != null) l.onNativeReady();
        });
    }

    public final void postReleased(BackgroundView view) {
        mainHandler.post(() -> {
            BackgroundView.Listener l = view.getListener();
            if (l != null) l.onNativeUnavailable();
        });
    }

    /**
     * The task's return value is ignored. If the handler is not yet set, the task is dropped with
     * only a warning.
     */
    public final void postToRender(Function0 task) {
        final Handler h = handler;
        if (h != null) {
            h.post(() -> task.invoke());
        } else {
            AppLogger.INSTANCE.warn(
                    "Live2dRenderThread",
                    "post before looper ready"
            ,null);
        }
    }
}
