/*
 * Maps a Persona to its id, which the member LazyRow uses as the item key.
 */
package unnamed

object MemberIdMapper : (Persona) -> Any {
    override fun invoke(member: Persona): Any = member.id
}
