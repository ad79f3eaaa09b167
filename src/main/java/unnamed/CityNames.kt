package unnamed

/** City ids of the life simulation (the life/<id>.v4.json assets) and their Chinese names. */
object CityNames {
    /** The key her city's weather is asked under (as her tick asks it). */
    fun queryKey(city: String): String = TextNormalizer.clean(TextNormalizer.normalize(city))

    private val chineseNames = mapOf(
        "suzhou" to "苏州", "nanjing" to "南京", "shenzhen" to "深圳", "shanghai" to "上海", "beijing" to "北京",
        "hongkong" to "香港", "macau" to "澳门", "guangzhou" to "广州", "wuhan" to "武汉", "hangzhou" to "杭州",
        "chengdu" to "成都", "xian" to "西安", "chongqing" to "重庆", "changsha" to "长沙", "zhengzhou" to "郑州",
        "tianjin" to "天津", "kunming" to "昆明", "harbin" to "哈尔滨", "shenyang" to "沈阳", "luoyang" to "洛阳",
        "dunhuang" to "敦煌", "kaifeng" to "开封", "yichang" to "宜昌", "tokyo" to "东京", "bangkok" to "曼谷", "seoul" to "首尔",
    )

    /** "苏州市", "苏州" and " Suzhou " all give "suzhou"; an unknown name comes back trimmed and lower-cased. */
    /** The Chinese name of a city id ("suzhou" gives 苏州); an unknown id comes back as given. */
    fun displayName(id: String): String = chineseNames[normalize(id)] ?: id

    fun normalize(name: String): String {
        val plain = name.trim().removeSuffix("市").lowercase()
        return chineseNames.entries.firstOrNull { it.value == plain }?.key ?: plain
    }
}
