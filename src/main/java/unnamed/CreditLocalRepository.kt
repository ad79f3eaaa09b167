/*
 * Serves a user's cached credit records from the DAO. RecordMappers converts each stored row to a
 * CreditModel when reading, and converts a CreditModel back to a record when inserting.
 */
package unnamed

/** Local credit cache repository. */
class CreditLocalRepository(private val dao: CreditDao) : CreditLocalService {
    override suspend fun getCreditList(uid: String): List<CreditModel> {
        return dao.getCreditList(uid).map { RecordMappers.toEntity(it) }
    }

    override suspend fun getCreditHistory(uid: String): List<CreditModel> {
        return dao.getCreditHistory(uid).map { RecordMappers.toEntity(it) }
    }

    override suspend fun insertCredit(record: CreditModel) {
        dao.insertCredit(RecordMappers.toRecord(record))
    }
}
