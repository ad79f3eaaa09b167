/*
 * Renders a voice call as a full-screen dialog whose content is recomposed from the flows that
 * VoiceCallManager exposes, plus a few remembered local flags. The avatar, state line, timer and
 * transcript reflect the manager's state. The bottom area switches on the local textInputOpen flag
 * between TextInputPanel and the hold-to-talk button with CallControls. A LaunchedEffect keyed on
 * the same flag shows or hides the keyboard. Error handling is a separate alert composed ahead of
 * the Dialog, and AsrNoticeBanner is layered over the top of the column inside the dialog's Box.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.anai.app.domain.voice.AsrSession
import chat.anai.app.domain.voice.VoiceCallManager
import kotlinx.coroutines.delay
import java.util.Locale
import chat.anai.app.R

/**
 * Voice call UI shown as a full-screen dialog. Shows the persona avatar (with a
 * pulse ring while speaking), the call state and elapsed timer, the transcript and
 * talk-state cards, and either the hold-to-talk button with the call controls or
 * the text-input panel.
 *
 * Any error dialog choice cancels the call and hangs up; the insufficient-credit
 * variant additionally offers recharge, which also invokes [onDismiss].
 */
@Composable
fun VoiceCallScreen(
    callManager: VoiceCallManager,
    personaName: String,
    personaAvatarUri: String,
    onDismiss: () -> Unit = {},
    onHangUp: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // delegated read below subscribes this composable, so any emission from these flows recomposes
    // the whole screen.
    val callState by callManager.callState.collectAsStateWithLifecycle()
    val elapsedSeconds by callManager.elapsedSeconds.collectAsStateWithLifecycle()
    val transcript by callManager.transcript.collectAsStateWithLifecycle()
    val error by callManager.error.collectAsStateWithLifecycle()
    val notice by callManager.notice.collectAsStateWithLifecycle()
    val talkState by callManager.talkState.collectAsStateWithLifecycle()
    // The State object is kept, not just its delegate, so it can be handed to CallStatusRow, which
    // reads the subtitle itself; the delegate on the next line is only used for the visibility
    // check of the talk-state card.
    val subtitleState = callManager.subtitle.collectAsStateWithLifecycle()
    val subtitle by subtitleState

    // Manual text-input toggle: the control row is shown unless the user opened
    // the text box with the keyboard button.
    val textInputOpenState = remember { mutableStateOf(false) }
    // The raw textInputOpenState is also passed to SendVoiceMessageClick, so writes made there and
    // writes made here hit the same flag and both re-key the LaunchedEffect below.
    var textInputOpen by textInputOpenState
    // Whether the microphone is open, read from the manager once, when first composed. Later
    // changes made elsewhere are not picked up, so this local flag drives both the label and the
    // toggle.
    val micOpen = remember { mutableStateOf(!callManager.isMuted) }
    // Derived on every recomposition, e.g. micOpen true gives isMuted false, so the state line has
    // no muted suffix and the mute button keeps the surface colour.
    val isMuted = !micOpen.value
    // Held with remember, not rememberSaveable, so a draft does not survive activity recreation.
    // The raw state is handed to SendVoiceMessageClick alongside the delegate used by the panel.
    val textInputState = remember { mutableStateOf("") }
    var textInput by textInputState
    // One requester is shared between this effect and the modifier on LinearTextField; it only
    // works once that field has been attached in the text-input panel.
    val textFocusRequester = remember { FocusRequester() }
    // Tied to this composition, so work launched in it is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // May be null when no software keyboard controller is available, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Focus the input field and show the keyboard when text-input mode opens;
    // hide the keyboard when it closes.
    LaunchedEffect(textInputOpen) {
        // The effect restarts on every flip of textInputOpen. Closing the panel within the 100 ms
        // delay cancels the pending run, so focus and keyboard are never requested for a panel
        // that is already gone.
        if (!textInputOpen) {
            keyboardController?.hide()
            return@LaunchedEffect
        }
        delay(100) // let the layout settle before requesting focus
        // requestFocus throws if the requester is not yet attached to a focusable node;
        // runCatching swallows that so the keyboard is still shown.
        runCatching { textFocusRequester.requestFocus() }
        keyboardController?.show()
    }

    // Error dialog: every choice cancels the call and hangs up; insufficient
    // credit also offers recharge.
    error?.let { e ->
        val needsRecharge = e is AsrSession.AsrError.InsufficientCredit
        // Composed outside the Dialog, so it appears as its own window over the call screen. A
        // system dismiss, such as back or an outside tap, runs the same cancel-then-hang-up pair
        // as the buttons.
        HudAlertDialog(
            onDismissRequest = { callManager.cancel(); onHangUp() },
            title = stringResource(if (needsRecharge) R.string.voice_insufficient_title else R.string.voice_error_title),
            message = e.message,
            actions = if (needsRecharge) {
                // Recharge runs cancel, then onHangUp, then onDismiss in that order, so the
                // caller's recharge navigation happens after the call is torn down.
                listOf(
                    primaryButton(stringResource(R.string.voice_recharge)) { callManager.cancel(); onHangUp(); onDismiss() },
                    secondaryButton(stringResource(R.string.voice_hangup)) { callManager.cancel(); onHangUp() },
                )
            } else {
                listOf(primaryButton(stringResource(R.string.voice_ok)) { callManager.cancel(); onHangUp() })
            },
        )
    }

    // A back press or outside tap calls onHangUp as passed in. usePlatformDefaultWidth = false
    // lets the gradient Box fill the whole screen instead of the platform's dialog width.
    Dialog(
        onDismissRequest = onHangUp,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Stacks the main column and the notice banner; the banner is declared last so it draws on
        // top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(warmGlass.backgroundTop, warmGlass.backgroundBottom))),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .padding(top = 48.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Together with the weight(1f) spacer further down, free height is split 0.15 : 1.
                // For example, 230 dp of slack puts about 30 dp above the avatar and about 200 dp
                // between transcript and controls, pushing the controls to the bottom.
                Spacer(Modifier.weight(0.15f))

                // Avatar, with a pulsing ring behind it while the persona speaks.
                Box(contentAlignment = Alignment.Center) {
                    // The transition exists only while SPEAKING. Leaving that state drops it, and
                    // the next SPEAKING phase starts again from scale 1.
                    if (callState == VoiceCallManager.CallState.SPEAKING) {
                        val pulse = rememberInfiniteTransition(label = "pulse")
                        // Runs linearly from 1 to 1.3 over 800 ms and back, a 1.6 s cycle. At peak
                        // the 140 dp ring draws at 182 dp, but scale affects drawing only, so the
                        // layout stays 140 dp and the name text does not move.
                        val scale by pulse.animateFloat(
                            initialValue = 1f,
                            targetValue = 1.3f,
                            animationSpec = infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Reverse),
                            label = "scale",
                        )
                        // At rest the 140 dp ring shows as a 15 dp halo around the 110 dp avatar.
                        Box(
                            Modifier
                                .size(140.dp)
                                .scale(scale)
                                .clip(CircleShape)
                                .background(accentTintBrush(0.2f)),
                        )
                    }
                    // A null result, such as an unreadable path, falls through to the
                    // initial-letter placeholder.
                    val avatar = rememberBitmapFromFile(personaAvatarUri)
                    if (avatar != null) {
                        Image(
                            bitmap = avatar,
                            contentDescription = null,
                            modifier = Modifier
                                .size(110.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // Placeholder circle of the same 110 dp size, so the layout does not shift
                        // between the image and the fallback.
                        Box(
                            modifier = Modifier
                                .size(110.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // An empty personaName yields an empty string here, leaving a plain
                            // tinted circle.
                            Text(
                                personaName.take(1),
                                color = warmGlass.textPrimary,
                                style = MaterialTheme.typography.headlineLarge,
                            )
                        }
                    }
                }

                Spacer(Modifier.height(20.dp))
                Text(
                    personaName,
                    color = warmGlass.textPrimary,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(Modifier.height(8.dp))

                // Used as an expression, so the when must cover every CallState value; adding a
                // new state requires a new label branch here.
                val stateLabel = when (callState) {
                    VoiceCallManager.CallState.IDLE -> stringResource(R.string.voice_state_idle)
                    VoiceCallManager.CallState.LISTENING -> stringResource(R.string.voice_state_listening)
                    VoiceCallManager.CallState.INPUTTING -> stringResource(R.string.voice_state_inputting)
                    VoiceCallManager.CallState.PROCESSING -> stringResource(R.string.voice_state_processing)
                    VoiceCallManager.CallState.SPEAKING -> stringResource(R.string.voice_state_speaking)
                }
                // Gives, for example, "Listening · Muted" when the mic flag is off.
                val statePrefix = if (isMuted) "$stateLabel · ${stringResource(R.string.voice_muted)}" else stateLabel
                // Minutes are not wrapped into hours: 125 s shows 02:05 and 3725 s shows 62:05.
                // Two spaces separate the label from the timer.
                Text(
                    "$statePrefix  ${String.format(Locale.getDefault(), "%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60)}",
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(LinearDimens.itemSpacing))
                AiGeneratedBadgeKt.AiGeneratedBadge(null, androidx.compose.runtime.currentComposer, 0, 1)
                Spacer(Modifier.height(32.dp))

                // Live transcript card.
                if (transcript.isNotBlank()) {
                    // Shown only for non-blank transcript text; anything past 4 lines is cut off.
                    LinearCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, accentTintBrush(0.12f), HudCardShape),
                        shape = HudCardShape,
                        containerColor = warmGlass.surface,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(
                            transcript,
                            modifier = Modifier.padding(16.dp),
                            color = warmGlass.textPrimary,
                            textAlign = TextAlign.Center,
                            maxLines = 4,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                Spacer(Modifier.weight(1f))

                // Talk-state label and subtitle card above the controls.
                val talkLabelRes = talkStateLabelRes(talkState)
                // Shown when either a talk-state label resource exists or the subtitle has
                // non-blank text. The subtitle read here is what makes this check follow subtitle
                // changes.
                if (talkLabelRes != null || subtitle.isNotBlank()) {
                    LinearCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, accentTintBrush(0.12f), HudCardShape),
                        shape = HudCardShape,
                        containerColor = warmGlass.surface,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // The talk-state label, then the subtitle with its 4 dp gap when there is one.
                        CallStatusRow(talkLabelRes, subtitleState).invoke()
                    }
                    // This gap is added only together with the card, so the controls sit directly
                    // below the weight spacer when the card is hidden.
                    Spacer(Modifier.height(12.dp))
                }

                // The same flag that drives the keyboard effect selects which bottom panel is
                // composed, so only one of them holds the bottom slot.
                if (textInputOpen) {
                    TextInputPanel(
                        input = textInput,
                        onInputChange = { textInput = it },
                        focusRequester = textFocusRequester,
                        // The trimmed text is sent in the composition's scope (cancelled if this
                        // screen leaves composition); the field is cleared and the panel closes,
                        // which also makes the effect above hide the keyboard.
                        onSend = SendVoiceMessageClick(scope, textInputState, callManager, textInputOpenState)::sendMessage,
                        onStopInput = {
                            textInputOpen = false
                            StopRecordingClick(callManager).stopRecording()
                        },
                    )
                } else {
                    // Arguments are positional: talk state, then an enabled flag that is true in
                    // every state except IDLE, then three action objects each built around the
                    // same callManager.
                    HoldToTalkButton(
                        talkState,
                        callState != VoiceCallManager.CallState.IDLE,
                        VoiceSessionAction(callManager),
                        VoiceFinishAction(callManager),
                        VoiceResetAction(callManager),
                    )
                    // Fixed gap between the hold-to-talk button and the control row.
                    Spacer(Modifier.height(16.dp))
                    // Text input is offered only while LISTENING or SPEAKING. It is disabled in
                    // IDLE, INPUTTING and PROCESSING. The mute toggle flips the local flag first
                    // and then pushes the new value to the manager (PauseVoiceAction mutes,
                    // ResumeVoiceAction unmutes).
                    CallControls(
                        inputEnabled = callState == VoiceCallManager.CallState.LISTENING ||
                            callState == VoiceCallManager.CallState.SPEAKING,
                        isMuted = isMuted,
                        onInput = {
                            textInputOpen = true
                            callManager.startInput()
                        },
                        onToggleMute = if (micOpen.value) PauseVoiceAction(callManager, micOpen) else ResumeVoiceAction(callManager, micOpen),
                        onHangUp = onHangUp,
                    )
                }

                // Bottom margin below whichever bottom panel is shown, on top of the column's own
                // 24 dp bottom padding.
                Spacer(Modifier.height(24.dp))
            }

            // Aligned to the top centre of the Box, 40 dp down, independent of the column layout.
            // Its dismiss lambda forwards to callManager.dismissNotice.
            AsrNoticeBanner(
                notice,
                { callManager.dismissNotice() },
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 24.dp, top = 40.dp, end = 24.dp),
            )
        }
    }
}

/** The call's subtitle, read from its state (CallStatusRow and the subtitle overlay read it). */
internal fun readPersonaName(state: State<String>): String = state.value

/** Whether the text-input panel is open, written from its state. */
internal fun writeHangupFlag(state: MutableState<Boolean>, value: Boolean) {
    // Writes straight into the state object, so any composable reading it recomposes on the
    // change.
    state.value = value
}

/**
 * Lays out three labelled buttons 32 dp apart: text input, mute toggle and hang-up. Only the
 * text-input button can be disabled, and its label is dimmed to 50% alpha to match. The mute
 * button swaps its colours on isMuted but keeps the same label. The hang-up button is the larger
 * 72 dp error-coloured action and calls onHangUp as given.
 */
@Composable
private fun CallControls(
    inputEnabled: Boolean,
    isMuted: Boolean,
    onInput: () -> Unit,
    onToggleMute: () -> Unit,
    onHangUp: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Text input mode
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // When inputEnabled is false, the disabled colours below apply and onInput is not
            // delivered.
            FilledTonalIconButton(
                onClick = onInput,
                modifier = Modifier.size(56.dp),
                enabled = inputEnabled,
                colors = IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = warmGlass.surface,
                    contentColor = warmGlass.textPrimary,
                    disabledContainerColor = warmGlass.surface.copy(alpha = 0.5f),
                    disabledContentColor = warmGlass.textSecondary.copy(alpha = 0.5f),
                ),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_keyboard),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.voice_text_input),
                color = if (inputEnabled) warmGlass.textSecondary else warmGlass.textSecondary.copy(alpha = 0.5f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Mute / unmute
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Has no enabled flag, so muting can be toggled in every call state.
            FilledTonalIconButton(
                onClick = onToggleMute,
                modifier = Modifier.size(56.dp),
                colors = IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = if (isMuted) warmGlass.accent else warmGlass.surface,
                    contentColor = if (isMuted) MaterialTheme.colorScheme.primary else warmGlass.textPrimary,
                ),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_mic),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.height(4.dp))
            // The label text is the same string whether muted or not; only the button colours
            // signal the state.
            Text(
                stringResource(R.string.voice_mute),
                color = warmGlass.textPrimary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Hang up
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Invokes onHangUp as handed in; this row adds no call-manager action of its own.
            FloatingActionButton(
                onClick = onHangUp,
                modifier = Modifier.size(72.dp),
                containerColor = MaterialTheme.colorScheme.error,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_call_end),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.voice_hangup),
                color = warmGlass.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Stateless panel: the text is owned by the caller through input and onInputChange. The field
 * grows up to 4 lines, the send button is enabled only for text that is not blank, and the stop
 * button is always enabled.
 */
@Composable
private fun TextInputPanel(
    input: String,
    onInputChange: (String) -> Unit,
    focusRequester: FocusRequester,
    onSend: () -> Unit,
    onStopInput: () -> Unit,
) {
    LinearCard(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, accentTintBrush(0.12f), HudPanelShape),
        shape = HudPanelShape,
        contentPadding = PaddingValues(0.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the field all width not taken by the 52 dp send button and the
                // 12 dp gap. focusRequester attaches the requester that the caller's effect
                // focuses.
                LinearTextField(
                    value = input,
                    onValueChange = onInputChange,
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    placeholder = stringResource(R.string.voice_input_hint),
                    singleLine = false,
                    maxLines = 4,
                )
                // Icon-only send button, enabled once there is non-blank text.
                FilledIconButton(
                    onClick = onSend,
                    modifier = Modifier.size(52.dp),
                    enabled = input.trim().isNotBlank(),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_send),
                        contentDescription = stringResource(R.string.voice_send),
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // Calls onStopInput whatever the field holds. In VoiceCallScreen that closes the panel
            // without clearing textInputState, so reopening the panel shows the previous draft.
            LinearTextButton(onClick = onStopInput) {
                Text(stringResource(R.string.voice_stop_input))
            }
        }
    }
}
