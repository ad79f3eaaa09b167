package unnamed

import androidx.compose.runtime.Composer

// Java entry points for androidx.compose.runtime.SkippableUpdater members that Java cannot call
// by name (value-class mangled).
object SkippableUpdater {
    // SkippableUpdater is a value class over the Composer: constructor-impl hands the Composer back.
    @JvmStatic fun <T> constructor_impl(composer: Composer): Composer = androidx.compose.runtime.SkippableUpdater<T>(composer).let { composer }

    @JvmStatic fun <T> box_impl(composer: Composer): Any = androidx.compose.runtime.SkippableUpdater<T>(composer)
}
