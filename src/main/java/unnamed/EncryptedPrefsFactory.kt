/*
 * Builds a SharedPreferences for a file name, trying an encrypted store first and dropping to a
 * process-local map when that store cannot be opened. create calls open and, on failure, may
 * delete the file and call open once more before picking the fallback. The in-memory store keeps
 * its values in one map and its change listeners in a set, each guarded by its own lock. Its
 * editor stages changes until commit.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Opens a SharedPreferences file whose keys and values are encrypted with a key from the Android
 * keystore. When the file cannot be opened (a lost or changed key), resetOnFailure deletes it and
 * tries once more; if that fails too, the fallback is used.
 */
object EncryptedPrefsFactory {
    enum class Fallback {
        /** Values live in memory only and are lost when the process ends. */
        IN_MEMORY,
    }

    /**
     * Any Exception from open counts as a failure. When resetOnFailure is false the file is left
     * untouched and the fallback follows at once.
     */
    fun create(context: Context, name: String, fallback: Fallback, resetOnFailure: Boolean): SharedPreferences {
        try {
            return open(context, name)
        } catch (e: Exception) {
            if (resetOnFailure) {
                // Deleting the file discards every stored value, so the retry starts from an empty
                // encrypted file.
                context.deleteSharedPreferences(name)
                try {
                    return open(context, name)
                } catch (ignored: Exception) {
                }
            }
        }
        return when (fallback) {
            Fallback.IN_MEMORY -> InMemoryPreferences()
        }
    }

    private fun open(context: Context, name: String): SharedPreferences {
        // The master key uses the AES-256-GCM scheme. Names are encrypted deterministically with
        // AES-256-SIV so lookups by name keep working, and values are encrypted with AES-256-GCM.
        val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        return EncryptedSharedPreferences.create(
            context,
            name,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    private class InMemoryPreferences : SharedPreferences {
        private val values = HashMap<String, Any?>()
        private val listeners = LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener>()

        /**
         * Returns a copy, so callers can neither change the stored map nor see later commits
         * through it.
         */
        override fun getAll(): Map<String, *> = synchronized(values) { HashMap(values) }

        /**
         * A missing key, or a value of another type, gives defValue: a key saved with putInt and
         * read through getString returns defValue.
         */
        override fun getString(key: String, defValue: String?): String? = get(key) as? String ?: defValue

        @Suppress("UNCHECKED_CAST")
        override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = get(key) as? Set<String> ?: defValues

        override fun getInt(key: String, defValue: Int): Int = get(key) as? Int ?: defValue

        override fun getLong(key: String, defValue: Long): Long = get(key) as? Long ?: defValue

        override fun getFloat(key: String, defValue: Float): Float = get(key) as? Float ?: defValue

        override fun getBoolean(key: String, defValue: Boolean): Boolean = get(key) as? Boolean ?: defValue

        override fun contains(key: String): Boolean = synchronized(values) { values.containsKey(key) }

        override fun edit(): SharedPreferences.Editor = InMemoryEditor()

        override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
            synchronized(listeners) { listeners.add(listener) }
        }

        override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
            synchronized(listeners) { listeners.remove(listener) }
        }

        private fun get(key: String): Any? = synchronized(values) { values[key] }

        private inner class InMemoryEditor : SharedPreferences.Editor {
            private val changes = HashMap<String, Any?>()
            private var clear = false

            override fun putString(key: String, value: String?) = put(key, value)

            /**
             * Copies the set so that later changes to the caller's set do not reach the store.
             */
            override fun putStringSet(key: String, values: Set<String>?) = put(key, values?.toSet())

            override fun putInt(key: String, value: Int) = put(key, value)

            override fun putLong(key: String, value: Long) = put(key, value)

            override fun putFloat(key: String, value: Float) = put(key, value)

            override fun putBoolean(key: String, value: Boolean) = put(key, value)

            /**
             * A null in changes marks a removal, which commit applies.
             */
            override fun remove(key: String) = put(key, null)

            override fun clear(): SharedPreferences.Editor = apply { clear = true }

            /**
             * The clear is applied first and the staged changes after it, so puts in the same edit
             * survive the clear. Listeners are copied before they are called, so they can register
             * or unregister during a callback. Each listener is told once per staged key, not for
             * keys wiped by clear.
             */
            override fun commit(): Boolean {
                synchronized(values) {
                    if (clear) values.clear()
                    for ((key, value) in changes) {
                        if (value == null) values.remove(key) else values[key] = value
                    }
                }
                val current = synchronized(listeners) { listeners.toList() }
                for (key in changes.keys) current.forEach { it.onSharedPreferenceChanged(this@InMemoryPreferences, key) }
                return true
            }

            /**
             * Does the same work as commit, at once on the calling thread.
             */
            override fun apply() {
                commit()
            }

            private fun put(key: String, value: Any?): SharedPreferences.Editor = apply { changes[key] = value }
        }
    }
}
