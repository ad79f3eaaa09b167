package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Microphone capture: 16 kHz mono 16-bit PCM chunks with their peak amplitude, until stopped. */
interface AudioRecorder2 {
    fun startRecording(scope: CoroutineScope, onChunk: (ByteArray, Int) -> Unit): Job
    fun stop()
}
