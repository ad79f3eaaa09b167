package unnamed

// Java entry points for androidx.compose.ui.unit.IntSize members that Java cannot call by name
// (value-class mangled). Java holds an IntSize as its packed long value.
object IntSize {
    @JvmStatic fun getWidth_impl(packedValue: Long): Int = androidx.compose.ui.unit.IntSize(packedValue.shr(32).toInt(), packedValue.toInt()).width

    @JvmStatic fun getHeight_impl(packedValue: Long): Int = androidx.compose.ui.unit.IntSize(packedValue.shr(32).toInt(), packedValue.toInt()).height
}
