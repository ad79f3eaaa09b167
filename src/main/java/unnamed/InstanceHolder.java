/*
 * Stateless singleton that exposes only its shared INSTANCE.
 */
package unnamed;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
