/*
 * Adapts an element function to list positions by returning mapper(items[index]). An invalid index
 * fails in the list lookup.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DiarySixthItemMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return itemAt(index)
    }

    fun itemAt(index: Int): Any? {
        val value = items[index]
        return mapper(value)
    }
}
