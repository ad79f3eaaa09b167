/*
 * Sets the request timeout by purpose: "safety-review" gets 45000 ms, every other purpose 150000
 * ms.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlin.jvm.internal.Lambda

class ReviewTimeoutConfigurer(private val config: AgentConfig) : Lambda<Unit>(1), Function1<HttpTimeoutConfig, Unit> {

	fun configure(timeout: HttpTimeoutConfig) {
		// Only an exact, case-sensitive match takes the shorter timeout.
		timeout.requestTimeoutMillis = if (config.purpose == "safety-review") 45000L else 150000L
	}

	override fun invoke(p1: HttpTimeoutConfig) {
		configure(p1)
	}
}
