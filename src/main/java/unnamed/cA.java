/*
 * Date-only period that stores just a total month count and a day count and reports every other
 * component as 0. It is serialized through DatePeriodIso8601Serializer, as both the annotation and
 * the companion's serializer() state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.datetime.serializers.DatePeriodIso8601Serializer;

@Serializable(with = DatePeriodIso8601Serializer.class)
public final class cA extends DateTimePeriod {
    public static final cA.a Companion = new cA.a(null);

    public final int a;

    public final int b;

    public cA(int totalMonths, int days) {
        super(null);
        this.a = totalMonths;
        this.b = days;
    }

    public cA(int years, int months, int days) {
        // BA.b folds years and months into the single value kept in a, so the two are not stored
        // separately.
        this(BA.b(years, months), days);
    }

    // Bits of mask mark the arguments that fall back to 0.
    public cA(int years, int months, int days, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) becomes cA(0, months, 0), keeping only the months
        // argument.
        this((mask & 1) != 0 ? 0 : years, (mask & 2) != 0 ? 0 : months, (mask & 4) != 0 ? 0 : days);
    }

    @Override
    public int b() {
        return this.b;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public int g() {
        return 0;
    }

    /**
     * h returns the combined month count held in a, while b returns the day count.
     */
    @Override
    public int h() {
        return this.a;
    }

    @Override
    public long i() {
        return 0L;
    }

    public static final class a {
        public a(DefaultConstructorMarker marker) {
            this();
        }

        public a() {
        }

        public final KSerializer serializer() {
            return DatePeriodIso8601Serializer.INSTANCE;
        }
    }
}
