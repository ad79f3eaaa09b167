package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * WeatherPort over WeatherFetcher: reads the current condition and temperature from the j1 JSON
 * answer. Any failure, including an answer without current_condition, gives null.
 */
class WeatherClient(context: Context) : WeatherPort {
    private val fetcher = WeatherFetcher()

    override suspend fun fetchWeather(city: String): WeatherSnapshot? {
        val body = fetcher.fetchWeather(city) ?: return null
        return runCatching {
            val current = JSONObject(body).getJSONArray("current_condition").getJSONObject(0)
            val condition = (current.optJSONArray("lang_zh") ?: current.getJSONArray("weatherDesc"))
                .getJSONObject(0).getString("value").trim()
            WeatherSnapshot(condition, current.getString("temp_C") + "°C", System.currentTimeMillis(), emptyList<String>())
        }.getOrNull()
    }
}
