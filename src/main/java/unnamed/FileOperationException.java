/*
 * An I/O exception that carries a primary file, a secondary file and a detail string, with its
 * message assembled from all three by FileErrorMessage.build.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {
   public final File file;
   public final File secondaryFile;
   public final String detail;

   public FileOperationException(File file, File secondaryFile, String detail) {
      super(FileErrorMessage.build(file, secondaryFile, detail));
      this.file = file;
      this.secondaryFile = secondaryFile;
      this.detail = detail;
   }
}
