package unnamed

/** An amount of money in cents (ValueCentsSums adds them up). */
@JvmInline
value class Cents(val cents: Long) {
    companion object {
        @JvmStatic
        fun ofCents(cents: Long): Long = cents
    }
}
