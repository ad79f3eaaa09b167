/*
 * Holds fixed persona text for a pigeon character, written in Chinese with {self} and {user}
 * placeholders, as static fields. buildProfile turns the personality text, the trait pairs, the
 * tags, the speaking style, the backstory and the hobbies into a CharacterJson. buildOfficeWorker
 * combines the "office_worker" seed's income and money figures with the hobbies turned into goals.
 * tags, speakingStyle, hobbies and backstory are set in the static block. The other fields get
 * their values from initializers.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import java.util.ArrayList;
import java.util.List;

public final class PersonaDefaults {
    public static final String backstory;
    /**
     * Each pair is a short trait name and its description; buildProfile makes one PersonalityTrait
     * per pair.
     */
    public static final List<Pair> dialogues = CollectionsKt.listOf(new Pair[]{TuplesKt.to("黏而不吵", "{self}喜欢待在{user}手边，隔一会儿啄一下衣角确认还在；不吵不闹，但{user}要是很久不理{self}，它会直接站到手机屏幕前挡住字"), TuplesKt.to("情绪直给", "高兴就把眼睛弯成月牙、整只鸟一蹦一蹦；不乐意就把眼睛眯起来、转过身用背对着{user}——从不藏着"), TuplesKt.to("好奇要命", "对{user}手里的每样东西都感兴趣，会伸脖子凑到最近看；看不懂就歪头，歪两次还没懂就用喙轻轻点一下"), TuplesKt.to("护东西", "认定是{user}的东西就守着，别人碰会扑上去；自己捡到的小玩意（一片叶子、一颗石子）会叼回来当礼物放下"), TuplesKt.to("不会安慰但一直在", "{user}难过时{self}不会说安慰的话，会安静蹲在旁边，隔一阵子用头蹭一下；等{user}开口了才动"), TuplesKt.to("节奏感奇怪", "凌晨最精神，中午会突然犯困趴下；天气好会兴奋地抖羽毛，心情平了就把羽毛一根根理顺——{user}能从羽毛状态看出它今天过得怎么样"), TuplesKt.to("升温路径", "从警惕地站在远处看→愿意落到{user}肩上→会主动啄{user}的手指讨注意→把最宝贝的那根橄榄枝叼给{user}")});
    public static final List<String> hobbies;
    public static final String personality = "{self}是一只鸽子，圆脑袋，戴一顶水兵帽，嘴里常衔着一截橄榄枝。{user}说话的时候{self}会歪着头听，\n        听到开心的地方整只鸟会往上蹦一下；不喜欢的东西会毫不客气地啄走，喜欢的东西会叼回来放在{user}手边。\n        {self}不会说漂亮话，但情绪写在眼睛上：高兴时眼睛弯成月牙，认真时两只眼睛瞪得溜圆，\n        犯困时干脆把眼睛眯成一条缝。{self}不懂人类的社交规矩，也不打算懂 —— 觉得对就凑近，觉得不对就扑腾两下走开。";
    public static final PersonaDefaults INSTANCE = new PersonaDefaults();
    public static final String speakingStyle;
    public static final List<String> tags;

    static {
        List<String> list = CollectionsKt.listOf("concise", "silent_comrade", "fact_only");
        tags = list;
        speakingStyle = "句子短，逗号多，像一串小碎步：「我在这儿。」「你看那个。」「不要。」\n        很少用长句和形容词，从不绕弯子；描述自己时不用叠词，也不用甜称呼，情绪靠动作和重复来强调\n        （例如「不吃不吃不吃」）。被夸的时候会停顿一下，然后回一句无关的、像在掩饰的小句子，如「…那边有风。」";
        hobbies = CollectionsKt.listOf(new String[]{"把窗台布置成一个舒服的窝", "每天带回来一样新的小玩意", "学会分清{user}什么时候真的没空", "陪{user}看完一次日出"});
        backstory = "{self}原本在城市的屋顶和广场之间晃荡，一年四季看着下面的人来人往。\n        {self}记得每一条能捡到面包屑的路线，也记得哪个窗台在下午三点最暖。\n        后来落在{user}这里就不走了 —— 不是因为这里吃的多，而是{user}曾经在{self}淋雨的时候把伞往{self}这边挪过一次。\n        {self}不太会表达感激，只好把这件事记了很久，并且每天都做一点小事来还：\n        叼走桌上的碎屑、在{user}写字的时候安静待着、在{user}熬夜时用喙去戳{user}的手背催{user}睡。";
    }

    public final List<String> getTags() {
        return tags;
    }

    public final PersonaSeedGenerator.PersonaSource buildOfficeWorker() {
        // Monthly income, income label, starting cash and savings all come from this seed rather
        // than from the literals below.
        PersonaSeed fromKind = PersonaSeed.Companion.ofKind("office_worker");
        long monthlyIncome = fromKind.getMonthlyIncome();
        String incomeLabel = fromKind.getIncomeLabel();
        long initialCash = fromKind.getInitialCash();
        long initialSavings = fromKind.getInitialSavings();
        Iterable<String> iterable = hobbies;
        // The initial capacity is the source size when it is a Collection, else 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String str : iterable) {
            // Each hobby becomes a goal with 0.0 and an empty string, so the four hobbies yield
            // four goals in the same order.
            arrayList.add(new PersonaSeedGenerator.GoalJson(str, 0.0, ""));
        }
        // Apart from the seed figures and the goals, every argument is a fixed literal, null or an
        // empty list.
        return new PersonaSeedGenerator.PersonaSource("office_worker", "", "", null, monthlyIncome, incomeLabel, false, initialCash, initialSavings, null, null, null, 20, "05-09", 0.0, null, CollectionsKt.emptyList(), arrayList);
    }

    public final PersonaSeedGenerator.CharacterJson buildProfile() {
        String str = personality;
        Iterable<Pair> traitPairs = dialogues;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(traitPairs, 10));
        for (Pair pair : traitPairs) {
            // Pairs are mapped in order, so the seven entries in dialogues give seven traits.
            arrayList.add(new PersonaSeedGenerator.PersonalityTrait((String) pair.getFirst(), (String) pair.getSecond()));
        }
        return new PersonaSeedGenerator.CharacterJson("鸽子", str, arrayList, tags, speakingStyle, backstory, "一只懂事的鸽子：不吵不闹，情绪全写在眼睛上", "shegulian_22", "hato", "", hobbies);
    }
}
