package unnamed

import android.content.Context

/*
 * The postcard route's names for what the tree already has: its view model is the city's MapViewModel (the route
 * builds one under the key "postcard_<id>"), its model items are the call-model strip's CallModelItems, and the
 * full-body rule and the default model are AvatarCatalog2's.
 */

/** The view model PostcardRouteScreen is handed: the city's MapViewModel. */
typealias LifeStatusViewModel = MapViewModel

/** One model of the postcard's skin picker: a call-model strip item. */
typealias ModelEntry = CallModelItem

/** A picker item that is no catalog model (the idle "bath" pack); it has no gender. */
fun ModelEntry(id: String, label: String, emoji: String, thumbAsset: String?): ModelEntry =
    CallModelItem(id, label, emoji, thumbAsset, "")

val CallModelItem.id: String get() = key

object ModelSupport {
    /** Whether the model can stand full-body in the postcard; unknown keys can. */
    fun supportsFullBody(key: String): Boolean = AvatarCatalog2.INSTANCE.supportsFullBody(key)
}

/** The model the catalog falls back to. */
val AvatarCatalog.defaultId: String get() = AvatarCatalog2.defaultModelKey

/** A catalog model key as given, or the default for a key that is no catalog model. */
fun AvatarCatalog.resolveId(key: String): String = AvatarCatalog2.INSTANCE.normalizeModelKey(key)

/** The catalog's models with the given one first, the others in table order. */
fun AvatarCatalog.buildAvatarOrder(key: String): List<CallModelItem> =
    avatars.filter { it.key == key } + avatars.filter { it.key != key }

/** The settings store of the given context. */
fun SettingsStore(context: Context): SettingsStore2 = SettingsStore2(context)

/** The cities of her city (MapViewModel.toChineseCity's), which the 3D city page shows. */
fun TextNormalizer.supportedCityIds(): Set<String> =
    setOf("suzhou", "shanghai", "shenzhen", "hongkong", "guangzhou", "beijing", "macau", "wuhan", "nanjing")

val MapViewModel.UiState.isLoading: Boolean get() = loading

/** Where she is: the centre of her current area, or null while it is unknown. */
fun MapViewModel.UiState.characterPosition(): Pair<Double, Double>? =
    aoiCentroids[currentAoiId] ?: polygons.firstOrNull { it.id == currentAoiId }?.centroid

/** The middle of the city's areas, or null before they are loaded. */
fun MapViewModel.UiState.cityCenterPosition(): Pair<Double, Double>? {
    val centres = aoiCentroids.values.ifEmpty { polygons.map { it.centroid } }
    if (centres.isEmpty()) return null
    return centres.sumOf { it.first } / centres.size to centres.sumOf { it.second } / centres.size
}

/** The status line when she has none: where she is, else the city she is in. */
fun MapViewModel.UiState.fallbackStatusText(): String = positionLabel.ifEmpty { "${pronoun}在$cityName" }

/** The Live2D model her persona text names, or null when it names none. */
suspend fun MapViewModel.loadPreferredModel(): String? = currentModelKey().ifEmpty { null }

fun MapViewModel.refresh() = refreshStatus()

/** Writes the chosen Live2D model into her persona text. */
fun MapViewModel.persistLive2dModel(key: String) = refreshPersona(key)
