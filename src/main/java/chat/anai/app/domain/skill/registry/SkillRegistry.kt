/*
 * Keeps one process-wide set of skills and splits each registered skill into a reactive or a
 * passive list, based on its runtime type. The full list feeds prompt building and lookup by ID.
 * The reactive list supplies tool definitions and handles model tool calls, after parseToolCalls
 * turns raw ToolCall objects into SkillCall values. The passive list is run one skill at a time by
 * harvestAllPassive. Writes go through a single lock, while reads iterate copy-on-write snapshots
 * without locking.
 */
package chat.anai.app.domain.skill.registry

import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.ApiTool
import unnamed.AppLogger
import unnamed.Persona
import unnamed.ToolCall

object SkillRegistry {

    /**
     * Holds skills in registration order, and every lookup here returns the first match in that
     * order; the two lists below hold the same instances as subsets.
     */
    private val allSkills = CopyOnWriteArrayList<Skill>()
    private val reactiveSkills = CopyOnWriteArrayList<ReactiveSkill>()
    private val passiveSkills = CopyOnWriteArrayList<PassiveSkill>()

    /**
     * Taken only by register and unregister, so their find-then-modify steps across the three
     * lists are not interleaved; readers never take it.
     */
    private val LOCK = Any()

    /** Get all registered skills. */
    fun getAllSkills(): List<Skill> = allSkills.toList()

    // ==========================================
    // Prompt building
    // ==========================================

    fun buildPrompt(
        persona: Persona,
        alias: String,
        modelFlavor: String = "",
        layer: PromptLayer = PromptLayer.FULL,
        excludeIds: Set<String> = emptySet(),
    ): String {
        // Applied before any layer is chosen, so excluded or unavailable skills contribute neither
        // metadata nor prompt text.
        val filtered = allSkills.filter { skill ->
            skill.skillId !in excludeIds && skill.isAvailableFor(persona)
        }
        return when (layer) {
            PromptLayer.METADATA -> {
                // Only manifest-backed skills with a non-blank description are listed; if none
                // qualify, the whole section, header included, collapses to an empty string.
                filtered.mapNotNull { skill ->
                    if (skill is ManifestBackedSkill) {
                        val m: SkillManifest? = skill.manifest
                        if (m != null && !m.description.isBlank()) {
                            "- ${m.id}: ${m.name} — ${m.description}"
                        } else null
                    } else null
                }.takeIf { it.isNotEmpty() }
                    ?.joinToString("\n")
                    ?.let { entries ->
                        "## Your Available Capabilities\n\n$entries\n\nIf you need to use a capability, invoke the corresponding tool directly."
                    } ?: ""
            }
            // Each skill renders its own prompt; blank results are dropped so no stray double
            // blank lines appear between sections.
            PromptLayer.CORE -> filtered.map { it.buildPrompt(persona, alias, modelFlavor) }
                .filter { it.isNotBlank() }
                .joinToString("\n\n")
            else -> filtered.map { it.buildPrompt(persona, alias, modelFlavor) }
                .filter { it.isNotBlank() }
                .joinToString("\n\n")
        }
    }

    // ==========================================
    // Reactive Dispatch
    // ==========================================

    fun listReactiveTools(persona: Persona, modelFlavor: String): List<ApiTool> {
        // When two skills expose the same function name, distinctBy keeps the tool from the skill
        // registered first.
        return reactiveSkills
            .filter { it.isAvailableFor(persona) }
            .flatMap { it.listTools(modelFlavor) }
            .distinctBy { it.function.name }
    }

    /**
     * Resolution tries three rules in turn: exact skill ID, then the first registered skill whose
     * ID prefixes the call name (skill "web" catches call "web_search"), then a scan of each
     * skill's tool names.
     */
    suspend fun dispatchReactiveCall(call: SkillCall, alias: String, modelFlavor: String): Any? {
        // Fast path: exact ID match
        val exactSkill = reactiveSkills.firstOrNull { it.skillId == call.skill }
        if (exactSkill != null) return exactSkill.execute(call, alias, modelFlavor)

        // Fallback: the call name starts with a skill ID
        val prefixSkill = reactiveSkills.firstOrNull { call.skill.startsWith(it.skillId) }
        if (prefixSkill != null) return prefixSkill.execute(call, alias, modelFlavor)

        // Last resort: match by tool function name
        val toolSkill = reactiveSkills.firstOrNull { skill ->
            try {
                // Tools are listed with an empty flavor here, and a skill whose listing throws is
                // treated as not matching rather than aborting dispatch.
                skill.listTools("").any { it.function.name == call.skill }
            } catch (_: Exception) {
                false
            }
        }

        // An unresolved call yields an error string instead of throwing, so the caller receives it
        // as the call's result.
        return if (toolSkill != null) {
            toolSkill.execute(call, alias, modelFlavor)
        } else {
            "错误：未知 Skill ${call.skill}"
        }
    }

    /** Look up a skill by its ID. */
    fun findSkillById(id: String): Skill? = allSkills.firstOrNull { it.skillId == id }

    // ==========================================
    // Passive Dispatch
    // ==========================================

    /**
     * 串行唤醒所有可用的被动节点。不抛出异常阻断循环。
     */
    suspend fun harvestAllPassive(context: HarvestContext) {
        // Without a persona no availability check is possible, so the whole harvest is skipped
        // after a warning.
        val persona = context.persona ?: run {
            AppLogger.warn("Xingang-SkillRegistry", "harvestAllPassive skipped: persona is null")
            return
        }
        for (skill in passiveSkills) {
            if (!skill.isAvailableFor(persona)) {
                AppLogger.debug("Xingang-SkillRegistry", "Skill ${skill.skillId} disabled for persona ${persona.id}")
                continue
            }
            try {
                AppLogger.debug("Xingang-SkillRegistry", "Harvesting skill: ${skill.skillId}")
                skill.runPassive(context)
                AppLogger.debug("Xingang-SkillRegistry", "Harvested skill: ${skill.skillId}")
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine stops the loop instead of
                // being logged as a skill failure.
                throw e
            } catch (e: Exception) {
                AppLogger.error("Xingang-SkillRegistry", "Skill ${skill.skillId} harvest failed", e)
                // Isolated failure: one skill crash won't affect others
            }
        }
    }

    // ==========================================
    // Core Utils
    // ==========================================

    fun parseToolCalls(toolCalls: List<ToolCall>): List<SkillCall> {
        // Calls lacking a function or name are dropped, but the index still counts them, so
        // synthetic IDs reflect original positions.
        return toolCalls.mapIndexed { index, api ->
            val fn = api.function ?: return@mapIndexed null
            val name = fn.name ?: return@mapIndexed null
            val argsStr = fn.arguments ?: "{}"
            val argsMap = try {
                val obj = JSONObject(argsStr)
                // Every value is turned into a string: {"n":3,"o":{"a":1}} becomes n="3" and
                // o="{\"a\":1}"; malformed JSON yields an empty map.
                obj.keys().asSequence().associateWith { obj.get(it).toString() }
            } catch (_: Exception) { emptyMap() }
            // A null or blank ID is replaced by a synthetic one: a third call named "search"
            // becomes "call_search_2".
            val concreteId = api.id?.takeIf { it.isNotBlank() } ?: run {
                val synth = "call_${name}_${index}"
                AppLogger.warn("Xingang-SkillRegistry", "Tool call missing id for '$name', using synthetic: $synth")
                synth
            }
            SkillCall(name, argsMap, concreteId, null, null)
        }.filterNotNull()
    }

    fun registerSkill(skill: Skill) {
        synchronized(LOCK) {
            // Registering an existing ID replaces that skill; the new instance goes to the end of
            // each list, changing its match priority.
            val existing = allSkills.find { it.skillId == skill.skillId }
            if (existing != null) {
                allSkills.remove(existing)
                if (existing is ReactiveSkill) reactiveSkills.remove(existing)
                else if (existing is PassiveSkill) passiveSkills.remove(existing)
            }
            allSkills.add(skill)
            when (skill) {
                is ReactiveSkill -> reactiveSkills.add(skill)
                is PassiveSkill -> passiveSkills.add(skill)
                else -> {}
            }
        }
    }

    fun unregisterSkill(id: String) {
        synchronized(LOCK) {
            // Unknown IDs are a silent no-op.
            val skill = allSkills.find { it.skillId == id } ?: return
            allSkills.remove(skill)
            when (skill) {
                is ReactiveSkill -> reactiveSkills.remove(skill)
                is PassiveSkill -> passiveSkills.remove(skill)
                else -> {}
            }
        }
    }

}
