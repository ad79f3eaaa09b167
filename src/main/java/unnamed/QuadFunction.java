package unnamed;

/**
 * A four-argument function taking and returning untyped objects.
 */
public interface QuadFunction extends uP {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
