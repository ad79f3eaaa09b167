package chat.anai.app.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.RoomBackgroundRepository

@RunWith(AndroidJUnit4::class)
class HomeBackgroundTest {
    // A male standee pins its own room behind the home HUD; a persona chosen meanwhile takes
    // effect with its room pool once the pin is released.
    @Test
    fun maleModelPinsRoomUntilReleased() {
        val repo = RoomBackgroundRepository
        repo.onPinnedModel("redgrave")
        assertEquals("male_redgrave_boy.webp", repo.roomBackgroundFlow.value)
        assertEquals("dust_motes", repo.atmosphereFlow.value)
        repo.onPersonaChanged("NOVA")
        assertEquals("male_redgrave_boy.webp", repo.roomBackgroundFlow.value)
        repo.onPinnedModel("mk4")
        assertEquals("lounge_day.webp", repo.roomBackgroundFlow.value)
    }
}
