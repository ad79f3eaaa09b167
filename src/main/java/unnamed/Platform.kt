package unnamed

/** What the backend's omni speech answered last: PCM audio, so OmniTtsProvider asks for PCM again. */
object Platform {
    @Volatile
    var supportsRealtimeTtsStream = false
}
