package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {
    public final Hj keyFormat;
    public final Class primitiveClass;

    /**
     * A functional interface for a primitive creation method.
     */
    public interface PrimitiveCreator {
        Key create(Serialization keyData, SecretKeyAccess context)
                throws GeneralSecurityException;
    }

    public PrimitiveFactory(Hj keyFormat, Class primitiveClass) {
        this.keyFormat = keyFormat;
        this.primitiveClass = primitiveClass;
    }

    public static PrimitiveFactory create(
            PrimitiveCreator creator,
            Hj keyFormat,
            Class primitiveClass) {
        return new PrimitiveFactory(keyFormat, primitiveClass) {
            @Override
            public Key createPrimitive(Serialization key,
                    SecretKeyAccess context)
                    throws GeneralSecurityException {
                return creator.create(key, context);
            }
        };
    }

    public final Hj getKeyFormat() {
        return keyFormat;
    }

    public final Class getPrimitiveClass() {
        return primitiveClass;
    }

    public abstract Key createPrimitive(
            Serialization key,
            SecretKeyAccess context) throws GeneralSecurityException;
}
