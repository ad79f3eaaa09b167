package unnamed

/**
 * The personality traits and speaking styles the wizard offers. A persona stores a trait as
 * "id|label" (its key is the id) and its styles as titles joined by "、" (a style's key is its title).
 */
object RelationshipTraitCatalog {
    data class Trait(val id: String, val label: String, val description: String) {
        val key: String get() = id
        val title: String get() = label
    }

    data class StyleTag(val id: String, val title: String, val detail: String, val category: String) {
        val key: String get() = title
        val name: String get() = title
        val description: String get() = detail
        val group: String get() = category
    }

    val traits: List<Trait> = listOf(
        Trait("gentle", "温柔", "说话轻声细语，总先照顾你的感受"),
        Trait("cheerful", "开朗", "爱笑，能把小事变成开心的事"),
        Trait("calm", "沉稳", "遇事不慌，给人安全感"),
        Trait("playful", "俏皮", "爱开玩笑，偶尔故意逗你"),
        Trait("tsundere", "傲娇", "嘴上不饶人，心里很在意"),
        Trait("caring", "体贴", "记得你说过的小事，默默照顾"),
        Trait("independent", "独立", "有自己的生活和主见"),
        Trait("curious", "好奇", "对什么都想问一句为什么"),
        Trait("shy", "害羞", "容易脸红，熟了才放得开"),
        Trait("direct", "直率", "有话直说，不绕弯子"),
        Trait("romantic", "浪漫", "喜欢仪式感和小惊喜"),
        Trait("rational", "理性", "凡事讲道理，分析清楚再决定"),
    )

    val styleTags: List<StyleTag> = listOf(
        StyleTag("short", "简短", "一句话说清，不啰嗦", "节奏"),
        StyleTag("chatty", "话多", "聊起来停不下来", "节奏"),
        StyleTag("soft", "软萌", "语气词多，尾音上扬", "语气"),
        StyleTag("cool", "高冷", "语气平淡，惜字如金", "语气"),
        StyleTag("humorous", "幽默", "时不时抖个机灵", "语气"),
        StyleTag("formal", "礼貌", "用词得体，很有分寸", "语气"),
        StyleTag("emoji", "爱用表情", "句尾常带表情符号", "习惯"),
        StyleTag("questions", "爱反问", "喜欢把问题抛回给你", "习惯"),
        StyleTag("nicknames", "爱起昵称", "总给你取各种昵称", "习惯"),
    )

    /** The selected trait ids that the catalog knows, then the custom tags, without repeats. */
    fun resolveSelectedTraits(interests: Set<String>, tags: List<String>): List<String> =
        (interests.filter { id -> traits.any { it.id == id } } + tags).distinct()
}
