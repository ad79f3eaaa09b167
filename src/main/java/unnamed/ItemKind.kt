package unnamed

/** Kind of a life asset, stored by name in the assets JSON. */
enum class ItemKind { ITEM, PROPERTY, VEHICLE }
