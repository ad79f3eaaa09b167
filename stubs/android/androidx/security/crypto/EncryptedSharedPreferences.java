package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences. Without the Android
 * keystore (absent under Robolectric, the host here) nothing can be encrypted with a device key, so
 * create hands on to the framework's plain SharedPreferences file of the same name: values are
 * stored unencrypted and persist like any preferences file.
 */
public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
            PrefKeyEncryptionScheme prefKeyEncryptionScheme, PrefValueEncryptionScheme prefValueEncryptionScheme) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
