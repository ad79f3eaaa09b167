package chat.anai.app

import android.media.AudioRecord
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import java.util.WeakHashMap
import javax.tools.ToolProvider
import org.robolectric.shadows.ShadowAudioRecord

/**
 * One stand-in backend (stubs/backend) for the whole test run: the app reads its base URL once
 * (ApiEndpoints), so every test that talks to the backend shares this one. Its data offers a
 * release newer than the installed app.
 */
object TestBackend {
    val url: String by lazy {
        // Started once by TestBackendListener outside Robolectric's class loader; its address is the property.
        System.getProperty("anai.backend.url")?.let { return@lazy it }
        val out = File("target/stubs-test").apply { mkdirs() }
        check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/backend/BackendStub.java") == 0)
        val data = File(out, "data").apply { mkdirs() }
        File("stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(data, it.name), overwrite = true) }
        File(data, "version.json").writeText(
            """{"versionName":"1.1","versionCode":2,"downloadUrl":"/download/app.apk","fileName":"app.apk",""" +
                """"sha256":"00ff","publishedAt":"2026-02-01","releaseNotes":"新版","forceUpdate":false,"minVersionCode":0}""",
        )
        // In this JVM, so that a test can reach its accounts (points): the class goes into the system properties,
        // which Robolectric's class loaders share.
        val stub = java.net.URLClassLoader(arrayOf(out.toURI().toURL()), ClassLoader.getPlatformClassLoader()).loadClass("BackendStub")
        stub.getMethod("main", Array<String>::class.java).invoke(null, arrayOf("0", "--data", data.path))
        System.getProperties()["anai.backend.stub"] = stub
        "http://127.0.0.1:${stub.field("port")}".also { System.setProperty("anai.backend.url", it) }
    }

    /** stubs/llm on a free port of this machine, the user's own model service. */
    fun startLlmStub(): String {
        val out = File("target/stubs-test").apply { mkdirs() }
        check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/llm/LlmStub.java") == 0)
        val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", out.path, "LlmStub", "0").start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        return Regex("http://[\\d.]+:\\d+").find(process.inputStream.bufferedReader().readLine())!!.value
    }

    /** Gives the stand-in's account of [phone] [points], as a paid order would; only tests can. */
    fun setPoints(phone: String, points: Int) {
        val stub = System.getProperties()["anai.backend.stub"] as Class<*>
        val user = (stub.field("users") as Map<*, *>)[(stub.field("uidByPhone") as Map<*, *>)[phone]]!!
        user.javaClass.getDeclaredField("points").apply { isAccessible = true }.setInt(user, points)
    }

    /**
     * A page on this machine (the backend's host) that redirects to the same server under the name localhost, which
     * UrlValidator refuses: the page's URL, and the count of requests that reached the redirect's target.
     */
    fun redirectToLocalhost(): Pair<String, AtomicInteger> {
        val reached = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/moved") { ex ->
            ex.responseHeaders.add("Location", "http://localhost:${server.address.port}/inside")
            ex.sendResponseHeaders(302, -1)
            ex.close()
        }
        server.createContext("/inside") { ex -> reached.incrementAndGet(); ex.sendResponseHeaders(200, -1); ex.close() }
        server.start()
        return "http://127.0.0.1:${server.address.port}/moved" to reached
    }

    private fun Class<*>.field(name: String): Any? = getDeclaredField(name).apply { isAccessible = true }.get(null)

    /** A request to the stand-in backend; the body it answers. */
    fun call(method: String, path: String, json: String? = null): String {
        val c = java.net.URI(url + path).toURL().openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Signs [phone] in with the code that the stand-in texts to it; the session token. */
    fun loginToken(phone: String): String {
        call("POST", "/api/auth/phone/send-code", "{\"phone\":\"$phone\"}")
        val code = Regex("\"code\"\\s*:\\s*\"(\\d{6})\"").find(call("GET", "/stub/sms/last?phone=$phone"))!!.groupValues[1]
        val token = Regex("\"token\"\\s*:\\s*\"(\\w+)\"").find(call("POST", "/api/auth/phone/verify", "{\"phone\":\"$phone\",\"code\":\"$code\"}"))!!.groupValues[1]
        return token
    }

    /**
     * The microphone (Robolectric's AudioRecord) gives the stand-in's code for [phrase] (its class [speech]; none: nothing), then
     * silence. Its reads of bytes and of shorts wait as a device's do: each recorder's sound comes in at its sample rate from its first read.
     */
    fun micHears(speech: Class<*>?, phrase: String) {
        val pcm = speech?.getDeclaredMethod("speak", String::class.java)?.apply { isAccessible = true }?.invoke(null, phrase) as ByteArray? ?: ByteArray(0)
        var at = 0
        val clocks = WeakHashMap<AudioRecord, LongArray>() // a recorder's first read (ns) and the bytes it has been given
        ShadowAudioRecord.setSourceProvider { record ->
            val clock = synchronized(clocks) { clocks.getOrPut(record) { longArrayOf(System.nanoTime(), 0) } }
            val frame = record.format.frameSizeInBytes
            val perSecond = record.sampleRate.toLong() * frame
            // A blocking read waits until [bytes] have come in; a non-blocking one takes what has come in by now.
            fun pace(bytes: Int, blocking: Boolean): Int {
                val come = (System.nanoTime() - clock[0]) * perSecond / 1_000_000_000 - clock[1]
                val n = if (blocking) bytes else minOf(bytes.toLong(), come.coerceAtLeast(0) / frame * frame).toInt()
                clock[1] += n
                Thread.sleep(((clock[1] * 1_000_000_000 / perSecond - (System.nanoTime() - clock[0])) / 1_000_000).coerceAtLeast(0))
                return n
            }
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) =
                    pace(sizeInBytes, isBlocking).also { n -> for (i in 0 until n) audioData[offsetInBytes + i] = pcm.getOrElse(at++) { 0 } }

                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean) =
                    (pace(sizeInShorts * 2, isBlocking) / 2).also { n ->
                        for (i in 0 until n) audioData[offsetInShorts + i] = ((pcm.getOrElse(at++) { 0 }.toInt() and 0xff) or (pcm.getOrElse(at++) { 0 }.toInt() shl 8)).toShort()
                    }
            }
        }
    }
}
