/*
 * Dagger factory for ChatSkillProcessorImpl, which needs no dependencies, so each get just
 * constructs a new instance.
 */
package chat.anai.app.domain.skill;

import dagger.internal.Factory;

public final class ChatSkillProcessorImpl_Factory implements Factory<ChatSkillProcessorImpl> {
  @Override
  public ChatSkillProcessorImpl get() {
    return newInstance();
  }

  public static ChatSkillProcessorImpl newInstance() {
    return new ChatSkillProcessorImpl();
  }

  /**
   * Holds one shared factory, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    public static final ChatSkillProcessorImpl_Factory INSTANCE = new ChatSkillProcessorImpl_Factory();

    private InstanceHolder() {}
  }
}
