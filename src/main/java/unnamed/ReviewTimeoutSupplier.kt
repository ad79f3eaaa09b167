package unnamed

import kotlin.jvm.internal.Lambda

object ReviewTimeoutSupplier : Lambda<Long>(0), Function0<Long> {

	override fun invoke(): Long {
		// Time elapsed since LlmGatewayImpl.getCreatedAtMs(), recomputed on every invoke.
		return System.currentTimeMillis() - LlmGatewayImpl.getCreatedAtMs()
	}
}
