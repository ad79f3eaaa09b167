/*
 * Configures a Json builder to skip unknown keys, omit default values and parse leniently.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder

object JsonOptionsConfigurer : Lambda<Unit>(1), Function1<JsonBuilder, Unit> {

	fun configure(json: JsonBuilder) {
		json.ignoreUnknownKeys = true
		json.encodeDefaults = false
		json.isLenient = true
	}

	override fun invoke(p1: JsonBuilder) {
		configure(p1)
	}
}
