package unnamed

/** Current weather of a city for the life simulation and the city map; null when unavailable. */
interface WeatherPort {
    suspend fun fetchWeather(city: String): WeatherSnapshot?
}
