package unnamed

/** A server on this device; every Config is reached at http://localhost (LocalhostUrls). */
class LocalServer {
    class Config
}
