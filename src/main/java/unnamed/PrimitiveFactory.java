/*
 * Holds a key format and a class object, and turns a Serialization plus a SecretKeyAccess into a
 * Key through createPrimitive. create adapts a PrimitiveCreator into a factory: it returns an
 * anonymous subclass that forwards every createPrimitive call to the creator.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {
    public final Bytes keyFormat;
    public final Class primitiveClass;

    /**
     * A functional interface for a primitive creation method.
     */
    public interface PrimitiveCreator {
        /**
         * Any GeneralSecurityException thrown here propagates unchanged out of createPrimitive.
         */
        Key create(Serialization keyData, SecretKeyAccess context)
                throws GeneralSecurityException;
    }

    public PrimitiveFactory(Bytes keyFormat, Class primitiveClass) {
        this.keyFormat = keyFormat;
        this.primitiveClass = primitiveClass;
    }

    public static PrimitiveFactory create(
            PrimitiveCreator creator,
            Bytes keyFormat,
            Class primitiveClass) {
        // The creator is captured as given; a null creator only fails when createPrimitive first
        // runs.
        return new PrimitiveFactory(keyFormat, primitiveClass) {
            @Override
            public Key createPrimitive(Serialization key,
                    SecretKeyAccess context)
                    throws GeneralSecurityException {
                return creator.create(key, context);
            }
        };
    }

    public final Bytes getKeyFormat() {
        return keyFormat;
    }

    public final Class getPrimitiveClass() {
        return primitiveClass;
    }

    public abstract Key createPrimitive(
            Serialization key,
            SecretKeyAccess context) throws GeneralSecurityException;
}
