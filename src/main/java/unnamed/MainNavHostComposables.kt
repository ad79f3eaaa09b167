package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import chat.anai.app.R

/**
 * The fixed composable pieces of MainNavHost: the back-button icons that its diary and memory-wall
 * routes draw over their screens, and the content of the route life_city/{personaId}.
 */
object MainNavHostComposables {
    val diaryBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
    val memoryWallBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }

    /** Her city map for the persona in the route: the view model reads personaId from the route's arguments. */
    val lifeCityContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        HerCityScreen(hiltViewModel<MapViewModel>())
    }
}
