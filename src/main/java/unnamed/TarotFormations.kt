/*
 * Holds the fixed list of spreads; byName falls back to the first, single-card spread for any
 * unknown name, so a lookup never fails.
 */
package unnamed

/** The spreads offered, the first being the default. */
object TarotFormations {
    /**
     * Each key position given here is the last position (index 4, 6 or 5 of a 5-, 7- or 6-card
     * spread); the first four spreads have none.
     */
    val spreads: List<TarotFormation> = listOf(
        TarotFormation("单张指引", listOf("指引")),
        TarotFormation("圣三角牌阵", listOf("原因", "现状", "结果")),
        TarotFormation("时间之流牌阵", listOf("过去", "现在", "未来")),
        TarotFormation("四要素牌阵", listOf("火·行动", "水·情感", "风·思想", "土·物质")),
        TarotFormation("五牌阵", listOf("现状", "障碍", "助力", "建议", "结果"), 4),
        TarotFormation("吉普赛十字阵", listOf("现状", "阻碍", "目标", "根源", "结果"), 4),
        TarotFormation("马蹄牌阵", listOf("过去", "现在", "未来", "对策", "环境", "障碍", "结果"), 6),
        TarotFormation("六芒星牌阵", listOf("过去", "现在", "未来", "对策", "环境", "态度", "结果"), 6),
        TarotFormation("平安扇牌阵", listOf("现状", "内心", "外界", "希望", "结果"), 4),
        TarotFormation("沙迪若之星牌阵", listOf("自我", "他人", "过去", "未来", "阻碍", "结果"), 5),
    )

    /** The spread of that name, or the first one. */
    fun byName(name: String): TarotFormation = spreads.firstOrNull { it.name == name } ?: spreads.first()
}
