/*
 * Drives the AR camera mode end to end under Robolectric: the test signs an account in at the test
 * backend, accepts the terms, seeds one persona and swaps ArCameraMode.frameSource for
 * StillImageCamera before launching MainActivity. StillImageCamera decodes two PNGs with OpenCV
 * into RGBA byte arrays, and a background thread hands them in turn, wrapped as StillFrame image
 * proxies, to whatever analyzer the mode registers. The test taps the AR toggle, waits for
 * SensorConfig to report incremental tracking, and reads the script the activity's WebView last
 * evaluated to see the pose arrive and, after toggling back, the AR-off call. The @After step
 * restores CameraXFrames and wipes the session, the terms flag and the database.
 */
package chat.anai.app.ar

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.HongLouGuDuApplication_HiltComponents
import chat.anai.app.MainActivity
import chat.anai.app.TestBackend
import chat.anai.app.data.local.AnaiDatabase
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Mat
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ArCameraMode
import unnamed.CameraXFrames
import unnamed.ItemEntity
import unnamed.SensorConfig
import unnamed.SettingsStore2

/**
 * Job 48 from the home screen: the AR toggle starts the camera mode, the tracker follows the camera
 * stand-in's still frames (a small camera move between them), and each pose goes to the standee's
 * renderer (here the gate's WebView page); toggled off, the renderer is told AR ended.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class ArCameraModeTest {
    /**
     * Compose effects are queued on a test dispatcher instead of running at once; the rule is
     * empty because ActivityScenario, not setContent, supplies the UI.
     */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as HongLouGuDuApplication_HiltComponents.SingletonC
    private val db = AnaiDatabase.companion.getDatabase(app)

    /**
     * Sends the JSON as a POST, with a bearer token when one is given; reading the whole body
     * makes the request complete, and a 4xx or 5xx reply surfaces as an IOException from
     * inputStream.
     */
    private fun call(path: String, json: String, token: String? = null) {
        val c = URI(TestBackend.url + path).toURL().openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        c.inputStream.use { it.readBytes() }
    }

    /**
     * Runs even when the test fails, so the fake frame source left on the ArCameraMode object and
     * the signed-in session do not carry into later tests.
     */
    @After
    fun leaveAFreshInstall() = runBlocking {
        ArCameraMode.frameSource = CameraXFrames
        graph.authManager().clearSession()
        SettingsStore2(app).setAgreedToTerms(false)
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher.
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    @Test
    fun theToggleTracksTheCameraFramesAndThePoseReachesTheRenderer() = runBlocking<Unit> {
        val phone = "13700137048"
        val token = TestBackend.loginToken(phone)
        call("/api/auth/realname/verify", "{\"name\":\"王五\",\"idNumber\":\"110101199003078515\"}", token)
        graph.authManager().saveSession("u-$phone", token)
        SettingsStore2(app).setAgreedToTerms(true)
        SettingsStore2(app).setAgreedPrivacyVersion(1)
        db.itemDao().insertPersona(ItemEntity("p1", "林晚"))
        // commit writes synchronously, so the cached token is stored before MainActivity launches.
        app.getSharedPreferences("anai_entitlement", 0).edit().putString("token", "cached").commit()
        // Set before the launch so the activity never gets CameraXFrames; the two frames
        // alternate, giving the tracker a pair to compare.
        ArCameraMode.frameSource = StillImageCamera(listOf("ar/frame1.png", "ar/frame2.png"))

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { runCatching { compose.onNodeWithContentDescription("切换 AR 模式").fetchSemanticsNode() }.isSuccess }
            // The WebView is not in the Compose semantics tree, so it is found by walking the
            // decor view.
            var web: WebView? = null
            scenario.onActivity { web = findWebView(it.window.decorView) }
            // Robolectric does not finish page loads by itself, so onPageFinished is called by
            // hand with the last loaded URL.
            compose.runOnIdle { shadowOf(web!!).webViewClient.onPageFinished(web!!, shadowOf(web!!).lastLoadedUrl) }
            compose.onNodeWithContentDescription("切换 AR 模式").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()

            // Tracking on the frames: the homography between them moved the camera ("增量" with its inliers).
            compose.waitUntil(20_000) { SensorConfig.sensorType.startsWith("增量") && SensorConfig.trackedPointCount >= 25 }
            // The poses are posted to the main thread, whose queue the host runs; the first frames' poses
            // come before the first move, so the renderer is watched until the camera has moved sideways.
            compose.waitUntil(5_000) {
                // The main looper is paused under Robolectric, so the queued pose posts run only
                // when each poll idles it.
                shadowOf(Looper.getMainLooper()).idle()
                val js = shadowOf(web!!).lastEvaluatedJavascript.orEmpty()
                // Passes only for twelve numbers with a nonzero entry at index 9, e.g.
                // "setArView(true, [1,0,0,0,0,1,0,0,0,0.2,0,0])"; the same list with 0 there keeps
                // the wait going.
                js.contains("setArView(true, [") && numbers(js).let { it.size == 12 && it[9] != 0f }
            }
            compose.onNodeWithContentDescription("切换棚拍模式").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            // The AR-off call must be the very last script evaluated, guarded by the
            // window.Live2DBridge check.
            assertTrue(shadowOf(web!!).lastEvaluatedJavascript.startsWith("window.Live2DBridge && window.Live2DBridge.setArView(false, ["))
            assertFalse(SensorConfig.arEnabled)
            compose.onNodeWithContentDescription("切换 AR 模式").assertExists()
        }
    }

    /**
     * Splits the text between the first '[' and the next ']' on commas; empty brackets would throw
     * NumberFormatException from toFloat.
     */
    private fun numbers(js: String) = js.substringAfter('[').substringBefore(']').split(",").map { it.trim().toFloat() }

    /**
     * Depth-first, returning the first WebView met, or null when the tree holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.url
        }
    }
}

/** The camera's stand-in (a device): hands the still images, in turn, as RGBA frames to the analyzer until closed. */
private class StillImageCamera(private val resources: List<String>) : ArCameraMode.FrameSource {
    /**
     * Decodes every resource once up front, so the feeder only cycles arrays; closing stops the
     * loop and joins the thread, so no analyze call runs after close returns.
     */
    override fun start(context: Context, owner: LifecycleOwner, analyzer: ImageAnalysis.Analyzer): AutoCloseable {
        val frames = resources.map { name ->
            val rgba = Mat()
            // imread yields BGR, converted to the RGBA order that StillFrame declares.
            Imgproc.cvtColor(Imgcodecs.imread(File("src/test/resources", name).path), rgba, Imgproc.COLOR_BGR2RGBA)
            // get copies the Mat's pixels into a width*height*4 array; a 640×480 image gives
            // 1,228,800 bytes.
            StillFrame(rgba.cols(), rgba.rows(), ByteArray(rgba.cols() * rgba.rows() * 4).also { rgba.get(0, 0, it) })
        }
        val running = AtomicBoolean(true)
        val feeder = thread(name = "still-camera") {
            var i = 0
            while (running.get()) {
                // For two resources i % 2 runs 0, 1, 0, 1, …, passing the same two StillFrame
                // objects again each cycle.
                analyzer.analyze(frames[i++ % frames.size])
                Thread.sleep(30)
            }
        }
        return AutoCloseable { running.set(false); feeder.join() }
    }
}

/**
 * Tightly packed RGBA: the single plane's row stride is exactly width*4 bytes, so rows carry no
 * padding.
 */
private class StillFrame(private val w: Int, private val h: Int, private val pixels: ByteArray) : ImageProxy {
    private var crop = Rect(0, 0, w, h)
    override fun close() {}
    override fun getCropRect() = crop
    /**
     * A null crop resets to the full frame.
     */
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
    override fun getFormat() = PixelFormat.RGBA_8888
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = w * 4
        override fun getPixelStride() = 4
        // A fresh wrap per call starts at position 0, so every reader begins at the first pixel.
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(pixels)
    })
    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        // The current time on each call, so later frames report later timestamps.
        override fun getTimestamp() = System.nanoTime()
        override fun getRotationDegrees() = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
    /**
     * No android.media.Image behind the frame; only the planes carry the pixels.
     */
    override fun getImage(): Image? = null
}
