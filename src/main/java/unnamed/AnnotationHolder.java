/*
 * Interface with a single method that returns its annotations as a raw List.
 */
package unnamed;

import java.util.List;

public interface AnnotationHolder {
    List getAnnotations();
}
