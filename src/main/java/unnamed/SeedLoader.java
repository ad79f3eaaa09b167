/*
 * Adapts a PersonaSeedStore into a one-argument Kotlin function: invoke casts its argument to
 * String and returns whatever seedStore.get gives for that id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Loads a {@link PersonaSeed} from the store by ID. */
public final class SeedLoader extends Lambda implements Function1 {
    public final PersonaSeedStore seedStore;

    public SeedLoader(PersonaSeedStore seedStore) {
        super(1);
        this.seedStore = seedStore;
    }

    public final PersonaSeed load(String id) {
        return seedStore.get(id);
    }

    @Override
    public Object invoke(Object o) {
        return load((String) o);
    }
}
