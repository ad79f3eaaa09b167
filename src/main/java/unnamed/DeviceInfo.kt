package unnamed

import android.content.Context

/** Facts about the device; AppModule provides it, and no caller reads from it yet. */
interface DeviceInfo

/** [DeviceInfo] of the running Android device. */
class AndroidDeviceInfo(private val context: Context) : DeviceInfo
