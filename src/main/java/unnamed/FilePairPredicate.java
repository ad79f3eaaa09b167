/*
 * Functional test over two File arguments that returns a boolean decision.
 */
package unnamed;

import java.io.File;

public interface FilePairPredicate {

    boolean test(File file, File otherFile);
}
