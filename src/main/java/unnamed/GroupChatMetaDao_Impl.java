/*
 * Room-style data access for group_chat_meta rows, plus one delete on chat_messages. Reads acquire
 * a pooled RoomSQLiteQuery, run it through CoroutinesRoom.execute with a cancellation signal, map
 * each row to a GroupChatMeta by column name, then close the cursor and release the query. Writes
 * acquire a shared compiled statement, bind arguments, execute it inside a transaction, and
 * release it afterwards. upsertMeta goes through an INSERT OR REPLACE adapter, and
 * getMetaOrDefault runs the interface's default logic inside withTransaction.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

/**
 * Each write runs its statement between beginTransaction() and endTransaction().
 * setTransactionSuccessful() is called only after the statement returns without throwing, while
 * endTransaction() always runs.
 */
public final class GroupChatMetaDao_Impl implements GroupChatMetaDao {
   /**
    * Database that every query, statement and transaction in this class runs against.
    */
   public final RoomDatabase db;
   /**
    * Used by upsertMeta; its REPLACE conflict clause means inserting an existing ownerId
    * overwrites that whole row.
    */
   public final EntityInsertionAdapter insertionAdapterOfMeta;
   /**
    * Binds all six columns and then ownerId again as the WHERE key, seven parameters in all.
    */
   public final EntityDeletionOrUpdateAdapter updateAdapterOfMeta;
   /**
    * Shared statements compile their SQL once and are handed out by acquire() and given back by
    * release().
    */
   public final SharedSQLiteStatement deleteMetaStatement;
   public final SharedSQLiteStatement deleteMessagesStatement;
   public final SharedSQLiteStatement deleteAllStatement;
   public final SharedSQLiteStatement updateAvatarStatement;

   public GroupChatMetaDao_Impl(RoomDatabase db) {
      this.db = db;
      insertionAdapterOfMeta = new EntityInsertionAdapter(db) {
         @Override
         public String createQuery() {
            // The column list order must match bind indices 1 to 6 in bindMeta below.
            return "INSERT OR REPLACE INTO `group_chat_meta` (`ownerId`,`personaIds`,`customName`,`groupAvatarUri`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bindMeta(statement, (GroupChatMeta) entity);
         }

         public void bindMeta(SupportSQLiteStatement statement, GroupChatMeta meta) {
            statement.bindString(1, meta.getOwnerId());
            statement.bindString(2, meta.getPersonaIds());
            statement.bindString(3, meta.getCustomName());
            statement.bindString(4, meta.getGroupAvatarUri());
            statement.bindLong(5, meta.getCreatedAt());
            statement.bindLong(6, meta.getUpdatedAt());
         }
      };
      updateAdapterOfMeta = new EntityDeletionOrUpdateAdapter(db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `group_chat_meta` SET `ownerId` = ?,`personaIds` = ?,`customName` = ?,`groupAvatarUri` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `ownerId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bindMeta(statement, (GroupChatMeta) entity);
         }

         public void bindMeta(SupportSQLiteStatement statement, GroupChatMeta meta) {
            statement.bindString(1, meta.getOwnerId());
            statement.bindString(2, meta.getPersonaIds());
            statement.bindString(3, meta.getCustomName());
            statement.bindString(4, meta.getGroupAvatarUri());
            statement.bindLong(5, meta.getCreatedAt());
            statement.bindLong(6, meta.getUpdatedAt());
            // Index 7 fills the WHERE placeholder, so the row is found by the entity's own
            // ownerId; an ownerId that is not present updates nothing.
            statement.bindString(7, meta.getOwnerId());
         }
      };
      deleteMetaStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM group_chat_meta WHERE ownerId = ?";
         }
      };
      deleteMessagesStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM chat_messages WHERE personaId = ?";
         }
      };
      deleteAllStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM group_chat_meta";
         }
      };
      updateAvatarStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "UPDATE group_chat_meta SET groupAvatarUri = ?, updatedAt = ? WHERE ownerId = ?";
         }
      };
   }

   /**
    * Static bridge so the withTransaction lambda can call the default-method helper on a given
    * dao.
    */
   public static Object lambdaGetMetaOrDefault(GroupChatMetaDao_Impl dao, String ownerId, Continuation continuation) {
      return dao.callDefaultGetMetaOrDefault(ownerId, continuation);
   }

   /**
    * These static accessors let the anonymous Callables below reach this instance's fields.
    */
   public static RoomDatabase getDb(GroupChatMetaDao_Impl dao) {
      return dao.db;
   }

   public static EntityInsertionAdapter getInsertionAdapterOfMeta(GroupChatMetaDao_Impl dao) {
      return dao.insertionAdapterOfMeta;
   }

   public static SharedSQLiteStatement getDeleteMetaStatement(GroupChatMetaDao_Impl dao) {
      return dao.deleteMetaStatement;
   }

   public static SharedSQLiteStatement getDeleteMessagesStatement(GroupChatMetaDao_Impl dao) {
      return dao.deleteMessagesStatement;
   }

   public static SharedSQLiteStatement getUpdateAvatarStatement(GroupChatMetaDao_Impl dao) {
      return dao.updateAvatarStatement;
   }

   /**
    * No type converters are needed because every column is bound and read as a String or a long.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object getMeta(String ownerId, Continuation continuation) {
      // The 1 is the number of bound arguments, matching the single ownerId placeholder; LIMIT 1
      // keeps the result to one row.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM group_chat_meta WHERE ownerId = ? LIMIT 1", 1);
      query.bindString(1, ownerId);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      // false means the read is not wrapped in a transaction; the signal lets coroutine
      // cancellation interrupt the running query.
      return CoroutinesRoom.execute(db, false, signal, new Callable() {
         @Override
         public GroupChatMeta call() {
            RoomDatabase database = GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this);
            RoomSQLiteQuery statement = query;
            GroupChatMeta meta = null;
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
               // Columns are looked up by name, so the column order of SELECT * does not matter; a
               // missing column throws IllegalArgumentException.
               int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
               int personaIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personaIds");
               int customNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customName");
               int avatarUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupAvatarUri");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               // With no matching row, meta stays null and the suspend call resumes with null.
               if (cursor.moveToFirst()) {
                  String owner = cursor.getString(ownerIdIndex);
                  String personaIds = cursor.getString(personaIdsIndex);
                  String customName = cursor.getString(customNameIndex);
                  String avatarUri = cursor.getString(avatarUriIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  meta = new GroupChatMeta(owner, personaIds, customName, avatarUri, createdAt, updatedAt);
               }
            } finally {
               cursor.close();
               query.release();
            }
            return meta;
         }
      }, continuation);
   }

   @Override
   public Object getMetaOrDefault(String ownerId, Continuation continuation) {
      // Runs the interface's default getMetaOrDefault inside a Room transaction, so every database
      // call it makes shares that one transaction.
      return RoomDatabaseKt.withTransaction(db, transactionContinuation -> lambdaGetMetaOrDefault(this, ownerId, (Continuation) transactionContinuation), continuation);
   }

   @Override
   public Object getAllMetas(Continuation continuation) {
      // Newest first by updatedAt; the query has no arguments to bind.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM group_chat_meta ORDER BY updatedAt DESC", 0);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(db, false, signal, new Callable() {
         @Override
         public List call() {
            Cursor cursor = DBUtil.query(GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this), query, false, null);
            List list;
            try {
               int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
               int personaIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personaIds");
               int customNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customName");
               int avatarUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupAvatarUri");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               // Pre-sized to the row count; an empty table gives an empty list, not null.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String owner = cursor.getString(ownerIdIndex);
                  String personaIds = cursor.getString(personaIdsIndex);
                  String customName = cursor.getString(customNameIndex);
                  String avatarUri = cursor.getString(avatarUriIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  list.add(new GroupChatMeta(owner, personaIds, customName, avatarUri, createdAt, updatedAt));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return list;
         }
      }, continuation);
   }

   @Override
   public Object deleteMessagesForPersona(String personaId, Continuation continuation) {
      // true runs the callable in a transaction context; this overload takes no cancellation
      // signal.
      return CoroutinesRoom.execute(db, true, new Callable() {
         @Override
         public Unit call() {
            SupportSQLiteStatement statement = GroupChatMetaDao_Impl.getDeleteMessagesStatement(GroupChatMetaDao_Impl.this).acquire();
            // Deletes every chat_messages row with this personaId; matching zero rows still
            // completes normally.
            statement.bindString(1, personaId);
            Unit result;
            try {
               GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).endTransaction();
               }
            } finally {
               // release(statement) sits in the outer finally, so it runs even when beginTransaction(), the update or
               // endTransaction() throws.
               GroupChatMetaDao_Impl.getDeleteMessagesStatement(GroupChatMetaDao_Impl.this).release(statement);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public Object updateAvatar(String ownerId, String avatarUri, long updatedAt, Continuation continuation) {
      return CoroutinesRoom.execute(db, true, new Callable() {
         @Override
         public Unit call() {
            SupportSQLiteStatement statement = GroupChatMetaDao_Impl.getUpdateAvatarStatement(GroupChatMetaDao_Impl.this).acquire();
            // Bind order follows the SQL: avatar URI, then updatedAt, then ownerId for the WHERE
            // clause.
            statement.bindString(1, avatarUri);
            statement.bindLong(2, updatedAt);
            statement.bindString(3, ownerId);
            Unit result;
            try {
               GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).beginTransaction();
               try {
                  // An unknown ownerId changes no rows and still returns Unit without error.
                  statement.executeUpdateDelete();
                  GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).endTransaction();
               }
            } finally {
               GroupChatMetaDao_Impl.getUpdateAvatarStatement(GroupChatMetaDao_Impl.this).release(statement);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public Object deleteMeta(String ownerId, Continuation continuation) {
      return CoroutinesRoom.execute(db, true, new Callable() {
         @Override
         public Unit call() {
            SupportSQLiteStatement statement = GroupChatMetaDao_Impl.getDeleteMetaStatement(GroupChatMetaDao_Impl.this).acquire();
            // Removes only the group_chat_meta row for ownerId; this statement leaves
            // chat_messages untouched.
            statement.bindString(1, ownerId);
            Unit result;
            try {
               GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).beginTransaction();
               try {
                  statement.executeUpdateDelete();
                  GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).endTransaction();
               }
            } finally {
               GroupChatMetaDao_Impl.getDeleteMetaStatement(GroupChatMetaDao_Impl.this).release(statement);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public Object upsertMeta(GroupChatMeta meta, Continuation continuation) {
      return CoroutinesRoom.execute(db, true, new Callable() {
         @Override
         public Unit call() {
            // setTransactionSuccessful() is reached only if insert(meta) returns normally; endTransaction() runs either way.
            GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).beginTransaction();
            try {
               // With INSERT OR REPLACE a new ownerId adds a row, while an existing one has its
               // whole row replaced, e.g. createdAt takes the value carried in meta.
               GroupChatMetaDao_Impl.getInsertionAdapterOfMeta(GroupChatMetaDao_Impl.this).insert(meta);
               GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               GroupChatMetaDao_Impl.getDb(GroupChatMetaDao_Impl.this).endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Calls the interface's default implementation with this dao; it is reached through
    * lambdaGetMetaOrDefault inside the transaction.
    */
   public final Object callDefaultGetMetaOrDefault(String ownerId, Continuation continuation) {
      return GroupChatMetaDao.DefaultImpls.getMetaOrDefault(this, ownerId, continuation);
   }
}
