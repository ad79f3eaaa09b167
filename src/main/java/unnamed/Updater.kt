package unnamed

import androidx.compose.runtime.Composer

// Java entry points for androidx.compose.runtime.Updater members that Java cannot call by name
// (value-class mangled). An object, as SkippableUpdater has members of the same names.
object Updater {
    // Updater is a value class over the Composer: constructor-impl hands the Composer back.
    @JvmStatic fun <T> constructor_impl(composer: Composer): Composer = androidx.compose.runtime.Updater<T>(composer).let { composer }

    @JvmStatic fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
