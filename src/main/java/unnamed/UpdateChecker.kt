/*
 * Checks a remote version manifest against the installed version code, downloads a newer APK
 * through DownloadManager into app-specific external storage, and installs it only once its
 * SHA-256 matches the manifest's value. checkForUpdate validates the manifest entry. startDownload
 * enqueues the download, stores the id, file name and hash as a pending record in shared
 * preferences, and registers a receiver that hands the finished file to verifyAndInstall. If the
 * process dies before the completion broadcast arrives, recoverPendingInstall reads the same
 * record and acts on the DownloadManager status. The record is the shared state: startDownload
 * writes it, and the receiver or recovery clears it.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import chat.anai.app.R

object UpdateChecker {
    /**
     * Read once, when the object is first initialised, so every check uses the same URL.
     */
    private val updateUrl: String = ApiEndpoints.versionUrl
    private val updateClient = UpdateChecker2()

    /** DownloadManager status value meaning the download finished successfully. */
    private const val STATUS_SUCCESSFUL = DownloadManager.STATUS_SUCCESSFUL

    /**
     * Whether this app is allowed to install APKs ("Install unknown apps").
     */
    fun canRequestInstalls(context: Context): Boolean =
        context.packageManager.canRequestPackageInstalls()

    /**
     * Returns 0 when package info cannot be read, so any manifest versionCode of 1 or more then
     * counts as newer in checkForUpdate.
     */
    private fun getVersionCode(context: Context): Long {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28, longVersionCode also carries the major version part; older releases
            // only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                info.versionCode.toLong()
            }
        } catch (_: Exception) {
            0L
        }
    }

    // A plain file name (no path separators) made only of whitelisted characters
    @Suppress("RegExpRedundantEscape")
    fun isSafeFileName(name: String): Boolean =
        name.isNotEmpty() && name.substringAfterLast('/').substringAfterLast('\\') == name && Regex("[A-Za-z0-9._\\-]+").matches(name)

    /**
     * Runs on the IO dispatcher and returns null for no update, an invalid manifest or any
     * exception, so callers cannot tell these cases apart.
     */
    suspend fun checkForUpdate(context: Context): UpdateInfo? = withContext(Dispatchers.IO) {
        try {
            val info = updateClient.fetchUpdateInfo(updateUrl) ?: return@withContext null
            // A zero or negative versionCode is rejected and logged before the comparison.
            if (info.versionCode <= 0) { AppLogger.warn("UpdateChecker", "version.json missing valid versionCode, skip update check"); return@withContext null }
            // sha256 is required for the integrity check; skip if it is missing or the fileName is unsafe
            if (info.sha256.isBlank() || !isSafeFileName(info.fileName)) {
                AppLogger.warn("UpdateChecker", "version.json missing sha256 or unsafe fileName, skip update check"); return@withContext null
            }
            // Strictly greater is required: with 42 installed, a manifest 42 gives null and 43
            // returns the info.
            if (info.versionCode > getVersionCode(context)) info else null
        } catch (e: Exception) {
            AppLogger.error("UpdateChecker", "checkForUpdate failed", e); null
        }
    }

    /**
     * This preference file holds one pending-download record, and clearPreferences wipes every key
     * in it.
     */
    private fun getPrefs(context: Context) =
        context.getSharedPreferences("anai_update_download", Context.MODE_PRIVATE)

    // Drops the pending download record
    private fun clearPreferences(context: Context) {
        getPrefs(context).edit().clear().apply()
    }

    /**
     * Returns the DownloadManager id. Each call overwrites the pending record, so only the latest
     * download can be recovered after process death.
     */
    fun startDownload(context: Context, release: UpdateInfo): Long {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Updates are kept on app-specific external storage.
        val downloadedFile = getDownloadedFile(context, release.fileName)
        // Removes a leftover file with the same name so the later hash check reads this download
        // rather than an older one.
        if (downloadedFile.exists()) downloadedFile.delete()
        val request = DownloadManager.Request(Uri.parse(release.downloadUrl))
            .setTitle(context.getString(R.string.update_download_title, release.versionName))
            .setDescription(context.getString(R.string.update_download_description))
            .setMimeType("application/vnd.android.package-archive")
            .setDestinationInExternalFilesDir(
                context,
                Environment.DIRECTORY_DOWNLOADS,
                release.fileName
            )
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        val downloadId = dm.enqueue(request)
        // Written after enqueue so the record holds the real id; recoverPendingInstall reads these
        // three keys.
        getPrefs(context).edit()
            .putLong("download_id", downloadId)
            .putString("file_name", release.fileName)
            .putString("sha256", release.sha256)
            .apply()

        // The receiver lives only as long as this process. If the process dies first,
        // recoverPendingInstall is the only path to install.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // Broadcasts for other ids return early and leave the receiver registered.
                if (id != downloadId) return
                ctx.unregisterReceiver(this)
                // The record is cleared before the status is checked, so a failed download is not
                // picked up again by recoverPendingInstall.
                clearPreferences(ctx)   // consume the pending download prefs
                // ACTION_DOWNLOAD_COMPLETE fires for failed/cancelled downloads too; only install
                // when the download actually succeeded.
                val status = pendingDownloadStatus(ctx, downloadId)
                // A null status (row no longer present) also falls into the failure branch.
                if (status == STATUS_SUCCESSFUL) {
                    verifyAndInstall(ctx, downloadedFile, release.sha256)  // integrity check before install
                } else {
                    AppLogger.warn(
                        "UpdateChecker",
                        "download $id finished but not successful, skip install"
                    )
                    Toast.makeText(ctx, R.string.update_download_failed, Toast.LENGTH_LONG).show()
                }
            }
        }
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
        return downloadId
    }

    /**
     * Resolves to the same path that setDestinationInExternalFilesDir writes to, so the receiver
     * and recovery can rebuild it from the file name alone.
     */
    private fun getDownloadedFile(context: Context, fileName: String): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

    /**
     * Returns silently when the file is absent.
     */
    fun installApk(context: Context, apkFile: File) {
        if (!apkFile.exists()) return

        // The authority is the package name plus ".fileprovider"; getUriForFile throws if no
        // provider with that authority covers the file's directory.
        val apkUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            apkFile
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // NEW_TASK is needed because the context may be a receiver context rather than an
            // Activity; the read grant lets the installer open the content URI.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        context.startActivity(intent)
    }

    /**
     * Streams the file in 8 KB chunks instead of loading the whole APK, and formats each byte as
     * two lowercase hex digits, so byte 0x0A becomes "0a" and the result is 64 characters.
     */
    private fun sha256(file: File): String {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                md.update(buffer, 0, read)
            }
        }
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    // Mandatory integrity check: a release without sha256 is refused, and the APK is only
    // installed when its hash matches the expected one.
    private fun verifyAndInstall(context: Context, file: File, expectedSha256: String) {
        // The file is deleted even here, so a refused release leaves no APK behind.
        if (expectedSha256.isBlank()) {
            AppLogger.error("UpdateChecker", "release sha256 empty — refusing to install (integrity check is mandatory)")
            file.delete()
            Toast.makeText(context, R.string.update_hash_mismatch, Toast.LENGTH_LONG).show()
            return
        }
        // Hashing runs in GlobalScope on the default dispatcher, off the main thread; the install
        // and the toasts switch back to Main.
        GlobalScope.launch {
            // A hashing error yields "", which never equals the non-blank expected hash, so the
            // file goes down the mismatch path and is deleted.
            val actual = runCatching { sha256(file) }.getOrElse {
                AppLogger.error("UpdateChecker", "sha256 compute failed", it); ""
            }
            // The case-insensitive comparison lets an uppercase manifest hash match the lowercase
            // output of sha256.
            if (actual.equals(expectedSha256, ignoreCase = true)) {
                withContext(Dispatchers.Main) { installApk(context, file) }
            } else {
                AppLogger.error(
                    "UpdateChecker",
                    "APK sha256 mismatch: expected=$expectedSha256 actual=$actual"
                )
                file.delete()
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, R.string.update_hash_mismatch, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /** Returns the pending download's DownloadManager status, or null if its row does not exist. */
    private fun pendingDownloadStatus(context: Context, downloadId: Long): Int? {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)
        // A null cursor or an empty result both end in null, which callers treat as the row being
        // gone.
        dm.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the status column is missing; in recovery that
                // exception is caught and logged.
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        }
        return null
    }

    /** Opens the system "Install unknown apps" page for this package. */
    fun openUnknownSourcesSettings(context: Context) {
        // Opens this package's page directly; NEW_TASK allows the call from a non-Activity
        // context.
        val intent = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:${context.packageName}")
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
    }

    /**
     * Installs a downloaded-but-not-yet-installed update when the download finished while the app
     * process was dead (so the ACTION_DOWNLOAD_COMPLETE receiver never ran). Failed or vanished
     * downloads clear the pending record; downloads still in progress are left pending.
     */
    fun recoverPendingInstall(
        context: Context,
        statusOf: (Context, Long) -> Int? = this::pendingDownloadStatus,
        install: (Context, File, String) -> Unit = { c, f, s -> verifyAndInstall(c, f, s) }
    ) {
        // statusOf and install default to the real status query and verifyAndInstall, and callers
        // may pass replacements.
        try {
            val p = getPrefs(context)
            val id = p.getLong("download_id", -1L)
            // -1 is the default when no record exists, meaning there is nothing to recover.
            if (id == -1L) return
            val fileName = p.getString("file_name", null)
            // A missing hash becomes "", which verifyAndInstall refuses.
            val sha256 = p.getString("sha256", "") ?: ""
            val status = statusOf(context, id)
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    clearPreferences(context)
                    // The stored name is checked again because it comes from preferences. The
                    // record is already cleared, so a rejected name is not retried. A null name
                    // skips this check and reaches the file-missing warning.
                    if (fileName != null && !isSafeFileName(fileName)) {
                        AppLogger.error("UpdateChecker", "recovery: unsafe fileName in recovery prefs ($fileName), abort install")
                        return
                    }
                    val safeFile = fileName?.let { getDownloadedFile(context, it) }
                    if (safeFile?.exists() == true) {
                        AppLogger.info("UpdateChecker", "recovery: install completed download after process death ($fileName)")
                        install(context, safeFile, sha256)
                    } else AppLogger.warn("UpdateChecker", "recovery: download SUCCESSFUL but file missing ($fileName)")
                }
                DownloadManager.STATUS_FAILED -> {
                    clearPreferences(context)
                    // Deletes any partial file left by the failed download.
                    fileName?.let { getDownloadedFile(context, it).delete() }
                    AppLogger.warn("UpdateChecker", "recovery: pending download FAILED, cleared")
                }
                null -> {
                    // The DownloadManager row no longer exists; drop the pending record.
                    clearPreferences(context)
                    // A row that no longer exists can never complete, so the record is dropped
                    // instead of being kept forever.
                    AppLogger.info("UpdateChecker", "recovery: download row gone (id=$id), cleared")
                }
                else -> AppLogger.debug("UpdateChecker", "recovery: download still in progress (status=$status), leave pending")
            }
        } catch (e: Exception) {
            // Any exception is only logged; if it came before a clear, the record stays and the
            // next call tries again.
            AppLogger.warn("UpdateChecker", "recoverPendingInstall failed: ${e.message}")
        }
    }

    /**
     * Public access to the same value the update comparison uses, including its 0 fallback.
     */
    fun currentVersionCode(context: Context): Long = getVersionCode(context)
}
