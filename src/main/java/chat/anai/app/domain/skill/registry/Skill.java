package chat.anai.app.domain.skill.registry;

import unnamed.Intrinsics;
import unnamed.Persona;

/**
 * Unified skill contract.
 */
public interface Skill {

    /** Unique skill identifier. */
    String getSkillId();

    /** Whether this skill should be active for the given persona. */
    boolean isAvailableFor(Persona persona);

    /** Label of this skill for the given persona and alias. */
    String buildLabel(Persona persona, String alias);

    /** Prompt text of this skill; by default the label. */
    String buildPrompt(Persona persona, String alias, String modelFlavor);

    final class DefaultImpls {
        /**
         * The default ignores modelFlavor but still rejects it when null.
         */
        public static String buildPrompt(Skill skill, Persona persona, String alias, String modelFlavor) {
            Intrinsics.checkNotNullParameter(persona, "persona");
            Intrinsics.checkNotNullParameter(alias, "alias");
            Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
            return skill.buildLabel(persona, alias);
        }
    }
}
