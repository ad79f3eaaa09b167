package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Start-up work of the main screen: finishes a downloaded update, looks for a newer release and
 * provisions the default personas on an empty library.
 */
@Composable
fun AppInitializer() {
    val context = LocalContext.current.applicationContext
    LaunchedEffect(Unit) {
        val graph = EntryPointAccessors.fromApplication(context, AppInitializerEntryPoint::class.java)
        UpdateChecker.recoverPendingInstall(context)
        graph.kittenProvisioner().provisionIfNeeded(null)
        graph.appUpdateState().check(context)
    }
}

/** Lets the start-up composable reach the graph's single instances. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppInitializerEntryPoint {
    fun appUpdateState(): AppUpdateState

    fun kittenProvisioner(): KittenProvisioner
}
