/*
 * A MemoryRepository backed by an AnaiDatabase in which only save reaches the database: it
 * converts a Memory into a ChartEntity and hands it to the embedding DAO's insert. Every method
 * follows the Kotlin suspend convention, taking a Continuation and returning either the
 * COROUTINE_SUSPENDED marker or its final value. Each of the other operations returns at once
 * without reading or writing the database, so data written through save cannot be read back
 * through this class.
 */
package unnamed;

import chat.anai.app.data.local.AnaiDatabase;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;

/**
 * 本地记忆仓库
 */
public final class LocalRepository implements MemoryRepository {

    /**
     * Database whose embedding DAO receives saved memories; it is set once by the constructor and
     * read only by save.
     */
    public final AnaiDatabase db;

    /**
     * The constructor stores db without checking it, so a null database only fails later, when
     * save is called.
     */
    public LocalRepository(AnaiDatabase db) {
        this.db = db;
    }

    @Override
    public Object save(Memory memory, Continuation $completion) {
        // insert is a suspend call: if it suspends, the marker is passed back so the caller's
        // coroutine resumes later through $completion; otherwise the DAO's own return value is
        // dropped and Unit is returned.
        Object result = this.db.embeddingDao().insert(this.toEntity(memory), $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // The remaining operations are not supported by this store: queries return an empty list, updates do nothing.

    @Override
    public Object getByType(String personaId, String type, int limit, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object getRecent(String personaId, int limit, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object markAccessed(List ids, String personaId, long timestamp, Continuation $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object getAll(String personaId, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object searchByType(String personaId, String query, String type, int limit, int offset,
                               Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object deleteAll(List ids, String personaId, Continuation $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object updateContent(String id, String personaId, String content, Continuation $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object getByTags(String personaId, List tags, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object delete(String id, String personaId, Continuation $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object search(String personaId, String query, int limit, int offset, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object getSince(String personaId, long since, int limit, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object markSuperseded(String id, String supersededBy, String personaId, Continuation $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Object getPage(String personaId, int limit, int offset, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object getPageByType(String personaId, String type, int limit, int offset, Continuation $completion) {
        return CollectionsKt.emptyList();
    }

    /**
     * The arguments are positional: the twelve Memory values must follow ChartEntity's parameter
     * order, so any change to that parameter list has to be mirrored here.
     */
    public ChartEntity toEntity(Memory memory) {
        // The six trailing arguments are ChartEntity's defaults: no embedding, no relation
        // assertion, not quarantined.
        return new ChartEntity(memory.getId(), memory.getPersonaId(), memory.getType(), memory.getContent(), memory.getTags(), memory.getImportance(), memory.getTimestamp(), memory.getAccessCount(), memory.getLastAccessed(), memory.getSupersededBy(), memory.getSupersedes(), memory.getSourceText(), null, false, null, null, null, false);
    }

}
