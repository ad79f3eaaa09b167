package unnamed

import kotlin.jvm.internal.Lambda

class ReviewTimeoutConfigurer(private val config: AgentConfig) : Lambda<Unit>(1), Function1<RequestTimeouts.RequestTimeoutsBuilder, Unit> {

	fun configure(timeout: RequestTimeouts.RequestTimeoutsBuilder) {
		// Same rule as ModelTimeoutConfigurer; keep both limits in step when changing either.
		timeout.setRequestTimeoutMillis(if (config.taskName() == "safety-review") 45000L else 150000L)
	}

	override fun invoke(p1: RequestTimeouts.RequestTimeoutsBuilder) {
		configure(p1)
	}
}
