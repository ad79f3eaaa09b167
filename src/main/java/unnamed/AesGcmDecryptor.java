/*
 * Decrypts AES-GCM data. Each call builds a fresh cipher from the key and IV, decrypts the
 * ciphertext together with its appended 128-bit authentication tag, and returns the plaintext. Any
 * failure, a tag mismatch included, escapes as the original exception rather than a wrapped one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmDecryptor implements CryptoProvider {

    @Override
    public byte[] decrypt(byte[] ciphertextWithTag, byte[] iv, byte[] key) {
        try {
            Intrinsics.checkNotNullParameter(ciphertextWithTag, "ciphertextWithTag");
            Intrinsics.checkNotNullParameter(iv, "iv");
            Intrinsics.checkNotNullParameter(key, "key");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            // Mode 2 is Cipher.DECRYPT_MODE. The key must be a valid AES length of 16, 24 or 32
            // bytes, or init throws.
            cipher.init(2, new SecretKeySpec(key, "AES"), spec);
            byte[] doFinal = cipher.doFinal(ciphertextWithTag);
            Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
            return doFinal;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
