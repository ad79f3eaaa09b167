/*
 * Room data-access code that runs SQL queries supplied by the caller on the database's coroutine
 * executor. Each result row becomes a ChatMessageEntity or a DiaryEntry. Both query methods wrap a
 * Callable that opens a cursor and maps it row by row through __mapMessage or __mapSummary. The
 * Callable then closes the cursor in a finally block. Column positions are looked up by name, so a
 * query may select any subset of columns in any order.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps cursor rows to ChatMessageEntity and DiaryEntry for queries the caller builds. The three search
 * methods forward to SearchDao.Defaults with this DAO.
 */
public final class MessageDaoImpl implements SearchDao {
    /**
     * The database given at construction; both query methods run their SQL against it, reading it
     * through getDb from inside their Callables.
     */
    public final RoomDatabase __db;

    public MessageDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    /**
     * Static forwarders give the anonymous Callables an explicit dao argument for reaching this
     * instance's members.
     */
    public static RoomDatabase getDb(MessageDaoImpl dao) {
        return dao.__db;
    }

    /**
     * Maps the cursor's current row, so the caller must already have moved the cursor onto a row.
     */
    public static ChatMessageEntity mapMessage(MessageDaoImpl dao, Cursor cursor) {
        return dao.__mapMessage(cursor);
    }

    public static DiaryEntry mapSummary(MessageDaoImpl dao, Cursor cursor) {
        return dao.__mapSummary(cursor);
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    // Missing columns (index -1) fall back to null, 0 or false.
    public final ChatMessageEntity __mapMessage(Cursor cursor) {
        // Indices are resolved on every call, which means once per row. A query selecting only id
        // and content still maps, and the other fields take their defaults.
        int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        int _cursorIndexOfPersonaId = CursorUtil.getColumnIndex(cursor, "personaId");
        int _cursorIndexOfRole = CursorUtil.getColumnIndex(cursor, "role");
        int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
        int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
        int _cursorIndexOfIsProactive = CursorUtil.getColumnIndex(cursor, "isProactive");
        int _cursorIndexOfSenderPersonaId = CursorUtil.getColumnIndex(cursor, "senderPersonaId");
        int _cursorIndexOfIsVoiceCall = CursorUtil.getColumnIndex(cursor, "isVoiceCall");
        int _cursorIndexOfOriginDevice = CursorUtil.getColumnIndex(cursor, "originDevice");
        int _cursorIndexOfOriginSeq = CursorUtil.getColumnIndex(cursor, "originSeq");
        int _cursorIndexOfAttachmentContent = CursorUtil.getColumnIndex(cursor, "attachmentContent");
        long _tmpId = _cursorIndexOfId == -1 ? 0L : cursor.getLong(_cursorIndexOfId);
        String _tmpPersonaId = _cursorIndexOfPersonaId == -1 ? null : cursor.getString(_cursorIndexOfPersonaId);
        String _tmpRole = _cursorIndexOfRole == -1 ? null : cursor.getString(_cursorIndexOfRole);
        String _tmpContent = _cursorIndexOfContent == -1 ? null : cursor.getString(_cursorIndexOfContent);
        long _tmpTimestamp = _cursorIndexOfTimestamp == -1 ? 0L : cursor.getLong(_cursorIndexOfTimestamp);
        // Flags are read as integers, and any nonzero value counts as true: 1 or 2 give true, 0
        // gives false.
        boolean _tmpIsProactive = _cursorIndexOfIsProactive == -1 ? false : cursor.getInt(_cursorIndexOfIsProactive) != 0;
        // Only senderPersonaId and attachmentContent are tested with isNull first. A SQL NULL in
        // either of these two gives Java null, whatever the cursor getter would return.
        String _tmpSenderPersonaId = _cursorIndexOfSenderPersonaId == -1 || cursor.isNull(_cursorIndexOfSenderPersonaId) ? null : cursor.getString(_cursorIndexOfSenderPersonaId);
        boolean _tmpIsVoiceCall = _cursorIndexOfIsVoiceCall == -1 ? false : cursor.getInt(_cursorIndexOfIsVoiceCall) != 0;
        String _tmpOriginDevice = _cursorIndexOfOriginDevice == -1 ? null : cursor.getString(_cursorIndexOfOriginDevice);
        long _tmpOriginSeq = _cursorIndexOfOriginSeq == -1 ? 0L : cursor.getLong(_cursorIndexOfOriginSeq);
        String _tmpAttachmentContent = _cursorIndexOfAttachmentContent == -1 || cursor.isNull(_cursorIndexOfAttachmentContent) ? null : cursor.getString(_cursorIndexOfAttachmentContent);
        return new ChatMessageEntity(_tmpId, _tmpPersonaId, _tmpRole, _tmpContent, _tmpTimestamp, _tmpIsProactive, _tmpSenderPersonaId, _tmpIsVoiceCall, _tmpOriginDevice, _tmpOriginSeq, _tmpAttachmentContent);
    }

    /**
     * Maps one diary row the same way as __mapMessage: an absent column yields null, 0 or false,
     * and no column is tested with isNull. The id here is read as text, unlike the numeric message
     * id.
     */
    public final DiaryEntry __mapSummary(Cursor cursor) {
        int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        int _cursorIndexOfPersonaId = CursorUtil.getColumnIndex(cursor, "personaId");
        int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
        int _cursorIndexOfMood = CursorUtil.getColumnIndex(cursor, "mood");
        int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
        int _cursorIndexOfIsRead = CursorUtil.getColumnIndex(cursor, "isRead");
        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
        int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndex(cursor, "sourceMessageStartId");
        int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndex(cursor, "sourceMessageEndId");
        int _cursorIndexOfIsSummary = CursorUtil.getColumnIndex(cursor, "isSummary");
        int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndex(cursor, "isRolledUp");
        int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndex(cursor, "rolledUpAt");
        String _tmpId = _cursorIndexOfId == -1 ? null : cursor.getString(_cursorIndexOfId);
        String _tmpPersonaId = _cursorIndexOfPersonaId == -1 ? null : cursor.getString(_cursorIndexOfPersonaId);
        String _tmpDate = _cursorIndexOfDate == -1 ? null : cursor.getString(_cursorIndexOfDate);
        String _tmpMood = _cursorIndexOfMood == -1 ? null : cursor.getString(_cursorIndexOfMood);
        String _tmpContent = _cursorIndexOfContent == -1 ? null : cursor.getString(_cursorIndexOfContent);
        boolean _tmpIsRead = _cursorIndexOfIsRead == -1 ? false : cursor.getInt(_cursorIndexOfIsRead) != 0;
        long _tmpCreatedAt = _cursorIndexOfCreatedAt == -1 ? 0L : cursor.getLong(_cursorIndexOfCreatedAt);
        long _tmpSourceMessageStartId = _cursorIndexOfSourceMessageStartId == -1 ? 0L : cursor.getLong(_cursorIndexOfSourceMessageStartId);
        long _tmpSourceMessageEndId = _cursorIndexOfSourceMessageEndId == -1 ? 0L : cursor.getLong(_cursorIndexOfSourceMessageEndId);
        boolean _tmpIsSummary = _cursorIndexOfIsSummary == -1 ? false : cursor.getInt(_cursorIndexOfIsSummary) != 0;
        boolean _tmpIsRolledUp = _cursorIndexOfIsRolledUp == -1 ? false : cursor.getInt(_cursorIndexOfIsRolledUp) != 0;
        long _tmpRolledUpAt = _cursorIndexOfRolledUpAt == -1 ? 0L : cursor.getLong(_cursorIndexOfRolledUpAt);
        return new DiaryEntry(_tmpId, _tmpPersonaId, _tmpDate, _tmpMood, _tmpContent, _tmpIsRead, _tmpCreatedAt, _tmpSourceMessageStartId, _tmpSourceMessageEndId, _tmpIsSummary, _tmpIsRolledUp, _tmpRolledUpAt);
    }

    @Override
    public Object searchMessages(String personaId, List terms, int limit, Continuation continuation) {
        return SearchDao.DefaultImpls.searchMessages(this, personaId, terms, limit, continuation);
    }

    @Override
    public Object searchMessagesByQuery(String personaId, String query, int limit, Continuation continuation) {
        return SearchDao.DefaultImpls.searchMessagesByQuery(this, personaId, query, limit, continuation);
    }

    @Override
    public Object searchDiary(String personaId, String query, int limit, Continuation continuation) {
        return SearchDao.DefaultImpls.searchDiary(this, personaId, query, limit, continuation);
    }

    /**
     * Returns either the finished list or the coroutine-suspended marker, as
     * CoroutinesRoom.execute decides; the false argument runs the work outside a transaction.
     */
    @Override
    public Object queryMessages(SupportSQLiteQuery sql, Continuation continuation) {
        final SupportSQLiteQuery sQL = sql;
        final RoomDatabase _db = this.__db;
        // The signal goes to CoroutinesRoom.execute, which ties it to the calling coroutine's
        // cancellation.
        CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        CancellationSignal _cancellationSignal = cancellationSignalCreateCancellationSignal;
        return CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<List<? extends ChatMessageEntity>>() {
            @Override
            public List<ChatMessageEntity> call() {
                Cursor _cursor = DBUtil.query(MessageDaoImpl.getDb(MessageDaoImpl.this), sQL, false, null);
                try {
                    // Sizing by getCount avoids regrowth; an empty result gives an empty
                    // ArrayList, never null.
                    ArrayList _tmpResult = new ArrayList(_cursor.getCount());
                    ArrayList arrayList = _tmpResult;
                    // The cursor starts before the first row, so each row is mapped exactly once,
                    // in cursor order.
                    while (_cursor.moveToNext()) {
                        ChatMessageEntity chatMessage2 = MessageDaoImpl.mapMessage(MessageDaoImpl.this, _cursor);
                        arrayList.add(chatMessage2);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a mapping call throws.
                    _cursor.close();
                }
            }
        }, continuation);
    }

    @Override
    public Object queryDiary(SupportSQLiteQuery sql, Continuation continuation) {
        final SupportSQLiteQuery sQL = sql;
        final RoomDatabase _db = this.__db;
        CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        CancellationSignal _cancellationSignal = cancellationSignalCreateCancellationSignal;
        return CoroutinesRoom.execute(_db, false, _cancellationSignal, new Callable<List<? extends DiaryEntry>>() {
            @Override
            public List<DiaryEntry> call() {
                Cursor _cursor = DBUtil.query(MessageDaoImpl.getDb(MessageDaoImpl.this), sQL, false, null);
                try {
                    ArrayList _tmpResult = new ArrayList(_cursor.getCount());
                    ArrayList arrayList = _tmpResult;
                    while (_cursor.moveToNext()) {
                        DiaryEntry diaryEntry2 = MessageDaoImpl.mapSummary(MessageDaoImpl.this, _cursor);
                        arrayList.add(diaryEntry2);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            }
        }, continuation);
    }

}
