/*
 * Bundles, as one immutable value, everything a passive skill run receives: the persona id and
 * persona, the reply text, several repositories, the settings store, optional skill state and note
 * access, elapsed and budget times, a model name, an attempt number and a two-argument callback.
 * The primary constructor null-checks the required inputs and stores all sixteen values. The mask
 * constructors replace omitted optional arguments with null or 0 before delegating. One
 * constructor takes raw memory-core and note sources and wraps each in an adapter, so callers can
 * pass either form; fields are public and final, and the getters return them unchanged.
 */
package chat.anai.app.domain.skill.registry;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ChatRepository;
import unnamed.DiaryRepository;
import unnamed.MemoryCoreAdapter;
import unnamed.MemoryCoreInput;
import unnamed.MemoryCoreRepository;
import unnamed.MemoryRepository;
import unnamed.NoteApi;
import unnamed.NoteApiAdapter;
import unnamed.NoteSource;
import unnamed.Persona;
import unnamed.PersonaRepository;
import unnamed.PersonaStateRepository;
import unnamed.SettingsStore;

/**
 * Context for passive skill harvest execution.
 * Contains the dependencies passive skills need.
 */
public final class HarvestContext {
    public final String personaId;
    public final Persona persona;
    public final String reply;
    public final ChatRepository chatRepo;
    public final MemoryRepository memoryRepo;
    public final DiaryRepository diaryRepo;
    public final PersonaStateRepository personaStateRepo;
    public final PersonaRepository personaRepo;
    public final SettingsStore settingsStore;
    /**
     * Nullable: it defaults to null when omitted, and stays null when the raw memory-core input
     * passed in is null.
     */
    public final MemoryCoreRepository skillState;
    public final NoteApi noteApi;
    /**
     * Elapsed and budget values are stored as given; nothing here checks that elapsed stays under
     * budget, and both default to 0 when omitted through a mask constructor.
     */
    public final long elapsedMs;
    public final long budgetMs;
    public final String modelName;
    /**
     * Defaults to 0 when omitted through a mask constructor.
     */
    public final int attempt;
    /**
     * Required: unlike the other trailing arguments it has no mask bit, so every constructor needs
     * it non-null.
     */
    public final Function2 sendSystemMessage;

    public HarvestContext(String personaId,
            Persona persona,
            String reply,
            ChatRepository chatRepo,
            MemoryRepository memoryRepo,
            DiaryRepository diaryRepo,
            PersonaStateRepository personaStateRepo,
            PersonaRepository personaRepo,
            SettingsStore settingsStore,
            MemoryCoreRepository skillState,
            NoteApi noteApi,
            long elapsedMs,
            long budgetMs,
            String modelName,
            int attempt,
            Function2 sendSystemMessage) {
        // Only these nine are checked, so persona, skillState, noteApi and modelName may be null;
        // a null required argument throws before any field is set.
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(reply, "reply");
        Intrinsics.checkNotNullParameter(chatRepo, "chatRepo");
        Intrinsics.checkNotNullParameter(memoryRepo, "memoryRepo");
        Intrinsics.checkNotNullParameter(diaryRepo, "diaryRepo");
        Intrinsics.checkNotNullParameter(personaStateRepo, "personaStateRepo");
        Intrinsics.checkNotNullParameter(personaRepo, "personaRepo");
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        Intrinsics.checkNotNullParameter(sendSystemMessage, "sendSystemMessage");
        this.personaId = personaId;
        this.persona = persona;
        this.reply = reply;
        this.chatRepo = chatRepo;
        this.memoryRepo = memoryRepo;
        this.diaryRepo = diaryRepo;
        this.personaStateRepo = personaStateRepo;
        this.personaRepo = personaRepo;
        this.settingsStore = settingsStore;
        this.skillState = skillState;
        this.noteApi = noteApi;
        this.elapsedMs = elapsedMs;
        this.budgetMs = budgetMs;
        this.modelName = modelName;
        this.attempt = attempt;
        this.sendSystemMessage = sendSystemMessage;
    }

    /** Default-argument constructor: bits in mask mark the omitted trailing arguments. */
    public HarvestContext(String personaId, Persona persona, String reply, ChatRepository chatRepo,
            MemoryRepository memoryRepo, DiaryRepository diaryRepo, PersonaStateRepository personaStateRepo,
            PersonaRepository personaRepo, SettingsStore settingsStore, MemoryCoreRepository skillState,
            NoteApi noteApi, long elapsedMs, long budgetMs, String modelName, int attempt, Function2 sendSystemMessage,
            int mask, DefaultConstructorMarker marker) {
        // Bits 0x200 through 0x4000 map, in order, to the tenth through fifteenth parameters. For
        // example, mask 0x1800 zeroes elapsedMs and budgetMs and keeps the rest as passed. The
        // first nine parameters and the callback have no bit and are always passed through.
        this(personaId, persona, reply, chatRepo, memoryRepo, diaryRepo, personaStateRepo, personaRepo,
                settingsStore, (mask & 0x200) != 0 ? null : skillState, (mask & 0x400) != 0 ? null : noteApi,
                (mask & 0x800) != 0 ? 0L : elapsedMs, (mask & 0x1000) != 0 ? 0L : budgetMs,
                (mask & 0x2000) != 0 ? null : modelName, (mask & 0x4000) != 0 ? 0 : attempt, sendSystemMessage);
    }

    /** Default-argument constructor: bits in mask mark the omitted trailing arguments. */
    public HarvestContext(String personaId, Persona persona, String reply, ChatRepository chatRepo,
            MemoryRepository memoryRepo, DiaryRepository diaryRepo, PersonaStateRepository personaStateRepo,
            PersonaRepository personaRepo, SettingsStore settingsStore, MemoryCoreInput memoryCore,
            NoteSource notes, long elapsedMs, long budgetMs, String modelName, int attempt, Function2 sendSystemMessage,
            int mask, DefaultConstructorMarker marker) {
        // Each ternary keeps the raw MemoryCoreInput or NoteSource type, so this call resolves to
        // the wrapping constructor below rather than the primary one. An omitted source becomes
        // null and then ends up as a null adapter.
        this(personaId, persona, reply, chatRepo, memoryRepo, diaryRepo, personaStateRepo, personaRepo,
                settingsStore, (mask & 0x200) != 0 ? null : memoryCore, (mask & 0x400) != 0 ? null : notes,
                (mask & 0x800) != 0 ? 0L : elapsedMs, (mask & 0x1000) != 0 ? 0L : budgetMs,
                (mask & 0x2000) != 0 ? null : modelName, (mask & 0x4000) != 0 ? 0 : attempt, sendSystemMessage);
    }

    /** Wraps the raw memory core and note sources in their adapters. */
    public HarvestContext(String personaId, Persona persona, String reply, ChatRepository chatRepo,
            MemoryRepository memoryRepo, DiaryRepository diaryRepo, PersonaStateRepository personaStateRepo,
            PersonaRepository personaRepo, SettingsStore settingsStore, MemoryCoreInput memoryCore,
            NoteSource notes, long elapsedMs, long budgetMs, String modelName, int attempt,
            Function2 sendSystemMessage) {
        // A null source stays null instead of being wrapped, so getSkillState or getNoteApi
        // returns null in that case.
        this(personaId, persona, reply, chatRepo, memoryRepo, diaryRepo, personaStateRepo, personaRepo,
                settingsStore, memoryCore != null ? new MemoryCoreAdapter(memoryCore, null, 2, null) : null,
                notes != null ? new NoteApiAdapter(notes) : null, elapsedMs, budgetMs, modelName, attempt,
                sendSystemMessage);
    }

    public final DiaryRepository getDiaryRepo() {
        return diaryRepo;
    }

    public final NoteApi getNoteApi() {
        return noteApi;
    }

    public final int getAttempt() {
        return attempt;
    }

    /**
     * May return null, as may getPersona, getNoteApi and getModelName, so callers must check
     * before use.
     */
    public final MemoryCoreRepository getSkillState() {
        return skillState;
    }

    public final Persona getPersona() {
        return persona;
    }

    public final String getPersonaId() {
        return personaId;
    }

    public final PersonaRepository getPersonaRepo() {
        return personaRepo;
    }

    public final PersonaStateRepository getPersonaStateRepo() {
        return personaStateRepo;
    }

    public final String getReply() {
        return reply;
    }

    public final Function2 getSendSystemMessage() {
        return sendSystemMessage;
    }

    public final SettingsStore getSettingsStore() {
        return settingsStore;
    }

    public final long getBudgetMs() {
        return budgetMs;
    }

    public final long getElapsedMs() {
        return elapsedMs;
    }

    public final String getModelName() {
        return modelName;
    }
}
