/*
 * Checks MbtiScorer.calculate on the full question bank: answers chosen per dimension give the
 * expected type letters and percentages. An answer whose id matches no question leaves the result
 * at ESTJ.
 */
package chat.anai.app.persona

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.MbtiQuestionBank
import unnamed.MbtiScorer

class MbtiScorerTest {
    private val questions = MbtiQuestionBank.all()

    @Test
    fun scoresLeanToTheFirstOrSecondLetterPerDimension() {
        // Question ids 1, 5, 9 … are E/I; 2, 6 … S/N; 3, 7 … T/F; 4, 8 … J/P. Score 1 is fully option A.
        val answers = questions.map { q ->
            MbtiScorer.MbtiAnswer(q.id, when ((q.id - 1) % 4) { 0 -> 1; 1 -> 5; 2 -> 2; else -> 3 })
        }
        val result = MbtiScorer.calculate(answers, questions)
        assertEquals("ENTJ", result.type)
        // Scores 1, 5, 2 and 3 give 100, 0, 75 and 50: each point above 1 takes 25 off the
        // percent.
        assertEquals(listOf(100, 0, 75, 50), result.answers.map { it.percent })
    }

    @Test
    fun answersToUnknownQuestionsAreIgnored() {
        val result = MbtiScorer.calculate(listOf(MbtiScorer.MbtiAnswer(99, 5)), questions)
        assertEquals("ESTJ", result.type)
    }
}
