package unnamed

/** Provider base URLs from [ProviderUrls]. */
class ProviderDefaultsImpl : ProviderDefaults {
    override fun baseUrl(provider: String): String = ProviderUrls.INSTANCE.resolve(provider)
}
