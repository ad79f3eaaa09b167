/*
 * Holds one shared TypeAdapterRegistry built from AdapterFactories.defaults and answers per-class
 * adapter lookups through it.
 */
package unnamed;

public abstract class TypeAdapterProvider {
    public static final TypeAdapterRegistry registry = new TypeAdapterRegistry(AdapterFactories.defaults());

    public static TypeAdapter getAdapter(Class<?> cls) {
        return registry.adapterFor(cls);
    }

    public static TypeAdapterRegistry getRegistry() {
        return registry;
    }
}
