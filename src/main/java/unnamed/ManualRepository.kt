package unnamed

import chat.anai.app.R

import android.content.Context
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the manual from three layers:
 *   1. bundled list — built from string resources by [bundledProvider];
 *   2. local cache file — the last successfully fetched + parsed remote manual;
 *   3. [refresh] — the network fetch, run on [ioDispatcher].
 *
 * Unparsable remote payloads never touch the cache file: the order is always
 * fetch -> [ManualParser.parse] (non-null) -> write, so whatever was last known good
 * survives a broken payload.
 */
class ManualRepository internal constructor(
    private val cacheFile: File,
    private val bundledProvider: () -> List<ManualSection>,
    private val remoteUrl: String = ApiEndpoints.manualUrl,
    private val fetchRaw: suspend (String) -> String? = ::fetchRawFromNetwork,
    private val timeoutMillis: Long = 8_000L,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) {
    /** Layer 1. Falls back to an empty list if the provider throws. */
    fun loadBundled(): List<ManualSection> = runCatching { bundledProvider() }.getOrDefault(emptyList())

    /** Layer 2. Parses whatever the cache file holds (null when it can't be read). */
    suspend fun loadCached(): List<ManualSection>? = withContext(ioDispatcher) {
        // A missing file, a directory or a read error all reach the parser as null rather than
        // throwing.
        ManualParser.parse(readCache())
    }

    /**
     * Layer 3. The fetch sits under [timeoutMillis]. Returns null on fetch failure or an
     * unparsable payload, leaving the cache file untouched; CancellationException is
     * rethrown so structured cancellation works.
     */
    suspend fun refresh(): List<ManualSection>? = withContext(ioDispatcher) {
        val raw = fetchRemoteWithTimeout() ?: return@withContext null
        val sections = ManualParser.parse(raw)
        if (sections == null) {
            AppLogger.warn("ManualRepository", "remote manual payload unparsable, keep existing cache")
            return@withContext null
        }
        // The raw payload is stored, not the parsed sections, so loadCached re-parses exactly the
        // text that passed here. A failed write is only logged and the fresh sections are still
        // returned.
        writeCache(raw)
        sections
    }

    private suspend fun fetchRemoteWithTimeout(): String? = try {
        withTimeoutOrNull(timeoutMillis) { fetchRaw(remoteUrl) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.warn("ManualRepository", "manual fetch failed: ${e.message}")
        null
    }

    private fun readCache(): String? = try {
        // takeIf turns a missing path or a directory into null instead of a read exception.
        cacheFile.takeIf { it.isFile }?.readText()
    } catch (e: Exception) {
        AppLogger.warn("ManualRepository", "manual cache read failed: ${e.message}")
        null
    }

    private fun writeCache(raw: String) {
        try {
            // parentFile is null for a bare relative name, and mkdirs' result is ignored; a write
            // into a missing directory fails inside this try and is only logged.
            cacheFile.parentFile?.mkdirs()
            cacheFile.writeText(raw)
        } catch (e: Exception) {
            AppLogger.warn("ManualRepository", "manual cache write failed: ${e.message}")
        }
    }

    companion object {
        /** Section id -> (title string, body string), in display order. */
        val sections: List<Pair<String, Pair<Int, Int>>> = listOf(
            "api_key" to (R.string.manual_api_key_title to R.string.manual_api_key_body),
            "create_persona" to (R.string.manual_create_persona_title to R.string.manual_create_persona_body),
            "chat" to (R.string.manual_chat_title to R.string.manual_chat_body),
            "search" to (R.string.manual_search_title to R.string.manual_search_body),
            "web_search" to (R.string.manual_web_search_title to R.string.manual_web_search_body),
            "history" to (R.string.manual_history_title to R.string.manual_history_body),
            "diary" to (R.string.manual_diary_title to R.string.manual_diary_body),
            "memory" to (R.string.manual_memory_title to R.string.manual_memory_body),
            "raw_chat" to (R.string.manual_raw_chat_title to R.string.manual_raw_chat_body),
            "appearance" to (R.string.manual_appearance_title to R.string.manual_appearance_body),
            "backup" to (R.string.manual_backup_title to R.string.manual_backup_body),
            "group" to (R.string.manual_group_title to R.string.manual_group_body),
            "timeline" to (R.string.manual_timeline_title to R.string.manual_timeline_body),
            "intimacy" to (R.string.manual_intimacy_title to R.string.manual_intimacy_body),
            "skills" to (R.string.manual_skills_title to R.string.manual_skills_body),
            "taiyi" to (R.string.manual_taiyi_title to R.string.manual_taiyi_body),
            "agent" to (R.string.manual_agent_title to R.string.manual_agent_body),
            "membership" to (R.string.manual_membership_title to R.string.manual_membership_body),
            "weekly" to (R.string.manual_weekly_title to R.string.manual_weekly_body),
            "theme_voice" to (R.string.manual_theme_voice_title to R.string.manual_theme_voice_body),
            "voice_call" to (R.string.manual_voice_call_title to R.string.manual_voice_call_body),
            "voice_clone" to (R.string.manual_voice_clone_title to R.string.manual_voice_clone_body),
            "avatar" to (R.string.manual_avatar_title to R.string.manual_avatar_body),
            "update" to (R.string.manual_update_title to R.string.manual_update_body),
            "credits" to (R.string.manual_credits_title to R.string.manual_credits_body),
            "privacy" to (R.string.manual_privacy_title to R.string.manual_privacy_body),
            "faq" to (R.string.manual_faq_title to R.string.manual_faq_body),
        )

        /**
         * Strings are resolved on every call, so the current locale of context applies; order
         * follows the sections list.
         */
        fun buildSections(context: Context): List<ManualSection> = sections.map { (id, res) ->
            ManualSection(id = id, title = context.getString(res.first), content = context.getString(res.second))
        }

        /**
         * The cache lives at filesDir/manual.json, and the bundled layer resolves strings from
         * this same context on each load.
         */
        fun create(context: Context): ManualRepository = ManualRepository(
            cacheFile = File(context.filesDir, "manual.json"),
            bundledProvider = { buildSections(context) },
        )
    }
}
