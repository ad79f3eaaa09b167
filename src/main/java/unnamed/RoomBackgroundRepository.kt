/*
 * Picks which room background image and which atmosphere effect key the UI shows, and publishes
 * both as state flows. It also decodes and caches the image bitmaps. After init, one app-scope
 * coroutine rotates the room every four minutes and another changes the atmosphere every 100
 * seconds. Persona changes narrow the rotation to a persona-specific pool. A pinned male model
 * overrides both flows and stops both loops from changing anything until the pin is cleared. A
 * bitmap is decoded once from assets into a two-entry cache. On Android S and later it is then
 * passed through RenderEffectRenderer and kept in a second two-entry cache keyed by size.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 虚拟房间背景轮播：由 [init] 中 launch 轮播协程。**换角色**时调 [onPersonaChanged]，无 pin 时优先 persona 池；
 * [pinnedBackground] 为 male_* 时由 [onPinnedModel] 管背景。
 */
object RoomBackgroundRepository {
    /**
     * Holds unscaled bitmaps keyed by asset name. sizeOf is not overridden, so the capacity of 2
     * counts entries, not bytes.
     */
    private val bitmapCache = LruCache<String, ImageBitmap>(2)
    /**
     * Keyed by cacheKey, so a change in display size misses and produces a new entry.
     */
    private val scaledBitmapCache = LruCache<String, ImageBitmap>(2)
    /**
     * Non-null only while a male model is pinned; its value is the male_ asset shown in place of
     * the rotation.
     */
    private val pinnedBackground = MutableStateFlow<String?>(null)
    /**
     * Only set by init; preloadRoomBitmap silently does nothing until it is set.
     */
    @Volatile private var appContext: Context? = null

    private val DEFAULT_ROOM_POOL = listOf(
        "bedroom_cozy.webp", "lounge_day.webp", "kitchen_white.webp",
        "master_bedroom.webp", "classroom_day.webp",
        "classroom_pink.webp", "bathroom_purple.webp", "parlour_warm.webp",
        "autumn_stream.jpg", "old_street.jpg", "flower_fair.jpg",
        "green_canopy.webp", "engawa_garden.webp", "forest_path.webp",
    )

    private val PERSONA_ROOM_POOLS: Map<String, List<String>> = mapOf(
        "小猫" to listOf("classroom_day.webp", "bedroom_cozy.webp"),
        "NOVA" to listOf("lounge_day.webp")
    )

    /**
     * Kept even while pinned, so onPinnedModel can restore the persona pool after unpinning.
     */
    private var persona: String? = null

    private val _roomBackground = MutableStateFlow("classroom_day.webp")
    val roomBackgroundFlow: StateFlow<String> = _roomBackground

    val ATMOSPHERE_KEYS = listOf(
        "aurora_flow", "mesh_flow", "starfield", "dust_motes",
        "rain_glass", "snow_drift", "window_light", "fireplace", "night_clouds",
    )
    private val _atmosphere = MutableStateFlow(ATMOSPHERE_KEYS.random())
    val atmosphereFlow: StateFlow<String> = _atmosphere

    @Volatile private var initialized = false

    @Volatile
    private var roomPool: List<String>? = null

    /**
     * Full screen width by 45% of screen height, minimum 1; for example 1080x2400 gives 1080 to
     * 1080.
     */
    fun targetSize(context: Context): Pair<Int, Int> {
        val metrics = context.resources.displayMetrics
        val w = metrics.widthPixels
        val h = (metrics.heightPixels * 0.45f).toInt().coerceAtLeast(1)
        return w to h
    }

    /**
     * For example "lounge_day.webp@1080x1080".
     */
    private fun cacheKey(assetName: String, w: Int, h: Int): String = "$assetName@${w}x$h"

    private fun activeRoomPool(): List<String> = roomPool?.takeIf { it.isNotEmpty() } ?: DEFAULT_ROOM_POOL

    suspend fun loadCachedRoomBitmap(context: Context, assetName: String): ImageBitmap? {
        return withContext(Dispatchers.IO) {
            bitmapCache.get(assetName) ?: decodeRoomFromAssets(context, assetName)?.also {
                bitmapCache.put(assetName, it)
            }
        }
    }

    suspend fun loadScaledRoomBitmap(context: Context, assetName: String): ImageBitmap? {
        // Below Android S no RenderEffectRenderer pass is made, and the unscaled cached bitmap is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return loadCachedRoomBitmap(context, assetName)
        }
        val (w, h) = targetSize(context)
        val key = cacheKey(assetName, w, h)
        scaledBitmapCache.get(key)?.let { return it }
        val src = loadCachedRoomBitmap(context, assetName) ?: return null
        val scaled = withContext(Dispatchers.Default) {
            RenderEffectRenderer.apply(src.asAndroidBitmap(), w, h, 28f)?.asImageBitmap()
        }
        // A null render result is not cached, so the next call retries it; the caller still gets
        // the unscaled source.
        if (scaled != null) {
            scaledBitmapCache.put(key, scaled)
        }
        return scaled ?: src
    }

    /**
     * Same steps as loadScaledRoomBitmap but discards the result, only warming scaledBitmapCache
     * ahead of a switch.
     */
    private suspend fun preloadRoomBitmap(assetName: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val context = appContext ?: return
        val (w, h) = targetSize(context)
        val key = cacheKey(assetName, w, h)
        if (scaledBitmapCache.get(key) != null) return
        val src = loadCachedRoomBitmap(context, assetName) ?: return
        val scaled = withContext(Dispatchers.Default) {
            RenderEffectRenderer.apply(src.asAndroidBitmap(), w, h, 28f)?.asImageBitmap()
        }
        if (scaled != null) {
            scaledBitmapCache.put(key, scaled)
        }
    }

    fun clearCaches() {
        bitmapCache.evictAll()
        scaledBitmapCache.evictAll()
    }

    @Synchronized
    fun init(context: Context) {
        // Synchronized together with this check, so a repeated call never launches a second pair
        // of loops.
        if (initialized) return
        initialized = true
        appContext = context.applicationContext ?: context
        AppScope.scope.launch { runRoomRotation() }
        AppScope.scope.launch { cycleAtmosphereLoop() }
    }

    private fun decodeRoomFromAssets(context: Context, name: String): ImageBitmap? {
        return try {
            context.assets.open("live2d/backgrounds/rooms_oss/$name").use { input ->
                BitmapFactory.decodeStream(input)?.asImageBitmap()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("RoomBackground", "解码房间背景失败: $name", e)
            null
        }
    }

    /** 换角色/显式刷新：有 **persona 池** 且当前房间不在池内则切到池内第一张；已在池内则保持。无 pin 时生效。 */
    fun onPersonaChanged(newPersona: String?) {
        // Stored before the pin check so the persona is remembered even when it cannot take effect
        // yet.
        persona = newPersona
        if (pinnedBackground.value != null) return
        val newPool = PERSONA_ROOM_POOLS[newPersona?.trim()]
        // Lists compare by content, so repeating the same persona changes nothing; an unknown
        // persona gives null and falls back to the default pool.
        if (newPool == roomPool) return
        roomPool = newPool
        newPool ?: return
        val cur = _roomBackground.value
        if (cur !in newPool) {
            val first = newPool.first()
            _roomBackground.value = first
            AppScope.scope.launch { preloadRoomBitmap(first) }
            AppLogger.debug("RoomBackground", "persona=$newPersona → room pool=$newPool, first=$first")
        } else {
            AppLogger.debug("RoomBackground", "persona=$newPersona → room pool=$newPool (keep $cur)")
        }
    }

    /** 按模型锁定背景与衬底；非 male_* 时退回角色池或轮播。 */
    fun onPinnedModel(modelKey: String?) {
        // Only an entry with gender "male" yields an avatar key. Any other model, or no match,
        // goes to the unpin branch.
        val entry = AvatarCatalog2.INSTANCE.models.filterIsInstance<AvatarCatalog2.ModelEntry>().find { it.key == modelKey }
        val avKey = entry?.takeIf { it.gender == "male" }?.let { m ->
            AvatarCatalog2.INSTANCE.avatarKeyFromAsset(m.avatarAsset)
        }
        if (avKey != null && avKey.isNotBlank()) {
            val roomAsset = "male_$avKey.webp"
            pinnedBackground.value = roomAsset
            if (_roomBackground.value != roomAsset) {
                _roomBackground.value = roomAsset
            }
            // dust_motes stays fixed because cycleAtmosphereLoop skips changes while pinned.
            if (_atmosphere.value != "dust_motes") {
                _atmosphere.value = "dust_motes"
            }
            AppLogger.debug("RoomBackground", "pin model bg key=$modelKey → room=$roomAsset atmo=dust_motes")
        } else if (pinnedBackground.value != null) {
            pinnedBackground.value = null
            // Cleared so that the equality check in onPersonaChanged cannot return early and leave
            // the male_ image on screen.
            roomPool = null
            onPersonaChanged(persona)
            AppLogger.debug("RoomBackground", "unpin model bg (key=$modelKey) → 恢复角色池/轮播")
        }
    }

    /**
     * 仅房间主背景轮播：间隔 4 分钟；启动时先预载当前房间。
     * 每次循环从打乱后的 remaining 取一张作新背景，用尽再 refill；pin 时只预载不换图。
     */
    private suspend fun runRoomRotation() {
        var snapshot = activeRoomPool()
        // The current room is excluded so the first switch always changes the image.
        var remaining = snapshot.shuffled().filter { it != _roomBackground.value }.toMutableList()
        preloadRoomBitmap(_roomBackground.value)
        while (true) {
            delay(240_000L)
            val pool = activeRoomPool()
            // Identity check: any assignment to roomPool, or a fallback between pools, makes a new
            // reference, and remaining is reshuffled from it.
            if (pool !== snapshot) {
                snapshot = pool
                remaining = pool.shuffled().filter { it != _roomBackground.value }.toMutableList()
            }
            // Example: pool [a, b] with current a gives remaining [b]. After the switch to b it is
            // empty and refills as [a].
            if (remaining.isEmpty()) {
                remaining = pool.shuffled().filter { it != _roomBackground.value }.toMutableList()
            }
            // A pool holding only the current room leaves nothing to switch to.
            val next = remaining.firstOrNull()
            if (next != null) {
                preloadRoomBitmap(next)
                // While pinned, next is only preloaded and stays at the head of remaining, so it
                // is tried again on the next tick.
                if (pinnedBackground.value == null) {
                    remaining.removeAt(0)
                    _roomBackground.value = next
                }
            }
        }
    }

    private suspend fun cycleAtmosphereLoop() {
        delay(100_000L)
        while (true) {
            if (pinnedBackground.value == null) {
                // Always picks a key different from the current one.
                _atmosphere.value = ATMOSPHERE_KEYS.filter { it != _atmosphere.value }.random()
            }
            delay(100_000L)
        }
    }
}
