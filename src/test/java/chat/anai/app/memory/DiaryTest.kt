package chat.anai.app.memory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DiaryEntry
import unnamed.DiaryRepositoryImpl
import unnamed.SearchRepositoryImpl

@RunWith(AndroidJUnit4::class)
class DiaryTest {
    private val db = AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun aDiaryEntryIsEditedFoundBySearchAndDeleted() = runBlocking {
        val diary = DiaryRepositoryImpl(db.diaryEntryDao())
        val search = SearchRepositoryImpl(db.searchDao())
        diary.insert(DiaryEntry("d1", "p1", "2026-12-16", "平静", "今天下雨"))
        diary.updateEntry("d1", "今天去看了海", "开心")

        assertEquals(listOf("今天去看了海"), diary.observeEntries("p1").first().map { it.content })
        assertEquals(listOf("d1"), search.searchDiary("p1", "看了海", 50).map { it.id })
        assertEquals(emptyList<DiaryEntry>(), search.searchDiary("p1", "下雨", 50))

        diary.deleteEntry("d1")
        assertEquals(emptyList<DiaryEntry>(), diary.observeEntries("p1").first())
    }
}
