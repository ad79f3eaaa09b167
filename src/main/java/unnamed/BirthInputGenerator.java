/*
 * Generates a random birth record: a gender picked from two fixed strings, a real calendar date
 * from 1960 to 2010, a time of day, and a city name from CityCoordinates. The date and time are
 * zero-padded into yyyy-MM-dd and HH:mm text and passed, with the other two values, to the
 * BirthInput value class. BirthInput's equals and hashCode both use all four fields. The caller
 * supplies the Random, so the output depends only on that source and on the city list.
 */
package unnamed;

import kotlin.random.Random;
import kotlin.text.StringsKt;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;
import kotlin.jvm.internal.Intrinsics;

public final class BirthInputGenerator {
    /**
     * Holds no fields, so the one shared instance can serve every caller.
     */
    public static final BirthInputGenerator INSTANCE = new BirthInputGenerator();

    public final BirthInput generate(Random random) {
        Intrinsics.checkNotNullParameter(random, "random");
        // Each of the two fixed strings has an even chance, and it is stored as is.
        String gender = random.nextBoolean() ? "\u7537" : "\u5973";
        // nextInt(51) gives 0 to 50, so years run from 1960 through 2010 inclusive.
        int year = random.nextInt(51) + 1960;
        int month = random.nextInt(12) + 1;
        // The first of the chosen month is the anchor for measuring that month's length on the
        // next lines.
        LocalDate firstOfMonth = new LocalDate(year, month, 1);
        // For February 2000, adding one month gives 2000-03-01 and subtracting a day gives the
        // 29th, so day becomes nextInt(29) + 1, which is 1 to 29; leap years and 30-day months are
        // therefore respected.
        DateTimeUnit.Companion units = DateTimeUnit.Companion;
        // number of days in the month: first of the next month minus one day
        int day = random.nextInt(LocalDateJvmKt.minus(LocalDateJvmKt.plus(firstOfMonth, 1, units.getMONTH()), 1, units.getDAY()).getDayOfMonth()) + 1;
        // Hour is uniform over 0 to 23 and minute over 0 to 59.
        int hour = random.nextInt(24);
        int minute = random.nextInt(60);
        CityCoordinates places = CityCoordinates.INSTANCE;
        // Picks a uniform index into the city list; an empty list would make nextInt(0) throw
        // IllegalArgumentException.
        String place = (String) places.getCityNames().get(random.nextInt(places.getCityNames().size()));
        // For year 1965, month 3, day 7, hour 9 and minute 5, this yields date 1965-03-07 and time
        // 09:05; years are already four digits, so that pad never changes them.
        return new BirthInput(gender,
                StringsKt.padStart(String.valueOf(year), 4, '0') + "-" + StringsKt.padStart(String.valueOf(month), 2, '0') + "-"
                + StringsKt.padStart(String.valueOf(day), 2, '0'),
                StringsKt.padStart(String.valueOf(hour), 2, '0') + ":" + StringsKt.padStart(String.valueOf(minute), 2, '0'), place);
    }

    /**
     * Holds one generated record; all four fields are final and must be non-null.
     */
    public static final class BirthInput {
        public final String gender;
        public final String date;
        public final String time;
        public final String place;

        public BirthInput(String gender, String date, String time, String place) {
            // A null argument throws here, naming the parameter, before any field is assigned.
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(time, "time");
            Intrinsics.checkNotNullParameter(place, "place");
            this.gender = gender;
            this.date = date;
            this.time = time;
            this.place = place;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getGender() {
            return this.gender;
        }

        public final String getPlace() {
            return this.place;
        }

        public final String getTime() {
            return this.time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BirthInput)) {
                return false;
            }
            BirthInput other2 = (BirthInput) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.gender, other2.gender)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, other2.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.time, other2.time)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.place, other2.place)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds gender, date, time and place with the multiplier 31; this matches equals
            // because both use the same four fields.
            return (((((this.gender.hashCode() * 31) + this.date.hashCode()) * 31) + this.time.hashCode()) * 31) + this.place.hashCode();
        }

        @Override
        public String toString() {
            return "BirthInput(gender=" + this.gender + ", date=" + this.date + ", time=" + this.time + ", place=" + this.place + ")";
        }
    }
}
