/*
 * Creates a ReactiveSkill, the device skill, with no arguments.
 */
package chat.anai.app.domain.skill;

import chat.anai.app.domain.skill.registry.ReactiveSkill;

/**
 * 构建 DeviceSkill 实例。
 */
public interface DeviceSkillFactory {
  ReactiveSkill create();
}
