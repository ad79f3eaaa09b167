package chat.anai.app.domain.skill.registry

/**
 * A skill that runs passively on a [HarvestContext] after each reply.
 *
 * Kotlin form of PassiveSkill.java: its implementers override runPassive as a suspend function.
 */
interface PassiveSkill : Skill {
    suspend fun runPassive(context: HarvestContext)
}
