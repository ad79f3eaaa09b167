/*
 * Keeps one process-wide, ordered list of reactive skills, guarded by a single lock, and routes
 * model tool calls to them. register and remove change the list; collectTools gathers deduplicated
 * tools for a persona, and findSkill picks the skill for a call. toSkillCalls turns raw tool calls
 * into SkillCall values, which dispatch then hands to the matched skill's executeWithContext. List
 * order matters, because earlier skills win both tool-name clashes and lookup ties.
 */
package chat.anai.app.domain.skill.registry;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import chat.anai.app.domain.skill.sdk.ExecutionContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiTool;
import unnamed.AppLogger;
import unnamed.JsonParser;
import unnamed.Persona;
import unnamed.ToolCall;
import unnamed.ToolFunction;

/**
 * Shared registry of reactive skills.
 *
 * Skills are registered once and selected per persona via isAvailableFor().
 */
public final class SharedSkillRegistry {
   public static final SharedSkillRegistry INSTANCE = new SharedSkillRegistry();
   /**
    * Every access in this class holds lock. Insertion order sets match priority in findSkill and
    * decides which duplicate tool survives in collectTools.
    */
   public static final List<ReactiveSkill> skills = new ArrayList<>();
   public static final Object lock = new Object();

   private SharedSkillRegistry() {
   }

   /** Tools of all skills available for the persona, without duplicate tool names. */
   public final List collectTools(Persona persona, String modelFlavor) {
      Intrinsics.checkNotNullParameter(persona, "persona");
      Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
      // Only the filtering runs under the lock; listTools runs after release, so skill code never
      // executes here while the lock is held. An exception from listTools is not caught in this
      // method and reaches the caller.
      ArrayList<ReactiveSkill> available = new ArrayList<>();
      synchronized (lock) {
         for (ReactiveSkill skill : skills) {
            if (skill.isAvailableFor(persona)) {
               available.add(skill);
            }
         }
      }

      ArrayList tools = new ArrayList<>();
      for (ReactiveSkill skill : available) {
         CollectionsKt.addAll(tools, (Iterable) skill.listTools(modelFlavor));
      }

      // Deduplicates by function name, and the first occurrence wins: if skills A then B both
      // expose search, only A's search is returned.
      HashSet seen = new HashSet<>();
      ArrayList result = new ArrayList<>();
      for (Object tool : tools) {
         if (seen.add(((ApiTool) tool).getFunction().getName())) {
            result.add(tool);
         }
      }
      return result;
   }

   public final Object dispatch(SkillCall call, ExecutionContext context, Continuation continuation) {
      ReactiveSkill skill = findSkill(call);
      if (skill == null) {
         // With no matching skill, the result is a fixed message string followed by the requested
         // name, returned as a normal value rather than thrown.
         return "\u9519\u8bef\uff1a\u672a\u77e5 Skill " + call.getSkill();
      }
      // Under the coroutine calling convention, the result may be the skill's output or the
      // suspension marker.
      return skill.executeWithContext(call, context, continuation);
   }

   /** Exact id match first, then an id prefix of the call, then any skill exposing a tool of that name. */
   public final ReactiveSkill findSkill(SkillCall call) {
      // The whole lookup runs under the lock, including the listTools calls in the third pass.
      synchronized (lock) {
         for (ReactiveSkill skill : skills) {
            if (Intrinsics.areEqual(skill.getSkillId(), call.getSkill())) {
               return skill;
            }
         }

         for (ReactiveSkill skill : skills) {
            // Case-sensitive prefix test: a call for weather_today matches a skill registered as
            // weather when no exact id matched.
            if (StringsKt.startsWith(call.getSkill(), skill.getSkillId(), false)) {
               return skill;
            }
         }

         // Last resort: the call name is compared with each tool's function name, in registration
         // order.
         for (ReactiveSkill skill : skills) {
            try {
               for (Object tool : (Iterable) skill.listTools("")) {
                  if (Intrinsics.areEqual(((ApiTool) tool).getFunction().getName(), call.getSkill())) {
                     return skill;
                  }
               }
            } catch (Exception e) {
               // A skill whose tools cannot be listed is skipped.
            }
         }
         return null;
      }
   }

   /**
    * Converts in input order. Entries with no function or no function name are dropped, but index
    * still counts them, so synthetic ids reflect the original position.
    */
   public final List toSkillCalls(List toolCalls) {
      Intrinsics.checkNotNullParameter(toolCalls, "toolCalls");
      ArrayList result = new ArrayList<>();
      int index = 0;
      for (Object item : toolCalls) {
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         ToolCall toolCall = (ToolCall) item;
         ToolFunction function = toolCall.getFunction();
         SkillCall call = null;
         if (function != null) {
            String skill = function.getName();
            if (skill != null) {
               String arguments = function.getArguments();
               if (arguments == null) {
                  arguments = "{}";
               }
               Map<String, String> args;
               try {
                  // Example: {"city":"Oslo","days":3,"opts":{"a":1}} gives city=Oslo, days=3 and
                  // opts={"a":1}. A JSON null becomes the text null.
                  JsonObject json = JsonParser.parseObject(arguments);
                  args = new LinkedHashMap<>();
                  for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                     String key = entry.getKey();
                     JsonElement value = entry.getValue();
                     // String primitives keep their raw content; everything else is kept as JSON text.
                     args.put(key,
                           !(value instanceof JsonObject) && !(value instanceof JsonArray)
                           ? JsonElementKt.getJsonPrimitive(value).isString()
                                 ? JsonElementKt.getJsonPrimitive(value).getContent() : value.toString()
                           : value.toString());
                  }
               } catch (Exception e) {
                  // Any parse or conversion failure discards every entry, including those already
                  // read, yet the call is still produced with no arguments.
                  args = MapsKt.emptyMap();
               }

               String toolCallId = toolCall.getId();
               if (toolCallId == null || StringsKt.isBlank(toolCallId)) {
                  // Example: the third tool call, named search, with a blank id gets
                  // call_search_2, since index starts at 0.
                  toolCallId = "call_" + skill + "_" + index;
                  AppLogger.warn("Acme-SharedSkillRegistry",
                        "Tool call missing id for '" + skill + "', using synthetic: " + toolCallId);
               }

               // Mask 24 is 0x8 plus 0x10, so personaId and turnId start as null.
               call = new SkillCall(skill, args, toolCallId, null, null, 24, null);
            }
         }

         if (call != null) {
            result.add(call);
         }
         index = nextIndex;
      }
      return result;
   }

   /** Registers the skill, replacing any skill with the same id. */
   public final void register(ReactiveSkill skill) {
      Intrinsics.checkNotNullParameter(skill, "skill");
      synchronized (lock) {
         // The old entry is removed first, so re-registering an id moves the skill to the end of
         // the list and lowers its priority in findSkill and collectTools.
         CollectionsKt.removeAll(skills, it -> Intrinsics.areEqual(it.getSkillId(), skill.getSkillId()));
         skills.add(skill);
         AppLogger.info("Acme-SharedSkillRegistry",
               "Registered reactive skill: " + skill.getSkillId());
      }
   }

   public final void remove(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      synchronized (lock) {
         // Removing an id that is not registered leaves the list unchanged.
         CollectionsKt.removeAll(skills, it -> Intrinsics.areEqual(it.getSkillId(), id));
      }
   }
}
