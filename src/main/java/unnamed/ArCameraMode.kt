package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import nu.pattern.OpenCV

/**
 * The AR camera mode that the home toggle (CameraModeIconContent) switches: the camera's frames go to
 * ArTracker, the rotation-vector sensor to ArPoseTracker, and after each frame the pose they leave in
 * SensorConfig (rotation 3x3, then the camera position) goes to the standee's renderer.
 */
class ArCameraMode(private val context: Context) {
    /** Where the frames come from: the device's back camera through CameraX. */
    fun interface FrameSource {
        fun start(context: Context, owner: LifecycleOwner, analyzer: ImageAnalysis.Analyzer): AutoCloseable
    }

    companion object {
        @Volatile
        var frameSource: FrameSource = CameraXFrames
    }

    val tracker = ArTracker()
    private val pose = ArPoseTracker(context)
    private val main = Handler(Looper.getMainLooper())
    private var frames: AutoCloseable? = null
    private var renderer: ((Boolean, FloatArray) -> Unit)? = null

    fun setRenderer(handler: (Boolean, FloatArray) -> Unit) {
        renderer = handler
    }

    fun start(owner: LifecycleOwner) {
        if (frames != null) return
        // OpenCV's Java classes call into its native library, which nothing else loads.
        OpenCV.loadLocally()
        SensorConfig.INSTANCE.setArEnabled(true)
        pose.start()
        frames = frameSource.start(context, owner) { image ->
            tracker.analyze(image)
            val view = SensorConfig.INSTANCE.rotationMatrix + SensorConfig.INSTANCE.cameraPosition
            main.post { if (frames != null) renderer?.invoke(true, view) }
        }
    }

    fun stop() {
        val running = frames ?: return
        frames = null
        running.close()
        pose.stop()
        SensorConfig.INSTANCE.setArEnabled(false)
        tracker.reset()
        renderer?.invoke(false, SensorConfig.INSTANCE.rotationMatrix + SensorConfig.INSTANCE.cameraPosition)
    }
}

/** The back camera's RGBA frames (ArTracker reads one RGBA plane), the latest only, bound to the owner's lifecycle. */
object CameraXFrames : ArCameraMode.FrameSource {
    override fun start(context: Context, owner: LifecycleOwner, analyzer: ImageAnalysis.Analyzer): AutoCloseable {
        val analysis = ImageAnalysis.Builder()
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        val executor = Executors.newSingleThreadExecutor()
        analysis.setAnalyzer(executor, analyzer)
        val provider = ProcessCameraProvider.getInstance(context)
        val mainExecutor = ContextCompat.getMainExecutor(context)
        provider.addListener({ provider.get().bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, analysis) }, mainExecutor)
        return AutoCloseable {
            provider.addListener({ provider.get().unbind(analysis) }, mainExecutor)
            analysis.clearAnalyzer()
            executor.shutdown()
            // The frame in analysis finishes before stop() resets the tracker's OpenCV state.
            executor.awaitTermination(1, TimeUnit.SECONDS)
        }
    }
}
