package unnamed

/** Where the usage statistics go: the app's own backend. */
object CONFIG {
    val DEFAULT_BASE_URL: String = ApiEndpoints.baseUrl
}
