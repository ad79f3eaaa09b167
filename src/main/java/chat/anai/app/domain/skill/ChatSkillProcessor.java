/*
 * Declares the domain contract for chat skill work: building skill and memory prompts for a
 * persona, listing available tools, resolving tool calls, and the post-reply steps of saving
 * memory, harvesting passive skills and archiving. Methods that take a Continuation follow the
 * Kotlin suspend convention and return either the coroutine-suspended marker or their result.
 */
package chat.anai.app.domain.skill;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.anai.app.domain.skill.sdk.PromptLayer;

import java.util.List;

import unnamed.MemoryCoreRepository;
import unnamed.Persona;

/**
 * 聊天相关 skill 处理的领域层接口。
 */
public interface ChatSkillProcessor {

  @Nullable
  String buildSkillPrompt(
      @NonNull Persona persona,
      @NonNull String alias,
      @NonNull String modelFlavor,
      @NonNull PromptLayer layer);

  String getMemoryPrompt(@NonNull Persona persona, @NonNull String alias, @NonNull String modelFlavor);

  @NonNull
  List<?> listSkills(@NonNull Persona persona, @NonNull String modelFlavor);

  @NonNull
  List<?> resolveToolCalls(@NonNull List toolCalls);

  @Nullable
  Object saveMemory(
      @NonNull String personaId,
      @Nullable MemoryCoreRepository memoryCoreRepository,
      @NonNull String locale,
      @NonNull String text,
      @NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object harvest(@NonNull SkillHarvestContext context, @NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object archive(@NonNull String personaId, @NonNull Continuation<? super Unit> $completion);
}
