/*
 * Opens one shared, SQLCipher-encrypted Room database for the app and hands out its data-access
 * objects. getDatabase returns the cached open instance or, under a lock, calls buildDatabase,
 * which reads or creates a random passphrase kept in preferences, keys the database and opens it
 * at once. If opening fails with a bad-key or not-a-database message, the database files and the
 * saved passphrase are deleted and a fresh, empty database is built. On first creation the create
 * callback calls applySchema, which adds FTS5 full-text tables and triggers for diary entries and
 * chat messages.
 */
package chat.anai.app.data.local;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.Room;
import kotlinx.coroutines.ExecutorsKt;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import net.sqlcipher.database.SupportFactory;

import unnamed.AlbumApi;
import unnamed.AppLogger;
import unnamed.CursorDao;
import unnamed.OutboxDao;
import unnamed.ArtistApi;
import unnamed.ChatMessageDao;
import unnamed.CreditDao;
import unnamed.DiaryEntryDao;
import unnamed.EmbeddingDao;
import unnamed.EventDao;
import unnamed.GroupChatMetaDao;
import unnamed.ItemDao;
import unnamed.MemoryDao;
import unnamed.MediaApi;
import unnamed.NoteApi;
import unnamed.PersonaStateDao;
import unnamed.PlaylistApi;
import unnamed.RemoteCallHandler;
import unnamed.SearchDao;
import unnamed.SecurePrefs;
import unnamed.ShowApi;
import unnamed.SocialMemoryApi;
import unnamed.SocialMemoryQueries;
import unnamed.StateDao;
import unnamed.SummaryDao;
import unnamed.TagApi;
import unnamed.TimelineDao;
import unnamed.WeeklyReportDao;

public abstract class AnaiDatabase extends RoomDatabase {

    /**
     * Shared instance for double-checked locking; volatile so a thread reading it outside the lock
     * sees a fully built object. It is null until the first successful build and is reset to null
     * when found closed.
     */
    public static volatile AnaiDatabase instance;

    public static final Companion companion = new Companion();

    /**
     * Coroutine IO dispatcher wrapped as an Executor; buildDatabase gives it to Room for both
     * queries and transactions.
     */
    public static final Executor dbExecutor = ExecutorsKt.asExecutor(Dispatchers.getIO());

    public static final Executor getDbExecutor() {
        return dbExecutor;
    }

    public static final AnaiDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(AnaiDatabase anaiDatabase) {
        AnaiDatabase.instance = anaiDatabase;
    }

    /** The open shared instance again, built anew if it was closed (after a failed restore). */
    public static final AnaiDatabase reopen(Context context) {
        return companion.getDatabase(context);
    }

    /**
     * Room supplies the bodies of these abstract accessors in the implementation class that
     * Room.databaseBuilder builds.
     */
    public abstract AlbumApi albumApi();

    public abstract ArtistApi artistApi();

    public abstract PlaylistApi playlistApi();

    public abstract ShowApi showApi();

    public abstract NoteApi noteApi();

    public abstract MediaApi mediaApi();

    public abstract TagApi tagApi();

    public abstract ChatMessageDao chatMessageDao();

    public abstract WeeklyReportDao profileApi();

    public abstract ItemDao itemDao();

    public abstract DiaryEntryDao diaryEntryDao();

    public abstract PersonaStateDao personaStateDao();

    public abstract RemoteCallHandler remoteCallHandler();

    public abstract EventDao eventDao();

    public abstract CursorDao cursorDao();

    public abstract OutboxDao outboxDao();

    public abstract CreditDao creditDao();

    public abstract SearchDao searchDao();

    public abstract GroupChatMetaDao groupChatDao();

    public abstract TimelineDao timelineDao();

    public abstract SummaryDao summaryDao();

    public abstract SocialMemoryQueries relationshipDao();

    public abstract StateDao stateDao();

    public abstract SocialMemoryApi socialMemoryApi();

    public abstract EmbeddingDao embeddingDao();

    public abstract MemoryDao memoryDao();

    public static final class Companion {

        public Companion() {
        }

        /**
         * Static entry point for the create callback's onCreate, so the FTS setup runs only when
         * Room first creates the database file, not on every open.
         */
        public static final void applySchema(Companion companion, SupportSQLiteDatabase db) {
            companion.createFtsIndexes(db);
        }

        public final AnaiDatabase getDatabase(Context context) {
            AnaiDatabase databaseBuild;
            Intrinsics.checkNotNullParameter(context, "context");
            AnaiDatabase anaiDatabase2 = getInstance();
            // A closed instance is cleared under the lock so the code below builds a new one; the
            // recheck inside the lock keeps this thread from clearing an instance another thread
            // has just replaced.
            if (anaiDatabase2 != null && !anaiDatabase2.isOpen()) {
                synchronized(this) {
                    if (getInstance() != null) {
                        AnaiDatabase instance = getInstance();
                        Intrinsics.checkNotNull(instance);
                        if (!instance.isOpen()) {
                            setInstance(null);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            // Fast path without locking: any instance still set here is returned as is.
            AnaiDatabase database = getInstance();
            if (database != null) {
                return database;
            }
            synchronized(this) {
                // Second check under the lock: another thread may have built the database while
                // this one waited, and an open instance it left is reused.
                AnaiDatabase instance2 = getInstance();
                if (instance2 != null) {
                    if (!instance2.isOpen()) {
                        instance2 = null;
                    }
                    if (instance2 != null) {
                        return instance2;
                    }
                }
                Companion companion = AnaiDatabase.companion;
                try {
                    // buildDatabase opens the database immediately, so a wrong key or a damaged
                    // file fails here rather than at the first query.
                    databaseBuild = companion.buildDatabase(context);
                } catch (Exception corruptionException) {
                    String message = corruptionException.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    // Only these two SQLCipher messages, matched case-sensitively, lead to a
                    // rebuild; any other failure, including one with no message (treated as
                    // empty), is rethrown unchanged. A rebuild discards all stored data.
                    if (!StringsKt.contains(message, "file is not a database", false) && !StringsKt.contains(message, "passphrase appears to be cleared", false)) {
                        throw corruptionException;
                    }
                    AppLogger.INSTANCE.warn("AnaiDatabase", "DB corrupt/passphrase issue, auto-rebuilding...", corruptionException);
                    // Wipe the database files and the stored key, then build a fresh database
                    try {
                        // Each deletion has its own try, so one failure is logged and the
                        // remaining steps still run; coroutine cancellation is rethrown instead of
                        // logged.
                        File dbFile = context.getDatabasePath("anai_database");
                        dbFile.delete();
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception exception) {
                        AppLogger.INSTANCE.error("AnaiDatabase", "Failed to delete main database file during rebuild", exception);
                    }
                    try {
                        File fileDeleteResult2 = context.getDatabasePath("anai_database");
                        File fileParentFile2 = fileDeleteResult2.getParentFile();
                        // The -wal and -shm side files sit beside the main file because the open
                        // hook switches the journal to WAL; they are removed so nothing from the
                        // old database stays next to the new one.
                        File dbWal = new File(fileParentFile2, "anai_database-wal");
                        dbWal.delete();
                    } catch (CancellationException e2) {
                        throw e2;
                    } catch (Exception exception2) {
                        AppLogger.INSTANCE.error("AnaiDatabase", "Failed to delete database WAL file during rebuild", exception2);
                    }
                    try {
                        File fileDeleteResult3 = context.getDatabasePath("anai_database");
                        File fileParentFile3 = fileDeleteResult3.getParentFile();
                        File dbShm = new File(fileParentFile3, "anai_database-shm");
                        dbShm.delete();
                    } catch (CancellationException e3) {
                        throw e3;
                    } catch (Exception exception3) {
                        AppLogger.INSTANCE.error("AnaiDatabase", "Failed to delete database SHM file during rebuild", exception3);
                    }
                    try {
                        SharedPreferences prefs = SecurePrefs.openPreferences(context, "anai_db_key", SecurePrefs.Mode.NONE);
                        // Removing the key makes the next buildDatabase call generate a new random
                        // passphrase instead of reusing the one that failed; commit writes
                        // synchronously, so the removal is on disk before the rebuild.
                        prefs.edit().remove("db_passphrase").commit();
                    } catch (CancellationException e4) {
                        throw e4;
                    } catch (Exception exception4) {
                        AppLogger.INSTANCE.error("AnaiDatabase", "Failed to clear saved database passphrase during rebuild", exception4);
                    }
                    // A failure on this second attempt is not caught and propagates to the caller.
                    databaseBuild = companion.buildDatabase(context);
                }
                return databaseBuild;
            }
        }

        public final AnaiDatabase buildDatabase(Context context) {
            // Order matters: the passphrase must exist before the factory keys the file, and
            // setInstance runs only after the open succeeds, so a failed open leaves no instance
            // published.
            byte[] passphrase = loadOrCreatePassphrase(context);
            // SupportFactory routes Room's SQLite access through SQLCipher with this key; the hook
            // enables WAL after keying, and false asks SQLCipher not to clear the passphrase array
            // after use.
            SupportFactory factory = new SupportFactory(passphrase, new AnaiDatabase$Companion$SqlCipherHook(), false);
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // allowMainThreadQueries lets DAO calls run on the main thread; the shared IO executor
            // handles Room's asynchronous queries and transactions.
            AnaiDatabase dbInstance = Room.databaseBuilder(applicationContext, AnaiDatabase.class, "anai_database").openHelperFactory(factory).allowMainThreadQueries().setQueryExecutor(AnaiDatabase.getDbExecutor()).setTransactionExecutor(AnaiDatabase.getDbExecutor()).addCallback(new AnaiDatabase$Companion$CreateCallback()).build();
            // Forces the file to open, be keyed and, on first creation, run the create callback
            // now instead of lazily.
            dbInstance.getOpenHelper().getWritableDatabase();
            setInstance(dbInstance);
            return dbInstance;
        }

        public final byte[] loadOrCreatePassphrase(Context context) {
            SharedPreferences prefs = SecurePrefs.openPreferences(context, "anai_db_key", SecurePrefs.Mode.NONE);
            String stored = prefs.getString("db_passphrase", null);
            // Flag 2 is Base64.NO_WRAP
            if (stored != null) {
                byte[] bytesDecode = Base64.decode(stored, 2);
                Intrinsics.checkNotNullExpressionValue(bytesDecode, "decode(...)");
                return bytesDecode;
            }
            // No saved key: 32 bytes from SecureRandom become the passphrase, stored
            // Base64-encoded and committed synchronously before use, so the key that creates the
            // file is the one read on later launches.
            byte[] passphrase = new SecureRandom().generateSeed(32);
            prefs.edit().putString("db_passphrase", Base64.encodeToString(passphrase, 2)).commit();
            Intrinsics.checkNotNull(passphrase);
            return passphrase;
        }

        public final void createFtsIndexes(SupportSQLiteDatabase db) {
            try {
                // External-content FTS5 table: it indexes only the content column of diary_entries
                // under that table's rowid, stores no copy of the text, and relies on the triggers
                // below to stay in step.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS diary_entries_fts USING fts5(content, content='diary_entries', content_rowid='rowid')");
                db.execSQL("\n                    CREATE TRIGGER IF NOT EXISTS diary_entries_fts_insert AFTER INSERT ON diary_entries BEGIN\n                        INSERT INTO diary_entries_fts(rowid, content) VALUES (new.rowid, new.content);\n                    END\n                ");
                // An update first removes the old row's tokens with the special 'delete' command,
                // which needs the old rowid and content, then indexes the new content.
                db.execSQL("\n                    CREATE TRIGGER IF NOT EXISTS diary_entries_fts_update AFTER UPDATE ON diary_entries BEGIN\n                        INSERT INTO diary_entries_fts(diary_entries_fts, rowid, content) VALUES ('delete', old.rowid, old.content);\n                        INSERT INTO diary_entries_fts(rowid, content) VALUES (new.rowid, new.content);\n                    END\n                ");
                db.execSQL("\n                    CREATE TRIGGER IF NOT EXISTS diary_entries_fts_delete AFTER DELETE ON diary_entries BEGIN\n                        INSERT INTO diary_entries_fts(diary_entries_fts, rowid, content) VALUES ('delete', old.rowid, old.content);\n                    END\n                ");
                // Same table and trigger set for chat_messages.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS chat_messages_fts USING fts5(content, content='chat_messages', content_rowid='rowid')");
                db.execSQL("\n                    CREATE TRIGGER IF NOT EXISTS chat_messages_fts_insert AFTER INSERT ON chat_messages BEGIN\n                        INSERT INTO chat_messages_fts(rowid, content) VALUES (new.rowid, new.content);\n                    END\n                ");
                db.execSQL("\n                    CREATE TRIGGER IF NOT EXISTS chat_messages_fts_update AFTER UPDATE ON chat_messages BEGIN\n                        INSERT INTO chat_messages_fts(chat_messages_fts, rowid, content) VALUES ('delete', old.rowid, old.content);\n                        INSERT INTO chat_messages_fts(rowid, content) VALUES (new.rowid, new.content);\n                    END\n                ");
                db.execSQL("\n                    CREATE TRIGGER IF NOT EXISTS chat_messages_fts_delete AFTER DELETE ON chat_messages BEGIN\n                        INSERT INTO chat_messages_fts(chat_messages_fts, rowid, content) VALUES ('delete', old.rowid, old.content);\n                    END\n                ");
                // 'rebuild' reindexes every row already in the content tables, covering rows
                // written before the triggers existed.
                db.execSQL("INSERT INTO diary_entries_fts(diary_entries_fts) VALUES ('rebuild')");
                db.execSQL("INSERT INTO chat_messages_fts(chat_messages_fts) VALUES ('rebuild')");
            } catch (Exception e) {
                // Any failure, such as SQLite built without FTS5, is logged and swallowed so
                // database creation still succeeds; statements that ran before the failure are not
                // undone here.
                AppLogger.INSTANCE.warn("AnaiDatabase", "FTS5 not available on this device, skipping full-text index", e);
            }
        }
    }
}
