/*
 * Builds a key from a KeyFormat and reports the primitive and key classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public
interface KeyTypeProvider {
  Object createKey(KeyFormat keyFormat) throws GeneralSecurityException;

  Class getPrimitiveClass();

  Class getKeyClass();
}
