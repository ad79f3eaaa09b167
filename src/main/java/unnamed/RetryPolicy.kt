package unnamed

/** When a failed call is tried again; AppModule provides it, and no caller asks it yet. */
interface RetryPolicy

/** The app's default [RetryPolicy]. */
class DefaultRetryPolicy : RetryPolicy
