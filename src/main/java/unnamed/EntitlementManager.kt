package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Entitlement manager — the single source of truth for subscription status.
 *
 * Reads a JWT entitlement token (signed with RSA private key by the server).
 * Public key is embedded for local verification only.
 */
object EntitlementManager : EntitlementSource {
    /**
     * Tag passed to every AppLogger call in this object.
     */
    private const val TAG = "Xingang-Entitlement"

    /**
     * Private SharedPreferences file holding the cached entitlement token and its sync time; clear
     * removes both keys from it.
     */
    private const val PREFS_NAME = "anai_entitlement"
    private const val KEY_TOKEN = "token"
    private const val KEY_LAST_SYNC = "last_sync"

    // RSA public key for JWT verification
    private val PUBLIC_KEY_PEM = """
        -----BEGIN PUBLIC KEY-----
        MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyOWowB400iv1rT9wiCN8
        KZa6KSsrfIiEsgza1y6Pb7NtlTjksvymtwZ8w925OhBHwqMcZ5udLh/htDf0oOZQ
        9+6frAoYuPiSBpFoWCTKu0elhzy9k8jEdSm/HLeDkcca7wzL2GTBMQDlgnhJf+hv
        kXY8aV34VhCAWhp5FZKIyILERfj2mdGf0l9z0SZmVDZpXYv9xxEg4B+mOCJ90OZK
        EiKQ+LgKj53hcnKIaCF9xFUxU57lAp98mT4VHR80m7xftRg28AJMUKEBOdNMNkvK
        VLDfHTtoKkbl/iRt6pnuUd8MzyC4PABam/0Oh2sCfi8AHFrRJ/ukcwIKbrHOYHag
        jQIDAQAB
        -----END PUBLIC KEY-----
    """.trimIndent()

    /**
     * Set only by init; getToken, getAllowedModels and clear check isInitialized first, so before
     * init they return null, an empty list or do nothing.
     */
    private lateinit var appCtx: Context
    private lateinit var authManager: AuthManager
    private val api: SubscriptionService = SubscriptionApi()

    fun init(context: Context, authManager: AuthManager) {
        // Keeping the application context means the object holds no reference to a shorter-lived
        // context such as an Activity.
        appCtx = context.applicationContext
        this.authManager = authManager
    }

    // ── EntitlementSource implementation ────────────────────────────

    override fun isSubscribed(): Boolean {
        // The stored token must pass the signature and exp checks first, so a token that fails
        // them counts as unsubscribed even if its payload says subscribed.
        if (!hasValidToken()) return false
        val token = getToken() ?: return false
        val payload = parseTokenPayload(token)
        // expiresAt is compared with the clock as milliseconds, while exp in verifyToken is
        // seconds times 1000; exp 1700000000 with expiresAt 1700000000000 expire at the same
        // instant.
        return payload?.optBoolean("subscribed", false) == true &&
            payload.optLong("expiresAt", 0L) > System.currentTimeMillis()
    }

    /**
     * Returns true only when a new token arrives and verifies; every other non-cancelled path
     * returns whether the cached token still verifies, so a failed call leaves the cache
     * untouched.
     */
    override suspend fun refresh(): Boolean {
        // Runs on the IO dispatcher because the auth lookup, network call and prefs access block.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            val token = try {
                // Any failure getting the auth token, including authManager not yet set by init,
                // becomes null and takes the no-token path below.
                authManager.getToken()
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e // Propagate — never swallow cancellation
            } catch (e: Exception) {
                null
            }

            if (token.isNullOrBlank()) {
                AppLogger.warn(TAG, "refresh: no auth token")
                return@withContext hasValidToken() // keep existing cache
            }

            try {
                val entitlementToken = api.getEntitlementToken(ApiEndpoints.baseUrl, token)
                // A null reply is handled like a network miss, and the cache is kept.
                if (entitlementToken == null) {
                    return@withContext hasValidToken()
                }

                if (entitlementToken.isNotBlank() && verifyToken(entitlementToken)) {
                    // The token is stored only after verifyToken accepts it; apply updates the
                    // in-memory prefs at once, so the isSubscribed call in the log below already
                    // reads the new token.
                    getPrefs().edit()
                        .putString(KEY_TOKEN, entitlementToken)
                        .putLong(KEY_LAST_SYNC, System.currentTimeMillis())
                        .apply()
                    AppLogger.info(TAG, "refresh: ok, subscribed=${isSubscribed()}")
                    return@withContext true
                }

                AppLogger.warn(TAG, "refresh: invalid token from server")
                hasValidToken()
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e // Propagate — never swallow cancellation
            } catch (e: Exception) {
                AppLogger.warn(TAG, "refresh: exception ${e.message}")
                hasValidToken() // keep existing cache
            }
        }
    }

    override fun clear() {
        // Without this check getPrefs would throw on the uninitialized context.
        if (!::appCtx.isInitialized) return
        getPrefs().edit().remove(KEY_TOKEN).remove(KEY_LAST_SYNC).apply()
    }

    // ── Public API ──────────────────────────────────────────────────

    fun getAllowedModels(): List<String> {
        if (!::appCtx.isInitialized) return emptyList()
        if (!hasValidToken()) return emptyList()
        val token = getToken() ?: return emptyList()
        val payload = parseTokenPayload(token) ?: return emptyList()
        val arr = payload.optJSONArray("allowedMainModels") ?: return emptyList()
        // Blank entries are dropped; for example ["a", "", "b"] gives [a, b].
        return (0 until arr.length()).mapNotNull { arr.optString(it).takeIf { it.isNotBlank() } }
    }

    fun getToken(): String? {
        if (!::appCtx.isInitialized) return null
        return getPrefs().getString(KEY_TOKEN, null)
    }

    // ── JWT Verification ────────────────────────────────────────────

    fun hasValidToken(): Boolean {
        // Verification runs on every call, so the RSA check and key parsing repeat each time
        // isSubscribed or getAllowedModels runs.
        val token = getToken() ?: return false
        return verifyToken(token)
    }

    fun verifyToken(token: String): Boolean {
        // A JWT is header.payload.signature; any other count of dot-separated parts is rejected
        // before decoding.
        val parts = token.split(".")
        if (parts.size != 3) return false
        val signature = decodeBase64Url(parts[2]) ?: return false
        // The signature covers the header and payload as their base64url text in the token, not
        // their decoded bytes.
        val signingInput = "${parts[0]}.${parts[1]}".toByteArray(Charsets.UTF_8)

        return try {
            val verifier = Signature.getInstance("SHA256withRSA")
            verifier.initVerify(loadPublicKey())
            verifier.update(signingInput)
            // This return exits verifyToken with false and skips the expiry check.
            if (!verifier.verify(signature)) return false

            val payloadJson = String(decodeBase64Url(parts[1]) ?: return false)
            val payload = JSONObject(payloadJson)
            val exp = payload.optLong("exp", 0)
            // exp is in seconds, and a missing or zero exp rejects the token.
            exp > 0 && exp * 1000 > System.currentTimeMillis()
        } catch (e: Exception) {
            AppLogger.warn(TAG, "verifyToken failed: ${e.message}")
            false
        }
    }

    /**
     * Decodes the payload without checking the signature; both callers run hasValidToken first.
     */
    private fun parseTokenPayload(token: String): JSONObject? {
        val parts = token.split(".")
        if (parts.size != 3) return null
        return try {
            val json = String(decodeBase64Url(parts[1]) ?: return null)
            JSONObject(json)
        } catch (_: Exception) {
            null
        }
    }

    private fun loadPublicKey(): PublicKey {
        // Removes the PEM header, footer and all whitespace, leaving only the base64 body of the
        // X.509 key.
        val pem = PUBLIC_KEY_PEM
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")
        val decoded = Base64.decode(pem, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(decoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(spec)
    }

    private fun decodeBase64Url(input: String): ByteArray? {
        return try {
            var normalized = input.replace('-', '+').replace('_', '/')
            // Base64url omits padding; a 10-character segment gets (4 - 2) % 4 = 2 '=' characters,
            // while the outer modulo gives an 8-character one (4 - 0) % 4 = 0.
            val padding = (4 - normalized.length % 4) % 4
            normalized += "=".repeat(padding)
            // Invalid input makes Base64.decode throw IllegalArgumentException, which is turned
            // into null.
            Base64.decode(normalized, Base64.DEFAULT)
        } catch (_: Exception) {
            null
        }
    }

    private fun getPrefs(): SharedPreferences {
        // Calling this before init throws, since appCtx is lateinit.
        return appCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
