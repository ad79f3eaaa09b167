package chat.anai.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ResourcesTest {
    @Test
    fun generatedRAndTheResourcePackageLoad() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(context is HongLouGuDuApplication)
        assertEquals("Anai", context.getString(R.string.app_name))
    }
}
