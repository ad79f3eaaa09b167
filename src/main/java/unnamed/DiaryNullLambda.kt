/*
 * Ignores its argument and always returns null. instance holds one shared object for callers.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DiaryNullLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(value: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val instance = DiaryNullLambda()
    }
}
