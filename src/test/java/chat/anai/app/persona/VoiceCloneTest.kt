package chat.anai.app.persona

import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.domain.voice.AudioPreprocessor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.tools.ToolProvider
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.VoiceApi

@RunWith(AndroidJUnit4::class)
class VoiceCloneTest {
    @Test
    fun aRecordedSampleIsTrimmedNormalisedAndSentToTheCloneService() = runBlocking {
        // 44.1 kHz stereo: 1 s of silence, 12 s of a quiet tone, 1 s of silence.
        val input = wav(File.createTempFile("sample", ".wav"), 44_100, 2, 1.0, 12.0, 0.3)
        val preprocessor = AudioPreprocessor()

        val result = preprocessor.process(input).getOrThrow()
        assertEquals(12f, result.durationSeconds, 0.5f)
        assertEquals(0.7f, result.peakAfterNorm, 0.02f)

        val sample = File.createTempFile("clone", ".wav").also { preprocessor.saveToFile(result, it) }
        // The stand-in backend keeps the upload, and an unpaid account has no points for the clone.
        assertEquals(VoiceApi.PreprocessResult.QuotaExceeded(0), preprocessor.uploadForCloning(sample, "", backend, login()))
    }

    @Test
    fun aSampleUnderTenSecondsIsRefused() {
        val input = wav(File.createTempFile("short", ".wav"), 16_000, 1, 0.0, 6.0, 0.5)
        assertTrue(AudioPreprocessor().process(input).exceptionOrNull() is AudioPreprocessor.PreprocessError.TooShort)
    }

    private fun wav(file: File, rate: Int, channels: Int, silence: Double, tone: Double, amplitude: Double): File {
        val frames = ((silence * 2 + tone) * rate).toInt()
        val data = ByteBuffer.allocate(frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until frames) {
            val t = i.toDouble() / rate
            val v = if (t < silence || t >= silence + tone) 0.0 else amplitude * sin(2 * PI * 440 * t)
            repeat(channels) { data.putShort((v * 32767).toInt().toShort()) }
        }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.capacity()); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(1); putShort(channels.toShort()); putInt(rate); putInt(rate * channels * 2); putShort((channels * 2).toShort()); putShort(16)
            put("data".toByteArray()); putInt(data.capacity())
        }
        file.writeBytes(header.array() + data.array())
        return file
    }

    private fun login(): String {
        post("/api/auth/phone/send-code", """{"phone":"13800000000"}""")
        val code = Regex("\"code\":\"(\\d+)\"").find(URL("$backend/stub/sms/last?phone=13800000000").readText())!!.groupValues[1]
        return Regex("\"token\":\"(\\w+)\"").find(post("/api/auth/phone/verify", """{"phone":"13800000000","code":"$code"}"""))!!.groupValues[1]
    }

    private fun post(path: String, json: String): String = (URL(backend + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        inputStream.bufferedReader().readText()
    }

    companion object {
        lateinit var backend: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val out = File("target/stubs-test").apply { mkdirs() }
            check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/backend/BackendStub.java") == 0)
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, "-cp", out.path, "BackendStub", "0").redirectErrorStream(true).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            backend = Regex("http://[\\d.]+:\\d+").find(process.inputStream.bufferedReader().readLine())!!.value
        }
    }
}
