package unnamed

/** Fetches the current weather of a location as raw JSON text (wttr.in's j1 form), or null. WeatherFetcher implements it. */
interface WeatherSource {
    suspend fun fetchWeather(location: String): String?
}
