/*
 * Feeds AndroidDeviceContextProvider.documentText files built in the cache directory and checks
 * the text it returns. The zip helper writes only the XML entries it is given, so each docx or
 * xlsx holds just the word body, or the shared strings and the first sheet. The second test checks
 * that only cells marked as shared strings are looked up in the string table.
 */
package chat.anai.app.chat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AndroidDeviceContextProvider

/** Job 14: an attached txt, docx or xlsx reaches the chat request as text. */
@RunWith(AndroidJUnit4::class)
class AttachmentTextTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Writes each path and XML pair as its own entry, replacing any earlier file of the same name.
     */
    private fun zip(name: String, vararg entries: Pair<String, String>): File =
        File(context.cacheDir, name).also { f ->
            ZipOutputStream(f.outputStream()).use { z ->
                entries.forEach { (path, xml) -> z.putNextEntry(ZipEntry(path)); z.write(xml.toByteArray()); z.closeEntry() }
            }
        }

    @Test
    fun documentsAttachedToAMessageGiveTheirText() {
        // Written in GBK rather than UTF-8, so the check passes only if the reader decodes that
        // encoding.
        val txt = File(context.cacheDir, "note.txt").apply { writeBytes("周末去看海".toByteArray(charset("GBK"))) }
        val docx = zip("plan.docx", "word/document.xml" to "<w:document><w:p><w:r><w:t>明天九点开会</w:t></w:r></w:p></w:document>")
        // Both cells carry t="s", so their values 0 and 1 index the shared strings and yield both
        // words.
        val xlsx = zip(
            "cost.xlsx",
            "xl/sharedStrings.xml" to "<sst><si><t>房租</t></si><si><t>水电</t></si></sst>",
            "xl/worksheets/sheet1.xml" to "<sheetData><row><c t=\"s\"><v>0</v></c><c t=\"s\"><v>1</v></c></row></sheetData>",
        )
        val provider = AndroidDeviceContextProvider(context)
        assertTrue(provider.documentText(txt.absolutePath, "note.txt")!!.contains("周末去看海"))
        assertTrue(provider.documentText(docx.absolutePath, "plan.docx")!!.contains("明天九点开会"))
        val sheet = provider.documentText(xlsx.absolutePath, "cost.xlsx")!!
        // The extracted text is the assertion message, so a failure shows what came out.
        assertTrue(sheet, sheet.contains("房租") && sheet.contains("水电"))
    }

    @Test
    fun aSheetsNumbersAndRichTextEntriesKeepItsStringsInPlace() {
        // The first cell points to shared string 1; the second has no t attribute, so its 0 stays
        // a number and must not pull in entry 0, the string split into runs, which the check
        // expects absent.
        val xlsx = zip(
            "bills.xlsx",
            "xl/sharedStrings.xml" to "<sst><si><r><t>房</t></r><r><t>租</t></r></si><si><t>水电</t></si></sst>",
            "xl/worksheets/sheet1.xml" to "<sheetData><row><c t=\"s\"><v>1</v></c><c><v>0</v></c></row></sheetData>",
        )
        val sheet = AndroidDeviceContextProvider(context).documentText(xlsx.absolutePath, "bills.xlsx")!!
        assertTrue(sheet, sheet.contains("水电") && !sheet.contains("房"))
    }
}
