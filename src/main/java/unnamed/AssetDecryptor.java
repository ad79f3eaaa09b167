package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CancellationException;

/**
 * Decrypts encrypted assets bundled with the app.
 *
 * Files: [12B IV][ciphertext and tag]
 */
public final class AssetDecryptor {
    public static FileSource assetProvider;
    public static FileSystem fileSystemProvider;
    public static CryptoProvider cryptoProvider;
    public static final AssetDecryptor INSTANCE = new AssetDecryptor();
    // Key table the 32-byte key is derived from (placeholder values).
    public static final int[] keyTable = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    };

    /**
     * Decrypts an encrypted asset and returns the path to the decrypted file.
     * Reuses a previously decrypted file when it already exists.
     *
     * @param assetPath Path to the encrypted asset
     * @param outputName Name of the decrypted file
     * @return Path to the decrypted file, or null on failure
     */
    public final String decryptAsset(String assetPath, String outputName) {
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        Intrinsics.checkNotNullParameter(outputName, "outputName");
        String result = null;
        try {
            FileSystem fs = fileSystemProvider;
            // An unset provider is reported through
            // Intrinsics.throwUninitializedPropertyAccessException. An exception from it lands in
            // the catch below, so the method logs and returns null.
            if (fs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileSystemProvider");
                fs = null;
            }
            String outputPath = fs.getFilesDirPath() + "/decrypted_assets/" + outputName;

            // Already decrypted? Reuse the cached file
            fs = fileSystemProvider;
            if (fs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileSystemProvider");
                fs = null;
            }
            // An existing file is returned as is, without checking that it matches the current
            // asset or key.
            if (fs.fileExists(outputPath)) {
                return outputPath;
            }

            // Create decrypted assets directory
            FileSystem dirFs = fileSystemProvider;
            if (dirFs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileSystemProvider");
                dirFs = null;
            }
            fs = fileSystemProvider;
            if (fs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileSystemProvider");
                fs = null;
            }
            dirFs.makeDirectories(fs.getFilesDirPath() + "/decrypted_assets");

            // Read the encrypted file from assets
            FileSource provider = assetProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("assetProvider");
                provider = null;
            }
            byte[] data = provider.readBytes(assetPath);

            // 28 bytes is the 12-byte IV plus 16 more, so ciphertextAndTag is never shorter than
            // 16 bytes.
            if (data.length < 28) {
                throw new IllegalArgumentException("Asset too short (need IV+tag): " + assetPath);
            }

            // Parse: [12B IV][ciphertext and tag]
            byte[] iv = ArraysKt.copyOfRange(data, 0, 12);
            byte[] ciphertextAndTag = ArraysKt.copyOfRange(data, 12, data.length);

            // Decrypt
            CryptoProvider crypto = cryptoProvider;
            if (crypto == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cryptoProvider");
                crypto = null;
            }
            // The key is derived again on every call. If decrypt throws, nothing is written and no
            // cached file is left for reuse.
            byte[] plaintext = crypto.decrypt(ciphertextAndTag, iv, deriveKey());

            // Write decrypted file
            fs = fileSystemProvider;
            if (fs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileSystemProvider");
                fs = null;
            }
            fs.writeFileBytes(outputPath, plaintext);
            result = outputPath;
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            AppLogger.INSTANCE.error("AssetCrypto", "Failed to decrypt asset: " + assetPath, e);
        }
        return result;
    }

    /**
     * Decrypts an encrypted asset, returns its text content, and deletes
     * the temporary decrypted file.
     *
     * Returns null when the decryptor is not initialized or decryption fails.
     */
    public final String decryptToText(String assetPath, String outputName) {
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        Intrinsics.checkNotNullParameter(outputName, "outputName");
        // Only cryptoProvider is checked; initialize sets all three providers together.
        boolean initialized = isInitialized();
        FileSystem cleanupFs = null;
        if (!initialized) {
            AppLogger.warnDefault(AppLogger.INSTANCE, "AssetCrypto", "decryptToText skipped (not initialized): " + assetPath, null, 4, null);
            return null;
        }
        // A cached decrypted file is read and then deleted here, so the next call decrypts again.
        String decryptedPath = decryptAsset(assetPath, outputName);
        if (decryptedPath == null) {
            return null;
        }
        FileSystem fs = fileSystemProvider;
        if (fs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileSystemProvider");
            fs = null;
        }
        // Read failures are outside any try and propagate to the caller; no cleanup happens in
        // that case.
        String text = fs.readFileText(decryptedPath, "UTF-8");
        // Best-effort cleanup of the temporary decrypted asset file; a
        // failed delete must not break the caller.
        try {
            FileSystem current = fileSystemProvider;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileSystemProvider");
            } else {
                cleanupFs = current;
            }
            // A false return from delete is only logged; the text is still returned.
            if (!cleanupFs.deleteFile(decryptedPath)) {
                AppLogger.warnDefault(AppLogger.INSTANCE, "AssetCrypto", "Decrypted text cache cleanup failed: " + decryptedPath, null, 4, null);
            }
        } catch (Exception e) {
            AppLogger.warnDefault(AppLogger.INSTANCE, "AssetCrypto", "Decrypted text cache cleanup error: " + e.getMessage(), null, 4, null);
        }
        return text;
    }

    /**
     * Initialize the decryptor with platform implementations.
     */
    public final void initialize(FileSource assetProvider, FileSystem fileSystemProvider, CryptoProvider cryptoProvider) {
        Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
        Intrinsics.checkNotNullParameter(fileSystemProvider, "fileSystemProvider");
        Intrinsics.checkNotNullParameter(cryptoProvider, "cryptoProvider");
        AssetDecryptor.assetProvider = assetProvider;
        AssetDecryptor.fileSystemProvider = fileSystemProvider;
        AssetDecryptor.cryptoProvider = cryptoProvider;
    }

    /**
     * Whether the decryptor has been initialized with a crypto provider.
     */
    public final boolean isInitialized() {
        return cryptoProvider != null;
    }

    /** Derive the 32-byte key from the key table. */
    public final byte[] deriveKey() {
        // Each byte is keyTable[i] minus i·13 minus 500, XORed with 0xA7, keeping the low 8 bits.
        // keyTable must hold at least 32 entries.
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) (((keyTable[i] - i * 13 - 500) ^ 0xA7) & 0xFF);
        }
        return key;
    }
}
