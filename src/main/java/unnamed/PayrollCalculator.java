/*
 * Turns salary and bonus amounts into signed cash entries. Income is a positive delta and
 * deductions are negative ones. Each entry carries a category tag, a day and an id built from the
 * day or the goal count. Tax amounts come from IncomeTaxCalculator. The bonus is drawn from a
 * Random seeded by the caller, so the same inputs always produce the same bonus.
 */
package unnamed;

import kotlin.random.RandomKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import java.util.ArrayList;
import java.util.List;

public final class PayrollCalculator {

    public static final PayrollCalculator INSTANCE = new PayrollCalculator();

    /**
     * The income entry is always added, even for zero income. Social and tax entries are added
     * only when positive. Ids depend only on dayOfSalary, so two payrolls for the same day share
     * them.
     */
    public final List<CityEvent.CashDelta> createPayrollEntries(long income, long dayOfSalary, double taxRate) {
        if (income < 0L) {
            throw new IllegalArgumentException("income must be >= 0");
        }
        IncomeTaxCalculator calculator = IncomeTaxCalculator.INSTANCE;
        long social = calculator.calculateRateAmount(income, taxRate);
        long tax = IncomeTaxCalculator.calculateTax$default(calculator, income, taxRate, 0L, 4, null);

        List<CityEvent.CashDelta> entries = new ArrayList<>(3);
        entries.add(new CityEvent.CashDelta(income, "payroll:income", dayOfSalary, "payroll-" + dayOfSalary + "-inc"));
        if (social > 0L) {
            entries.add(new CityEvent.CashDelta(-social, "payroll:social", dayOfSalary, "payroll-" + dayOfSalary + "-soc"));
        }
        if (tax > 0L) {
            entries.add(new CityEvent.CashDelta(-tax, "payroll:tax", dayOfSalary, "payroll-" + dayOfSalary + "-tax"));
        }
        return entries;
    }

    public static List createPayrollEntries$default(PayrollCalculator instance, long income, long dayOfSalary, double taxRate, int mask, Object marker) {
        // Bit 4 of the mask means taxRate was omitted, and 0.225 is used.
        if ((mask & 4) != 0) {
            taxRate = 0.225;
        }
        return instance.createPayrollEntries(income, dayOfSalary, taxRate);
    }

    public final List<CityEvent.CashDelta> createBonusEntries(long baseIncome, int goalCount, long seed, double avgProgress, long monthlyIncome, long atEpochDay) {
        if (baseIncome < 0L) {
            throw new IllegalArgumentException("base must be >= 0");
        }
        // Written as a negated >= so that NaN progress is rejected as well as negative values.
        if (!(avgProgress >= 0.0)) {
            throw new IllegalArgumentException("avgGoalProgress must be >= 0");
        }
        if (baseIncome == 0L) {
            return CollectionsKt.emptyList();
        }

        // goalCount * 31 is computed as a long before the XOR with the seed.
        kotlin.random.Random random = RandomKt.Random(seed ^ goalCount * 31L);
        double factor = random.nextDouble() * 1.3 + 0.5;
        // Progress of 0.8 or more adds 0.2, and 0.3 or less subtracts 0.2. Values in between leave
        // the factor as is.
        double delta = avgProgress >= 0.8
                ? 0.2
                : (avgProgress <= 0.3 ? -0.2 : 0.0);
        // The factor lies in [0.5, 1.8). With base 1000, factor 1.0 and progress 0.9, the
        // multiplier is 1.2 and the bonus is 1200.
        double bonusMulti = RangesKt.coerceIn(factor + delta, 0.3, 2.0);
        long bonuses = MathKt.roundToLong(baseIncome * bonusMulti);

        List<CityEvent.CashDelta> entries = new ArrayList<>(2);
        entries.add(new CityEvent.CashDelta(bonuses, "payroll:bonus", atEpochDay, "bonus-" + goalCount));
        // Bonus tax is computed only when monthlyIncome is positive, and recorded only when the
        // difference is positive.
        if (monthlyIncome > 0L) {
            IncomeTaxCalculator calculator = IncomeTaxCalculator.INSTANCE;
            // Tax on the bonus is the extra tax owed on the monthly income once the bonus is added.
            long delta2 = IncomeTaxCalculator.calculateTax$default(calculator, monthlyIncome + bonuses, 0.0, 0L, 6, null)
                    - IncomeTaxCalculator.calculateTax$default(calculator, monthlyIncome, 0.0, 0L, 6, null);
            if (delta2 > 0L) {
                entries.add(new CityEvent.CashDelta(-delta2, "payroll:bonus_tax", atEpochDay, "bonus-" + goalCount + "-tax"));
            }
        }
        return entries;
    }
}
