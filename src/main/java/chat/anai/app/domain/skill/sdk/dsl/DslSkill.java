/*
 * Turns a skill manifest's JSON into a DSL-driven Skill. createSkill first checks that
 * handler.type is "dsl", then uses the manifest type to build a reactive or passive executor from
 * the matching config section. Parsing walks the kotlinx JsonObject tree by hand, with
 * parseAction, parseExecuteConfig and parseHeaders as shared helpers. A missing required field
 * makes a builder return null instead of throwing, while optional fields fall back to defaults.
 * The object is a stateless singleton reached through INSTANCE, so callers need no setup before
 * using it. Unknown action types are dropped silently, which can leave a pipeline or action list
 * shorter than the manifest suggests.
 */
package chat.anai.app.domain.skill.sdk.dsl;

import kotlin.ranges.RangesKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import chat.anai.app.domain.skill.registry.Skill;
import chat.anai.app.domain.skill.sdk.SkillManifest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.SettingsStore;

/**
 * DSL 引擎入口。
 */
public final class DslSkill {

    /** 单例 */
    public static final DslSkill INSTANCE = new DslSkill();

    private DslSkill() {
        // 私有构造：单例模式
    }

    /**
     * 创建 DSL 引擎驱动的技能实例。
     *
     * <p>判断逻辑：检查 manifest.json 中 {@code handler.type} 是否为 {@code "dsl"}。
     * 如果不是 DSL 类型，返回 null。
     *
     * @param manifest 技能清单（含 handler 对象）
     * @param settings 设置存储
     * @return Skill 实例，或 null
     */
    public Skill createSkill(SkillManifest manifest, SettingsStore settings) {
        // Only manifest is null-checked. settings is handed unchanged to the reactive executor and
        // is not used for passive skills.
        Intrinsics.checkNotNullParameter(manifest, "manifest");

        // 检查 handler.type 是否为 "dsl"
        JsonElement handlerEl = manifest.getJson().get("handler");
        // handlerType stays null if handler is absent or not an object, if it lacks type, or if
        // type is JSON null; each of these cases then fails the "dsl" check below.
        String handlerType = null;
        if (handlerEl != null) {
            JsonObject handlerObj = handlerEl instanceof JsonObject ? (JsonObject) handlerEl : null;
            if (handlerObj != null) {
                JsonElement typeEl = handlerObj.get("type");
                if (typeEl != null) {
                    JsonPrimitive prim = JsonElementKt.getJsonPrimitive(typeEl);
                    if (prim != null) {
                        handlerType = JsonElementKt.getContentOrNull(prim);
                    }
                }
            }
        }

        // areEqual accepts a null left side, so a missing type returns null here instead of
        // throwing.
        if (!Intrinsics.areEqual(handlerType, "dsl")) {
            return null;
        }

        // 按技能类型创建
        String type = manifest.getType();
        // Only "reactive" and "passive" are handled. Any other type, including null, returns null
        // even though handler.type was "dsl".
        if (Intrinsics.areEqual(type, "reactive")) {
            return createReactiveSkill(manifest, settings);
        } else if (Intrinsics.areEqual(type, "passive")) {
            return createPassiveSkill(manifest);
        }

        return null;
    }

    // ---- 被动技能实例化 ----

    public Skill createPassiveSkill(SkillManifest manifest) {
        // The passive section is the only required part; without it no skill is built.
        JsonElement passiveEl = manifest.getJson().get("passive");
        if (passiveEl == null) return null;
        JsonObject passiveObj = JsonElementKt.getJsonObject(passiveEl);
        if (passiveObj == null) return null;

        // 解析 harvest 配置
        DslHarvestConfig harvest = null;
        // harvest is optional overall, but once a harvest object is present, its markerPattern and
        // actions become mandatory, and a gap in either aborts the whole skill.
        JsonElement harvestEl = passiveObj.get("harvest");
        if (harvestEl != null) {
            JsonObject harvestObj = JsonElementKt.getJsonObject(harvestEl);
            if (harvestObj != null) {
                JsonElement markerEl = harvestObj.get("markerPattern");
                String markerPattern;
                if (markerEl != null) {
                    JsonPrimitive prim = JsonElementKt.getJsonPrimitive(markerEl);
                    markerPattern = prim != null ? JsonElementKt.getContentOrNull(prim) : null;
                } else {
                    markerPattern = null;
                }
                if (markerPattern == null) return null;

                // 解析 harvest.actions（必填）
                List<DslAction> actions = new ArrayList<>();
                JsonElement actionsEl = harvestObj.get("actions");
                if (actionsEl == null) return null;
                JsonArray actionsArr = JsonElementKt.getJsonArray(actionsEl);
                if (actionsArr == null) return null;
                // Non-object entries are skipped and entries that parseAction rejects are dropped.
                // For example, [{type:log,template:x}, 3, {type:foo}] yields a single action.
                for (JsonElement actionEl : actionsArr) {
                    if (!(actionEl instanceof JsonObject)) continue;
                    DslAction action = parseAction((JsonObject) actionEl);
                    if (action != null) actions.add(action);
                }

                harvest = new DslHarvestConfig(markerPattern, actions);
            }
        }

        // 解析 stripPattern
        String stripPattern = "";
        // stripPattern falls back to the empty string when it is absent or JSON null.
        JsonElement stripEl = passiveObj.get("stripPattern");
        if (stripEl != null) {
            JsonPrimitive prim = JsonElementKt.getJsonPrimitive(stripEl);
            if (prim != null) {
                String sp = JsonElementKt.getContentOrNull(prim);
                if (sp != null) stripPattern = sp;
            }
        }

        // harvest can still be null here, when the passive section had no harvest object.
        DslPassiveConfig config = new DslPassiveConfig(harvest, stripPattern);
        return new DslPassiveExecutor(manifest, config);
    }

    // ---- 反应式技能实例化 ----

    public Skill createReactiveSkill(SkillManifest manifest, SettingsStore settings) {
        // Both parsePattern and an execute object are required; if either is missing, the method
        // returns null.
        JsonElement reactiveEl = manifest.getJson().get("reactive");
        if (reactiveEl == null) return null;
        JsonObject reactiveObj = JsonElementKt.getJsonObject(reactiveEl);
        if (reactiveObj == null) return null;

        // 解析 parsePattern
        JsonElement patternEl = reactiveObj.get("parsePattern");
        String parsePattern;
        if (patternEl != null) {
            JsonPrimitive prim = JsonElementKt.getJsonPrimitive(patternEl);
            parsePattern = prim != null ? JsonElementKt.getContentOrNull(prim) : null;
        } else {
            parsePattern = null;
        }
        if (parsePattern == null) return null;

        // 解析 execute 配置
        JsonElement executeEl = reactiveObj.get("execute");
        // execute stays null when the execute key is missing, because parseExecuteConfig itself
        // always returns an instance, even an empty one.
        DslExecuteConfig execute = null;
        if (executeEl != null) {
            JsonObject executeObj = JsonElementKt.getJsonObject(executeEl);
            if (executeObj != null) {
                execute = parseExecuteConfig(executeObj);
            }
        }
        if (execute == null) return null;

        DslReactiveConfig config = new DslReactiveConfig(parsePattern, execute);
        return new DslReactiveExecutor(manifest, config, settings);
    }

    // ---- 解析单个 DslAction ----

    /**
     * 从 JsonObject 解析单个 DslAction。
     *
     * @param obj 动作描述的 JSON 对象
     * @return DslAction 实例，或 null（类型未知或缺少必填字段时）
     */
    public DslAction parseAction(JsonObject obj) {
        // A missing or JSON-null type rejects the object before the switch is reached.
        JsonElement typeEl = obj.get("type");
        String type = null;
        if (typeEl != null) {
            JsonPrimitive prim = JsonElementKt.getJsonPrimitive(typeEl);
            if (prim != null) type = JsonElementKt.getContentOrNull(prim);
        }
        if (type == null) return null;

        switch (type) {
            case "log": {
                JsonElement levelEl = obj.get("level");
                // level defaults to "DEBUG" and is otherwise kept as given; it is not checked
                // against known log levels here.
                String level = "DEBUG";
                if (levelEl != null) {
                    JsonPrimitive prim = JsonElementKt.getJsonPrimitive(levelEl);
                    String v = prim != null ? JsonElementKt.getContentOrNull(prim) : null;
                    if (v != null) level = v;
                }
                JsonElement tmplEl = obj.get("template");
                if (tmplEl == null) return null;
                JsonPrimitive tmplPrim = JsonElementKt.getJsonPrimitive(tmplEl);
                String template = tmplPrim != null ? JsonElementKt.getContentOrNull(tmplPrim) : null;
                // template is required for log; without it the action is dropped instead of
                // logging nothing.
                if (template == null) return null;
                return new DslAction.Log(level, template);
            }

            case "sendSystemMessage": {
                JsonElement tmplEl = obj.get("template");
                if (tmplEl == null) return null;
                JsonPrimitive tmplPrim = JsonElementKt.getJsonPrimitive(tmplEl);
                String template = tmplPrim != null ? JsonElementKt.getContentOrNull(tmplPrim) : null;
                if (template == null) return null;
                return new DslAction.SendSystemMessage(template);
            }

            case "httpRequest": {
                // method defaults to "GET" and is neither upper-cased nor validated, so "post" is
                // stored as is.
                String method = "GET";
                JsonElement methodEl = obj.get("method");
                if (methodEl != null) {
                    JsonPrimitive prim = JsonElementKt.getJsonPrimitive(methodEl);
                    String m = prim != null ? JsonElementKt.getContentOrNull(prim) : null;
                    if (m != null) method = m;
                }

                JsonElement urlEl = obj.get("url");
                if (urlEl == null) return null;
                JsonPrimitive urlPrim = JsonElementKt.getJsonPrimitive(urlEl);
                String url = urlPrim != null ? JsonElementKt.getContentOrNull(urlPrim) : null;
                if (url == null) return null;

                // headers is optional. A null object makes parseHeaders return an empty map, so
                // HttpRequest always receives a non-null map.
                JsonObject headersObj = null;
                JsonElement headersEl = obj.get("headers");
                if (headersEl != null) {
                    headersObj = JsonElementKt.getJsonObject(headersEl);
                }
                Map<String, String> headers = parseHeaders(headersObj);

                // body stays null when it is absent or JSON null, which keeps it distinct from an
                // empty-string body.
                String body = null;
                JsonElement bodyEl = obj.get("body");
                if (bodyEl != null) {
                    JsonPrimitive bodyPrim = JsonElementKt.getJsonPrimitive(bodyEl);
                    if (bodyPrim != null) {
                        body = JsonElementKt.getContentOrNull(bodyPrim);
                    }
                }

                return new DslAction.HttpRequest(method, url, headers, body);
            }

            case "saveToStorage": {
                // key and value are both required; if either is missing or JSON null, the action
                // is dropped.
                JsonElement keyEl = obj.get("key");
                if (keyEl == null) return null;
                JsonPrimitive keyPrim = JsonElementKt.getJsonPrimitive(keyEl);
                String key = keyPrim != null ? JsonElementKt.getContentOrNull(keyPrim) : null;
                if (key == null) return null;

                JsonElement valueEl = obj.get("value");
                if (valueEl == null) return null;
                JsonPrimitive valuePrim = JsonElementKt.getJsonPrimitive(valueEl);
                String value = valuePrim != null ? JsonElementKt.getContentOrNull(valuePrim) : null;
                if (value == null) return null;

                // namespace defaults to "default" when it is absent or null.
                String ns = "default";
                JsonElement nsEl = obj.get("namespace");
                if (nsEl != null) {
                    JsonPrimitive prim = JsonElementKt.getJsonPrimitive(nsEl);
                    String n = prim != null ? JsonElementKt.getContentOrNull(prim) : null;
                    if (n != null) ns = n;
                }

                return new DslAction.SaveToStorage(key, value, ns);
            }

            default:
                // 未知动作类型，跳过
                return null;
        }
    }

    // ---- 解析 DslExecuteConfig ----

    /**
     * 从 JsonObject 解析 DslExecuteConfig。
     *
     * @param exec 执行配置的 JSON 对象
     * @return 解析后的 DslExecuteConfig 实例
     */
    public DslExecuteConfig parseExecuteConfig(JsonObject exec) {
        // Steps are collected first; the single-action path is tried only if this list ends up
        // empty.
        List<DslStep> steps = new ArrayList<>();
        JsonArray stepsArr = null;
        JsonElement stepsEl = exec.get("steps");
        if (stepsEl != null) {
            stepsArr = JsonElementKt.getJsonArray(stepsEl);
        }

        if (stepsArr != null) {
            int count = stepsArr.size();
            for (int i = 0; i < count; i++) {
                // The index i counts every array entry, including skipped non-objects, so default
                // ids follow raw positions. In [5, {type:log,template:t}], the log step gets id
                // "step1".
                if (!(stepsArr.get(i) instanceof JsonObject)) continue;
                JsonObject stepObj = (JsonObject) stepsArr.get(i);
                String stepId = "step" + i;
                JsonElement idEl = stepObj.get("id");
                if (idEl != null) {
                    JsonPrimitive idPrim = JsonElementKt.getJsonPrimitive(idEl);
                    String id = idPrim != null ? JsonElementKt.getContentOrNull(idPrim) : null;
                    if (id != null) stepId = id;
                }
                // The step object carries its action fields next to id, so it goes straight to
                // parseAction. A step whose action is rejected is dropped, and later steps keep
                // their own positional ids.
                DslAction action = parseAction(stepObj);
                if (action != null) {
                    steps.add(new DslStep(stepId, action));
                }
            }
        }

        // 单步模式：从 exec 根节点直接解析
        DslAction singleAction = null;
        // Falls back to a single action read from the exec root when no step survived, including
        // when steps was present but every entry was rejected.
        if (steps.isEmpty()) {
            JsonElement typeEl = exec.get("type");
            String type = null;
            if (typeEl != null) {
                JsonPrimitive prim = JsonElementKt.getJsonPrimitive(typeEl);
                if (prim != null) type = JsonElementKt.getContentOrNull(prim);
            }
            // Without a root type the plan has neither steps nor a single action, yet the config
            // is still returned with an empty list and a null action.
            if (type != null) {
                singleAction = parseAction(exec);
            }
        }

        // responseTemplate defaults to the empty string when it is absent or JSON null.
        String responseTemplate = "";
        JsonElement respEl = exec.get("responseTemplate");
        if (respEl != null) {
            JsonPrimitive prim = JsonElementKt.getJsonPrimitive(respEl);
            String rt = prim != null ? JsonElementKt.getContentOrNull(prim) : null;
            if (rt != null) responseTemplate = rt;
        }

        return new DslExecuteConfig(steps, singleAction, responseTemplate);
    }

    // ---- 解析 headers ----

    /**
     * 从 JsonObject 解析 headers 映射。
     *
     * @param headersObj headers 的 JSON 对象
     * @return 头部映射；null 时返回空 Map
     */
    public Map<String, String> parseHeaders(JsonObject headersObj) {
        // A null object yields Kotlin's read-only empty map instead of a new LinkedHashMap.
        if (headersObj == null) {
            return MapsKt.emptyMap();
        }

        // Capacity is at least 16. For example, two headers get 16, because Kotlin's mapCapacity
        // for 2 is below that.
        int capacity = headersObj.entrySet().size();
        Map<String, String> result = new LinkedHashMap<>(
                RangesKt.coerceAtLeast(MapsKt.mapCapacity(capacity), 16)
        );
        for (Map.Entry<String, JsonElement> entry : headersObj.entrySet()) {
            // 非字符串值按 JSON 文本保存
            JsonElement raw = entry.getValue();
            // String, number and boolean primitives give their content. JSON null and
            // non-primitives fall back to toString, so null becomes the text "null" and an object
            // becomes its JSON text.
            String value = raw instanceof JsonPrimitive ? JsonElementKt.getContentOrNull((JsonPrimitive) raw) : null;
            if (value == null) {
                value = entry.getValue().toString();
            }
            // LinkedHashMap keeps keys in manifest order, and JsonObject keys are already unique,
            // so no put overwrites another.
            Pair<String, String> pair = TuplesKt.to(entry.getKey(), value);
            result.put(pair.getFirst(), pair.getSecond());
        }
        return result;
    }
}
