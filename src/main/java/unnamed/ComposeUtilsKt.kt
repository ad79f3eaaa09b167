package unnamed

/**
 * Shifts [index] left by `groupInfoSize % 10 * 3 + 1` bits.
 */
fun shiftKey(index: Int, groupInfoSize: Int): Int {
    // For example, groupInfoSize 12 gives 12 % 10 * 3 + 1 = 7, so index 1 becomes 128. A negative
    // size keeps its sign under %, and shl then uses only the low five bits of the count.
    return index shl (groupInfoSize % 10 * 3 + 1)
}

/**
 * Returns the remembered lambda instance for [key]: it is created on first use,
 * later calls only update it with the given [block].
 */
fun rememberComposableLambda(
    composer: GroupComposer,
    key: Int,
    tracked: Boolean,
    block: Any?,
): ComposableLambda {
    // The group key is the rotated key, for example key 0x80000001 becomes 3.
    composer.startGroup(Integer.rotateLeft(key, 1))
    val cached = composer.rememberedValue()
    val instance: ComposableLambdaImpl
    if (cached === GroupComposer.emptyValue) {
        instance = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(instance)
    } else {
        // This assumes the slot under this group only ever holds a ComposableLambdaImpl.
        instance = cached as ComposableLambdaImpl
        instance.update(block)
    }
    // Both branches reach this call, so every startGroup is matched by an endGroup.
    composer.endGroup()
    return instance
}

/**
 * Creates a new lambda instance without remembering it.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any?): ComposableLambda =
    ComposableLambdaImpl(key, tracked, block)

/**
 * Same as `shiftKey(1, key)`.
 */
fun hashKeyOne(key: Int): Int = shiftKey(1, key)

/**
 * Same as `shiftKey(2, key)`.
 */
fun hashKeyTwo(key: Int): Int = shiftKey(2, key)

/**
 * A missing [first] always counts as equivalent; otherwise both have to be [InvalidationScope]s
 * where [first] is no longer valid, both are equal, or both share the same identity.
 */
fun isSameOrEquivalent(first: Invalidatable?, second: Invalidatable?): Boolean {
    if (first != null) {
        if (first is InvalidationScope && second is InvalidationScope) {
            if (!first.isValid() || first == second || first.identity() == second.identity()) {
                return true
            }
        }
        return false
    }
    return true
}
