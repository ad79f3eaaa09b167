/*
 * Wraps three HTTP calls for voice cloning: a JSON clone request to the caller's server, a
 * hand-built multipart upload of reference audio to the same server, and DashScope voice
 * enrollment followed by status polling. createVoice registers the voice, then hands the returned
 * id to pollVoiceStatus, which calls queryVoiceStatus up to ten times. Every public method wraps
 * its work in runCatching and rethrows CancellationException, so network or parse failures become
 * ErrorResult or null while coroutine cancellation still propagates.
 */
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** 音色克隆、参考音频上传与 DashScope 音色注册的 HTTP 实现。 */
class VoiceApiClient : VoiceApi {

    /**
     * Read once when the client is constructed and shared by all requests below.
     */
    private val httpClient = SharedValueHolder.INSTANCE.value

    /** POST /api/voice/clone，返 voiceId。
     *  402 = 配额用完，返 QuotaExceeded(currentPoints)；其他非 2xx 返 ErrorResult(message)。 */
    override suspend fun cloneVoice(baseUrl: String, apiKey: String, audioUrl: String): VoiceApi.PreprocessResult =
        runCatching {
            // Trims whitespace and drops one trailing slash, so " host/ " becomes
            // "host/api/voice/clone"; a second trailing slash would remain.
            val url = "${baseUrl.trim().removeSuffix("/")}/api/voice/clone"
            val r: HttpResponse = httpClient.post(url) {
                bearerAuth(apiKey)
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("audioUrl", audioUrl) })
            }
            // 响应体读不出 JSON 时按 null 处理
            val body = runCatching { r.body<JsonObject>() }.getOrNull()
            when {
                // Checked before the generic non-2xx branch, otherwise 402 would fall through to
                // ErrorResult; currentPoints may be missing or non-numeric, giving null.
                r.status.value == 402 -> {
                    val pts = body?.get("currentPoints")?.jsonPrimitive?.longOrNull
                    VoiceApi.PreprocessResult.QuotaExceeded(pts)
                }
                !r.status.isSuccess() -> {
                    val err = body?.get("error")?.jsonPrimitive?.contentOrNull
                    VoiceApi.PreprocessResult.ErrorResult(err ?: "HTTP ${r.status.value}")
                }
                else -> {
                    // A blank voiceId is treated as absent; the resulting ErrorResult may carry a
                    // null message when the body has no error field.
                    val voiceId = body?.get("voiceId")?.jsonPrimitive?.contentOrNull
                        ?.takeIf { it.isNotBlank() }
                    if (voiceId != null) VoiceApi.PreprocessResult.Success(voiceId)
                    else VoiceApi.PreprocessResult.ErrorResult(
                        body?.get("error")?.jsonPrimitive?.contentOrNull,
                    )
                }
            }
        }.getOrElse { e ->
            if (e is kotlinx.coroutines.CancellationException) throw e
            VoiceApi.PreprocessResult.ErrorResult(e.message)
        }

    /** POST /api/upload/voice —— multipart 上传参考音频；返回 url，失败返 null。 */
    override suspend fun uploadVoice(
        bytes: ByteArray, fileName: String, mimeType: String,
        baseUrl: String, apiKey: String,
    ): String? = runCatching {
        val base = baseUrl.trim().removeSuffix("/")
        val url = "$base/api/upload/voice"
        // 手工拼 multipart/form-data 字节体：header bytes + bytes + footer
        val boundary = "----anai" + Random.nextLong().toString(16) + Random.nextLong().toString(16)
        // fileName 含引号/CR/LF 会破坏 multipart 头结构 → 剥除；为空用默认名
        val safeName = fileName.replace("\"", "").replace("\r", "").replace("\n", "")
        val fn = if (safeName.isBlank()) "voice.wav" else safeName
        // Each part line ends in CRLF and the blank line after Content-Type separates part headers
        // from the raw audio bytes.
        val header = "--$boundary\r\n" +
            "Content-Disposition: form-data; name=\"voice\"; filename=\"$fn\"\r\n" +
            "Content-Type: $mimeType\r\n\r\n"
        // The closing delimiter is the boundary plus two trailing dashes, preceded by the CRLF
        // that ends the audio data.
        val footer = "\r\n--$boundary--\r\n"
        val headerBytes = header.encodeToByteArray()
        val footerBytes = footer.encodeToByteArray()
        val r: HttpResponse = httpClient.post(url) {
            bearerAuth(apiKey)
            header(HttpHeaders.ContentType, "multipart/form-data; boundary=$boundary")
            // Concatenation builds one new array sized header plus audio plus footer, so the whole
            // upload is held in memory at once.
            setBody(headerBytes + bytes + footerBytes)
        }
        // Non-2xx returns null without reading the body; a 2xx body that is not a JSON object
        // throws and also ends as null via getOrElse.
        if (!r.status.isSuccess()) return@runCatching null
        val body = r.body<JsonObject>()
        body["url"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
    }.getOrElse { e ->
        if (e is kotlinx.coroutines.CancellationException) throw e
        null
    }

    /** POST 到 DashScope 注册音色，再轮询状态至 OK/UNDEPLOYED。 */
    override suspend fun createVoice(alphaKey: String, url: String): VoiceApi.PreprocessResult =
        runCatching {
            // Enrollment request: create_voice with Chinese language hints, preprocessing enabled
            // and prompt audio capped at 30.0 seconds.
            val input = buildJsonObject {
                put("model", "voice-enrollment")
                put("input", buildJsonObject {
                    put("action", "create_voice")
                    put("target_model", "cosyvoice-v3.5-plus")
                    put("prefix", "anai")
                    put("url", url)
                    putJsonArray("language_hints") { add("zh") }
                    put("enable_preprocess", true)
                    put("max_prompt_audio_length", 30.0)
                })
            }
            val r: HttpResponse = httpClient.post(
                "https://dashscope.aliyuncs.com/api/v1/services/audio/tts/customization",
            ) {
                header("Authorization", "Bearer $alphaKey")
                contentType(ContentType.Application.Json)
                setBody(input)
            }
            // Error text combines status and detail, for example a 400 with code X and message Y
            // gives "HTTP 400 · X: Y".
            if (!r.status.isSuccess()) {
                val status = r.status.value
                val msg = r.extractErrorDetail()
                return@runCatching VoiceApi.PreprocessResult.ErrorResult("HTTP $status · $msg")
            }
            val body = r.body<JsonObject>()
            val out = body["output"]?.jsonObject
            // The id is looked up under output first and then at the top level; blank values count
            // as missing in both places.
            val voiceId = out?.get("voice_id")?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
                ?: body["voice_id"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
            if (voiceId == null) {
                return@runCatching VoiceApi.PreprocessResult.ErrorResult(
                    formatError(body) ?: "响应中无 voice_id",
                )
            }
            // 创建成功 → 轮询至 OK/UNDEPLOYED
            pollVoiceStatus(alphaKey, voiceId)
        }.getOrElse { e ->
            if (e is kotlinx.coroutines.CancellationException) throw e
            VoiceApi.PreprocessResult.ErrorResult(e.message)
        }

    /** 从 HTTP 响应尽力读结构化错误（code/message），拿不到返回「无错误详情」。*/
    private suspend fun HttpResponse.extractErrorDetail(): String =
        runCatching { body<JsonObject>() }.getOrNull()?.let { formatError(it) } ?: "无错误详情"

    /**
     * Joins whatever of code and message exists: both give "code: message", one gives itself
     * alone, neither gives null so callers can supply a fallback.
     */
    private fun formatError(body: JsonObject): String? {
        val code = body["code"]?.jsonPrimitive?.contentOrNull
        val msg = body["message"]?.jsonPrimitive?.contentOrNull
        return when {
            code != null && msg != null -> "$code: $msg"
            msg != null -> msg
            code != null -> code
            else -> null
        }
    }

    private suspend fun pollVoiceStatus(alphaKey: String, voiceId: String): VoiceApi.PreprocessResult {
        val maxAttempts = 10
        // Ten attempts with a 3000 ms pause before every attempt but the first, so at least 27
        // seconds of waiting when no final status arrives.
        for (i in 0 until maxAttempts) {
            if (i > 0) delay(3000)
            val status = queryVoiceStatus(alphaKey, voiceId)
            // Any status other than OK or UNDEPLOYED, including null from a failed query, just
            // moves on to the next attempt.
            when (status) {
                "OK" -> return VoiceApi.PreprocessResult.Success(voiceId)
                "UNDEPLOYED" -> return VoiceApi.PreprocessResult.ErrorResult(
                    "音色审核未通过（样本音质不合格）。请在安静环境录 10~30 秒清晰人声再试",
                )
            }
        }
        // Reached when no attempt reported OK or UNDEPLOYED; the voice id is then returned as
        // Success without a confirmed status.
        return VoiceApi.PreprocessResult.Success(voiceId)
    }

    /** 用同一 DashScope key 查音色状态。OK=成功；UNDEPLOYED=拒绝；其他继续轮询。
     *  查询失败返 null。*/
    private suspend fun queryVoiceStatus(alphaKey: String, voiceId: String): String? =
        runCatching {
            // Uses the same endpoint and key as creation, with the query_voice action naming the
            // id to look up.
            val input = buildJsonObject {
                put("model", "voice-enrollment")
                put("input", buildJsonObject {
                    put("action", "query_voice")
                    put("voice_id", voiceId)
                })
            }
            val r: HttpResponse = httpClient.post(
                "https://dashscope.aliyuncs.com/api/v1/services/audio/tts/customization",
            ) {
                header("Authorization", "Bearer $alphaKey")
                contentType(ContentType.Application.Json)
                setBody(input)
            }
            // Both a non-2xx reply and a reply lacking output.status yield null, which the polling
            // loop cannot tell apart.
            if (!r.status.isSuccess()) return@runCatching null
            val body = r.body<JsonObject>()
            val out = body["output"]?.jsonObject
            out?.get("status")?.jsonPrimitive?.contentOrNull
        }.getOrElse { e ->
            if (e is kotlinx.coroutines.CancellationException) throw e
            null
        }

    companion object
}
