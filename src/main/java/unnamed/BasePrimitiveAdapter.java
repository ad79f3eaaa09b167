package unnamed;

/**
 * Abstract subclass of Primitive adding no members or behaviour of its own.
 */
public abstract class BasePrimitiveAdapter extends Primitive {
}
