package chat.anai.app.voice

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.domain.voice.AsrSession
import chat.anai.app.domain.voice.TtsClient
import chat.anai.app.domain.voice.VoiceCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AudioOutputConfig
import unnamed.VocabularyApi
import unnamed.VocabularyCreator
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLClassLoader
import javax.tools.ToolProvider
import kotlin.concurrent.thread

/** Dictation and the call's spoken reply through the app's speech clients, against the speech stand-in. */
@RunWith(AndroidJUnit4::class)
class VoiceSpeechTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startSpeechStub() {
            // A free port of this run: other runs on the machine may hold a fixed one.
            val port = java.net.ServerSocket(0).use { it.localPort }
            System.setProperty("anai.dashscope.url", "http://127.0.0.1:$port")
            val out = File("target/speech-stub").apply { mkdirs() }
            ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/speech/SpeechStub.java")
            val stub = URLClassLoader(arrayOf(out.toURI().toURL()), ClassLoader.getPlatformClassLoader()).loadClass("SpeechStub")
            thread(isDaemon = true) { stub.getMethod("main", Array<String>::class.java).invoke(null, arrayOf(port.toString())) }
            // Until it listens (a busy machine may take longer than a moment).
            val until = System.currentTimeMillis() + 20_000
            while (runCatching { java.net.Socket("127.0.0.1", port).close() }.isFailure && System.currentTimeMillis() < until) Thread.sleep(100)
        }
    }

    // The call speaks a reply's sentences two at a time (VoiceCallManager's synthesis permits) through the one shared
    // synthesizer: each is heard back as its own words, TTS audio in, ASR transcript out.
    @Test
    fun spokenReplyIsRecognisedAsItsText() = runBlocking {
        val sentences = listOf("晚上好，", "今天过得怎么样？")
        val audios = sentences.map { text ->
            async(Dispatchers.IO) {
                withTimeout(10_000) {
                    ByteArrayOutputStream().also { audio -> TtsClient().synthesizeStream(text, apiKey = "key", callback = { chunk, _ -> audio.write(chunk) }) }
                }
            }
        }.awaitAll()

        for ((text, audio) in sentences.zip(audios)) {
            val asr = AsrSession()
            assertTrue(asr.start("key", null, null, TtsClient.MODEL))
            asr.sendAudio(audio.toByteArray())
            // sendAudio hands the frame to the socket's scope; give it time to go out before finish-task does.
            delay(1500)
            assertEquals(text, asr.finish())
        }
    }

    // A session (TtsClient.beginSession) takes text added after it has begun and speaks it all, ending when it is ended.
    @Test
    fun sessionSpeaksTextAddedUntilItEnds() = runBlocking {
        val tts = TtsClient()
        val audio = ByteArrayOutputStream()
        val session = async(Dispatchers.IO) { tts.beginSession("晚上好，", TtsClient.MODEL, apiKey = "key", callback = { chunk, _ -> audio.write(chunk) }) }
        // By now the service has started the task: what follows is added to it.
        delay(1500)
        tts.addToSession("今天过得怎么样？")
        tts.endSession()
        assertEquals(true, withTimeout(10_000) { session.await() })

        val asr = AsrSession()
        assertTrue(asr.start("key", null, null, TtsClient.MODEL))
        asr.sendAudio(audio.toByteArray())
        delay(1500)
        assertEquals("晚上好，今天过得怎么样？", asr.finish())
    }

    // Very short sentences of a call's reply ride in one synthesis request; its subtitle holds them all, not the first alone.
    @Test
    fun mergedShortSentencesAreAllInTheSubtitle() = runBlocking {
        val call = VoiceCallManager(ApplicationProvider.getApplicationContext(), AudioOutputConfig())
        call.speechApiKey = "key"
        call.replyProvider = { "嗯。好。今天下雨了。" }
        call.startCall()
        call.sendText("在吗")
        withTimeout(20_000) { call.subtitleText.first { it.isNotEmpty() } }
        assertEquals("嗯。好。今天下雨了。", call.subtitleText.value)
        call.cancel()
    }

    // Hot words: a vocabulary made by VocabularyCreator is accepted; one the service does not know fails the start.
    @Test
    fun recognitionTakesOnlyKnownVocabularies() = runBlocking {
        val id = VocabularyCreator().createVocabulary("key", listOf(VocabularyApi.WordEntry("苏州")))
        assertTrue(id != null && AsrSession().start("key", id, null, TtsClient.MODEL))

        val asr = AsrSession()
        var error: AsrSession.AsrError? = null
        asr.onError = { error = it }
        assertFalse(asr.start("key", "vocab-missing", null, TtsClient.MODEL))
        assertTrue(error is AsrSession.AsrError.Server && error!!.message.contains("vocab-missing"))
    }
}
