package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/*
 * The names the wizard's step pieces (CreatePersonaWizard*.kt) use for what the tree holds under other names: the image
 * cropper and its launcher, a path's image model, the Linear components' icon and variant forms, and the shapes.
 */

/** The cropper as the avatar step asks for it: the crop's aspect and the fixed output size. */
object AiCropTool {
    @Composable
    fun rememberImageCropper(uCropScaleX: Float, uCropScaleY: Float, fixedWidth: Int, fixedHeight: Int, onCropped: (Uri) -> Unit): ImageCropLauncher =
        unnamed.rememberImageCropper(uCropScaleX, uCropScaleY, fixedWidth, fixedHeight, onCropped)
}

/** Opens the picker (the avatar step calls it as `launch.invoke()`, the background pickers as `launcher()()`). */
val ImageCropLauncher.launch: () -> Unit get() = { launch() }

fun ImageCropLauncher.launcher(): () -> Unit = { launch() }

fun String.toImageModel(): Any = toImageModel(this)

/** The tree's counter of drawn (revealed) cards: a Compose int state. */
typealias RevealCounter = MutableIntState

val RevealCounter.count: Int get() = intValue

/** A text button's fixed forms: Clear resets a picked image ("恢复默认"). */
enum class LinearButtonVariant { Clear }

/** LinearTextButton with an icon or a variant's word in place of a content slot. */
@Composable
fun LinearTextButton(onClick: () -> Unit, icon: (@Composable () -> Unit)? = null, variant: LinearButtonVariant? = null) {
    LinearTextButton(onClick = onClick) {
        icon?.invoke()
        if (variant == LinearButtonVariant.Clear) Text(stringResource(R.string.selectDefaultLabel))
    }
}

/** Text in the current text style (the background pickers' reset buttons). */
@Composable
fun typographyText(text: String) = Text(text = text)

/** The small icons of the Linear chips and buttons. */
object LinearIcons {
    val Add: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp)) }
    val Remove: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(16.dp)) }
}

val pillShape: Shape get() = chipShape()

val chipShape: Shape get() = chipShape()

fun optionShape(): Shape = itemShape()

/** Sends an analytics event for each wizard step as it is shown (.2 calls it whenever the step changes). */
object WizardStepTracker {
    fun onStep(step: Int) {
        AnalyticsTracker3.INSTANCE.track("persona_wizard_step", mapOf("step" to step + 1))
    }
}
