package unnamed

// Java entry points for androidx.compose.ui.geometry.Size members that Java cannot call by name
// (value-class mangled); Java holds a Size as its packed long (width bits high, height bits low).
object Size {
    @JvmStatic fun getWidth_impl(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic fun getHeight_impl(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic fun getMinDimension_impl(packed: Long): Float = minOf(getWidth_impl(packed), getHeight_impl(packed))
}
