/*
 * Turns an ISO timestamp with an offset into a short month-day label in the device's time zone,
 * and maps an account's current plan id to a localized plan name.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import kotlinx.datetime.format.DateTimeComponents;

public abstract class PlanFormatter {
    public static final String formatYearMonth(String iso) {
        Intrinsics.checkNotNullParameter(iso, "iso");
        try {
            // The instant is moved into the system default zone first, so the day shown can differ
            // from the day written in the input.
            LocalDateTime of = TimeZoneKt.toLocalDateTime(Instant.Companion.parse(iso, DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET()), TimeZone.Companion.currentSystemDefault());
            // Month then day, each padded to two digits: month 3 and day 9 give 03-09.
            return StringsKt.padStart(String.valueOf(of.getMonthNumber()), 2, '0') + '-' + StringsKt.padStart(String.valueOf(of.getDayOfMonth()), 2, '0');
        } catch (Exception unused) {
            return iso;
        }
    }

    public static final String getPlanName(CreditAccount account, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(account, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        String planId = account.getCurrentPlanId();
        String string = null;
        // A legacy id and the current key resolve to the same name; any other id, including null,
        // yields an empty string.
        if (Intrinsics.areEqual(planId, PlanType.Flash39.INSTANCE.getKey()) ? true : Intrinsics.areEqual(planId, "good_morning")) {
            string = stringProvider.getString("plan_good_morning_name");
        } else {
            if (Intrinsics.areEqual(planId, PlanType.Glm129.INSTANCE.getKey()) ? true : Intrinsics.areEqual(planId, "long_night")) {
                string = stringProvider.getString("plan_long_night_name");
            }
        }
        return string == null ? "" : string;
    }
}
