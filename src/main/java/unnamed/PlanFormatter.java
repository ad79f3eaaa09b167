package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlanFormatter {
    /**
     * Output is month-day in the system default zone, each part padded to two digits, such as
     * "03-07". Input that fails to parse comes back unchanged.
     */
    public static final String formatYearMonth(String iso) {
        Intrinsics.checkNotNullParameter(iso, "iso");
        try {
            ZonedDateTimeFactory of = DateTimeFactory.toLocalDateTime(Clock2.Companion.parseInstant(iso), SchemaFactory2.Companion.systemDefault());
            return StringsKt.padStart(String.valueOf(of.getMonth()), 2, '0') + '-' + StringsKt.padStart(String.valueOf(of.getDay()), 2, '0');
        } catch (Exception unused) {
            return iso;
        }
    }

    /**
     * Each plan's current key and its legacy id map to the same name. An unknown id, or a name
     * string that comes back null, gives "".
     */
    public static final String getPlanName(CreditAccount account, StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(account, "<this>");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        String planId = account.getCurrentPlanId();
        String string = null;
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
