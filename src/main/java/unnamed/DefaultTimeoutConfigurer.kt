package unnamed

import kotlin.jvm.internal.Lambda

object DefaultTimeoutConfigurer : Lambda<Unit>(1), Function1<RequestTimeouts.RequestTimeoutsBuilder, Unit> {

	fun configure(timeout: RequestTimeouts.RequestTimeoutsBuilder) {
		// Fixed 150000 ms (2.5 minutes) for every request, whatever the task name.
		timeout.setRequestTimeoutMillis(150000L)
	}

	override fun invoke(p1: RequestTimeouts.RequestTimeoutsBuilder) {
		configure(p1)
	}
}
