/*
 * Converts the answer's percent to a fraction, so 73 gives 0.73.
 */
package unnamed

class ProgressFractionProvider(
    private val answer: MbtiResult.MbtiAnswer,
) : () -> Float {
    override fun invoke(): Float = answer.percent / 100f
}
