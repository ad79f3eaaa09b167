package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {
    public final Hj keyFormat;
    public final Class primitiveClass;

    /**
     * A functional interface for a primitive creation method.
     */
    public interface PrimitiveCreator {
        x20 create(MG0 keyData, ME0 context)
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
            public x20 createPrimitive(MG0 key,
                    ME0 context)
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

    public abstract x20 createPrimitive(
            MG0 key,
            ME0 context) throws GeneralSecurityException;
}
