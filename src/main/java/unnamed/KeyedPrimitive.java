/*
 * Pairs a key template with the class of primitive it yields, and leaves creating the primitive
 * from KeyData to subclasses.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyedPrimitive {
  public final KeyTemplate key;
  public final Class primitiveClass;

  public KeyedPrimitive(final KeyTemplate key, final Class primitiveClass) {
    this.key = key;
    this.primitiveClass = primitiveClass;
  }

  /**
   * Builds an anonymous subclass whose createPrimitive delegates to creator, so a lambda can stand
   * in for a subclass; GeneralSecurityException from creator propagates unchanged.
   */
  public static KeyedPrimitive wrap(final KeyCreator creator, final KeyTemplate key, final Class primitiveClass) {
    return new KeyedPrimitive(key, primitiveClass) {
      @Override
      public Primitive createPrimitive(final KeyData keyData) throws GeneralSecurityException {
        return creator.create(keyData);
      }
    };
  }

  public final KeyTemplate getKey() {
    return this.key;
  }

  public final Class getPrimitiveClass() {
    return this.primitiveClass;
  }

  public abstract Primitive createPrimitive(KeyData keyData) throws GeneralSecurityException;

  public interface KeyCreator {
    Primitive create(KeyData keyData) throws GeneralSecurityException;
  }
}
