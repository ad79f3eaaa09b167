/*
 * Discards whatever value it receives and always returns null. The companion instance can be
 * reused anywhere.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DiaryNullLambdaThree : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(value: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val instance = DiaryNullLambdaThree()
    }
}
