/*
 * Fetches model packages on demand as zip files, checks their SHA-256 and unpacks them under the
 * app's files directory, publishing a per-directory state map that observers can collect. download
 * first asks isReady, then claims the key by switching its state to Downloading atomically, so a
 * second call for the same key returns early. The network copy, hash check and extraction run in a
 * coroutine on Dispatchers.IO inside the caller's scope, and each failure ends in a Failed state.
 * The .ready marker is written last, so a partial unpack is not seen as ready.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * 模型按需下载 + 本地缓存。
 *
 * 设计约束:
 * - 随包内置的模型无需下载。
 * - 下载一次后存到 `filesDir/live2d/models/{dir}/`，之后复用本地。
 *
 * 通过 [downloadStates] 观察状态，下载通过 [download] 触发。
 *
 * 下载与解压在 IO 线程(Dispatchers.IO)执行。
 */
object ModelDownloader {

    sealed interface DownloadState {
        data object Idle : DownloadState   // 未开始
        data object Ready : DownloadState  // 已就绪
        data class Failed(val message: String) : DownloadState

        /**
         * total is the server's content length when positive, otherwise the catalogue's expected
         * zip size, so done can exceed total if the two disagree.
         */
        data class Downloading(val done: Long, val total: Long) : DownloadState   // 字节进度
    }

    // dir → DownloadState
    private val _downloadStates = MutableStateFlow<Map<String, DownloadState>>(emptyMap())

    val downloadStates: StateFlow<Map<String, DownloadState>> = _downloadStates.asStateFlow()

    fun getLive2dDir(context: Context): File = File(context.filesDir, "live2d")

    fun getModelDir(context: Context, dir: String): File = File(getLive2dDir(context), "models/$dir")

    /**
     * A null or blank key counts as ready, so callers with no model selected skip downloading;
     * otherwise bundled keys pass, and downloaded ones need the marker that download writes at its
     * end.
     */
    fun isReady(context: Context, dir: String?): Boolean {
        if (dir.isNullOrBlank()) return true
        if (dir in AvatarCatalog2.INSTANCE.bundledKeys) return true
        return File(getModelDir(context, dir), ".ready").exists()
    }

    private fun setStatus(dir: String, state: DownloadState) {
        // update retries the lambda on contention, so concurrent status writes for different keys
        // don't overwrite each other.
        _downloadStates.update { cur -> cur + (dir to state) }
    }

    /**
     * 下载模型 zip，流式解压到 [getLive2dDir]。
     * 已就绪则直接标记为就绪并返回。
     */
    fun download(context: Context, dir: String, scope: CoroutineScope) {
        if (isReady(context, dir)) {
            setStatus(dir, DownloadState.Ready)
            return
        }

        val pack = AvatarCatalog2.INSTANCE.downloadPacks[dir]
        if (pack == null) {
            setStatus(dir, DownloadState.Failed("该模型不需要下载"))
            return
        }

        // 已在下载中
        var claimed = false
        // update may run the lambda more than once; claimed is reassigned on each run, so after
        // the call it reflects the attempt that was stored. A key already in Downloading is not
        // claimed, which keeps two coroutines from writing the same temp zip.
        _downloadStates.update { cur ->
            claimed = cur[dir] !is DownloadState.Downloading
            if (claimed) cur + (dir to DownloadState.Downloading(0, pack.zipBytes)) else cur
        }
        if (!claimed) return

        scope.launch(Dispatchers.IO) {
            setStatus(dir, DownloadState.Downloading(0, pack.zipBytes))
            val tmpZip = File(getLive2dDir(context), "tmp-$dir.zip")
            val unzipTarget = getLive2dDir(context)
            try {
                tmpZip.parentFile?.mkdirs()
                // Redirects are followed, and any status other than 200, including other 2xx
                // codes, ends in Failed with the code in its message.
                val conn = (URL(AvatarCatalog2.INSTANCE.getPackUrl(dir)).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 15_000
                    readTimeout = 60_000
                    instanceFollowRedirects = true
                }
                conn.connect()
                val responseCode = conn.responseCode
                if (responseCode != 200) {
                    setStatus(dir, DownloadState.Failed("HTTP $responseCode"))
                    AppLogger.warn("ModelDownload", "download $dir failed: HTTP $responseCode")
                    conn.disconnect()
                    return@launch
                }

                // 写入 tmp zip 文件
                val total = conn.contentLengthLong.takeIf { it > 0 } ?: pack.zipBytes
                var done = 0L
                var lastReportAt = 0L
                conn.inputStream.use { input ->
                    tmpZip.outputStream().use { out ->
                        val buf = ByteArray(65_536)
                        while (true) {
                            val n = input.read(buf)
                            if (n <= 0) break
                            out.write(buf, 0, n)
                            done += n
                            // 每 512KB 更新一次进度
                            if (done - lastReportAt > 512 * 1024) {
                                // With full 65,536-byte reads, the first report fires at 589,824
                                // bytes on the ninth read, since 524,288 is not strictly greater
                                // than the threshold.
                                setStatus(dir, DownloadState.Downloading(done, total))
                                lastReportAt = done
                            }
                        }
                        // This last report shows the full byte count even when the tail after the
                        // previous report is under the threshold.
                        setStatus(dir, DownloadState.Downloading(done, total))
                    }
                }
                conn.disconnect()

                // SHA256 校验
                val hash = sha256(tmpZip)
                // sha256 returns lowercase hex, so the comparison ignores case in the catalogue
                // value.
                if (!hash.equals(pack.sha256, ignoreCase = true)) {
                    tmpZip.delete()
                    setStatus(dir, DownloadState.Failed("文件校验失败"))
                    AppLogger.warn(
                        "ModelDownload",
                        "download $dir sha256 mismatch: $hash",
                    )
                    return@launch
                }

                // 解压
                val modelTarget = getModelDir(context, dir)
                // Clearing the model directory first removes leftover files and any old .ready
                // marker from an earlier extraction.
                modelTarget.deleteRecursively()
                modelTarget.mkdirs()
                ZipInputStream(tmpZip.inputStream().buffered()).use { zin ->
                    while (true) {
                        val entry = zin.nextEntry ?: break
                        val name = entry.name
                        // Entry names resolve against the live2d root, not the model directory, so
                        // the zip's own paths decide where files land.
                        val outFile = java.io.File(unzipTarget, name)
                        if (entry.isDirectory) {
                            outFile.mkdirs()
                        } else {
                            outFile.parentFile?.mkdirs()
                            FileOutputStream(outFile).use { os ->
                                zin.copyTo(os)
                            }
                        }
                        zin.closeEntry()
                    }
                }

                // 标记就绪
                tmpZip.delete()
                // The marker holds the verified hash and is written only after every entry is
                // copied; isReady checks only that it exists.
                File(modelTarget, ".ready").writeText(pack.sha256)
                setStatus(dir, DownloadState.Ready)
                AppLogger.info("ModelDownload", "model $dir ready at ${modelTarget.absolutePath}")

            } catch (e: Exception) {
                // Deletion errors are swallowed so that cleanup cannot replace the original
                // exception's message in Failed.
                tmpZip.runCatching { delete() }
                setStatus(dir, DownloadState.Failed(e.message ?: "下载失败"))
                AppLogger.warn("ModelDownload", "download $dir exception: ${e.message}")
            }
        }
    }

    private fun sha256(file: File): String {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { fis ->
            val buf = ByteArray(65_536)
            while (true) {
                val n = fis.read(buf)
                if (n <= 0) break
                md.update(buf, 0, n)
            }
        }
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving a 64-character
        // string.
        return md.digest().joinToString("") { "%02x".format(it) }
    }
}
