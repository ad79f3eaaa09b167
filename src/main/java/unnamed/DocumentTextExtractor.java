/*
 * Turns a content Uri into text and picks a reader from the file name's extension. extractFileText
 * is the entry point. Source and config extensions go through detectPlainText, which reads every
 * byte and tries a byte order mark, then each fallback charset, until one decodes strictly and
 * looks readable. docx, pptx and xlsx are read as zip archives with regular expressions over their
 * XML parts. pdf only reports a page count, and other extensions are tried as text or else
 * described by name, type and size. Text longer than 20000 characters is cut and gets a localized
 * note.
 */
package unnamed;

import chat.anai.app.R;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;

public final class DocumentTextExtractor {

    public static final DocumentTextExtractor INSTANCE = new DocumentTextExtractor();
    /**
     * Order matters here. Strict UTF-8 decoding rejects most bytes that are not UTF-8. ISO-8859-1
     * comes last because it maps every byte and so always decodes, which leaves only
     * isReadableText to reject it.
     */
    public static final List<Charset> fallbackCharsets;

    static {
        // Tried in this order when the file has no byte order mark
        fallbackCharsets = CollectionsKt.listOf(new Charset[]{Charsets.UTF_8, Charset.forName("GBK"), Charset.forName("GB2312"), Charset.forName("Big5"), Charsets.ISO_8859_1});
    }

    public static final int bufferSize = 8;

    /**
     * Returns the display name column of the first row. It falls back to the localized
     * unknown-name string when the query gives no cursor, no row, no such column or a null value.
     */
    public final String queryDisplayName(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String fallback = context.getString(R.string.unknownFileName);
        Intrinsics.checkNotNullExpressionValue(fallback, "getString(...)");
        final Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // This is the column name that OpenableColumns.DISPLAY_NAME stands for.
                    int idx = cursor.getColumnIndex("_display_name");
                    if (idx >= 0) {
                        String s = cursor.getString(idx);
                        if (s != null) {
                            fallback = s;
                        }
                    }
                }
            } catch (Throwable e) {
                // The cursor is closed with the original exception attached, then the exception is
                // rethrown. Unlike querySize, failures here reach the caller.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return fallback;
    }

    /**
     * Returns the size column in bytes. It returns 0 when there is no cursor, no row, no column or
     * any exception, so a result of 0 cannot be told apart from an empty file.
     */
    public final long querySize(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            final Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor == null) {
                return 0L;
            }
            long size = 0L;
            try {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex("_size");
                    if (idx >= 0) {
                        size = cursor.getLong(idx);
                    }
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            return size;
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Reads the whole stream into memory, so a large file is limited only by memory. A null
     * stream, any Exception, an OutOfMemoryError, or no charset giving readable text all give
     * null.
     */
    public final String detectPlainText(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            final InputStream stream = resolver.openInputStream(uri);
            if (stream == null) {
                return null;
            }
            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(stream);
            } catch (Throwable e) {
                CloseableKt.closeFinally(stream, e);
                throw e;
            }
            CloseableKt.closeFinally(stream, null);
            if (bytes != null) {
                // A byte order mark wins outright, and its text is returned without the
                // readability check.
                String bomText = decodeBom(bytes);
                if (bomText != null) {
                    return bomText;
                }
                // The first charset whose strict decode succeeds and passes isReadableText wins.
                // For example, valid UTF-8 Chinese text returns at the first step, and bytes that
                // are not valid UTF-8 move on to GBK. An empty file decodes to an empty string
                // every time, which isReadableText rejects, so the result is null.
                for (Charset charset : fallbackCharsets) {
                    String sample = decodeBytes(bytes, charset);
                    if (sample != null && isReadableText(sample)) {
                        return sample;
                    }
                }
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
        }
        return null;
    }

    // Decodes text that starts with a UTF-8, UTF-16LE or UTF-16BE byte order mark
    public final String decodeBom(byte[] bytes) {
        String str;
        // Starting after the mark keeps U+FEFF out of the returned text. Only these three marks
        // are recognised.
        if (bytes.length >= 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF) {
            int offset = 3;
            str = new String(bytes, offset, bytes.length - offset, Charsets.UTF_8);
        } else if (bytes.length >= 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xFE) {
            int offset = 2;
            str = new String(bytes, offset, bytes.length - offset, Charsets.UTF_16LE);
        } else if (bytes.length >= 2 && bytes[0] == (byte) 0xFE && bytes[1] == (byte) 0xFF) {
            int offset = 2;
            str = new String(bytes, offset, bytes.length - offset, Charsets.UTF_16BE);
        } else {
            // Null tells detectPlainText to fall back to the charset list.
            str = null;
        }
        return str;
    }

    /**
     * Unlike new String(bytes, charset), the REPORT actions make malformed or unmappable bytes
     * throw instead of becoming replacement characters. A wrong charset therefore gives null
     * rather than garbled text.
     */
    public final String decodeBytes(byte[] bytes, Charset charset) {
        String str = null;
        try {
            CharsetDecoder decoder = charset.newDecoder();
            decoder.onMalformedInput(CodingErrorAction.REPORT);
            decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
            str = decoder.decode(ByteBuffer.wrap(bytes)).toString();
        } catch (Exception unused) {
        }
        return str;
    }

    // Readable when at least 85% of the first 2000 characters are accepted characters
    public final boolean isReadableText(String text) {
        boolean z = false;
        if (text.length() == 0) {
            return false;
        }
        // Only this prefix is checked, so a long text costs at most 2000 character tests.
        String sample = StringsKt.take(text, 2000);
        int readable = 0;
        int count = 0;
        int length = sample.length();
        // Despite its name, readable is the loop index, while count holds the accepted characters.
        while (readable < length) {
            char ch = sample.charAt(readable);
            int n = 0;
            // Accepted characters are whitespace, printable ASCII from 32 to 126, and anything at
            // or above 19968 (U+4E00, the start of the CJK Unified Ideographs block). Latin-1
            // letters such as é (233) and control characters are not accepted.
            if (CharsKt.isWhitespace(ch) || (32 <= ch && ch < 127) || Intrinsics.compare(ch, 19968) >= 0) {
                n = 1;
            }
            if (n != 0) {
                count++;
            }
            readable++;
        }
        // Example: a 100-character sample with 15 rejected characters gives 85/100 = 0.85, which
        // passes; 16 rejected characters would fail.
        if (((double) count / sample.length()) >= 0.85d) {
            z = true;
        }
        return z;
    }

    /**
     * Text of exactly 20000 characters is kept whole. Longer text keeps its first 20000 characters
     * and gets the note appended, so the result can run past the limit.
     */
    public final String truncateText(Context context, String text) {
        int limit = 20000;
        return text.length() <= limit ? text : StringsKt.take(text, limit) + context.getString(R.string.contentTruncated, 20000);
    }

    public final String formatSize(long bytes) {
        // Uses 1024-based units and the default locale's decimal mark. For example, 1536 gives 1.5
        // KB, 1048576 gives 1.0 MB and 1023 gives 1023 B.
        return bytes >= 1048576 ? String.format("%.1f MB", bytes / 1048576.0) : bytes >= 1024 ? String.format("%.1f KB", bytes / 1024.0) : bytes + " B";
    }

    public final String normalizeExtension(String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        // Takes the text after the last dot, or empty when there is no dot. For example,
        // Report.Final.PDF gives pdf, .bashrc gives bashrc, and README gives an empty string,
        // which reaches the default branch.
        String ext = StringsKt.substringAfterLast(displayName, '.', "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(ext, "toLowerCase(...)");
        return ext;
    }

    public final String extractFileText(Context context, Uri uri, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        String ext = normalizeExtension(fileName);
        String raw = null;
        String rawResult = ext.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(rawResult, "toLowerCase(...)");
        switch (rawResult) {
            case "bash":
            case "c":
            case "cfg":
            case "conf":
            case "cpp":
            case "css":
            case "csv":
            case "go":
            case "gradle":
            case "h":
            case "hpp":
            case "htm":
            case "html":
            case "ini":
            case "java":
            case "js":
            case "json":
            case "jsx":
            case "kt":
            case "kts":
            case "less":
            case "log":
            case "markdown":
            case "md":
            case "php":
            case "properties":
            case "ps1":
            case "py":
            case "rb":
            case "rs":
            case "sass":
            case "scss":
            case "sh":
            case "sql":
            case "swift":
            case "toml":
            case "ts":
            case "tsx":
            case "txt":
            case "xml":
            case "yaml":
            case "yml":
            case "zsh":
                // For known text extensions, a null from detectPlainText makes the whole method
                // return null.
                raw = detectPlainText(context, uri);
                break;
            case "docx":
                raw = extractDocx(context, uri, fileName);
                break;
            case "pdf":
                raw = extractPdf(context, uri, fileName);
                break;
            case "pptx":
                raw = extractPptx(context, uri, fileName);
                break;
            case "xlsx":
                raw = extractXlsx(context, uri, fileName);
                break;
            default:
                // Unknown extensions are tried as text first. This readability check mostly
                // matters for text decoded through a byte order mark, which detectPlainText
                // returns unchecked.
                String text = detectPlainText(context, uri);
                if (text == null || !isReadableText(text)) {
                    long size = querySize(context, uri);
                    Object[] args = {fileName, rawResult.toUpperCase(Locale.ROOT), formatSize(size)};
                    // The type label is the upper-cased extension, which is empty for names
                    // without a dot. This branch always yields a string.
                    raw = context.getString(R.string.binaryFileInfo, args);
                    Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
                } else {
                    raw = text;
                }
                break;
        }
        // Null only comes from the text path or from a PDF whose descriptor cannot be opened.
        // Office readers return localized strings even on error, and those strings are truncated
        // too.
        if (raw != null) {
            return truncateText(context, raw);
        }
        return null;
    }

    /**
     * No page text is extracted; the document is opened only to put its page count into the
     * pdfInfo string.
     */
    public final String extractPdf(Context context, Uri uri, String displayName) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            if (descriptor == null) {
                return null;
            }
            String str;
            try {
                final PdfRenderer renderer = new PdfRenderer(descriptor);
                try {
                    str = context.getString(R.string.pdfInfo, displayName, Integer.valueOf(renderer.getPageCount()));
                } finally {
                    renderer.close();
                }
            } finally {
                descriptor.close();
            }
            return str;
        } catch (Exception e) {
            // Any failure, such as a file PdfRenderer cannot open, becomes the localized error
            // text with the exception message, or an empty string when there is none.
            return context.getString(R.string.pdfError, displayName, e.getMessage() != null ? e.getMessage() : "");
        }
    }

    public final String extractDocx(Context context, Uri uri, String displayName) {
        try {
            // Only the main body part is read, so headers, footers and notes, which live in other
            // parts, are left out. A missing entry or unopenable stream gives null and ends up as
            // docxEmpty, just like blank text.
            String content = readZipEntryText(context, uri, "word/document.xml", WordParagraphText.INSTANCE);
            if (content == null || StringsKt.isBlank(content)) {
                return context.getString(R.string.docxEmpty, displayName);
            }
            return context.getString(R.string.docxContent, displayName, content);
        } catch (Exception e) {
            String str = displayName;
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            return context.getString(R.string.docxError, str, message);
        }
    }

    /**
     * Slide text comes out in the order entries appear in the archive, with runs separated by
     * spaces and slides by newlines.
     */
    public final String extractPptx(Context context, Uri uri, String displayName) {
        try {
            final StringBuilder text = new StringBuilder();
            ContentResolver resolver = context.getContentResolver();
            final InputStream inputStream = resolver.openInputStream(uri);
            if (inputStream != null) {
                try {
                    ZipInputStream zip = new ZipInputStream(inputStream);
                    try {
                        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                            String name = entry.getName();
                            // The prefix together with the .xml suffix matches parts such as
                            // ppt/slides/slide3.xml, but not the relationship files under
                            // ppt/slides/_rels.
                            if (StringsKt.startsWith(name, "ppt/slides/slide", false)) {
                                String name2 = entry.getName();
                                if (StringsKt.endsWith(name2, ".xml", false)) {
                                    // The reader is never closed, because closing it would close
                                    // the zip stream and end the loop. readText stops at the end
                                    // of the current entry.
                                    InputStreamReader reader = new InputStreamReader(zip, Charsets.UTF_8);
                                    String content = TextStreamsKt.readText(new BufferedReader(reader, 8192));
                                    // Only runs with non-empty text and no nested tags are
                                    // captured. Entities such as &amp; stay as written.
                                    for (Iterator iterator = new Regex("<a:t>([^<]+)</a:t>").findAll(content, 0).iterator(); iterator.hasNext();) {
                                        MatchResult match = (MatchResult) iterator.next();
                                        text.append(match.getGroupValues().get(1));
                                        text.append(" ");
                                    }
                                    text.append("\n");
                                }
                            }
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(zip, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(zip, null);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(inputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(inputStream, null);
            }
            String content = text.toString();
            Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
            // Trimming removes the trailing space and newline added after the last run and slide.
            String value = StringsKt.trim(content).toString();
            if (StringsKt.isBlank(value)) {
                return context.getString(R.string.pptxEmpty, displayName);
            }
            return context.getString(R.string.pptxContent, displayName, value);
        } catch (Exception e) {
            String message = e.getMessage();
            return context.getString(R.string.pptxError, displayName, message == null ? "" : message);
        }
    }

    /**
     * Reads the shared string table and only the first worksheet part. It lists cell text
     * separated by tabs: first every shared-string cell in sheet order, then every inline-string
     * cell. The two kinds are not interleaved and row breaks are lost.
     */
    public final String extractXlsx(Context context, Uri uri, String displayName) {
        try {
            final List sharedStrings = new ArrayList();
            String sheetContent = null;
            ContentResolver resolver = context.getContentResolver();
            final InputStream inputStream = resolver.openInputStream(uri);
            if (inputStream != null) {
                try {
                    ZipInputStream zip = new ZipInputStream(inputStream);
                    try {
                        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                            // Either part may come first in the archive, so both are buffered and
                            // only combined after the loop.
                            if (Intrinsics.areEqual(entry.getName(), "xl/sharedStrings.xml")) {
                                InputStreamReader reader = new InputStreamReader(zip, Charsets.UTF_8);
                                String content2 = TextStreamsKt.readText(new BufferedReader(reader, 8192));
                                // List position stands for the shared string index. Each table
                                // entry adds exactly one item, joining all of its text runs.
                                for (Iterator iterator = new Regex("<si>([\\s\\S]*?)</si>").findAll(content2, 0).iterator(); iterator.hasNext();) {
                                    MatchResult match3 = (MatchResult) iterator.next();
                                    StringBuilder entryText = new StringBuilder();
                                    // Rich-text entries hold several t runs. For example,
                                    // <si><r><t>Net </t></r><r><t>sales</t></r></si> gives the
                                    // single item "Net sales". The pattern also accepts t tags
                                    // that carry attributes.
                                    for (Iterator runIterator = new Regex("<t(?:\\s[^>]*)?>([^<]*)</t>").findAll(match3.getGroupValues().get(1), 0).iterator(); runIterator.hasNext();) {
                                        entryText.append(((MatchResult) runIterator.next()).getGroupValues().get(1));
                                    }
                                    sharedStrings.add(entryText.toString());
                                }
                            } else if (Intrinsics.areEqual(entry.getName(), "xl/worksheets/sheet1.xml")) {
                                InputStreamReader reader2 = new InputStreamReader(zip, Charsets.UTF_8);
                                sheetContent = TextStreamsKt.readText(new BufferedReader(reader2, 8192));
                            }
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(zip, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(zip, null);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(inputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(inputStream, null);
            }
            // A missing first worksheet part, or a stream that could not be opened, gives
            // xlsxNoSheet.
            if (sheetContent == null) {
                return context.getString(R.string.xlsxNoSheet, displayName);
            }
            StringBuilder text = new StringBuilder();
            // Cells that refer to the shared string table by index
            for (Iterator iterator = new Regex("<c[^>]*\\st=\"s\"[^>]*>\\s*<v>(\\d+)</v>\\s*</c>").findAll(sheetContent, 0).iterator(); iterator.hasNext();) {
                MatchResult match = (MatchResult) iterator.next();
                // Example: with shared strings [Name, Age], a cell holding <v>1</v> appends Age
                // and a tab. An index of 5, or digits too large for an int, adds nothing. Numeric
                // and formula cells lack t="s" and are not output.
                Integer index = StringsKt.toIntOrNull(match.getGroupValues().get(1));
                if (index != null) {
                    if (index.intValue() < sharedStrings.size()) {
                        text.append((String) sharedStrings.get(index.intValue()));
                        text.append("\t");
                    }
                }
            }
            // Cells with inline strings
            for (Iterator iterator = new Regex("<is>\\s*<t>([^<]+)</t>\\s*</is>").findAll(sheetContent, 0).iterator(); iterator.hasNext();) {
                MatchResult match2 = (MatchResult) iterator.next();
                text.append(match2.getGroupValues().get(1));
                text.append("\t");
            }
            String content = text.toString();
            Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
            // Trimming removes the tab left after the last cell.
            String value = StringsKt.trim(content).toString();
            if (StringsKt.isBlank(value)) {
                return context.getString(R.string.xlsxEmpty, displayName);
            }
            return context.getString(R.string.xlsxContent, displayName, value);
        } catch (Exception e) {
            String message = e.getMessage();
            return context.getString(R.string.xlsxError, displayName, message == null ? "" : message);
        }
    }

    /**
     * Scans entries until the first one whose name equals entryName, and passes its full UTF-8
     * text through transform. Returns null when the stream cannot be opened or no entry matches.
     * I/O errors propagate to the caller.
     */
    public final String readZipEntryText(Context context, Uri uri, String entryName, Function1 transform) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        final InputStream inputStream = resolver.openInputStream(uri);
        if (inputStream != null) {
            String result = null;
            try {
                final ZipInputStream zip = new ZipInputStream(inputStream);
                try {
                    for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                        if (Intrinsics.areEqual(entry.getName(), entryName)) {
                            // The reader is left open because closing it would close the zip
                            // stream before closeFinally runs.
                            InputStreamReader reader = new InputStreamReader(zip, Charsets.UTF_8);
                            result = (String) transform.invoke(TextStreamsKt.readText(new BufferedReader(reader, 8192)));
                            // Stopping here skips reading the rest of the archive once the entry
                            // is found.
                            break;
                        }
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(zip, e);
                    throw e;
                }
                CloseableKt.closeFinally(zip, null);
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(inputStream, null);
            return result;
        }
        return null;
    }
}
