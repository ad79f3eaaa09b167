package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/** Hold-to-talk of the voice call: idle, the button held down (recording), released (recognising). */
enum class TalkState { IDLE, RECORDING, RECOGNIZING }

/** Label of the talk state on the call screen; none while idle. */
@StringRes
fun talkStateLabelRes(talkState: TalkState): Int? = when (talkState) {
    TalkState.IDLE -> null
    TalkState.RECORDING -> R.string.voice_state_listening
    TalkState.RECOGNIZING -> R.string.voice_state_processing
}

// Cards and the text-input panel of the call screen
val HudCardShape = HudShapes.shape
val HudPanelShape = HudDialogShape

// The call screen's backdrop gradient: the glass panel colour, warming toward the accent at the bottom
val WarmGlass.backgroundTop: Color get() = background
val WarmGlass.backgroundBottom: Color get() = lerp(background, accent, 0.15f)

/**
 * Round microphone button: pressing starts talking, releasing finishes, a press that leaves the button (or is
 * cancelled) cancels. Shown in the accent colour while recording.
 */
@Composable
fun HoldToTalkButton(
    talkState: TalkState,
    enabled: Boolean,
    onStart: () -> Unit,
    onFinish: () -> Unit,
    onCancel: () -> Unit,
) {
    val glass = warmGlass
    val recording = talkState == TalkState.RECORDING
    Box(
        Modifier
            .size(88.dp)
            .clip(CircleShape)
            .background(if (recording) MaterialTheme.colorScheme.primary else glass.surface.copy(alpha = if (enabled) 1f else 0.5f))
            .border(1.dp, glass.border, CircleShape)
            .pointerInput(enabled) {
                if (!enabled) return@pointerInput
                detectTapGestures(onPress = {
                    onStart()
                    if (tryAwaitRelease()) onFinish() else onCancel()
                })
            },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            Icons.Default.Mic,
            contentDescription = stringResource(R.string.voice_label),
            modifier = Modifier.size(36.dp),
            tint = if (recording) MaterialTheme.colorScheme.onPrimary else glass.textPrimary,
        )
    }
}

/** The speech service's notice (e.g. a relay's quota note) as a banner; a tap dismisses it. */
@Composable
fun AsrNoticeBanner(notice: Notice?, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    if (notice == null) return
    val glass = warmGlass
    Box(
        modifier
            .fillMaxWidth()
            .clip(HudBannerShape)
            .background(glass.background)
            .border(1.dp, glass.accent, HudBannerShape)
            .clickable(onClick = onDismiss)
            .padding(horizontal = 14.dp, vertical = 10.dp),
    ) {
        Text(notice.message, color = glass.textPrimary, style = MaterialTheme.typography.bodySmall)
    }
}

/** Spacing of the linear-style screens (the voice call). */
object LinearDimens {
    val itemSpacing = Spacing.itemSpacing.dp
}
