package unnamed

/** An asset of the persona as the life simulation reads it (AssetItem is the stored one). */
interface ActivityItem {
    val id: String
    val name: String
    val kind: ItemKind
    val ownership: OwnershipStatus
    val isPaidOff: Boolean
    val principal: Long
    val aoiId: String
}
