/*
 * Extends hy with one accessor, getSource, that returns an Fj.
 */
package unnamed;

public interface ScopedSource extends hy {
    Fj getSource();
}
