/*
 * Orders city events by timestamp descending, so newest come first.
 */
package unnamed

internal class NewestFirstComparator : Comparator<CityEvent> {
  override fun compare(a: CityEvent, b: CityEvent): Int = b.at.compareTo(a.at)
}
