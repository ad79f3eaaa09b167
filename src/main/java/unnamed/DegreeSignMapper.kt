/*
 * Maps a degree to an index by truncating division by six.
 */
package unnamed

object DegreeSignMapper {
    fun toSignIndex(degree: Int): Int = degree / 6
}
