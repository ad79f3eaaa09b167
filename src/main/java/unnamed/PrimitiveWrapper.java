/*
 * Declares, for subclasses of iw, how to report a primitive type for a class and how to build a
 * primitive from a Key or a ProtoKeySerialization, either build possibly throwing
 * GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import java.security.GeneralSecurityException;

public abstract class PrimitiveWrapper extends iw
{
    public abstract Class getPrimitiveType(Class cls);

    public abstract Object getPrimitiveFromKey(Key key, Class cls) throws GeneralSecurityException;

    public abstract Object getPrimitiveFromSerialized(ProtoKeySerialization serialized, Class cls) throws GeneralSecurityException;
}
