package unnamed

import android.os.Build

/** The platform the shared code runs on. */
class PlatformInfo(val name: String) {
    companion object {
        fun current() = PlatformInfo("Android ${Build.VERSION.SDK_INT}")
    }
}
