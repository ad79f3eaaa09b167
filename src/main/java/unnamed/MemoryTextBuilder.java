/*
 * Builds Chinese prompt passages from timestamps and a LifeState: a phrase for when an event
 * happened, a birthday reminder, lists of pending promises and tracked goals, and a recap of
 * events from a period of absence. Every time calculation turns epoch milliseconds into a local
 * date or date-time through kotlinx-datetime, using either a given TimeZone or the system default.
 * The $default statics fill in omitted arguments from a bit mask and then forward to the instance
 * methods. missedEventsNote calls epochDayOf, relativeDayLabel and dayRangePhrase through those
 * statics on INSTANCE. A static block builds a keyword-to-category map and four keyword sets.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;

import kotlin.collections.SetsKt;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no per-instance state. Each result depends only on the arguments, the clock value passed
 * in as nowMillis, and the system default zone where a method reads it.
 */
public final class MemoryTextBuilder {

    /**
     * The single instance through which the $default helpers and the missed-events formatting call
     * back into the instance methods.
     */
    public static final MemoryTextBuilder INSTANCE = new MemoryTextBuilder();
    // Place keyword (English tag or Chinese name) to place category number
    public static final Map CATEGORY_BY_KEYWORD;
    /**
     * Food-place keywords. It includes cafe and 咖啡馆, which CATEGORY_BY_KEYWORD files under
     * category 2 rather than 1, so this set and the map classify places independently.
     */
    public static final Set FOOD_KEYWORDS;
    /**
     * Relaxing-place keywords. It includes spa, which has no entry in CATEGORY_BY_KEYWORD.
     */
    public static final Set RELAXING_KEYWORDS;
    /**
     * Quiet-place keywords. Besides parks and residences, it counts medical places and 社区 as
     * quiet.
     */
    public static final Set QUIET_KEYWORDS;
    /**
     * Social-place keywords. It holds the uppercase KTV, and set membership is exact String
     * equality, so a lookup with ktv would not match.
     */
    public static final Set SOCIAL_KEYWORDS;

    static {
        // The array length must equal the last index plus one, because every slot is handed to
        // mapOf when the map is built.
        Pair[] pairs = new Pair[123];
        // Each category number is boxed once into a local, and every pair of that category shares
        // it. Categories are numbered 1 to 16 in the order they appear below.
        Integer dining = 1;
        pairs[0] = TuplesKt.to("restaurant", dining);
        pairs[1] = TuplesKt.to("餐厅", dining);
        pairs[2] = TuplesKt.to("fastfood", dining);
        pairs[3] = TuplesKt.to("快餐", dining);
        pairs[4] = TuplesKt.to("noodle", dining);
        pairs[5] = TuplesKt.to("面馆", dining);
        pairs[6] = TuplesKt.to("snack", dining);
        pairs[7] = TuplesKt.to("小吃", dining);
        pairs[8] = TuplesKt.to("网红店", dining);
        pairs[9] = TuplesKt.to("milktea", dining);
        pairs[10] = TuplesKt.to("奶茶", dining);
        pairs[11] = TuplesKt.to("tea", dining);
        pairs[12] = TuplesKt.to("茶馆", dining);
        pairs[13] = TuplesKt.to("food_street", dining);
        pairs[14] = TuplesKt.to("美食街", dining);
        pairs[15] = TuplesKt.to("food_court", dining);
        pairs[16] = TuplesKt.to("美食广场", dining);
        pairs[17] = TuplesKt.to("barbecue", dining);
        pairs[18] = TuplesKt.to("烧烤", dining);
        pairs[19] = TuplesKt.to("hotpot", dining);
        pairs[20] = TuplesKt.to("火锅", dining);
        Integer cafeAndBar = 2;
        pairs[21] = TuplesKt.to("cafe", cafeAndBar);
        pairs[22] = TuplesKt.to("咖啡馆", cafeAndBar);
        pairs[23] = TuplesKt.to("猫咖", cafeAndBar);
        pairs[24] = TuplesKt.to("bakery", cafeAndBar);
        pairs[25] = TuplesKt.to("烘焙", cafeAndBar);
        pairs[26] = TuplesKt.to("bar", cafeAndBar);
        pairs[27] = TuplesKt.to("酒吧", cafeAndBar);
        pairs[28] = TuplesKt.to("pub", cafeAndBar);
        pairs[29] = TuplesKt.to("精酿吧", cafeAndBar);
        pairs[30] = TuplesKt.to("livehouse", cafeAndBar);
        pairs[31] = TuplesKt.to("爵士吧", cafeAndBar);
        pairs[32] = TuplesKt.to("电音club", cafeAndBar);
        Integer shop = 3;
        pairs[33] = TuplesKt.to("bookstore", shop);
        pairs[34] = TuplesKt.to("书店", shop);
        pairs[35] = TuplesKt.to("shop", shop);
        pairs[36] = TuplesKt.to("商店", shop);
        pairs[37] = TuplesKt.to("文创", shop);
        pairs[38] = TuplesKt.to("store", shop);
        pairs[39] = TuplesKt.to("convenience", shop);
        pairs[40] = TuplesKt.to("便利店", shop);
        pairs[41] = TuplesKt.to("market", shop);
        pairs[42] = TuplesKt.to("市场", shop);
        pairs[43] = TuplesKt.to("supermarket", shop);
        pairs[44] = TuplesKt.to("超市", shop);
        pairs[45] = TuplesKt.to("beauty", shop);
        pairs[46] = TuplesKt.to("美甲", shop);
        pairs[47] = TuplesKt.to("理发", shop);
        pairs[48] = TuplesKt.to("宠物店", shop);
        Integer mall = 4;
        pairs[49] = TuplesKt.to("shopping_mall", mall);
        pairs[50] = TuplesKt.to("商场", mall);
        pairs[51] = TuplesKt.to("购物中心", mall);
        Integer culture = 5;
        pairs[52] = TuplesKt.to("museum", culture);
        pairs[53] = TuplesKt.to("博物馆", culture);
        pairs[54] = TuplesKt.to("gallery", culture);
        pairs[55] = TuplesKt.to("美术馆", culture);
        pairs[56] = TuplesKt.to("展览馆", culture);
        pairs[57] = TuplesKt.to("theatre", culture);
        pairs[58] = TuplesKt.to("剧院", culture);
        pairs[59] = TuplesKt.to("arts", culture);
        Integer streetLife = 6;
        pairs[60] = TuplesKt.to("historic_street", streetLife);
        pairs[61] = TuplesKt.to("历史街区", streetLife);
        pairs[62] = TuplesKt.to("ancient_town", streetLife);
        pairs[63] = TuplesKt.to("古镇", streetLife);
        pairs[64] = TuplesKt.to("life", streetLife);
        pairs[65] = TuplesKt.to("waterfront", streetLife);
        pairs[66] = TuplesKt.to("湖滨", streetLife);
        pairs[67] = TuplesKt.to("河畔", streetLife);
        Integer outdoor = 7;
        pairs[68] = TuplesKt.to("park", outdoor);
        pairs[69] = TuplesKt.to("公园", outdoor);
        pairs[70] = TuplesKt.to("garden", outdoor);
        pairs[71] = TuplesKt.to("园林", outdoor);
        pairs[72] = TuplesKt.to("plaza", outdoor);
        pairs[73] = TuplesKt.to("广场", outdoor);
        pairs[74] = TuplesKt.to("night_view", outdoor);
        pairs[75] = TuplesKt.to("夜景", outdoor);
        Integer lodging = 8;
        pairs[76] = TuplesKt.to("hotel", lodging);
        pairs[77] = TuplesKt.to("酒店", lodging);
        pairs[78] = TuplesKt.to("民宿", lodging);
        pairs[79] = TuplesKt.to("电竞酒店", lodging);
        Integer medical = 9;
        pairs[80] = TuplesKt.to("hospital", medical);
        pairs[81] = TuplesKt.to("医院", medical);
        pairs[82] = TuplesKt.to("clinic", medical);
        pairs[83] = TuplesKt.to("诊所", medical);
        pairs[84] = TuplesKt.to("pharmacy", medical);
        pairs[85] = TuplesKt.to("药店", medical);
        Integer civic = 10;
        pairs[86] = TuplesKt.to("office", civic);
        pairs[87] = TuplesKt.to("gov", civic);
        pairs[88] = TuplesKt.to("政府", civic);
        pairs[89] = TuplesKt.to("commercial", civic);
        pairs[90] = TuplesKt.to("bank", civic);
        pairs[91] = TuplesKt.to("银行", civic);
        pairs[92] = TuplesKt.to("community", civic);
        pairs[93] = TuplesKt.to("社区", civic);
        pairs[94] = TuplesKt.to("library", civic);
        pairs[95] = TuplesKt.to("图书馆", civic);
        pairs[96] = TuplesKt.to("industrial", civic);
        pairs[97] = TuplesKt.to("realestate", civic);
        Integer worship = 11;
        pairs[98] = TuplesKt.to("worship", worship);
        pairs[99] = TuplesKt.to("寺庙", worship);
        pairs[100] = TuplesKt.to("教堂", worship);
        Integer carService = 12;
        pairs[101] = TuplesKt.to("fuel", carService);
        pairs[102] = TuplesKt.to("加油站", carService);
        pairs[103] = TuplesKt.to("parking", carService);
        pairs[104] = TuplesKt.to("停车场", carService);
        Integer transit = 13;
        pairs[105] = TuplesKt.to("metro", transit);
        pairs[106] = TuplesKt.to("地铁", transit);
        pairs[107] = TuplesKt.to("railway", transit);
        pairs[108] = TuplesKt.to("火车站", transit);
        pairs[109] = TuplesKt.to("transit_hub", transit);
        pairs[110] = TuplesKt.to("airport", transit);
        pairs[111] = TuplesKt.to("机场", transit);
        pairs[112] = TuplesKt.to("taxi", transit);
        pairs[113] = TuplesKt.to("出租车", transit);
        // The bus-stop category 14 is written as a literal and autoboxed, without a named local.
        pairs[114] = TuplesKt.to("bus_stop", 14);
        pairs[115] = TuplesKt.to("公交站", 14);
        Integer school = 15;
        pairs[116] = TuplesKt.to("school", school);
        pairs[117] = TuplesKt.to("学校", school);
        pairs[118] = TuplesKt.to("campus", school);
        pairs[119] = TuplesKt.to("校区", school);
        Integer residential = 16;
        pairs[120] = TuplesKt.to("residential", residential);
        pairs[121] = TuplesKt.to("小区", residential);
        pairs[122] = TuplesKt.to("社区住宅", residential);
        // mapOf builds a read-only map. If a keyword were added twice, the value from the later
        // pair would win.
        CATEGORY_BY_KEYWORD = MapsKt.mapOf(pairs);
        // setOf builds a read-only set in which repeated entries collapse into one.
        FOOD_KEYWORDS = SetsKt.setOf(new String[]{"restaurant", "餐厅", "snack", "小吃", "fastfood", "快餐",
                "noodle", "面馆", "cafe", "咖啡馆", "milktea", "奶茶", "tea",
                "茶馆", "food_street", "美食街", "food_court", "美食广场",
                "barbecue", "烧烤", "hotpot", "火锅"});
        RELAXING_KEYWORDS = SetsKt.setOf(new String[]{"cafe", "咖啡馆", "hotel", "酒店", "spa", "park", "公园",
                "garden", "园林", "bookstore", "书店", "waterfront", "湖滨", "residential",
                "小区"});
        QUIET_KEYWORDS = SetsKt.setOf(new String[]{"park", "公园", "garden", "园林", "waterfront", "湖滨",
                "hotel", "酒店", "residential", "小区", "hospital", "医院", "clinic",
                "诊所", "pharmacy", "药店", "community", "社区"});
        SOCIAL_KEYWORDS = SetsKt.setOf(new String[]{"bar", "酒吧", "bar_livehouse", "club", "夜店", "karaoke", "KTV",
                "cinema", "影院", "shopping_mall", "商场", "cafe", "咖啡馆", "plaza",
                "广场", "historic_street", "历史街区", "attraction", "景点"});
    }

    /**
     * Bit 4 of mask marks tz as omitted, and tz then falls back to TimeZone.Companion.currentSystemDefault(). The same bit
     * plays the same role in the other tz-taking helpers below.
     */
    public static String dayRangePhrase$default(MemoryTextBuilder receiver, long eventMillis, long nowMillis, TimeZone tz, int mask, Object marker) {
        if ((mask & 4) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return receiver.dayRangePhrase(eventMillis, nowMillis, tz);
    }

    /**
     * Bit 8 marks age as omitted and sets it to 0, which makes birthdayNote print the birthday
     * without a birth year. Bit 16 marks tz as omitted.
     */
    public static String birthdayNote$default(MemoryTextBuilder receiver, long birthMillis, long nowMillis, boolean workday, int age, TimeZone tz, int mask, Object marker) {
        int ageOrDefault;
        if ((mask & 8) != 0) {
            ageOrDefault = 0;
        } else {
            ageOrDefault = age;
        }
        if ((mask & 16) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return receiver.birthdayNote(birthMillis, nowMillis, workday, ageOrDefault, tz);
    }

    /**
     * Bit 4 marks maxLength as omitted and caps the passage at 400 characters.
     */
    public static String promiseNote$default(MemoryTextBuilder receiver, LifeState state, long nowMillis, int maxLength, int mask, Object marker) {
        int limit;
        if ((mask & 4) != 0) {
            limit = 400;
        } else {
            limit = maxLength;
        }
        return receiver.promiseNote(state, nowMillis, limit);
    }

    /**
     * Bit 8 marks personaName as omitted and defaults it to 她. Bit 16 marks maxLength as omitted
     * and defaults it to 480.
     */
    public static String missedEventsNote$default(MemoryTextBuilder receiver, List events, long awayMillis, long nowMillis, String personaName, int maxLength, int mask, Object marker) {
        String name;
        int limit;
        if ((mask & 8) != 0) {
            name = "她";
        } else {
            name = personaName;
        }
        if ((mask & 16) != 0) {
            limit = 480;
        } else {
            limit = maxLength;
        }
        return receiver.missedEventsNote(events, awayMillis, nowMillis, name, limit);
    }

    public static long epochDayOf$default(MemoryTextBuilder receiver, long millis, long nowMillis, TimeZone tz, int mask, Object marker) {
        if ((mask & 4) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return receiver.epochDayOf(millis, nowMillis, tz);
    }

    public static String relativeDayLabel$default(MemoryTextBuilder receiver, long epochDay, long nowMillis, TimeZone tz, int mask, Object marker) {
        if ((mask & 4) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return receiver.relativeDayLabel(epochDay, nowMillis, tz);
    }

    /**
     * Describes when eventMillis happened relative to nowMillis, with both converted to local
     * date-times in tz. A non-positive timestamp on either side yields 最近. The day gap compares
     * calendar dates rather than elapsed hours, so an event at 23:50 seen at 00:10 already counts
     * as yesterday. A time-of-day word is attached only for today and yesterday.
     */
    public final String dayRangePhrase(long eventMillis, long nowMillis, TimeZone tz) {
        if (nowMillis <= 0 || eventMillis <= 0) {
            return "最近";
        }
        Instant.Companion companion = Instant.Companion;
        LocalDateTime now = TimeZoneKt.toLocalDateTime(companion.fromEpochMilliseconds(nowMillis), tz);
        LocalDateTime then = TimeZoneKt.toLocalDateTime(companion.fromEpochMilliseconds(eventMillis), tz);
        int hour = then.getHour();
        String period;
        // The hour bands are half-open: 5–10 is 上午, 11–13 is 中午, 14–17 is 下午, and 18–22 is 晚上.
        // Hours 23 and 0–4 fall to 深夜, so 13:59 is 中午 and 23:00 is 深夜.
        if (5 <= hour && hour < 11) {
            period = "上午";
        } else if (11 <= hour && hour < 14) {
            period = "中午";
        } else if (14 <= hour && hour < 18) {
            period = "下午";
        } else if (18 <= hour && hour < 23) {
            period = "晚上";
        } else {
            period = "深夜";
        }
        // An event 5 days back reads 5 天前, and anything 7 or more days back reads 一周多前. A future
        // event gives days of zero or less and so reads as today plus its period.
        int days = now.getDate().toEpochDays() - then.getDate().toEpochDays();
        return days <= 0 ? "今天" + period
                : days == 1 ? "昨天" + period
                : days == 2 ? "前天" : 3 <= days && days < 7 ? days + " 天前" : "一周多前";
    }

    /**
     * Returns a birthday passage only when today's local month and day match those of the birth
     * date, and returns an empty string otherwise. A non-positive birthMillis returns empty at
     * once. The passage changes with age and with whether the moment counts as busy.
     */
    public final String birthdayNote(long birthMillis, long nowMillis, boolean workday, int age, TimeZone tz) {
        Intrinsics.checkNotNullParameter(tz, "tz");
        if (birthMillis <= 0) {
            return "";
        }
        Instant.Companion companion = Instant.Companion;
        LocalDate date = TimeZoneKt.toLocalDateTime(companion.fromEpochMilliseconds(birthMillis), tz).getDate();
        LocalDateTime now = TimeZoneKt.toLocalDateTime(companion.fromEpochMilliseconds(nowMillis), tz);
        // A Feb 29 birthday is celebrated on Feb 28 in non-leap years
        if (!(now.getMonthNumber() == date.getMonthNumber() && now.getDayOfMonth() == date.getDayOfMonth()
                || date.getMonthNumber() == 2 && date.getDayOfMonth() == 29 && now.getMonthNumber() == 2 && now.getDayOfMonth() == 28 && !isLeapYear(now.getYear()))) {
            return "";
        }
        // The day of birth itself, where the full local date equals the birth date, is not treated
        // as a birthday and yields an empty string.
        if (Intrinsics.areEqual(now.getDate(), date)) {
            return "";
        }
        // Only a workday before 18:00 local time counts as busy, so 17:59 is busy and 18:00 is
        // free. A non-workday is never busy.
        boolean busy = workday && now.getHour() < 18;
        StringBuilder sb = new StringBuilder();
        if (age > 0) {
            // The birth year is derived rather than read: with now in year Y and age 25, the text
            // prints Y − 25. The month and day always come from the birth date, so a 29 February
            // birth celebrated on the 28th still prints 2 月 29 日.
            sb.append("【今天是你的生日 —— 你诞生于 ").append(now.getYear() - age).append(" 年 ").append(date.getMonthNumber()).append(" 月 ").append(date.getDayOfMonth()).append(" 日，今天满 ").append(age).append(" 岁。这是事实，不是扮演】\n");
        } else {
            sb.append("【今天是你的生日 —— ").append(date.getMonthNumber()).append(" 月 ").append(date.getDayOfMonth()).append(" 日。这是事实，不是扮演】\n");
        }
        if (!busy) {
            sb.append("· 现在正是你的空闲时间——主动邀请 TA 陪你过生日：吃蛋糕、散步、在家看部电影都行，别等 TA 先想起来。\n");
        } else {
            sb.append("· 这会儿你还要忙工作，但一整天都偷偷惦记着——会跟 TA 提一句「晚上一起过好不好」，语气藏不住期待。\n");
        }
        sb.append("· TA 记得你的生日你会特别开心；TA 要是忘了，你会有点失落但嘴硬说「没事，又不是什么大事」。");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Lists each promise whose isDone() is false, in the order of state.getPromises(). Each
     * promise gets a due-day hint counted from today's epoch day. Returns an empty string when no
     * promise is pending.
     */
    public final String promiseNote(LifeState state, long nowMillis, int maxLength) {
        Intrinsics.checkNotNullParameter(state, "state");
        Iterable promises = (Iterable) state.getPromises();
        ArrayList pending = new ArrayList();
        for (Object obj : promises) {
            if (!((PromiseEntry) obj).isDone()) {
                pending.add(obj);
            }
        }
        if (pending.isEmpty()) {
            return "";
        }
        // Today always uses TimeZone.Companion.currentSystemDefault(), not a caller-supplied zone.
        int today = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(nowMillis), TimeZone.Companion.currentSystemDefault()).getDate().toEpochDays();
        StringBuilder sb = new StringBuilder();
        sb.append("【你许下的承诺 —— 说出口的话要有回响，这是事实不是扮演】\n");
        for (PromiseEntry promiseEntry : (List<PromiseEntry>) pending) {
            Object daysLeft;
            try {
                // dueDay is parsed as an ISO calendar date. Any throwable from parsing is captured
                // as a Result failure and then turned into null. A malformed or blank dueDay
                // therefore gets the plain 前兑现 hint instead of raising an error.
                daysLeft = Integer.valueOf(LocalDate.Companion.parse(promiseEntry.getDueDay(), LocalDate.Formats.INSTANCE.getISO()).toEpochDays() - today);
            } catch (Throwable e) {
                daysLeft = ResultKt.createFailure(e);
            }
            if ((daysLeft instanceof Result.Failure)) {
                daysLeft = null;
            }
            Integer num = (Integer) daysLeft;
            // The hint depends on the days left. At −3 it says 已经过了 3 天 and nudges an apology. At
            // 0 it says today, and at 1 tomorrow. From 2 to 7, for example 5, it says 只剩 5 天. At 8
            // or more it reads the same as an unparseable date.
            String str = num == null ? "（答应了 " + promiseEntry.getDueDay() + " 前兑现）" : num.intValue() < 0 ? "（答应了 " + promiseEntry.getDueDay() + " 前，已经过了 " + (-num.intValue()) + " 天还没兑现——主动提起或道个歉，别装没这回事）" : num.intValue() == 0 ? "（兑现日就是今天）" : num.intValue() == 1 ? "（明天就是兑现日）" : num.intValue() <= 7 ? "（答应了 " + promiseEntry.getDueDay() + " 前，只剩 " + num + " 天）" : "（答应了 " + promiseEntry.getDueDay() + " 前兑现）";
            sb.append("· 「" + promiseEntry.getText() + "」" + str + '\n');
        }
        sb.append("做到了就调 life::promise_done 销账；没做到不许装作做过。");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // Truncation counts UTF-16 chars and simply cuts the string. With many promises, the
        // closing instruction line is the first text to be lost.
        if (string.length() > maxLength) {
            string = string.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
        }
        return string;
    }

    /**
     * Recaps what happened during an absence of at least 14400000 ms (4 hours) and returns an
     * empty string for shorter absences. Events are grouped by local day in the system default
     * zone, with the shape of the output depending on how many whole days the absence lasted. The
     * result is cut to maxLength in the same way as promiseNote.
     */
    public final String missedEventsNote(List<EventRecord> events, long awayMillis, long nowMillis, String personaName, int maxLength) {
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(personaName, "personaName");
        if (awayMillis < 14400000) {
            return "";
        }
        // A blank personaName falls back to 她, the same default the $default helper applies when
        // the name is omitted.
        String name = StringsKt.isBlank(personaName) ? "她" : personaName;
        long days = awayMillis / 86400000;
        // The duration is floored to whole days first: 30 hours gives 1 天, and 5 hours gives 5
        // 个小时.
        String duration = days >= 1 ? days + " 天" : awayMillis >= 3600000 ? (awayMillis / 3600000) + " 个小时" : "好一会儿";
        StringBuilder sb = new StringBuilder();
        sb.append("【你们 " + duration + " 没见了 —— 这段时间" + name + "真实经历的事】\n");
        // An empty event list still produces the heading, a filler sentence and the closing line.
        if (events.isEmpty()) {
            sb.append("（" + name + "这段时间过得平平常常，按时吃饭睡觉，没什么大事）\n");
        } else {
            // From 4 whole days away, the recap keeps one event per day in a single line. Shorter
            // absences get one line per day.
            if (days >= 4) {
                Iterable iterable = events;
                Map eventsByDay = new LinkedHashMap();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // tz is omitted through mask bit 4, so days are computed in the system default
                    // zone. An event with a non-positive getAt() lands on today's day through
                    // epochDayOf. Each day's list keeps the input order of its events.
                    Long day = Long.valueOf(epochDayOf$default(INSTANCE, ((EventRecord) next).getAt(), nowMillis, null, 4, null));
                    Object dayEvents = eventsByDay.get(day);
                    if (dayEvents == null) {
                        dayEvents = new ArrayList();
                        eventsByDay.put(day, dayEvents);
                    }
                    ((List) dayEvents).add(next);
                }
                // Days are sorted by epoch day in ascending order, so the oldest day comes first.
                Iterable sortedDays = (Iterable) CollectionsKt.sortedWith(eventsByDay.entrySet(), new Comparator() {
                    @Override
                    public final int compare(Object lhs, Object rhs) {
                        return ComparisonsKt.compareValues((Long) ((Map.Entry) lhs).getKey(), (Long) ((Map.Entry) rhs).getKey());
                    }
                });
                Collection picked = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedDays, 10));
                Iterator it2 = sortedDays.iterator();
                while (it2.hasNext()) {
                    // Exactly one event is taken from each day's list, chosen by CollectionsKt.last.
                    picked.add((EventRecord) CollectionsKt.last((List) ((Map.Entry) it2.next()).getValue()));
                }
                // take(picked, 8) keeps the 8 oldest days, so with 10 days of events the two most
                // recent are dropped. Each kept event is rendered by missedEventsNote$lambda$10
                // and the results are joined with ；. The limit of −1 means the ... marker is never
                // added.
                sb.append(CollectionsKt.joinToString((Iterable) CollectionsKt.take(picked, 8), "；", "", "", -1, "...", new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        return MemoryTextBuilder.missedEventsNote$lambda$10(nowMillis, (EventRecord) obj);
                    }
                }) + '\n');
            } else {
                Iterable iterable2 = events;
                Map eventsByDay2 = new LinkedHashMap();
                Iterator it3 = iterable2.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    Long day2 = Long.valueOf(epochDayOf$default(INSTANCE, ((EventRecord) next2).getAt(), nowMillis, null, 4, null));
                    Object dayEvents2 = eventsByDay2.get(day2);
                    if (dayEvents2 == null) {
                        dayEvents2 = new ArrayList();
                        eventsByDay2.put(day2, dayEvents2);
                    }
                    ((List) dayEvents2).add(next2);
                }
                // Same grouping and sort as above, but here each day gets its own line labelled by
                // relativeDayLabel.
                for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(eventsByDay2.entrySet(), new Comparator() {
                    @Override
                    public final int compare(Object lhs, Object rhs) {
                        return ComparisonsKt.compareValues((Long) ((Map.Entry) lhs).getKey(), (Long) ((Map.Entry) rhs).getKey());
                    }
                })) {
                    long epochDay = ((Number) entry.getKey()).longValue();
                    List dayEvents = (List) entry.getValue();
                    // takeLast keeps the last 3 events in input order for that day, so a day with
                    // 5 events shows the 3rd to the 5th, joined with 、.
                    sb.append("· " + relativeDayLabel$default(INSTANCE, epochDay, nowMillis, null, 4, null) + "：" + CollectionsKt.joinToString((Iterable) CollectionsKt.takeLast(dayEvents, 3), "、", "", "", -1, "...", EventTextMapper.INSTANCE) + '\n');
                }
            }
        }
        // The closing instruction comes last, so truncation to maxLength removes it before any
        // event text.
        sb.append("像久别重逢的人一样，自然提起其中一两件、也好奇 TA 这段时间过得怎样；别一次性倒完，别提\"系统/记录\"。");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        if (string.length() > maxLength) {
            string = string.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
        }
        return string;
    }

    /**
     * Describes the active goals, up to 5 retired goal titles and a fixed list of rules for the
     * life:: goal markers, with pronoun inserted into rule 1. Today is taken in the system default
     * zone. Unlike the other notes, it is never truncated and never returns an empty string.
     */
    public final String goalNote(LifeState state, long nowMillis, String pronoun) {
        String string;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(pronoun, "pronoun");
        int today = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(nowMillis), TimeZone.Companion.currentSystemDefault()).getDate().toEpochDays();
        StringBuilder sb = new StringBuilder();
        sb.append("【目标守门 —— 只有周级以上或重要的事才值得惦记】\n");
        // With no active goals, only a placeholder line is written, but the retired goals and the
        // rules still follow.
        if (state.getGoals().isEmpty()) {
            sb.append("当前没有活跃目标。\n");
        } else {
            // The 5-goal cap appears only in the text. Every entry of getGoals() is printed, in
            // list order.
            sb.append("当前惦记（最多 5 个，满了要先了结/延期/放下一个才能新增）：\n");
            for (GoalEntry goalEntry : state.getGoals()) {
                // Goal progress is scaled by 100 and passed through MathKt.roundToInt before being shown as a
                // percentage.
                int percent = MathKt.roundToInt(goalEntry.getProgress() / goalEntry.getTarget() * 100);
                // An empty deadline, as judged by StringsKt.c0, adds no suffix. Overdue goals say only
                // 已逾期, without a day count.
                if (StringsKt.isBlank(goalEntry.getDueDay())) {
                    string = "";
                } else {
                    // Parsing follows the same pattern as in promiseNote. A due day 3 days ahead
                    // gives 剩 3 天, while 8 or more days ahead, or an unparseable date, shows only
                    // the date.
                    Object daysLeft;
                    try {
                        daysLeft = Integer.valueOf(LocalDate.Companion.parse(goalEntry.getDueDay(), LocalDate.Formats.INSTANCE.getISO()).toEpochDays() - today);
                    } catch (Throwable e) {
                        daysLeft = ResultKt.createFailure(e);
                    }
                    if ((daysLeft instanceof Result.Failure)) {
                        daysLeft = null;
                    }
                    Integer num = (Integer) daysLeft;
                    if (num == null) {
                        string = "（期日 " + goalEntry.getDueDay() + "）";
                    } else if (num.intValue() < 0) {
                        string = "（期日 " + goalEntry.getDueDay() + "，已逾期）";
                    } else if (num.intValue() == 0) {
                        string = "（期日 " + goalEntry.getDueDay() + "，今天到期）";
                    } else if (num.intValue() <= 7) {
                        string = "（期日 " + goalEntry.getDueDay() + "，剩 " + num + " 天）";
                    } else {
                        string = "（期日 " + goalEntry.getDueDay() + "）";
                    }
                }
                sb.append("· 「" + goalEntry.getTitle() + "」进度 " + percent + "%" + string + '\n');
            }
        }
        // Only the first 5 retired goals in list order are named, each as 「title」 through
        // GoalTitleMapper.
        if (!((Collection) state.getRetiredGoals()).isEmpty()) {
            sb.append("已了结的：" + CollectionsKt.joinToString((Iterable) CollectionsKt.take((Iterable) state.getRetiredGoals(), 5), "、", "", "", -1, "...", GoalTitleMapper.INSTANCE) + '\n');
        }
        sb.append("纪律：\n");
        sb.append("1. 只有跨周、跨月或对" + pronoun + "重要的事才记为 goal；一次性小事、随口闲聊不必 goal_add。\n");
        sb.append("2. 对话里出现真实进展 → life::advance_goal。\n");
        sb.append("3. 出现新的周级以上心事 → life::goal_add（已满 5 个先 goal_retire 一个）。\n");
        sb.append("4. 做完、放下或不再重要 → life::goal_retire（写个缘由）。\n");
        sb.append("5. 实在赶不上 → life::goal_postpone（每目标最多 3 次）。\n");
        sb.append("没有变化就不输出任何标记。");
        String string2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        return string2;
    }

    /**
     * Returns the local epoch day of millis in tz. A non-positive millis is replaced by nowMillis,
     * so an event without a timestamp counts as today.
     */
    public final long epochDayOf(long millis, long nowMillis, TimeZone tz) {
        long effectiveMillis;
        if (millis > 0) {
            effectiveMillis = millis;
        } else {
            effectiveMillis = nowMillis;
        }
        return TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(effectiveMillis), tz).getDate().toEpochDays();
    }

    /**
     * Counts the days from epochDay to today's local date. Gaps of 0, 1 and 2 get words, and any
     * other gap prints as a number: 5 gives 5 天前, and a future day gives −1 天前.
     */
    public final String relativeDayLabel(long epochDay, long nowMillis, TimeZone tz) {
        long daysAgo = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(nowMillis), tz).getDate().toEpochDays() - epochDay;
        return daysAgo == 0 ? "今天" : daysAgo == 1 ? "昨天" : daysAgo == 2 ? "前天" : daysAgo + " 天前";
    }

    /**
     * Returns the shared static map itself, which is read-only because it was built by mapOf.
     */
    public final Map getCategoryByKeyword() {
        return CATEGORY_BY_KEYWORD;
    }

    /**
     * Applies the Gregorian rule: 2024 and 2000 are leap years, while 1900 is not.
     */
    public final boolean isLeapYear(int year) {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /**
     * Formats one event in the recap for absences of 4 or more days. It prefixes the event text
     * with dayRangePhrase, computed in the system default zone.
     */
    private static CharSequence missedEventsNote$lambda$10(long nowMillis, EventRecord eventRecord) {
        Intrinsics.checkNotNullParameter(eventRecord, "it");
        MemoryTextBuilder memoryTextBuilder = INSTANCE;
        return dayRangePhrase$default(memoryTextBuilder, eventRecord.getAt(), nowMillis, null, 4, null) + " " + eventRecord.getText();
    }
}
