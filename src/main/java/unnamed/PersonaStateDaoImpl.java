/*
 * Room data access for the persona_states table, built on one RoomDatabase and three prepared
 * statement holders created in the constructor. getById reads one row once through a coroutine,
 * while observeById returns a Flow that re-runs the same read whenever the table changes. Both map
 * columns to a PersonaState by name and give null when no row matches. upsert writes every column
 * with INSERT OR REPLACE inside a transaction, and updateLifeState rewrites only the life columns
 * and lastUpdatedAt and returns the changed row count. Anonymous callables reach the fields
 * through the static access$ helpers.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PersonaStateDaoImpl implements PersonaStateDao {

	/**
	 * Database that every query, statement and transaction here runs on; the inner callables read
	 * it through access$getDb.
	 */
	public final RoomDatabase __db;

	public final SharedSQLiteStatement __deletionAdapterOfPersonaState;

	/**
	 * Writes whole rows with INSERT OR REPLACE, so inserting a state whose id already exists
	 * replaces that row instead of failing; upsert depends on this.
	 */
	public final EntityInsertionAdapter __insertionAdapterOfPersonaState;

	/**
	 * One compiled UPDATE reused across calls: updateLifeState acquires it, binds it, and must
	 * release it afterwards so the holder can hand it out again.
	 */
	public final SharedSQLiteStatement __updateAdapterOfPersonaState;

	public PersonaStateDaoImpl(RoomDatabase __db) {
		super();
		this.__db = __db;
		this.__insertionAdapterOfPersonaState = new EntityInsertionAdapter(__db) {
			@Override
			public String createQuery() {
				// The column order fixes the bind positions: column n takes index n in
				// bindPersonaState, so id is 1, evolutionEnabled is 32 and lifeGoalsJson is 41.
				// Adding a column needs a name, a placeholder and a bind at the same position.
				return "INSERT OR REPLACE INTO `persona_states` (`id`,`relationshipStage`,`relationshipInteractionCount`,`moodCurrent`,`moodIntensity`,`evolvedTraits`,`interests`,`milestones`,`eventLog`,`diaryLog`,`lastUpdatedAt`,`corePreferences`,`coreArchive`,`coreArchiveAt`,`lifeSummary`,`lifeSummaryAt`,`lifeSummaries`,`stageSummary`,`stageSummaryAt`,`activePreferences`,`archivedPreferences`,`totalDiaryCount`,`identityCard`,`stageSummaries`,`coreStageSummary`,`coreStageSummaryAt`,`stageUpdateCount`,`formalityLevel`,`formalityMin`,`formalityMax`,`immutableTraits`,`evolutionEnabled`,`evolutionMode`,`lifeCash`,`lifeSavings`,`lifePresence`,`lifePositionAoi`,`lifeNeedsJson`,`lifeAssetsJson`,`lifeRngSeed`,`lifeGoalsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object entity) {
				// Casts the untyped entity, so passing anything other than a PersonaState throws
				// ClassCastException.
				bindPersonaState(statement, (PersonaState) entity);
			}

			public void bindPersonaState(SupportSQLiteStatement statement, PersonaState state) {
				statement.bindString(1, state.getId());
				statement.bindString(2, state.getRelationshipStage());
				// Int fields are bound through bindLong and widened without loss; reads use getInt
				// on the same columns.
				statement.bindLong(3, state.getRelationshipInteractionCount());
				statement.bindString(4, state.getMoodCurrent());
				statement.bindLong(5, state.getMoodIntensity());
				statement.bindString(6, state.getEvolvedTraits());
				statement.bindString(7, state.getInterests());
				statement.bindString(8, state.getMilestones());
				statement.bindString(9, state.getEventLog());
				statement.bindString(10, state.getDiaryLog());
				statement.bindLong(11, state.getLastUpdatedAt());
				statement.bindString(12, state.getCorePreferences());
				statement.bindString(13, state.getCoreArchive());
				statement.bindString(14, state.getCoreArchiveAt());
				statement.bindString(15, state.getLifeSummary());
				statement.bindString(16, state.getLifeSummaryAt());
				statement.bindString(17, state.getLifeSummaries());
				statement.bindString(18, state.getStageSummary());
				statement.bindString(19, state.getStageSummaryAt());
				statement.bindString(20, state.getActivePreferences());
				statement.bindString(21, state.getArchivedPreferences());
				statement.bindLong(22, state.getTotalDiaryCount());
				statement.bindString(23, state.getIdentityCard());
				statement.bindString(24, state.getStageSummaries());
				statement.bindString(25, state.getCoreStageSummary());
				statement.bindString(26, state.getCoreStageSummaryAt());
				statement.bindLong(27, state.getStageUpdateCount());
				statement.bindLong(28, state.getFormalityLevel());
				statement.bindLong(29, state.getFormalityMin());
				statement.bindLong(30, state.getFormalityMax());
				statement.bindString(31, state.getImmutableTraits());
				// Stored as 0/1.
				statement.bindLong(32, (long) (state.getEvolutionEnabled() ? 1 : 0));
				statement.bindString(33, state.getEvolutionMode());
				statement.bindLong(34, state.getLifeCash());
				statement.bindLong(35, state.getLifeSavings());
				statement.bindString(36, state.getLifePresence());
				statement.bindString(37, state.getLifePositionAoi());
				statement.bindString(38, state.getLifeNeedsJson());
				statement.bindString(39, state.getLifeAssetsJson());
				statement.bindLong(40, state.getLifeRngSeed());
				statement.bindString(41, state.getLifeGoalsJson());
			}
		};
		this.__deletionAdapterOfPersonaState = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Deletes the row whose id equals the single bound argument.
				return "DELETE FROM persona_states WHERE id = ?";
			}
		};
		this.__updateAdapterOfPersonaState = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Changes only the eight life columns and lastUpdatedAt, and every other column
				// keeps its value. The bind order runs from lifeCash at 1 to lastUpdatedAt at 9,
				// with the id last at 10.
				return "UPDATE persona_states SET lifeCash=?, lifeSavings=?, lifePresence=?, lifePositionAoi=?, lifeNeedsJson=?, lifeAssetsJson=?, lifeRngSeed=?, lifeGoalsJson=?, lastUpdatedAt=? WHERE id=?";
			}
		};
	}

	/**
	 * These static accessors let the anonymous Callable classes read this DAO's fields; they add
	 * no logic.
	 */
	public static RoomDatabase access$getDb(PersonaStateDaoImpl personaStateDaoImpl) {
		return personaStateDaoImpl.__db;
	}

	public static EntityInsertionAdapter access$getInsertionAdapter(PersonaStateDaoImpl personaStateDaoImpl) {
		return personaStateDaoImpl.__insertionAdapterOfPersonaState;
	}

	public static SharedSQLiteStatement access$getUpdateAdapter(PersonaStateDaoImpl personaStateDaoImpl) {
		return personaStateDaoImpl.__updateAdapterOfPersonaState;
	}

	/**
	 * No type converters are needed, because every column maps to a string, an integer or the 0/1
	 * boolean.
	 */
	public static List getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object getById(String id, Continuation continuation) {
		// Borrows a pooled query sized for one argument; it must go back to the pool, which the
		// callable's finally block does.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM persona_states WHERE id = ?", 1);
		query.bindString(1, id);
		// Room receives this signal so that cancelling the coroutine can also cancel the running
		// query.
		CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
		return androidx.room.CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable() {
			@Override
			public PersonaState call() {
				// Runs the bound query without copying the cursor (false) and with no extra
				// cancellation signal (null), because the signal was already passed to execute.
				Cursor cursor = DBUtil.query(PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this), query, false, null);
				PersonaState result;
				try {
					// Columns are found by name, so their position in the table does not matter; a
					// missing column throws instead of giving index -1.
					int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int cursorIndexOfRelationshipStage = CursorUtil.getColumnIndexOrThrow(cursor, "relationshipStage");
					int cursorIndexOfRelationshipInteractionCount = CursorUtil.getColumnIndexOrThrow(cursor, "relationshipInteractionCount");
					int cursorIndexOfMoodCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "moodCurrent");
					int cursorIndexOfMoodIntensity = CursorUtil.getColumnIndexOrThrow(cursor, "moodIntensity");
					int cursorIndexOfEvolvedTraits = CursorUtil.getColumnIndexOrThrow(cursor, "evolvedTraits");
					int cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
					int cursorIndexOfMilestones = CursorUtil.getColumnIndexOrThrow(cursor, "milestones");
					int cursorIndexOfEventLog = CursorUtil.getColumnIndexOrThrow(cursor, "eventLog");
					int cursorIndexOfDiaryLog = CursorUtil.getColumnIndexOrThrow(cursor, "diaryLog");
					int cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAt");
					int cursorIndexOfCorePreferences = CursorUtil.getColumnIndexOrThrow(cursor, "corePreferences");
					int cursorIndexOfCoreArchive = CursorUtil.getColumnIndexOrThrow(cursor, "coreArchive");
					int cursorIndexOfCoreArchiveAt = CursorUtil.getColumnIndexOrThrow(cursor, "coreArchiveAt");
					int cursorIndexOfLifeSummary = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSummary");
					int cursorIndexOfLifeSummaryAt = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSummaryAt");
					int cursorIndexOfLifeSummaries = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSummaries");
					int cursorIndexOfStageSummary = CursorUtil.getColumnIndexOrThrow(cursor, "stageSummary");
					int cursorIndexOfStageSummaryAt = CursorUtil.getColumnIndexOrThrow(cursor, "stageSummaryAt");
					int cursorIndexOfActivePreferences = CursorUtil.getColumnIndexOrThrow(cursor, "activePreferences");
					int cursorIndexOfArchivedPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "archivedPreferences");
					int cursorIndexOfTotalDiaryCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalDiaryCount");
					int cursorIndexOfIdentityCard = CursorUtil.getColumnIndexOrThrow(cursor, "identityCard");
					int cursorIndexOfStageSummaries = CursorUtil.getColumnIndexOrThrow(cursor, "stageSummaries");
					int cursorIndexOfCoreStageSummary = CursorUtil.getColumnIndexOrThrow(cursor, "coreStageSummary");
					int cursorIndexOfCoreStageSummaryAt = CursorUtil.getColumnIndexOrThrow(cursor, "coreStageSummaryAt");
					int cursorIndexOfStageUpdateCount = CursorUtil.getColumnIndexOrThrow(cursor, "stageUpdateCount");
					int cursorIndexOfFormalityLevel = CursorUtil.getColumnIndexOrThrow(cursor, "formalityLevel");
					int cursorIndexOfFormalityMin = CursorUtil.getColumnIndexOrThrow(cursor, "formalityMin");
					int cursorIndexOfFormalityMax = CursorUtil.getColumnIndexOrThrow(cursor, "formalityMax");
					int cursorIndexOfImmutableTraits = CursorUtil.getColumnIndexOrThrow(cursor, "immutableTraits");
					int cursorIndexOfEvolutionEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "evolutionEnabled");
					int cursorIndexOfEvolutionMode = CursorUtil.getColumnIndexOrThrow(cursor, "evolutionMode");
					int cursorIndexOfLifeCash = CursorUtil.getColumnIndexOrThrow(cursor, "lifeCash");
					int cursorIndexOfLifeSavings = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSavings");
					int cursorIndexOfLifePresence = CursorUtil.getColumnIndexOrThrow(cursor, "lifePresence");
					int cursorIndexOfLifePositionAoi = CursorUtil.getColumnIndexOrThrow(cursor, "lifePositionAoi");
					int cursorIndexOfLifeNeedsJson = CursorUtil.getColumnIndexOrThrow(cursor, "lifeNeedsJson");
					int cursorIndexOfLifeAssetsJson = CursorUtil.getColumnIndexOrThrow(cursor, "lifeAssetsJson");
					int cursorIndexOfLifeRngSeed = CursorUtil.getColumnIndexOrThrow(cursor, "lifeRngSeed");
					int cursorIndexOfLifeGoalsJson = CursorUtil.getColumnIndexOrThrow(cursor, "lifeGoalsJson");
					// Only the first row is read and any further rows are ignored; an empty result
					// leaves result null.
					if (cursor.moveToFirst()) {
						String tmpId = cursor.getString(cursorIndexOfId);
						String tmpRelationshipStage = cursor.getString(cursorIndexOfRelationshipStage);
						int tmpRelationshipInteractionCount = cursor.getInt(cursorIndexOfRelationshipInteractionCount);
						String tmpMoodCurrent = cursor.getString(cursorIndexOfMoodCurrent);
						int tmpMoodIntensity = cursor.getInt(cursorIndexOfMoodIntensity);
						String tmpEvolvedTraits = cursor.getString(cursorIndexOfEvolvedTraits);
						String tmpInterests = cursor.getString(cursorIndexOfInterests);
						String tmpMilestones = cursor.getString(cursorIndexOfMilestones);
						String tmpEventLog = cursor.getString(cursorIndexOfEventLog);
						String tmpDiaryLog = cursor.getString(cursorIndexOfDiaryLog);
						long tmpLastUpdatedAt = cursor.getLong(cursorIndexOfLastUpdatedAt);
						String tmpCorePreferences = cursor.getString(cursorIndexOfCorePreferences);
						String tmpCoreArchive = cursor.getString(cursorIndexOfCoreArchive);
						String tmpCoreArchiveAt = cursor.getString(cursorIndexOfCoreArchiveAt);
						String tmpLifeSummary = cursor.getString(cursorIndexOfLifeSummary);
						String tmpLifeSummaryAt = cursor.getString(cursorIndexOfLifeSummaryAt);
						String tmpLifeSummaries = cursor.getString(cursorIndexOfLifeSummaries);
						String tmpStageSummary = cursor.getString(cursorIndexOfStageSummary);
						String tmpStageSummaryAt = cursor.getString(cursorIndexOfStageSummaryAt);
						String tmpActivePreferences = cursor.getString(cursorIndexOfActivePreferences);
						String tmpArchivedPreferences = cursor.getString(cursorIndexOfArchivedPreferences);
						int tmpTotalDiaryCount = cursor.getInt(cursorIndexOfTotalDiaryCount);
						String tmpIdentityCard = cursor.getString(cursorIndexOfIdentityCard);
						String tmpStageSummaries = cursor.getString(cursorIndexOfStageSummaries);
						String tmpCoreStageSummary = cursor.getString(cursorIndexOfCoreStageSummary);
						String tmpCoreStageSummaryAt = cursor.getString(cursorIndexOfCoreStageSummaryAt);
						int tmpStageUpdateCount = cursor.getInt(cursorIndexOfStageUpdateCount);
						int tmpFormalityLevel = cursor.getInt(cursorIndexOfFormalityLevel);
						int tmpFormalityMin = cursor.getInt(cursorIndexOfFormalityMin);
						int tmpFormalityMax = cursor.getInt(cursorIndexOfFormalityMax);
						String tmpImmutableTraits = cursor.getString(cursorIndexOfImmutableTraits);
						boolean tmpEvolutionEnabled;
						// Any non-zero stored value reads as true, for example 1 or 2 give true
						// and 0 gives false, which reverses the 0/1 written at bind index 32.
						if (cursor.getInt(cursorIndexOfEvolutionEnabled) != 0) {
							tmpEvolutionEnabled = true;
						} else {
							tmpEvolutionEnabled = false;
						}
						String tmpEvolutionMode = cursor.getString(cursorIndexOfEvolutionMode);
						long tmpLifeCash = cursor.getLong(cursorIndexOfLifeCash);
						long tmpLifeSavings = cursor.getLong(cursorIndexOfLifeSavings);
						String tmpLifePresence = cursor.getString(cursorIndexOfLifePresence);
						String tmpLifePositionAoi = cursor.getString(cursorIndexOfLifePositionAoi);
						String tmpLifeNeedsJson = cursor.getString(cursorIndexOfLifeNeedsJson);
						String tmpLifeAssetsJson = cursor.getString(cursorIndexOfLifeAssetsJson);
						long tmpLifeRngSeed = cursor.getLong(cursorIndexOfLifeRngSeed);
						String tmpLifeGoalsJson = cursor.getString(cursorIndexOfLifeGoalsJson);
						// The arguments follow the table's column order, the same order the insert
						// binds.
						result = new PersonaState(tmpId, tmpRelationshipStage, tmpRelationshipInteractionCount, tmpMoodCurrent,
								tmpMoodIntensity, tmpEvolvedTraits, tmpInterests, tmpMilestones, tmpEventLog, tmpDiaryLog,
								tmpLastUpdatedAt, tmpCorePreferences, tmpCoreArchive, tmpCoreArchiveAt, tmpLifeSummary,
								tmpLifeSummaryAt, tmpLifeSummaries, tmpStageSummary, tmpStageSummaryAt, tmpActivePreferences,
								tmpArchivedPreferences, tmpTotalDiaryCount, tmpIdentityCard, tmpStageSummaries,
								tmpCoreStageSummary, tmpCoreStageSummaryAt, tmpStageUpdateCount, tmpFormalityLevel,
								tmpFormalityMin, tmpFormalityMax, tmpImmutableTraits, tmpEvolutionEnabled, tmpEvolutionMode,
								tmpLifeCash, tmpLifeSavings, tmpLifePresence, tmpLifePositionAoi, tmpLifeNeedsJson,
								tmpLifeAssetsJson, tmpLifeRngSeed, tmpLifeGoalsJson);
					} else {
						// When no row matches, the continuation receives null, so callers must
						// handle a missing state.
						result = null;
					}
				} finally {
					// Closes the cursor and returns the query to the pool even if mapping throws;
					// this one-shot read never uses the query again.
					cursor.close();
					query.release();
				}
				return result;
			}
		}, continuation);
	}

	@Override
	public Object upsert(PersonaState state, Continuation continuation) {
		// Runs the insert on Room's write path (true) and also opens an explicit transaction
		// around it.
		return androidx.room.CoroutinesRoom.execute(__db, true, new Callable() {
			@Override
			public Unit call() {
				// The transaction runs begin, mark successful, end: if insert throws,
				// setTransactionSuccessful is skipped and the endTransaction in the finally rolls
				// the write back.
				PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this).beginTransaction();
				try {
					PersonaStateDaoImpl.access$getInsertionAdapter(PersonaStateDaoImpl.this).insert(state);
					PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this).setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this).endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Flow observeById(String id) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM persona_states WHERE id = ?", 1);
		// The id is bound once here, so every re-read of the Flow looks up the same persona.
		query.bindString(1, id);
		// The table list tells Room which invalidations re-run the callable; changes to tables not
		// named here never trigger an emission.
		return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"persona_states"}, new Callable() {
			@Override
			public PersonaState call() {
				// Uses the same read and mapping as getById, including null when the row is
				// absent; each emission builds a new PersonaState.
				Cursor cursor = DBUtil.query(PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this), query, false, null);
				PersonaState result;
				try {
					int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int cursorIndexOfRelationshipStage = CursorUtil.getColumnIndexOrThrow(cursor, "relationshipStage");
					int cursorIndexOfRelationshipInteractionCount = CursorUtil.getColumnIndexOrThrow(cursor, "relationshipInteractionCount");
					int cursorIndexOfMoodCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "moodCurrent");
					int cursorIndexOfMoodIntensity = CursorUtil.getColumnIndexOrThrow(cursor, "moodIntensity");
					int cursorIndexOfEvolvedTraits = CursorUtil.getColumnIndexOrThrow(cursor, "evolvedTraits");
					int cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(cursor, "interests");
					int cursorIndexOfMilestones = CursorUtil.getColumnIndexOrThrow(cursor, "milestones");
					int cursorIndexOfEventLog = CursorUtil.getColumnIndexOrThrow(cursor, "eventLog");
					int cursorIndexOfDiaryLog = CursorUtil.getColumnIndexOrThrow(cursor, "diaryLog");
					int cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAt");
					int cursorIndexOfCorePreferences = CursorUtil.getColumnIndexOrThrow(cursor, "corePreferences");
					int cursorIndexOfCoreArchive = CursorUtil.getColumnIndexOrThrow(cursor, "coreArchive");
					int cursorIndexOfCoreArchiveAt = CursorUtil.getColumnIndexOrThrow(cursor, "coreArchiveAt");
					int cursorIndexOfLifeSummary = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSummary");
					int cursorIndexOfLifeSummaryAt = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSummaryAt");
					int cursorIndexOfLifeSummaries = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSummaries");
					int cursorIndexOfStageSummary = CursorUtil.getColumnIndexOrThrow(cursor, "stageSummary");
					int cursorIndexOfStageSummaryAt = CursorUtil.getColumnIndexOrThrow(cursor, "stageSummaryAt");
					int cursorIndexOfActivePreferences = CursorUtil.getColumnIndexOrThrow(cursor, "activePreferences");
					int cursorIndexOfArchivedPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "archivedPreferences");
					int cursorIndexOfTotalDiaryCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalDiaryCount");
					int cursorIndexOfIdentityCard = CursorUtil.getColumnIndexOrThrow(cursor, "identityCard");
					int cursorIndexOfStageSummaries = CursorUtil.getColumnIndexOrThrow(cursor, "stageSummaries");
					int cursorIndexOfCoreStageSummary = CursorUtil.getColumnIndexOrThrow(cursor, "coreStageSummary");
					int cursorIndexOfCoreStageSummaryAt = CursorUtil.getColumnIndexOrThrow(cursor, "coreStageSummaryAt");
					int cursorIndexOfStageUpdateCount = CursorUtil.getColumnIndexOrThrow(cursor, "stageUpdateCount");
					int cursorIndexOfFormalityLevel = CursorUtil.getColumnIndexOrThrow(cursor, "formalityLevel");
					int cursorIndexOfFormalityMin = CursorUtil.getColumnIndexOrThrow(cursor, "formalityMin");
					int cursorIndexOfFormalityMax = CursorUtil.getColumnIndexOrThrow(cursor, "formalityMax");
					int cursorIndexOfImmutableTraits = CursorUtil.getColumnIndexOrThrow(cursor, "immutableTraits");
					int cursorIndexOfEvolutionEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "evolutionEnabled");
					int cursorIndexOfEvolutionMode = CursorUtil.getColumnIndexOrThrow(cursor, "evolutionMode");
					int cursorIndexOfLifeCash = CursorUtil.getColumnIndexOrThrow(cursor, "lifeCash");
					int cursorIndexOfLifeSavings = CursorUtil.getColumnIndexOrThrow(cursor, "lifeSavings");
					int cursorIndexOfLifePresence = CursorUtil.getColumnIndexOrThrow(cursor, "lifePresence");
					int cursorIndexOfLifePositionAoi = CursorUtil.getColumnIndexOrThrow(cursor, "lifePositionAoi");
					int cursorIndexOfLifeNeedsJson = CursorUtil.getColumnIndexOrThrow(cursor, "lifeNeedsJson");
					int cursorIndexOfLifeAssetsJson = CursorUtil.getColumnIndexOrThrow(cursor, "lifeAssetsJson");
					int cursorIndexOfLifeRngSeed = CursorUtil.getColumnIndexOrThrow(cursor, "lifeRngSeed");
					int cursorIndexOfLifeGoalsJson = CursorUtil.getColumnIndexOrThrow(cursor, "lifeGoalsJson");
					if (cursor.moveToFirst()) {
						String tmpId = cursor.getString(cursorIndexOfId);
						String tmpRelationshipStage = cursor.getString(cursorIndexOfRelationshipStage);
						int tmpRelationshipInteractionCount = cursor.getInt(cursorIndexOfRelationshipInteractionCount);
						String tmpMoodCurrent = cursor.getString(cursorIndexOfMoodCurrent);
						int tmpMoodIntensity = cursor.getInt(cursorIndexOfMoodIntensity);
						String tmpEvolvedTraits = cursor.getString(cursorIndexOfEvolvedTraits);
						String tmpInterests = cursor.getString(cursorIndexOfInterests);
						String tmpMilestones = cursor.getString(cursorIndexOfMilestones);
						String tmpEventLog = cursor.getString(cursorIndexOfEventLog);
						String tmpDiaryLog = cursor.getString(cursorIndexOfDiaryLog);
						long tmpLastUpdatedAt = cursor.getLong(cursorIndexOfLastUpdatedAt);
						String tmpCorePreferences = cursor.getString(cursorIndexOfCorePreferences);
						String tmpCoreArchive = cursor.getString(cursorIndexOfCoreArchive);
						String tmpCoreArchiveAt = cursor.getString(cursorIndexOfCoreArchiveAt);
						String tmpLifeSummary = cursor.getString(cursorIndexOfLifeSummary);
						String tmpLifeSummaryAt = cursor.getString(cursorIndexOfLifeSummaryAt);
						String tmpLifeSummaries = cursor.getString(cursorIndexOfLifeSummaries);
						String tmpStageSummary = cursor.getString(cursorIndexOfStageSummary);
						String tmpStageSummaryAt = cursor.getString(cursorIndexOfStageSummaryAt);
						String tmpActivePreferences = cursor.getString(cursorIndexOfActivePreferences);
						String tmpArchivedPreferences = cursor.getString(cursorIndexOfArchivedPreferences);
						int tmpTotalDiaryCount = cursor.getInt(cursorIndexOfTotalDiaryCount);
						String tmpIdentityCard = cursor.getString(cursorIndexOfIdentityCard);
						String tmpStageSummaries = cursor.getString(cursorIndexOfStageSummaries);
						String tmpCoreStageSummary = cursor.getString(cursorIndexOfCoreStageSummary);
						String tmpCoreStageSummaryAt = cursor.getString(cursorIndexOfCoreStageSummaryAt);
						int tmpStageUpdateCount = cursor.getInt(cursorIndexOfStageUpdateCount);
						int tmpFormalityLevel = cursor.getInt(cursorIndexOfFormalityLevel);
						int tmpFormalityMin = cursor.getInt(cursorIndexOfFormalityMin);
						int tmpFormalityMax = cursor.getInt(cursorIndexOfFormalityMax);
						String tmpImmutableTraits = cursor.getString(cursorIndexOfImmutableTraits);
						boolean tmpEvolutionEnabled;
						if (cursor.getInt(cursorIndexOfEvolutionEnabled) != 0) {
							tmpEvolutionEnabled = true;
						} else {
							tmpEvolutionEnabled = false;
						}
						String tmpEvolutionMode = cursor.getString(cursorIndexOfEvolutionMode);
						long tmpLifeCash = cursor.getLong(cursorIndexOfLifeCash);
						long tmpLifeSavings = cursor.getLong(cursorIndexOfLifeSavings);
						String tmpLifePresence = cursor.getString(cursorIndexOfLifePresence);
						String tmpLifePositionAoi = cursor.getString(cursorIndexOfLifePositionAoi);
						String tmpLifeNeedsJson = cursor.getString(cursorIndexOfLifeNeedsJson);
						String tmpLifeAssetsJson = cursor.getString(cursorIndexOfLifeAssetsJson);
						long tmpLifeRngSeed = cursor.getLong(cursorIndexOfLifeRngSeed);
						String tmpLifeGoalsJson = cursor.getString(cursorIndexOfLifeGoalsJson);
						result = new PersonaState(tmpId, tmpRelationshipStage, tmpRelationshipInteractionCount, tmpMoodCurrent,
								tmpMoodIntensity, tmpEvolvedTraits, tmpInterests, tmpMilestones, tmpEventLog, tmpDiaryLog,
								tmpLastUpdatedAt, tmpCorePreferences, tmpCoreArchive, tmpCoreArchiveAt, tmpLifeSummary,
								tmpLifeSummaryAt, tmpLifeSummaries, tmpStageSummary, tmpStageSummaryAt, tmpActivePreferences,
								tmpArchivedPreferences, tmpTotalDiaryCount, tmpIdentityCard, tmpStageSummaries,
								tmpCoreStageSummary, tmpCoreStageSummaryAt, tmpStageUpdateCount, tmpFormalityLevel,
								tmpFormalityMin, tmpFormalityMax, tmpImmutableTraits, tmpEvolutionEnabled, tmpEvolutionMode,
								tmpLifeCash, tmpLifeSavings, tmpLifePresence, tmpLifePositionAoi, tmpLifeNeedsJson,
								tmpLifeAssetsJson, tmpLifeRngSeed, tmpLifeGoalsJson);
					} else {
						result = null;
					}
				} finally {
					cursor.close();
				}
				return result;
			}

			// The query is shared by every emission, so it is released only when this Callable is collected.
			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Object updateLifeState(String personaId, long lifeCash, long lifeSavings, String lifePresence, String lifePositionAoi, String lifeNeedsJson, String lifeAssetsJson, long lifeRngSeed, String lifeGoalsJson, long lastUpdatedAt, Continuation continuation) {
		return androidx.room.CoroutinesRoom.execute(__db, true, new Callable() {
			@Override
			public Integer call() {
				// Takes the shared compiled statement, which stays checked out until the outer
				// finally releases it.
				SupportSQLiteStatement statement = PersonaStateDaoImpl.access$getUpdateAdapter(PersonaStateDaoImpl.this).acquire();
				// The binds must follow the SET order. Swapping two values of the same type, such
				// as lifeCash and lifeSavings, would write them to the wrong columns with no
				// error.
				statement.bindLong(1, lifeCash);
				statement.bindLong(2, lifeSavings);
				statement.bindString(3, lifePresence);
				statement.bindString(4, lifePositionAoi);
				statement.bindString(5, lifeNeedsJson);
				statement.bindString(6, lifeAssetsJson);
				statement.bindLong(7, lifeRngSeed);
				statement.bindString(8, lifeGoalsJson);
				statement.bindLong(9, lastUpdatedAt);
				statement.bindString(10, personaId);
				Integer updatedRows;
				try {
					// The nested try blocks end the transaction before the statement is released,
					// and they release the statement even if beginTransaction or the update
					// throws.
					PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this).beginTransaction();
					try {
						// executeUpdateDelete gives the number of affected rows, which is boxed
						// into the Integer the callable returns.
						updatedRows = statement.executeUpdateDelete();
						PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this).setTransactionSuccessful();
					} finally {
						PersonaStateDaoImpl.access$getDb(PersonaStateDaoImpl.this).endTransaction();
					}
				} finally {
					PersonaStateDaoImpl.access$getUpdateAdapter(PersonaStateDaoImpl.this).release(statement);
				}
				return updatedRows;
			}
		}, continuation);
	}
}
