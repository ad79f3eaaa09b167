/*
 * Extends oD with a getTags method returning a Set.
 */
package unnamed;

import java.util.Set;

public interface TagSetProvider extends oD {
    public Set getTags();
}
