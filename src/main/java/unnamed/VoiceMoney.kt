/*
 * Turns cent amounts into yuan text and reads persona fields, falling back to an empty string on
 * any error.
 */
package unnamed

import chat.anai.app.domain.voice.TtsClient
import kotlin.math.abs
import org.json.JSONObject

/**
 * Integer division drops the cents. For example, 1234567 cents gives 12345, which is at least
 * 10000, so the result is "¥1.2万"; 99999 cents gives "¥999".
 */
fun formatCentsAsYuan(cents: Long): String {
    val yuan = cents / 100
    return if (yuan >= 10_000) {
        val wan = yuan / 10_000.0
        "¥%.1f万".format(wan)
    } else {
        "¥" + "%,d".format(yuan)
    }
}
suspend fun PersonaRepository.fetchTextOrEmpty(personaId: String): String = try {
    getItem(personaId)?.name.orEmpty()
} catch (e: Throwable) { "" }
suspend fun PersonaRepository.fetchAltTextOrEmpty(personaId: String): String = try {
    getItem(personaId)?.vibe.orEmpty()
} catch (e: Throwable) { "" }
/**
 * An unparseable vibe or a missing preset leads to the default "她". Only a preset whose gender is
 * "male" gives "他".
 */
fun voiceGenderFromVibe(vibe: String): String {
    val presetId = try {
        val voice = JSONObject(vibe).optJSONObject("voice")
        voice?.optString("presetId").orEmpty()
    } catch (e: Throwable) {
        ""
    }
    val preset = TtsClient.VOICE_PRESETS[presetId]
    return when (preset?.gender) {
        "male" -> "他"
        else -> "她"
    }
}
fun formatSignedCents(cents: Long): String {
    // abs keeps the amount text unsigned, so the sign comes only from this prefix.
    val sign = if (cents >= 0) "+" else "−"
    return sign + formatCentsAsYuan(abs(cents))
}
