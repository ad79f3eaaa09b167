package unnamed

import android.content.Context
import android.os.Build

/** The device and app details of the settings screen: the device row shows the first line, its dialog all of them. */
object DeviceInfoFormatter {
    fun format(context: Context): String {
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
        return "${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n${context.getString(chat.anai.app.R.string.app_name)} $version"
    }

    fun shorten(info: String): String = info.substringBefore('\n')
}
