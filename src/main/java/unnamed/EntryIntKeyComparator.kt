/*
 * Orders map entries by ascending Int key; values are ignored entirely.
 */
package unnamed

class EntryIntKeyComparator : Comparator<Map.Entry<Int, *>> {

	override fun compare(o1: Map.Entry<Int, *>, o2: Map.Entry<Int, *>): Int {
		return compareValues(o1.key, o2.key)
	}
}
