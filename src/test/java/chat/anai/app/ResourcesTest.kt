/*
 * Checks under Robolectric that the app's application class and generated string resources load,
 * and that TypefaceCompatUtil reads a file URI into a byte buffer. Each test takes the application
 * context on its own; the font test first writes its file into the cache directory.
 */
package chat.anai.app

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.TypefaceCompatUtil

@RunWith(AndroidJUnit4::class)
class ResourcesTest {
    @Test
    fun generatedRAndTheResourcePackageLoad() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(context is HongLouGuDuApplication)
        assertEquals("Anai", context.getString(R.string.app_name))
    }

    @Test
    fun aFontFileIsReadIntoABuffer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Written fresh on each run, so the buffer read from it must hold exactly these 4 bytes.
        val font = File(context.cacheDir, "font.ttf").apply { writeBytes(byteArrayOf(0, 1, 0, 0)) }
        val buffer = TypefaceCompatUtil.readUriToBuffer(context, null, Uri.fromFile(font))!!
        assertEquals(4, buffer.remaining())
    }
}
