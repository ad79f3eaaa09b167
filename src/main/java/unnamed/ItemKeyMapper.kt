/*
 * Same index adapter, but the mapper may return null; the message list uses it for content types.
 */
package unnamed

class ItemKeyMapper<T>(
    private val mapper: (T) -> Any?,
    private val list: List<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = mapper(list[index])
}
