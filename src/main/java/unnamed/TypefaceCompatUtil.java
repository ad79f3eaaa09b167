/*
 * Helpers for putting font data on disk or in memory. A raw resource or stream is copied into a
 * file, a fresh file name in the app cache is chosen for that copy, and content URIs are mapped
 * read-only into ByteBuffers, grouped by URI in buildFontBufferMap. Failures come back as false or
 * null rather than exceptions, and streams are closed quietly in finally blocks.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import androidx.core.provider.FontsContractCompat;

public abstract class TypefaceCompatUtil {
    /**
     * Null is ignored and an IOException from close is swallowed, so callers can use this
     * unconditionally in finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static boolean copyRawResource(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(i);
            return copyToFile(file, inputStream);
        } finally {
            // Runs whether openRawResource or the copy succeeds or throws.
            closeQuietly(inputStream);
        }
    }

    public static boolean copyToFile(File file, InputStream inputStream) {
        // Disk writes are allowed on this thread during the copy, and the saved policy is restored
        // in finally whatever the outcome.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // false truncates, so an existing file is overwritten rather than appended to.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream, and each earlier chunk of up to 1024
                // bytes is written with its actual length.
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            // Any IOException from opening, reading or writing becomes false.
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Names take the form .font<pid>-<tid>-<n>; with pid 1234 and tid 5678 the first try is
        // .font1234-5678-0.
        stringBuilder.append(".font");
        stringBuilder.append(Process.myPid());
        stringBuilder.append("-");
        stringBuilder.append(Process.myTid());
        stringBuilder.append("-");
        String prefix = stringBuilder.toString();
        // createNewFile succeeds only for a name that does not yet exist, so up to 100 suffixes
        // are tried. An IOException moves on to the next suffix, and null is returned after all
        // 100 fail.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static ByteBuffer readUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // The descriptor and stream close when the try blocks exit, after the read-only mapping of
        // the whole file has been made.
        try (ParcelFileDescriptor parcelFileDescriptor = ResolverApi.openFileDescriptor(contentResolver, uri, "r", cancellationSignal)) {
            // A null descriptor from the resolver gives null.
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static Map<Uri, ByteBuffer> buildFontBufferMap(Context context, FontsContractCompat.FontInfo[] fonts, CancellationSignal cancellationSignal) {
        Map<Uri, ByteBuffer> hashMap = new HashMap<>();
        for (FontsContractCompat.FontInfo font : fonts) {
            // Only fonts with result code 0 are read; the others get no entry in the map.
            if (font.getResultCode() == 0) {
                Uri uri = font.getUri();
                // A URI shared by several fonts is read once. A null buffer from a failed read is
                // still stored, so that URI is not tried again in this call.
                if (!hashMap.containsKey(uri)) {
                    hashMap.put(uri, readUriToBuffer(context, cancellationSignal, uri));
                }
            }
        }
        // Callers get a read-only view of the map.
        return Collections.unmodifiableMap(hashMap);
    }

    public abstract static class ResolverApi {
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }
}
