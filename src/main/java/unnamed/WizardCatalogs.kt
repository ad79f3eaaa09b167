package unnamed

/*
 * The wizard steps' names for RelationshipTraitCatalog: the personality traits and speaking styles offered, the
 * current personality selection, and a style chip's two lines.
 */

fun personalityTraits(): List<RelationshipTraitCatalog.Trait> = RelationshipTraitCatalog.traits

fun speakingStyleOptions(): List<RelationshipTraitCatalog.StyleTag> = RelationshipTraitCatalog.styleTags

/** The selected known trait ids, then the custom tags, without repeats. */
fun selectedPersonality(traits: Set<String>, tags: List<String>): List<String> =
    RelationshipTraitCatalog.resolveSelectedTraits(traits, tags)

/** A style chip's title line and detail line. */
fun styleChipTexts(name: String, detail: String): Pair<String, String> = name to detail
