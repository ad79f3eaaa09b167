package chat.anai.app.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part of the start (README, "Start"): launches MainActivity under Robolectric and takes
 * steps from the file named by -Danai.steps (tools/start.sh writes standard input there): `tap TEXT`, `type TEXT` (into the
 * focused field, else the first empty one), `type N TEXT` (the Nth field), `back`, `wait MS`.
 * After each step it prints the texts on screen and saves a PNG to target/screens/.
 * Not a test: surefire leaves it out unless it is named with -Dtest=HostRun.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class HostRun {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val cls = Class.forName("chat.anai.app.MainActivity")
        @Suppress("UNCHECKED_CAST")
        val scenario = ActivityScenario.launch(cls as Class<Activity>)
        val steps = File(System.getProperty("anai.steps")).readLines()
        val shots = File("target/screens").apply { mkdirs() }
        var n = 0
        show(scenario, shots, n++, "start")
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (cmd, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            runCatching {
                when (cmd) {
                    "tap" -> compose.onAllNodesWithText(arg, substring = true, useUnmergedTree = true)[0].performClick()
                    "type" -> {
                        val fields = compose.onAllNodes(hasSetTextAction())
                        val (index, text) = arg.split(" ", limit = 2).let { p -> p[0].toIntOrNull()?.let { it - 1 to p.getOrElse(1) { "" } } ?: (null to arg) }
                        val nodes = fields.fetchSemanticsNodes()
                        val i = index ?: nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Focused) == true }.takeIf { it >= 0 }
                            ?: nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.EditableText).isNullOrEmpty() }.coerceAtLeast(0)
                        fields[i].performTextInput(text)
                    }
                    "back" -> scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
                    "wait" -> repeat(((arg.toLongOrNull() ?: 1000) / 100).toInt()) { Thread.sleep(100); compose.mainClock.advanceTimeBy(100) }
                    else -> error("unknown step")
                }
                compose.waitForIdle()
            }.onFailure { println("step failed: $line: ${it.message?.lineSequence()?.first()}") }
            show(scenario, shots, n++, line)
        }
        scenario.close()
    }

    private fun show(scenario: ActivityScenario<Activity>, dir: File, n: Int, step: String) {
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
            view.draw(Canvas(bitmap))
            File(dir, "%02d.png".format(n)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
