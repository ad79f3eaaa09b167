/*
 * Builds the memory writer by hand over the app's Room database: a persona-state repository, a
 * credit repository that holds stage confirmations, and a memory repository with its DAO and
 * embedding service. Each test drives the writer through one entry point. It then reads all three
 * stores back for its own persona, checking the stage, the confirmation statuses and the stored
 * memory texts together.
 */
package chat.anai.app.memory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ClaimType
import unnamed.ConfirmationStatus
import unnamed.CreditLocalRepository
import unnamed.EmbeddingService
import unnamed.MemoryCoreRepositoryImpl
import unnamed.MemoryDao2Impl
import unnamed.MemoryScope
import unnamed.MemoryWriter
import unnamed.PersonaStateRepository2
import unnamed.PolarityKind

/** Job 17's commit: a confirmed stage (slash command) moves the persona, is stored CONFIRMED and leaves a milestone memory. */
@RunWith(AndroidJUnit4::class)
class RelationshipCommitTest {
    /**
     * Each test keeps to its own persona id, r1 or r2, and reads only that id back, so the two
     * tests do not see each other's rows.
     */
    private val db = AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext<Context>())
    private val states = PersonaStateRepository2(db.personaStateDao())
    private val confirmations = CreditLocalRepository(db.creditDao())
    private val memories = MemoryCoreRepositoryImpl(MemoryDao2Impl(db), EmbeddingService)
    /**
     * The trailing lambda is the writer's clock; it returns 1000 on every call, so any time the
     * writer records is the same on every run.
     */
    private val writer = MemoryWriter(states, memories, confirmations) { 1_000L }

    @Test
    fun aSlashCommandConfirmsTheStageAndStoresItsMilestone() = runBlocking {
        writer.recordSlashCommand("r1", "朋友")

        assertEquals("朋友", states.getOrCreatePersonaState("r1").relationshipStage)
        assertEquals(listOf(ConfirmationStatus.CONFIRMED), confirmations.getCreditHistory("r1").map { it.status })
        assertEquals(listOf("关系升级：朋友"), memories.findByPersona("r1").map { it.content })
    }

    @Test
    fun aProposedStageWaitsForTheUserAndIsProposedOnce() = runBlocking {
        // A STAGE claim with positive polarity, targeting the stage 挚友, with the same text as the
        // call below.
        val scope = MemoryScope(ClaimType.STAGE, "挚友", PolarityKind.POSITIVE, 0.9f, "我们是挚友")
        val stage = states.getOrCreatePersonaState("r2").relationshipStage
        // The same scope and text are recorded twice; the single PENDING row asserted below shows
        // that the second call adds no new proposal.
        writer.recordScheduled("r2", scope, "我们是挚友", "milestone")
        writer.recordScheduled("r2", scope, "我们是挚友", "milestone")

        // The stage read before recording must still hold: a proposal alone does not move the
        // persona.
        assertEquals(stage, states.getOrCreatePersonaState("r2").relationshipStage)
        assertEquals(listOf("挚友" to ConfirmationStatus.PENDING), confirmations.getCreditList("r2").map { it.targetValue to it.status })
        assertEquals(emptyList<String>(), memories.findByPersona("r2").map { it.content })
    }
}
