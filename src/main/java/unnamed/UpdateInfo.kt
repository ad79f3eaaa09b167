package unnamed

/** The release that version.json describes. */
data class UpdateInfo(
    val versionName: String,
    val downloadUrl: String,
    val fileName: String,
    val publishedAt: String,
    val releaseNotes: String?,
    val versionCode: Int,
    val sha256: String,
    val forceUpdate: Boolean,
    val minVersionCode: Int,
) {
    /** A forced release, or one whose minimum version is above the installed one, cannot be skipped. */
    fun isRequiredFor(currentVersionCode: Long): Boolean = forceUpdate || currentVersionCode < minVersionCode
}
