/*
 * Java callers reach Kotlin collection functions here as static methods. Each method passes its
 * arguments straight to the Kotlin standard library and returns that result, so empty and
 * out-of-range inputs behave as the library defines.
 */
package unnamed

/**
 * Java entry points for kotlin.collections.CollectionsKt members, under the names
 * DailyLifeSimulator calls them (single = listOf(element), newList = a new ArrayList,
 * freeze = a read-only copy); each delegates to the Kotlin library.
 */
object CollectionsKt {
    @JvmStatic fun <T> single(element: T): List<T> = kotlin.collections.listOf(element)
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
    @JvmStatic fun <T> mutableListOf(vararg elements: T): MutableList<T> = kotlin.collections.mutableListOf(*elements)
    @JvmStatic fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
    @JvmStatic fun <T> newList(): MutableList<T> = ArrayList()
    /**
     * toList builds a new list, so later changes to the source list do not show in the returned
     * one.
     */
    @JvmStatic fun <T> freeze(list: List<T>): List<T> = list.toList()
    @JvmStatic fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()
    /**
     * An empty list throws NoSuchElementException here instead of returning null.
     */
    @JvmStatic fun <T> last(list: List<T>): T = list.last()
    @JvmStatic fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second
    /**
     * If n is larger than the size, every element is returned; a negative n throws
     * IllegalArgumentException.
     */
    @JvmStatic fun <T> take(iterable: Iterable<T>, n: Int): List<T> = iterable.take(n)
    @JvmStatic fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)
    /**
     * An empty iterable gives null.
     */
    @JvmStatic fun <T : Comparable<T>> maxOrNull(iterable: Iterable<T>): T? = iterable.maxOrNull()
    /**
     * An iterable that is not a Collection is never counted: with default 10, it gives 10 whatever
     * its length.
     */
    @JvmStatic fun <T> collectionSizeOrDefault(iterable: Iterable<T>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
    /**
     * Always throws, with the same message each time.
     */
    @JvmStatic fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
}
