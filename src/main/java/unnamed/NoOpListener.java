/*
 * Empty ListenerRegistry.Listener implementation with no members of its own.
 */
package unnamed;

public final class NoOpListener implements ListenerRegistry.Listener {
}
