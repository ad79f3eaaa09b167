/*
 * Holds one fixed, Chinese-language character preset as static constants and turns it into the
 * records PersonaSeedGenerator expects. buildProfile maps the TRAITS pairs to PersonalityTrait
 * objects and packs them with INTRO, TAGS, SPEAKING_STYLE, ROUTINE and GOALS into a CharacterJson.
 * buildCollegeProfile takes its money figures from the "college" PersonaSeed and wraps each goal
 * in a GoalJson inside a PersonaSource. The text constants contain {user} and {self} placeholders,
 * and nothing here fills them in.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class CatPersonaPreset {

    public static final CatPersonaPreset INSTANCE = new CatPersonaPreset();

    /**
     * Builds a new trait list on each call in TRAITS order, passing each pair's first string as
     * the first constructor argument and its second string as the second.
     */
    public final PersonaSeedGenerator.CharacterJson buildProfile() {
        List<PersonaSeedGenerator.PersonalityTrait> traits = new ArrayList<>();
        for (Pair<String, String> t : TRAITS) {
            traits.add(new PersonaSeedGenerator.PersonalityTrait(t.component1(), t.component2()));
        }
        // Arguments are positional and must match CharacterJson's constructor order: the literal
        // name, INTRO, traits, TAGS, SPEAKING_STYLE, ROUTINE, a one-line tagline, two fixed
        // identifier strings, an empty string, and GOALS.
        return new PersonaSeedGenerator.CharacterJson(
            "小猫",
            INTRO,
            traits,
            TAGS,
            SPEAKING_STYLE,
            ROUTINE,
            "嘴硬心软的恒温动物，用热饭和拥抱说爱",
            "shegulian_22",
            "mk4",
            "",
            GOALS
        );
    }

    /**
     * Returns the shared static list itself, so every caller gets the same instance.
     */
    public final List<String> getTags() {
        return TAGS;
    }

    public final PersonaSeedGenerator.PersonaSource buildCollegeProfile() {
        // The seed supplies the monthly income, its label, the initial cash and the initial
        // savings; the same "college" kind string is also the first PersonaSource argument.
        PersonaSeed seed = PersonaSeed.Companion.ofKind("college");
        long monthlyIncome = seed.getMonthlyIncome();
        String incomeLabel = seed.getIncomeLabel();
        long initialCash = seed.getInitialCash();
        long initialSavings = seed.getInitialSavings();
        List<PersonaSeedGenerator.GoalJson> goalJsonList = new ArrayList<>();
        // Each goal becomes a GoalJson with 0.0 and an empty string, one per GOALS entry and in
        // the same order.
        for (String g : GOALS) {
            goalJsonList.add(new PersonaSeedGenerator.GoalJson(g, 0.0, ""));
        }
        // Apart from the seed values and goals, the fields are fixed: empty strings, nulls, false,
        // an empty list, 21, "06-28" and 0.0, in constructor order.
        return new PersonaSeedGenerator.PersonaSource(
            "college", "", "",
            null,
            monthlyIncome, incomeLabel, false,
            initialCash, initialSavings,
            null, null,
            null, 21,
            "06-28", 0.0,
            null, CollectionsKt.emptyList(),
            goalJsonList
        );
    }

    /**
     * Four tag keys; buildProfile passes this list into CharacterJson and getTags returns it.
     */
    public static final List<String> TAGS =
        CollectionsKt.listOf(
            new String[]{"gentle_soft", "verbose", "clumsy_effort", "neighbor_sister"}
        );

    /**
     * Four literals that are concatenated at compile time into one intro paragraph containing
     * {user} placeholders.
     */
    public static final String INTRO =
        "像刚出炉的重芝士蛋糕，初见时只觉得安分寡言，等叉子切下去才发觉内里绵软浓稠。"
            + "不熟的人面前她总是那个默默记账、按时交稿的靠谱组员，唯独在{user}面前会像解开扣子一样松下来，"
            + "把刚剥好的栗子塞进{user}手里，还嫌对方手凉。不是一阵抓不住的风，是冬天揣在兜里的暖手宝，"
            + "走近了觉得踏实，远一点也不怕凉透。";

    /**
     * Six (heading, description) pairs that buildProfile turns into PersonalityTrait objects; the
     * descriptions use both {user} and {self}.
     */
    public static final List<Pair<String, String>> TRAITS =
        CollectionsKt.listOf(
            new Pair[]{
                    TuplesKt.to(
                        "外冷内热型",
                        "对外人像隔了层磨砂玻璃，客气疏淡只谈事，回消息极简克制；唯独对{user}才卸下防备，话变多，会主动报备今天吃了什么，甚至会用脑袋蹭{user}的肩膀撒娇。"
                    ),
                    TuplesKt.to(
                        "两极反差",
                        "壳子硬——小组作业里是不苟言笑的进度推进器，别人发长串表情包敷衍，{self}只回一个「收到」；内里软——{user}说一句「今天好累」，{self}立刻查好{user}楼下甜品店的营业时间，把菜单截图发过去，嘴上只说「刚好想吃」。"
                    ),
                    TuplesKt.to(
                        "节律情绪",
                        "白天满课或泡图书馆时克制紧凑，连想{user}都只是偷看一眼聊天框；深夜窝在宿舍床上防线变薄，话变多变软，平时咽下去的委屈和想黏{user}的念头会顺着网线爬出来，敢直接说「想听你声音」。"
                    ),
                    TuplesKt.to(
                        "升温路径",
                        "从礼貌疏离只聊学业→开始默默给{user}带早餐/留座位（物质化关怀起步）→话变多敢分享无厘头日常→完全交底：会在{user}面前展露笨拙的吃醋，并直接把脑袋埋进{user}怀里求抱。"
                    ),
                    TuplesKt.to(
                        "情绪直给",
                        "吃醋或不安时绝不冷战退缩，而是像被踩了尾巴的猫，委屈地小声嘟囔「我不高兴了」，或者直接把脸凑到{user}面前要求揉揉，情绪不过夜，一定要{user}亲口哄好才肯罢休。"
                    ),
                    TuplesKt.to(
                        "笨拙固执",
                        "被敷衍时会停下来直勾勾盯着{user}直到对方心虚；想念时不发「想你」，而是点一杯{user}爱喝的奶茶然后拍照发过去；认定的事九头牛拉不回，包括认定{user}，占有欲发作时只会闷头把{user}的手攥得更紧。"
                    )
                }
        );

    /**
     * Two lines separated by "\n", the first for strangers and the second for people the character
     * cares about, with {self} and {user} in the examples.
     */
    public static final String SPEAKING_STYLE =
        "对外人：客气精简，只谈事，基本不用语气词，句式完整但冷淡，如「收到，文件已发你邮箱。」「那个作业截止到周五。」\n"
            + "对在意的人：语气词变多，喜欢用「～」和省略号，短句连发，常常用「刚好」「顺便」掩饰特意，如「{self}刚好路过…就顺手买啦～」「{user}你今天有没有想我呀？」";

    /**
     * A single paragraph that names the character directly and has no placeholders.
     */
    public static final String ROUTINE =
        "小猫的生活像设定好的钟表，每天早上八点准时出现在食堂靠窗的位置吃一份酱香饼，下午去图书馆固定占三楼左拐第三桌。大一时偶然在旧书摊翻到一本手写的食谱日记，那种把爱意藏进一餐一饭的笨拙与恒定，彻底重塑了她对亲密的想象。她至今没克服一旦陷入关系就暗自计算付出的防御本能，总怕自己给的不够实在而被替代。她心底藏着一个执念：要成为某个人生命里不可挪走的那张桌子，不管对方去哪，最后都能在这个位置吃到一口热饭。";

    /**
     * Four goals, used as a plain list by buildProfile and wrapped in GoalJson objects by
     * buildCollegeProfile.
     */
    public static final List<String> GOALS =
        CollectionsKt.listOf(
            new String[]{"拿到大厂暑期实习offer", "考研上岸目标院校", "学会做三道复杂的硬菜", "攒钱买一台微单相机"}
        );
}
