/*
 * Builds the 78 cards once from name lists, lays a spread through TarotFormations, and turns the
 * laid cards into a plain-text prompt; buildPrompt only formats the Reading that buildSeed
 * returns.
 */
package unnamed

import kotlin.random.Random

/** The 78-card deck: shuffles and lays a spread, and writes the reading prompt for the LLM. */
object TarotDeck {
    /** A laid spread. */
    data class Reading(val spreadName: String, val cards: List<DrawnCard>)

    private val majors = listOf(
        "愚者", "魔术师", "女祭司", "皇后", "皇帝", "教皇", "恋人", "战车", "力量", "隐士", "命运之轮",
        "正义", "倒吊人", "死神", "节制", "恶魔", "高塔", "星星", "月亮", "太阳", "审判", "世界",
    )
    private val suitNames = mapOf(Suit.WANDS to "权杖", Suit.CUPS to "圣杯", Suit.SWORDS to "宝剑", Suit.PENTACLES to "星币")
    private val courts = listOf("侍从", "骑士", "王后", "国王")

    /**
     * Majors come first, numbered 0 to 21, then per suit in the map's order ten pips numbered 1 to
     * 10 and four court cards numbered 11 to 14: 22 + 4 × 14 = 78.
     */
    val cards: List<TarotCard> = majors.mapIndexed { i, name -> TarotCard(name, i, Suit.MAJOR) } +
        suitNames.flatMap { (suit, suitName) ->
            (1..10).map { TarotCard(suitName + it, it, suit) } +
                courts.mapIndexed { i, rank -> TarotCard(rank + "·" + suitName, 11 + i, suit) }
        }

    /** Shuffles the deck and lays one card, upright or reversed, on each position of the spread. */
    fun buildSeed(spreadName: String, random: Random = Random.Default): Reading {
        val formation = TarotFormations.byName(spreadName)
        // shuffled and take give distinct cards, and the same Random also sets each card's
        // orientation, so a seeded Random repeats the whole reading.
        val drawn = cards.shuffled(random).take(formation.cardCount)
        // The key-card flag is true only at featuredIndex, so a spread with -1 marks no card.
        return Reading(formation.name, drawn.mapIndexed { i, card ->
            DrawnCard(card, random.nextBoolean(), formation.positions[i], i == formation.featuredIndex)
        })
    }

    fun buildPrompt(question: String, reading: Reading): String = buildString {
        appendLine("## Tarot Reading")
        appendLine("Spread: ${reading.spreadName}")
        appendLine("Question: ${question.ifBlank { "综合运势" }}")
        appendLine("Cards:")
        reading.cards.forEachIndexed { i, drawn ->
            append("${i + 1}. [${drawn.position}] ${drawn.card.name} ")
            append(if (drawn.isReversed) "逆位" else "正位")
            appendLine(if (drawn.isFeatured) " (key card)" else "")
        }
        appendLine()
        appendLine("Interpret each card in its position, then give an overall answer to the question with concrete advice.")
    }
}
