/*
 * Turns a per-element mapper into a lookup by index; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package unnamed

/** 用于 LazyRow 基于索引的成员 key 映射 */
class IndexedKeyMapper<T>(
    private val mapper: (T) -> Any,
    private val list: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = mapper(list[index])
}
