/*
 * Supplies the ItemSpec for an integer index through one lookup method.
 */
package unnamed;

public interface ItemProvider {
    ItemSpec get(int i);
}
