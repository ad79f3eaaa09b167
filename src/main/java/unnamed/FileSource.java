/*
 * Abstracts reading a path's bytes and listing the entries under a path.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface FileSource {
   byte[] readBytes(String path);

   List listEntries(String path) throws IOException;
}
