/*
 * Declares the passive skill contract: runPassive receives a HarvestContext plus a Continuation,
 * the JVM form of a suspend call. Its default buildPrompt null-checks its inputs and then falls
 * back to Skill's default, which returns the label.
 */
package chat.anai.app.domain.skill.registry;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Persona;

/**
 * A skill that runs passively on a {@link HarvestContext}.
 */
public interface PassiveSkill extends Skill {
   Object runPassive(HarvestContext context, Continuation continuation);

   final class DefaultImpls {
      public static String buildPrompt(PassiveSkill skill, Persona persona, String alias, String modelFlavor) {
         Intrinsics.checkNotNullParameter(persona, "persona");
         Intrinsics.checkNotNullParameter(alias, "alias");
         Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
         return Skill.DefaultImpls.buildPrompt(skill, persona, alias, modelFlavor);
      }
   }
}
