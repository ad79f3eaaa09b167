/*
 * Computes an integer tax amount from an income. It subtracts a standard deduction and a
 * proportional share of the income (income times rate, from calculateRateAmount), then applies a
 * seven-bracket progressive table to what remains. It returns zero when nothing remains.
 * calculateTax$default supplies rate 0.225 and deduction 500,000 when bits 2 and 4 of mask are
 * set, then delegates. All methods are reached through the single INSTANCE.
 */
package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class IncomeTaxCalculator {
    public static final IncomeTaxCalculator INSTANCE;

    public static long calculateTax$default(IncomeTaxCalculator incomeTaxCalculator, long income, double rate, long standardDeduction, int mask, java.lang.Object marker) {
        if ((mask & 2) != 0) {
            rate = 0.225;
        }
        if ((mask & 4) != 0) {
            standardDeduction = 500_000L;
        }
        return incomeTaxCalculator.calculateTax(income, rate, standardDeduction);
    }

    public final long calculateTax(long income, double rate, long standardDeduction) {
        if (!(income >= 0)) {
            throw new IllegalArgumentException("income must be >= 0".toString());
        }
        if (!(standardDeduction >= 0)) {
            throw new IllegalArgumentException("standardDeduction must be >= 0".toString());
        }
        // Validates rate to [0,1] and rounds the product; for income 1,000,000 and rate 0.225 this
        // is 225,000.
        long calculateRateAmount = calculateRateAmount(income, rate);
        // Can go negative when the deduction exceeds income; the check below then returns 0
        // instead of a negative tax.
        long afterDeduction = income - standardDeduction;
        long taxableIncome = afterDeduction - calculateRateAmount;
        if (taxableIncome <= 0) {
            return 0L;
        }
        // Progressive brackets: percentage of the taxable amount minus the bracket's quick deduction.
        long ratePercent = 0;
        long quickDeduction = 0;
        // Upper bounds are inclusive: 300,000, 1,200,000, 2,500,000, 3,500,000, 5,500,000 and
        // 8,000,000; above the last one 45 percent applies.
        if (taxableIncome <= 3_00_000L) {
            ratePercent = 3;
        } else {
            if (taxableIncome <= 12_00_000L) {
                ratePercent = 10;
                quickDeduction = 21_000;
            } else {
                if (taxableIncome <= 25_00_000L) {
                    ratePercent = 20;
                    quickDeduction = 141_000;
                } else if (taxableIncome <= 35_00_000L) {
                    ratePercent = 25;
                    quickDeduction = 266_000;
                } else if (taxableIncome <= 55_00_000L) {
                    ratePercent = 30;
                    quickDeduction = 441_000;
                } else if (taxableIncome <= 80_00_000L) {
                    ratePercent = 35;
                    quickDeduction = 716_000;
                } else {
                    ratePercent = 45;
                    quickDeduction = 1_516_000;
                }
            }
        };
        // Integer division truncates. With the defaults and income 1,000,000, taxable is 1,000,000
        // - 500,000 - 225,000 = 275,000, so 3 percent gives 8,250; taxable 1,000,000 gives 100,000
        // - 21,000 = 79,000. The clamp keeps the result at or above 0.
        return RangesKt.coerceAtLeast((taxableIncome * ratePercent) / 100 - quickDeduction, 0L);
    }

    public final long calculateRateAmount(long income, double rate) {
        if (!(income >= 0)) {
            throw new IllegalArgumentException("income must be >= 0".toString());
        }
        double lowerBound = 0.0d;
        double upperBound = 1.0d;
        if (!((lowerBound <= rate) && (rate <= upperBound))) {
            throw new IllegalArgumentException("rate must be in [0,1]".toString());
        }
        // roundToLong rounds to the nearest whole value, so income 1,000,001 at 0.225 gives
        // 225,000.225, returned as 225,000.
        return MathKt.roundToLong((((double) income) * rate));
    }

    static {
        INSTANCE = new IncomeTaxCalculator();
    }
}
