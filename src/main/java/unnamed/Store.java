/*
 * Holds one l5 instance, created with the object and returned by getStore.
 */
package unnamed;

public final class Store {
    public final l5 store = new l5();

    public final l5 getStore() {
        return this.store;
    }
}
