/*
 * Abstract base whose subclasses supply one javax.inject Provider on request.
 */
package unnamed;

import javax.inject.Provider;

public abstract class ProviderHolder {
    public abstract Provider getProvider();
}
