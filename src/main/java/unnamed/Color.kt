package unnamed

// Java entry points for androidx.compose.ui.graphics.Color members that Java cannot call by name
// (value-class mangled). Java holds a Color as its packed long value.
object Color {
    @JvmStatic fun equals_impl0(first: Long, second: Long): Boolean = androidx.compose.ui.graphics.Color(first.toULong()) == androidx.compose.ui.graphics.Color(second.toULong())

    // box-impl: the boxed Color object, as Color[] and List<Color> hold it.
    @JvmStatic @JvmName("box_impl") fun box_impl(value: Long): androidx.compose.ui.graphics.Color? = androidx.compose.ui.graphics.Color(value.toULong())

    // unbox-impl: the packed long of a boxed Color.
    @JvmStatic fun unbox_impl(color: Any): Long = (color as androidx.compose.ui.graphics.Color).value.toLong()

    @JvmStatic fun hashCode_impl(value: Long): Int = androidx.compose.ui.graphics.Color(value.toULong()).hashCode()

    @JvmStatic fun toString_impl(value: Long): String = androidx.compose.ui.graphics.Color(value.toULong()).toString()

    // copy-wmQWz5c$default: a set mask bit (1 alpha, 2 red, 4 green, 8 blue) keeps that channel.
    @JvmStatic fun `copy_wmQWz5c$default`(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
        androidx.compose.ui.graphics.Color(value.toULong()).let { it.copy(if (mask and 1 != 0) it.alpha else alpha, if (mask and 2 != 0) it.red else red, if (mask and 4 != 0) it.green else green, if (mask and 8 != 0) it.blue else blue) }.value.toLong()

    // Companion getters (getWhite-0d7_KjU): the packed long of the named color.
    @JvmStatic fun getWhite_0d7_KjU(): Long = androidx.compose.ui.graphics.Color.White.value.toLong()

    @JvmStatic fun getBlack_0d7_KjU(): Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

    @JvmStatic fun getTransparent_0d7_KjU(): Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
}
