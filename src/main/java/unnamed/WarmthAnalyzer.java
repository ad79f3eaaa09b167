/*
 * Scores one user message as a Warmth result: a signed delta and a short Chinese description built
 * around the given pronoun. analyze looks for case-sensitive substrings from the static keyword
 * lists, adds capped positive signals (warm and care words, her name, soft endings, length, late
 * hour), then subtracts cold and deflection penalties. It then clamps the sum, zeroes tiny values
 * and maps the delta to one of four descriptions. Any cold word cancels the name, soft-ending,
 * length and time bonuses, but not the warm and care scores. No mutable state exists; the lists
 * and the shared instance are static.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/**
 * Analyzes conversation warmth based on text sentiment.
 */
public final class WarmthAnalyzer {

    /**
     * Shared instance; analyze uses only the static lists and locals, so calls do not affect each
     * other.
     */
    public static final WarmthAnalyzer instance = new WarmthAnalyzer();

    /**
     * Immutable result pair; equals uses Double.compare, so 0.0 and -0.0 differ while NaN equals
     * NaN, and hashCode agrees with this.
     */
    public static final class Warmth {
        public final double delta;
        public final String desc;

        public Warmth(double delta, String desc) {
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.delta = delta;
            this.desc = desc;
        }

        public double getDelta() { return delta; }
        public String getDesc() { return desc; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Warmth)) {
                return false;
            }
            Warmth that = (Warmth) other;
            if (Double.compare(delta, that.delta) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(desc, that.desc)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(delta) * 31 + desc.hashCode();
        }

        @Override
        public String toString() {
            return "Warmth(delta=" + delta + ", desc=" + desc + ")";
        }
    }

    // Keyword lists
    public static final List warmWords = (List)CollectionsKt.listOf(
        "想你", "喜欢你", "爱你", "抱抱", "晚安", "早安", "心疼", "乖",
        "可爱", "谢谢", "陪你", "惦记", "挂念", "梦里见", "亲亲", "摸摸头"
    );

    /**
     * Each matching entry adds 0.03, capped at 0.06, so two distinct matches already reach the
     * maximum.
     */
    public static final List careWords = (List)CollectionsKt.listOf(
        "多穿", "别熬夜", "吃饭了吗", "吃了吗", "吃药", "路上小心", "到家说",
        "注意身体", "早点休息", "照顾好", "别太累", "带伞", "降温", "听你说",
        "慢慢说", "等你", "帮你", "想给你", "给你买"
    );

    /**
     * Each distinct matching entry subtracts 0.06 with no cap of its own; three matches give
     * -0.18, which the final clamp limits to -0.15.
     */
    public static final List coldWords = (List)CollectionsKt.listOf(
        "滚", "闭嘴", "烦你", "无聊", "不想说", "别烦", "随便你", "懒得理", "你好烦",
        "不爱了", "分手", "拉黑", "神经病", "有病吧", "傻逼", "傻叉", "脑残",
        "废物", "白痴", "智障", "去死"
    );

    public static final List deflectWords = (List)CollectionsKt.listOf(
        "呵呵", "哦哦", "你随意", "关你什么事", "别管我", "不想聊"
    );

    /**
     * Compared with the whole trimmed message, not as substrings, so "好的" does not match "好".
     */
    public static final Set shortReplies = (Set)SetsKt.setOf(
        "哦", "嗯", "好", "行", "呃", "唉", "对", "是", "哈", "噢"
    );

    /**
     * Matched anywhere in the text, not just at the end; both the ASCII and the full-width tilde
     * count.
     */
    public static final List softEndings = (List)CollectionsKt.listOf(
        "呢", "呀", "啦", "嘛", "~", "～"
    );

    /**
     * Calculate warmth change from user message.
     *
     * @param text the user's message
     * @param timestamp message timestamp, nullable
     * @param herName her name for detecting being addressed by name
     * @param pronoun her pronoun used in the description
     * @return Warmth with delta in [-0.15, +0.15] and human-readable desc
     */
    public final Warmth analyze(String text, Long timestamp, String herName, String pronoun) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(herName, "herName");
        Intrinsics.checkNotNullParameter(pronoun, "pronoun");

        // Blank input returns at once with a zero delta and an empty description, so no list is
        // scanned.
        if (StringsKt.isBlank((CharSequence)text)) {
            return new Warmth(0.0, "");
        }

        // Count cold words; any cold word disables the bonus signals below
        int coldCount = 0;
        for (Object word : (Iterable)coldWords) {
            // Each word counts at most once, however often it repeats in the text.
            if (StringsKt.contains((CharSequence)text, (CharSequence)((String)word), false)) {
                coldCount++;
            }
        }

        // Positive signals (capped)
        double warmScore = 0.0;
        for (Object word : (Iterable)warmWords) {
            if (StringsKt.contains((CharSequence)text, (CharSequence)((String)word), false)) {
                warmScore += 0.04;
            }
        }
        // Three warm words give 0.12, which is cut to 0.08.
        warmScore = RangesKt.coerceAtMost(warmScore, 0.08);

        double careScore = 0.0;
        for (Object word : (Iterable)careWords) {
            if (StringsKt.contains((CharSequence)text, (CharSequence)((String)word), false)) {
                careScore += 0.03;
            }
        }
        careScore = RangesKt.coerceAtMost(careScore, 0.06);

        // Addressing her by name (name candidates shorter than 2 chars are ignored)
        double namedBonus = 0.0;
        // Tries the full name and its last two characters; a two-character name yields the same
        // string twice, and a one-character name is dropped by the length filter, so it never
        // earns the bonus.
        List<String> herNameCandidates = CollectionsKt.listOf(herName, StringsKt.takeLast(herName, 2));
        ArrayList<String> herNames = new ArrayList<String>();
        for (Object name : (Iterable)herNameCandidates) {
            if (((String)name).length() >= 2) {
                herNames.add((String)name);
            }
        }

        if (coldCount == 0) {
            for (Object name : (Iterable)herNames) {
                if (StringsKt.contains((CharSequence)text, (CharSequence)((String)name), false)) {
                    // The bonus is flat; a second matching candidate adds nothing.
                    namedBonus = 0.03;
                    break;
                }
            }
        }

        // Soft ending signal
        int softEndingCount = 0;
        for (Object word : (Iterable)softEndings) {
            if (StringsKt.contains((CharSequence)text, (CharSequence)((String)word), false)) {
                softEndingCount++;
            }
        }
        double softScore = 0.0;
        // Needs two different entries, e.g. "呢" together with "~"; one entry repeated does not
        // qualify.
        if (coldCount == 0 && softEndingCount >= 2) {
            softScore = 0.02;
        }

        // Length bonus for long messages
        double lengthBonus = 0.0;
        if (coldCount <= 0) {
            // Length is counted in UTF-16 chars.
            if (text.length() >= 120) {
                lengthBonus = 0.05;
            } else if (text.length() >= 50) {
                lengthBonus = 0.03;
            }
        }

        // Late-night bonus (23:00 to 05:00 in the system time zone)
        double timeBonus = 0.0;
        if (timestamp != null && coldCount == 0) {
            // Uses the machine's default time zone, so the same timestamp can fall inside or
            // outside the window on different hosts.
            int hour = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(timestamp.longValue()), TimeZone.Companion.currentSystemDefault()).getHour();
            if (hour >= 23 || hour < 5) {
                timeBonus = 0.03;
            }
        }

        // Cold/dismissive penalty
        double coldPenalty = coldCount * (-0.06);

        // Deflection penalty
        for (Object pattern : (Iterable)deflectWords) {
            // Applied at most once and, unlike the bonuses, even when cold words are present.
            if (StringsKt.contains((CharSequence)text, (CharSequence)((String)pattern), false)) {
                coldPenalty -= 0.04;
                break;
            }
        }

        double total = warmScore + careScore + namedBonus + softScore + lengthBonus + timeBonus;

        // Short lazy replies penalty
        String trimmed = StringsKt.trim((CharSequence)text).toString();
        // Only a bare short reply with no other signal is penalised, e.g. "嗯" gives -0.03 and
        // stays below the dead zone, producing "有点失落".
        if (shortReplies.contains(trimmed) && total == 0.0 && coldCount == 0) {
            total += coldPenalty - 0.03;
        } else {
            total += coldPenalty;
        }

        // Keeps the result within the documented ±0.15 range whatever the penalty count.
        double delta = RangesKt.coerceIn(total, -0.15, 0.15);

        // Dead zone: tiny values become zero
        if (delta > -0.02 && delta < 0.02) {
            // The bounds are exclusive, so a lone soft-ending score of exactly 0.02 survives and
            // yields "心情好了些".
            delta = 0.0;
        }

        // Build description
        String desc;
        // Thresholds of ±0.08 separate the strong and mild descriptions; a zero delta gets an
        // empty one.
        if (delta >= 0.08) {
            desc = "和你的聊天让" + pronoun + "心里暖暖的";
        } else if (delta > 0.0) {
            desc = "和你说话让" + pronoun + "心情好了些";
        } else if (delta <= -0.08) {
            desc = "你的话让" + pronoun + "有点受伤";
        } else if (delta < 0.0) {
            desc = "这场对话让" + pronoun + "有点失落";
        } else {
            desc = "";
        }

        return new Warmth(delta, desc);
    }
}
