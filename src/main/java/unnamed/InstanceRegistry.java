package unnamed;

import java.util.Set;

public interface InstanceRegistry {
    Object get(Class type);

    Provider getProvider(Class type);

    Provider getAllProvider(Class type);

    Set getAll(Class type);
}
