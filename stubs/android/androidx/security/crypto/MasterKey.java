package androidx.security.crypto;

import android.content.Context;

/**
 * Stand-in for androidx.security:security-crypto's MasterKey. The Android keystore that holds the
 * real key does not exist under Robolectric (the host here), so this key carries only its alias;
 * see EncryptedSharedPreferences beside it.
 */
public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    public enum KeyScheme {
        AES256_GCM
    }

    private final String alias;

    MasterKey(String alias) {
        this.alias = alias;
    }

    public String getKeyAlias() {
        return alias;
    }

    public static final class Builder {
        private final String alias;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String keyAlias) {
            this.alias = keyAlias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            return this;
        }

        public MasterKey build() {
            return new MasterKey(alias);
        }
    }
}
