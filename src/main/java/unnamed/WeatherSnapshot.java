/*
 * Immutable value holding a condition text, a temperature kept as text, a fetch time in epoch
 * milliseconds and a list of alerts, with equals, hashCode and toString over all four fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherSnapshot {
    public final String condition;

    public final String tempC;

    public final long fetchedAtMs;

    /**
     * Kept by reference as passed; equality compares it through the list's own equals.
     */
    public final List alerts;

    /**
     * Rejects null strings and a null list. fetchedAtMs has no range check, so any long, including
     * 0 or a negative value, is accepted.
     */
    public WeatherSnapshot(String condition, String tempC, long fetchedAtMs, List alerts) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        Intrinsics.checkNotNullParameter(tempC, "tempC");
        Intrinsics.checkNotNullParameter(alerts, "alerts");
        this.condition = condition;
        this.tempC = tempC;
        this.fetchedAtMs = fetchedAtMs;
        this.alerts = alerts;
    }

    public final List getAlerts() {
        return this.alerts;
    }

    public final String getCondition() {
        return this.condition;
    }

    public final String getTempC() {
        return this.tempC;
    }

    /**
     * fetchedAtMs takes part in equality, so two snapshots with identical readings but different
     * fetch times are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherSnapshot)) {
            return false;
        }
        WeatherSnapshot weatherSnapshot = (WeatherSnapshot) other;
        if (!Intrinsics.areEqual(this.condition, weatherSnapshot.condition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tempC, weatherSnapshot.tempC)) {
            return false;
        }
        if (this.fetchedAtMs != weatherSnapshot.fetchedAtMs) {
            return false;
        }
        return Intrinsics.areEqual(this.alerts, weatherSnapshot.alerts);
    }

    public int hashCode() {
        return (((((this.condition.hashCode() * 31) + this.tempC.hashCode()) * 31) + Long.hashCode(this.fetchedAtMs)) * 31) + this.alerts.hashCode();
    }

    public String toString() {
        return "WeatherSnapshot(condition=" + this.condition + ", tempC=" + this.tempC + ", fetchedAtMs=" + this.fetchedAtMs + ", alerts=" + this.alerts + ")";
    }
}
