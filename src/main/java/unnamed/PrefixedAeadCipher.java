package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedAeadCipher implements f2 {
    public final UX streamingCipher;
    public final byte[] prefix;

    public PrefixedAeadCipher(byte[] keyBytes, byte[] prefix) throws GeneralSecurityException {
        streamingCipher = new UX(keyBytes);
        this.prefix = prefix;
    }

    public static f2 create(XChaCha20Poly1305Key dek) throws GeneralSecurityException {
        return new PrefixedAeadCipher(dek.c().d(VX.a()), dek.d().d());
    }

    // Input is a 24-byte nonce followed by the sealed body, which carries a 16-byte tag
    private byte[] decryptWithHeader(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Anything under 40 bytes cannot hold the 24-byte nonce plus the 16-byte tag, so it is
        // rejected before the buffer is sliced.
        if (ciphertext.length < 40) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] nonce = Arrays.copyOf(ciphertext, 24);
        ByteBuffer body = ByteBuffer.wrap(ciphertext, 24, ciphertext.length - 24);
        return streamingCipher.a(body, nonce, associatedData);
    }

    // Output is a fresh 24-byte nonce followed by the sealed body with its 16-byte tag
    private byte[] encryptWithHeader(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The buffer is sized exactly for nonce, plaintext and tag; a 10-byte plaintext gives 24 +
        // 10 + 16 = 50 bytes.
        ByteBuffer result = ByteBuffer.allocate(24 + plaintext.length + 16);
        byte[] nonce = Random.randBytes(24);
        result.put(nonce);
        streamingCipher.b(result, nonce, plaintext, associatedData);
        return result.array();
    }

    @Override
    public byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] encrypted = encryptWithHeader(plaintext, associatedData);
        // An empty prefix means the raw nonce-plus-body format with nothing in front.
        if (prefix.length == 0) {
            return encrypted;
        }
        return Ij.a(prefix, encrypted);
    }

    @Override
    public byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (prefix.length == 0) {
            return decryptWithHeader(ciphertext, associatedData);
        }
        // The prefix must match, and it is then stripped, so the 40-byte minimum applies only to
        // what follows it.
        if (!Util.isPrefix(prefix, ciphertext)) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
        }
        return decryptWithHeader(Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length), associatedData);
    }
}
