/*
 * Adapts ExecuteReactiveToolCall to the ReactiveSkillExecutor contract by pure delegation; it adds
 * no logic, so reset and execute behave exactly as the wrapped object does.
 */
package chat.anai.app.domain.skill;

import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.anai.app.domain.skill.registry.SkillCall;

import unnamed.ExecuteReactiveToolCall;

/**
 * 直接包装 [ExecuteReactiveToolCall]。
 */
public final class ReactiveSkillExecutorImpl implements ReactiveSkillExecutor {
  public final ExecuteReactiveToolCall executeToolCall;

  public ReactiveSkillExecutorImpl(@NonNull ExecuteReactiveToolCall executeReactiveToolCall) {
    this.executeToolCall = executeReactiveToolCall;
  }

  @Override
  public void reset() {
    executeToolCall.reset();
  }

  @Override
  @Nullable
  public Object execute(
      @NonNull SkillCall call,
      @NonNull String deviceId,
      @Nullable String traceId,
      @NonNull Continuation<? super String> $completion) {
    // Arguments are forwarded in the same order, and the suspended marker or result is returned
    // unchanged.
    return executeToolCall.execute(call, deviceId, traceId, $completion);
  }
}
