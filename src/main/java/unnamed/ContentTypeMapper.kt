/*
 * Turns a list index into the mapped value of that element; the message list uses it for item
 * keys.
 */
package unnamed

class ContentTypeMapper<T>(
    private val mapper: (T) -> Any,
    private val list: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = mapper(list[index])
}
