/*
 * Counts the elements under each key of a Grouping, keeping keys in first-seen order through a
 * LinkedHashMap of mutable int boxes.
 */
package unnamed

import kotlin.jvm.internal.Ref

fun <K, T> Grouping<T, K>.eachCount(): Map<K, Int> {
    val result = LinkedHashMap<K, Ref.IntRef>()
    sourceIterator().iterator().forEach { element ->
        val key = keyOf(element)
        val acc = result.getOrPut(key) { Ref.IntRef() }
        acc.element++
    }
    return result.mapValues { it.value.element }
}
