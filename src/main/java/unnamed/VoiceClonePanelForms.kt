/*
 * Two overloads of VoiceClonePanel rename their parameters onto the panel that takes voiceCloneId,
 * voiceCloneAudioPath, getApiKey, getServerToken, onCloneIdChanged, onClonePathChanged and scope.
 * They return whatever that call returns and add no logic; each argument goes through unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/*
 * VoiceClonePanel under the parameter names its two callers use: the voice step (StepVoice) and the wizard's voice
 * picker (CreatePersonaWizardContent). Both hand on to the one panel.
 */

@Composable
fun VoiceClonePanel(
    voiceCloneId: String,
    voiceCloneAudioPath: String,
    readSetting: suspend (String) -> String?,
    getCurrentUserId: () -> String?,
    onSet: (String) -> Unit,
    setImagePath: (String) -> Unit,
    scope: CoroutineScope,
) = VoiceClonePanel(
    voiceCloneId = voiceCloneId,
    voiceCloneAudioPath = voiceCloneAudioPath,
    getApiKey = readSetting,
    getServerToken = getCurrentUserId,
    onCloneIdChanged = onSet,
    onClonePathChanged = setImagePath,
    scope = scope,
)

/**
 * The pairing follows the target's names: selectVoiceRecording becomes getApiKey and
 * stopAudioPlaybackOut becomes getServerToken. This form also forwards onPanelVisibilityChange as
 * onProcessingChanged, which the first form leaves out.
 */
@Composable
fun VoiceClonePanel(
    voiceId: String,
    audioPath: String,
    selectVoiceRecording: suspend (String) -> String?,
    stopAudioPlaybackOut: () -> String?,
    onVoiceIdChanged: (String) -> Unit,
    onAudioPathChanged: (String) -> Unit,
    coroutineScope: CoroutineScope,
    onPanelVisibilityChange: (Boolean) -> Unit,
) = VoiceClonePanel(
    voiceCloneId = voiceId,
    voiceCloneAudioPath = audioPath,
    getApiKey = selectVoiceRecording,
    getServerToken = stopAudioPlaybackOut,
    onCloneIdChanged = onVoiceIdChanged,
    onClonePathChanged = onAudioPathChanged,
    scope = coroutineScope,
    onProcessingChanged = onPanelVisibilityChange,
)
