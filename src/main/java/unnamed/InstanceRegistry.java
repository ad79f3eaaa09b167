/*
 * Looks up instances, or providers of them, by class, either singly or as a set.
 */
package unnamed;

import java.util.Set;
import javax.inject.Provider;

public interface InstanceRegistry {
    Object get(Class type);

    Provider getProvider(Class type);

    Provider getAllProvider(Class type);

    Set getAll(Class type);
}
