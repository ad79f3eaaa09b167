/*
 * Tests PersonaSeedGenerator's parsing and seeding rules without a model: the gateway is a dynamic
 * proxy that answers every call with null. One test feeds a fenced JSON reply and checks trimming,
 * blank-entry removal, the trait cap and the age-range mapping; the other turns a preset profile
 * into a seed.
 */
package chat.anai.app.persona

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.CatPersonaPreset
import unnamed.PersonaSeedGenerator

class PersonaSeedGeneratorTest {
    // The gateway is not reached by the rules tested here.
    private val generator = PersonaSeedGenerator(java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(unnamed.LlmGateway::class.java)) { _, _, _ -> null } as unnamed.LlmGateway)

    @Test
    fun characterJsonIsReadFromAFenceAndANamelessOneIsRefused() {
        // A blank trait is dropped before the cap of seven.
        val traits = """{"title":"","desc":"x"},""" + (1..9).joinToString(",") { """{"title":"t$it","desc":"d$it"}""" }
        // The name and one goal carry spaces and the other goal is empty: the name is trimmed, and
        // 考研 is the only goal left.
        val raw = "```json\n{\"name\":\" 林夏 \",\"bio\":\"b\",\"personalityTraits\":[$traits],\"initialGoals\":[\" 考研 \",\"\"]}\n```"
        val cj = generator.parseCharacterJson(raw, "女")!!
        assertEquals("林夏", cj.name)
        assertEquals((1..7).map { "t$it" }, cj.personalityTraits.map { it.title })
        assertEquals(listOf("考研"), cj.initialGoalTitles)
        // A name of only spaces makes the result null.
        assertNull(generator.parseCharacterJson("{\"name\":\"  \"}", "女"))
        assertEquals("college" to 21, generator.ageProfileOf("22-26"))
        assertEquals("high_income" to 38, generator.ageProfileOf("36+"))
    }

    @Test
    fun presetSourceBecomesASeedWithNumberedGoals() {
        val seed = generator.buildPersona(CatPersonaPreset.INSTANCE.buildCollegeProfile(), "女")
        assertEquals("college", seed.personaKind)
        assertEquals(21, seed.age)
        val goals = seed.initialGoals.map { it as unnamed.GoalEntry }
        // Goal ids are numbered g1, g2 and so on, in the preset's goal order.
        assertEquals((1..goals.size).map { "g$it" }, goals.map { it.id })
        assertEquals(CatPersonaPreset.INSTANCE.buildCollegeProfile().initialGoals.map { it.title }, goals.map { it.title })
    }
}
