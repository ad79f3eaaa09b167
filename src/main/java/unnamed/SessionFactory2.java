/*
 * Each create call returns a new SourceBackedSession that wraps the SessionSource given at
 * construction.
 */
package unnamed;

public final class SessionFactory2 implements SessionCreator {
    public final SessionSource source;

    public SessionFactory2(SessionSource sessionSource) {
        this.source = sessionSource;
    }

    @Override
    public CreatedSession create(final StateProvider2 stateProvider) {
        return new SourceBackedSession(source);
    }
}
