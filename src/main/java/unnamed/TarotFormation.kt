package unnamed

/** A spread: its name, its positions in laying order, and the index of its key position (-1: none). */
data class TarotFormation(val name: String, val positions: List<String>, val featuredIndex: Int = -1) {
    val cardCount: Int get() = positions.size
    val isFeatured: Boolean get() = featuredIndex >= 0
}
