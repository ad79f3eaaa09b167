/*
 * Erases the app's local data and restarts the app. wipeAllData empties every database table and
 * drops the chat vector memory. It then deletes entries under shared_prefs, filesDir and cacheDir
 * but keeps the database key files, and reports whether every deletion succeeded. restartApp
 * relaunches the launcher activity in a fresh task and ends the process.
 */
package unnamed

import android.content.Context
import android.content.Intent
import chat.anai.app.data.local.AnaiDatabase
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppDataReset {

    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (intent != null) context.startActivity(intent)
        // Exit runs even when there is no launch intent, so the process ends whether or not an
        // activity was started.
        Runtime.getRuntime().exit(0)
    }

    /** 清空数据库与本地文件（保留数据库密钥文件）；全部删除成功时返回 true */
    suspend fun wipeAllData(
        context: Context,
        openDatabase: (Context) -> AnaiDatabase = { AnaiDatabase.companion.getDatabase(it) },
    ): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            // Tables are cleared rather than the database files deleted, and the databases folder
            // is not walked below.
            val db = openDatabase(context)
            db.clearAllTables()
            try {
                // A failure here is only logged and does not change the returned result.
                EntryPointAccessors.fromApplication(context.applicationContext, ChatEntryPoint::class.java)
                    .chatVectorMemory()
                    .invalidateAll()
            } catch (e: Exception) {
                AppLogger.warn("Kestrel-DataReset", "chatVectorMemory.invalidateAll failed during wipe", e)
            }

            // Counts entries whose deletion failed. Any non-zero count makes the result false: one
            // undeletable cache file returns false even if everything else went.
            var remaining = 0

            val prefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
            prefsDir.listFiles()?.forEach { file ->
                if (file.name != "anai_db_key.xml" &&
                    file.name != "anai_db_key_tink_keyset_prefs.xml"
                ) {
                    if (!file.delete()) remaining++
                }
            }

            // Inside datastore only direct children are removed, keeping the key preferences file
            // and the directory itself; every other entry is deleted recursively.
            context.filesDir.listFiles()?.forEach { file ->
                if (file.name == "datastore") {
                    file.listFiles()?.forEach { child ->
                        if (child.name != "anai_db_key.preferences_pb") {
                            if (!child.delete()) remaining++
                        }
                    }
                } else {
                    if (!file.deleteRecursively()) remaining++
                }
            }

            context.cacheDir.listFiles()?.forEach { file ->
                if (!file.deleteRecursively()) remaining++
            }

            if (remaining > 0) {
                AppLogger.info("Kestrel-DataReset", "wipeAll done with $remaining undeletable entries")
                false
            } else {
                AppLogger.info("Kestrel-DataReset", "wipeAll done")
                true
            }
        } catch (e: Exception) {
            AppLogger.error("Kestrel-DataReset", "wipeAll failed", e)
            false
        }
    }
}
