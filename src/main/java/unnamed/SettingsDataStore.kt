package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The one settings DataStore of the process (file datastore/settings.preferences_pb), shared by
 * every SettingsStore2 instance.
 */
private val Context.settingsPreferences: DataStore<Preferences> by preferencesDataStore(name = "settings")

fun settingsDataStore(context: Context): DataStore<Preferences> = context.applicationContext.settingsPreferences

/**
 * Reads settings files written by other versions: unknown keys and loose syntax are accepted.
 */
val JSON_LENIENT: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Turns stored preference values into JSON: numbers and booleans stay typed, string sets become
 * arrays, anything else its text.
 */
fun mapToJsonObject(values: Map<String, Any?>): JsonObject = JsonObject(values.mapValues { (_, value) -> toJsonElement(value) })

private fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is String -> JsonPrimitive(value)
    is Collection<*> -> JsonArray(value.map { toJsonElement(it) })
    else -> JsonPrimitive(value.toString())
}
