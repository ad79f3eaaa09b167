/*
 * Builds fixed lists of LifeEventTemplate objects once, while the class initializes, and hands
 * them out by a role kind string. The static block first fills allEvents with 52 templates that
 * every role shares. It then makes each gendered role list, and the single freelancer list, by
 * appending that role's own templates after the shared ones. Four lazy fields merge a role's male
 * and female lists for kinds given without a gender suffix. withGenderSuffix turns a base kind
 * into the suffixed key that eventsForKind matches, and any key eventsForKind does not know falls
 * back to allEvents.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/** 事件模板目录。按职业类型 + 性别索引。 */
public final class EventCatalog {
    /**
     * Single shared instance. The lookup methods are instance methods, but they read only static
     * fields, so every instance gives the same answers. Java runs static initializers in textual
     * order, so this object and the four Lazy holders below exist before the static block assigns
     * allEvents and the role lists. That causes no harm here: the class declares no constructor
     * that reads a list, and no lazy initializer runs during initialization.
     */
    public static final EventCatalog INSTANCE = new EventCatalog();

    /**
     * Holds the list for the unsuffixed kind "high_school". HighSchoolFactory only runs on the
     * first getValue, not at class load. Kotlin's lazy(initializer) is synchronized by default, so
     * concurrent first callers still run the factory once. If the factory throws, nothing is
     * cached and the next access runs it again.
     */
    // An unsuffixed kind has no gender: its list holds both gendered lists, the common templates once.
    public static final Lazy<List<LifeEventTemplate>> highSchoolEvents = LazyKt.lazy(() -> CollectionsKt.distinct(CollectionsKt.plus(EventCatalog.highSchoolMaleEvents, EventCatalog.highSchoolFemaleEvents)));
    /**
     * Same pattern as the high school field, applied to the two college lists. The lambda reads
     * collegeMaleEvents and collegeFemaleEvents only when it runs. Code outside the class can
     * reach this field only after initialization has finished, so both lists are assigned by then.
     * plus puts the male list first and the female list second, and distinct keeps the first
     * occurrence of each element. The result is the 52 shared templates, then 20 male-only, then
     * 18 female-only: 90 entries, provided no male-only template equals a female-only one.
     */
    public static final Lazy<List<LifeEventTemplate>> collegeEvents = LazyKt.lazy(() -> CollectionsKt.distinct(CollectionsKt.plus(EventCatalog.collegeMaleEvents, EventCatalog.collegeFemaleEvents)));
    /**
     * Merge for office workers: the 52 shared templates, then 18 male-only, then 15 female-only,
     * so at most 85 entries. The male part holds the one template with a VEHICLE Purchase and the
     * female part the one with a PROPERTY Purchase, so this merged list offers both.
     */
    public static final Lazy<List<LifeEventTemplate>> officeWorkerEvents = LazyKt.lazy(() -> CollectionsKt.distinct(CollectionsKt.plus(EventCatalog.officeWorkerMaleEvents, EventCatalog.officeWorkerFemaleEvents)));
    /**
     * Merge for high income: 52 shared, then 17 male-only, then 16 female-only, at most 85
     * entries. Every template built with a BusySpec sits in one of these two lists. So
     * "high_income", "high_income_male" and "high_income_female" are the only kinds for which
     * eventsForKind can return one.
     */
    public static final Lazy<List<LifeEventTemplate>> highIncomeEvents = LazyKt.lazy(() -> CollectionsKt.distinct(CollectionsKt.plus(EventCatalog.highIncomeMaleEvents, EventCatalog.highIncomeFemaleEvents)));

    /**
     * Returns the merged high school list. The first call runs the lazy initializer, and every
     * later call gets the same cached list object. eventsForKind reaches this getter for the plain
     * "high_school" kind, so both paths share one computation.
     */
    public final List<LifeEventTemplate> getHighSchoolEvents() {
        // getValue computes on first use and then returns the stored value. The raw List cast only
        // restates the element type the Lazy already declares.
        return (List)highSchoolEvents.getValue();
    }

    /**
     * Merged college list. It is built on the first call through this getter or through
     * eventsForKind("college"), because both read collegeEvents. After that both return the same
     * 90-entry list object.
     */
    public final List<LifeEventTemplate> getCollegeEvents() {
        // Like the other lazy getters, this returns the cached list without building a new one on
        // later calls.
        return (List)collegeEvents.getValue();
    }

    /**
     * Merged office worker list, cached after the first call. It is also the answer eventsForKind
     * gives for "office_worker".
     */
    public final List<LifeEventTemplate> getOfficeWorkerEvents() {
        // A failure in the merge is not cached, so the next call here tries again, as the field
        // comment above describes.
        return (List)officeWorkerEvents.getValue();
    }

    /**
     * Merged high income list, cached after the first call. It is also reached through
     * eventsForKind("high_income").
     */
    public final List<LifeEventTemplate> getHighIncomeEvents() {
        // With 52 + 17 + 16 templates, the first call builds at most 85 entries. Later calls
        // return that same list.
        return (List)highIncomeEvents.getValue();
    }

    /**
     * Returns the static list itself; no copy is made. It is the same object eventsForKind returns
     * for "high_school_male" and the first half of the high school merge.
     */
    public final List<LifeEventTemplate> getHighSchoolMaleEvents() {
        return highSchoolMaleEvents;
    }

    /**
     * Same object as eventsForKind("high_school_female"). It is the second input to the high
     * school merge, so in the merged list its 24 own templates come after the male-only ones.
     */
    public final List<LifeEventTemplate> getHighSchoolFemaleEvents() {
        return highSchoolFemaleEvents;
    }

    /**
     * Same object as eventsForKind("college_male") and the first half of the college merge.
     */
    public final List<LifeEventTemplate> getCollegeMaleEvents() {
        return collegeMaleEvents;
    }

    /**
     * Same object as eventsForKind("college_female"). In the merged college list its 18 own
     * templates are the last entries.
     */
    public final List<LifeEventTemplate> getCollegeFemaleEvents() {
        return collegeFemaleEvents;
    }

    /**
     * Same object as eventsForKind("office_worker_male") and the first input to the office worker
     * merge.
     */
    public final List<LifeEventTemplate> getOfficeWorkerMaleEvents() {
        return officeWorkerMaleEvents;
    }

    /**
     * Same object as eventsForKind("office_worker_female"). Its 15 own templates end the merged
     * office worker list.
     */
    public final List<LifeEventTemplate> getOfficeWorkerFemaleEvents() {
        return officeWorkerFemaleEvents;
    }

    /**
     * Same object as eventsForKind("high_income_male") and the first input to the high income
     * merge.
     */
    public final List<LifeEventTemplate> getHighIncomeMaleEvents() {
        return highIncomeMaleEvents;
    }

    /**
     * Same object as eventsForKind("high_income_female"). Its 16 own templates end the merged high
     * income list.
     */
    public final List<LifeEventTemplate> getHighIncomeFemaleEvents() {
        return highIncomeFemaleEvents;
    }

    /** 性别感知的事件列表 */
    public final List<LifeEventTemplate> eventsForKind(String kind) {
        // Rejects a null kind before the switch, so the failure names the parameter "kind" rather
        // than coming from the string switch.
        Intrinsics.checkNotNullParameter(kind, "kind");
        // A string switch matches exact, case-sensitive text, so "College_male" or a key with
        // extra spaces goes to the default. Each branch returns a list assigned in the static
        // block or built by a lazy merge, so the method never returns null.
        switch (kind) {
            // A gendered key returns that role's own list: the 52 shared templates followed by 24
            // high school male templates, 76 in all.
            case "high_school_male":       return highSchoolMaleEvents;
            // 52 shared plus 24 high school female templates, also 76 entries.
            case "high_school_female":     return highSchoolFemaleEvents;
            // 52 shared plus 20 college male templates, 72 entries.
            case "college_male":           return collegeMaleEvents;
            // 52 shared plus 18 college female templates, 70 entries.
            case "college_female":         return collegeFemaleEvents;
            // 52 shared plus 18 office worker male templates, 70 entries.
            case "office_worker_male":     return officeWorkerMaleEvents;
            // 52 shared plus 15 office worker female templates, 67 entries.
            case "office_worker_female":   return officeWorkerFemaleEvents;
            // 52 shared plus 17 high income male templates, 69 entries.
            case "high_income_male":       return highIncomeMaleEvents;
            // 52 shared plus 16 high income female templates, 68 entries.
            case "high_income_female":     return highIncomeFemaleEvents;
            // Freelancers have one list for both genders: 52 shared plus 25 of its own, 77
            // entries. withGenderSuffix leaves "freelancer" unchanged, so this key is what the
            // round trip produces. A text such as "freelancer_male" matches no case and gets
            // allEvents.
            case "freelancer":             return freelancerEvents;
            // 无性别后缀的职业类型
            case "high_school":     return getHighSchoolEvents();
            // "college" gives the merged list of 52 shared, 20 male-only and 18 female-only
            // templates.
            case "college":         return getCollegeEvents();
            // "office_worker" gives the merged list of 52 shared, 18 male-only and 15 female-only
            // templates.
            case "office_worker":   return getOfficeWorkerEvents();
            // "high_income" gives the merged list of 52 shared, 17 male-only and 16 female-only
            // templates.
            case "high_income":     return getHighIncomeEvents();
            // Any other text, including misspellings and suffixed freelancer keys, gets only the
            // 52 shared templates. None of them carries an EventScale, a Purchase or a BusySpec.
            default:                return allEvents;
        }
    }

    /** 给分性别的职业类型加性别后缀 */
    public final String withGenderSuffix(String kind, boolean male) {
        // Same null rejection as eventsForKind, with the parameter name in the failure.
        Intrinsics.checkNotNullParameter(kind, "kind");
        // Only the four base kinds that have separate male and female lists get a suffix; every
        // other string comes back unchanged. Passing the result to eventsForKind therefore picks a
        // gendered list for those four and keeps "freelancer" on its shared list. This case list
        // and the suffixed cases in eventsForKind name the same four kinds, and the round trip
        // depends on that.
        switch (kind) {
            // The four labels fall through to one return, so all four get the same treatment.
            case "high_school":
            case "college":
            case "office_worker":
            case "high_income":
                // Plain string append. ("office_worker", false) gives "office_worker_female", and
                // ("high_income", true) gives "high_income_male". An input that already has a
                // suffix, such as "college_male", matches no case and is never suffixed twice.
                return kind + (male ? "_male" : "_female");
            // Covers "freelancer", already suffixed keys and unknown text alike. The male flag has
            // no effect on any of them.
            default:
                return kind;
        }
    }

    // ══════════════════ 通用 / 男 / 女 事件列表 ══════════════════

    public static final List<LifeEventTemplate> allEvents;
    /**
     * plus(allEvents, ...) returns a new list: the 52 shared templates in their declared order,
     * followed by 24 high school male templates. plus keeps element references, so the shared
     * entries are the same objects as in every other role list. That is why distinct can drop them
     * once in the merge. Three of its own templates use EventScale.MACRO, and one carries a
     * Purchase of kind ITEM.
     */
    public static final List<LifeEventTemplate> highSchoolMaleEvents;
    /**
     * 52 shared plus 24 own templates. Three of its own use EventScale.MACRO, none carries a
     * Purchase, and one is built with the string "period" in a slot where no male or shared
     * template sets a value.
     */
    public static final List<LifeEventTemplate> highSchoolFemaleEvents;
    /**
     * 52 shared plus 20 own templates. Three of its own use EventScale.MACRO, and none carries a
     * Purchase or a BusySpec.
     */
    public static final List<LifeEventTemplate> collegeMaleEvents;
    /**
     * 52 shared plus 18 own templates. Three of its own use EventScale.MACRO, and one is built
     * with the "period" string, like the other female lists.
     */
    public static final List<LifeEventTemplate> collegeFemaleEvents;
    /**
     * 52 shared plus 18 own templates. Exactly one uses EventScale.MACRO, and it carries a
     * Purchase of kind VEHICLE with OwnershipStatus.OWNED.
     */
    public static final List<LifeEventTemplate> officeWorkerMaleEvents;
    /**
     * 52 shared plus 15 own templates. One is built with the "period" string. Its single
     * EventScale.MACRO template carries a PROPERTY Purchase with OwnershipStatus.MORTGAGED. It is
     * also the only template in the catalogue whose second long argument is non-zero.
     */
    public static final List<LifeEventTemplate> officeWorkerFemaleEvents;
    /**
     * 52 shared plus 17 own templates. Two of its own carry a BusySpec, one carries a Purchase of
     * kind ITEM, and two use EventScale.MACRO.
     */
    public static final List<LifeEventTemplate> highIncomeMaleEvents;
    /**
     * 52 shared plus 16 own templates. Three of its own carry a BusySpec, one carries an ITEM
     * Purchase, one is built with the "period" string, and two use EventScale.MACRO.
     */
    public static final List<LifeEventTemplate> highIncomeFemaleEvents;
    /**
     * Built the same way as the role lists, 52 shared plus 25 own templates, but with no gendered
     * counterpart and no lazy merge. Two of its own use EventScale.MACRO, and none carries a
     * Purchase, a BusySpec or the "period" string.
     */
    public static final List<LifeEventTemplate> freelancerEvents;

    static {
        // ── 通用事件 ──
        allEvents = CollectionsKt.listOf(
            new LifeEventTemplate("coffee",        "body",   "买了杯咖啡",        -2500L, 0L, "energy", 0.05, 0.00, 3, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.LUNCH, TimeSlot.WORK_PM), null, null, null, null, null, CollectionsKt.listOf("买了杯咖啡", "咖啡续命", "便利店咖啡救了一上午"), null, null, null, null, null, 2063504, null),
            new LifeEventTemplate("good_sleep",    "body",   "睡了个好觉",                 0L, 0L, "energy", 0.20, 0.00, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("睡了个好觉", "难得一觉到天亮", "深度睡眠八小时"), null, null, null, null, null, 2063512, null),
            new LifeEventTemplate("nap",           "body",   "打了个盹",               0L, 0L, "energy", 0.10, 0.00, 2, SetsKt.setOf(TimeSlot.LUNCH), null, null, null, null, null, CollectionsKt.listOf("打了个盹", "眯了一小会儿", "趴着睡了十分钟"), null, null, null, null, null, 2063512, null),
            new LifeEventTemplate("nap_good",      "body",   "午觉睡得很香",          0L, 0L, "energy", 0.08, 0.04, 2, SetsKt.setOf(TimeSlot.LUNCH), null, null, null, null, null, CollectionsKt.listOf("午觉睡得很香", "午休回血成功", "趴着眯了二十分钟"), null, null, null, null, null, 2063384, null),
            new LifeEventTemplate("stiff_neck",    "body",   "落枕了，脖子转不动",         0L, 0L, "safety",  -0.03, -0.08, 1, null, null, null, null, null, null, CollectionsKt.listOf("落枕了，脖子转不动", "睡醒脖子废了", "落枕一天不敢回头"), null, null, null, null, null, 2063896, null),
            new LifeEventTemplate("insomnia",      "body",   "躺下两小时还没睡着",          0L, 0L, "energy", -0.05, -0.10, 1, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("躺下两小时还没睡着", "翻来覆去睡不着", "又是个失眠夜"), null, null, null, null, null, 2063384, null),
            new LifeEventTemplate("workout",       "body",   "运动了一会儿",             0L, 0L, "safety",  0.05, 0.00, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("运动了一会儿", "跟着视频跳了操", "出去快走了一圈"), null, null, null, null, null, 2063512, null),
            new LifeEventTemplate("sick",          "body",   "有点不舒服",           0L, 0L, "safety", -0.10, 0.00, 1, null, null, null, null, null, null, CollectionsKt.listOf("有点不舒服", "头有点晕", "嗓子有点疼"), null, null, null, null, null, 2064024, null),
            new LifeEventTemplate("neck_pain",     "body",   "盯屏幕太久，脖子僵硬",           0L, 0L, "energy", -0.05, -0.10, 1, null, null, null, null, null, null, CollectionsKt.listOf("盯屏幕太久，脖子僵硬", "伏案一整天，肩膀酸", "眼睛干涩得不行"), null, null, null, null, null, 2063896, null),
            new LifeEventTemplate("allergy_season","body",   "换季过敏，喷嚏不停",       0L, 0L, "safety", -0.03, -0.08, 1, null, null, null, SetsKt.setOf(3, 4, 5, 9, 10, 11), null, null, CollectionsKt.listOf("换季过敏，喷嚏不停", "眼睛痒得揉红了", "花粉季出门必戴口罩"), null, null, null, null, null, 2059800, null),

            new LifeEventTemplate("drenched",      "commute", "淋成落汤鸡",    0L, 0L, null, 0.0, -0.10, 2, SetsKt.setOf(TimeSlot.COMMUTE_PM, TimeSlot.EVENING), null, "雨", null, null, null, CollectionsKt.listOf("淋成落汤鸡", "雨里跑了一路", "鞋子全湿透了"), null, null, null, null, null, 2061432, null),
            new LifeEventTemplate("forgot_umbrella","commute", "忘带伞被困住了", 0L, 0L, null, 0.0, -0.06, 2, SetsKt.setOf(TimeSlot.COMMUTE_PM), null, "雨", null, null, null, CollectionsKt.listOf("忘带伞被困住了", "又没带伞", "等雨小等了半小时"), null, null, null, null, null, 2061432, null),
            new LifeEventTemplate("rainy_hotpot",  "body",   "雨天吃了顿火锅",  -8000L, 0L, "hunger", 0.15, 0.10, 2, SetsKt.setOf(TimeSlot.EVENING), null, "雨", null, null, null, CollectionsKt.listOf("雨天吃了顿火锅", "下雨天和热汤最配", "雨夜的小火锅很治愈"), null, null, null, null, null, 2061328, null),
            new LifeEventTemplate("snow_rare",     "random",  "居然下雪了",     0L, 0L, null, 0.0,  0.12, 2, null, null, "雪", null, null, null, CollectionsKt.listOf("居然下雪了", "雪景太美了", "拍了半天雪景"), null, null, null, null, null, 2061944, null),
            new LifeEventTemplate("rain_walk",     "random",  "雨里散步很惬意",           0L, 0L, null, 0.0,  0.05, 1, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), "雨", null, null, null, CollectionsKt.listOf("雨里散步很惬意", "打着伞慢慢走", "雨后的空气很好闻"), null, null, null, null, null, 2060408, null),
            new LifeEventTemplate("umbrella_rain", "economy",  "雨天买伞",    -3000L, 0L, null, 0.0,  0.00, 1, null, null, "雨", null, null, null, CollectionsKt.listOf("雨天买伞", "便利店买伞应急", "又买伞了家里一堆"), null, null, null, null, null, 2062064, null),

            new LifeEventTemplate("packed_metro",  "commute", "地铁挤成相片",       0L, 0L, null, 0.0, -0.06, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM, TimeSlot.COMMUTE_PM), null, null, null, null, null, CollectionsKt.listOf("地铁挤成相片", "早高峰被挤变形", "车厢里动弹不得"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("give_seat",     "commute", "给老人让了座",        0L, 0L, null, 0.0,  0.04, 1, SetsKt.setOf(TimeSlot.COMMUTE_AM, TimeSlot.COMMUTE_PM), null, null, null, null, null, CollectionsKt.listOf("给老人让了座", "让座被道谢心里暖", "扶了把快摔倒的人"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("bike_broken",   "commute", "扫的单车是坏的",            0L, 0L, null, 0.0, -0.05, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM, TimeSlot.COMMUTE_PM), null, null, null, null, null, CollectionsKt.listOf("扫的单车是坏的", "共享单车骑一半没电", "连扫三辆都是故障车"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("smooth_commute","commute", "一路绿灯",     0L, 0L, null, 0.0,  0.03, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM, TimeSlot.COMMUTE_PM), null, null, null, null, null, CollectionsKt.listOf("一路绿灯", "地铁刚好有座", "换乘无缝衔接"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("missed_last_train","commute","错过末班车",      -5000L, 0L, null, 0.0, -0.10, 1, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("错过末班车", "末班车刚开走", "只能打车回家了"), null, null, null, null, null, 2063472, null),
            new LifeEventTemplate("transport_card","commute", "交通卡充值",        -10000L, 0L, null, 0.0,  0.00, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM, TimeSlot.COMMUTE_PM), null, null, null, null, null, CollectionsKt.listOf("交通卡充值", "给交通卡充了值", "卡里又没钱了"), null, null, null, null, null, 2063600, null),

            new LifeEventTemplate("street_food",   "body",   "路边小吃",      -1500L, 0L, "hunger", 0.15, 0.00, 3, SetsKt.setOf(TimeSlot.LUNCH, TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("路边小吃", "楼下炒粉真香", "路边摊解决了晚饭"), null, null, null, null, null, 2063504, null),
            new LifeEventTemplate("gem_restaurant","body",   "发现一家宝藏小店",    -4000L, 0L, "hunger", 0.15, 0.10, 2, SetsKt.setOf(TimeSlot.LUNCH, TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("发现一家宝藏小店", "巷子里的面馆绝了", "新开的小馆子很地道"), null, null, null, null, null, 2063376, null),
            new LifeEventTemplate("bad_restaurant","body",   "午饭踩雷了",    -3000L, 0L, "hunger", 0.05, -0.08, 2, SetsKt.setOf(TimeSlot.LUNCH, TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("午饭踩雷了", "网红店名不副实", "外卖难吃到想给差评"), null, null, null, null, null, 2063376, null),
            new LifeEventTemplate("midnight_snack","body",   "煮了碗泡面加蛋",       -3000L, 0L, "hunger", 0.10, 0.06, 1, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("煮了碗泡面加蛋", "点了烧烤夜宵", "深夜的泡面最香"), null, null, null, null, null, 2063376, null),
            new LifeEventTemplate("delivery_spill","random", "外卖送晚了还洒了",      0L, 0L, null, 0.0, -0.06, 2, SetsKt.setOf(TimeSlot.LUNCH, TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("外卖送晚了还洒了", "点的奶茶全洒袋子里", "等了一小时饭都凉了"), null, null, null, null, null, 2063480, null),

            new LifeEventTemplate("online_shopping","economy","网购了东西",    -15000L, 0L, null, 0.0, 0.0, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("网购了东西", "又下单了几件", "深夜逛淘宝"), null, null, null, null, null, 2063600, null),
            new LifeEventTemplate("package_arrive","economy","拆快递的快乐",         0L, 0L, null, 0.0,  0.05, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("拆快递的快乐", "新买的东西到了", "快递比预期早到了"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("package_lost",  "economy","快递好像丢了",             0L, 0L, null, 0.0, -0.08, 1, null, null, null, null, null, null, CollectionsKt.listOf("快递好像丢了", "快递被放错柜子", "等了一周的包裹没到"), null, null, null, null, null, 2063992, null),
            new LifeEventTemplate("return_hassle", "economy","退货跟客服扯皮",          0L, 0L, null,
                    0.0, -0.10, 1, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null,
                    CollectionsKt.listOf("退货跟客服扯皮", "退个货比买还累", "客服说只能换不能退"),
                    null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("refund_arrive", "economy","退款到账了",          5000L, 0L, null,
                    0.0, 0.03, 1, null,
                    null, null, null, null, null,
                    CollectionsKt.listOf("退款到账了", "退的运费险回来了", "上月的报销下来了"),
                    null, null, null, null, null,
                    2063984, null),
            new LifeEventTemplate("auto_renew",    "economy","被自动续费扣了一笔",   -5000L, 0L, null, 0.0, -0.08, 1, null, null, null, null,
                    null, null,
                    CollectionsKt.listOf("被自动续费扣了一笔", "忘了取消的会员扣费了", "年费悄咪咪扣了"),
                    null, null, null, null, null,
                    2063984, null),

            new LifeEventTemplate("friend_call",   "social", "朋友来电",     0L, 0L, "social", 0.10, 0.00, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("朋友来电", "老友打来电话", "接到朋友的语音"), null, null, null, null, null, 2063512, null),
            new LifeEventTemplate("compliment",    "social", "被夸了一句",        0L, 0L, "social", 0.05, 0.00, 2, null, null, null, null, null, null, CollectionsKt.listOf("被夸了一句", "被善意对待", "陌生人的微笑很暖"), null, null, null, null, null, 2064024, null),
            new LifeEventTemplate("argue",         "social", "与人争执",      0L, 0L, "social", -0.10, 0.00, 1, null, null, null, null, null, null, CollectionsKt.listOf("与人争执", "跟人拌了句嘴", "为小事吵了两句"), null, null, null, null, null, 2064024, null),
            new LifeEventTemplate("stood_up",      "social", "被放鸽子了",           0L, 0L, "social", -0.05, -0.12, 1, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("被放鸽子了", "约好的饭被临时取消", "等了半天没来"), null, null, null, null, null, 2063384, null),
            new LifeEventTemplate("late_night_talk","social","和朋友深夜长谈",       0L, 0L, "social", 0.10, 0.10, 1, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("和朋友深夜长谈", "电话里聊到半夜", "倾诉完轻松多了"), null, null, null, null, null, 2063384, null),
            new LifeEventTemplate("group_chat_laugh","social","群里笑出眼泪",        0L, 0L, "social", 0.05, 0.04, 2, null, null, null, null, null, null, CollectionsKt.listOf("群里笑出眼泪", "老同学群突然热闹", "摸鱼刷群聊很快乐"), null, null, null, null, null, 2063896, null),
            new LifeEventTemplate("mom_call",      "social", "妈妈打来电话",      0L, 0L, "social", 0.08, 0.06, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("妈妈打来电话", "跟家里视频了一会儿", "妈妈寄的东西到了"), null, null, null, null, null, 2063384, null),
            new LifeEventTemplate("old_friend",    "social", "和老朋友通了电话",        0L, 0L, null, 0.0,  0.06, 1, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("和老朋友通了电话", "老同学打来电话", "跟发小聊了一小时"), null, null, null, null, null, 2063480, null),

            new LifeEventTemplate("new_drama_hooked","random", "新剧上头了",     0L, 0L, null, 0.0,  0.08, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("新剧上头了", "一口气看了好几集", "终于等到开播了"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("game_lose_streak","random", "游戏连跪",     0L, 0L, null, 0.0, -0.06, 1, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("游戏连跪", "排位又掉段了", "队友太坑了"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("variety_show",  "random", "追的综艺更新了",        0L, 0L, null, 0.0,  0.04, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("追的综艺更新了", "这期笑到肚子疼", "下饭综艺很治愈"), null, null, null, null, null, 2063480, null),
            new LifeEventTemplate("appliance_broke","economy","家电坏了",  -30000L, 0L, null, 0.0, -0.10, 1, null, null, null, null, null, null, CollectionsKt.listOf("家电坏了", "热水器突然不热了", "空调不制冷了"), null, null, null, null, null, 2063984, null),
            new LifeEventTemplate("renovation_noise","random","隔壁装修吵了一天",        0L, 0L, "energy", -0.03, -0.12, 2, null, null, null, null, null, null, CollectionsKt.listOf("隔壁装修吵了一天", "楼上砸墙灰都震下来了", "被电钻声吵得不行"), null, null, null, null, null, 2063896, null),
            new LifeEventTemplate("power_outage",  "random", "停电了",     0L, 0L, "safety", -0.03, -0.10, 1, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("停电了", "跳闸了摸黑找电箱", "停电的晚上格外安静"), null, null, null, null, null, 2063384, null),
            new LifeEventTemplate("found_change",  "random", "捡到零钱",        50L, 0L, null, 0.0,  0.00, 1, null, null, null, null, null, null, CollectionsKt.listOf("捡到零钱", "地上捡了五毛", "外套口袋摸出零钱"), null, null, null, null, null, 2064112, null),
            new LifeEventTemplate("red_packet",    "economy", "群里抢到红包",       500L, 0L, null, 0.0,  0.02, 1, null, null, null, null, null, null, CollectionsKt.listOf("群里抢到红包", "手气最佳", "抢了个奶茶钱"), null, null, null, null, null, 2063984, null),

            new LifeEventTemplate("movie",         "social", "看了场电影", -6000L, 0L, "social", 0.05, 0.00, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("看了场电影", "一个人看了场电影", "新片上映去看了"), null, null, null, null, null, 2063504, null),
            new LifeEventTemplate("book_read",     "random",  "读了会儿书",      0L, 0L, "safety", 0.05, 0.00, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("读了会儿书", "睡前翻了几页书", "看完了一章"), null, null, null, null, null, 2063512, null),
            new LifeEventTemplate("yearend_rush", "work", "年底事情堆成山", 0L, 0L, null, 0.0, -0.05, 2, null, SetsKt.setOf(DayType.WORKDAY), null,
                    SetsKt.setOf(12), null, null,
                    CollectionsKt.listOf("年底事情堆成山", "又到了写年度总结的时候", "年底忙得脚不沾地"),
                    null, null, null, null, null,
                    2058872, null)
        );

        // ── 高中生 男 ──
        highSchoolMaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("hs_class_boring",        "study", "上课走神被老师点名",  0L, 0L, null, 0.0, -0.08, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("上课走神被老师点名","数学课完全听不进去","被罚站了十分钟"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("hs_exam_bad",             "study", "月考考砸了",           0L, 0L, null, 0.0, -0.15, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("月考考砸了","物理不及格被叫家长","成绩单不敢给爸妈看"), EventScale.MESO, null, null, null, null, 1996920, null),
                new LifeEventTemplate("hs_exam_good",            "study", "这次考试超常发挥",   0L, 0L, null, 0.0,  0.15, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("这次考试超常发挥","数学竟然考了前三","被老师在班里表扬了"), EventScale.MESO, null, null, null, null, 1996920, null),
                new LifeEventTemplate("hs_homework_late",        "study", "作业没写完狂补到半夜",   0L, 0L, "energy", -0.08, -0.08, 2, SetsKt.setOf(TimeSlot.NIGHT), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("作业没写完狂补到半夜","抄同桌的作业被发现了","周一早上才想起有作业"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("hs_early_reading",        "study", "早读课困得要死",     0L, 0L, "energy", -0.03, -0.04, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("早读课困得要死","早自习差点迟到","踩着铃声冲进教室"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("hs_self_study",           "study", "晚自习刷了一套理综卷", 0L, 0L, "energy", -0.05, -0.03, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("晚自习刷了一套理综卷","在课桌前坐了三小时","自习室里全是翻卷子的声音"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("hs_break_gossip",         "social", "课间和兄弟聊八卦",    0L, 0L, "social", 0.05, 0.05, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("课间和兄弟聊八卦", "听说隔壁班有人谈恋爱被抓了", "走廊上吹风聊天很放松"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("hs_basketball",           "body",  "放学打了场球",          0L, 0L, "safety", 0.05, 0.10, 2, SetsKt.setOf(TimeSlot.COMMUTE_PM, TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("放学打了场球","三分手感今天不错","打球打到天黑才回家"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("hs_parents_nag",          "social", "被爸妈念叨成绩",    0L, 0L, "social", -0.03, -0.10, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("被爸妈念叨成绩","妈妈又拿他跟别人比","饭桌上全是关于学习的话题"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("hs_allowance_cut",        "economy","零花钱被扣了",         -2000L, 0L, null, 0.0, -0.12, 1, null, null, null, null, null, null, CollectionsKt.listOf("零花钱被扣了","手机被没收了","这个月的零花钱泡汤了"), null, null, null, null, null, 2063984, null),
                new LifeEventTemplate("hs_parents_meeting",      "social", "家长会",             0L, 0L, null, 0.0, -0.18, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("家长会","老师跟爸妈说了什么不知道","开完家长会气氛很微妙"), EventScale.MESO, null, null, null, null, 1997944, null),
                new LifeEventTemplate("hs_canteen",              "body",  "食堂抢到了一个鸡腿",  -1000L, 0L, "hunger", 0.10, 0.04, 2, SetsKt.setOf(TimeSlot.LUNCH), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("食堂抢到了一个鸡腿","今天食堂的菜还不错","小卖部买了包辣条"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("hs_instant_noodles",      "body",  "宿舍泡了碗泡面",       -500L, 0L, "hunger", 0.08, 0.03, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("宿舍泡了碗泡面","半夜饿了翻出一包方便面","泡面加火腿肠绝了"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("hs_dorm_talk",            "social", "宿舍夜谈聊到凌晨",    0L, 0L, "social", 0.10, 0.08, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("宿舍夜谈聊到凌晨","聊到隔壁宿舍过来敲门","从游戏聊到人生理想"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("hs_gaming_weekend",       "random","周末打了一天游戏",      0L, 0L, "energy", -0.03, 0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末打了一天游戏","终于上王者了","五连跪之后终于赢了"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("hs_tutoring",             "study", "周末去补课",       -15000L, 0L, "energy", -0.05, -0.06, 2, SetsKt.setOf(TimeSlot.WORK_AM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末去补课","补习班坐了一上午","别人在玩他在刷题"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("hs_phone_confiscated",    "random", "上课玩手机被没收了", 0L, 0L, null, 0.0, -0.15, 1, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("上课玩手机被没收了","被班主任抓到刷视频","手机被收了要写检讨才能拿回来"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("hs_gaokao_pressure",      "study", "被高考倒计时压得喘不过气", 0L, 0L, "energy", -0.10, -0.20, 1, null, null, null, SetsKt.setOf(4, 5, 6), null, null, CollectionsKt.listOf("被高考倒计时压得喘不过气","黑板上的数字一天天变小","做了个高考迟到的噩梦"), EventScale.MESO, null, null, null, null, 1994264, null),
                new LifeEventTemplate("hs_school_sports",        "body",  "校运会跑了三千米",    0L, 0L, "energy", -0.08, 0.12, 1, null, null, null, SetsKt.setOf(10, 11), null, null, CollectionsKt.listOf("校运会跑了三千米","铅球拿了第二名","运动会开幕式淋了雨"), EventScale.MESO, null, null, null, null, 1994264, null),
                new LifeEventTemplate("hs_fight",                "social","和隔壁班的打了一架",    0L, 0L, "safety", -0.05, -0.20, 1, null, null, null, null, null, null, CollectionsKt.listOf("和隔壁班的打了一架","球场上起了冲突","被教导主任叫去谈话"), EventScale.MESO, null, null, null, null, 1998360, null),
                new LifeEventTemplate("hs_phone_new",            "economy","攒了半年零花钱换手机",  -200000L, 0L, null, 0.0, 0.25, 1, null, null, null, null, null, null, CollectionsKt.listOf("攒了半年零花钱换手机","新手机到了开心了一整天","终于不用借同学手机打游戏了"), EventScale.MESO, null, new Purchase(ItemKind.ITEM, "新手机", 200000L, OwnershipStatus.OWNED, false, ""), null, null, 1736304, null),
                new LifeEventTemplate("hs_gaokao_done",          "study", "高考结束了", 0L, 0L, null, 0.0, 0.50, 1, null, null, null, SetsKt.setOf(6), null, null, CollectionsKt.listOf("高考结束了","走出考场整个人都松了","十二年的句号画上了"), EventScale.MACRO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("hs_college_admit",        "study", "录取通知书到了",    0L, 0L, null, 0.0, 0.60, 1, null, null, null, SetsKt.setOf(7, 8), null, null, CollectionsKt.listOf("录取通知书到了","被第一志愿录取了","全家高兴了一整天"), EventScale.MACRO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("hs_family_move", "relation", "家里搬家了", -100000L, 0L, "safety", -0.10, -0.30, 1, null, null, null, null, null, null,
                        CollectionsKt.listOf("家里搬家了", "离开了住了十几年的房子", "新家离学校更远了"),
                        EventScale.MACRO, null, null, null, null, 1998352, null)
        ));

        // ── 高中生 女 ──
        highSchoolFemaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("fhs_class_note",        "study", "写了满满一页笔记", 0L, 0L, null, 0.0, 0.06, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("写了满满一页笔记","用彩色荧光笔标了重点","笔记本被同桌借去抄了"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fhs_exam_bad",           "study", "月考没考好偷偷哭了", 0L, 0L, null, 0.0, -0.15, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("月考没考好偷偷哭了","数学差几分及格","成绩出来后一整天没说话"), EventScale.MESO, null, null, null, null, 1996920, null),
                new LifeEventTemplate("fhs_exam_good",          "study", "这次考了班级前十", 0L, 0L, null, 0.0,  0.15, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("这次考了班级前十","英语拿了全班最高分","老师让她分享一下学习方法"), EventScale.MESO, null, null, null, null, 1996920, null),
                new LifeEventTemplate("fhs_homework_late",      "study", "作业写到凌晨",     0L, 0L, "energy", -0.08, -0.08, 2, SetsKt.setOf(TimeSlot.NIGHT), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("作业写到凌晨","还剩三张卷子没做","周末作业拖到周日晚上"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fhs_early_reading",      "study", "早自习背了半小时单词", 0L, 0L, null, 0.0, 0.03, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("早自习背了半小时单词","晨读困得睁不开眼","早读课上偷偷吃早餐"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fhs_asked_question",     "study", "鼓起勇气去问了老师一道题", 0L, 0L, null, 0.0, 0.05, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("鼓起勇气去问了老师一道题","老师讲了两遍终于懂了","问完题感觉心里踏实了"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fhs_girl_talk",          "social", "和闺蜜课间聊八卦", 0L, 0L, "social", 0.08, 0.08, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("和闺蜜课间聊八卦","听说隔壁班有人在一起了","分享了小零食聊得很开心"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fhs_bully",             "social", "被小团体在背后议论了", 0L, 0L, "social", -0.10, -0.15, 1, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("被小团体在背后议论了","听到有人说她坏话假装没听到","午饭一个人吃的有点难过"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fhs_mom_talk",           "social", "妈妈睡前进来聊了会儿天", 0L, 0L, "social", 0.10, 0.08, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("妈妈睡前进来聊了会儿天","跟妈妈说了学校的事","妈妈给热了杯牛奶"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("fhs_parents_argue",      "social", "爸妈又吵架了",     0L, 0L, "safety", -0.08, -0.18, 1, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("爸妈又吵架了","戴着耳机假装没听到","躲在被子里不想出来"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("fhs_shopping_mom",       "social", "周末和妈妈逛街", -15000L, 0L, "social", 0.05, 0.10, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末和妈妈逛街","妈妈给她买了条新裙子","母女俩喝了下午茶"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("fhs_canteen",            "body", "食堂今天的菜还不错", -1200L, 0L, "hunger", 0.10, 0.00, 2, SetsKt.setOf(TimeSlot.LUNCH), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("食堂今天的菜还不错","和同桌一起分了一碗汤","小卖部的烤肠很香"), null, null, null, null, null, 2062480, null),
                new LifeEventTemplate("fhs_milktea",            "body", "放学买了杯奶茶", -1500L, 0L, "hunger", 0.05, 0.06, 2, SetsKt.setOf(TimeSlot.COMMUTE_PM, TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("放学买了杯奶茶","和闺蜜一人一杯","新出的口味很好喝"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("fhs_tutoring",           "study", "周末去补习班", -12000L, 0L, "energy", -0.05, -0.06, 2, SetsKt.setOf(TimeSlot.WORK_AM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末去补习班","数学补习坐了一上午","别人在玩她在刷题"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("fhs_diary",              "random", "写了会儿日记", 0L, 0L, null, 0.0, 0.05, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("写了会儿日记","翻开手帐贴了新的贴纸","把今天的开心事记了下来"), null, null, null, null, null, 2063480, null),
                new LifeEventTemplate("fhs_photo",              "random", "拍了张很好看的自拍", 0L, 0L, null, 0.0, 0.06, 2, null, null, null, null, null, null, CollectionsKt.listOf("拍了张很好看的自拍","新买的口红色号很衬她","发朋友圈被夸了"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fhs_period_school", "body", "大姨妈来了肚子疼还要上课", 0L, 0L, "safety", -0.05, -0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, "period", CollectionsKt.listOf("大姨妈来了肚子疼还要上课","体育课请了假","痛经趴在桌上不想动"), null, null, null, null, null, 2045976, null),
                new LifeEventTemplate("fhs_gaokao_pressure",    "study", "高考的压力越来越大了", 0L, 0L, "energy", -0.08, -0.18, 1, null, null, null, SetsKt.setOf(4, 5, 6), null, null, CollectionsKt.listOf("高考的压力越来越大了", "做了个没考上的噩梦", "倒计时上的数字让她心跳加速"), EventScale.MESO, null, null, null, null, 1994264, null),
                new LifeEventTemplate("fhs_friend_drama",       "social", "和最好的朋友冷战了", 0L, 0L, "social", -0.15, -0.22, 1, null, null, null, null, null, null, CollectionsKt.listOf("和最好的朋友冷战了", "好几天没说话了", "看到她和别人走在一起心里酸酸的"), EventScale.MESO, null, null, null, null, 1998360, null),
                new LifeEventTemplate("fhs_dance_show",         "social", "文艺汇演上台表演了", 0L, 0L, null, 0.0, 0.18, 1, null, null, null, null, null, null, CollectionsKt.listOf("文艺汇演上台表演了", "练了一个月的舞终于上台了", "台下掌声很响"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fhs_parents_meeting",    "social", "家长会又来了",   0L, 0L, null, 0.0, -0.12, 2, null, null, null, null, null, null, CollectionsKt.listOf("家长会又来了", "这次成绩单怎么跟爸妈交代", "开完家长会的气氛总是很微妙"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fhs_gaokao_done", "study", "高考终于结束了", 0L, 0L, null, 0.0, 0.5, 1, null, null, null, SetsKt.setOf(6), null, null, CollectionsKt.listOf("高考终于结束了", "走出考场和闺蜜抱在一起", "十二年的重担卸下来了"), EventScale.MACRO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("fhs_college_admit", "study", "录取通知书到了", 0L, 0L, null, 0.0, 0.6, 1, null, null, null, SetsKt.setOf(7, 8), null, null, CollectionsKt.listOf("录取通知书到了", "被想去的大学录取了", "全家一起拆的通知书"), EventScale.MACRO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("fhs_graduate_trip", "social", "毕业旅行和闺蜜去了海边", -80000L, 0L, "social", 0.15, 0.50, 1, null, null, null, SetsKt.setOf(7, 8), null, null, CollectionsKt.listOf("毕业旅行和闺蜜去了海边", "在沙滩上聊到凌晨", "高中的最后一场旅行"), EventScale.MACRO, null, null, null, null, 1994256, null)
        ));

        // ── 大学生 男 ──
        collegeMaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("mc_skip_class",       "study", "逃了一节早八课",     0L, 0L, null, 0.0,  0.06, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM, TimeSlot.WORK_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("逃了一节早八课","反正不点名，再睡会儿","被室友叫醒：老师点名了！"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("mc_library",          "study", "在图书馆泡了一下午",  0L, 0L, "energy", -0.05, 0.05, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("在图书馆泡了一下午","终于把论文大纲写出来了","图书馆的空调真的太冷了"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("mc_exam_cram",        "study", "期末考试前通宵复习", 0L, 0L, "energy", -0.12, -0.15, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, SetsKt.setOf(1, 6, 7), null, null, CollectionsKt.listOf("期末考试前通宵复习", "咖啡馆坐到打烊", "一学期学了一学期的量"),  EventScale.MESO, null, null, null, null, 1993752, null),
                new LifeEventTemplate("mc_course_select",    "study", "抢课系统崩溃了",     0L, 0L, null, 0.0, -0.10, 2, null, null, null, SetsKt.setOf(2, 3, 8, 9), null, null, CollectionsKt.listOf("抢课系统崩溃了","想选的课秒没","只剩下午夜凶铃和哲学概论"), EventScale.MESO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("mc_passed_barely",    "study", "低空飘过期末考",     0L, 0L, null, 0.0,  0.10, 2, null, null, null, SetsKt.setOf(1, 7), null, null, CollectionsKt.listOf("低空飘过期末考","六十分万岁多一分浪费","差点挂科吓出一身冷汗"), EventScale.MESO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("mc_group_project",    "study", "小组作业又是他一个人做", 0L, 0L, "energy", -0.05, -0.10, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("小组作业又是他一个人做","组员只会发收到","PPT做到凌晨三点"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("mc_dorm_gaming",      "random", "宿舍开黑到半夜", 0L, 0L, "energy", -0.03, 0.10, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("宿舍开黑到半夜","五排被对面打爆了","隔壁宿舍都来围观了"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("mc_dorm_hotpot",      "social","宿舍偷偷煮了火锅",   -3000L, 0L, "hunger", 0.12, 0.10, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("宿舍偷偷煮了火锅","四个人围着小锅吃得冒汗","差点被宿管阿姨发现"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("mc_roommate_snore",   "random", "室友打呼噜吵得睡不着", 0L, 0L, "energy", -0.05, -0.08, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("室友打呼噜吵得睡不着","戴上耳机还是挡不住","凌晨三点发消息给室友：求你别打了"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("mc_part_time",        "work","周末去做了家教",    15000L, 0L, "energy", -0.05, 0.04, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末去做了家教","帮人改了一下午简历","兼职工资到账了"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("mc_broke",            "economy", "月底吃土了", 0L, 0L, "hunger", -0.05, -0.10, 2, null, null, null, null, SetsKt.setOf(28, 29, 30, 31), null, CollectionsKt.listOf("月底吃土了","泡面是这周的主食","找室友借了两百块"), null, null, null, null, null, 2055704, null),
                new LifeEventTemplate("mc_buy_textbook",     "economy","买了本二手教材",   -3000L, 0L, null, 0.0, -0.03, 2, null, null, null, SetsKt.setOf(2, 3, 8, 9), null, null, CollectionsKt.listOf("买了本二手教材","这学期的书又花了一笔","在旧书店淘到了便宜课本"), null, null, null, null, null, 2059888, null),
                new LifeEventTemplate("mc_club",             "social","社团活动搞到很晚",    0L, 0L, "social", 0.08, 0.06, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("社团活动搞到很晚","帮学弟学妹布置了会场","社联例会开了一个半小时"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("mc_sports_meet",      "body",  "院运会当了一天工作人员",   0L, 0L, "energy", -0.08, 0.06, 2, null, null, null, null, null, null, CollectionsKt.listOf("院运会当了一天工作人员","帮运动员递水递了一上午","搬器材搬到手酸"), EventScale.MESO, null, null, null, null, 1998360, null),
                new LifeEventTemplate("mc_postgrad_worry",   "study","考研还是工作，想了一晚上", 0L, 0L, "safety", -0.05, -0.12, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("考研还是工作，想了一晚上","看了一晚上考研经验贴","室友都报了班他还在犹豫"), EventScale.MESO, null, null, null, null, 1997848, null),
                new LifeEventTemplate("mc_internship",       "work","去面了一家实习",     0L, 0L, null, 0.0,  0.08, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("去面了一家实习","穿正装有点不习惯","面试官问的问题好像不难"), EventScale.MESO, null, null, null, null, 1996920, null),
                new LifeEventTemplate("mc_interview_reject", "work","实习面试被拒了",     0L, 0L, null, 0.0, -0.18, 1, null, null, null, null, null, null, CollectionsKt.listOf("实习面试被拒了","HR说等通知然后就没有然后了","收到拒信心情很糟"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("mc_graduate",         "study","毕业了",     0L, 0L, null, 0.0,  0.45, 1, null, null, null, SetsKt.setOf(6, 7), null, null, CollectionsKt.listOf("毕业了","学士帽扔向天空的那一刻哭了","四年一眨眼就过去了"), EventScale.MACRO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("mc_first_job",        "work","拿到了第一个正式offer",     0L, 0L, null, 0.0,  0.50, 1, null, null, null, null, null, null, CollectionsKt.listOf("拿到了第一个正式offer","终于不用再找家里要钱了","签完合同给妈妈打了个电话"), EventScale.MACRO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("mc_study_abroad",     "study","申请到了国外的研究生",     -500000L, 0L, null, 0.0, 0.40, 1, null, null, null, null, null, null, CollectionsKt.listOf("申请到了国外的研究生","offer邮件刷了十遍才敢相信","要离开这座城市了"), EventScale.MACRO, null, null, null, null, 1998448, null)
        ));

        // ── 大学生 女 ──
        collegeFemaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("fc_library_whole_day",  "study", "在图书馆坐了一整天", 0L, 0L, "energy", -0.06, 0.05, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("在图书馆坐了一整天", "靠窗的位置晒到下午的阳光", "论文终于憋出了引言"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fc_skip_class",         "study", "早上没起来逃了早课", 0L, 0L, null, 0.0, 0.04, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM, TimeSlot.WORK_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("早上没起来逃了早课", "被室友摇起来：老师点名了！", "反正讲PPT不如看回放"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fc_exam_cram",          "study", "期末周通宵整理笔记", 0L, 0L, "energy", -0.12, -0.12, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, SetsKt.setOf(1, 6, 7), null, null, CollectionsKt.listOf("期末周通宵整理笔记", "用Notion搭了复习框架", "咖啡喝到心悸"), EventScale.MESO, null, null, null, null, 1993752, null),
                new LifeEventTemplate("fc_presentation",       "study", "课前展示做得挺好的", 0L, 0L, null, 0.0, 0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("课前展示做得挺好的", "PPT被老师夸了排版好看", "没卡壳，全程顺畅"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fc_group_project",      "study", "小组作业又成了组长", 0L, 0L, "energy", -0.05, -0.08, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("小组作业又成了组长", "只有她一个人在群里回消息", "催组员交材料催到头秃"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fc_dorm_skincare",      "body", "睡前敷了张面膜", 0L, 0L, null, 0.0, 0.04, 2, SetsKt.setOf(TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("睡前敷了张面膜","和室友一起做了护肤","新买的面膜效果不错"), null, null, null, null, null, 2063480, null),
                new LifeEventTemplate("fc_dorm_decorate",      "random", "给宿舍桌子贴了新壁纸", -5000L, 0L, null, 0.0, 0.08, 1, null, null, null, null, null, null, CollectionsKt.listOf("给宿舍桌子贴了新壁纸", "宿舍改造花了一下午", "桌上终于有ins风的感觉了"), null, null, null, null, null, 2063984, null),
                new LifeEventTemplate("fc_roommate_birthday",  "social", "给室友过生日", -5000L, 0L, "social", 0.10, 0.12, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("给室友过生日", "四个人偷偷布置了宿舍", "零点准时唱了生日歌"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("fc_part_time_milktea",  "work", "在奶茶店兼职了一下午", 8000L, 0L, "energy", -0.05, 0.04, 2, SetsKt.setOf(TimeSlot.WORK_PM, TimeSlot.EVENING), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("在奶茶店兼职了一下午", "学会了打奶盖", "客人少的时候偷偷喝了一杯"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("fc_broke",              "economy", "月底了余额不足", 0L, 0L, null, 0.0, -0.10, 2, null, null, null, null, null, null, CollectionsKt.listOf("月底了余额不足", "看了看花呗账单沉默了", "这个月化妆品买太多了"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fc_dance_club",         "body", "舞社排练到很晚", 0L, 0L, "energy", -0.05, 0.08, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("舞社排练到很晚", "新学的编舞终于顺下来了", "社长请大家喝了水"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("fc_volunteer",          "social", "去做了半天志愿者", 0L, 0L, "social", 0.08, 0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("去做了半天志愿者", "被小朋友叫姐姐很开心", "志愿时又攒了一点"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fc_future_anxiety",     "study", "跟学姐聊了未来的方向", 0L, 0L, "safety", -0.03, -0.08, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("跟学姐聊了未来的方向", "考研考公还是工作想了一晚", "感觉自己什么都不会"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("fc_internship_apply",   "work", "投了十几份实习简历", 0L, 0L, null, 0.0, -0.05, 2, null, null, null, null, null, null, CollectionsKt.listOf("投了十几份实习简历", "大部分都石沉大海了", "终于有一个回音了"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fc_period_dorm",        "body", "痛经窝在宿舍没去上课", 0L, 0L, "safety", -0.05, -0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, "period", CollectionsKt.listOf("痛经窝在宿舍没去上课", "室友帮忙带了饭和热水", "抱着热水袋窝在被子里"), null, null, null, null, null, 2045976, null),
                new LifeEventTemplate("fc_graduate",           "study", "毕业典礼那天化了很精致的妆", 0L, 0L, null, 0.0, 0.45, 1, null, null, null, SetsKt.setOf(6, 7), null, null, CollectionsKt.listOf("毕业典礼那天化了很精致的妆", "学士服下面穿了最好看的那条裙子", "和室友们拍了几百张照片"), EventScale.MACRO, null, null, null, null, 1994360, null),
                new LifeEventTemplate("fc_first_job",          "work", "签了第一份工作", 0L, 0L, null, 0.0, 0.50, 1, null, null, null, null, null, null, CollectionsKt.listOf("签了第一份工作", "终于不用再找家里要生活费了", "给妈妈发了条很长的微信"), EventScale.MACRO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fc_study_abroad",       "study", "决定出国读研了", -300000L, 0L, null, 0.0, 0.35, 1, null, null, null, null, null, null, CollectionsKt.listOf("决定出国读研了", "开始准备雅思材料了", "选校选了三个月"), EventScale.MACRO, null, null, null, null, 1998448, null)
        ));

        // ── 上班族 男 ──
        officeWorkerMaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("mo_meeting_long",       "work", "开了个又臭又长的会", 0L, 0L, "energy", -0.05, -0.08, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("开了个又臭又长的会", "两小时的会其实十分钟能说完", "一直在会议室里摸鱼"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("mo_boss_criticize",     "work", "被领导批评了", 0L, 0L, null, 0.0, -0.15, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("被领导批评了", "领导说这版方案完全不行", "改了三天白改了"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("mo_overtime",           "work", "又加班到十点", 0L, 0L, "energy", -0.10, -0.12, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("又加班到十点", "整个楼层只剩他一个", "打车回家司机问他这么晚才下班"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("mo_deadline",           "work", "DDL追着跑", 0L, 0L, null, 0.0, -0.10, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("DDL追着跑", "三个项目同时要交", "午饭都顾不上吃"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("mo_colleague_dump",     "work", "同事把活甩给他了", 0L, 0L, null, 0.0, -0.12, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("同事把活甩给他了", "明明是别人的项目自己却要收尾", "被当成了接盘侠"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("mo_salary_arrive",      "economy", "工资到账了", 800000L, 0L, null, 0.0, 0.15, 1, null, null, null, null, SetsKt.setOf(15), null, CollectionsKt.listOf("工资到账了", "这个月终于发薪了", "看了看余额稍微安心了点"), EventScale.MESO, null, null, null, null, 1990256, null),
                new LifeEventTemplate("mo_rent_due",           "economy", "房租又该交了", -250000L, 0L, null, 0.0, -0.06, 2, null, null, null, null, null, null, CollectionsKt.listOf("房租又该交了", "房东又催了", "房租占了工资的三分之一"), EventScale.MESO, null, null, null, null, 1998448, null),
                new LifeEventTemplate("mo_commute_late",       "commute", "堵车迟到了", 0L, 0L, null, 0.0, -0.08, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("堵车迟到了", "被扣了半天调休", "周一早上堵成狗"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("mo_lunch_alone",        "body", "一个人吃了午饭", -2500L, 0L, "hunger", 0.10, 0.0, 2, SetsKt.setOf(TimeSlot.LUNCH), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("一个人吃了午饭", "在工位上吃的便当", "便利店的饭团又涨价了"), null, null, null, null, null, 2062480, null),
                new LifeEventTemplate("mo_after_work_drink",   "social", "下班和同事喝了杯酒", -8000L, 0L, "social", 0.08, 0.06, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("下班和同事喝了杯酒", "吐槽了一下老板", "周五晚上的小聚很放松"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("mo_team_building",      "social", "公司团建", -50000L, 0L, "social", 0.05, -0.04, 1, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("公司团建", "周末还要陪领导打球", "团建比上班还累"), EventScale.MESO, null, null, null, null, 1996816, null),
                new LifeEventTemplate("mo_weekend_sleep",      "body", "周末睡到自然醒", 0L, 0L, "energy", 0.15, 0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末睡到自然醒", "一觉醒来已经中午了", "难得不用定闹钟"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("mo_gym",                "body", "下班去了健身房", 0L, 0L, "safety", 0.05, 0.06, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("下班去了健身房", "推了五组胸", "健身完整个人都轻松了"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("mo_marriage_push",      "social", "又被家里催婚了", 0L, 0L, null, 0.0, -0.08, 1, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("又被家里催婚了", "妈妈发了好几个相亲对象的微信", "过年都不敢回家了"), null, null, null, null, null, 2063480, null),
                new LifeEventTemplate("mo_raise",              "work", "涨工资了", 200000L, 0L, null, 0.0, 0.25, 1, null, null, null, null, null, null, CollectionsKt.listOf("涨工资了", "年终评估拿了A", "加薪幅度比预期高"), EventScale.MESO, null, null, null, null, 1998448, null),
                new LifeEventTemplate("mo_job_hop",            "work", "跳槽拿到了新offer", 0L, 0L, null, 0.0, 0.30, 1, null, null, null, null, null, null, CollectionsKt.listOf("跳槽拿到了新offer", "新公司比现在多30%", "提离职那天心情很复杂"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("mo_laid_off",           "work", "公司裁员了", 0L, 0L, "safety", -0.15, -0.35, 1, null, null, null, null, null, null, CollectionsKt.listOf("公司裁员了", "整个部门被优化", "拿了N+1不知道下一步"), EventScale.MESO, null, null, null, null, 1998360, null),
                new LifeEventTemplate("mo_buy_car",            "economy", "买了人生第一辆车", -15000000L, 0L, null, 0.0, 0.50, 1, null, null, null, null, null, null, CollectionsKt.listOf("买了人生第一辆车", "提车那天拍了好多照片", "终于不用挤地铁了"), EventScale.MACRO, null, new Purchase(ItemKind.VEHICLE, "新车", 15000000L, OwnershipStatus.OWNED, false, ""), null, null, 1736304, null)
        ));

        // ── 上班族 女 ──
        officeWorkerFemaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("fo_meeting",        "work", "开会开到没时间上厕所", 0L, 0L, "energy", -0.05, -0.08, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("开会开到没时间上厕所", "上午两个会下午三个会", "一整天都在会议室里"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fo_boss_criticize", "work", "被领导当众质疑方案", 0L, 0L, null, 0.0, -0.18, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("被领导当众质疑方案", "领导说她不够努力", "委屈得想哭但忍住了"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fo_overtime",       "work", "加班到整栋楼只剩她", 0L, 0L, "energy", -0.10, -0.12, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("加班到整栋楼只剩她", "连轴转了十二个小时", "回家路上买了夜宵安慰自己"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fo_colleague_tea",  "social", "同事请了下午茶", 0L, 0L, "social", 0.05, 0.06, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("同事请了下午茶", "新来的实习生请大家喝奶茶", "午饭后大家一起分了小蛋糕"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fo_office_gossip",  "social", "茶水间听到有人在说她", 0L, 0L, "social", -0.05, -0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("茶水间听到有人在说她", "不知道谁传的闲话", "假装没听到转身走了"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fo_makeup_morning", "body", "早上化了很精致的妆", 0L, 0L, null, 0.0, 0.06, 2, SetsKt.setOf(TimeSlot.COMMUTE_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("早上化了很精致的妆", "新买的口红颜色很衬她", "被同事夸了今天气色好"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fo_lunch_salad",    "body", "午饭只吃了一份沙拉", -3000L, 0L, "hunger", 0.08, 0.00, 2, SetsKt.setOf(TimeSlot.LUNCH), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("午饭只吃了一份沙拉", "减肥中忍住了没点炸鸡", "和同事去了新开的轻食店"), null, null, null, null, null, 2062480, null),
                new LifeEventTemplate("fo_afterwork_movie","social", "下班一个人去看了电影", -6000L, 0L, "social", 0.05, 0.06, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("下班一个人去看了电影", "影院里只有几个人", "一个人看电影反而很自在"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("fo_brunch_weekend", "social", "周末和闺蜜吃早午餐", -10000L, 0L, "social", 0.10, 0.12, 2, SetsKt.setOf(TimeSlot.WORK_AM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末和闺蜜吃早午餐", "新开的brunch店拍照很好看", "聊了一上午不想回家"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("fo_yoga",           "body", "下班去上了瑜伽课", 0L, 0L, "safety", 0.05, 0.08, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("下班去上了瑜伽课", "拉伸完整个人都舒展了", "坚持打卡第三周了"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fo_rent_rise",      "economy","房东又要涨房租了", 0L, 0L, null, 0.0, -0.10, 2, null, null, null, null, null, null, CollectionsKt.listOf("房东又要涨房租了", "一年涨了两次了", "考虑要不要搬家了"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fo_period_work",    "body", "大姨妈来了还要上班", 0L, 0L, "safety", -0.05, -0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, "period", CollectionsKt.listOf("大姨妈来了还要上班", "痛经忍了一整天", "下班回家只想躺着"), null, null, null, null, null, 2045976, null),
                new LifeEventTemplate("fo_promotion",      "work", "升职了",      0L, 0L, null, 0.0, 0.30, 1, null, null, null, null, null, null, CollectionsKt.listOf("升职了", "终于从专员升到了主管", "同事都说实至名归"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fo_quit",           "work", "提了离职",     0L, 0L, null, 0.0, 0.20, 1, null, null, null, null, null, null, CollectionsKt.listOf("提了离职", "终于不用再忍了", "交接期整个人都轻松了"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fo_buy_house",      "economy","买了属于自己的第一套房", 0L, -300000000L, "safety", 0.20, 0.55, 1, null, null, null, null, null, null, CollectionsKt.listOf("买了属于自己的第一套房", "签完合同手都在抖", "终于有自己的家了"), EventScale.MACRO, null, new Purchase(ItemKind.PROPERTY, "自己的公寓", 300000000L, OwnershipStatus.MORTGAGED, true, ""), null, null, 1736200, null)
        ));

        // ── 高收入人群 男 ──
        highIncomeMaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("mhi_board_meeting",    "work", "开了个董事会",       0L, 0L, null, 0.0, -0.06, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("开了个董事会", "投资人对Q3数据不太满意", "会上做了三个小时的汇报"), null, null, null, new BusySpec(180, "开董事会"), null, 1538168, null),
                new LifeEventTemplate("mhi_investor_call",    "work", "半夜和海外投资人电话会", 0L, 0L, "energy", -0.08, -0.06, 2, SetsKt.setOf(TimeSlot.NIGHT), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("半夜和海外投资人电话会", "时差真是个大问题", "纽约那边终于给回复了"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("mhi_deal_closed",      "work", "签下了一个大单",     0L, 0L, null, 0.0,  0.25, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("签下了一个大单", "谈了三个月的合作终于落地了", "团队开香槟庆祝"), EventScale.MESO, null, null, null, null, 1996920, null),
                new LifeEventTemplate("mhi_business_dinner",  "social", "晚上有个商务饭局",  -30000L, 0L, "social", 0.05, -0.04, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("晚上有个商务饭局", "喝了半瓶茅台", "生意都在酒桌上谈的"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("mhi_flying",           "commute","又飞了，这周第三次出差",    0L, 0L, "energy", -0.08, -0.06, 2, null, null, null, null, null, null, CollectionsKt.listOf("又飞了，这周第三次出差", "机场的VIP室都快成家了", "飞机上又改了一版方案"), null, null, null, null, null, 2063896, null),
                new LifeEventTemplate("mhi_speech",           "work", "在行业峰会上做了主旨演讲",   0L, 0L, null, 0.0,  0.18, 1, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("在行业峰会上做了主旨演讲", "台下几百人听他讲趋势", "媒体专访排到了下午"), EventScale.MESO, null, null, new BusySpec(240, "行业峰会"), null, 1472632, null),
                new LifeEventTemplate("mhi_golf",             "social", "周末陪客户打了场高尔夫",  -150000L, 0L, "social", 0.05,  0.04, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末陪客户打了场高尔夫", "第十八洞谈成了续约", "挥杆技术进步了"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("mhi_private_doctor",   "body",  "约了私人医生做体检",       -500000L, 0L, null, 0.0, -0.03, 1, null, null, null, null, null, null, CollectionsKt.listOf("约了私人医生做体检", "医生说要注意三高", "定制了个健康管理方案"), null, null, null, null, null, 2063984, null),
                new LifeEventTemplate("mhi_wine_tasting",     "social","去参加了一场红酒品鉴会",  -30000L, 0L, "social", 0.08,  0.10, 1, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("去参加了一场红酒品鉴会", "开了一瓶97年的拉菲", "认识了几位有意思的人"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("mhi_luxury_watch",     "economy","买了块新表",       -5000000L, 0L, null, 0.0,  0.25, 1, null, null, null, null, null, null, CollectionsKt.listOf("买了块新表", "纠结了三个月终于入手了", "算是给自己的奖励"), EventScale.MESO, null, new Purchase(ItemKind.ITEM, "名表", 5000000L, OwnershipStatus.OWNED, false, ""), null, null, 1736304, null),
                new LifeEventTemplate("mhi_investment",       "economy","看了一个天使投资项目",  -5000000L, 0L, null, 0.0,  0.10, 1, null, null, null, null, null, null, CollectionsKt.listOf("看了一个天使投资项目", "投了一家AI初创公司", "朋友推荐的项目看了看还不错"), EventScale.MESO, null, null, null, null, 1998448, null),
                new LifeEventTemplate("mhi_property_view",    "economy","去看了套新楼盘",       0L, 0L, null, 0.0,  0.08, 2, SetsKt.setOf(TimeSlot.WORK_PM, TimeSlot.EVENING), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("去看了套新楼盘", "户型不错格局很正", "考虑要不要再置一套"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("mhi_stock_good",       "economy", "股票涨了一波", 0L, 0L, null, 0.0,  0.15, 1, null, null, null, null, null, null, CollectionsKt.listOf("股票涨了一波", "终于回本了", "理财收益到账了"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("mhi_kids_school",      "social", "去参加孩子的家长会",    0L, 0L, "social", 0.05,  0.06, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("去参加孩子的家长会", "老师说孩子数学进步了", "看到孩子的作品贴在墙上"), null, null, null, null, null, 2063384, null),
                new LifeEventTemplate("mhi_family_vacation",  "social", "带全家去海外度假",     -3000000L, 0L, "social", 0.20,  0.30, 1, null, null, null, SetsKt.setOf(7, 8), null, null, CollectionsKt.listOf("带全家去海外度假", "在马尔代夫待了一周", "难得完全放下了工作"), EventScale.MESO, null, null, null, null, 1994256, null),
                new LifeEventTemplate("mhi_ipo",              "work", "公司上市了",           0L, 0L, null, 0.0,  0.70, 1, null, null, null, null, null, null, CollectionsKt.listOf("公司上市了", "敲钟的那一刻眼睛有点湿", "十几年的努力终于有了结果"), EventScale.MACRO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("mhi_fund",             "economy","成立了自己的基金",      -100000000L, 0L, null, 0.0,  0.40, 1, null, null, null, null, null, null, CollectionsKt.listOf("成立了自己的基金", "第一期募资顺利完成了", "终于可以投自己想投的方向"), EventScale.MACRO, null, null, null, null, 1998448, null)
        ));

        // ── 高收入人群 女 ──
        highIncomeFemaleEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("fhi_team_lead",       "work", "带团队做完了季度复盘",   0L, 0L, "energy", -0.05, 0.08, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("带团队做完了季度复盘", "Q3数据跑赢了预期", "给团队定了下个季度的OKR"), null, null, null, new BusySpec(120, "季度复盘"), null, 1538072, null),
                new LifeEventTemplate("fhi_interview",       "work", "面了一个VP候选人",     0L, 0L, null, 0.0,  0.06, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("面了一个VP候选人", "履历很漂亮但气场不太合", "HRD问她的意见"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fhi_board_present",   "work", "给董事会做了年度战略汇报", 0L, 0L, null, 0.0,  0.15, 1, SetsKt.setOf(TimeSlot.WORK_AM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("给董事会做了年度战略汇报", "方案全票通过", "董事长会后单独找了她"), EventScale.MESO, null, null, new BusySpec(180, "董事会汇报"), null, 1472632, null),
                new LifeEventTemplate("fhi_media_interview", "work", "接受了一家财经媒体的专访",   0L, 0L, null, 0.0,  0.12, 1, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("接受了一家财经媒体的专访", "被问到女性创业者的困境", "她说得很有力量"), EventScale.MESO, null, null, new BusySpec(90, "媒体专访"), null, 1472632, null),
                new LifeEventTemplate("fhi_client_dinner",   "social", "晚上有个重要客户晚宴",  -50000L, 0L, "social", 0.05,  0.04, 2, SetsKt.setOf(TimeSlot.EVENING), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("晚上有个重要客户晚宴", "穿上了新买的西装裙", "觥筹交错之间谈成了续约"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("fhi_flying_again",    "commute","又飞了，这周已经飞了三个城市", 0L, 0L, "energy", -0.08, -0.06, 2, null, null, null, null, null, null, CollectionsKt.listOf("又飞了，这周已经飞了三个城市", "飞机上的WiFi是她的移动办公室", "在头等舱里改完了PPT"), null, null, null, null, null, 2063896, null),
                new LifeEventTemplate("fhi_spa",             "body", "周末去做了个SPA",    -80000L, 0L, "energy", 0.10,  0.12, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末去做了个SPA", "按摩师说她的肩颈太紧了", "放松了两个小时很值"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("fhi_designer_bag",    "economy","买了个新包",     -3000000L, 0L, null, 0.0,  0.20, 1, null, null, null, null, null, null, CollectionsKt.listOf("买了个新包", "等了好久的限量款终于到了", "闺蜜说她眼光好"), EventScale.MESO, null, new Purchase(ItemKind.ITEM, "设计师手袋", 3000000L, OwnershipStatus.OWNED, false, ""), null, null, 1736304, null),
                new LifeEventTemplate("fhi_charity_gala",    "social", "参加了慈善晚宴", -1000000L, 0L, "social", 0.10,  0.15, 1, null, null, null, null, null, null, CollectionsKt.listOf("参加了慈善晚宴", "拍下了一件孤品", "被主持人点名致谢了"), EventScale.MESO, null, null, null, null, 1998352, null),
                new LifeEventTemplate("fhi_pilates",         "body", "跟私教上了普拉提课",    -30000L, 0L, "safety", 0.05,  0.08, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("跟私教上了普拉提课", "核心力量越来越好了", "教练说她动作标准了很多"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("fhi_art_auction",     "random", "去拍卖行看了预展", -5000000L, 0L, null, 0.0,  0.12, 1, null, null, null, null, null, null, CollectionsKt.listOf("去拍卖行看了预展", "看中了一幅当代水墨", "举牌的时候心跳很快"), EventScale.MESO, null, null, null, null, 1998448, null),
                new LifeEventTemplate("fhi_nanny",           "social", "跟保姆交代了一下家里的事", 0L, 0L, null, 0.0,  0.02, 2, null, null, null, null, null, null, CollectionsKt.listOf("跟保姆交代了一下家里的事", "阿姨把孩子接回来了", "家里有人打理省了不少心"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fhi_weekend_family",  "social", "周末陪孩子去上了兴趣班",    0L, 0L, "social", 0.10,  0.10, 2, SetsKt.setOf(TimeSlot.WORK_AM), SetsKt.setOf(DayType.WEEKEND, DayType.HOLIDAY), null, null, null, null, CollectionsKt.listOf("周末陪孩子去上了兴趣班", "女儿画了幅画送给她", "难得完整的亲子时间"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fhi_period_meeting",  "body", "大姨妈来了一样要开会",    0L, 0L, "safety", -0.05, -0.08, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, "period", CollectionsKt.listOf("大姨妈来了一样要开会", "吞了片止痛药继续跟投资人聊", "没人知道你有多不舒服"), null, null, null, null, null, 2045976, null),
                new LifeEventTemplate("fhi_acquire",         "work", "收购了一家创业公司",   -50000000L, 0L, null, 0.0,  0.50, 1, null, null, null, null, null, null, CollectionsKt.listOf("收购了一家创业公司", "整合计划已经做好了", "投资人发来了祝贺"), EventScale.MACRO, null, null, null, null, 1998448, null),
                new LifeEventTemplate("fhi_award",           "work", "拿了年度女性商业领袖奖",    0L, 0L, null, 0.0,  0.65, 1, null, null, null, null, null, null, CollectionsKt.listOf("拿了年度女性商业领袖奖", "她上台的时候全场的女生都在鼓掌", "发言里感谢了妈妈和女儿"), EventScale.MACRO, null, null, null, null, 1998456, null)
        ));

        // ── 自由职业者（男女统一） ──
        freelancerEvents = CollectionsKt.plus(allEvents, CollectionsKt.listOf(
                new LifeEventTemplate("fl_work_from_home",    "work",  "在家干了一天活",      0L, 0L, "energy", -0.05, 0.04, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("在家干了一天活", "穿着睡衣写完了方案", "没有通勤的日子真爽"), null, null, null, null, null, 2062360, null),
                new LifeEventTemplate("fl_no_schedule",       "work",  "没人管但也没人兜底",    0L, 0L, null, 0.0, -0.06, 2, null, null, null, null, null, null, CollectionsKt.listOf("没人管但也没人兜底", "自由背后全是自律", "今天也是自己给自己安排工作"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fl_client_call",       "work",  "甲方打了个电话来",    0L, 0L, null, 0.0, -0.05, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("甲方打了个电话来", "又加需求了", "聊完发现比接电话前多了三件事"), null, null, null, null, null, 2062456, null),
                new LifeEventTemplate("fl_deadline_alone",    "work",  "自己定的DDL自己破",    0L, 0L, null, 0.0, -0.08, 2, SetsKt.setOf(TimeSlot.EVENING, TimeSlot.NIGHT), null, null, null, null, null, CollectionsKt.listOf("自己定的DDL自己破", "没人催但也拖到了最后一刻", "明天一定开始"), null, null, null, null, null, 2063480, null),
                new LifeEventTemplate("fl_coffee_shop_work",  "work",  "去咖啡馆干了一下午活",  -3000L, 0L, "energy", 0.03,  0.06, 2, SetsKt.setOf(TimeSlot.WORK_PM), SetsKt.setOf(DayType.WORKDAY), null, null, null, null, CollectionsKt.listOf("去咖啡馆干了一下午活", "蹭WiFi蹭到了打烊", "比在家效率高多了"), null, null, null, null, null, 2062352, null),
                new LifeEventTemplate("fl_tax",               "economy", "自己算了社保和个税", 0L, 0L, null, 0.0, -0.10, 2, null, null, null, null, null, null, CollectionsKt.listOf("自己算了社保和个税", "自由职业的社保真贵", "羡慕有公司帮交的人"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fl_invoice",           "work",  "整理了一下午发票",      0L, 0L, null, 0.0, -0.08, 2, null, null, null, null, null, null, CollectionsKt.listOf("整理了一下午发票", "税季的痛苦", "为什么不能直接报税"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fl_new_client",        "work",  "接了个新客户",        0L, 0L, null, 0.0,  0.15, 2, null, null, null, null, null, null, CollectionsKt.listOf("接了个新客户", "朋友介绍的项目", "报价被接受了很开心"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fl_client_lost",       "work",  "客户暂停合作了",      0L, 0L, null, 0.0, -0.20, 1, null, null, null, null, null, null, CollectionsKt.listOf("客户暂停合作了", "这个月的收入又少一块", "得赶紧找下一个项目了"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fl_create_good",       "work", "今天创作状态特别好", 0L, 0L, null, 0.0,  0.18, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), null, null, null, null, null, CollectionsKt.listOf("今天创作状态特别好", "一口气画了四个小时", "灵感来了挡都挡不住"), null, null, null, null, null, 2063480, null),
                new LifeEventTemplate("fl_create_block",      "work", "卡住了什么都做不出来", 0L, 0L, null, 0.0, -0.15, 2, SetsKt.setOf(TimeSlot.WORK_AM, TimeSlot.WORK_PM), null, null, null, null, null, CollectionsKt.listOf("卡住了什么都做不出来", "对着空白的屏幕发呆", "今天状态真的不行"), null, null, null, null, null, 2063480, null),
                new LifeEventTemplate("fl_high_project_sign", "work",  "签了个大项目合同",     0L, 0L, null, 0.0,  0.30, 1, null, null, null, null, null, null, CollectionsKt.listOf("签了个大项目合同", "预付款够花半年了", "客户说找到她找了很久"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fl_high_passive_income","economy","被动收入到账了",500000L, 0L, null, 0.0, 0.20, 1, null, null, null, null, null, null, CollectionsKt.listOf("被动收入到账了", "授权费打到卡上了", "睡后收入的感觉真好"), EventScale.MESO, null, null, null, null, 1998448, null),
                new LifeEventTemplate("fl_high_travel_work",  "work",  "边旅行边工作",   -100000L, 0L, null, 0.0, 0.15, 1, null, null, null, null, null, null, CollectionsKt.listOf("边旅行边工作", "在海边改完了方案", "这种生活方式是她一直想要的"), EventScale.MESO, null, null, null, null, 1998448, null),
                new LifeEventTemplate("fl_high_speak",        "work",  "被邀请去做了一场分享", 0L, 0L, null, 0.0, 0.15, 1, null, null, null, null, null, null, CollectionsKt.listOf("被邀请去做了一场分享", "讲了自由职业的心得", "台下很多人想跟她一样"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fl_high_reject",        "work",  "拒绝了一个不合适的项目", 0L, 0L, null, 0.0, 0.10, 1, null, null, null, null, null, null, CollectionsKt.listOf("拒绝了一个不合适的项目", "现在有底气挑了", "不用为了钱接不喜欢的活了"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fl_low_anxiety",        "work", "这个月的活还没着落", 0L, 0L, "safety", -0.10, -0.22, 2, null, null, null, null, null, null, CollectionsKt.listOf("这个月的活还没着落", "刷新了很多次接单平台", "存款在往下走心里很慌"), null, null, null, null, null, 2063896, null),
                new LifeEventTemplate("fl_low_haggle",         "work", "跟客户讨价还价了半天", 0L, 0L, null, 0.0, -0.12, 2, null, null, null, null, null, null, CollectionsKt.listOf("跟客户讨价还价了半天", "对方说他预算有限", "最后还是压了价"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fl_low_part_time",      "work", "去做了个兼职补贴收入", 15000L, 0L, "energy", -0.08, -0.06, 2, SetsKt.setOf(TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("去做了个兼职补贴收入", "周末还要去打零工", "自由但不轻松"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("fl_low_no_pay",         "work", "客户一直拖着不结尾款", 0L, 0L, null, 0.0, -0.18, 2, null, null, null, null, null, null, CollectionsKt.listOf("客户一直拖着不结尾款", "催了好几次了", "想走法律途径又觉得麻烦"), null, null, null, null, null, 2063992, null),
                new LifeEventTemplate("fl_low_cheap",          "economy","为了省钱自己做饭", -1500L, 0L, "hunger", 0.10,  0.03, 2, SetsKt.setOf(TimeSlot.LUNCH, TimeSlot.EVENING), null, null, null, null, null, CollectionsKt.listOf("为了省钱自己做饭", "一周的菜钱精打细算", "自己做的比外卖便宜多了"), null, null, null, null, null, 2063376, null),
                new LifeEventTemplate("fl_studio",             "work", "租了个小工作室", -150000L, 0L, "safety", 0.05,  0.20, 1, null, null, null, null, null, null, CollectionsKt.listOf("租了个小工作室", "终于不用在客厅办公了", "有了自己的创作空间"), EventScale.MESO, null, null, null, null, 1998352, null),
                new LifeEventTemplate("fl_agent",              "work",  "签了一个经纪人",     0L, 0L, null, 0.0,  0.15, 1, null, null, null, null, null, null, CollectionsKt.listOf("签了一个经纪人", "以后不用自己谈价格了", "专业的果然不一样"), EventScale.MESO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fl_book_published",     "work",  "出了自己的第一本书",     0L, 0L, null, 0.0,  0.55, 1, null, null, null, null, null, null, CollectionsKt.listOf("出了自己的第一本书", "在书店看到自己的名字", "所有熬过的夜都值得了"), EventScale.MACRO, null, null, null, null, 1998456, null),
                new LifeEventTemplate("fl_company_founded",    "work",  "把工作室注册成了公司",     0L, 0L, null, 0.0,  0.45, 1, null, null, null, null, null, null, CollectionsKt.listOf("把工作室注册成了公司", "开始招第一个员工了", "从自由职业到创业"), EventScale.MACRO, null, null, null, null, 1998456, null)
        ));
    }
}
