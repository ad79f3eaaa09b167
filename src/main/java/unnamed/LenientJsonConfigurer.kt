package unnamed

import kotlinx.serialization.json.JsonBuilder

object LenientJsonConfigurer {

    /**
     * 配置 JSON 序列化选项。
     *
     * @param json JsonBuilder 实例。
     */
    fun configureJson(json: JsonBuilder) {
        json.apply {
            // Unknown keys and loose syntax are accepted, and default values are left out when
            // encoding.
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = false
        }
    }
}
