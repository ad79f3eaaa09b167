package unnamed

/** A whole-number dimension (Defaults' bounds). */
@JvmInline
value class Dimensions(val value: Int) {
    companion object {
        @JvmStatic
        fun of(value: Int): Int = value
    }
}
