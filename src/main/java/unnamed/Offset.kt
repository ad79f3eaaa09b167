package unnamed

// Java entry points for androidx.compose.ui.geometry.Offset members that Java cannot call by name
// (value-class mangled); Java holds an Offset as its packed long (x bits high, y bits low).
object Offset {
    @JvmStatic fun getX_impl(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic fun getY_impl(packed: Long): Float = Float.fromBits(packed.toInt())
}
