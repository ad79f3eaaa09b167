/*
 * Key factory that hands the key bytes to BaseKeyFactory and builds a new StreamCipherImpl from
 * each nonce and integer argument.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class KeyHandleFactory extends BaseKeyFactory {
    public KeyHandleFactory(byte[] bytes) throws GeneralSecurityException {
        super(bytes);
    }

    @Override
    public StreamCipherBase createHandle(byte[] nonce, int i) throws InvalidKeyException {
        return new StreamCipherImpl(nonce, i);
    }
}
