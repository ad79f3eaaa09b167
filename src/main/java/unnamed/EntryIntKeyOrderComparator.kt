/*
 * Orders Int-to-Int map entries by ascending key, ignoring their values.
 */
package unnamed

class EntryIntKeyOrderComparator : Comparator<Map.Entry<Int, Int>> {
	override fun compare(o1: Map.Entry<Int, Int>, o2: Map.Entry<Int, Int>): Int {
		return compareValues(o1.key, o2.key)
	}
}
