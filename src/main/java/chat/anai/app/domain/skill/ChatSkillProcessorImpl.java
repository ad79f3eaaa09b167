/*
 * Implements the chat skill contract on top of the shared SkillRegistry singleton, so this class
 * keeps no state of its own. Memory and archive work is found by looking up a skill by id and
 * narrowing it with instanceof. A missing or differently typed skill makes the call a no-op that
 * yields an empty prompt or Unit. harvest repacks the domain SkillHarvestContext into the
 * registry's HarvestContext before handing it over.
 */
package chat.anai.app.domain.skill;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.anai.app.domain.skill.registry.HarvestContext;
import chat.anai.app.domain.skill.registry.Skill;
import chat.anai.app.domain.skill.registry.SkillRegistry;
import chat.anai.app.domain.skill.sdk.PromptLayer;

import java.util.List;

import unnamed.MemoryCoreRepository;
import unnamed.Persona;

/**
 * 领域层对 [SkillRegistry] 静态入口的封装。
 */
public final class ChatSkillProcessorImpl implements ChatSkillProcessor {

  /**
   * No skill is excluded.
   */
  @Override
  @Nullable
  public String buildSkillPrompt(@NonNull Persona persona, @NonNull String alias, @NonNull String modelFlavor, @NonNull PromptLayer layer) {
    // Reads the registry's shared INSTANCE, so the prompt reflects whatever skills are registered
    // at call time; a null prompt is passed back as is.
    return SkillRegistry.INSTANCE.buildPrompt(persona, alias, modelFlavor, layer, SetsKt.emptySet());
  }

  @Override
  public String getMemoryPrompt(@NonNull Persona persona, @NonNull String alias, @NonNull String modelFlavor) {
    // A null lookup and a skill that is not a MemorySkill both end as an empty string, never null,
    // so callers can concatenate the result directly.
    Skill skill = SkillRegistry.INSTANCE.findSkillById("memory");
    MemorySkill memorySkill = skill instanceof MemorySkill ? (MemorySkill) skill : null;
    String prompt = memorySkill != null ? memorySkill.buildPrompt(persona, alias, modelFlavor) : null;
    return prompt != null ? prompt : "";
  }

  @Override
  @NonNull
  public List<?> listSkills(@NonNull Persona persona, @NonNull String modelFlavor) {
    return SkillRegistry.INSTANCE.listReactiveTools(persona, modelFlavor);
  }

  @Override
  @NonNull
  public List<?> resolveToolCalls(@NonNull List toolCalls) {
    return SkillRegistry.INSTANCE.parseToolCalls(toolCalls);
  }

  @Override
  @Nullable
  public Object saveMemory(
      @NonNull String personaId,
      @Nullable MemoryCoreRepository memoryCoreRepository,
      @NonNull String locale,
      @NonNull String text,
      @NonNull Continuation<? super Unit> $completion) {
    Skill skill = SkillRegistry.INSTANCE.findSkillById("memory");
    MemorySkill memorySkill = skill instanceof MemorySkill ? (MemorySkill) skill : null;
    // Without a memory skill the save is skipped and the call completes at once with Unit instead
    // of suspending.
    if (memorySkill == null) {
      return Unit.INSTANCE;
    }
    Object executed = memorySkill.prepare(personaId, memoryCoreRepository, locale, text, $completion);
    // If prepare suspended, its marker has to be returned so the caller suspends too; otherwise
    // prepare's result is dropped and Unit reported.
    if (executed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return executed;
    }
    return Unit.INSTANCE;
  }

  @Override
  @Nullable
  public Object harvest(@NonNull SkillHarvestContext context, @NonNull Continuation<? super Unit> $completion) {
    // Arguments reach HarvestContext by position, so their order must match that constructor's
    // parameter order.
    HarvestContext harvestContext = new HarvestContext(
        context.getPersonaId(),
        context.getPersona(),
        context.getReply(),
        context.getChatRepo(),
        context.getMemoryRepo(),
        context.getDiaryRepo(),
        context.getPersonaStateRepo(),
        context.getPersonaRepo(),
        context.getSettingsStore(),
        context.getMemoryCoreRepository(),
        context.getIntimacyEventRepository(),
        context.getSourceMessageStartId(),
        context.getSourceMessageEndId(),
        context.getTurnId(),
        context.getLlmCredits(),
        context.getSendSystemMessage());
    // Same suspend rule as saveMemory: only the suspended marker is propagated, and any direct
    // result becomes Unit.
    Object harvested = SkillRegistry.INSTANCE.harvestAllPassive(harvestContext, $completion);
    return harvested == IntrinsicsKt.getCOROUTINE_SUSPENDED()
        ? harvested
        : Unit.INSTANCE;
  }

  @Override
  @Nullable
  public Object archive(@NonNull String personaId, @NonNull Continuation<? super Unit> $completion) {
    Skill skill = SkillRegistry.INSTANCE.findSkillById("chat.anai.archive");
    ArchiveSkill archiveSkill = skill instanceof ArchiveSkill ? (ArchiveSkill) skill : null;
    // updateCandidates runs synchronously here, so archive never suspends and always returns Unit;
    // with no archive skill registered it does nothing.
    if (archiveSkill != null) {
      archiveSkill.updateCandidates(personaId);
    }
    return Unit.INSTANCE;
  }
}
