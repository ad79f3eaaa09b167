/*
 * Holds a fixed catalog of spending categories, each with one or more yuan price tiers, and offers
 * lookup, tier choice, price checks and random price generation over it. The static block builds
 * the categories list once. search and pickTier walk that list and its tiers in stored order and
 * return the first substring match, so list order settles ties. Prices come in and go out as long
 * cents, while tier bounds are whole yuan: the validity checks divide by 100 and randomPrice
 * multiplies by 100. summary renders each entry through EntryLabeler, which renders tiers through
 * TierLabeler.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** 消费品价格区间目录。 */
public final class PriceCatalog {

    /**
     * One price band for an entry, with whole-yuan bounds and alias strings that search and
     * pickTier match against item text.
     */
    public static final class PriceTier {
        public final String name;
        /**
         * minYuan and maxYuan are treated as inclusive bounds by the validity checks and by
         * randomPrice's clamp.
         */
        public final int minYuan;
        public final int maxYuan;
        /**
         * Aliases are matched as case-sensitive substrings in either direction. A tier with an
         * empty list can be reached in pickTier only by its name, by being an entry's only tier,
         * or by the middle-index fallback.
         */
        public final List aliases;

        public PriceTier(String name, int minYuan, int maxYuan, List aliases) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(aliases, "aliases");
            this.name = name;
            this.minYuan = minYuan;
            this.maxYuan = maxYuan;
            this.aliases = aliases;
        }

        /**
         * When bit 8 of mask is set, the aliases argument is ignored and CollectionsKt.emptyList() is stored instead.
         * The catalog uses this form with null aliases and mask 8.
         */
        public PriceTier(String name, int minYuan, int maxYuan, List aliases, int mask, DefaultConstructorMarker marker) {
            this(name, minYuan, maxYuan, (mask & 8) != 0 ? CollectionsKt.emptyList() : aliases);
        }

        public final String getName() {
            return name;
        }

        public final int getMinYuan() {
            return minYuan;
        }

        public final int getMaxYuan() {
            return maxYuan;
        }

        public final List getAliases() {
            return aliases;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PriceTier)) {
                return false;
            }
            PriceTier other = (PriceTier) o;
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (minYuan != other.minYuan) {
                return false;
            }
            if (maxYuan != other.maxYuan) {
                return false;
            }
            return Intrinsics.areEqual(aliases, other.aliases);
        }

        @Override
        public int hashCode() {
            return ((name.hashCode() * 31 + Integer.hashCode(minYuan)) * 31 + Integer.hashCode(maxYuan)) * 31 + aliases.hashCode();
        }

        @Override
        public String toString() {
            return "Tier(name=" + name + ", minYuan=" + minYuan + ", maxYuan=" + maxYuan + ", aliases=" + aliases + ")";
        }
    }

    /**
     * One catalog category: a display name, alias strings, a category label and its ordered tiers.
     * Tier order matters, because pickTier returns the first matching tier and otherwise falls
     * back to the tier at index (size-1)/2.
     */
    public static final class PriceEntry {
        public final String name;
        public final List aliases;
        public final String category;
        public final List tiers;

        public PriceEntry(String name, List aliases, String category, List tiers) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(aliases, "aliases");
            Intrinsics.checkNotNullParameter(category, "category");
            Intrinsics.checkNotNullParameter(tiers, "tiers");
            this.name = name;
            this.aliases = aliases;
            this.category = category;
            this.tiers = tiers;
            // The check runs after the fields are assigned, but throwing still aborts
            // construction, so each PriceEntry is built with at least one tier; getMinPrice,
            // getMaxPrice and pickTier rely on that.
            if (tiers.isEmpty()) {
                throw new IllegalArgumentException("tiers must not be empty");
            }
        }

        public final String getName() {
            return name;
        }

        public final List getAliases() {
            return aliases;
        }

        public final String getCategory() {
            return category;
        }

        public final List getTiers() {
            return tiers;
        }

        /**
         * Returns the lowest minYuan across all tiers by a linear scan; for 口红 (50-120, 150-350,
         * 350-800) it returns 50.
         */
        public final int getMinPrice() {
            Iterator iterator = this.tiers.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }

            int value = ((PriceCatalog.PriceTier) iterator.next()).getMinYuan();

            while (iterator.hasNext()) {
                int next = ((PriceCatalog.PriceTier) iterator.next()).getMinYuan();
                value = Math.min(value, next);
            }

            return value;
        }

        /**
         * Returns the highest maxYuan across all tiers. The gap between tiers is not excluded: 手机
         * has tiers 1500-3000 and 5000-9000, so the entry span is 1500-9000.
         */
        public final int getMaxPrice() {
            Iterator iterator = this.tiers.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }

            int value = ((PriceCatalog.PriceTier) iterator.next()).getMaxYuan();

            while (iterator.hasNext()) {
                int next = ((PriceCatalog.PriceTier) iterator.next()).getMaxYuan();
                value = Math.max(value, next);
            }

            return value;
        }

        /**
         * Value equality over all four fields. Lists are compared with their own equals, so the
         * order of elements in aliases and tiers counts.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PriceEntry)) {
                return false;
            }
            PriceEntry other = (PriceEntry) o;
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(aliases, other.aliases)) {
                return false;
            }
            if (!Intrinsics.areEqual(category, other.category)) {
                return false;
            }
            return Intrinsics.areEqual(tiers, other.tiers);
        }

        @Override
        public int hashCode() {
            return ((name.hashCode() * 31 + aliases.hashCode()) * 31 + category.hashCode()) * 31 + tiers.hashCode();
        }

        @Override
        public String toString() {
            return "PriceEntry(name=" + name + ", aliases=" + aliases + ", category=" + category + ", tiers=" + tiers + ")";
        }
    }

    /**
     * The methods keep no per-instance state and read only the static categories, so this one
     * shared instance serves all callers.
     */
    public static final PriceCatalog INSTANCE = new PriceCatalog();

    public static final List categories;

    /**
     * Joins every entry with " / ", with no prefix, suffix or limit, each formatted by
     * EntryLabeler: "奶茶(平价¥6-12/中端¥15-30) / 咖啡(平价¥10-20/中端¥20-45) / 早餐¥8-25 / …".
     */
    public final String summary() {
        return CollectionsKt.joinToString(categories, " / ", "", "", -1, "...", EntryLabeler.INSTANCE);
    }

    /** 按名称、别名或档位别名（双向包含）查找条目。 */
    public final PriceCatalog.PriceEntry search(String query) {
        // For each entry in catalog order, the checks run in this sequence: its name, then its
        // aliases, then every tier's aliases, all by case-sensitive containment in either
        // direction. Because either side may contain the other, "珍珠奶茶多冰" returns 奶茶 because it
        // contains that name. "包" returns 早餐 through its alias 包子 before the later 包 entry is
        // reached.
        Intrinsics.checkNotNullParameter(query, "query");
        // A query that becomes empty after StringsKt.trim matches nothing, so null is returned.
        String q = StringsKt.trim(query).toString();
        // This check is needed because contains(x, "") is true for any x, so an empty q would
        // otherwise always return the first entry.
        if (q.length() == 0) {
            return null;
        }

        for (Object element : categories) {
            PriceCatalog.PriceEntry entry = (PriceCatalog.PriceEntry) element;
            if (StringsKt.contains(entry.getName(), q, false) || StringsKt.contains(q, entry.getName(), false)) {
                return entry;
            }

            for (Object aliasElement : entry.getAliases()) {
                String alias = (String) aliasElement;
                if (StringsKt.contains(alias, q, false) || StringsKt.contains(q, alias, false)) {
                    return entry;
                }
            }

            for (Object tierElement : entry.getTiers()) {
                PriceCatalog.PriceTier tier = (PriceCatalog.PriceTier) tierElement;
                for (Object aliasElement : tier.getAliases()) {
                    String alias = (String) aliasElement;
                    if (StringsKt.contains(q, alias, false) || StringsKt.contains(alias, q, false)) {
                        return entry;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Accepts prices from one fifth of the entry's lowest tier minimum up to five times its
     * highest tier maximum, with both ends inclusive. For 咖啡 (10-45 yuan) that is 2.0 to 225.0
     * yuan: 200 and 22500 cents pass, while 199 fails.
     */
    public final boolean isEntryPriceValid(PriceCatalog.PriceEntry entry, long priceCents) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        double priceYuan = (double)priceCents / (double)100.0F;
        return priceYuan >= (double)entry.getMinPrice() * 0.2 && priceYuan <= (double)entry.getMaxPrice() * (double)5.0F;
    }

    /**
     * Applies the same factors to a single tier's own range: for 口红 中端 150-350 it accepts 30.0 to
     * 1750.0 yuan, which is 3000 to 175000 cents.
     */
    public final boolean isTierPriceValid(PriceCatalog.PriceTier tier, long priceCents) {
        Intrinsics.checkNotNullParameter(tier, "tier");
        double priceYuan = (double)priceCents / (double)100.0F;
        return priceYuan >= (double)tier.getMinYuan() * 0.2 && priceYuan <= (double)tier.getMaxYuan() * (double)5.0F;
    }

    /**
     * A single-tier entry returns its only tier. Otherwise a non-blank tierName picks the first
     * tier whose name contains it or lies inside it. Next, the trimmed item is matched against
     * tier aliases the same way. If both fail, the method returns the tier at index (size-1)/2:
     * index 0 for two tiers and index 1 for three. For 口红, tierName "高端款" gives 高端, and with
     * nothing usable the result is 中端.
     */
    public final PriceCatalog.PriceTier pickTier(PriceCatalog.PriceEntry entry, String item, String tierName) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(item, "item");
        if (entry.getTiers().size() == 1) {
            return (PriceCatalog.PriceTier) CollectionsKt.first(entry.getTiers());
        } else {
            String name = tierName != null ? StringsKt.trim(tierName).toString() : null;
            if (name == null) {
                // Trimming lets " 高端 " match. A null tierName becomes empty, which skips the name
                // stage below.
                name = "";
            }

            // 先按档位名匹配
            if (name.length() > 0) {
                for (Object element : entry.getTiers()) {
                    PriceCatalog.PriceTier tier = (PriceCatalog.PriceTier) element;
                    // Tiers are tried in list order, so if a name could match several tiers, the
                    // earliest one wins.
                    if (StringsKt.contains(tier.getName(), name, false) || StringsKt.contains(name, tier.getName(), false)) {
                        return tier;
                    }
                }
            }

            // 再按物品名与档位别名匹配
            String q = StringsKt.trim(item).toString();
            for (Object element : entry.getTiers()) {
                PriceCatalog.PriceTier tier = (PriceCatalog.PriceTier) element;
                for (Object aliasElement : tier.getAliases()) {
                    String alias = (String) aliasElement;
                    // A blank item matches nothing here; without the length check, contains(alias,
                    // "") would be true for the first alias found. Tiers with empty alias lists
                    // are passed over.
                    if (q.length() > 0 && (StringsKt.contains(q, alias, false) || StringsKt.contains(alias, q, false))) {
                        return tier;
                    }
                }
            }

            // 都不匹配时取中间档位
            return (PriceCatalog.PriceTier) entry.getTiers().get((entry.getTiers().size() - 1) / 2);
        }
    }

    /**
     * Returns cents. The yuan value is scaled from the tier centre by 0.75 + 0.5 × rng.nextDouble(). For 平价
     * 6-12 the centre is 9.0, and g() = 0.5 gives 9.0 yuan, which becomes 900.0 before MathKt.e.
     */
    public final long randomPrice(PriceCatalog.PriceTier tier, kotlin.random.Random rng) {
        Intrinsics.checkNotNullParameter(tier, "tier");
        Intrinsics.checkNotNullParameter(rng, "rng");
        // The integer sum divided by 2.0 keeps the half yuan, so a range of 350-800 gives 575.0.
        double center = (tier.getMinYuan() + tier.getMaxYuan()) / 2.0;
        // rng.nextDouble() lies in [0, 1), so the factor spans 0.75 up to but not including 1.25.
        // For a center of 575.0 that gives 431.25 up to just under 718.75 yuan.
        double yuan = center * ((double)0.75F + rng.nextDouble() * (double)0.25F * (double)2);
        // This only bites on narrow ranges: a 30-40 tier has a center of 35.0, and a low draw of
        // 26.25 is raised to 30. coerceIn throws if minYuan exceeds maxYuan.
        double clamped = RangesKt.coerceIn(yuan, (double)tier.getMinYuan(), (double)tier.getMaxYuan());
        // Converts to cents and rounds to the nearest whole cent, so 431.25 yuan returns 43125.
        return MathKt.roundToLong(clamped * (double)100.0F);
    }

    static {
        // Five entries have a single tier: 早餐, 午餐, 晚餐, 外卖 and 打车. They take the single-tier paths
        // in pickTier and EntryLabeler. The form PriceTier(..., null, 8, null) stores an empty
        // alias list. Some aliases recur across entries, and search returns whichever entry comes
        // first.
        categories = CollectionsKt.listOf(new PriceEntry[]{
                new PriceEntry("奶茶", CollectionsKt.listOf("珍珠奶茶", "果茶"), "饮品", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 6, 12, CollectionsKt.listOf("蜜雪", "蜜雪冰城")),
                        new PriceTier("中端", 15, 30, CollectionsKt.listOf("喜茶", "茶颜", "茶颜悦色", "奈雪"))
                })),
                new PriceEntry("咖啡", CollectionsKt.listOf("拿铁", "美式"), "饮品", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 10, 20, CollectionsKt.listOf("瑞幸", "库迪")),
                        new PriceTier("中端", 20, 45, CollectionsKt.listOf("星巴克", "Manner", "Seesaw"))
                })),
                new PriceEntry("早餐", CollectionsKt.listOf("早饭", "豆浆油条", "包子"), "餐饮", CollectionsKt.listOf(new PriceTier("日常", 8, 25, null, 8, null))),
                new PriceEntry("午餐", CollectionsKt.listOf("午饭", "工作餐", "简餐"), "餐饮", CollectionsKt.listOf(new PriceTier("日常", 25, 60, null, 8, null))),
                new PriceEntry("晚餐", CollectionsKt.listOf("晚饭", "正餐"), "餐饮", CollectionsKt.listOf(new PriceTier("日常", 30, 120, null, 8, null))),
                new PriceEntry("外卖", CollectionsKt.listOf("点餐"), "餐饮", CollectionsKt.listOf(new PriceTier("日常", 20, 50, null, 8, null))),
                new PriceEntry("鲜花", CollectionsKt.listOf("花束", "花", "玫瑰", "郁金香"), "礼品", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 99, 199, null, 8, null),
                        new PriceTier("高端", 200, 399, CollectionsKt.listOf("进口花材", "定制花束"))
                })),
                new PriceEntry("口红", CollectionsKt.listOf("唇膏"), "美妆", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 50, 120, CollectionsKt.listOf("完美日记", "花西子", "橘朵")),
                        new PriceTier("中端", 150, 350, CollectionsKt.listOf("MAC", "魅可", "迪奥", "YSL", "圣罗兰", "阿玛尼")),
                        new PriceTier("高端", 350, 800, CollectionsKt.listOf("TF", "Tom Ford", "CL", "萝卜丁", "爱马仕"))
                })),
                new PriceEntry("香水", CollectionsKt.emptyList(), "美妆", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 100, 300, CollectionsKt.listOf("CK", "Zara")),
                        new PriceTier("高端", 300, 1200, CollectionsKt.listOf("香奈儿", "迪奥", "爱马仕", "祖玛珑", "Jo Malone"))
                })),
                new PriceEntry("书", CollectionsKt.listOf("书籍", "画册", "艺术史"), "文化", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 30, 80, null, 8, null),
                        new PriceTier("高端", 80, 300, CollectionsKt.listOf("大部头", "进口画册", "原版图录"))
                })),
                new PriceEntry("电影票", CollectionsKt.listOf("电影"), "娱乐", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 30, 50, null, 8, null),
                        new PriceTier("高端", 60, 120, CollectionsKt.listOf("IMAX", "杜比"))
                })),
                new PriceEntry("演唱会门票", CollectionsKt.listOf("演唱会", "音乐节"), "娱乐", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 180, 480, CollectionsKt.listOf("livehouse", "看台")),
                        new PriceTier("高端", 680, 1680, CollectionsKt.listOf("内场", "VIP"))
                })),
                new PriceEntry("展览门票", CollectionsKt.listOf("展览", "画展", "博物馆门票"), "文化", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 50, 100, null, 8, null),
                        new PriceTier("高端", 100, 200, CollectionsKt.listOf("特展"))
                })),
                new PriceEntry("手机", CollectionsKt.listOf("智能手机"), "数码", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 1500, 3000, CollectionsKt.listOf("红米", "中端机")),
                        new PriceTier("高端", 5000, 9000, CollectionsKt.listOf("iPhone", "旗舰"))
                })),
                new PriceEntry("耳机", CollectionsKt.listOf("蓝牙耳机"), "数码", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 100, 500, null, 8, null),
                        new PriceTier("高端", 800, 2000, CollectionsKt.listOf("AirPods", "索尼", "Bose"))
                })),
                new PriceEntry("衣服", CollectionsKt.listOf("裙子", "外套", "上衣"), "服饰", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 100, 300, CollectionsKt.listOf("优衣库", "Zara", "快时尚")),
                        new PriceTier("中端", 300, 800, null, 8, null),
                        new PriceTier("高端", 800, 2000, CollectionsKt.listOf("设计师", "轻奢"))
                })),
                new PriceEntry("鞋", CollectionsKt.listOf("高跟鞋", "运动鞋"), "服饰", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 200, 600, null, 8, null),
                        new PriceTier("高端", 800, 1500, CollectionsKt.listOf("大牌"))
                })),
                new PriceEntry("包", CollectionsKt.listOf("手提包", "挎包"), "服饰", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 100, 500, null, 8, null),
                        new PriceTier("轻奢", 1000, 5000, CollectionsKt.listOf("Coach", "蔻驰", "MK", "Tory Burch")),
                        new PriceTier("高奢", 10000, 30000, CollectionsKt.listOf("爱马仕", "香奈儿", "LV", "路易威登"))
                })),
                new PriceEntry("礼物", CollectionsKt.listOf("礼品", "伴手礼"), "礼品", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 100, 300, null, 8, null),
                        new PriceTier("高端", 300, 500, null, 8, null)
                })),
                new PriceEntry("打车", CollectionsKt.listOf("网约车", "滴滴", "出租车"), "交通", CollectionsKt.listOf(new PriceTier("日常", 15, 80, null, 8, null))),
                new PriceEntry("超市采购", CollectionsKt.listOf("超市", "买菜", "日用品"), "生活", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 50, 150, null, 8, null),
                        new PriceTier("高端", 200, 500, CollectionsKt.listOf("山姆", "盒马"))
                })),
                new PriceEntry("药品", CollectionsKt.listOf("药", "感冒药"), "健康", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 15, 50, null, 8, null),
                        new PriceTier("高端", 50, 100, CollectionsKt.listOf("进口药"))
                })),
                new PriceEntry("水果", CollectionsKt.listOf("草莓", "车厘子"), "生活", CollectionsKt.listOf(new PriceTier[]{
                        new PriceTier("平价", 20, 50, null, 8, null),
                        new PriceTier("高端", 50, 150, CollectionsKt.listOf("榴莲", "晴王"))
                }))
        });
    }
}
