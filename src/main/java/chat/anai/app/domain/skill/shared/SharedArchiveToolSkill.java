/*
 * Offers the model three function tools, save_memory, write_diary and sync_mood, and turns each
 * call into a pending write queued on ArchiveToolPending under the call's persona and turn.
 * listTools describes each tool through buildTool as a parameters schema whose properties are all
 * strings. execute and executeWithContext both pass the call to handleCall, which checks and
 * normalizes the arguments and returns a short reply text for the model. The skill adds no prompt
 * or label text and reports itself available for every persona.
 */
package chat.anai.app.domain.skill.shared;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import chat.anai.app.domain.skill.registry.ReactiveSkill;
import chat.anai.app.domain.skill.registry.SkillCall;
import chat.anai.app.domain.skill.sdk.ExecutionContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiTool;
import unnamed.ApiToolFunction;
import kotlin.ranges.RangesKt;
import unnamed.Persona;

// 提供 save_memory / write_diary / sync_mood 三个 archive 工具，调用结果暂存到 ArchiveToolPending。
public final class SharedArchiveToolSkill implements ReactiveSkill {
    /**
     * Skill identifier, returned by getSkillId.
     */
    public final String name;

    public SharedArchiveToolSkill() {
        name = "chat.anai.archive_tools";
    }

    @Override public String getSkillId() { return name; }

    /**
     * Returns the same three tool definitions whatever modelFlavor is. Only content is marked
     * required, or current for sync_mood.
     */
    @Override
    public List listTools(String modelFlavor) {
        Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
        return CollectionsKt.listOf(new ApiTool[]{
                buildTool("save_memory",
                        "记住一条值得长期保留的信息：主人的事实、偏好、约定、共同经历等。"
                                + "仅当本轮确实出现新信息时调用；日常寒暄不必调用。",
                        MapsKt.mapOf(
                                TuplesKt.to("content", "要记住的内容（一句话）"),
                                TuplesKt.to("type", "类型，可选：general / personal_fact / preference / milestone / emotional_moment / interest_signal，默认 general"),
                                TuplesKt.to("tags", "标签，逗号分隔，可选")
                        ),
                        CollectionsKt.listOf("content")),
                buildTool("write_diary",
                        "把本轮发生的事写成一篇第一人称日记（30 字以上）。仅当本轮确有值得记录的事件时调用。",
                        MapsKt.mapOf(
                                TuplesKt.to("content", "日记正文，第一人称，写清发生了什么"),
                                TuplesKt.to("mood", "当天心情词，可选")
                        ),
                        CollectionsKt.listOf("content")),
                buildTool("sync_mood",
                        "同步当前心情状态。当心情相比之前有明显变化时调用。",
                        MapsKt.mapOf(
                                TuplesKt.to("current", "心情词，如 开心 / 平静 / 想念 / 低落"),
                                TuplesKt.to("intensity", "强度 0-10")
                        ),
                        CollectionsKt.listOf("current"))
        });
    }

    @Override
    public Object execute(SkillCall call, String personaId, String personaName,
                          Continuation continuation) {
        // The persona arguments are not used here; handleCall takes the persona id from the call
        // itself.
        return handleCall(call);
    }

    @Override
    public Object executeWithContext(SkillCall call,
                           ExecutionContext ctx,
                           Continuation continuation) {
        // The context is not consulted, so this behaves exactly like execute.
        return handleCall(call);
    }

    @Override
    public String buildPrompt(Persona persona, String alias, String modelFlavor) {
        Intrinsics.checkNotNullParameter(persona, "persona");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
        return "";
    }

    @Override
    public String buildLabel(Persona persona, String alias) {
        Intrinsics.checkNotNullParameter(persona, "persona");
        Intrinsics.checkNotNullParameter(alias, "alias");
        return "";
    }

    @Override
    public boolean isAvailableFor(Persona persona) {
        Intrinsics.checkNotNullParameter(persona, "persona");
        return true;
    }

    /**
     * Picks a branch by tool name and returns the reply text. Nothing is queued when the required
     * text is blank or the tool name is unknown.
     */
    public final String handleCall(SkillCall call) {
        String personaId = call.getPersonaId();
        // A call without a persona id is queued under the empty string, because the write records
        // require a non-null persona.
        if (personaId == null) personaId = "";
        switch (call.getSkill()) {
            case "save_memory": {
                Map args = call.getArgs();
                String raw = (String) args.get("content");
                String content = raw != null ? StringsKt.trim(raw).toString() : null;
                if (content == null) content = "";
                if (StringsKt.isBlank(content)) return "（内容为空，未记录）";
                String rawType = (String) args.get("type");
                String type = rawType != null ? StringsKt.trim(rawType).toString() : null;
                // A missing or blank type falls back to general. Any other value is stored as
                // given and is not checked against the listed options.
                if (type == null || StringsKt.isBlank(type)) type = "general";
                String rawTags = (String) args.get("tags");
                List tags;
                if (rawTags != null) {
                    // Splits on every comma, trims each part and drops the blank ones. Example: "
                    // food, ,travel " gives [food, travel].
                    List parts = StringsKt.split(rawTags, new String[]{","}, false, 0);
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(StringsKt.trim(part).toString());
                    }
                    tags = new ArrayList<>();
                    for (Object tag : trimmed) {
                        if (!StringsKt.isBlank((String) tag)) {
                            tags.add(tag);
                        }
                    }
                } else {
                    // A missing tags argument gives an empty list, since MemoryWrite rejects null
                    // tags.
                    tags = CollectionsKt.emptyList();
                }
                ArchiveToolPending.INSTANCE.addMemoryWrite(
                        new ArchiveToolPending.MemoryWrite(personaId, content, type, tags,
                                call.getTurnId()));
                return "已记住。";
            }
            case "write_diary": {
                String raw = call.getArgs().get("content");
                String content = raw != null ? StringsKt.trim(raw).toString() : null;
                if (content == null) content = "";
                if (StringsKt.isBlank(content)) return "（内容为空，未记录）";
                String rawMood = call.getArgs().get("mood");
                String mood = rawMood != null ? StringsKt.trim(rawMood).toString() : null;
                // A blank mood is stored as null, so the diary entry has no mood.
                if (mood == null || StringsKt.isBlank(mood)) mood = null;
                ArchiveToolPending.INSTANCE.addDiaryWrite(
                        new ArchiveToolPending.DiaryWrite(personaId, content, mood,
                                call.getTurnId()));
                return "日记已写好。";
            }
            case "sync_mood": {
                String raw = call.getArgs().get("current");
                String current = raw != null ? StringsKt.trim(raw).toString() : null;
                if (current == null) current = "";
                if (StringsKt.isBlank(current)) return "（心情词为空，未同步）";
                // 强度缺失或无法解析时取 5，否则限制在 0-10
                String rawInt = call.getArgs().get("intensity");
                int intensity = 5;
                if (rawInt != null) {
                    // The value is not trimmed before parsing, so " 7" fails to parse and yields
                    // 5. Examples: "15" becomes 10, "-3" becomes 0, and "high" gives 5.
                    Integer parsed = StringsKt.toIntOrNull(rawInt);
                    intensity = parsed != null ? RangesKt.coerceIn(parsed.intValue(), 0, 10) : 5;
                }
                ArchiveToolPending.INSTANCE.addMoodWrite(
                        new ArchiveToolPending.MoodWrite(personaId, current, intensity,
                                call.getTurnId()));
                return "心情已同步。";
            }
            default:
                // An unknown tool name is echoed back to the model as a reply instead of throwing.
                return "未知工具: " + call.getSkill();
        }
    }

    /**
     * Wraps a function tool whose parameters are a JSON Schema object. Each property is typed
     * string with its description, and required lists the mandatory keys. This is why intensity is
     * declared as a string and only parsed later in handleCall.
     */
    public final ApiTool buildTool(String name, String desc, Map<String, String> props, List<String> required) {
        // A LinkedHashMap keeps the properties in the same order as the input map.
        Map<String, Object> properties = new LinkedHashMap<>(MapsKt.mapCapacity(props.size()));
        for (Map.Entry<String, String> entry : props.entrySet()) {
            Pair[] fields = new Pair[2];
            fields[0] = TuplesKt.to("type", "string");
            fields[1] = TuplesKt.to("description", entry.getValue());
            properties.put(entry.getKey(), MapsKt.mapOf(fields));
        }
        Map<String, Object> paramsSchema = MapsKt.mapOf(
                TuplesKt.to("type", "object"),
                TuplesKt.to("properties", properties),
                TuplesKt.to("required", required)
        );
        return new ApiTool("function", new ApiToolFunction(name, desc, paramsSchema));
    }
}
