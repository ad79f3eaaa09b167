/*
 * Supplies one Tink Aead per file name, cached in a ConcurrentHashMap. On a cache miss it
 * registers the AEAD config and builds an AndroidKeysetManager. That manager keeps its keyset in
 * shared preferences named after the file name, wraps it with an Android Keystore master key and
 * uses the AES-256-GCM template. The primitive is then taken from the manager's keyset handle.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class TinkAeadProvider {
   public static final TinkAeadProvider INSTANCE = new TinkAeadProvider();
   public static final ConcurrentHashMap<String, Aead> aeadCache;
   public static final int cacheSize;

   public static final Aead getAead(Context context, String fileName) throws GeneralSecurityException, IOException {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      ConcurrentHashMap<String, Aead> cache = aeadCache;
      Aead aead;
      if ((aead = cache.get(fileName)) == null) {
         INSTANCE.registerAeadConfig();
         Context appContext = context.getApplicationContext();
         if (appContext != null) {
            context = appContext;
         }

         // For the name notes, the keyset is stored under notes_tink_keyset in the preference file
         // notes_tink_keyset_prefs.
         AndroidKeysetManager.Builder builder = (new AndroidKeysetManager.Builder()).withSharedPref(context, fileName + "_tink_keyset", fileName + "_tink_keyset_prefs").withMasterKeyUri("android-keystore://hypnos_secure_" + fileName).withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate());
         Aead created = builder.build().getKeysetHandle().getPrimitive(Aead.class);
         // Two threads can both miss and build. putIfAbsent keeps whichever was stored first, and
         // the later caller returns that one and drops its own.
         aead = cache.putIfAbsent(fileName, created);
         if (aead == null) {
            aead = created;
         }
      }

      Intrinsics.checkNotNullExpressionValue(aead, "getOrPut(...)");
      return aead;
   }

   public final void registerAeadConfig() {
      try {
         // Runs on every cache miss; a failure is logged as a warning and swallowed, so the keyset
         // build still goes ahead.
         AeadConfig.register();
      } catch (Exception e) {
         AppLogger.warnDefault(AppLogger.INSTANCE, "TinkAeadProvider", "Tink AeadConfig.register() ignored: " + e.getMessage(), null, 4, null);
      }

   }

   static {
      aeadCache = new ConcurrentHashMap<>();
      cacheSize = 8;
   }
}
