/*
 * Declares five accessors: two long values, two int values and an index.
 */
package unnamed;

public interface c50 {
    long a();

    int b();

    long c();

    int d();

    int getIndex();
}
