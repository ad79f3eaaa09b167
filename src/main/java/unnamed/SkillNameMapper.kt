/*
 * Maps a SkillCall to its skill value as a function object returning CharSequence.
 */
package unnamed

object SkillNameMapper : (chat.anai.app.domain.skill.registry.SkillCall) -> CharSequence { override fun invoke(it: chat.anai.app.domain.skill.registry.SkillCall) = it.skill }
