/*
 * Exports the app's database contents and four media folders into one zip written to a user-chosen
 * Uri, and restores such a zip back into local storage. Export checkpoints the database and lets
 * ChannelFetcher write its entries through ZipEntryStream wrappers on one shared ZipOutputStream.
 * It then appends each media folder under media/. Restore extracts the zip into a fresh cache
 * folder, requires manifest.json and hands off to restoreUniversal, which validates the root files
 * before clearing local data, copies media back, imports records and rewrites stored file paths to
 * point into this device's filesDir. Both directions report progress through onPhase and turn
 * errors other than cancellation into a failed Result after recording them with CrashReporter.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log as Logger
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.json.JSONObject

/**
 * The vector memory is only used by restore, which clears it after local data is wiped; export
 * does not touch it.
 */
class BackupManager(
    private val database: AnaiDatabase,
    private val settingsStore: SettingsStore,
    private val chatVectorMemory: ChatVectorMemory
) {
    /**
     * Wipes all tables and the same four media folders that export zips and resolveMediaPath maps;
     * a folder that does not exist causes no error.
     */
    private fun clearLocalData(context: Context) {
        database.clearAll()
        val avatarsDir = File(context.filesDir, "avatars")
        avatarsDir.deleteRecursively()
        val bgDir = File(context.filesDir, "backgrounds")
        bgDir.deleteRecursively()
        val voiceDir = File(context.filesDir, "voice_clones")
        voiceDir.deleteRecursively()
        val chatImagesDir = File(context.filesDir, "chat_images")
        chatImagesDir.deleteRecursively()
    }

    /**
     * Adds only the regular files directly inside dir, each named zipPath/file name, so files in
     * nested subfolders are left out, and a missing or non-directory path adds nothing. For
     * example, avatars/cat.png under filesDir becomes media/avatars/cat.png, which
     * restoreUniversal later copies back to filesDir/avatars/cat.png.
     */
    private fun addDirToZip(zipOut: ZipOutputStream, dir: File, zipPath: String) {
        if (!dir.exists() || !dir.isDirectory) return
        dir.listFiles()?.forEach { file ->
            if (file.isFile) {
                val entryPath = "$zipPath/${file.name}"
                zipOut.putNextEntry(ZipEntry(entryPath))
                // use closes only the file's input stream, and copyTo leaves zipOut open so later
                // entries can still be written.
                file.inputStream().use { it.copyTo(zipOut) }
                zipOut.closeEntry()
            }
        }
    }

    /**
     * Alias for exportToUri with the same arguments and result.
     */
    suspend fun createBackup(
        context: Context,
        includeSmsTable: Boolean,
        targetUri: Uri,
        onPhase: (BackupPhase) -> Unit
    ): Result<String> = exportToUri(context, includeSmsTable, targetUri, onPhase)

    /**
     * Runs on the IO dispatcher and reports three phases in order: collecting, writing, then
     * media. The success value is a fixed message, because the archive itself goes to targetUri.
     */
    suspend fun exportToUri(
        context: Context,
        includeSmsTable: Boolean,
        targetUri: Uri,
        onPhase: (BackupPhase) -> Unit
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            onPhase(BackupPhase.EXPORT_COLLECTING)

            val db = database.openHelper.writableDatabase
            db.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }

            val fetcher = ChannelFetcher(context, database, settingsStore)

            // A null stream from the resolver becomes an exception, so it ends up in the failure
            // Result below.
            val outputStream = context.contentResolver.openOutputStream(targetUri)
                ?: throw IllegalStateException("无法创建备份文件")
            outputStream.use { fileOutputStream ->
                ZipOutputStream(fileOutputStream).use { zipOut ->
                    onPhase(BackupPhase.EXPORT_WRITING)
                    // Each entry name the fetcher asks for gets a ZipEntryStream over the shared
                    // zipOut, so table data and media land in one archive. includeSmsTable is
                    // passed through unchanged.
                    fetcher.exportBackup({ entryName -> ZipEntryStream(zipOut, entryName) }, includeSmsTable)

                    onPhase(BackupPhase.EXPORT_MEDIA)
                    // Media is appended after the fetcher's entries while zipOut is still open;
                    // the nested use blocks then close the zip before the Uri stream.
                    listOf("avatars", "backgrounds", "voice_clones", "chat_images").forEach { platformName ->
                        addDirToZip(zipOut, File(context.filesDir, platformName), "media/$platformName")
                    }
                }
            }

            Result.success("跨平台备份完成")
        } catch (e: CancellationException) {
            // Coroutine cancellation uses this exception type, so rethrowing it keeps cancellation
            // working instead of turning it into a failed Result.
            throw e
        } catch (e: Throwable) {
            CrashReporter.get().record(
                component = "BackupManager",
                throwable = e,
                extra = mapOf("op" to "export")
            )
            Result.failure(e)
        }
    }

    /**
     * Minute precision in the device's default locale; used only in the restore success message.
     */
    private fun formatTimestamp(millis: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return sdf.format(Date(millis))
    }

    /**
     * Regenerates preset background images that are missing on disk. For each background item only
     * the thumbnail and preview paths are checked, and imagePath is written back unchanged. A row
     * is updated only when at least one of the two images was regenerated.
     */
    private suspend fun restoreBackgroundSettings(context: Context) {
        val platformName = File(context.filesDir, "backgrounds")
        platformName.mkdirs()

        val bgItemDao = database.backgroundItemDao()
        val allBgItems = bgItemDao.loadAll()
        for (bgItem in allBgItems) {
            val restoredThumb = restorePresetBackground(context, platformName, bgItem.thumbPath)
            val restoredPreview = restorePresetBackground(context, platformName, bgItem.previewPath)
            if (restoredThumb != null || restoredPreview != null) {
                bgItemDao.updatePaths(
                    id = bgItem.itemId,
                    filePath = bgItem.imagePath,
                    thumbPath = restoredThumb ?: bgItem.thumbPath,
                    previewPath = restoredPreview ?: bgItem.previewPath
                )
            }
        }

        // The global diary background is handled apart from the items. Any failure other than
        // cancellation is only logged and does not fail the restore.
        try {
            val current = settingsStore.settingsFlow.first()
            val restoredGlobal = restorePresetBackground(context, platformName, current.diaryBackgroundUri)
            if (restoredGlobal != null) {
                settingsStore.setImageUris(diaryBackgroundUri = restoredGlobal)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("BackupManager", "Failed to restore global diary background setting", e)
        }
    }

    /**
     * Moves a stored absolute path into this device's filesDir by keeping only the file name and
     * the first matching known folder. For example, /old/files/backgrounds/a.jpg becomes
     * filesDir/backgrounds/a.jpg. Blank paths, paths ending in a slash and paths outside the four
     * folders come back unchanged, which callers use to skip updates.
     */
    private fun resolveMediaPath(path: String, filesDir: File): String {
        if (path.isBlank()) return path
        val filename = path.substringAfterLast("/")
        if (filename.isBlank()) return path
        val platformName: String = when {
            path.contains("/avatars/") -> "avatars/"
            path.contains("/backgrounds/") -> "backgrounds/"
            path.contains("/chat_images/") -> "chat_images/"
            path.contains("/voice_clones/") -> "voice_clones/"
            else -> return path
        }
        return File(filesDir, "$platformName$filename").absolutePath
    }

    /**
     * Rewrites only voice.cloneAudioPath inside the metadata JSON, using resolveMediaPath. The
     * same input string is returned when nothing changes or parsing fails, so callers can compare
     * for equality to avoid a database write.
     */
    private fun rewriteCloneAudioPath(metadataJson: String, filesDir: File): String {
        if (!metadataJson.contains("cloneAudioPath")) return metadataJson
        return try {
            val json = JSONObject(metadataJson)
            val voice = json.optJSONObject("voice") ?: return metadataJson
            val oldPath = voice.optString("cloneAudioPath", "")
            if (oldPath.isBlank()) return metadataJson
            val newPath = resolveMediaPath(oldPath, filesDir)
            if (newPath == oldPath) return metadataJson
            voice.put("cloneAudioPath", newPath)
            json.toString()
        } catch (e: Throwable) {
            metadataJson
        }
    }

    // 备份中的预设背景文件不存在时，从内置 drawable 重新生成到 backgrounds/ 目录；
    // 返回新文件的绝对路径，未生成则返回 null。
    private fun restorePresetBackground(context: Context, platformName: File, path: String?): String? {
        if (path.isNullOrBlank()) return null
        val file = File(path)
        // An existing file needs no regeneration, so null tells callers to keep the stored path.
        if (file.exists()) return null

        val fileName = file.name
        // matchEntire requires the whole name to match, so diary_bg_preset_2_99.jpg fails the
        // first pattern and fills only diaryMatch, while bg_preset_3_1700.jpg fills only bgMatch.
        val bgMatch = Regex("""bg_preset_(\d+)_\d+\.jpg""").matchEntire(fileName)
        val diaryMatch = Regex("""diary_bg_preset_(\d+)_\d+\.jpg""").matchEntire(fileName)
        val isDefaultChatBg = fileName == "default_chat_bg.png"

        if (bgMatch == null && diaryMatch == null && !isDefaultChatBg) return null

        // Both preset kinds share one drawable family: bg_preset_3_1700.jpg and
        // diary_bg_preset_3_55.jpg both look up bg_preset_3.
        val resName = when {
            isDefaultChatBg -> "default_chat_bg"
            bgMatch != null -> "bg_preset_${bgMatch.groupValues[1]}"
            else -> "bg_preset_${diaryMatch!!.groupValues[1]}"
        }
        // getIdentifier returns 0 when no drawable has that name, and in that case nothing is
        // written.
        val resId = context.resources.getIdentifier(resName, "drawable", context.packageName)
        if (resId == 0) {
            Logger.w("Nova-Backup", "Preset drawable not found: $resName")
            return null
        }

        // Preset copies get a new timestamp suffix that keeps the naming pattern, so they match
        // again on a later restore. The default chat background keeps its fixed name and truncates
        // any file already there.
        val newFile = when {
            diaryMatch != null -> File(platformName, "diary_bg_preset_${diaryMatch.groupValues[1]}_${System.currentTimeMillis()}.jpg")
            bgMatch != null -> File(platformName, "bg_preset_${bgMatch.groupValues[1]}_${System.currentTimeMillis()}.jpg")
            else -> File(platformName, "default_chat_bg.png")
        }

        // A copy failure is logged and returns null, leaving the stored path as it was.
        return try {
            context.resources.openRawResource(resId).use { src ->
                newFile.outputStream().use { dst -> src.copyTo(dst) }
            }
            newFile.absolutePath
        } catch (e: Exception) {
            Logger.w("Nova-Backup", "Failed to restore preset bg $resName: ${e.message}")
            null
        }
    }

    /**
     * The time part uses underscores and hyphens, so the file name contains no colons.
     */
    fun buildBackupFileName(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.getDefault())
        return "云端折叠_Backup_${sdf.format(Date())}.zip"
    }

    /**
     * Runs on the IO dispatcher. Extraction, the manifest check and the call into restoreUniversal
     * sit inside try/finally, so the temporary folder is deleted on every exit, including
     * cancellation.
     */
    suspend fun restoreFromUri(context: Context, sourceUri: Uri, onPhase: (BackupPhase) -> Unit): Result<String> = withContext(Dispatchers.IO) {
        try {
            Logger.w("Nova-Backup", "STEP1: start restore")
            onPhase(BackupPhase.RESTORE_EXTRACTING)

            // A timestamped folder under cacheDir keeps separate restore runs from sharing
            // extracted files.
            val tempDir = File(context.cacheDir, "restore_temp_${System.currentTimeMillis()}")
            tempDir.mkdirs()

            try {
                // A null input stream from the resolver becomes an exception that the outer catch
                // handles.
                context.contentResolver.openInputStream(sourceUri)?.use { fileInputStream ->
                    ZipInputStream(fileInputStream).use { zipIn ->
                        val canonicalTempDir = tempDir.canonicalPath
                        var entry = zipIn.nextEntry
                        while (entry != null) {
                            val entryName = entry.name
                            // Entries whose names contain .. or start with / are skipped before
                            // any file is created.
                            if (entryName.contains("..") || entryName.startsWith("/")) {
                                entry = zipIn.nextEntry
                                continue
                            }
                            val targetFile = File(tempDir, entryName)
                            // The canonical path resolves symlinks and relative segments. An entry
                            // is written only if it resolves to tempDir itself or to somewhere
                            // beneath it.
                            val canonicalTargetPath = targetFile.canonicalPath
                            if (!canonicalTargetPath.startsWith(canonicalTempDir + File.separator) &&
                                targetFile.canonicalPath != canonicalTempDir) {
                                entry = zipIn.nextEntry
                                continue
                            }
                            if (entry.isDirectory) {
                                targetFile.mkdirs()
                                entry = zipIn.nextEntry
                                continue
                            }
                            // Parent folders are created here because an archive need not list
                            // directory entries before the files inside them.
                            targetFile.parentFile?.mkdirs()
                            // copyTo reads zipIn only up to the end of the current entry, and use
                            // closes just the output file, leaving zipIn open for nextEntry.
                            FileOutputStream(targetFile).use { out ->
                                zipIn.copyTo(out)
                            }
                            entry = zipIn.nextEntry
                        }
                    }
                } ?: throw IllegalStateException("无法读取备份文件")
                Logger.w("Nova-Backup", "STEP2: zip extracted")

                val manifestFile = File(tempDir, "manifest.json")
                // Only manifest.json is required at this point; every other root file is optional.
                if (!manifestFile.exists()) throw IllegalStateException("备份文件损坏：缺少清单")

                // restoreUniversal returns its own non-cancellation errors as a failed Result. The
                // outer catch, with its database reopen, therefore handles errors from opening the
                // stream, extracting and checking the manifest.
                val result = restoreUniversal(context, tempDir, onPhase)
                return@withContext result
            } finally {
                tempDir.deleteRecursively()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.w("Nova-Backup", "RESTORE-FAIL: ${e.javaClass.simpleName}: ${e.message}", e)
            CrashReporter.get().record(
                component = "BackupManager",
                throwable = e,
                extra = mapOf("op" to "restore")
            )
            try {
                // A failure to reopen is only logged, so the caller still receives the original
                // error.
                AnaiDatabase.reopen(context)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e2: Exception) {
                Logger.e("BackupManager", "Failed to reopen database after restore failure", e2)
            }
            Result.failure(e)
        }
    }

    /**
     * The order of steps matters. The root files go to saveAll before anything local is deleted,
     * so a backup rejected there leaves existing data in place. After clearing, media is copied,
     * records are imported through runSession, and stored paths are remapped to this device.
     */
    private suspend fun restoreUniversal(context: Context, tempDir: File, onPhase: (BackupPhase) -> Unit): Result<String> {
        // 本地数据一旦开始清除，失败时不再重置恢复中标记
        var cleanupNeeded = true
        try {
            val filesDir = context.filesDir

            val archivedAssets = ArrayList<AssetFile>()
            // Root files are read fully into memory. Names absent from the archive are skipped
            // rather than treated as errors.
            val rootFiles = listOf("manifest.json", "settings.json") + BackupFileNames.all()
            for (fileName in rootFiles) {
                val file = File(tempDir, fileName)
                if (file.exists()) archivedAssets += AssetFile(fileName, file.readBytes())
            }

            val fetcher = ChannelFetcher(context, database, settingsStore)

            onPhase(BackupPhase.RESTORE_VALIDATING)
            val manifest = fetcher.saveAll(archivedAssets)

            onPhase(BackupPhase.RESTORE_CLEARING)
            (settingsStore as? SettingsStoreImpl)?.setRestoreInProgress(true)
            clearLocalData(context)
            cleanupNeeded = false
            chatVectorMemory.clearAll()

            onPhase(BackupPhase.RESTORE_MEDIA)
            val mediaDir = File(tempDir, "media")
            if (mediaDir.exists()) {
                // Copies the media tree with its relative layout, so media/avatars/cat.png lands
                // at filesDir/avatars/cat.png and replaces any file with the same name.
                mediaDir.walkTopDown()
                    .filter { it.isFile }
                    .forEach { srcFile ->
                        val relPath = srcFile.relativeTo(mediaDir).path
                        val destFile = File(filesDir, relPath)
                        destFile.parentFile?.mkdirs()
                        srcFile.copyTo(destFile, overwrite = true)
                    }
            }

            onPhase(BackupPhase.RESTORE_IMPORTING)
            // The timestamp in the returned value feeds the success message.
            val frontMatter = fetcher.runSession(manifest, archivedAssets)

            onPhase(BackupPhase.RESTORE_REMAPPING)
            // Paths in the restored rows still point at the device that made the backup. Each row
            // is updated only when one of its paths, or its clone audio metadata, actually
            // changes.
            val allBgItems = database.backgroundItemDao().loadAll()
            for (bgItem in allBgItems) {
                val resolvedFilePath = resolveMediaPath(bgItem.imagePath, filesDir)
                val resolvedThumbPath = resolveMediaPath(bgItem.thumbPath, filesDir)
                val resolvedPreviewPath = resolveMediaPath(bgItem.previewPath, filesDir)
                if (resolvedFilePath != bgItem.imagePath || resolvedThumbPath != bgItem.thumbPath || resolvedPreviewPath != bgItem.previewPath) {
                    database.backgroundItemDao().updatePaths(
                        id = bgItem.itemId,
                        filePath = resolvedFilePath,
                        thumbPath = resolvedThumbPath,
                        previewPath = resolvedPreviewPath
                    )
                }
                val rewrittenMeta = rewriteCloneAudioPath(bgItem.metadataJson, filesDir)
                if (rewrittenMeta != bgItem.metadataJson) {
                    database.backgroundItemDao().updateExtra(bgItem.itemId, rewrittenMeta)
                }
            }

            try {
                // Remapping the settings is best-effort: an error other than cancellation is
                // logged and the restore carries on.
                val current = settingsStore.settingsFlow.first()

                val remappedAvatarUri = resolveMediaPath(current.userAvatarUri, filesDir)
                val remappedDiaryBgUri = resolveMediaPath(current.diaryBackgroundUri, filesDir)
                if (remappedAvatarUri != current.userAvatarUri || remappedDiaryBgUri != current.diaryBackgroundUri) {
                    settingsStore.setImageUris(remappedAvatarUri, remappedDiaryBgUri)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.w("Nova-Backup", "settings remap failed (best-effort): ${e.message}")
            }

            // Group avatar URIs get the same remapping, with one update per changed row.
            for (gp in database.groupProfileDao().loadAll()) {
                val mappedGroupUri = resolveMediaPath(gp.groupAvatarUri, filesDir)
                if (mappedGroupUri != gp.groupAvatarUri) {
                    database.groupProfileDao().updateAvatarUri(gp.ownerId, mappedGroupUri)
                }
            }

            // Runs after the remapping, so missing preset images are checked against the rewritten
            // paths.
            restoreBackgroundSettings(context)

            tempDir.deleteRecursively()
            (settingsStore as? SettingsStoreImpl)?.setRestoreInProgress(false)
            return@restoreUniversal Result.success("跨平台恢复完成：来自 ${formatTimestamp(frontMatter.timestamp)}")

        } catch (e: CancellationException) {
            if (cleanupNeeded) {
                (settingsStore as? SettingsStoreImpl)?.setRestoreInProgress(false)
            }
            throw e
        } catch (e: Throwable) {
            if (cleanupNeeded) {
                (settingsStore as? SettingsStoreImpl)?.setRestoreInProgress(false)
            }
            Logger.w("Nova-Backup", "UNIVERSAL-RESTORE-FAIL: ${e.javaClass.simpleName}: ${e.message}", e)
            CrashReporter.get().record(
                component = "BackupManager",
                throwable = e,
                extra = mapOf("op" to "restore_universal")
            )
            // Errors are returned as a failed Result instead of being thrown, so restoreFromUri
            // does not reopen the database for them.
            return@restoreUniversal Result.failure(e)
        }
    }
}
