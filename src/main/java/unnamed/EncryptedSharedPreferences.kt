/*
 * Implements SharedPreferences over a DataStore of bytes that holds every entry in one JSON
 * object, with each value stored as a string tagged with its type. Reads go through ensureLoaded,
 * which fills the volatile cache once from the store on a background thread. Writes are buffered
 * by an editor and run on the executor: a new map is built from the cache, encoded, written to the
 * store and only then swapped in as the cache. The lock guards the cache, the loaded flag and the
 * listener list. Callbacks given to runWhenLoaded run once, after the first load.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Looper
import androidx.datastore.core.DataStore
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Built only through create; construction queues a load on the executor, so later reads usually
 * find the cache already filled.
 */
class EncryptedSharedPreferences private constructor(
    private val dataStore: DataStore<ByteArray>,
    private val executor: ExecutorService
) : SharedPreferences {

    /**
     * Set inside lock only after cache holds the parsed data; read without the lock as the fast
     * path of ensureLoaded.
     */
    @Volatile
    private var loaded = false
    private val lock = Any()

    /**
     * Replaced as a whole, never changed in place, so a reader holding the old map keeps a
     * consistent view.
     */
    @Volatile
    private var cache: Map<String, Any?> = LinkedHashMap()

    /**
     * Callbacks from runWhenLoaded that wait for the first load; guarded by lock and emptied when
     * notified.
     */
    private val listeners = mutableListOf<() -> Unit>()

    init {
        // Load on construction
        executor.execute { ensureLoaded() }
    }

    override fun getAll(): MutableMap<String, *> {
        // Returns a copy, so caller changes never reach the cache; on the main thread before
        // loading it may be empty.
        return synchronized(lock) { ensureLoaded().toMutableMap() }
    }

    /**
     * A stored Boolean is returned as is; anything else is parsed from its text, and toBoolean is
     * true only for "true" in any case, so a stored Int 1 reads as false, not def.
     */
    override fun getBoolean(key: String?, def: Boolean): Boolean {
        if (key == null) return def
        val c = ensureLoaded()[key]
        return try {
            when (c) {
                null -> def
                is Boolean -> c
                is String -> c.toBoolean()
                else -> c.toString().toBoolean()
            }
        } catch (e: Exception) {
            def
        }
    }

    /**
     * A stored Int 3 becomes "3" and then 3.0f; text that doesn't parse throws and def is
     * returned.
     */
    override fun getFloat(key: String?, def: Float): Float {
        if (key == null) return def
        val c = ensureLoaded()[key]
        return try {
            when (c) {
                null -> def
                is Float -> c
                is String -> c.toFloat()
                else -> c.toString().toFloat()
            }
        } catch (e: Exception) {
            def
        }
    }

    /**
     * Other numbers go through their text: 5L reads as 5, a Long beyond Int range or a Float like
     * 2.5 fails to parse and gives def.
     */
    override fun getInt(key: String?, def: Int): Int {
        if (key == null) return def
        val c = ensureLoaded()[key]
        return try {
            when (c) {
                null -> def
                is Int -> c
                is String -> c.toInt()
                else -> c.toString().toInt()
            }
        } catch (e: Exception) {
            def
        }
    }

    override fun getLong(key: String?, def: Long): Long {
        if (key == null) return def
        val c = ensureLoaded()[key]
        return try {
            when (c) {
                null -> def
                is Long -> c
                is String -> c.toLong()
                else -> c.toString().toLong()
            }
        } catch (e: Exception) {
            def
        }
    }

    /**
     * Non-string values come back as their text, so a stored Int 42 reads as "42" instead of def.
     */
    override fun getString(key: String?, def: String?): String? {
        if (key == null) return def
        val c = ensureLoaded()[key]
        return try {
            when (c) {
                null -> def
                is String -> c
                else -> c.toString()
            }
        } catch (e: Exception) {
            def
        }
    }

    /**
     * A stored Set is cast without checking its elements; text is parsed as a JSON string array.
     */
    override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? {
        if (key == null) return defValues
        val c = ensureLoaded()[key]
        return try {
            when (c) {
                null -> defValues
                is Set<*> -> (c as Set<String>)
                is String -> decodeStringSet(c)
                else -> decodeStringSet(c.toString())
            }
        } catch (e: Exception) {
            defValues
        }
    }

    override fun contains(key: String?): Boolean {
        if (key == null) return false
        return ensureLoaded().containsKey(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return EditorImpl()
    }

    /**
     * Listeners are neither stored nor called, so edits produce no callbacks.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // Change notifications are not supported — noop.
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // noop
    }

    /**
     * Execute the given listener when preferences have been loaded.
     * If the cache is already loaded, the listener will be executed immediately on the calling thread.
     * Otherwise it will be queued and executed by the thread that completes the first load.
     */
    fun runWhenLoaded(listener: () -> Unit) {
        // Deciding under the lock means a listener is either queued before notifyListeners drains
        // the list or run here, and is not lost in between.
        val already = synchronized(lock) {
            if (loaded) {
                true
            } else {
                listeners += listener
                false
            }
        }
        // Runs outside the lock so the listener may call back into this object.
        if (already) {
            listener()
        }
    }

    // --- Internal helpers ---

    private fun ensureLoaded(): Map<String, Any?> {
        // Main-thread callers never block: before loading they get the current, usually empty,
        // cache while a background load is queued.
        if (loaded) return cache
        // If we're on the main thread, avoid performing any blocking I/O here.
        if (isMainThread()) {
            // schedule a background load and return the current (possibly empty) cache
            executor.execute { ensureLoaded() }
            return cache
        }

        synchronized(lock) {
            // Checked again because another thread may have finished loading while this one waited
            // for the lock.
            if (loaded) return cache
            // load from the DataStore in a blocking fashion (only on background thread)
            val bytes = runBlocking(Dispatchers.IO) { dataStore.data.first() }
            // Empty bytes mean nothing is stored yet; bytes that fail to parse also give an empty
            // map.
            cache = if (bytes.isEmpty()) LinkedHashMap() else parseCache(bytes)
            loaded = true
        }
        // notify listeners registered before load completed
        notifyListeners()
        return cache
    }

    /**
     * Drains under the lock and calls outside it, so each queued callback runs once, on the thread
     * that finished the load.
     */
    private fun notifyListeners() {
        val toNotify = synchronized(lock) {
            val copy = listeners.toList()
            listeners.clear()
            copy
        }
        for (l in toNotify) {
            l()
        }
    }

    /**
     * Any failure in parsing or in decoding one value drops every entry and yields an empty map.
     */
    private fun parseCache(bytes: ByteArray): MutableMap<String, Any?> {
        val json = String(bytes, StandardCharsets.UTF_8)
        return try {
            val map = JsonParser.parseMap(json)
            val result = LinkedHashMap<String, Any?>()
            for ((k, v) in map) {
                result[k] = decodeValue(v)
            }
            result
        } catch (e: Exception) {
            LinkedHashMap()
        }
    }

    /**
     * The prefix picks the type: "i:42" gives Int 42, "b:true" gives true, "set:[...]" a parsed
     * set; untagged text stays the whole string. A bad number such as "i:x" throws.
     */
    private fun decodeValue(v: String): Any {
        return when {
            v.startsWith("s:") -> v.substring(2)
            v.startsWith("b:") -> v.substring(2).toBoolean()
            v.startsWith("i:") -> v.substring(2).toInt()
            v.startsWith("l:") -> v.substring(2).toLong()
            v.startsWith("f:") -> v.substring(2).toFloat()
            v.startsWith("set:") -> {
                val arrJson = v.substring(4)
                decodeStringSet(arrJson)
            }
            else -> v
        }
    }

    private fun decodeStringSet(json: String): Set<String> {
        return JsonParser.parseStringSet(json)
    }

    /**
     * Inverse of parseCache: each value gets its type tag, then the map is written as one UTF-8
     * JSON object.
     */
    private fun encodeMap(m: Map<String, Any?>): ByteArray {
        val enc = LinkedHashMap<String, String>()
        for ((k, v) in m) {
            enc[k] = encodeValue(v)
        }
        val json = JsonParser.mapToJson(enc)
        return json.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Tags match decodeValue, e.g. 3L gives "l:3" and 1.5f gives "f:1.5"; other types are stored
     * as text under the string tag and read back as strings.
     */
    private fun encodeValue(v: Any?): String = when (v) {
        null -> ""
        is String -> "s:$v"
        is Boolean -> "b:$v"
        is Int -> "i:$v"
        is Long -> "l:$v"
        is Float -> "f:$v"
        is Set<*> -> {
            // Elements that aren't strings are dropped before encoding.
            val asStrings = v.filterIsInstance<String>().toSet()
            "set:" + encodeStringSet(asStrings)
        }

        else -> "s:${v.toString()}"
    }

    private fun encodeStringSet(set: Set<String>): String {
        return JsonParser.stringSetToJson(set)
    }

    private fun isMainThread(): Boolean {
        // A thread with no Looper gets null here and counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    // --- Editor implementation ---

    private inner class EditorImpl : SharedPreferences.Editor {
        /**
         * Pending changes by key; a null value marks a removal, which is how remove,
         * putString(null) and putStringSet(null) are recorded.
         */
        private val edits = LinkedHashMap<String, Any?>()
        /**
         * Set by clear; applyEdits clears before applying edits, so puts on the same editor
         * survive the clear whatever the call order.
         */
        private var changed = false

        override fun putString(key: String?, value: String?): SharedPreferences.Editor {
            if (key != null) edits[key] = value
            return this
        }

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
            if (key != null) edits[key] = value
            return this
        }

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
            if (key != null) edits[key] = value
            return this
        }

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
            if (key != null) edits[key] = value
            return this
        }

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
            if (key != null) edits[key] = value
            return this
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
            // Copied so later changes to the caller's set don't alter the pending edit.
            if (key != null) edits[key] = values?.toSet()
            return this
        }

        override fun remove(key: String?): SharedPreferences.Editor {
            if (key != null) edits[key] = null
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            changed = true
            return this
        }

        override fun commit(): Boolean {
            // Snapshots are taken before handing off, so later calls on this editor don't change
            // the queued write.
            val editsSnapshot = LinkedHashMap(edits)
            val clearedSnapshot = changed
            // Avoid blocking if called on the main thread to prevent ANRs.
            if (isMainThread()) {
                AppLogger.warn("TinkEncryptedSharedPref", "commit() called on main thread; falling back to apply() to avoid ANR")
                // On the main thread the write is only queued, and true is returned before it has
                // run or could fail.
                executor.execute { applyEdits(editsSnapshot, clearedSnapshot) }
                return true
            }

            // Otherwise, execute the write on the executor and
            // wait up to 5 seconds for completion.
            val latch = CountDownLatch(1)
            // Carries the worker's result across threads; it stays false until a write succeeds.
            val result = AtomicBoolean(false)
            executor.execute {
                val success = applyEdits(editsSnapshot, clearedSnapshot)
                result.set(success)
                latch.countDown()
            }
            return try {
                // Waits at most 5 seconds; if the write is still pending, result is read as false
                // though the write may finish later.
                latch.await(5, TimeUnit.SECONDS)
                result.get()
            } catch (ie: InterruptedException) {
                // Restores the interrupt flag so callers further up still see it.
                Thread.currentThread().interrupt()
                false
            }
        }

        override fun apply() {
            val editsSnapshot = LinkedHashMap(edits)
            val clearedSnapshot = changed
            // Returns at once; a failure is only logged in applyEdits.
            executor.execute {
                applyEdits(editsSnapshot, clearedSnapshot)
            }
        }

        private fun applyEdits(editsSnapshot: Map<String, Any?>, clearedSnapshot: Boolean): Boolean {
            return try {
                // The new map and its bytes are built from the same snapshot under the lock, so
                // what is stored matches what becomes the cache.
                // Loaded first so the edit starts from the stored entries; a failed read throws
                // here and nothing is written.
                ensureLoaded()
                // Built on a copy so readers of the current cache never see a half-applied edit;
                // e.g. cache {a=1} with clear and put b=2 gives {b=2}.
                val (newMap, encoded) = synchronized(lock) {
                    val current = HashMap<String, Any?>(cache)
                    if (clearedSnapshot) current.clear()
                    for ((k, v) in editsSnapshot) {
                        if (v == null) current.remove(k) else current[k] = v
                    }
                    current to encodeMap(current)
                }
                // The store write runs outside the lock, so reads keep the old cache until it
                // ends.
                runBlocking {
                    dataStore.updateData { encoded }
                }
                synchronized(lock) {
                    // The cache changes only after the store took the bytes; if updateData throws,
                    // the old map stays and false is returned.
                    cache = newMap
                }
                true
            } catch (e: Exception) {
                AppLogger.error("TinkEncryptedSharedPref", "Failed to apply secure preferences edit", e)
                false
            }
        }
    }

    companion object {
        /**
         * Each call starts its own background load on the given executor.
         */
        fun create(dataStore: DataStore<ByteArray>, executor: ExecutorService): EncryptedSharedPreferences {
            return EncryptedSharedPreferences(dataStore, executor)
        }
    }
}
