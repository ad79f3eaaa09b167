/*
 * Marker interface that adds nothing beyond BaseScope.
 */
package unnamed;

public interface ExecutorScope extends BaseScope {
}
