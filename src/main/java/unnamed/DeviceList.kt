package unnamed

/** The sync group: the paired devices, the revoked device ids and the group key version. */
data class DeviceList(
    val devices: List<ParsedPeer>,
    val revokedIds: List<String>,
    val keyVersion: Int,
) {
    fun peers(): List<ParsedPeer> = devices

    /** Adds [peer], replacing an entry with the same id, and takes it off the revoked list. */
    fun withPeer(peer: ParsedPeer): DeviceList =
        copy(devices = devices.filter { it.deviceId != peer.deviceId } + peer, revokedIds = revokedIds - peer.deviceId)

    /** Drops [deviceId] from the devices and records it as revoked. */
    fun without(deviceId: String): DeviceList =
        copy(devices = devices.filter { it.deviceId != deviceId }, revokedIds = (revokedIds + deviceId).distinct())
}
