package unnamed

/** A card laid in a spread: upright or reversed, at a named position. */
data class DrawnCard(val card: TarotCard, val isReversed: Boolean, val position: String, val isFeatured: Boolean)
