/*
 * Dagger factory that builds ReactiveSkillExecutorImpl around the ExecuteReactiveToolCall supplied
 * by its provider.
 */
package chat.anai.app.domain.skill;

import javax.inject.Provider;
import unnamed.ExecuteReactiveToolCall;
import dagger.internal.Factory;

public final class ReactiveSkillExecutorImpl_Factory implements Factory<ReactiveSkillExecutorImpl> {
  public final Provider<ExecuteReactiveToolCall> delegateProvider;

  public ReactiveSkillExecutorImpl_Factory(Provider<ExecuteReactiveToolCall> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ReactiveSkillExecutorImpl get() {
    // The provider is asked on each get, and every call wraps its result in a new executor, so
    // executors are not shared.
    return newInstance(delegateProvider.get());
  }

  public static ReactiveSkillExecutorImpl newInstance(ExecuteReactiveToolCall delegate) {
    return new ReactiveSkillExecutorImpl(delegate);
  }
}
