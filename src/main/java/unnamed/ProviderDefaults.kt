package unnamed

/** The base URL a provider uses when Settings give none. */
interface ProviderDefaults {
    fun baseUrl(provider: String): String
}
