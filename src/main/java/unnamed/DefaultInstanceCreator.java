/*
 * InstanceFactory that ignores the registry and returns DefaultInstances.create().
 */
package unnamed;

public final class DefaultInstanceCreator implements InstanceFactory {
    @Override
    public final Object create(InstanceRegistry registry) {
        return DefaultInstances.create();
    }
}
