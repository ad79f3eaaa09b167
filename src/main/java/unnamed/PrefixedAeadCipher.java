/*
 * Tink Aead over XChaCha20-Poly1305 that puts a random 24-byte nonce before each sealed message
 * and, when the key has an output prefix, puts that prefix before everything. Ciphertext layout is
 * prefix, nonce, then sealed body with its tag. Decrypt checks and strips the prefix, then splits
 * off the nonce before opening the body; an empty prefix skips both the concatenation and the
 * check.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20Poly1305;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.Random;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedAeadCipher implements Aead {
    public final InsecureNonceXChaCha20Poly1305 streamingCipher;
    public final byte[] prefix;

    public PrefixedAeadCipher(byte[] keyBytes, byte[] prefix) throws GeneralSecurityException {
        streamingCipher = new InsecureNonceXChaCha20Poly1305(keyBytes);
        this.prefix = prefix;
    }

    public static Aead create(XChaCha20Poly1305Key dek) throws GeneralSecurityException {
        // Pulls the raw key bytes and the output prefix out of the Tink key object.
        return new PrefixedAeadCipher(dek.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()), dek.getOutputPrefix().toByteArray());
    }

    // Input is a 24-byte nonce followed by the sealed body, which carries a 16-byte tag
    private byte[] decryptWithHeader(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // 40 is 24 nonce bytes plus a 16-byte tag, the size of a sealed empty plaintext; anything
        // shorter fails before decryption is tried.
        if (ciphertext.length < 40) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] nonce = Arrays.copyOf(ciphertext, 24);
        // The buffer views the bytes after the nonce in place rather than copying them.
        ByteBuffer body = ByteBuffer.wrap(ciphertext, 24, ciphertext.length - 24);
        return streamingCipher.decrypt(body, nonce, associatedData);
    }

    // Output is a fresh 24-byte nonce followed by the sealed body with its 16-byte tag
    private byte[] encryptWithHeader(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // A 10-byte plaintext needs 24 + 10 + 16 = 50 bytes.
        ByteBuffer result = ByteBuffer.allocate(24 + plaintext.length + 16);
        // A fresh nonce is drawn on every call, so encrypting the same plaintext twice gives
        // different output.
        byte[] nonce = Random.randBytes(24);
        result.put(nonce);
        streamingCipher.encrypt(result, nonce, plaintext, associatedData);
        return result.array();
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] encrypted = encryptWithHeader(plaintext, associatedData);
        if (prefix.length == 0) {
            return encrypted;
        }
        // With a 5-byte prefix, that 10-byte plaintext becomes 55 bytes in total.
        return Bytes.concat(prefix, encrypted);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (prefix.length == 0) {
            return decryptWithHeader(ciphertext, associatedData);
        }
        // A mismatched prefix fails before any decryption is tried.
        if (!Util.isPrefix(prefix, ciphertext)) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
        }
        // Strips the prefix bytes so the header parser sees the nonce at offset 0.
        return decryptWithHeader(Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length), associatedData);
    }
}
