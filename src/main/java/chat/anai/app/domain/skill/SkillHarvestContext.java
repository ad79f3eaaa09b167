/*
 * Bundles what a passive skill harvest may read or write after one assistant reply: the persona,
 * the reply text, the repositories, the source message id range, the turn id, the credits spent
 * and a callback for system messages. All fields are final; ChatSkillProcessorImpl.harvest reads
 * them through the getters and copies values into the registry's HarvestContext. The full
 * constructor assigns fields directly, while the mask constructor lets callers omit the trailing
 * optional values, which then fall back to null or zero. equals, hashCode and toString cover the
 * same seventeen fields in declaration order.
 */
package chat.anai.app.domain.skill;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import unnamed.ChatRepository;
import unnamed.DiaryRepository;
import unnamed.IntimacyEventRepository;
import unnamed.MemoryCoreRepository;
import unnamed.MemoryRepository;
import unnamed.MemoryWriter;
import unnamed.Persona;
import unnamed.PersonaRepository;
import unnamed.PersonaStateRepository;
import unnamed.SettingsStore;

/**
 * Passive skill harvest 需要读写的领域依赖汇总。
 * 作为 {@link ChatSkillProcessor#harvest} 的单一入参对象。
 *
 * @property personaId    当前 persona id
 * @property persona      persona 实体
 * @property reply        当前轮 LLM 回复正文
 * @property chatRepo     消息仓库
 * @property memoryRepo   记忆仓库
 * @property diaryRepo    日记仓库
 * @property personaStateRepo persona 状态仓库
 * @property personaRepo  persona 仓库
 * @property settingsStore 设置仓库
 * @property memoryCoreRepository 核心记忆仓库
 * @property relationshipCommitUseCase  关系提交用例
 * @property intimacyEventRepository      亲密度事件仓库
 * @property sourceMessageStartId 本轮消息起始 id
 * @property sourceMessageEndId 本轮消息结束 id
 * @property turnId       当前 assistant 轮次 ID
 * @property llmCredits       本轮 LLM 调用消耗的积分
 * @property sendSystemMessage    发送系统消息给用户
 */
public final class SkillHarvestContext {
  /**
   * Non-null while persona may be null, so the id is the one identifier harvest code can count on.
   */
  @NonNull
  public final String personaId;
  @Nullable
  public final Persona persona;
  /**
   * Text of the assistant reply for this turn; toString includes it in full.
   */
  @NonNull
  public final String reply;
  @NonNull
  public final ChatRepository chatRepo;
  @NonNull
  public final MemoryRepository memoryRepo;
  @NonNull
  public final DiaryRepository diaryRepo;
  @NonNull
  public final PersonaStateRepository personaStateRepo;
  @NonNull
  public final PersonaRepository personaRepo;
  @NonNull
  public final SettingsStore settingsStore;
  /**
   * This and the next two nullable collaborators default to null under the mask constructor, so
   * harvest code has to handle their absence.
   */
  @Nullable
  public final MemoryCoreRepository memoryCoreRepository;
  @Nullable
  public final MemoryWriter relationshipCommitUseCase;
  @Nullable
  public final IntimacyEventRepository intimacyEventRepository;
  /**
   * Start and end ids of the messages this turn came from; both become 0L when omitted through the
   * mask constructor.
   */
  public final long sourceMessageStartId;
  public final long sourceMessageEndId;
  @Nullable
  public final String turnId;
  /**
   * Credits consumed by this turn's LLM call; 0 when omitted.
   */
  public final int llmCredits;
  /**
   * Raw Function2, so the callback's two argument types and its result are not checked by the
   * compiler; it has no default and must always be supplied.
   */
  @NonNull
  public final Function2 sendSystemMessage;

  public SkillHarvestContext(
      @NonNull String personaId,
      @Nullable Persona persona,
      @NonNull String reply,
      @NonNull ChatRepository chatRepo,
      @NonNull MemoryRepository memoryRepo,
      @NonNull DiaryRepository diaryRepo,
      @NonNull PersonaStateRepository personaStateRepo,
      @NonNull PersonaRepository personaRepo,
      @NonNull SettingsStore settingsStore,
      @Nullable MemoryCoreRepository memoryCoreRepository,
      @Nullable MemoryWriter relationshipCommitUseCase,
      @Nullable IntimacyEventRepository intimacyEventRepository,
      long sourceMessageStartId,
      long sourceMessageEndId,
      @Nullable String turnId,
      int llmCredits,
      @NonNull Function2 sendSystemMessage) {
    this.personaId = personaId;
    this.persona = persona;
    this.reply = reply;
    this.chatRepo = chatRepo;
    this.memoryRepo = memoryRepo;
    this.diaryRepo = diaryRepo;
    this.personaStateRepo = personaStateRepo;
    this.personaRepo = personaRepo;
    this.settingsStore = settingsStore;
    this.memoryCoreRepository = memoryCoreRepository;
    this.relationshipCommitUseCase = relationshipCommitUseCase;
    this.intimacyEventRepository = intimacyEventRepository;
    this.sourceMessageStartId = sourceMessageStartId;
    this.sourceMessageEndId = sourceMessageEndId;
    this.turnId = turnId;
    this.llmCredits = llmCredits;
    this.sendSystemMessage = sendSystemMessage;
  }

  /** 按位掩码为未传入的可选参数填入默认值。 */
  public SkillHarvestContext(
      String personaId,
      Persona persona,
      String reply,
      ChatRepository chatRepo,
      MemoryRepository memoryRepo,
      DiaryRepository diaryRepo,
      PersonaStateRepository personaStateRepo,
      PersonaRepository personaRepo,
      SettingsStore settingsStore,
      MemoryCoreRepository memoryCoreRepository,
      MemoryWriter relationshipCommitUseCase,
      IntimacyEventRepository intimacyEventRepository,
      long sourceMessageStartId,
      long sourceMessageEndId,
      String turnId,
      int llmCredits,
      Function2 sendSystemMessage,
      int defaultsMask,
      DefaultConstructorMarker marker) {
    // Each bit in defaultsMask replaces one optional argument: 0x200 memoryCoreRepository, 0x400
    // relationshipCommitUseCase, 0x800 intimacyEventRepository, 0x1000 and 0x2000 the start and
    // end ids, 0x4000 turnId, 0x8000 llmCredits; a set bit gives null or zero, and a clear bit
    // keeps the passed value. For example, mask 0x9000 is 0x8000 plus 0x1000, so
    // sourceMessageStartId becomes 0L and llmCredits 0 while everything else passes through. Lower
    // bits and the marker are never read, and the first nine arguments and sendSystemMessage are
    // always taken as passed.
    this(personaId, persona, reply, chatRepo, memoryRepo, diaryRepo, personaStateRepo, personaRepo, settingsStore,
        (defaultsMask & 0x200) != 0 ? null : memoryCoreRepository,
        (defaultsMask & 0x400) != 0 ? null : relationshipCommitUseCase,
        (defaultsMask & 0x800) != 0 ? null : intimacyEventRepository,
        (defaultsMask & 0x1000) != 0 ? 0L : sourceMessageStartId,
        (defaultsMask & 0x2000) != 0 ? 0L : sourceMessageEndId,
        (defaultsMask & 0x4000) != 0 ? null : turnId,
        (defaultsMask & 0x8000) != 0 ? 0 : llmCredits,
        sendSystemMessage);
  }

  /**
   * These getters only return fields, so one instance gives back the same references on every
   * call.
   */
  @NonNull
  public final String getPersonaId() {
    return this.personaId;
  }

  @Nullable
  public final Persona getPersona() {
    return this.persona;
  }

  @NonNull
  public final String getReply() {
    return this.reply;
  }

  @NonNull
  public final ChatRepository getChatRepo() {
    return this.chatRepo;
  }

  @NonNull
  public final MemoryRepository getMemoryRepo() {
    return this.memoryRepo;
  }

  @NonNull
  public final DiaryRepository getDiaryRepo() {
    return this.diaryRepo;
  }

  @NonNull
  public final PersonaStateRepository getPersonaStateRepo() {
    return this.personaStateRepo;
  }

  @NonNull
  public final PersonaRepository getPersonaRepo() {
    return this.personaRepo;
  }

  @NonNull
  public final SettingsStore getSettingsStore() {
    return this.settingsStore;
  }

  /**
   * May return null, as may the next two getters and getTurnId; callers must check before use.
   */
  @Nullable
  public final MemoryCoreRepository getMemoryCoreRepository() {
    return this.memoryCoreRepository;
  }

  @Nullable
  public final MemoryWriter getRelationshipCommitUseCase() {
    return this.relationshipCommitUseCase;
  }

  @Nullable
  public final IntimacyEventRepository getIntimacyEventRepository() {
    return this.intimacyEventRepository;
  }

  public final long getSourceMessageStartId() {
    return this.sourceMessageStartId;
  }

  public final long getSourceMessageEndId() {
    return this.sourceMessageEndId;
  }

  @Nullable
  public final String getTurnId() {
    return this.turnId;
  }

  public final int getLlmCredits() {
    return this.llmCredits;
  }

  @NonNull
  public final Function2 getSendSystemMessage() {
    return this.sendSystemMessage;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SkillHarvestContext)) {
      return false;
    }
    SkillHarvestContext that = (SkillHarvestContext) other;
    // Compares all seventeen fields: references through Objects.equals, which tolerates nulls and
    // defers to each object's own equals, and primitives with ==.
    return Objects.equals(personaId, that.personaId)
        && Objects.equals(persona, that.persona)
        && Objects.equals(reply, that.reply)
        && Objects.equals(chatRepo, that.chatRepo)
        && Objects.equals(memoryRepo, that.memoryRepo)
        && Objects.equals(diaryRepo, that.diaryRepo)
        && Objects.equals(personaStateRepo, that.personaStateRepo)
        && Objects.equals(personaRepo, that.personaRepo)
        && Objects.equals(settingsStore, that.settingsStore)
        && Objects.equals(memoryCoreRepository, that.memoryCoreRepository)
        && Objects.equals(relationshipCommitUseCase, that.relationshipCommitUseCase)
        && Objects.equals(intimacyEventRepository, that.intimacyEventRepository)
        && sourceMessageStartId == that.sourceMessageStartId
        && sourceMessageEndId == that.sourceMessageEndId
        && Objects.equals(turnId, that.turnId)
        && llmCredits == that.llmCredits
        && Objects.equals(sendSystemMessage, that.sendSystemMessage);
  }

  @Override
  public int hashCode() {
    // Starts from personaId and folds in each later field as result * 31 + fieldHash, using 0 for
    // the nullable fields and letting int overflow wrap. It hashes the same fields equals
    // compares, so equal contexts get equal hashes; the non-null fields are dereferenced directly,
    // so a null there throws NullPointerException.
    int result = personaId.hashCode();
    result = result * 31 + (persona == null ? 0 : persona.hashCode());
    result = result * 31 + reply.hashCode();
    result = result * 31 + chatRepo.hashCode();
    result = result * 31 + memoryRepo.hashCode();
    result = result * 31 + diaryRepo.hashCode();
    result = result * 31 + personaStateRepo.hashCode();
    result = result * 31 + personaRepo.hashCode();
    result = result * 31 + settingsStore.hashCode();
    result = result * 31 + (memoryCoreRepository == null ? 0 : memoryCoreRepository.hashCode());
    result = result * 31 + (relationshipCommitUseCase == null ? 0 : relationshipCommitUseCase.hashCode());
    result = result * 31 + (intimacyEventRepository == null ? 0 : intimacyEventRepository.hashCode());
    // Long.hashCode is (int)(x ^ (x >>> 32)), so an id of 5 contributes 5 and 0L contributes 0;
    // Integer.hashCode(n) below is just n.
    result = result * 31 + Long.hashCode(sourceMessageStartId);
    result = result * 31 + Long.hashCode(sourceMessageEndId);
    result = result * 31 + (turnId == null ? 0 : turnId.hashCode());
    result = result * 31 + Integer.hashCode(llmCredits);
    result = result * 31 + sendSystemMessage.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Lists every field as name=value in declaration order; nullable fields print as null, and
    // each repository and the callback use their own toString.
    return "SkillHarvestContext(personaId=" + personaId + ", persona=" + persona + ", reply=" + reply
        + ", chatRepo=" + chatRepo + ", memoryRepo=" + memoryRepo + ", diaryRepo=" + diaryRepo
        + ", personaStateRepo=" + personaStateRepo + ", personaRepo=" + personaRepo
        + ", settingsStore=" + settingsStore + ", memoryCoreRepository=" + memoryCoreRepository
        + ", relationshipCommitUseCase=" + relationshipCommitUseCase
        + ", intimacyEventRepository=" + intimacyEventRepository
        + ", sourceMessageStartId=" + sourceMessageStartId + ", sourceMessageEndId=" + sourceMessageEndId
        + ", turnId=" + turnId + ", llmCredits=" + llmCredits + ", sendSystemMessage=" + sendSystemMessage + ")";
  }
}
