/*
 * Holds two int values, readable through the public final fields or through the matching getters.
 */
package unnamed;

public final class IntPair {
    public final int first;
    public final int second;
    
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
    
    public final int getFirst() {
        return first;
    }
    
    public final int getSecond() {
        return second;
    }
}
