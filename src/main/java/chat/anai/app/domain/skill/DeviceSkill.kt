/*
 * Exposes device operations and a weather lookup as model-callable tools for the skill registry.
 * listTools advertises nine function specs built by buildToolSpec. When the model calls one,
 * executeWithContext or execute dispatches on the call's skill name to the delegate or to
 * fetchWeather and turns the result into a short Chinese reply string. Failures come back as text
 * rather than as exceptions, except coroutine cancellation. A tool name in listTools with no
 * matching branch in execute gets the unknown-tool reply.
 */
package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.sdk.ExecutionContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.ApiTool
import unnamed.ApiToolFunction
import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import unnamed.JsonParser
import unnamed.Persona
import unnamed.WeatherFetcher
import unnamed.WeatherSource

/**
 * Device capability bridge skill with built-in weather and calendar tools.
 * Delegates device operations to DeviceSkillDelegate.
 */
class DeviceSkill(
    private val delegate: DeviceSkillDelegate,
    private val weatherRemoteDataSource: WeatherSource = WeatherFetcher()
) : ReactiveSkill {

    override val skillId: String = "chat.anai.device"

    /**
     * This skill is offered to every persona, whatever its settings.
     */
    override fun isAvailableFor(persona: Persona): Boolean = true
    /**
     * The prompt ignores persona, alias and model flavor, so every caller gets the same capability
     * text.
     */
    override fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String = capabilityPrompt
    override fun buildLabel(persona: Persona, alias: String): String = capabilityPrompt

    /**
     * A missing key becomes an empty string so the non-null execute signature is met.
     */
    override suspend fun executeWithContext(call: SkillCall, context: ExecutionContext): String =
        execute(call, context.model, context.zhipuApiKey ?: "")

    /**
     * A getter, so the string is rebuilt on each access, but its content never varies.
     */
    val capabilityPrompt: String get() = """# Device Capabilities

You can use the following system tools to assist the user:
- Read/write clipboard (e.g. the user wants help with copied text or links)
- Check weather (supports cities worldwide, e.g. "北京今天天气怎么样？")
- View/add calendar events (help the user manage their schedule)
- Send local notification reminders
- Share text to other apps

Usage: naturally invoke the matching tool when needed; the user does not have to ask explicitly."""

    /**
     * Every branch yields a user-facing string. A missing required argument returns early with an
     * error text instead of calling the delegate.
     */
    override suspend fun execute(call: SkillCall, model: String, zhipuApiKey: String): String {
        return try {
            when (call.skill) {
                "read_clipboard" -> {
                    // Whatever getDeviceName returns is reported as the clipboard text. Null or
                    // blank yields the empty-clipboard reply.
                    val text = delegate.getDeviceName()
                    if (text.isNullOrBlank()) "剪贴板为空" else "剪贴板内容：$text"
                }
                "write_clipboard" -> {
                    // The early return exits execute from inside the try, so no delegate call is
                    // made.
                    val text = call.args["text"] ?: return "错误：没有要复制的文字"
                    if (delegate.isSupported(text)) "已复制到剪贴板" else "写入剪贴板失败"
                }
                "share_text" -> {
                    val text = call.args["text"] ?: return "错误：没有要分享的内容"
                    if (delegate.hasPermission(text)) "已打开分享面板" else "分享失败"
                }
                "get_weather" -> {
                    // Without a city argument the lookup falls back to Beijing.
                    val city = call.args["city"] ?: "北京"
                    fetchWeather(city)
                }
                "check_calendar" -> {
                    val events = delegate.getState()
                    if (events.isEmpty()) "今天没有日历事件"
                    else "今日日程：\n${events.joinToString("\n")}"
                }
                "add_calendar_event" -> {
                    val title = call.args["title"] ?: return "错误：缺少标题"
                    val description = call.args["description"] ?: ""
                    // Missing or non-numeric values fall back to 30. For example "abc" gives 30,
                    // and "15" gives 15.
                    val minutes = call.args["minutesFromNow"]?.toIntOrNull() ?: 30
                    val ok = delegate.runAction(title, description, minutes)
                    if (ok) "日历事件「$title」已添加（${minutes}分钟后）" else "添加日历事件失败"
                }
                "send_notification" -> {
                    // A default title is used here, so a call without one still sends, even though
                    // the spec lists title as required.
                    val title = call.args["title"] ?: "云端折叠"
                    val content = call.args["content"] ?: ""
                    if (delegate.canPerform(title, content)) "通知已发送" else "发送通知失败"
                }
                "check_permissions" -> {
                    // The delegate's string is returned as the reply unchanged.
                    delegate.getDeviceId()
                }
                "open_app_settings" -> {
                    if (delegate.isEnabled()) "已打开应用设置页" else "打开设置失败"
                }
                else -> "未知设备工具: ${call.skill}"
            }
        } catch (e: CancellationException) {
            // CancellationException extends IllegalStateException, so without this rethrow the
            // generic catch below would swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // The error is both logged and returned as text, so the model sees the failure
            // message.
            AppLogger.error("DeviceSkill", "Execute ${call.skill} failed: ${e.message}")
            "执行失败：${e.message}"
        }
    }

    /**
     * Runs the fetch and parse on the IO dispatcher, away from the caller's thread.
     */
    suspend fun fetchWeather(city: String): String = withContext(Dispatchers.IO) {
        try {
            // A null body is reported as empty data, not as a parse error.
            val data = weatherRemoteDataSource.fetchWeather(city) ?: return@withContext "天气数据为空"
            val json = JsonParser.parseObject(data)
            // Only the first entry of current_condition is read. If it is absent or not an object,
            // the format-error reply is returned.
            val current = (json["current_condition"] as? JsonArray)?.firstOrNull()
                as? JsonObject ?: return@withContext "天气数据格式错误"
            // A missing field becomes "?" rather than failing the whole reply. For example temp_C
            // "12", desc "Sunny", humidity "80" and wind "10" give "…Sunny，气温12°C，湿度80%，风速10km/h".
            val temp = (current["temp_C"] as? JsonPrimitive)?.contentOrNull ?: "?"
            val desc = ((current["weatherDesc"] as? JsonArray)?.firstOrNull()
                as? JsonObject)?.get("value")?.let { it as? JsonPrimitive }?.contentOrNull ?: "?"
            val humidity = (current["humidity"] as? JsonPrimitive)?.contentOrNull ?: "?"
            val wind = (current["windspeedKmph"] as? JsonPrimitive)?.contentOrNull ?: "?"
            "${city}当前天气：$desc，气温${temp}°C，湿度${humidity}%，风速${wind}km/h"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "天气查询失败：${e.message}"
        }
    }

    fun buildToolSpec(
        name: String,
        description: String,
        properties: Map<String, String>
    ): ApiTool {
        // Every parameter is typed as a string whose description is the map value.
        val props = properties.mapValues { mapOf("type" to "string", "description" to it.value) }
        // Only text, title and content are marked as required parameters
        val required = properties.keys.filter { it in setOf("text", "title", "content") }
        return ApiTool(
            "function",
            ApiToolFunction(
                name,
                description,
                mapOf(
                    "type" to "object",
                    "properties" to props,
                    "required" to required
                )
            )
        )
    }

    /**
     * Each name here matches a branch in execute, and the property keys match the call.args keys
     * read there.
     */
    override fun listTools(modelFlavor: String): List<ApiTool> = listOf(
        buildToolSpec("read_clipboard", "读取系统剪贴板内容", emptyMap()),
        buildToolSpec("write_clipboard", "写入文字到系统剪贴板", mapOf("text" to "要复制的文字")),
        buildToolSpec("share_text", "分享文字到其他App(微信/QQ等)", mapOf("text" to "要分享的内容")),
        buildToolSpec("get_weather", "查询某个城市的当前天气", mapOf("city" to "城市名(如北京)")),
        buildToolSpec("check_calendar", "查看今天的日历事件", emptyMap()),
        buildToolSpec(
            "add_calendar_event",
            "添加日历事件",
            mapOf("title" to "标题", "description" to "描述", "minutesFromNow" to "多少分钟后")
        ),
        buildToolSpec("send_notification", "发送一条本地通知", mapOf("title" to "标题", "content" to "内容")),
        buildToolSpec("check_permissions", "检查所有工具权限状态", emptyMap()),
        buildToolSpec("open_app_settings", "打开云端折叠应用设置页(用于授权)", emptyMap())
    )
}
