package unnamed

/** Records failures that the app catches and carries on from; there is no crash service, so they go to the log. */
class CrashReporter private constructor() {
    fun report(component: String, throwable: Throwable, extra: Map<String, String> = emptyMap()) =
        AppLogger.error(component, "caught ${throwable.javaClass.simpleName} $extra", throwable)

    fun record(component: String, throwable: Throwable, extra: Map<String, String> = emptyMap()) =
        report(component, throwable, extra)

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun get(): CrashReporter = instance
    }
}
