/*
 * Works like the index adapter above, except its mapper may return null; the member row uses it
 * for content types.
 */
package unnamed

class IndexedItemMapper<T>(
    private val mapper: (T) -> Any?,
    private val list: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(list[index])
}
