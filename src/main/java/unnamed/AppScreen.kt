package unnamed

/** Screens that report when they are on display. */
enum class AppScreen { MANUAL }
