package chat.anai.app.domain.voice

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import unnamed.AudioOutputConfig
import unnamed.PcmPlayer

/** The call's speech player: a [PcmPlayer] on the call's audio output. */
class VoicePlayer(
    val context: Context,
    scope: CoroutineScope,
    onStart: () -> Unit,
    onComplete: () -> Unit,
    onError: (Exception) -> Unit,
    audioOutput: AudioOutputConfig,
) : PcmPlayer(audioOutput, scope, onStart, onComplete, onError)
