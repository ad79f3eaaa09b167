/*
 * Carries out the FileSystem contract with java.io.File and the Kotlin file helpers, resolving the
 * app's files and cache directories from the given Context. Reads, writes and deletes take
 * absolute or relative path strings. Only readFileText turns failures into a null result; the
 * other operations let exceptions from the helpers propagate.
 */
package unnamed;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Android 实现的 FileSystem（基于 java.io.File）。
 *
 * 构造参数：context（用于获取 filesDir / cacheDir）
 */
public final class AndroidFileSystem implements FileSystem {
   public final Context context;

   public AndroidFileSystem(Context context) {
      // A null context fails here at construction, not later on first use.
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public byte[] readFileBytes(String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      // Loads the whole file into memory; a missing file makes the helper throw rather than return
      // an empty array.
      return FilesKt.readBytes(new File(path));
   }

   @Override
   public String getFilesDirPath() {
      String path = context.getFilesDir().getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
      return path;
   }

   @Override
   public String getCacheDirPath() {
      String path = context.getCacheDir().getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
      return path;
   }

   @Override
   public void writeFileBytes(String path, byte[] data) {
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(data, "bytes");
      File file = new File(path);
      File parent = file.getParentFile();
      // Creating missing parent directories first lets a write into a new subfolder succeed. The
      // mkdirs result is not checked, so a failure shows up as an exception from writeBytes.
      if (parent != null) {
         parent.mkdirs();
      }
      // Replaces any existing contents instead of appending.
      FilesKt.writeBytes(new File(path), data);
   }

   @Override
   public boolean deleteFile(String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      // Also removes directories together with everything inside them. A false result means at
      // least part of the tree remained.
      return FilesKt.deleteRecursively(new File(path));
   }

   @Override
   public boolean fileExists(String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      return new File(path).exists();
   }

   @Override
   public boolean makeDirectories(String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      // Returns false when the directory already exists, so false alone does not mean an error.
      return new File(path).mkdirs();
   }

   @Override
   public String readFileText(String path, String charset) {
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(charset, "charset");
      try {
         File file = new File(path);
         // An unknown or malformed charset name throws here and is caught below.
         Charset cs = Charset.forName(charset);
         Intrinsics.checkNotNullExpressionValue(cs, "forName(...)");
         return FilesKt.readText(file, cs);
      } catch (Exception e) {
         // Any failure, including a missing file or a bad charset, yields null instead of an
         // exception.
         return null;
      }
   }
}
