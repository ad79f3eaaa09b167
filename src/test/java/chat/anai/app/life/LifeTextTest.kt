/*
 * Checks that EventTextFormatter turns payroll and meal cash events into day lines, and that
 * TripTextFormatter writes a withdrawal receipt with its amounts.
 */
package chat.anai.app.life

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.CityEvent
import unnamed.EventTextFormatter
import unnamed.LifeEvent
import unnamed.PayrollCalculator
import unnamed.TripTextFormatter

class LifeTextTest {
    /**
     * Every event is given time 1 and id "e", so only delta and reason can change the line.
     */
    private fun line(delta: Long, reason: String) = EventTextFormatter.INSTANCE.describe(CityEvent.CashDelta(delta, reason, 1L, "e"))

    @Test
    fun payDayAndMealsReadAsHerDayLines() {
        // The same payroll call as in the rules test. Its three entries read, in order, as pay,
        // social insurance and tax.
        val payDay = PayrollCalculator.INSTANCE.createPayrollEntries(1_000_000L, 45L, 0.225)
        assertEquals(listOf("发了薪", "扣了五险一金", "扣了个税"), payDay.map { EventTextFormatter.INSTANCE.describe(it) })
        assertEquals("点了小面馆的外卖当午餐", line(-3_500L, "餐饮:LUNCH:takeout:小面馆"))
        // The meal word here is the Chinese 晚餐 rather than an enum name like LUNCH, and both forms
        // are read.
        assertEquals("在松鹤楼吃了晚餐", line(-12_000L, "餐饮:晚餐:restaurant:松鹤楼"))
        // A meal reason the parser cannot read gives no line at all.
        assertEquals(null, line(-100L, "餐饮:夜宵:x"))
    }

    @Test
    fun receiptsShowWholeAmountsThatAreNotRoundThousandsInFull() {
        // 2500 yuan is not cut to 2 千; round thousands are still shortened.
        assertEquals("【银行】小猫，¥2500 已取到您手上（现金现约 3 千，储蓄余约 15 千）。",
            TripTextFormatter.INSTANCE.describeOutcome(LifeEvent.Withdrawn(250_000L, 300_000L, 1_500_000L), "小猫", "你", null, "她"))
    }
}
