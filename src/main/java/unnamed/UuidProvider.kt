package unnamed

/** Hands out new unique ids. */
interface UuidProvider {
    fun generate(): String
}
