/*
 * Maps a Persona to its name; the member header uses it as the joinToString transform.
 */
package unnamed

object NameLabelMapper : (Persona) -> CharSequence {
    override fun invoke(member: Persona): CharSequence = member.name
}
