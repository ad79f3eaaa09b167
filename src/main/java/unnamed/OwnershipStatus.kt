package unnamed

/** How the persona holds an asset, stored by name in the assets JSON. */
enum class OwnershipStatus { OWNED, MORTGAGED }
