/*
 * Wraps one Target reference, final after construction; null is accepted.
 */
package unnamed;

public class ValueHolder2 {
    public final Target target;

    public ValueHolder2(Target targetValue) {
        this.target = targetValue;
    }
}
