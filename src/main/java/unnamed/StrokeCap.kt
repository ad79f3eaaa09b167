package unnamed

// Java entry point for androidx.compose.ui.graphics.StrokeCap.Companion members that Java cannot
// call by name (value-class mangled); Java holds a StrokeCap as its int.
object StrokeCap {
    @JvmStatic @JvmName("getRound_KaPHkGw") fun getRound(): androidx.compose.ui.graphics.StrokeCap = androidx.compose.ui.graphics.StrokeCap.Round
}
