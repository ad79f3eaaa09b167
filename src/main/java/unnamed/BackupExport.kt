package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import chat.anai.app.data.local.AnaiDatabase
import java.io.OutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.longOrNull

/**
 * Writes a backup archive and reads one back (split-files.md group 20: BackupExporter.kt, .2 and .3
 * are scrambled reconstructions of this class and stay out of the build). The archive holds
 * manifest.json, settings.json (SettingsStore.exportSettings) and one data/<name>.json a table, each
 * the table's rows as JSON objects of column values; a blob column is written as {"base64": ...}.
 * A restore validates the manifest (saveAll) and, once local data is cleared, writes the rows and
 * settings back (runSession).
 */
class BackupExporter(
    private val context: Context,
    private val db: AnaiDatabase,
    private val settingsStore: SettingsStore,
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun exportBackup(factory: (String) -> OutputStream, includeEncryptedSecrets: Boolean) {
        // The version string falls back to "unknown" when the package lookup fails.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (_: Exception) {
            "unknown"
        }
        val manifest = BackupManifest(FORMAT_VERSION, "universal", version, System.currentTimeMillis(), db.openHelper.readableDatabase.version, includeEncryptedSecrets)
        factory("manifest.json").use { it.write(manifest.toJson().toByteArray()) }
        val settings = settingsStore.exportSettings(includeEncryptedSecrets)
        factory("settings.json").use { it.write(settings.toString().toByteArray()) }
        val sqlDb = db.openHelper.readableDatabase
        for ((fileName, table) in TABLES) {
            // Written row by row, so one table is never held whole in memory.
            factory(fileName).use { out ->
                out.write("[".toByteArray())
                sqlDb.query("SELECT * FROM `$table`").use { cursor ->
                    var first = true
                    while (cursor.moveToNext()) {
                        if (!first) out.write(",".toByteArray())
                        out.write(rowToJson(cursor).toString().toByteArray())
                        first = false
                    }
                }
                out.write("]".toByteArray())
            }
        }
    }

    /** Checks the archive before anything local is touched: a readable manifest of a known format. */
    fun saveAll(keepKeys: List<AssetFile>): BackupManifest {
        val manifestFile = keepKeys.firstOrNull { it.name == "manifest.json" }
            ?: throw IllegalStateException("备份文件损坏：缺少清单")
        val manifest = BackupManifest.fromJson(manifestFile.readBytes().decodeToString())
            ?: throw IllegalStateException("备份文件损坏：清单无法读取")
        if (manifest.version > FORMAT_VERSION) throw IllegalStateException("备份版本过新，请先更新应用")
        return manifest
    }

    /** Writes the archive's rows and settings into the (cleared) database and settings store. */
    suspend fun runSession(source: BackupSource, keepKeys: List<AssetFile>): BackupManifest {
        val files = keepKeys.associateBy { it.name }
        db.runInTransaction(Runnable {
            val sqlDb = db.openHelper.writableDatabase
            for ((fileName, table) in TABLES) {
                val text = files[fileName]?.readBytes()?.decodeToString() ?: continue
                for (row in json.parseToJsonElement(text).jsonArray) {
                    sqlDb.insert(table, SQLiteDatabase.CONFLICT_REPLACE, jsonToRow(row as JsonObject))
                }
            }
        })
        files["settings.json"]?.let { settingsStore.importApiKeys(it.readBytes().decodeToString()) }
        return source
    }

    private fun rowToJson(cursor: Cursor): JsonObject {
        val row = LinkedHashMap<String, JsonElement>()
        for (i in 0 until cursor.columnCount) {
            row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                Cursor.FIELD_TYPE_INTEGER -> JsonPrimitive(cursor.getLong(i))
                Cursor.FIELD_TYPE_FLOAT -> JsonPrimitive(cursor.getDouble(i))
                Cursor.FIELD_TYPE_STRING -> JsonPrimitive(cursor.getString(i))
                Cursor.FIELD_TYPE_BLOB -> JsonObject(mapOf("base64" to JsonPrimitive(Base64.encodeToString(cursor.getBlob(i), Base64.NO_WRAP))))
                else -> JsonNull
            }
        }
        return JsonObject(row)
    }

    private fun jsonToRow(row: JsonObject): ContentValues {
        val values = ContentValues()
        for ((column, value) in row) {
            when {
                value is JsonObject -> values.put(column, Base64.decode((value["base64"] as JsonPrimitive).content, Base64.NO_WRAP))
                value is JsonArray || value is JsonNull -> values.putNull(column)
                (value as JsonPrimitive).isString -> values.put(column, value.content)
                value.longOrNull != null -> values.put(column, value.longOrNull)
                else -> values.put(column, value.content.toDouble())
            }
        }
        return values
    }

    companion object {
        private const val FORMAT_VERSION = 2

        /** Each data file of BackupFileNames and the table it holds (persona_seeds are built in, not stored). */
        private val TABLES = BackupFileNames.all().mapNotNull { fileName ->
            val table = when (val name = fileName.removePrefix("data/").removeSuffix(".json")) {
                "messages" -> "chat_messages"
                "memory_core" -> "memories"
                "event_logs" -> "event_log"
                "persona_seeds" -> return@mapNotNull null
                else -> name
            }
            fileName to table
        }
    }
}
