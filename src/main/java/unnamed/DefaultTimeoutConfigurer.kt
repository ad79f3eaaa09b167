/*
 * Sets a 150000 ms (150 s) Ktor request timeout on any HttpTimeoutConfig it is invoked with.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlin.jvm.internal.Lambda

object DefaultTimeoutConfigurer : Lambda<Unit>(1), Function1<HttpTimeoutConfig, Unit> {

	fun configure(timeout: HttpTimeoutConfig) {
		timeout.requestTimeoutMillis = 150000L
	}

	override fun invoke(p1: HttpTimeoutConfig) {
		configure(p1)
	}
}
