package chat.anai.app.life

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.MetroRouter

class MetroRouteTest {
    @Test
    fun aTripAcrossTwoLinesChangesOnceAndCountsTwoMinutesAStopPlusBoarding() {
        // 相门 is on line 1 only, 山塘街 on line 2 only.
        val route = MetroRouter.INSTANCE.findRoute("相门", "山塘街", "suzhou")!!
        val segments = route.segments.map { it as MetroRouter.Segment }
        assertEquals(listOf("1", "2"), segments.map { it.line })
        assertEquals(1, route.transfers)
        assertEquals(segments.sumOf { it.stops * 2 + 2 }, route.totalMin)
        assertEquals(listOf("相门", "山塘街"), listOf(route.stations.first(), route.stations.last()))
        // A city without its own network uses Suzhou's; an unknown station has no route.
        assertEquals(route.totalMin, MetroRouter.INSTANCE.findRoute("相门", "山塘街", "atlantis")!!.totalMin)
        assertNull(MetroRouter.INSTANCE.findRoute("相门", "不存在站", "suzhou"))
    }
}
