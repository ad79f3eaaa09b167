package unnamed

import android.content.Context

/** The service ServiceHelper asks about: the one found for a context, whether lookups are served, and its id. */
class ServiceLookup private constructor(val id: String) {
    companion object {
        /** The lookup for the app that [context] belongs to. */
        @JvmStatic
        fun find(context: Context): ServiceLookup? = context.packageName?.let(::ServiceLookup)

        /** Lookups are served in-process, so they are always available. */
        @JvmStatic
        fun isAvailable(): Boolean = true
    }
}
