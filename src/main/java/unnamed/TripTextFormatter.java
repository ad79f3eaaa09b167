/*
 * Builds the Chinese text a language model reads in this program. getSYSTEM_PROMPT writes the
 * instruction block listing every life:: marker, with the assistant and user names filled in.
 * buildOutcomesReport turns the engine's LifeEvent results into a receipt with one line per event.
 * It hands each event to describeOutcome, which picks a template by the event's concrete type. The
 * templates use the small helpers below to format money, minutes, percentages, meal and account
 * labels, and to turn place ids into names through an optional CityMap. The class keeps no mutable
 * state, and most failure receipts end with an English order to report the failure honestly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class TripTextFormatter {
    /**
     * Shared stateless instance; describeOutcome reaches resolveDestination through it as well as
     * directly, with the same result.
     */
    public static final TripTextFormatter INSTANCE = new TripTextFormatter();

    /**
     * Returns the full tool manual as one string. The name arguments are only spliced into text,
     * so they may contain anything. The price list comes from PriceCatalog.INSTANCE.summary() each
     * time this is called, so the prompt reflects the catalog at call time.
     */
    public final String getSYSTEM_PROMPT(String aiName, String userAlias) {
        Intrinsics.checkNotNullParameter(aiName, "aiName");
        Intrinsics.checkNotNullParameter(userAlias, "userAlias");
        // isBlank also treats whitespace-only input as missing, so "  " becomes the default
        // pronoun, just as an empty string does.
        if (StringsKt.isBlank(aiName)) {
            aiName = "她";
        }
        // Same fallback rule as for aiName. buildOutcomesReport uses the same two defaults, so
        // prompt and receipts name the same people.
        if (StringsKt.isBlank(userAlias)) {
            userAlias = "主人";
        }
        // trimIndent drops the first and last blank lines and removes the smallest common leading
        // indent of the non-blank lines, here the 12 spaces before each instruction. The smallest
        // indent is measured over the whole assembled string. A line break inside an inserted name
        // or the price summary that starts a less indented line therefore reduces how much is
        // stripped from every line.
        return StringsKt.trimIndent("\n            " + aiName
                + "可以真做这些事（把指令原样写进回复，系统会真实执行；成败下轮以【回执】通知您；嘴上说了不算数）：\n\n            HARD RULES (must follow):\n            - Only emit life:: markers inside your reply. Verbal promises do NOT execute.\n            - If a price is NOT explicitly stated in the dialogue, DO NOT pass amount_yuan / cost_yuan. The engine prices by tier. DO NOT invent prices.\n            - For out-of-town cities, ALWAYS use life::trip. NEVER use life::commute for non-Suzhou destinations.\n            - Only pass \"mode\" when the user explicitly names the transport. Intra-AOI short distance without mode defaults to walk; cross-AOI defaults to metro.\n            - The three most easily missed actions: food "
                + userAlias + " gives/buys for you (life::eat), promises you make to " + userAlias
                + " (life::promise), planned meals (life::meal_plan / life::dinner_out), and \"already eaten\" (life::meal_eaten). Call them in the same turn.\n\n            ·取钱【工具调用】life::withdraw({\"amount_yuan\":\"5000\"}) ·存钱 life::deposit({\"amount_yuan\":\"5000\"})\n            ·收转账 life::receive({\"amount_yuan\":\"2000\",\"to\":\"wechat\",\"from\":\""
                + userAlias + "\"})（" + userAlias
                + "说已转账/发红包/打赏**必须**当轮记：to=wechat(零钱≈现金，默认)或bank(银行卡→储蓄)；金额必须对话明说；她嘴上推辞不影响记账——转账是"
                + userAlias
                + "已发生的事实）\n            ·收大礼 life::receive_asset({\"kind\":\"房产\",\"name\":\"金鸡湖小公寓\",\"value_yuan\":\"300万\",\"aoi\":\"金鸡湖\"})（"
                + userAlias
                + "说送房/送车/送大件资产**必须**当轮记：kind=房产(默认)/车辆/物品，name 必填；value_yuan 对话明说估值才传（可写\"300万\"），没说别编；aoi 说地点才传，房产默认落她当前所在城区；"
                + userAlias
                + "明说\"以后就住这套\"才加 \"is_home\":\"true\"）\n            ·买东西 life::purchase({\"item\":\"TF口红\",\"tier\":\"高端\"})（买了东西会真进您的物品清单；默认扣现金，大件加 \"source\":\"bank\" 刷储蓄卡；tier 可选：平价/中端/高端，按品牌档次填）\n            ·通勤 life::commute({\"to\":\"金鸡湖\",\"mode\":\"地铁\"})（按真实路程耗时，不瞬移；mode 可选：地铁/公交/开车/打车/骑车/走路；说具体店名/街道也行，系统会归到所在城区/子区域，可附带 \"aoi\":\"城区名\"） ·回家 life::go_home({}) ·睡觉 life::sleep({}) ·起床 life::wake({})\n            ·出差 life::trip({\"dest\":\"敦煌\",\"days\":3})（说去外地城市**必须**调这个：按真实距离坐高铁/飞机数小时才到，位置才会真的变过去；目的地库：上海/杭州/南京/北京/洛阳/西安/大同/香港/深圳/成都/敦煌；destinations not in the catalog are also allowed, counted as ~5h high-speed rail） ·提前返程 life::trip_return({})\n            ·推进目标 life::advance_goal({\"goal\":\"敦煌\"}) ·新惦记 life::goal_add({\"title\":\"写一本敦煌札记\",\"due\":\"2026-09-01\"})（due 可选；未了结最多惦记 5 件，超了先了结/延期/放下） ·了断目标 life::goal_retire({\"goal\":\"札记\",\"why\":\"写完了\"}) ·延期目标 life::goal_postpone({\"goal\":\"札记\",\"days\":7})（每个目标最多延 3 次）\n            ·记录此刻 life::set_status({\"status\":\"在咖啡馆改敦煌策展案\"}) ·记录心情 life::set_mood({\"mood\":\"平静期待\"})\n            ·约饭 life::meal_plan({\"slot\":\"晚餐\",\"place\":\"海底捞\"})（答应了"
                + userAlias
                + "哪餐去哪吃**必须**当轮调这个：slot 必填 breakfast/lunch/dinner 或 早餐/午餐/晚餐，place 必填；系统到该餐窗口会真的去这家店吃）\n            ·吃过了 life::meal_eaten({\"slot\":\"晚餐\",\"what\":\"火锅\"})（用户或您说\"刚吃完\"/\"吃过了\"/\"不饿\"**必须**当轮调这个：该餐窗口不再自动吃；what 默认\"饭\"，对话说了价格才带 \"cost_yuan\":\"268\" 真扣现金，没说就不扣）\n            ·今晚出去吃 life::dinner_out({\"place\":\"肯德基\"})（兼容旧格式，等价于 meal_plan slot=晚餐）\n            ·加餐 life::eat({\"what\":\"蛋挞\",\"from\":\"他\"})（"
                + userAlias
                + "投喂/买给您的食物**必须**当轮调这个：吃了饱腹才会真的上升，嘴上吃了不算数；自己买的零食用 \"from\":\"self\"，对话说了价格才带 \"cost_yuan\":\"8\" 真扣现金，没说就不带）\n            ·运动 life::exercise({\"what\":\"瑜伽\",\"duration_min\":\"30\"})（做了什么运动必填，duration_min 默认 30）\n            ·刺激物 life::stimulate({\"what\":\"美式咖啡\"})（咖啡/茶/运动/好消息等提神行为，精力锚会临时提升；默认咖啡 0.15/茶 0.08/运动或好消息 0.10；上限 0.30）\n            ·许下承诺 life::promise({\"what\":\"给他带杯奶茶\",\"due\":\"明天\"})（答应了"
                + userAlias
                + "的事**必须**当轮登记：系统会每轮提醒您直到兑现，逾期会让您主动提起或道歉；due 填 ISO 日期或\"今天/明天/后天\"） ·兑现承诺 life::promise_done({\"what\":\"奶茶\"})（做到了才销账，没做到不许销）\n            物价参考（分档；没说价格别编，系统会定价；报价偏离太多会被拒）："
                + PriceCatalog.INSTANCE.summary()
                + "\n            余额不够、地方不存在、价格离谱都会失败。YOU MUST honestly tell "
                + userAlias
                + ". DO NOT pretend success.\n            最容易漏的三件事："
                + userAlias + "投喂/买给您的吃的（life::eat）、答应"
                + userAlias
                + "的事（life::promise）、约好的外出吃饭（life::meal_plan 或 life::dinner_out）以及说\"吃过了\"（life::meal_eaten）——必须当轮调，漏调=什么都没发生，"
                + userAlias + " 会真的失望。\n        ");
    }

    /**
     * Builds the hint appended when a destination was not found. It lists every place name and, if
     * the map has districts, the district names in full-width parentheses. Example: places 上海 and
     * 杭州 with district 姑苏 and name "她" give "她的城市有：上海、杭州（姑苏），下次说清单里的名字就能走成。". The limit of -1
     * passed to joinToString means no truncation, so the "..." marker is never used.
     */
    public final String describeCities(CityMap cityMap, String name) {
        Iterable<Coordinate> places = cityMap.getPlaces();
        // collectionSizeOrDefault presizes the list with the iterable's size when it is a
        // Collection, otherwise with 10; it only affects capacity.
        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(places, 10));
        for (Coordinate place : places) {
            names.add(place.getName());
        }
        // An empty place list yields "" rather than a sentence with nothing in it.
        // CommuteUnknownPlace concatenates the result unconditionally, so that message then simply
        // has no city hint. Districts are not consulted in that case.
        if (names.isEmpty()) {
            return "";
        }
        Iterable<DistrictEntry> districtEntries = cityMap.getDistricts();
        List<String> districts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtEntries, 10));
        for (DistrictEntry district : districtEntries) {
            districts.add(district.getName());
        }
        // Both branches share the same prefix and suffix; only the parenthesised district list
        // differs.
        return districts.isEmpty() ? name + "的城市有：" + CollectionsKt.joinToString(names, "、", "", "", -1, "...", null) + "，下次说清单里的名字就能走成。" : name + "的城市有：" + CollectionsKt.joinToString(names, "、", "", "", -1, "...", null) + "（" + CollectionsKt.joinToString(districts, "、", "", "", -1, "...", null) + "），下次说清单里的名字就能走成。";
    }

    /**
     * Turns a stored destination id into something readable, checking cases in a fixed order.
     * Blank input gives the generic word 目的地. An id starting with "TRIP:" is returned with the
     * prefix removed and never looked up, e.g. "TRIP:敦煌" gives "敦煌". Otherwise the CityMap name is
     * used when found, and the raw id is the last fallback.
     */
    public final String resolveDestination(CityMap cityMap, String dest) {
        if (StringsKt.isBlank(dest)) {
            return "目的地";
        }
        // The prefix test is case-sensitive (ignoreCase false), so "trip:敦煌" goes on to the map
        // lookup instead.
        if (StringsKt.startsWith(dest, "TRIP:", false)) {
            return StringsKt.removePrefix(dest, "TRIP:");
        }
        // cityMap may be null because describeOutcome passes through whatever its caller supplied;
        // without a map the raw id is shown.
        if (cityMap != null) {
            Coordinate coordinate = cityMap.findPlace(dest);
            if (coordinate != null) {
                String name = coordinate.getName();
                if (name != null) {
                    return name;
                }
            }
        }
        return dest;
    }

    /**
     * Money arrives in cents. Amounts with a fractional part keep full precision and put the sign
     * before the symbol, e.g. -250 cents gives "-¥2." followed by the two-digit remainder. Whole
     * amounts that are exact multiples of a thousand are shortened and drop the ¥ sign. For example,
     * 3,000,000 cents is 30000 yuan and gives "3 万". 150,000 cents is 1500 yuan and gives "¥1500".
     * 15,000 yuan gives "15 千", so nothing is cut off.
     */
    public final String formatYuan(long cents) {
        // Java's % keeps the sign of the dividend, so -250 % 100 is -50, which is still non-zero.
        // Negative fractional amounts therefore land here, and the sign is split off before
        // dividing.
        if (cents % 100 != 0) {
            boolean negative = cents < 0;
            long abs = Math.abs(cents);
            // Padding keeps two decimal digits; 205 cents gives "¥2.05" rather than "¥2.5".
            return (negative ? "-¥" : "¥") + abs / 100 + "." + StringsKt.padStart(String.valueOf(abs % 100), 2, '0');
        }
        long yuan = cents / 100;
        // The 万 test comes first so that 20000 yuan gives "2 万" rather than "20 千". Zero cents
        // fails both >= checks and prints "¥0".
        return yuan >= 10000 && yuan % 10000 == 0 ? (yuan / 10000) + " 万" : yuan >= 1000 && yuan % 1000 == 0 ? (yuan / 1000) + " 千" : "¥" + yuan;
    }

    /**
     * Ceiling division for a non-negative second count, so a partial minute is shown as a full
     * one. Examples: 61 s gives (61+59)/60 = 2, 60 s gives 1, and 0 s gives 0.
     */
    public final long toMinutesCeil(long seconds) {
        return (seconds + (long) 59) / ((long) 60);
    }

    /**
     * The cast truncates toward zero instead of rounding. A ratio of 0.157 gives 15.7, shown as
     * "15%". The input is a fraction, not a percentage.
     */
    public final String formatPercent(double ratio) {
        return ((int) (ratio * ((double) 100))) + "%";
    }

    /**
     * Rounds value/whole to the nearest whole percent; 3 of 8 is 37.5 and gives 38. A zero or
     * negative whole returns 0 instead of dividing, so a goal with target 0 shows 0%.
     */
    public final int toPercent(double value, double whole) {
        return whole <= 0.0d ? 0 : MathKt.roundToInt((value / whole) * ((double) 100));
    }

    /**
     * Builds a short location tag from the current area id, the home area id, an optional home
     * label and the display name of the current area. homeLabel is the only argument allowed to be
     * null.
     */
    public final String describePosition(String positionAoi, String homeAoiId, String homeLabel, String aoiName) {
        Intrinsics.checkNotNullParameter(positionAoi, "positionAoi");
        Intrinsics.checkNotNullParameter(homeAoiId, "homeAoiId");
        Intrinsics.checkNotNullParameter(aoiName, "aoiName");
        // Default result: it is kept whenever the chosen display name turns out empty, so "在家·" or
        // "在外·" is never returned without a name after it.
        String position = "位置未知";
        // An empty id means no position is known, even if aoiName is set.
        if (positionAoi.length() == 0) {
            return "位置未知";
        }
        // Home is detected by exact id equality with homeAoiId. Everything else, including an
        // empty homeAoiId against a non-empty position, counts as away.
        if (Intrinsics.areEqual(positionAoi, homeAoiId)) {
            // A non-empty home label takes the place of the area name
            if (homeLabel != null && homeLabel.length() > 0) {
                aoiName = homeLabel;
            }
            // Checked after the label swap, so a non-empty homeLabel still yields "在家·label" even
            // when aoiName is empty.
            if (aoiName.length() != 0) {
                position = "在家·" + aoiName;
            }
        } else if (aoiName.length() != 0) {
            position = "在外·" + aoiName;
        }
        return position;
    }

    /**
     * Entry point for per-turn receipts. An empty list returns "" so nothing is added. Otherwise a
     * header line is written, followed by one line per event, in list order, from describeOutcome.
     * The list is raw, and each element is cast to LifeEvent, so any other element type raises
     * ClassCastException.
     */
    public final String buildOutcomesReport(List outcomes, String aiName, String userAlias, CityMap cityMap, String pronoun) {
        Intrinsics.checkNotNullParameter(outcomes, "outcomes");
        Intrinsics.checkNotNullParameter(aiName, "aiName");
        Intrinsics.checkNotNullParameter(userAlias, "userAlias");
        Intrinsics.checkNotNullParameter(pronoun, "pronoun");
        if (outcomes.isEmpty()) {
            return "";
        }
        // Same blank-name defaults as getSYSTEM_PROMPT. The defaulted names, not the raw
        // arguments, are passed on to every event line.
        String aiDisplay = StringsKt.isBlank(aiName) ? "她" : aiName;
        String userDisplay = StringsKt.isBlank(userAlias) ? "主人" : userAlias;
        StringBuilder lines = new StringBuilder();
        lines.append(aiDisplay).append("的行动回执（引擎已真实执行落账；失败项必须如实告诉").append(userDisplay).append("，不许编造成功）：");
        for (Object event : outcomes) {
            LifeEvent it = (LifeEvent) event;
            String line = describeOutcome(it, aiDisplay, userDisplay, cityMap, pronoun);
            // Null lines are skipped without leaving a blank line, so the receipt never gets an
            // empty row.
            if (line != null) {
                lines.append("\n").append(line);
            }
        }
        String string = lines.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Renders one event as a single line starting with a bracketed category. Data classes are
     * matched with instanceof. Singleton events (GoalCapReached, Slept, Woke, TripNotAway,
     * PromiseFull) are matched by equality with their INSTANCE. A LifeEvent type with no branch
     * reaches the final throw, so adding an event type requires adding a branch here.
     */
    public final String describeOutcome(LifeEvent event, String aiName, String userAlias, CityMap cityMap, String pronoun) {
        if (event instanceof LifeEvent.Spent) {
            LifeEvent.Spent spent = (LifeEvent.Spent) event;
            return "【支付】" + aiName + "，" + formatYuan(spent.getAmountCents()) + " 已付（身上现金现约 " + formatYuan(spent.getCashAfter()) + "）。";
        } else if (event instanceof LifeEvent.SpendFailed) {
            LifeEvent.SpendFailed spendFailed = (LifeEvent.SpendFailed) event;
            return "【支付】" + aiName + "，刚才那笔 " + formatYuan(spendFailed.getAmountCents()) + " 没付成——您现金不够（身上只有 " + formatYuan(spendFailed.getCashNow()) + "）。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.Withdrawn) {
            LifeEvent.Withdrawn withdrawn = (LifeEvent.Withdrawn) event;
            return "【银行】" + aiName + "，" + formatYuan(withdrawn.getAmountCents()) + " 已取到您手上（现金现约 " + formatYuan(withdrawn.getCashAfter()) + "，储蓄余约 " + formatYuan(withdrawn.getSavingsAfter()) + "）。";
        } else if (event instanceof LifeEvent.WithdrawFailed) {
            LifeEvent.WithdrawFailed withdrawFailed = (LifeEvent.WithdrawFailed) event;
            return "【银行】" + aiName + "，您要取的 " + formatYuan(withdrawFailed.getAmountCents()) + " 没取成——储蓄账户余额不足（目前约 " + formatYuan(withdrawFailed.getSavingsNow()) + "）。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.Deposited) {
            LifeEvent.Deposited deposited = (LifeEvent.Deposited) event;
            return "【银行】" + aiName + "，" + formatYuan(deposited.getAmountCents()) + " 已存入（储蓄现约 " + formatYuan(deposited.getSavingsAfter()) + "）。";
        } else if (event instanceof LifeEvent.DepositFailed) {
            LifeEvent.DepositFailed depositFailed = (LifeEvent.DepositFailed) event;
            return "【银行】" + aiName + "，存 " + formatYuan(depositFailed.getAmountCents()) + " 没存成——身上现金不够（目前约 " + formatYuan(depositFailed.getCashNow()) + "）。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.Received) {
            LifeEvent.Received received = (LifeEvent.Received) event;
            String from = received.getFrom();
            long amountCents = received.getAmountCents();
            // getToBank picks both the wording and which balance is quoted: savings for the bank
            // card, cash for the WeChat wallet. This matches the prompt's rule that the WeChat
            // wallet counts as cash.
            return received.getToBank() ? "【收账】" + aiName + "，" + from + "转来的 " + formatYuan(amountCents) + " 已进银行卡（储蓄现约 " + formatYuan(received.getSavingsAfter()) + "）。" : "【收账】" + aiName + "，" + from + "转来的 " + formatYuan(amountCents) + " 已进微信零钱（现金现约 " + formatYuan(received.getCashAfter()) + "）。";
        } else if (event instanceof LifeEvent.AssetReceived) {
            LifeEvent.AssetReceived asset = (LifeEvent.AssetReceived) event;
            // Only a positive value is formatted; zero or a negative value prints 价值暂未登记 instead.
            String value = asset.getValueCents() > 0 ? "估值 " + formatYuan(asset.getValueCents()) : "价值暂未登记";
            // A blank place label adds nothing, so the parentheses then hold only the value and
            // the optional home note.
            String place = StringsKt.isBlank(asset.getPlaceLabel()) ? "" : "，落在" + asset.getPlaceLabel();
            String home = asset.isHome() ? "，这就是您现在的住处了" : "";
            return "【收礼】" + aiName + "，" + userAlias + "送您的" + asset.getKindZh() + "「" + asset.getName() + "」收下了，已记进您的资产清单（" + value + place + home + "）。";
        } else if (event instanceof LifeEvent.Purchased) {
            LifeEvent.Purchased purchased = (LifeEvent.Purchased) event;
            String item = purchased.getItem();
            long amountCents = purchased.getAmountCents();
            // Only the exact string "savings" selects the savings label. Any other source,
            // including null (areEqual accepts null), is reported as a cash balance.
            String balanceLabel = Intrinsics.areEqual(purchased.getSource(), "savings") ? "储蓄现约 " : "现金现约 ";
            return "【购物】" + aiName + "，「" + item + "」买好了，花了 " + formatYuan(amountCents) + "（" + (balanceLabel + formatYuan(purchased.getBalanceAfter())) + "），东西已经拿到手。";
        } else if (event instanceof LifeEvent.PurchaseFailed) {
            LifeEvent.PurchaseFailed purchaseFailed = (LifeEvent.PurchaseFailed) event;
            String item2 = purchaseFailed.getItem();
            long amountCents2 = purchaseFailed.getAmountCents();
            // Same "savings" test as for a successful purchase, used here to name which account
            // was short.
            boolean fromSavings = Intrinsics.areEqual(purchaseFailed.getSource(), "savings");
            String accountLabel = fromSavings ? "储蓄账户" : "身上现金";
            return "【购物】" + aiName + "，买「" + item2 + "」没买成——" + accountLabel + "不够（目前约 " + formatYuan(purchaseFailed.getBalanceNow()) + "，要 " + formatYuan(amountCents2) + "）。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.PriceRejected) {
            LifeEvent.PriceRejected priceRejected = (LifeEvent.PriceRejected) event;
            String item3 = priceRejected.getItem();
            long amountCents3 = priceRejected.getAmountCents();
            int minYuan = priceRejected.getMinYuan();
            int maxYuan = priceRejected.getMaxYuan();
            // The market range is printed as raw whole yuan after a literal ¥. Only the rejected
            // amount goes through formatYuan.
            return "【购物】" + aiName + "，「" + item3 + "」这个价不对（市价约 ¥" + minYuan + "-" + maxYuan + "，您要付 " + formatYuan(amountCents3) + "），交易取消，钱没动。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.CommuteStarted) {
            LifeEvent.CommuteStarted commuteStarted = (LifeEvent.CommuteStarted) event;
            String label = commuteStarted.getLabel();
            // A non-empty label wins over the resolved destination id. The ETA is rounded up to
            // whole minutes, so 90 s reads as 2 minutes.
            return "【导航】" + aiName + "，已出发前往" + (label.length() != 0 ? label : TripTextFormatter.INSTANCE.resolveDestination(cityMap, commuteStarted.getToAoiId())) + "，约 " + toMinutesCeil(commuteStarted.getEtaSec()) + " 分钟才能到（路上算数，没瞬移）。";
        } else if (event instanceof LifeEvent.CommuteUnknownPlace) {
            // Without a city map the hint is empty and the message goes straight from the failure
            // to the honesty instruction.
            String cityList = cityMap != null ? describeCities(cityMap, pronoun) : null;
            if (cityList == null) {
                cityList = "";
            }
            String cities = cityList;
            String query = ((LifeEvent.CommuteUnknownPlace) event).getQuery();
            // A blank query is reported as an unclear destination rather than quoting empty
            // brackets.
            return "【导航】" + aiName + "，" + (StringsKt.isBlank(query) ? "目的地没说清" : "没找到「" + query + "」这个地方") + "，这趟没走成。" + cities + "YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.CommuteAlreadyMoving) {
            return "【导航】" + aiName + "，您还在去" + TripTextFormatter.INSTANCE.resolveDestination(cityMap, ((LifeEvent.CommuteAlreadyMoving) event).getToAoiId()) + "的路上，到了再说。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.CommuteRejected) {
            LifeEvent.CommuteRejected commuteRejected = (LifeEvent.CommuteRejected) event;
            // The reason appears twice: once as the stated cause and once inside a sample refusal
            // line built with the pronoun.
            return "【导航】" + aiName + "，" + pronoun + commuteRejected.getReason() + "——这趟没出门，哪儿也没去（不扣钱）。YOU MUST honestly tell " + userAlias + "（比如“" + pronoun + "摇头：‘今天" + commuteRejected.getReason() + "…改天吧’”）. DO NOT pretend she left.";
        } else if (event instanceof LifeEvent.Arrived) {
            return "【导航】" + aiName + "，您已经到" + TripTextFormatter.INSTANCE.resolveDestination(cityMap, ((LifeEvent.Arrived) event).getAoiId()) + "了。";
        } else if (event instanceof LifeEvent.MoveCanceled) {
            LifeEvent.MoveCanceled moveCanceled = (LifeEvent.MoveCanceled) event;
            // Both ids go through the same resolution rules, so a "TRIP:" id shows as the bare
            // city name.
            String wasGoingTo = resolveDestination(cityMap, moveCanceled.getWasGoingTo());
            String currentAoi = resolveDestination(cityMap, moveCanceled.getCurrentAoi());
            return "【导航】" + aiName + "，去" + wasGoingTo + "的行程已取消（" + moveCanceled.getLabel() + "），现在在" + currentAoi + "。";
        } else if (event instanceof LifeEvent.GoalAdvanced) {
            LifeEvent.GoalAdvanced goalAdvanced = (LifeEvent.GoalAdvanced) event;
            String goalTitle = goalAdvanced.getGoalTitle();
            // Progress is shown as a rounded share of the target; for example, progress 2 of
            // target 3 gives 67%.
            return "【记事】" + aiName + "，「" + goalTitle + "」推进到 " + toPercent(goalAdvanced.getProgress(), goalAdvanced.getTarget()) + "%。";
        } else if (event instanceof LifeEvent.GoalUnknown) {
            String query = ((LifeEvent.GoalUnknown) event).getQuery();
            return "【记事】" + aiName + "，「" + (StringsKt.isBlank(query) ? "（空）" : query) + "」不在您的目标清单里。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.GoalCreated) {
            return "【记事】" + aiName + "，新的惦记已记下：「" + ((LifeEvent.GoalCreated) event).getTitle() + "」。";
        } else if (event instanceof LifeEvent.GoalEnded) {
            LifeEvent.GoalEnded goalEnded = (LifeEvent.GoalEnded) event;
            String title = goalEnded.getTitle();
            // Only the reason "done" gets the completion wording; any other reason string is shown
            // in parentheses as given.
            return Intrinsics.areEqual(goalEnded.getReason(), "done") ? "【记事】" + aiName + "，「" + title + "」完成了，了了一桩心事。" : "【记事】" + aiName + "，「" + title + "」已了断（" + goalEnded.getReason() + "）。";
        } else if (event instanceof LifeEvent.GoalPostponed) {
            LifeEvent.GoalPostponed goalPostponed = (LifeEvent.GoalPostponed) event;
            String title2 = goalPostponed.getTitle();
            String newDueDay = goalPostponed.getNewDueDay();
            return "【记事】" + aiName + "，「" + title2 + "」的期日延到了 " + newDueDay + "——松了口气，不用硬扛着了。";
        } else if (event instanceof LifeEvent.GoalPostponeLimit) {
            return "【记事】" + aiName + "，「" + ((LifeEvent.GoalPostponeLimit) event).getTitle() + "」已经延期 3 次到上限了，不能再延——要么咬牙了了它，要么就放下吧。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (Intrinsics.areEqual(event, LifeEvent.GoalCapReached.INSTANCE)) {
            return "【记事】" + aiName + "，一次最多惦记 5 件事——先了结、延期或放下一个，再加新的。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.InvalidAmount) {
            LifeEvent.InvalidAmount invalidAmount = (LifeEvent.InvalidAmount) event;
            // Maps the tool name to a Chinese operation label; an unmapped tool name is shown as
            // it is.
            String toolLabel = accountOpLabel(invalidAmount.getTool());
            String raw = invalidAmount.getRaw();
            return "【银行】" + aiName + "，" + toolLabel + "的金额无效（「" + (StringsKt.isBlank(raw) ? "空" : raw) + "」，得是能识别的正数）。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.UnknownTool) {
            return "【系统】" + aiName + "，「life::" + ((LifeEvent.UnknownTool) event).getTool() + "」不是您能用的操作。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.StatusSet) {
            String status = ((LifeEvent.StatusSet) event).getText();
            // A blank status is reported as cleared rather than as an empty quote; the mood branch
            // below does the same.
            return "【状态】" + aiName + "，已记下您正在：" + (StringsKt.isBlank(status) ? "（已清空）" : status) + "。";
        } else if (event instanceof LifeEvent.MoodSet) {
            String mood = ((LifeEvent.MoodSet) event).getText();
            return "【状态】" + aiName + "，心情已更新为：" + (StringsKt.isBlank(mood) ? "（已清空）" : mood) + "。";
        } else if (Intrinsics.areEqual(event, LifeEvent.Slept.INSTANCE)) {
            return "【作息】" + aiName + "，您已经睡下了。";
        } else if (Intrinsics.areEqual(event, LifeEvent.Woke.INSTANCE)) {
            return "【作息】" + aiName + "，您已经醒了。";
        } else if (event instanceof LifeEvent.Ate) {
            LifeEvent.Ate ate = (LifeEvent.Ate) event;
            String slotLabel = ate.getSlotLabel();
            String place = ate.getPlace();
            long costCents = ate.getCostCents();
            // Order matters. A paid takeout is checked first, so it is never reported as a snack.
            // Next, a paid meal with zero cost counts as a snack and drops the slot. Then a paid
            // meal shows its cost. An unpaid meal falls through to the instant-noodle failure
            // line. Example: not takeout, paid, cost 0 gives the 【加餐】 line.
            if (ate.isTakeout() && ate.isPaid()) {
                return "【用餐】" + aiName + "，你点了" + place + "的外卖当" + slotLabel + "（" + formatYuan(costCents) + "）。";
            } else if (ate.getCostCents() == 0 && ate.isPaid()) {
                return "【加餐】" + aiName + " 吃了" + place + "，肚子没那么空了。";
            } else {
                return ate.isPaid() ? "【用餐】" + aiName + "，您在" + place + "吃了" + slotLabel + "（" + formatYuan(costCents) + "）。" : "【用餐】" + aiName + "，手头紧，" + slotLabel + "用泡面凑合了一顿。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
            }
        } else if (event instanceof LifeEvent.DinnerOutPlanned) {
            String place2 = ((LifeEvent.DinnerOutPlanned) event).getPlace();
            // An empty place still confirms the plan, just without naming a venue.
            return place2.length() == 0 ? "【用餐】" + aiName + "，已记下：今晚出去吃。" : "【用餐】" + aiName + "，已记下：今晚去" + place2 + "吃（晚饭时系统会真的去这家店结账）。";
        } else if (event instanceof LifeEvent.MealPlanned) {
            LifeEvent.MealPlanned mealPlanned = (LifeEvent.MealPlanned) event;
            // The slot is shown through mealSlotLabel, so "dinner" and "晚餐" both read as 晚餐.
            return "【用餐】" + aiName + "，已记下" + mealSlotLabel(mealPlanned.getSlot()) + "去" + mealPlanned.getPlace() + "吃，到点系统会真的去这家店。";
        } else if (event instanceof LifeEvent.MealEaten) {
            LifeEvent.MealEaten mealEaten = (LifeEvent.MealEaten) event;
            // Being stood up is checked first and always quotes the cost. Otherwise the cost
            // appears only when it is positive, so a free meal prints no amount.
            return mealEaten.isStoodUp() ? "【用餐】" + aiName + "，你没来吃" + mealSlotLabel(mealEaten.getSlot()) + "，" + pronoun + "一个人去" + mealEaten.getWhat() + "吃了（" + formatYuan(mealEaten.getCostCents()) + "）。" : mealEaten.getCostCents() > 0 ? "【用餐】" + aiName + "，" + mealSlotLabel(mealEaten.getSlot()) + "吃过了" + mealEaten.getWhat() + "（" + formatYuan(mealEaten.getCostCents()) + "），这餐不会再自动吃。" : "【用餐】" + aiName + "，" + mealSlotLabel(mealEaten.getSlot()) + "吃过了" + mealEaten.getWhat() + "，这餐不会再自动吃。";
        } else if (event instanceof LifeEvent.Stimulated) {
            LifeEvent.Stimulated stimulated = (LifeEvent.Stimulated) event;
            // The boost is a fraction rendered through formatPercent, so a boost of 0.157 shows as
            // "+15%".
            return "【状态】" + aiName + "，你刚" + stimulated.getWhat() + "，精神一振（提神效果 +" + formatPercent(stimulated.getBoost()) + "）。";
        } else if (event instanceof LifeEvent.MealPlanConflict) {
            return "【用餐】" + aiName + "，" + mealSlotLabel(((LifeEvent.MealPlanConflict) event).getSlot()) + "今天已经吃过了，计划没生效。";
        } else if (event instanceof LifeEvent.MealInvalidSlot) {
            return "【用餐】" + aiName + "，餐次「" + ((LifeEvent.MealInvalidSlot) event).getRaw() + "」不认识，只能说早餐/午餐/晚餐。";
        } else if (event instanceof LifeEvent.MealEatenFailed) {
            LifeEvent.MealEatenFailed mealEatenFailed = (LifeEvent.MealEatenFailed) event;
            // This receipt reports both the payment failure and that the slot was still marked as
            // eaten.
            return "【用餐】" + aiName + "，这顿钱不够（身上只有 " + formatYuan(mealEatenFailed.getCashNow()) + "），但已帮你标记" + mealSlotLabel(mealEatenFailed.getSlot()) + "吃过了。";
        } else if (event instanceof LifeEvent.TripStarted) {
            LifeEvent.TripStarted tripStarted = (LifeEvent.TripStarted) event;
            // Distance is printed as given, in kilometres. Travel time is rounded up to minutes,
            // and the day count is shown unchanged.
            return "【出差】" + aiName + "，去" + tripStarted.getDest() + "的" + tripStarted.getModeLabel() + "买好了（距苏州约 " + tripStarted.getDistanceKm() + " 公里，路上约 " + toMinutesCeil(tripStarted.getEtaSec()) + " 分钟，没瞬移），这趟出差 " + tripStarted.getDays() + " 天，到点系统会真的把您送过去。";
        } else if (event instanceof LifeEvent.TripReturnStarted) {
            return "【出差】" + aiName + "，回苏州的票买好了（路上约 " + toMinutesCeil(((LifeEvent.TripReturnStarted) event).getEtaSec()) + " 分钟）。";
        } else if (event instanceof LifeEvent.TripAlready) {
            return "【出差】" + aiName + "，您已经在" + ((LifeEvent.TripAlready) event).getDest() + "出差了，这趟没重复走。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.TripUnaffordable) {
            String dest = ((LifeEvent.TripUnaffordable) event).getDest();
            // Fare and cash are both in cents and go through formatYuan.
            return "【出差】" + aiName + "，去" + dest + "的票要 " + formatYuan(((LifeEvent.TripUnaffordable) event).getFareCents()) + "，您手头的钱不够（现金只有 " + formatYuan(((LifeEvent.TripUnaffordable) event).getCashCents()) + "），这趟去不了。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.Exercised) {
            LifeEvent.Exercised exercised = (LifeEvent.Exercised) event;
            String what = exercised.getWhat();
            return "【运动】" + aiName + "，您刚做了" + exercised.getMinutes() + "分钟" + what + "，今天运动分钟已累加。";
        } else if (event instanceof LifeEvent.SickToday) {
            // Severity, label and duration are shown exactly as the event stores them.
            return "【身体】" + aiName + "，您今天" + ((LifeEvent.SickToday) event).getSeverity() + "级生病（" + ((LifeEvent.SickToday) event).getLabel() + "），会持续" + ((LifeEvent.SickToday) event).getDurationDays() + "天，状态已自动更新。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (Intrinsics.areEqual(event, LifeEvent.TripNotAway.INSTANCE)) {
            return "【出差】" + aiName + "，您现在不在外地，没有返程可走。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.PromiseMade) {
            String text = ((LifeEvent.PromiseMade) event).getText();
            return "【承诺】" + aiName + "，记下了：「" + text + "」（" + ((LifeEvent.PromiseMade) event).getDueDay() + " 前兑现）。系统会一直提醒您，直到兑现销账。";
        } else if (event instanceof LifeEvent.PromiseFulfilled) {
            return "【承诺】" + aiName + "，「" + ((LifeEvent.PromiseFulfilled) event).getText() + "」兑现了，了了一桩承诺。";
        } else if (event instanceof LifeEvent.PromiseUnknown) {
            String query = ((LifeEvent.PromiseUnknown) event).getQuery();
            return "【承诺】" + aiName + "，没找到「" + (StringsKt.isBlank(query) ? "（空）" : query) + "」这条未兑现的承诺。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (Intrinsics.areEqual(event, LifeEvent.PromiseFull.INSTANCE)) {
            return "【承诺】" + aiName + "，未兑现的承诺已经 10 条了——先兑现几条再许新的吧。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.SystemNudge) {
            // The nudge text is appended after the name with no closing punctuation added.
            return "【提醒】" + aiName + "，" + ((LifeEvent.SystemNudge) event).getText();
        } else if (event instanceof LifeEvent.VisitStarted) {
            String zh = ((LifeEvent.VisitStarted) event).getZh();
            String poiName = ((LifeEvent.VisitStarted) event).getPoiName();
            return "【行为卡】" + aiName + " 开始「" + zh + "」@ " + poiName + "（约 " + ((LifeEvent.VisitStarted) event).getDurationMin() + " 分钟），到点自动完成。";
        } else if (event instanceof LifeEvent.VisitDone) {
            String zh2 = ((LifeEvent.VisitDone) event).getZh();
            String poiName2 = ((LifeEvent.VisitDone) event).getPoiName();
            return "【行为卡】" + aiName + " 做完了「" + zh2 + "」@ " + poiName2 + "（" + ((LifeEvent.VisitDone) event).getDurationMin() + " 分钟）。";
        } else if (event instanceof LifeEvent.VisitRejected) {
            String zh3 = ((LifeEvent.VisitRejected) event).getZh();
            String reason = ((LifeEvent.VisitRejected) event).getReason();
            return "【行为卡】" + aiName + " 没能去「" + zh3 + "」——" + reason + "。YOU MUST honestly tell " + userAlias + ". DO NOT pretend success.";
        } else if (event instanceof LifeEvent.VisitDuplicate) {
            // The 30-minute same-place rule in this text is only wording; it is not checked here.
            return "【行为卡】" + aiName + " 笑：「" + ((LifeEvent.VisitDuplicate) event).getZh() + "」刚来过啦（30 分钟内同地点同行为不重复）。";
        } else {
            // Reached only by a LifeEvent that matches none of the branches above.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps English meal slots to Chinese, ignoring case. Uppercasing with Locale.ROOT keeps the
     * result the same under every default locale; in a Turkish locale, for example, "dinner" would
     * otherwise not become "DINNER". Any other input, including slots already in Chinese, is
     * returned unchanged.
     */
    public final String mealSlotLabel(String slot) {
        String upper = slot.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        String label;
        // This is a string switch: the hash picks a case, and the equals check inside guards
        // against different strings with the same hash.
        switch(upper.hashCode()) {
            case 72796938:
                if (upper.equals("LUNCH")) {
                    label = "午餐";
                    return label;
                }
                break;
            case 889170363:
                if (upper.equals("BREAKFAST")) {
                    label = "早餐";
                    return label;
                }
                break;
            case 2016600178:
                if (upper.equals("DINNER")) {
                    label = "晚餐";
                    return label;
                }
                break;
        }
        return slot;
    }

    /**
     * Maps an account tool name to its Chinese label. Unlike mealSlotLabel, the comparison is
     * case-sensitive, so "Spend" is returned unchanged.
     */
    public final String accountOpLabel(String op) {
        String label;
        switch(op.hashCode()) {
            case 109642078:
                if (op.equals("spend")) {
                    label = "消费";
                    return label;
                }
                break;
            case 1554454174:
                if (op.equals("deposit")) {
                    label = "存款";
                    return label;
                }
                break;
            case -940242166:
                if (op.equals("withdraw")) {
                    label = "取款";
                    return label;
                }
        }
        // Unknown operation names are shown as they are, so the invalid-amount receipt still names
        // the tool.
        return op;
    }
}
