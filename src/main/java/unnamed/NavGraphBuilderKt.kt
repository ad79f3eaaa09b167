@file:JvmName("NavGraphBuilderKt")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// Java entry points for androidx.navigation.compose.NavGraphBuilderKt members that Java cannot call
// by name (synthetic $default). Mask bits: 2 arguments, 4 deepLinks, 8 enter, 16 exit, 32 popEnter
// (defaults to enter), 64 popExit (defaults to exit); a set bit leaves that parameter at its default.

fun `composable$default`(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?, enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?, exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?, popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?, popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit, mask: Int, marker: Any?) =
    (if (mask and 8 != 0) null else enterTransition).let { enter -> (if (mask and 16 != 0) null else exitTransition).let { exit -> builder.composable(route, if (mask and 2 != 0 || arguments == null) emptyList() else arguments, if (mask and 4 != 0 || deepLinks == null) emptyList() else deepLinks, enter, exit, if (mask and 32 != 0) enter else popEnterTransition, if (mask and 64 != 0) exit else popExitTransition, null, content) } }
