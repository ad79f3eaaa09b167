package unnamed

/** One sticker of StickerCatalog: its code (E1…), the name a caption shows, and its asset path. */
data class Sticker(val key: String, val name: String, val path: String)

/**
 * Stickers inside message text, written as their code in brackets ("[E3]"). A message that is one
 * such code alone is a sticker message; inside other text each code reads as its name.
 */
object StickerLookup {
    private val marker = Regex("\\[(E\\d+)]")

    /** The sticker's code when the whole message is one known sticker, else null. */
    fun findSticker(content: String): String? =
        marker.matchEntire(content.trim())?.groupValues?.get(1)?.takeIf { key -> StickerCatalog.getStickers().any { it.key == key } }

    /** The text with each known sticker code replaced by its name in brackets. */
    fun findStickerText(content: String): String = marker.replace(content) { match ->
        StickerCatalog.getStickers().firstOrNull { it.key == match.groupValues[1] }?.let { "[${it.name}]" } ?: match.value
    }
}
