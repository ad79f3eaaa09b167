package unnamed

/** What a relationship claim is about: the stage, an identity, a name bond or a facet. */
enum class ClaimType { STAGE, IDENTITY, NAME_BOND, FACET }
