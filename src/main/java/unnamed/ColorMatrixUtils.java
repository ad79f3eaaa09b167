/*
 * Two small helpers: one turns epoch milliseconds into a LocalDateTime in the current system
 * default time zone, the other renders a float array as bracketed, comma-separated text.
 */
package unnamed;

import kotlinx.datetime.TimeZone;

import kotlin.collections.ArraysKt;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZoneKt;

public abstract class ColorMatrixUtils {
   public static final LocalDateTime toDateTime(long epochMillis) {
      return createDateTime(epochMillis);
   }

   public static final String matrixToString(float[] $this$matrixToString) {
      return joinFloats($this$matrixToString);
   }

   public static final LocalDateTime createDateTime(long epochMillis) {
      return TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(epochMillis), TimeZone.Companion.currentSystemDefault());
   }

   public static final String joinFloats(float[] values) {
      // A limit of -1 means no truncation, so "..." never appears; {1.0f, 2.5f} becomes
      // "[1.0,2.5]".
      return ArraysKt.joinToString(values, ",", "[", "]", -1, "...", null);
   }
}
