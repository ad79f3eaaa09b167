package unnamed;

/**
 * Read-write state: DL0's getValue plus a setter for the same value.
 */
public interface MutableValueState extends DL0 {
    @Override
    Object getValue();

    void setValue(Object value);
}
