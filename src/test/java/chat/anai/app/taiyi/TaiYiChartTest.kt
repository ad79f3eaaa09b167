package chat.anai.app.taiyi

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ChartCalculator
import unnamed.PlanetPosition
import unnamed.SynastryCalculator
import unnamed.WesternSign

class TaiYiChartTest {
    private val calc = ChartCalculator.INSTANCE

    @Test
    fun anglesAndHousesOfANoonChartInBeijing() {
        // 2000-01-01 12:00 in Beijing (UTC+8) is JD 2451544.6667; local sidereal time 276.5°.
        val jd = 2451544.5 + 4.0 / 24
        val asc = calc.computeAscendant(jd, 39.9, 116.4)
        assertEquals("Aries", asc.first)
        assertEquals(11.12, asc.second as Double, 0.05)
        val mc = calc.computeMidheaven(jd, 116.4)
        assertEquals("Capricorn", mc.first)
        assertEquals(6.0, mc.second as Double, 0.05)
        // Whole-sign houses: house 1 is the ascendant's sign, house 10 the sign nine further on.
        val houses = calc.computeHouses("Aries", 11.12, "WholeSign")
        assertEquals(listOf("Aries", "Capricorn"), listOf(houses[0].sign, houses[9].sign))
        assertEquals(12, houses.map { it.sign }.toSet().size)
    }

    private fun chart(ascendant: String, vararg planets: PlanetPosition) = WesternSign(
        "2000-01-01 12:00", 39.9, 116.4, ascendant, 0.0, ascendant, 0.0, planets.toList(),
        emptyList(), emptyList(), emptyList(), emptyList(), mapOf("Fire" to 1), mapOf("Cardinal" to 1),
    )

    @Test
    fun synastryFindsTheOppositionAndTheHouseItFallsIn() {
        val me = chart("Aries", PlanetPosition("sun", "Aries", 10.0, 1, false))
        val partner = chart("Cancer", PlanetPosition("moon", "Libra", 12.0, 4, false))
        val result = SynastryCalculator.INSTANCE.synastry(me, partner)
        val aspect = result.crossAspects.single()
        assertEquals(listOf("sun", "moon", "opposition"), listOf(aspect.planetA, aspect.planetB, aspect.type))
        assertEquals(2.0, aspect.orb, 1e-9)
        assertEquals(7, result.houseOverlays.single().inHouse)
    }
}
