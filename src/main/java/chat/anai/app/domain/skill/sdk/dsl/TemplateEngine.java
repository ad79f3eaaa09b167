package chat.anai.app.domain.skill.sdk.dsl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;

/**
 * 数据驱动 DSL 技能引擎 —— 模板求值器。
 *
 * <p>单例对象，负责在 DSL 执行期间解析 {@code ${...}} 模板变量。
 * 支持的变量形式：</p>
 * <ul>
 *   <li>{@code ${args.<key>}} —— 参数</li>
 *   <li>{@code ${config.<key>}} —— 配置</li>
 *   <li>{@code ${json.<path>}} —— 当前步骤的 JSON 结果</li>
 *   <li>{@code ${<stepId>.<path>}} —— 早期步骤的 JSON 结果</li>
 * </ul>
 *
 * <p>无匹配变量保留原始 {@code ${...}} 文本。</p>
 */
public final class TemplateEngine {

    /** 单例 */
    public static final TemplateEngine INSTANCE = new TemplateEngine();

    private TemplateEngine() {
        // 私有构造：单例模式
    }

    /**
     * 匹配 {@code ${...}} 占位符的正则。
     */
    public static final Regex placeholderRegex = new Regex("\\$\\{(.*?)}");

    // ---- 公开 API ----

    /**
     * 将模板字符串中的 {@code ${...}} 变量替换为解析后的值。
     *
     * @param template   包含占位符的模板字符串
     * @param args       参数
     * @param config     配置
     * @param json       当前步骤的 JSON 结果
     * @param stepResults 早期步骤的 JSON 结果（按 id 索引）
     * @return 求值后的字符串（无匹配变量保留原始文本）
     */
    public String render(
            String template,
            Map<String, String> args,
            Map<String, String> config,
            JsonElement json,
            Map<String, ? extends JsonElement> stepResults
    ) {
        Intrinsics.checkNotNullParameter(template, "template");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(stepResults, "stepResults");

        // The lazy group stops at the first '}', so braces cannot nest. In "${a{b}}" the captured
        // path is "a{b" and a stray "}" is left behind.
        return placeholderRegex.replace(template, match -> {
            // Surrounding whitespace is trimmed, so "${ args.name }" resolves like "${args.name}".
            String path = StringsKt.trim(match.getGroupValues().get(1)).toString();
            String resolved = INSTANCE.resolveVariable(path, args, config, json, stepResults);
            // An unresolved placeholder is left as written rather than becoming empty.
            return (resolved != null) ? resolved : match.getValue();
        });
    }

    // ---- 内部实现 ----

    /**
     * 解析命名空间化的变量路径。
     *
     * <p>路径格式：第一段为命名空间前缀 ({@code args}、{@code config}、{@code json})，
     * 后续段为点分的嵌套键；其他前缀按步骤 id 在 stepResults 中查找。</p>
     *
     * @param path        变量路径字符串
     * @param args        参数
     * @param config      配置
     * @param json        当前步骤 JSON
     * @param stepResults 早期步骤 JSON
     * @return 解析后的值；无匹配返回 null
     */
    public String resolveVariable(
            String path,
            Map<String, String> args,
            Map<String, String> config,
            JsonElement json,
            Map<String, ? extends JsonElement> stepResults
    ) {
        // With a limit of 2, only the first dot separates the namespace. "json.a.b.c" gives
        // namespace "json" and rest "a.b.c".
        List<String> parts = StringsKt.split(path, new String[]{"."}, false, 2);

        if (parts.isEmpty()) return null;

        String namespace = parts.get(0);
        String remainder = CollectionsKt.getOrNull(parts, 1);
        final String rest = (remainder != null) ? remainder : "";

        switch (namespace) {
            case "args":
                // args and config are flat maps, so the whole rest is a single key. "args.a.b"
                // looks up the key "a.b".
                if (rest.length() == 0) return null;
                return args.get(rest);

            case "config":
                if (rest.length() == 0) return null;
                return config.get(rest);

            case "json":
                // "${json}" has an empty rest, and resolvePath then returns the whole current
                // result as text.
                if (json != null) return this.resolvePath(json, rest, args, config, stepResults);
                return null;

            default:
                // 不带命名空间前缀：按步骤 id 在 stepResults 中查找
                JsonElement stepResult = stepResults.get(namespace);
                // Step ids named args, config or json can never be reached because those
                // namespaces match first. A bare "${stepId}" with no path stays null, unlike
                // "${json}".
                if (stepResult != null && rest.length() > 0) {
                    return this.resolvePath(stepResult, rest, args, config, stepResults);
                }
                return null;
        }
    }

    /**
     * 沿着 JSON 结构导航解析嵌套字段或数组下标。
     *
     * <p>支持的路径语法：
     * <ul>
     *   <li>{@code field} —— 对象字段</li>
     *   <li>{@code field[index]} —— 数组下标</li>
     *   <li>{@code field[key]} —— 对象键；含 '.' 的键先作为变量路径求值</li>
     *   <li>{@code field.subfield} —— 字段的字段</li>
     * </ul>
     *
     * @param element     要导航的 JSON 元素
     * @param path        点分或带下标的路径
     * @param args        参数（供动态键解析使用）
     * @param config      配置
     * @param stepResults 早期步骤 JSON
     * @return 解析后的值；无匹配返回 null
     */
    public String resolvePath(
            JsonElement element,
            String path,
            Map<String, String> args,
            Map<String, String> config,
            Map<String, ? extends JsonElement> stepResults
    ) {
        // A blank path returns a primitive's content, or otherwise the element's JSON text.
        if (StringsKt.isBlank(path)) {
            if (element instanceof JsonPrimitive) {
                return JsonElementKt.getContentOrNull((JsonPrimitive) element);
            }
            return element.toString();
        }

        JsonElement current = element;
        String remaining = path;

        while (!StringsKt.isBlank(remaining) && current != null) {
            // 尝试匹配带下标的段：字段[下标]
            Regex indexed = new Regex("^([^\\[.]+)\\[([^\\]]+)]");
            MatchResult match = indexed.find(remaining, 0);

            if (match != null) {
                String field = match.getGroupValues().get(1);
                String indexStr = match.getGroupValues().get(2);

                // 跳过匹配到的部分
                remaining = remaining.substring(match.getRange().getLast() + 1);
                // 如果有紧跟的 '.'，也跳过
                remaining = StringsKt.startsWith(remaining, ".", false)
                        ? remaining.substring(1) : remaining;

                JsonElement fieldElement = null;
                if (current instanceof JsonObject) {
                    fieldElement = ((JsonObject) current).get(field);
                }

                if (fieldElement instanceof JsonArray) {
                    Number index = StringsKt.toIntOrNull(indexStr);
                    // The index must be an int within 0..size-1. A non-numeric or out-of-range
                    // index ends in null.
                    if (index != null && index.intValue() >= 0
                            && index.intValue() < ((JsonArray) fieldElement).size()) {
                        current = ((JsonArray) fieldElement).get(index.intValue());
                    } else {
                        current = null;
                    }
                } else if (fieldElement instanceof JsonObject) {
                    // 对象也允许用带下标的方式访问
                    String resolved = StringsKt.contains(indexStr, '.', false)
                            ? resolveVariable(indexStr, args, config, null, stepResults)
                            : null;
                    current = ((JsonObject) fieldElement).get((resolved != null) ? resolved : indexStr);
                } else {
                    // Brackets on a primitive, null or missing field end the path with null.
                    current = null;
                }
                continue;
            }

            // 处理点分路径：字段.子字段
            int dotIdx = StringsKt.indexOf(remaining, '.', 0, false);
            String field;
            if (dotIdx >= 0) {
                field = remaining.substring(0, dotIdx);
            } else {
                field = remaining;
            }
            // A segment without a dot is the last one and consumes the rest of the path.
            remaining = (dotIdx >= 0) ? remaining.substring(dotIdx + 1) : "";

            if (current instanceof JsonObject) {
                current = ((JsonObject) current).get(field);
            } else {
                // Dot access on an array or primitive yields null. Arrays must be indexed with the
                // bracket form.
                current = null;
            }
        }

        // Any lookup that went null during the walk ends the loop early and lands here.
        if (current == null) return null;

        if (current instanceof JsonPrimitive) {
            return JsonElementKt.getContentOrNull((JsonPrimitive) current);
        }
        // 非基本类型 → 转为 JSON 字符串
        return current.toString();
    }

    /**
     * 将原始字符串解析为 JsonElement。失败返回 null。
     *
     * @param text 可能为 JSON 的文本
     * @return 解析后的 JsonElement；非 JSON 返回 null
     */
    public JsonElement parseJson(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        JsonElement result = null;
        try {
            JsonElement parsed = Json.Default.parseToJsonElement(text);
            // A JSON null is treated like unparseable text, so the input "null" also returns null.
            result = (parsed instanceof JsonNull) ? null : parsed;
        } catch (Exception ignored) {
            // 非 JSON 文本；静默返回 null
        }
        return result;
    }
}
