/*
 * Abstract converter from a KeyInput to a KeyOutput, tagged with the input and output classes it
 * handles. create wraps a Creator callback in an instance, so a caller can supply the transform as
 * a lambda instead of subclassing.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyFactory2 {

  public final Class inputClass;
  public final Class outputClass;

  /**
   * Both classes are stored exactly as passed and are not checked here.
   */
  public KeyFactory2(Class inputClass, Class outputPrimitiveClass) {
    this.inputClass = inputClass;
    this.outputClass = outputPrimitiveClass;
  }

  public static KeyFactory2 create(
      final Creator creator,
      Class inputClass,
      Class primitiveClass) {
    // The anonymous subclass forwards both arguments unchanged to the creator, and any
    // GeneralSecurityException from it propagates to the caller.
    return new KeyFactory2(inputClass, primitiveClass) {
      @Override
      public KeyOutput transform(
          KeyInput key,
          ParseRegistry extensionRegistry)
          throws GeneralSecurityException {
        return creator.create(key, extensionRegistry);
      }
    };
  }

  public Class getInputClass() {
    return inputClass;
  }

  public Class getOutputClass() {
    return outputClass;
  }

  public abstract KeyOutput transform(
      KeyInput key, ParseRegistry extensionRegistry)
      throws GeneralSecurityException;

  public interface Creator {
    KeyOutput create(KeyInput key, ParseRegistry extensionRegistry)
        throws GeneralSecurityException;
  }

}
