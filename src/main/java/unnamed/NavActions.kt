package unnamed

import androidx.navigation.NavController

/** Navigation by screen key: opens the key's route. */
object NavActions {
    @JvmStatic
    fun navigate(navController: NavController, key: ScreenKey) {
        navController.navigate(key.route)
    }
}
