package unnamed

/**
 * A ComposableSingletons lambda handed on as the composable slot type [T] it was made for. Those
 * lambdas are ComposableLambda instances, which a Kotlin cast to a function type takes for
 * two-argument functions only, so a slot with a receiver or a parameter goes through here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableSlot(lambda: Any): T = lambda as T
