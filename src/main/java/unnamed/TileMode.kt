package unnamed

// Java entry point for androidx.compose.ui.graphics.TileMode.Companion members that Java cannot
// call by name (value-class mangled); Java holds a TileMode as its int.
object TileMode {
    @JvmStatic @JvmName("getRepeated_3opZhB0") fun getRepeated(): androidx.compose.ui.graphics.TileMode = androidx.compose.ui.graphics.TileMode.Repeated
}
