package chat.anai.app.memory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ConfirmationStatus
import unnamed.CreditLocalRepository
import unnamed.EmbeddingService
import unnamed.MemoryCoreRepositoryImpl
import unnamed.MemoryDao2Impl
import unnamed.MemoryWriter
import unnamed.PersonaStateRepository2

/** Job 17's commit: a confirmed stage (slash command) moves the persona, is stored CONFIRMED and leaves a milestone memory. */
@RunWith(AndroidJUnit4::class)
class RelationshipCommitTest {
    @Test
    fun aSlashCommandConfirmsTheStageAndStoresItsMilestone() = runBlocking {
        val db = AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext<Context>())
        val states = PersonaStateRepository2(db.personaStateDao())
        val confirmations = CreditLocalRepository(db.creditDao())
        val memories = MemoryCoreRepositoryImpl(MemoryDao2Impl(db), EmbeddingService)
        val writer = MemoryWriter(states, memories, confirmations) { 1_000L }

        writer.recordSlashCommand("r1", "朋友")

        assertEquals("朋友", states.getOrCreatePersonaState("r1").relationshipStage)
        assertEquals(listOf(ConfirmationStatus.CONFIRMED), confirmations.getCreditHistory("r1").map { it.status })
        assertEquals(listOf("关系升级：朋友"), memories.findByPersona("r1").map { it.content })
    }
}
