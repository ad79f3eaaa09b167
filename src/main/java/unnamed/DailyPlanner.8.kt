package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

class DailyPlanner(
    private val city: CityRepository,
    private val chatStore: ProfileRepository,
    private val movement: MovementDriver,
    private val promptBuilder: NavigationAdjutant,
    private val dailyLifeGate: DailyLifeGate,
    private val evidence: EvidenceStore,
    private val consoleLog: ConsoleLog,
    private val chatEvents: LifeEvents,
    private val generator: TextGenerator
) : GoalCommandSender {

    /**
     * Runs the tool calls found in a persona's reply while holding the persona's lock: the
     * calls other than `intent` and `cancel` run first, then the `cancel` and `intent` calls
     * in the order the reply gives them. Returns the reply as cleaned by
     * [LifeToolExecutor.cleanReply], or the reply unchanged when it holds no tool calls.
     */
    override suspend fun dispatchMove(
        personaUuid: String,
        replyText: String,
        worldNowS: Long,
        chatConfig: AgentConfig?
    ): String {
        val calls = LifeToolExecutor.splitReply(replyText)
        // With no tool calls, no lock is taken and nothing is saved.
        if (calls.isEmpty()) return replyText
        // Other tool calls run first so that the cancel and intent calls see a simulator they have
        // already updated; partition keeps each group in reply order.
        val (intents, other) = calls.partition { it.name == "intent" || it.name == "cancel" }
        val runtime = runtime(personaUuid)
        runtime.withLock {
            val simulator = loadProfile(personaUuid)
            val cityGraph = city.getCityForPersona(personaUuid)
            for (call in other) {
                LifeToolExecutor.dispatch(call, simulator, cityGraph, worldNowS)
            }
            for (call in intents) {
                if (call.name == "cancel") {
                    // A cancel without a reason is reported with an empty reason.
                    LifeToolExecutor.reportInterrupted(simulator, worldNowS, call.args["reason"] as String? ?: "")
                    continue
                }
                if (call.name != "intent") continue
                // An intent without a query is skipped.
                val query = call.args["query"] as String? ?: continue
                // Without a chat config the intent falls back to a plain commute.
                if (chatConfig == null) {
                    // A blank query declares nothing and is skipped.
                    if (query.isNotBlank()) {
                        LifeToolExecutor.dispatch(
                            LifeToolCall("commute", mapOf("to" to query)),
                            simulator, cityGraph, worldNowS
                        )
                    }
                    continue
                }
                // A failed route plan is logged and skipped; coroutine cancellation still propagates.
                try {
                    val summarize: String = getSummary(personaUuid)
                    val systemPrompt: String = getDescription(personaUuid)
                    LifeToolExecutor.planAdjutantRoute(
                        query, simulator, cityGraph, worldNowS,
                        promptBuilder, chatConfig, summarize, systemPrompt
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger2.error("LifeRuntimeHolder", "move::intent failed for $query", e)
                }
            }
            // The snapshot is cached and the entries saved once, after every call, while the lock
            // is still held; an exception thrown by a non-intent call skips both.
            cacheSnapshot(personaUuid, simulator)
            chatStore.saveEntries(personaUuid, simulator.entries())
        }
        // The reply is cleaned only after the lock is released.
        return LifeToolExecutor.cleanReply(replyText)
    }

    companion object
}
