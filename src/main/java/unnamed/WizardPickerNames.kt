package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import chat.anai.app.domain.voice.TtsClient

/*
 * The names the wizard's voice picker (CreatePersonaWizardContent) and voice step (StepVoice) use for what the tree holds
 * under other names: the persona editor's view model is PersonaViewModel; a voice is TtsClient's preset; the draft's
 * Java getters are the Kotlin PersonaDraft's properties; the cloned voice's id and audio path are set by setAvatarId and
 * setImagePath.
 */

typealias PersonaEditorViewModel = PersonaViewModel

typealias VoicePreset = TtsClient.VoicePreset

/** A voice row's title. */
fun VoicePreset.fetchChipLabel(): String = label

/** The shape of a voice row in the picker. */
val RowShape = RoundedCornerShape(12.dp)

@Composable
fun String.rememberBitmapFromFile(): ImageBitmap? = rememberBitmapFromFile(this)

fun PersonaDraft.getGender(): String = aiGender
fun PersonaDraft.getVoicePresetId(): String = voicePresetId
fun PersonaDraft.getVoiceSpeed(): Float = voiceSpeed
fun PersonaDraft.getVoicePitch(): Float = voicePitch
fun PersonaDraft.getVoiceCloneId(): String = voiceCloneId
fun PersonaDraft.getVoiceCloneAudioPath(): String = voiceCloneAudioPath

fun PersonaViewModel.setVoiceCloneId(id: String) = setAvatarId(id)
fun PersonaViewModel.setVoiceCloneAudioPath(path: String) = setImagePath(path)

/** The speech key the clone panel asks for ("aliyun_qwen"), from the settings. */
suspend fun PersonaViewModel.selectVoiceRecording(): String? = readSetting("aliyun_qwen")

/** The session token (getCurrentUserId), which the clone panel sends as its server token. */
fun PersonaViewModel.stopAudioPlayback(): String? = getCurrentUserId()

/** The pill shape of the step indicator's bars. */
val PillShape: androidx.compose.ui.graphics.Shape = RoundedCornerShape(50)
