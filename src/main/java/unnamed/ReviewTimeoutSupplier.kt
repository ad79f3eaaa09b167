package unnamed

import kotlin.jvm.internal.Lambda

object ReviewTimeoutSupplier : Lambda<Long>(0), Function0<Long> {

	override fun invoke(): Long {
		// Time elapsed since LlmGateway2.getCreatedAtMs(), recomputed on every invoke.
		return LongConversions.toLong(TimeCalculator.INSTANCE.elapsedSince(LlmGateway2.getCreatedAtMs()))
	}
}
