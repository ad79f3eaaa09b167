/*
 * Domain abstraction for running one reactive tool call as a suspending operation that completes
 * with a String, plus a reset method that takes no arguments.
 */
package chat.anai.app.domain.skill;

import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.anai.app.domain.skill.registry.SkillCall;


/**
 * 领域层抽象：执行 reactive 工具调用。
 */
public interface ReactiveSkillExecutor {
  void reset();

  @NonNull
  Object execute(
      @NonNull SkillCall call,
      @NonNull String userContent,
      @Nullable String personaId,
      @NonNull Continuation<? super String> $completion);
}
