package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo

// Developer switches apply only to debuggable builds.
object DevMode {
    fun isEnabled(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
