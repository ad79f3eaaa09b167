package unnamed

import android.app.Application

/**
 * The single instance that the DI graph builds from the Application and exposes through its
 * component getter aY0(). Its original name and role are unknown; it holds the Application only.
 */
class AY0(val application: Application)
