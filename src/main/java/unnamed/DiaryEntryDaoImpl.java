/*
 * Stores and reads diary entries in the diary_entries table through Room, one row per DiaryEntry
 * with twelve columns. Each write acquires one of the shared statements built in the constructor,
 * binds the caller's values, runs it inside a transaction and releases it in a finally block. Each
 * read acquires a RoomSQLiteQuery, binds personaId and any date or limit, and hands a Callable to
 * CoroutinesRoom.execute; the Callable walks the cursor and builds DiaryEntry objects by column
 * name. observeEntries instead returns a Flow that re-runs its query whenever diary_entries
 * changes. The only state shared across calls is __db and the six statement holders created once
 * per instance.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DiaryEntryDao over one RoomDatabase. Every method that takes a Continuation returns
 * whatever CoroutinesRoom.execute returns, which is how Kotlin sees these methods as suspend
 * functions; the result value reaches the caller through that Continuation.
 */
public final class DiaryEntryDaoImpl implements DiaryEntryDao {
   /**
    * Database that every query, statement holder and transaction in this class runs against; it is
    * also handed to each statement holder so they compile their SQL against the same connection
    * pool.
    */
   public final RoomDatabase __db;
   /**
    * Holds the INSERT OR REPLACE statement and knows how to bind one DiaryEntry into it; insert is
    * the only method here that uses it.
    */
   public final EntityInsertionAdapter __insertionAdapterOfDiaryEntry;
   /**
    * Each SharedSQLiteStatement field holds one fixed write statement; a method calls acquire() to
    * borrow the compiled statement and must call release() when done so the next caller can reuse
    * it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteById;
   /**
    * Deletes every entry of one persona, summary rows included.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteByPersona;
   /**
    * Used by markAllRolledUp; its placeholders are bound as timestamp, personaId, date.
    */
   public final SharedSQLiteStatement __preparedStmtOfMarkAllRolledUp;
   /**
    * Used by markAsRead with the entry id as its single placeholder.
    */
   public final SharedSQLiteStatement __preparedStmtOfMarkAsRead;
   /**
    * Used by updateContentAndMood; its placeholders are bound as content, mood, id.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateContentAndMood;

   /**
    * Builds the insertion adapter and the five shared statements once; each holder only supplies
    * its SQL text through createQuery, so no row is read or written while constructing.
    */
   public DiaryEntryDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfDiaryEntry = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE means a new row that conflicts with an existing row on a unique key
            // replaces that row instead of raising a constraint error, so inserting the same entry
            // twice leaves one row with the later values. The twelve placeholders follow the
            // column list, and bind below must fill them in exactly this order.
            return "INSERT OR REPLACE INTO `diary_entries` (`id`,`personaId`,`date`,`mood`,`content`,`isRead`,`createdAt`,`sourceMessageStartId`,`sourceMessageEndId`,`isSummary`,`isRolledUp`,`rolledUpAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Untyped entry point that EntityInsertionAdapter calls; it casts and forwards, so any
         // entity that is not a DiaryEntry fails with ClassCastException.
         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (DiaryEntry) entity);
         }

         // Placeholder indexes are 1-based and match the column list of createQuery: 1 id, 2
         // personaId, 3 date, 4 mood, 5 content, 6 isRead, 7 createdAt, 8 and 9 the source message
         // ids, 10 isSummary, 11 isRolledUp, 12 rolledUpAt.
         public void bind(SupportSQLiteStatement statement, DiaryEntry entity) {
            // All five text columns are bound with bindString, so these fields are written as text
            // values in positions 1 to 5.
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getPersonaId());
            statement.bindString(3, entity.getDate());
            statement.bindString(4, entity.getMood());
            statement.bindString(5, entity.getContent());
            // SQLite has no boolean type, so each flag is stored as an integer; isRead true binds
            // 1 at index 6 and false binds 0. The readers below turn any non-zero value back into
            // true.
            final int _tmp = entity.isRead() ? 1 : 0;
            statement.bindLong(6, _tmp);
            // Timestamps and message ids are bound as 64-bit integers unchanged.
            statement.bindLong(7, entity.getCreatedAt());
            statement.bindLong(8, entity.getSourceMessageStartId());
            statement.bindLong(9, entity.getSourceMessageEndId());
            final int _tmp_1 = entity.isSummary() ? 1 : 0;
            statement.bindLong(10, _tmp_1);
            final int _tmp_2 = entity.isRolledUp() ? 1 : 0;
            statement.bindLong(11, _tmp_2);
            // rolledUpAt is written from the entity on every insert, even when isRolledUp is
            // false, so the stored value is whatever the entity carries.
            statement.bindLong(12, entity.getRolledUpAt());
         }
      };
      // Sets only the read flag of one row; an id with no row changes nothing and raises no error.
      this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE diary_entries SET isRead = 1 WHERE id = ?";
         }
      };
      // Removes the single row with the given id, if one exists.
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM diary_entries WHERE id = ?";
         }
      };
      // Marks the day's ordinary entries as rolled up and stamps them; rows with isSummary = 1 are
      // left as they are. The SET value comes first in the SQL, so it is placeholder 1.
      this.__preparedStmtOfMarkAllRolledUp = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE diary_entries SET isRolledUp = 1, rolledUpAt = ? WHERE personaId = ? AND date = ? AND isSummary = 0";
         }
      };
      // Placeholder order is content, then mood, then id, because the SET clause precedes WHERE.
      this.__preparedStmtOfUpdateContentAndMood = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE diary_entries SET content = ?, mood = ? WHERE id = ?";
         }
      };
      // Removes all rows of the persona whatever their date or flags.
      this.__preparedStmtOfDeleteByPersona = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM diary_entries WHERE personaId = ?";
         }
      };
   }

   /**
    * Returns the shared immutable empty list from Collections; adding to it throws
    * UnsupportedOperationException.
    */
   public static List emptyList() {
      return Collections.emptyList();
   }

   /**
    * Writes one entry. The true flag tells CoroutinesRoom to run the Callable in a transaction
    * context, and the explicit begin/end below nests inside it so the insert commits only when the
    * adapter returns normally.
    */
   @Override
   public Object insert(final DiaryEntry entry, final Continuation $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Begins the transaction before the insert; the matching endTransaction sits in the
            // finally so it runs on both success and failure.
            __db.beginTransaction();
            try {
               __insertionAdapterOfDiaryEntry.insert(entry);
               // Marks the work for commit; if insert throws, this line is skipped and
               // endTransaction rolls the insert back.
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Write pattern shared by the statement-based methods: acquire the shared statement, bind
    * arguments, execute inside a transaction, then release the statement in the outer finally so
    * it returns to the holder whether the update succeeds or throws.
    */
   @Override
   public Object markAsRead(final String id, final Continuation $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            final SupportSQLiteStatement stmt = __preparedStmtOfMarkAsRead.acquire();
            int _argIndex = 1;
            // The mark-as-read SQL has a single placeholder, so id goes at index 1.
            stmt.bindString(_argIndex, id);
            try {
               __db.beginTransaction();
               try {
                  // executeUpdateDelete returns the number of changed rows, which is dropped here;
                  // the caller cannot tell whether the id matched a row.
                  stmt.executeUpdateDelete();
                  __db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  __db.endTransaction();
               }
            } finally {
               // Returns the statement to its holder so the next markAsRead call can reuse the
               // compiled statement.
               __preparedStmtOfMarkAsRead.release(stmt);
            }
         }
      }, $completion);
   }

   /**
    * Same acquire, bind, transaction and release sequence as markAsRead; deleting an id that has
    * no row completes normally with Unit.
    */
   @Override
   public Object deleteById(final String id, final Continuation $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            final SupportSQLiteStatement stmt = __preparedStmtOfDeleteById.acquire();
            int _argIndex = 1;
            // The delete SQL also has one placeholder, the id at index 1.
            stmt.bindString(_argIndex, id);
            try {
               __db.beginTransaction();
               try {
                  stmt.executeUpdateDelete();
                  __db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  __db.endTransaction();
               }
            } finally {
               __preparedStmtOfDeleteById.release(stmt);
            }
         }
      }, $completion);
   }

   /**
    * Flags every non-summary entry of one persona and date as rolled up and sets rolledUpAt to the
    * caller's timestamp in a single UPDATE. Calling it again for the same day overwrites
    * rolledUpAt with the newer timestamp, and a day with no matching rows changes nothing.
    */
   @Override
   public Object markAllRolledUp(final String personaId, final String date,
         final long timestamp, final Continuation $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            final SupportSQLiteStatement stmt = __preparedStmtOfMarkAllRolledUp.acquire();
            int _argIndex = 1;
            // timestamp takes index 1 because the SET value precedes the WHERE values; personaId
            // and date follow at 2 and 3. Reordering the SQL would require reordering these binds.
            stmt.bindLong(_argIndex, timestamp);
            _argIndex = 2;
            stmt.bindString(_argIndex, personaId);
            _argIndex = 3;
            stmt.bindString(_argIndex, date);
            try {
               __db.beginTransaction();
               try {
                  // One statement updates all matching rows at once, so within this transaction
                  // either all of them are stamped or, on failure, none are.
                  stmt.executeUpdateDelete();
                  __db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  __db.endTransaction();
               }
            } finally {
               __preparedStmtOfMarkAllRolledUp.release(stmt);
            }
         }
      }, $completion);
   }

   /**
    * Read pattern shared by the query methods: the RoomSQLiteQuery is acquired and bound on the
    * calling thread, then the Callable runs it. The false flag means no transaction is opened, and
    * the cancellation signal lets a cancelled coroutine abort the query.
    */
   @Override
   public Object getEntriesForDate(final String personaId, final String date,
         final Continuation $completion) {
      // Returns every row of the persona on the given date, summaries and ordinary entries alike,
      // oldest createdAt first.
      final String _sql = "SELECT * FROM diary_entries WHERE personaId = ? AND date = ? ORDER BY createdAt ASC";
      // The second argument is the number of placeholders in _sql, 2 here; it must match the count
      // of question marks.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      _argIndex = 2;
      _statement.bindString(_argIndex, date);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntry>>() {
         public List<DiaryEntry> call() throws Exception {
            // The false argument leaves the cursor uncopied, so rows are read from the database
            // cursor directly and it must be closed in the finally.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column positions are looked up by name once, before the loop, so SELECT * works
               // regardless of column order; a missing column throws IllegalArgumentException
               // instead of reading the wrong field.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
               final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               final int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageStartId");
               final int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageEndId");
               final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
               final int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRolledUp");
               final int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "rolledUpAt");
               // Presized to the row count; when no row matches, the method returns an empty
               // ArrayList, never null.
               final List<DiaryEntry> _result = new ArrayList<DiaryEntry>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpPersonaId;
                  _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                  final String _tmpDate;
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  final String _tmpMood;
                  _tmpMood = _cursor.getString(_cursorIndexOfMood);
                  final String _tmpContent;
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  final boolean _tmpIsRead;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                  // Any non-zero stored integer reads as true, matching the 1 or 0 written by
                  // bind.
                  _tmpIsRead = _tmp != 0;
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  final long _tmpSourceMessageStartId;
                  _tmpSourceMessageStartId = _cursor.getLong(_cursorIndexOfSourceMessageStartId);
                  final long _tmpSourceMessageEndId;
                  _tmpSourceMessageEndId = _cursor.getLong(_cursorIndexOfSourceMessageEndId);
                  final boolean _tmpIsSummary;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsSummary);
                  _tmpIsSummary = _tmp_1 != 0;
                  final boolean _tmpIsRolledUp;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsRolledUp);
                  _tmpIsRolledUp = _tmp_2 != 0;
                  final long _tmpRolledUpAt;
                  _tmpRolledUpAt = _cursor.getLong(_cursorIndexOfRolledUpAt);
                  // Argument order mirrors the column order of the insert; swapping two arguments
                  // of the same type would still compile but store values in the wrong fields.
                  final DiaryEntry _item = new DiaryEntry(_tmpId,_tmpPersonaId,_tmpDate,_tmpMood,_tmpContent,_tmpIsRead,_tmpCreatedAt,_tmpSourceMessageStartId,_tmpSourceMessageEndId,_tmpIsSummary,_tmpIsRolledUp,_tmpRolledUpAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // The cursor is closed and the query released on every outcome; once released, the
               // RoomSQLiteQuery goes back to Room's pool and must not be used again.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Same mapping as getEntriesForDate, but the isSummary = 0 filter drops summary rows, leaving
    * exactly the rows that markAllRolledUp would mark for this persona and date.
    */
   @Override
   public Object getNonSummaryEntries(final String personaId, final String date,
         final Continuation $completion) {
      // Ordered by createdAt ascending, so within the day the earliest-created entry comes first.
      final String _sql = "SELECT * FROM diary_entries WHERE personaId = ? AND date = ? AND isSummary = 0 ORDER BY createdAt ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      _argIndex = 2;
      _statement.bindString(_argIndex, date);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntry>>() {
         public List<DiaryEntry> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
               final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               final int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageStartId");
               final int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageEndId");
               final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
               final int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRolledUp");
               final int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "rolledUpAt");
               // Presized to the row count; an empty day gives an empty list.
               final List<DiaryEntry> _result = new ArrayList<DiaryEntry>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpPersonaId;
                  _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                  final String _tmpDate;
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  final String _tmpMood;
                  _tmpMood = _cursor.getString(_cursorIndexOfMood);
                  final String _tmpContent;
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  final boolean _tmpIsRead;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                  _tmpIsRead = _tmp != 0;
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  final long _tmpSourceMessageStartId;
                  _tmpSourceMessageStartId = _cursor.getLong(_cursorIndexOfSourceMessageStartId);
                  final long _tmpSourceMessageEndId;
                  _tmpSourceMessageEndId = _cursor.getLong(_cursorIndexOfSourceMessageEndId);
                  final boolean _tmpIsSummary;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsSummary);
                  _tmpIsSummary = _tmp_1 != 0;
                  final boolean _tmpIsRolledUp;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsRolledUp);
                  _tmpIsRolledUp = _tmp_2 != 0;
                  final long _tmpRolledUpAt;
                  _tmpRolledUpAt = _cursor.getLong(_cursorIndexOfRolledUpAt);
                  // Same constructor argument order as every other mapper in this class.
                  final DiaryEntry _item = new DiaryEntry(_tmpId,_tmpPersonaId,_tmpDate,_tmpMood,_tmpContent,_tmpIsRead,_tmpCreatedAt,_tmpSourceMessageStartId,_tmpSourceMessageEndId,_tmpIsSummary,_tmpIsRolledUp,_tmpRolledUpAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Answers whether the persona already has at least one summary row for the date.
    */
   @Override
   public Object hasSummary(final String personaId, final String date,
         final Continuation $completion) {
      // COUNT(*) > 0 makes SQLite return one row holding 1 or 0; for example two summary rows give
      // COUNT 2, so 2 > 0 yields 1 and the method returns true.
      final String _sql = "SELECT COUNT(*) > 0 FROM diary_entries WHERE personaId = ? AND date = ? AND isSummary = 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      _argIndex = 2;
      _statement.bindString(_argIndex, date);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
         public Boolean call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final Boolean _result;
               // An aggregate without GROUP BY yields one row, so the false branch is only a
               // fallback.
               if (_cursor.moveToFirst()) {
                  final int _tmp;
                  _tmp = _cursor.getInt(0);
                  _result = _tmp != 0;
               } else {
                  _result = false;
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Counts summary and non-summary rows alike for the persona and date; zero when none match.
    */
   @Override
   public Object countEntriesOnDate(final String personaId, final String date,
         final Continuation $completion) {
      final String _sql = "SELECT COUNT(*) FROM diary_entries WHERE personaId = ? AND date = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      _argIndex = 2;
      _statement.bindString(_argIndex, date);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         public Integer call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final Integer _result;
               if (_cursor.moveToFirst()) {
                  final int _tmp;
                  _tmp = _cursor.getInt(0);
                  // The int is boxed to Integer for the coroutine result.
                  _result = _tmp;
               } else {
                  _result = 0;
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Counts all rows of the persona across every date.
    */
   @Override
   public Object countEntries(final String personaId, final Continuation $completion) {
      final String _sql = "SELECT COUNT(*) FROM diary_entries WHERE personaId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         public Integer call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final Integer _result;
               if (_cursor.moveToFirst()) {
                  final int _tmp;
                  _tmp = _cursor.getInt(0);
                  _result = _tmp;
               } else {
                  _result = 0;
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Looks up one row for a persona and date. LIMIT 1 has no ORDER BY, so when several rows share
    * the persona and date, which one comes back is left to SQLite.
    */
   @Override
   public Object getEntry(final String personaId, final String date,
         final Continuation $completion) {
      final String _sql = "SELECT * FROM diary_entries WHERE personaId = ? AND date = ? LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      _argIndex = 2;
      _statement.bindString(_argIndex, date);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryEntry>() {
         public DiaryEntry call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
               final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               final int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageStartId");
               final int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageEndId");
               final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
               final int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRolledUp");
               final int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "rolledUpAt");
               final DiaryEntry _result;
               // Only the first row is read; any further matching rows are never visited.
               if (_cursor.moveToFirst()) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpPersonaId;
                  _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                  final String _tmpDate;
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  final String _tmpMood;
                  _tmpMood = _cursor.getString(_cursorIndexOfMood);
                  final String _tmpContent;
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  final boolean _tmpIsRead;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                  _tmpIsRead = _tmp != 0;
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  final long _tmpSourceMessageStartId;
                  _tmpSourceMessageStartId = _cursor.getLong(_cursorIndexOfSourceMessageStartId);
                  final long _tmpSourceMessageEndId;
                  _tmpSourceMessageEndId = _cursor.getLong(_cursorIndexOfSourceMessageEndId);
                  final boolean _tmpIsSummary;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsSummary);
                  _tmpIsSummary = _tmp_1 != 0;
                  final boolean _tmpIsRolledUp;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsRolledUp);
                  _tmpIsRolledUp = _tmp_2 != 0;
                  final long _tmpRolledUpAt;
                  _tmpRolledUpAt = _cursor.getLong(_cursorIndexOfRolledUpAt);
                  _result = new DiaryEntry(_tmpId,_tmpPersonaId,_tmpDate,_tmpMood,_tmpContent,_tmpIsRead,_tmpCreatedAt,_tmpSourceMessageStartId,_tmpSourceMessageEndId,_tmpIsSummary,_tmpIsRolledUp,_tmpRolledUpAt);
               } else {
                  // No matching row gives null rather than an exception, so callers must handle a
                  // null result.
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Returns up to limit rows of the persona across all dates, earliest createdAt first; for
    * example limit 3 returns the three earliest-created entries, or fewer if the persona has
    * fewer. In SQLite a negative LIMIT means no limit.
    */
   @Override
   public Object getOldestEntries(final String personaId, final int limit,
         final Continuation $completion) {
      final String _sql = "SELECT * FROM diary_entries WHERE personaId = ? ORDER BY createdAt ASC LIMIT ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      _argIndex = 2;
      // limit is bound as an integer so it fills the LIMIT placeholder at index 2.
      _statement.bindLong(_argIndex, limit);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntry>>() {
         public List<DiaryEntry> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
               final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               final int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageStartId");
               final int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageEndId");
               final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
               final int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRolledUp");
               final int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "rolledUpAt");
               final List<DiaryEntry> _result = new ArrayList<DiaryEntry>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpPersonaId;
                  _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                  final String _tmpDate;
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  final String _tmpMood;
                  _tmpMood = _cursor.getString(_cursorIndexOfMood);
                  final String _tmpContent;
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  final boolean _tmpIsRead;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                  _tmpIsRead = _tmp != 0;
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  final long _tmpSourceMessageStartId;
                  _tmpSourceMessageStartId = _cursor.getLong(_cursorIndexOfSourceMessageStartId);
                  final long _tmpSourceMessageEndId;
                  _tmpSourceMessageEndId = _cursor.getLong(_cursorIndexOfSourceMessageEndId);
                  final boolean _tmpIsSummary;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsSummary);
                  _tmpIsSummary = _tmp_1 != 0;
                  final boolean _tmpIsRolledUp;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsRolledUp);
                  _tmpIsRolledUp = _tmp_2 != 0;
                  final long _tmpRolledUpAt;
                  _tmpRolledUpAt = _cursor.getLong(_cursorIndexOfRolledUpAt);
                  final DiaryEntry _item = new DiaryEntry(_tmpId,_tmpPersonaId,_tmpDate,_tmpMood,_tmpContent,_tmpIsRead,_tmpCreatedAt,_tmpSourceMessageStartId,_tmpSourceMessageEndId,_tmpIsSummary,_tmpIsRolledUp,_tmpRolledUpAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Returns a Flow instead of suspending: createFlow runs the Callable when the Flow is collected
    * and again whenever Room reports a write to diary_entries, emitting a fresh list each time.
    * Rows come newest date first.
    */
   @Override
   public Flow observeEntries(final String personaId) {
      final String _sql = "SELECT * FROM diary_entries WHERE personaId = ? ORDER BY date DESC";
      // The query is acquired and bound once here and reused by every re-run of the Callable,
      // which is why its finally closes only the cursor.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      // The table array tells Room which writes trigger a re-query; any insert, update or delete
      // on diary_entries, for any persona, causes a new emission.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"diary_entries"}, new Callable<List<DiaryEntry>>() {
         public List<DiaryEntry> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
               final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               final int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageStartId");
               final int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageEndId");
               final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
               final int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRolledUp");
               final int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "rolledUpAt");
               final List<DiaryEntry> _result = new ArrayList<DiaryEntry>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpPersonaId;
                  _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                  final String _tmpDate;
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  final String _tmpMood;
                  _tmpMood = _cursor.getString(_cursorIndexOfMood);
                  final String _tmpContent;
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  final boolean _tmpIsRead;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                  _tmpIsRead = _tmp != 0;
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  final long _tmpSourceMessageStartId;
                  _tmpSourceMessageStartId = _cursor.getLong(_cursorIndexOfSourceMessageStartId);
                  final long _tmpSourceMessageEndId;
                  _tmpSourceMessageEndId = _cursor.getLong(_cursorIndexOfSourceMessageEndId);
                  final boolean _tmpIsSummary;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsSummary);
                  _tmpIsSummary = _tmp_1 != 0;
                  final boolean _tmpIsRolledUp;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsRolledUp);
                  _tmpIsRolledUp = _tmp_2 != 0;
                  final long _tmpRolledUpAt;
                  _tmpRolledUpAt = _cursor.getLong(_cursorIndexOfRolledUpAt);
                  final DiaryEntry _item = new DiaryEntry(_tmpId,_tmpPersonaId,_tmpDate,_tmpMood,_tmpContent,_tmpIsRead,_tmpCreatedAt,_tmpSourceMessageStartId,_tmpSourceMessageEndId,_tmpIsSummary,_tmpIsRolledUp,_tmpRolledUpAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // Only the cursor is closed here because later emissions run the same statement
               // again.
               _cursor.close();
            }
         }

         // Releases the pooled query only when the Callable object is finalized, since the Flow
         // may re-run it for as long as it is collected.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Returns every row of the persona ordered by the date column as text; that order is
    * chronological only if dates are stored in a sortable form such as year-month-day, and rows
    * sharing a date have no set order.
    */
   @Override
   public Object getAllEntriesAscending(final String personaId,
         final Continuation $completion) {
      final String _sql = "SELECT * FROM diary_entries WHERE personaId = ? ORDER BY date ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntry>>() {
         public List<DiaryEntry> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
               final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               final int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageStartId");
               final int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageEndId");
               final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
               final int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRolledUp");
               final int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "rolledUpAt");
               // Presized to the row count; a persona with no entries gives an empty list.
               final List<DiaryEntry> _result = new ArrayList<DiaryEntry>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpPersonaId;
                  _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                  final String _tmpDate;
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  final String _tmpMood;
                  _tmpMood = _cursor.getString(_cursorIndexOfMood);
                  final String _tmpContent;
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  final boolean _tmpIsRead;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                  _tmpIsRead = _tmp != 0;
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  final long _tmpSourceMessageStartId;
                  _tmpSourceMessageStartId = _cursor.getLong(_cursorIndexOfSourceMessageStartId);
                  final long _tmpSourceMessageEndId;
                  _tmpSourceMessageEndId = _cursor.getLong(_cursorIndexOfSourceMessageEndId);
                  final boolean _tmpIsSummary;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsSummary);
                  _tmpIsSummary = _tmp_1 != 0;
                  final boolean _tmpIsRolledUp;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsRolledUp);
                  _tmpIsRolledUp = _tmp_2 != 0;
                  final long _tmpRolledUpAt;
                  _tmpRolledUpAt = _cursor.getLong(_cursorIndexOfRolledUpAt);
                  final DiaryEntry _item = new DiaryEntry(_tmpId,_tmpPersonaId,_tmpDate,_tmpMood,_tmpContent,_tmpIsRead,_tmpCreatedAt,_tmpSourceMessageStartId,_tmpSourceMessageEndId,_tmpIsSummary,_tmpIsRolledUp,_tmpRolledUpAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Like getAllEntriesAscending but newest date first and capped; for example limit 7 returns the
    * seven rows with the highest date strings, so several rows from one date can take several of
    * the seven slots.
    */
   @Override
   public Object getRecentEntries(final String personaId, final int limit,
         final Continuation $completion) {
      final String _sql = "SELECT * FROM diary_entries WHERE personaId = ? ORDER BY date DESC LIMIT ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      _argIndex = 2;
      // The limit goes to index 2 after personaId at index 1, matching the order of placeholders
      // in _sql.
      _statement.bindLong(_argIndex, limit);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntry>>() {
         public List<DiaryEntry> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
               final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               final int _cursorIndexOfSourceMessageStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageStartId");
               final int _cursorIndexOfSourceMessageEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceMessageEndId");
               final int _cursorIndexOfIsSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "isSummary");
               final int _cursorIndexOfIsRolledUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRolledUp");
               final int _cursorIndexOfRolledUpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "rolledUpAt");
               final List<DiaryEntry> _result = new ArrayList<DiaryEntry>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  final String _tmpPersonaId;
                  _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                  final String _tmpDate;
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  final String _tmpMood;
                  _tmpMood = _cursor.getString(_cursorIndexOfMood);
                  final String _tmpContent;
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  final boolean _tmpIsRead;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                  _tmpIsRead = _tmp != 0;
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  final long _tmpSourceMessageStartId;
                  _tmpSourceMessageStartId = _cursor.getLong(_cursorIndexOfSourceMessageStartId);
                  final long _tmpSourceMessageEndId;
                  _tmpSourceMessageEndId = _cursor.getLong(_cursorIndexOfSourceMessageEndId);
                  final boolean _tmpIsSummary;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsSummary);
                  _tmpIsSummary = _tmp_1 != 0;
                  final boolean _tmpIsRolledUp;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsRolledUp);
                  _tmpIsRolledUp = _tmp_2 != 0;
                  final long _tmpRolledUpAt;
                  _tmpRolledUpAt = _cursor.getLong(_cursorIndexOfRolledUpAt);
                  final DiaryEntry _item = new DiaryEntry(_tmpId,_tmpPersonaId,_tmpDate,_tmpMood,_tmpContent,_tmpIsRead,_tmpCreatedAt,_tmpSourceMessageStartId,_tmpSourceMessageEndId,_tmpIsSummary,_tmpIsRolledUp,_tmpRolledUpAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Counts rows of the persona whose isRead is still 0; markAsRead is what moves a row out of
    * this count.
    */
   @Override
   public Object countUnread(final String personaId, final Continuation $completion) {
      final String _sql = "SELECT COUNT(*) FROM diary_entries WHERE personaId = ? AND isRead = 0";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, personaId);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         public Integer call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final Integer _result;
               // COUNT(*) yields one row, so the else branch is only a fallback returning 0.
               if (_cursor.moveToFirst()) {
                  final int _tmp;
                  _tmp = _cursor.getInt(0);
                  _result = _tmp;
               } else {
                  _result = 0;
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Rewrites only content and mood of one row, leaving id, date, flags and timestamps as they
    * were; an unknown id updates nothing and raises no error. It follows the same acquire, bind,
    * transaction and release sequence as markAsRead.
    */
   @Override
   public Object updateContentAndMood(final String id, final String content, final String mood,
         final Continuation $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            final SupportSQLiteStatement stmt = __preparedStmtOfUpdateContentAndMood.acquire();
            int _argIndex = 1;
            stmt.bindString(_argIndex, content);
            _argIndex = 2;
            stmt.bindString(_argIndex, mood);
            _argIndex = 3;
            // id is the third placeholder because the WHERE clause follows the two SET values.
            stmt.bindString(_argIndex, id);
            try {
               __db.beginTransaction();
               try {
                  stmt.executeUpdateDelete();
                  __db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  __db.endTransaction();
               }
            } finally {
               // Returns the shared statement whether the update succeeded or threw.
               __preparedStmtOfUpdateContentAndMood.release(stmt);
            }
         }
      }, $completion);
   }
}
