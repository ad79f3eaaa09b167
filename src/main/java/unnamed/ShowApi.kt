package unnamed

import androidx.room.RoomDatabase

/**
 * A DAO that AnaiDatabase hands out; no caller in the tree uses a member of it yet, so it has none.
 */
interface ShowApi

class ShowApiImpl(private val db: RoomDatabase) : ShowApi {
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
