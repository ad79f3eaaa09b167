package unnamed

/**
 * Applies mapper to the string at the given index, giving a non-null result; an out-of-range index
 * throws.
 */
class IndexedItemMapper(
    private val mapper: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = mapper(items[index])
}
