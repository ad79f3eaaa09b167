package chat.anai.app.domain.skill.registry;

import chat.anai.app.domain.skill.sdk.ExecutionContext;

import java.util.List;

import unnamed.Continuation;
import unnamed.Intrinsics;
import unnamed.Persona;
import unnamed.as;

/**
 * A skill that the persona can call during conversation.
 *
 * Extends {@link Skill} with:
 *   - listTools for the tools this skill exposes
 *   - execute(SkillCall, ...) for running tool calls
 */
public interface ReactiveSkill extends Skill {
   Object execute(SkillCall call, String modelName, String apiKey, Continuation continuation);

   /**
    * Skills that need more from the context than the model name and API key must override this.
    */
   Object executeWithContext(SkillCall call, ExecutionContext context, Continuation continuation);

   List listTools(String modelFlavor);

   final class DefaultImpls {
      /**
       * The prompt is the label unless the skill overrides buildPrompt.
       */
      public static String buildPrompt(ReactiveSkill skill, Persona persona, String alias, String modelFlavor) {
         Intrinsics.checkNotNullParameter(persona, "persona");
         Intrinsics.checkNotNullParameter(alias, "alias");
         Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
         return Skill.DefaultImpls.buildPrompt(skill, persona, alias, modelFlavor);
      }

      /** By default a skill exposes no tools. */
      public static List listTools(ReactiveSkill skill, String modelFlavor) {
         Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
         return as.o();
      }

      public static Object executeWithContext(ReactiveSkill skill, SkillCall call, ExecutionContext context,
            Continuation continuation) {
         // The default passes on only the model name and API key; the rest of the context is
         // dropped.
         return skill.execute(call, context.getModelName(), context.getApiKey(), continuation);
      }
   }
}
