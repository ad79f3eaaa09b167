package unnamed

/**
 * Turns a list index into a value by applying mapper to items[index]; an out-of-range index
 * throws.
 */
class IndexedItemKeyMapper(
    private val mapper: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
