/*
 * Defines a skill with a fixed id that is offered to every persona, carries an empty label and
 * relies on the Skill interface's default prompt.
 */
package chat.anai.app.domain.skill;

import androidx.annotation.NonNull;

import chat.anai.app.domain.skill.registry.Skill;

import unnamed.Persona;

public final class ProactiveThinkingSkill implements Skill {
  public final String skillId = "chat.anai.proactive_thinking";

  @Override
  public String getSkillId() {
    return skillId;
  }

  @Override
  public boolean isAvailableFor(@NonNull Persona persona) {
    // No persona check: availability is unconditional.
    return true;
  }

  @Override
  @NonNull
  public String buildLabel(@NonNull Persona persona, @NonNull String alias) {
    return "";
  }

  // 沿用接口的默认实现
  @Override
  public String buildPrompt(Persona persona, String alias, String modelFlavor) {
    return Skill.DefaultImpls.buildPrompt(this, persona, alias, modelFlavor);
  }
}
