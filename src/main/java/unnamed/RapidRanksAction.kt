package unnamed

import android.content.Context

/** Keeps the AR view's settings (CloseOpsHost) in the app's preferences after each change. */
object RapidRanksAction {
    fun checkAllUnknown(context: Context) {
        context.applicationContext.getSharedPreferences("anai_ar_view", Context.MODE_PRIVATE).edit()
            .putFloat("zoom", CloseOpsHost.zoom)
            .putBoolean("is_background", CloseOpsHost.isBackground)
            .putFloat("offset_x", CloseOpsHost.offsetX)
            .putFloat("offset_y", CloseOpsHost.offsetY)
            .apply()
    }
}
