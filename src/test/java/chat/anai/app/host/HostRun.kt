package chat.anai.app.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.MainLooperDispatcher
import chat.anai.app.TestBackend
import java.io.File
import java.net.URL
import java.net.URLClassLoader
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part of the start (README, "Start"): launches MainActivity under Robolectric and takes
 * steps from the file named by -Danai.steps (tools/start.sh writes standard input there): `tap TEXT`, `type TEXT` (into the
 * focused field, else the first empty one), `type N TEXT` (the Nth field), `sms PHONE` (types the login code texted to
 * PHONE into the first empty field, as the user reads it off the phone), `set N TEXT` (replaces the Nth field's text),
 * `switch N` (flips the Nth switch or checkbox), `click N` (taps the Nth clickable node), `back`, `wait MS`,
 * `say TEXT` (the microphone hears the speech stand-in's code for TEXT), `hold TEXT MS` (presses the node showing or
 * described as TEXT, e.g. the call's hold-to-talk button, for MS ms while the app runs, then releases it),
 * `pick PATH` (the user's choice in the system screen that the app has just opened: a picker hands PATH back as a content
 * Uri of [PickedFiles], a new document is created at PATH, the camera takes PATH's image; `pick` alone cancels the screen).
 * The user has granted the microphone (RECORD_AUDIO), as when accepting its prompt.
 * `tap` scrolls its node into view first, in a lazy list too.
 * After each step it prints the texts on screen and saves a PNG to target/screens/.
 * Not a test: surefire leaves it out unless it is named with -Dtest=HostRun.
 */
@OptIn(ExperimentalTestApi::class, androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class HostRun {
    /** The app's effects go on on the main thread, as on a device (MainLooperDispatcher). */
    @get:Rule val compose = createEmptyComposeRule(MainLooperDispatcher())

    @Test
    fun run() {
        // A device's window manager gives a WRAP_CONTENT window (a dialog) the size that it measured; the host gave it the
        // whole screen, so that each traversal measured a dialog at the trial width and then at the screen's, and a Compose
        // dialog whose content changes its size (the voice sheet's progress card) asked for another traversal forever.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        val cls = Class.forName("chat.anai.app.MainActivity")
        @Suppress("UNCHECKED_CAST")
        val scenario = ActivityScenario.launch(cls as Class<Activity>)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        TestBackend.micHears(null, "") // silence, at a device's pace, until a `say`
        IdlingRegistry.getInstance().register(layoutPass)
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val steps = File(System.getProperty("anai.steps")).readLines()
        val shots = File("target/screens").apply { mkdirs() }
        var n = 0
        show(scenario, shots, n++, "start")
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (cmd, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            runCatching {
                when (cmd) {
                    "tap" -> {
                        // A button first (its text or, for an icon, its description), else any node showing the text.
                        val buttons = compose.onAllNodes(hasClickAction() and !hasSetTextAction() and (hasText(arg) or hasContentDescription(arg)))
                        val texts = compose.onAllNodesWithText(arg, substring = true, useUnmergedTree = true)
                        // Below the fold of a list (a lazy one composes the node only then): scroll each list until it shows.
                        val scrollables = compose.onAllNodes(hasScrollToNodeAction())
                        for (i in scrollables.fetchSemanticsNodes().indices) {
                            if (buttons.fetchSemanticsNodes().isNotEmpty() || texts.fetchSemanticsNodes().isNotEmpty()) break
                            runCatching { scrollables[i].performScrollToNode(hasText(arg, substring = true) or hasContentDescription(arg)) }
                        }
                        val node = if (buttons.fetchSemanticsNodes().isNotEmpty()) buttons[0] else texts[0]
                        runCatching { node.performScrollTo() }
                        node.performClick()
                    }
                    // set N TEXT: replaces the Nth field's text, as a user who selects all and types does.
                    "set" -> arg.split(" ", limit = 2).let { compose.onAllNodes(hasSetTextAction())[it[0].toInt() - 1].performTextReplacement(it.getOrElse(1) { "" }) }
                    // switch N: flips the Nth switch or checkbox; click N: taps the Nth clickable node (a button showing only an icon).
                    "switch", "click" -> compose.onAllNodes(if (cmd == "switch") isToggleable() else hasClickAction())[arg.trim().toInt() - 1]
                        .also { runCatching { it.performScrollTo() } }.performClick()
                    "type", "sms" -> {
                        val fields = compose.onAllNodes(hasSetTextAction())
                        val nodes = fields.fetchSemanticsNodes()
                        val firstEmpty = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.EditableText).isNullOrEmpty() }.coerceAtLeast(0)
                        // sms PHONE: the phone's part, reading the login code that the backend texted to PHONE (into the first empty field).
                        val (index, text) = if (cmd == "sms") firstEmpty to smsCode(arg)
                            else arg.split(" ", limit = 2).let { p -> p[0].toIntOrNull()?.let { it - 1 to p.getOrElse(1) { "" } } ?: (null to arg) }
                        val i = index ?: nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Focused) == true }.takeIf { it >= 0 } ?: firstEmpty
                        fields[i].performTextInput(text)
                    }
                    // say TEXT: the microphone hears TEXT in the speech stand-in's code (start.sh compiles it to target/stubs).
                    "say" -> TestBackend.micHears(URLClassLoader(arrayOf(File("target/stubs").toURI().toURL()), ClassLoader.getPlatformClassLoader()).loadClass("SpeechStub"), arg)
                    "hold" -> compose.onAllNodes(hasText(arg.substringBeforeLast(" ")) or hasContentDescription(arg.substringBeforeLast(" ")))[0].let { node ->
                        node.performTouchInput { down(center) }
                        pass(arg.substringAfterLast(" ").toLong())
                        node.performTouchInput { up() }
                    }
                    "pick" -> scenario.onActivity { pick(it, arg) }
                    "back" -> scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
                    // The main looper runs as the time passes (what the app posts to it, e.g. the splash's end).
                    "wait" -> pass(arg.toLongOrNull() ?: 1000)
                    else -> error("unknown step")
                }
                compose.waitForIdle()
            }.onFailure { println("step failed: $line: ${it.message?.lineSequence()?.first()}") }
            show(scenario, shots, n++, line)
        }
        scenario.close()
    }

    /**
     * A device lays a Compose window out in its draw pass, at the window's size; the host draws none, and the test's idling
     * asks the window for a new layout instead, in which ViewRootImpl measures a dialog at a trial width and at its own in
     * turn, so that a text field in it never settles. Each idle check lays the windows out as the draw pass would.
     */
    private val layoutPass = object : IdlingResource {
        override fun getName() = "layout pass"
        override fun isIdleNow() = true.also { windowRoots().forEach(::layOut) }
        override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {}
    }

    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    /** Lets the time pass: the main looper and the app's effects run what comes due (the splash's end, a request's answer). */
    private fun pass(ms: Long) = repeat((ms / 100).toInt()) {
        Thread.sleep(100); compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(scenario: ActivityScenario<Activity>, dir: File, n: Int, step: String) {
        pass(500) // a person looks at the screen a moment before the next step
        compose.waitForIdle()
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        println("== $n: $step")
        texts.forEach { println("  $it") }
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Every window in order (the activity, then dialogs and sheets over it); the host lays no window out
            // at its place, so a smaller one (a dialog) is drawn centred, as its window gravity puts it.
            for (root in windowRoots().filter { it.isShown }) {
                canvas.save()
                canvas.translate((view.width - root.width) / 2f, (view.height - root.height) / 2f)
                root.draw(canvas)
                canvas.restore()
            }
            File(dir, "%02d.png".format(n)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * The system screen that the app has just opened (startActivityForResult) answers as a device's does: the camera
     * (TakePicture) writes PATH's image to the Uri that the app handed it; a new document (CreateDocument) is created at
     * PATH; a picker (OpenDocument, GetContent) hands PATH back. No PATH: the user cancels the screen.
     */
    private fun pick(activity: Activity, path: String) {
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult ?: error("no system screen is open")
        val file = File(path).absoluteFile
        val data = when {
            path.isEmpty() -> null
            request.intent.action == MediaStore.ACTION_IMAGE_CAPTURE -> Intent().also {
                val target = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
                activity.contentResolver.openOutputStream(target)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
            else -> Intent().setData(PickedFiles.uri(file.also { if (request.intent.action == Intent.ACTION_CREATE_DOCUMENT) it.createNewFile() }))
        }
        shadow.receiveResult(request.intent, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    }

    private fun smsCode(phone: String): String =
        Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(URL("${System.getProperty("anai.backend.url")}/stub/sms/last?phone=$phone").readText())!!.groupValues[1]

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }
}
