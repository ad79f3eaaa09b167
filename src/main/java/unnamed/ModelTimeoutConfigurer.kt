package unnamed

import kotlin.jvm.internal.Lambda

class ModelTimeoutConfigurer(private val config: AgentConfig) : Lambda<Unit>(1), Function1<RequestTimeouts.RequestTimeoutsBuilder, Unit> {

	fun configure(timeout: RequestTimeouts.RequestTimeoutsBuilder) {
		// Only the exact, case-sensitive task name "safety-review" gets 45000 ms; any other name,
		// null included, gets 150000.
		timeout.setRequestTimeoutMillis(if (config.taskName() == "safety-review") 45000L else 150000L)
	}

	override fun invoke(p1: RequestTimeouts.RequestTimeoutsBuilder) {
		configure(p1)
	}
}
