package unnamed

import android.content.Context

/** The four MBTI dimensions; option A of a question leans to [first], option B to [second]. */
object Mbti {
    enum class Dimension(val first: String, val second: String) {
        EI("E", "I"),
        SN("S", "N"),
        TF("T", "F"),
        JP("J", "P"),
    }
}

/** Who answers the test: the user, or the persona through the LLM. */
enum class MbtiTestMode { HUMAN, AI }

/** [answers] holds one 1..5 score per question (3 = neutral). */
data class MbtiUiState(
    val mode: MbtiTestMode? = null,
    val isLoading: Boolean = false,
    val currentIndex: Int = 0,
    val answers: List<Int> = List(MbtiQuestionBank.QUESTION_COUNT) { 3 },
    val isFinished: Boolean = false,
    val result: MbtiResult? = null,
    val message: String? = null,
    val showPaywall: Boolean = false,
    val isAiTesting: Boolean = false,
    val dialogText: String = "",
    val personaAvatarUri: String = "",
    val personaName: String = "",
)

/** The four-letter [type] and, per dimension, the share of its first letter. */
data class MbtiResult(val type: String, val answers: List<MbtiAnswer>) {
    /** [percent] is the share of letters.first; [label] is the letter that won. */
    data class MbtiAnswer(val letters: Pair<String, String>, val percent: Int, val label: String)
}

/** The 28 questions, seven per dimension, their texts in string resources named by key. */
object MbtiQuestionBank {
    const val QUESTION_COUNT = 28

    private val dimensions = Mbti.Dimension.entries

    fun all(): List<MbtiQuestion> = (1..QUESTION_COUNT).map { id ->
        MbtiQuestion(id, "mbti_q$id", "mbti_q${id}_a", "mbti_q${id}_b", dimensions[(id - 1) % dimensions.size])
    }
}

private fun text(context: Context, key: String): String =
    context.getString(context.resources.getIdentifier(key, "string", context.packageName))

fun questionText(question: MbtiQuestion, context: Context): String = text(context, question.questionKey)

fun optionAText(question: MbtiQuestion, context: Context): String = text(context, question.optionAKey)

fun optionBText(question: MbtiQuestion, context: Context): String = text(context, question.optionBKey)

object MbtiScorer {
    /** [score] 1 = fully option A ... 5 = fully option B. */
    data class MbtiAnswer(val questionId: Int, val score: Int)

    /**
     * Per dimension, the first letter's share is the mean of (5 - score) / 4 over its questions;
     * 50 % or more picks the first letter. Answers whose id names no question are ignored.
     */
    fun calculate(answers: List<MbtiAnswer>, questions: List<MbtiQuestion>): MbtiResult {
        val byId = questions.associateBy { it.id }
        val perDimension = Mbti.Dimension.entries.map { dimension ->
            val scores = answers.filter { byId[it.questionId]?.dimension == dimension }.map { it.score }
            val percent = if (scores.isEmpty()) 50 else Math.round(scores.sumOf { 5 - it } * 100.0 / (4 * scores.size)).toInt()
            val letters = dimension.first to dimension.second
            MbtiResult.MbtiAnswer(letters, percent, if (percent >= 50) letters.first else letters.second)
        }
        return MbtiResult(perDimension.joinToString("") { it.label }, perDimension)
    }
}

/** Providers whose OpenAI-compatible endpoint takes response_format json_object. */
object LlmCapabilities {
    private val jsonModeProviders = setOf("openai", "deepseek", "aliyun_qwen", "zhipu", "moonshot")

    fun supportsJsonMode(provider: String, model: String): Boolean =
        provider.lowercase() in jsonModeProviders
}
