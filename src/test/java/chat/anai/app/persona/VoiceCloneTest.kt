/*
 * Runs a recorded or picked voice sample through AudioPreprocessor and on to the clone service,
 * checking the trimmed length, the normalised peak and the result the upload returns. It also
 * drives the voice step's upload button in Compose with a registry that answers every launch with
 * a prepared file, then waits on PersonaViewModel's draft for the clone. The wav helper builds
 * each input as 16-bit PCM: silence, then a 440 Hz tone, then the same silence again, so trimmed
 * lengths follow from its arguments. The app's Hilt graph is shared by all tests, and the session
 * a test saves is cleared after it.
 */
package chat.anai.app.persona

import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.R
import chat.anai.app.TestBackend
import chat.anai.app.domain.voice.AudioPreprocessor
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Provider
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.DaggerAppComponent
import unnamed.HongLouGuDuTheme
import unnamed.PersonaViewModel
import unnamed.SettingsStore2
import unnamed.StepVoice
import unnamed.VoiceApi

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class VoiceCloneTest {
    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    /**
     * Cast to the generated component so the tests can reach authManager() and build view-model
     * components by hand.
     */
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    @After
    fun signOut() = graph.authManager().clearSession()

    @Test
    fun aRecordedSampleIsTrimmedNormalisedAndSentToTheCloneService() = runBlocking {
        // 44.1 kHz stereo: 1 s of silence, 12 s of a quiet tone, 1 s of silence.
        val input = wav(File.createTempFile("sample", ".wav"), 44_100, 2, 1.0, 12.0, 0.3)
        val preprocessor = AudioPreprocessor()

        // getOrThrow turns a preprocessing failure into the test's failure, with its own error.
        val result = preprocessor.process(input).getOrThrow()
        // The file is 1 + 12 + 1 = 14 s long, so about 12 s remaining means both silent ends were
        // cut.
        assertEquals(12f, result.durationSeconds, 0.5f)
        // The tone peaks at 0.3 of full scale on input; after processing its peak should be about
        // 0.7.
        assertEquals(0.7f, result.peakAfterNorm, 0.02f)

        val sample = File.createTempFile("clone", ".wav").also { preprocessor.saveToFile(result, it) }
        // The stand-in backend keeps the upload, and an unpaid account has no points for the clone.
        val token = TestBackend.loginToken("13800000009")
        // The upload is expected to be refused with a QuotaExceeded result that carries 0.
        assertEquals(VoiceApi.PreprocessResult.QuotaExceeded(0), preprocessor.uploadForCloning(sample, "", TestBackend.url, token))
    }

    @Test
    fun aPickedSampleInTheVoiceStepIsClonedWithPointsAndTheCloneIsTheDraftsVoice() = runBlocking<Unit> {
        val phone = "13800000019"
        graph.authManager().saveSession("u", TestBackend.loginToken(phone))
        // 100 points give this account enough balance for the clone to be charged.
        TestBackend.setPoints(phone, 100)
        // No speech key of her own: the clone goes to the app's backend.
        SettingsStore2(app).setApiKey("aliyun_qwen", "")
        // Mono 16 kHz with 0.5 s of silence on each side of an 11 s tone, 12 s in all.
        val vm = pickInTheVoiceStep(wav(File(app.filesDir, "picked.wav"), 16_000, 1, 0.5, 11.0, 0.5))
        // Polls for up to about 10 s (500 × 20 ms), idling the main looper so posted work runs;
        // once an id is set, the remaining passes do nothing.
        repeat(500) { if (vm.uiState.value.draft.voiceCloneId.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

        val draft = vm.uiState.value.draft
        assertTrue(draft.voiceCloneId.startsWith("voice-"))
        // The stored clone audio should be about the tone's 11 s, with the silence gone.
        assertEquals(11f, AudioPreprocessor().wavDurationSeconds(File(draft.voiceCloneAudioPath)), 0.5f)
        // The UI must settle before its text is checked.
        compose.waitForIdle()
        compose.onNode(hasText(app.getString(R.string.cloneReady))).assertExists()
        // The panel's snackbar (AnaiSnackbarHost) tells the clone's time.
        compose.onNode(hasText("克隆成功", substring = true)).assertExists()
    }

    @Test
    fun aSampleUnderTenSecondsIsRefused() {
        // 6 s of tone at 16 kHz with no silence stays under the ten-second minimum even before
        // trimming.
        val input = wav(File.createTempFile("short", ".wav"), 16_000, 1, 0.0, 6.0, 0.5)
        assertTrue(AudioPreprocessor().process(input).exceptionOrNull() is AudioPreprocessor.PreprocessError.TooShort)
        // Picked in the voice step, the panel tells why (the preprocessing worker's own error, not a general failure).
        pickInTheVoiceStep(input)
        // Waits up to 10 s, idling the main looper on each poll, for the panel's message, which
        // includes the sample's 6 s length.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("此声略短，方 6 秒", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The voice step (StepVoice) over a new PersonaViewModel; 上传录音 picks [file] in the system's picker. */
    private fun pickInTheVoiceStep(file: File): PersonaViewModel {
        // The fake registry answers every launch at once with the file's Uri, so no system picker
        // is shown.
        val picker = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, Uri.fromFile(file))
                }
            }
        }
        // Builds the view-model component from the generated classes with a fresh SavedStateHandle
        // and retained lifecycle, so PersonaViewModel gets its real dependencies without an
        // activity.
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        // The view model comes from the map of Hilt view-model providers, keyed by its class.
        val vm = ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[PersonaViewModel::class.java] as Provider<*>).get() as PersonaViewModel
        compose.setContent {
            // StepVoice's launchers are registered with the fake owner, so launching one
            // dispatches the file.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) {
                HongLouGuDuTheme { val state by vm.uiState.collectAsState(); StepVoice(state.draft, vm) }
            }
        }
        // Clicking the upload button launches the picker, which the fake registry answers with the
        // file.
        compose.onNode(hasText(app.getString(R.string.uploadSample)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        return vm
    }

    private fun wav(file: File, rate: Int, channels: Int, silence: Double, tone: Double, amplitude: Double): File {
        // For example, 44,100 Hz with 1 s of silence and a 12 s tone gives (2 + 12) × 44,100 =
        // 617,400 frames.
        val frames = ((silence * 2 + tone) * rate).toInt()
        // Two bytes per sample per channel: 617,400 × 2 × 2 = 2,469,600 bytes for the stereo case.
        val data = ByteBuffer.allocate(frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until frames) {
            val t = i.toDouble() / rate
            // Samples before the tone starts and after it ends are zero; samples inside it are a
            // 440 Hz sine scaled by amplitude.
            val v = if (t < silence || t >= silence + tone) 0.0 else amplitude * sin(2 * PI * 440 * t)
            // The value is scaled to the 16-bit range and written once per channel, so all
            // channels are identical and interleaved.
            repeat(channels) { data.putShort((v * 32767).toInt().toShort()) }
        }
        // A 44-byte WAV header: the RIFF size is 36 plus the data length, the fmt chunk is 16
        // bytes of PCM format 1, followed by the byte rate, the block align and 16 bits per
        // sample.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.capacity()); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(1); putShort(channels.toShort()); putInt(rate); putInt(rate * channels * 2); putShort((channels * 2).toShort()); putShort(16)
            put("data".toByteArray()); putInt(data.capacity())
        }
        file.writeBytes(header.array() + data.array())
        return file
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Reads the URL once before any test, so whatever that property sets up happens first.
            TestBackend.url
        }
    }
}
