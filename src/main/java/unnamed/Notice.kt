/*
 * Parses a relay notice's JSON text into a Notice, or returns null when it cannot.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A relay's "anai-asr-notice" event: header.reason, header.code and header.message. */
data class Notice(val category: Category, val code: String?, val message: String) {
    data class Category(val code: String)

    companion object {
        /**
         * runCatching turns malformed text, non-object JSON or a missing header into null. A
         * missing message also returns null, a missing reason becomes "unknown" and a missing code
         * stays null.
         */
        fun parse(text: String): Notice? = runCatching {
            val header = Json.parseToJsonElement(text).jsonObject["header"]!!.jsonObject
            fun field(name: String) = header[name]?.jsonPrimitive?.contentOrNull
            Notice(Category(field("reason") ?: "unknown"), field("code"), field("message") ?: return null)
        }.getOrNull()
    }
}
