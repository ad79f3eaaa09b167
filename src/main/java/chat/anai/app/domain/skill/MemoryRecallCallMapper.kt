package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.SkillCall

/**
 * Turns a matched memory_recall call into a [SkillCall]; group 1 holds the argument body without its braces.
 */
internal class MemoryRecallCallMapper(private val skill: MemoryRecallSkill) : (MatchResult) -> SkillCall {

    override fun invoke(match: MatchResult): SkillCall {
        // Group 1 has no braces. For example, "keyword": "海边" becomes {"keyword": "海边"}.
        val argsJson = "{" + match.groupValues[1] + "}"
        val args = skill.parseArguments(argsJson)
        return SkillCall(skill.skillId, args, null, null, null)
    }
}
