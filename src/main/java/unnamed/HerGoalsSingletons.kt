package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The composable lambdas of her goals page: the preview shows the loaded page with nothing on it yet. */
object HerGoalsSingletons {
    val previewContent: @Composable () -> Unit = {
        HerGoalsScreenKt.HerGoalsContent(HerGoalsViewModel.GoalsUiState(loading = false), {}, Modifier, currentComposer, 0, 4)
    }
}
