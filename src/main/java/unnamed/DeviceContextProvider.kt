package unnamed

/** What the chat pipeline reads from the device: the text of an attached document, its location. */
interface DeviceContextProvider {
    /** The text of the document stored at [path], or null when it cannot be read. */
    fun documentText(path: String, fileName: String): String?

    /** The device's last known location, or null when it has none. */
    suspend fun getLocation(scope: LocationQueryContext): DeviceLocation?
}

/** Who a location lookup is for (PromptBuilder2's location hint). */
data class LocationQueryContext(val personaId: String)

/** A device location as the prompt shows it. */
data class DeviceLocation(val latitude: Double, val longitude: Double) {
    val location: String get() = String.format(java.util.Locale.US, "%.4f, %.4f", latitude, longitude)
}
