package chat.anai.app.taiyi

import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.TarotDeck
import unnamed.TarotFormations

class TarotDrawTest {
    @Test
    fun aDrawLaysDistinctCardsOnTheSpreadsPositions() {
        assertEquals(78, TarotDeck.cards.distinct().size)
        val spread = TarotFormations.byName("马蹄牌阵")
        val reading = TarotDeck.buildSeed("马蹄牌阵", Random(7))
        assertEquals(spread.positions, reading.cards.map { it.position })
        assertEquals(7, reading.cards.map { it.card }.distinct().size)
        assertEquals(listOf(6), reading.cards.indices.filter { reading.cards[it].isFeatured })
        val prompt = TarotDeck.buildPrompt("", reading)
        assertTrue(reading.cards.all { it.card.name in prompt })
        // An unknown spread falls back to the first, a single card.
        assertEquals(1, TarotDeck.buildSeed("?", Random(1)).cards.size)
    }
}
