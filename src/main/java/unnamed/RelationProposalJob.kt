/*
 * run reads the session id from the shared reference, stamps the current time and builds the
 * proposal callback before calling runTurn once. The callback only does work when runTurn invokes
 * it, which may be zero or several times per turn. Its failures stay inside the callback, so a
 * failed write never interrupts the turn.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runs a life-secretary turn; relation proposals raised during the turn
 * are recorded as milestones through the memory writer.
 */
class RelationProposalJob(
    private val sender: SendMessagePipeline,
    private val sessionRef: Ref.ObjectRef<Any>,
    private val personaId: String,
    private val text: String,
    private val contextLabel: String,
    private val speakerName: String,
    private val config: AgentConfig,
    private val voicePolicy: VoicePolicy,
    private val tag: String,
) {
    suspend fun run() {
        val secretary = sender.lifeSecretary
        // sessionRef must already hold a String here; any other value, including null, makes the
        // cast throw before the turn starts.
        val sid = sessionRef.element as String
        // The time is taken once, so every part of the turn sees the same nowMs.
        val nowMs = WallClock.now()
        val proposal: suspend (LifeSecretary.RelationProposal) -> Unit = { prop ->
            val writer = sender.memoryWriter
            if (writer != null) {
                try {
                    // Each proposal becomes a positive STAGE claim about its target, with a fixed
                    // 0.9f value and the reason as text.
                    val scope = MemoryScope(
                        ClaimType.STAGE,
                        prop.target,
                        PolarityKind.POSITIVE,
                        0.9f,
                        prop.reason,
                    )
                    // The reason is used both as the claim text and as the note, under the
                    // "milestone" kind.
                    writer.recordScheduled(personaId, scope, prop.reason, "milestone")
                    AppLogger.debug("Xingang-Secretary", "relation propose submitted: target=${prop.target}")
                } catch (e: CancellationException) { throw e } catch (e: Exception) {
                    // Non-cancellation errors are logged and the callback returns normally;
                    // cancellation is rethrown so the turn stops.
                    AppLogger.error("Xingang-Secretary", "relation propose failed: ${e.message}", e)
                }
            } else {
                // Without a writer the proposal is dropped after a warning.
                AppLogger.warn("Xingang-Secretary", "relationshipCommitUseCase is null, skipping")
            }
        }
        secretary.runTurn(
            personaId = personaId,
            userMsg = text,
            herReply = sid,
            aiName = contextLabel,
            userAlias = speakerName,
            config = config,
            policy = voicePolicy,
            nowMs = nowMs,
            onRelation = proposal,
            pronoun = tag,
        )
    }
}
