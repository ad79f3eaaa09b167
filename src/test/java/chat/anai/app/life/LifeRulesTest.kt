/*
 * Checks the pure life rules on fixed numbers: the three payroll entries, progressive and bonus
 * income tax, and how much of a sleep falls outside the night window.
 */
package chat.anai.app.life

import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.CityEvent
import unnamed.IncomeTaxCalculator
import unnamed.PayrollCalculator
import unnamed.SleepWindowDetector

class LifeRulesTest {
    @Test
    fun payDayBooksIncomeSocialInsuranceAndProgressiveTax() {
        // The asserted tax matches 3% of 275,000. That is 1,000,000 gross less 225,000 social
        // insurance (0.225 of gross) less 500,000, the same amount passed to calculateTax below.
        val entries = PayrollCalculator.INSTANCE.createPayrollEntries(1_000_000L, 45L, 0.225)
        assertEquals(listOf(1_000_000L, -225_000L, -8_250L), entries.map { it.delta })
        assertEquals(listOf("payroll:income", "payroll:social", "payroll:tax"), entries.map { it.reason })
        // Above 12,000 yuan taxable the 20% bracket with its quick deduction applies.
        assertEquals(2_400_000L * 20 / 100 - 141_000L, IncomeTaxCalculator.INSTANCE.calculateTax(2_900_000L, 0.0, 500_000L))
    }

    @Test
    fun bonusTaxIsTheExtraTaxOnTheMonthWithTheBonus() {
        // The bonus tax is checked as a difference: tax on salary plus bonus, less tax on salary
        // alone. So the assertion holds whatever bonus the first entry carries.
        val entries: List<CityEvent.CashDelta> = PayrollCalculator.INSTANCE.createBonusEntries(1_000_000L, 2, 7L, 0.9, 1_000_000L, 100L)
        val bonus = entries[0].delta
        val tax = IncomeTaxCalculator.INSTANCE
        assertEquals(-(tax.calculateTax(1_000_000L + bonus, 0.225, 500_000L) - tax.calculateTax(1_000_000L, 0.225, 500_000L)), entries[1].delta)
    }

    @Test
    fun sleepInsideTheNightWindowDoesNotCountAsRest() {
        val utc = TimeZone.UTC
        // 23 hours as epoch milliseconds is 23:00 in UTC, and UTC is passed as the zone so the
        // window is read on the same clock. The result is in milliseconds: 1,800,000 is half an
        // hour.
        val bedtime = 23 * 3_600_000L
        // 23:00 for 8 h against the default 23:30-07:30 window leaves half an hour outside it.
        assertEquals(1_800_000L, SleepWindowDetector.INSTANCE.minutesOutsideWindow(8 * 3_600_000L, bedtime, SleepWindowDetector.defaultWindow, utc))
    }
}
