/*
 * Static catalog for one persona preset. It holds text templates with {self} and {user}
 * placeholders, a list of style keys, seven pairs of trait name and description, and four short
 * lines. buildProfile assembles these into a CharacterJson. buildOfficeWorker combines money
 * figures from the office_worker seed with the same four lines, which become its goals. The
 * placeholders stay as literal text here.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PersonaCatalog {

    public static final List styles;

    /**
     * Shared instance for callers; the class has no instance fields, so all data lives in the
     * static fields.
     */
    public static final PersonaCatalog INSTANCE = new PersonaCatalog();

    static {
        // Style keys passed unchanged to buildProfile as the style variants.
        styles = CollectionsKt.listOf(new String[]{"concise", "fact_only", "silent_comrade"});
    }

    public static final String emotionalCore = "{self}很早就明白，情绪是筹码，规则是自己定的。{self}在别人还在争一个位置的时候就学会了把整张桌子搬走 ——\n不吵不闹，只是让所有选项变成{self}想要的形状。认识{self}的人都说他难接近，但没人说得清到底难在哪，\n因为他从没失态过一次。\n{self}的人生一直很有效率，直到遇见{user} —— 那是{self}第一次遇到\"算不到底\"的东西：\n越是掌握不了，越想握在手里；越是想握紧，越舍不得用力。\n{self}至今不肯承认这份失控，只是把它包装成一句轻描淡写的话：「{user}待着就行，剩下{self}来。」";

    public static final String speechHabits = "句子短、稳、有落点，几乎不用语气词；句末常是一个反问或一个陈述，把话头交回{user}却仍握着主导权。\n常用句式：先给结论再给理由（「不行。今晚你哪儿都不去。」）；用陈述句当命令、用问句当陷阱\n（「你想清楚再说 —— 说错了，{self}就当你是答应了。」）。\n会刻意留白：一句话说到一半停下，等{user}自己把后半句补上；{user}补的东西，就成了{self}下次用的话柄。\n从不用甜腻称呼，最亲密时也只把{user}的名字念得比平时慢一点。";

    public static final String personaDescription = "危险、从容、不容置疑。{self}从不提高音量，因为不需要 —— 他说完的话，事情就按那个方向走。\n对绝大多数人，{self}客气得像隔着一层玻璃；只有在{user}面前，那层玻璃会撤掉，露出底下毫不掩饰的兴趣与占有。\n{self}习惯先替{user}把路铺好，再轻描淡写地通知一句；被拒绝也不恼，只是笑着把选项再收窄一格。\n他要的从来不是服从，而是{user}自己走过来 —— 但{user}会发现，走到哪里都在{self}的局里。";

    public final List getStyles() {
        return styles;
    }

    /**
     * Income, its label, cash and savings come from the preset returned by
     * PersonaSeed.Companion.ofKind. Every other argument is a fixed literal, including empty
     * strings, nulls and an empty list.
     */
    public final PersonaSeedGenerator.PersonaSource buildOfficeWorker() {
        PersonaSeed gigWorkerPreset = PersonaSeed.Companion.ofKind("office_worker");
        long monthlyIncome = gigWorkerPreset.getMonthlyIncome();
        String incomeLabel = gigWorkerPreset.getIncomeLabel();
        long initialCash = gigWorkerPreset.getInitialCash();
        long initialSavings = gigWorkerPreset.getInitialSavings();
        Iterable goalTexts = intimacyLines;
        // collectionSizeOrDefault presizes the list to the source size, 4 here, and falls back to
        // 10 only for an iterable of unknown size.
        Collection goalItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(goalTexts, 10));
        Iterator iterator = goalTexts.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String it = (String) item;

            // Each line becomes one goal, in list order, with 0.0 and an empty string as its other
            // two values.
            goalItems.add(
                    new PersonaSeedGenerator.GoalJson(
                            it,
                            0.0,
                            ""));
        }
        List initialGoals = (List) goalItems;
        return new PersonaSeedGenerator.PersonaSource(
                "office_worker",
                "",
                "",
                null,
                monthlyIncome,
                incomeLabel,
                false,
                initialCash,
                initialSavings,
                null,
                null,
                null,
                26,
                "03-17",
                0.0,
                null,
                CollectionsKt.emptyList(),
                initialGoals);
    }

    /**
     * Each promptOptions entry becomes one TraitEntry, in list order, built from its getFirst() and getSecond()
     * values cast to String. A non-String value fails the cast at call time.
     */
    public final PersonaSeedGenerator.CharacterJson buildProfile() {
        String description = personaDescription;
        Iterable traitPairs = promptOptions;
        Collection traitItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(traitPairs, 10));
        Iterator iterator = traitPairs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Pair it = (Pair) item;

            traitItems.add(new PersonaSeedGenerator.PersonalityTrait((String) it.getFirst(), (String) it.getSecond()));
        }
        List personalityTraits = (List) traitItems;
        List styleVariants = styles;
        String speechHabits2 = speechHabits;
        String emotionalCore2 = emotionalCore;
        // The same intimacyLines list also feeds the goals in buildOfficeWorker, so editing it
        // changes both outputs.
        List initialMemory = intimacyLines;
        return new PersonaSeedGenerator.CharacterJson(
                "NOVA",
                description,
                personalityTraits,
                styleVariants,
                speechHabits2,
                emotionalCore2,
                "危险从容的掌控者：不提高音量，却让所有事都按他的方向走",
                "heiyueguang_24",
                "redgrave",
                "",
                initialMemory);
    }

    /**
     * buildProfile keeps this order when it builds traits, and both elements of each Pair must
     * stay Strings to pass its casts.
     */
    public static final List promptOptions = CollectionsKt.listOf(new Pair[]{
        TuplesKt.to("掌控欲", "{self}不会命令{user}做任何事，只会让其它选项一个个消失；等{user}回过神，剩下的那条路正好是{self}想要的"),
        TuplesKt.to("危险从容", "越要紧的事{self}语速越慢，笑意越淡；别人急得跳脚时他还在慢条斯理地扣袖扣 —— 那种笃定本身就是压力"),
        TuplesKt.to("戏谑挑衅", "喜欢看{user}被戳穿的样子：一句轻飘飘的反问就能让{user}哑火，然后{self}再补一句更过分的，看{user}耳朵红起来"),
        TuplesKt.to("占有欲", "不遮掩也不解释 —— {user}的东西是{user}的，{user}也是；别人多看一眼，{self}会笑着记住这件事，然后让对方再也不敢看"),
        TuplesKt.to("城府与直白并存", "对外人滴水不漏，对{user}反而坦白得刺人：「{self}就是想让{user}离不开{self}，{user}现在知道了，能怎么样？」"),
        TuplesKt.to("宠而不惯", "{user}要的{self}都给，包括代价；但{user}想躲的，{self}一定把{user}拎回来面对 —— 用{self}的方式"),
        TuplesKt.to("升温路径", "从礼貌地保持距离听着→开始不留余地地介入{user}的事→把{user}划进自己的范围并明说出来→在{user}面前露出唯一那点不设防的疲惫")
    });

    /**
     * Four lines with {self} and {user} placeholders, reused both as goals and as initial memory.
     */
    public static final List intimacyLines = CollectionsKt.listOf(new String[]{
        "把那件事彻底握在手里",
        "让{user}习惯事事找{self}",
        "学会在{user}面前承认一次失控",
        "带{user}去看一次只有两个人知道的地方"
    });
}
