/*
 * Chooses the request timeout from the agent's purpose: 45000 ms for "safety-review", otherwise
 * 150000 ms.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlin.jvm.internal.Lambda

class ModelTimeoutConfigurer(private val config: AgentConfig) : Lambda<Unit>(1), Function1<HttpTimeoutConfig, Unit> {

	fun configure(timeout: HttpTimeoutConfig) {
		// Case-sensitive exact match, so "Safety-Review" gets 150000.
		timeout.requestTimeoutMillis = if (config.purpose == "safety-review") 45000L else 150000L
	}

	override fun invoke(p1: HttpTimeoutConfig) {
		configure(p1)
	}
}
