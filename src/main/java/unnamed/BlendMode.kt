package unnamed

// Java entry point for androidx.compose.ui.graphics.BlendMode.Companion members that Java cannot
// call by name (value-class mangled); Java holds a BlendMode as its int.
object BlendMode {
    @JvmStatic @JvmName("getOverlay_0nO6VwU") fun getOverlay(): androidx.compose.ui.graphics.BlendMode = androidx.compose.ui.graphics.BlendMode.Overlay
}
