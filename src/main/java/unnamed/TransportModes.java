/*
 * Estimates travel time between two planar points for a transport mode given as free text in
 * English or Chinese. normalizeMode folds the input to one of six canonical modes (metro, bus,
 * drive, taxi, bike, walk), falling back to walk; getSpeed, speedFactors and the transfer
 * multiplier then turn straight-line distance into a duration. getModeLabel and toKnownMode reuse
 * the same normalization, the latter returning null for input outside knownModes instead of the
 * walk fallback.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class TransportModes implements TravelTimeEstimator {

    /**
     * All fields are static, so this shared instance carries no state of its own.
     */
    public static final TransportModes INSTANCE = new TransportModes();

    /**
     * Multiplies the mode's speed when traffic factors are on; values below 1 slow metro and bus,
     * and the other four keys leave speed unchanged.
     */
    public static final Map speedFactors = MapsKt.mapOf(new Pair[]{TuplesKt.to("metro", Double.valueOf(0.55d)), TuplesKt.to("bus", Double.valueOf(0.65d)), TuplesKt.to("drive", Double.valueOf(1.0d)), TuplesKt.to("taxi", Double.valueOf(1.0d)), TuplesKt.to("bike", Double.valueOf(1.0d)), TuplesKt.to("walk", Double.valueOf(1.0d))});

    /**
     * Trimmed, lowercased inputs that toKnownMode accepts, matching the synonyms normalizeMode
     * maps.
     */
    public static final Set knownModes = SetsKt.setOf("metro", "subway", "underground", "地铁", "轨道交通", "bus", "公交", "巴士", "drive", "car", "开车", "驾车", "汽车", "自驾", "taxi", "打车", "出租车", "滴滴", "bike", "bicycle", "骑车", "单车", "自行车", "共享单车", "walk", "walking", "步行", "走路", "走去");

    @Override // unnamed.TravelTimeEstimator
    public long estimateTravelTime(double fromX, double fromY, double toX, double toY, String mode, boolean isTransferWalk, boolean useTrafficFactor) {
        String normalizedMode = normalizeMode(mode);
        // Plain Euclidean distance in the caller's coordinate units.
        double distance = Math.sqrt(((toX - fromX) * (toX - fromX)) + ((toY - fromY) * (toY - fromY)));
        // Points closer than 1 return 0 directly, bypassing the 60 floor below.
        if (distance < 1.0d) {
            return 0L;
        }
        double speed = getSpeed(normalizedMode);
        // normalizeMode only returns keys of speedFactors, so the factor applies whenever
        // useTrafficFactor is true.
        Double factorValue = (useTrafficFactor && speedFactors.containsKey(normalizedMode)) ? (Double) speedFactors.get(normalizedMode) : null;
        double factor = factorValue != null ? factorValue.doubleValue() : 1.0d;
        // The 1.3 multiplier applies to any mode, not only walk.
        double transferMultiplier = isTransferWalk ? 1.3d : 1.0d;
        // Truncates toward zero, then floors at 60. Example: distance 1000 by metro with traffic
        // gives 1000 / (8.3 * 0.55) ≈ 219.05, so 219; walking as a transfer gives 1000 / 1.3889 *
        // 1.3 ≈ 936; distance 10 by taxi gives 0.9, truncated to 0, raised to 60.
        return RangesKt.coerceAtLeast((long) ((distance / (speed * factor)) * transferMultiplier), 60L);
    }

    public final String getModeLabel(String mode) {
        // Normalizes first, so raw synonyms such as "公交" still get the bus label.
        String normalizedMode = normalizeMode(mode);
        // Each hash case is confirmed with equals because distinct strings can share a hash; walk
        // and any mismatch are labelled "走路".
        switch (normalizedMode.hashCode()) {
            case 97920:
                if (normalizedMode.equals("bus")) {
                    return "坐公交";
                }
                return "走路";
            case 3023841:
                if (normalizedMode.equals("bike")) {
                    return "骑车";
                }
                return "走路";
            case 3552798:
                if (normalizedMode.equals("taxi")) {
                    return "打车";
                }
                return "走路";
            case 95852938:
                if (normalizedMode.equals("drive")) {
                    return "开车";
                }
                return "走路";
            case 103787801:
                if (normalizedMode.equals("metro")) {
                    return "坐地铁";
                }
                return "走路";
            default:
                return "走路";
        }
    }

    public final String normalizeMode(String mode) {
        // Locale.ROOT keeps lowercasing independent of the device locale; Chinese characters have
        // no case and pass through unchanged. Example: " Subway " becomes "subway", then "metro".
        String lowerCase = StringsKt.trim(mode).toString().toLowerCase(Locale.ROOT);
        // A hash hit confirmed by equals picks the canonical mode; a failed equals, like any
        // unlisted input, falls back to "walk".
        switch (lowerCase.hashCode()) {
            case -891525969:
                if (!lowerCase.equals("subway")) {
                    return "walk";
                }
                return "metro";
            case -117759745:
                if (!lowerCase.equals("bicycle")) {
                    return "walk";
                }
                return "bike";
            case 97920:
                if (!lowerCase.equals("bus")) {
                    return "walk";
                }
                return "bus";
            case 98260:
                if (!lowerCase.equals("car")) {
                    return "walk";
                }
                return "drive";
            case 666296:
                if (!lowerCase.equals("公交")) {
                    return "walk";
                }
                return "bus";
            case 698033:
                if (!lowerCase.equals("单车")) {
                    return "walk";
                }
                return "bike";
            case 730001:
                if (!lowerCase.equals("地铁")) {
                    return "walk";
                }
                return "metro";
            case 768375:
                if (!lowerCase.equals("巴士")) {
                    return "walk";
                }
                return "bus";
            case 790630:
                if (!lowerCase.equals("开车")) {
                    return "walk";
                }
                return "drive";
            case 817011:
                if (!lowerCase.equals("打车")) {
                    return "walk";
                }
                return "taxi";
            case 887175:
                if (!lowerCase.equals("步行")) {
                    return "walk";
                }
                return "walk";
            case 897673:
                if (!lowerCase.equals("汽车")) {
                    return "walk";
                }
                return "drive";
            case 908928:
                if (!lowerCase.equals("滴滴")) {
                    return "walk";
                }
                return "taxi";
            case 1070548:
                if (!lowerCase.equals("自驾")) {
                    return "walk";
                }
                return "drive";
            case 1143883:
                if (!lowerCase.equals("走去")) {
                    return "walk";
                }
                return "walk";
            case 1158783:
                if (!lowerCase.equals("走路")) {
                    return "walk";
                }
                return "walk";
            case 1262760:
                if (!lowerCase.equals("驾车")) {
                    return "walk";
                }
                return "drive";
            case 1263349:
                if (!lowerCase.equals("骑车")) {
                    return "walk";
                }
                return "bike";
            case 3023841:
                if (!lowerCase.equals("bike")) {
                    return "walk";
                }
                return "bike";
            case 3552798:
                if (!lowerCase.equals("taxi")) {
                    return "walk";
                }
                return "taxi";
            case 3641801:
                if (!lowerCase.equals("walk")) {
                    return "walk";
                }
                return "walk";
            case 21171425:
                if (!lowerCase.equals("出租车")) {
                    return "walk";
                }
                return "taxi";
            case 33079300:
                if (!lowerCase.equals("自行车")) {
                    return "walk";
                }
                return "bike";
            case 95852938:
                if (!lowerCase.equals("drive")) {
                    return "walk";
                }
                return "drive";
            case 103787801:
                if (!lowerCase.equals("metro")) {
                    return "walk";
                }
                return "metro";
            case 641164171:
                if (!lowerCase.equals("共享单车")) {
                    return "walk";
                }
                return "bike";
            case 795515487:
                if (!lowerCase.equals("underground")) {
                    return "walk";
                }
                return "metro";
            case 1118815609:
                if (!lowerCase.equals("walking")) {
                    return "walk";
                }
                return "walk";
            case 1129854241:
                if (!lowerCase.equals("轨道交通")) {
                    return "walk";
                }
                return "metro";
            default:
                return "walk";
        }
    }

    // Speeds per mode; anything unknown moves at walking speed.
    public final double getSpeed(String str) {
        // Expects a canonical mode: a raw synonym such as "car" is not normalized here and gets
        // walking speed. Drive and taxi share 11.0.
        switch (str.hashCode()) {
            case 97920:
                return !str.equals("bus") ? 1.3888888888888888d : 5.5d;
            case 3023841:
                return !str.equals("bike") ? 1.3888888888888888d : 4.0d;
            case 3552798:
                return !str.equals("taxi") ? 1.3888888888888888d : 11.0d;
            case 3641801:
                if (!str.equals("walk")) {
                    return 1.3888888888888888d;
                }
                return 1.3888888888888888d;
            case 95852938:
                return !str.equals("drive") ? 1.3888888888888888d : 11.0d;
            case 103787801:
                return !str.equals("metro") ? 1.3888888888888888d : 8.3d;
            default:
                return 1.3888888888888888d;
        }
    }

    public final String toKnownMode(String mode) {
        String normalizedMode = normalizeMode(mode);
        // The raw input is checked separately because normalizeMode's result cannot tell a real
        // walk synonym from its fallback.
        String lowerCase = StringsKt.trim(mode).toString().toLowerCase(Locale.ROOT);
        // Example: " Car " becomes "car", which is listed, so "drive" is returned; "boat" returns
        // null even though normalizeMode gives "walk".
        if (knownModes.contains(lowerCase)) {
            return normalizedMode;
        }
        return null;
    }
}
