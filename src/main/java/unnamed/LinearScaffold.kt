@file:JvmName("LinearScaffoldKt")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Kotlin form of LinearScaffoldKt.java (Kotlin callers call it as a composable; JVM name kept for Java).
/**
 * Linear 风格 Scaffold 容器：包装 material3 的 Scaffold，默认容器色 = colorScheme.background，
 * 默认内容色 = colorScheme.onBackground；内容区域由 [AdaptiveContent] 包裹。
 */
@Composable
@JvmName("LinearScaffold_EVJuX4I")
fun LinearScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        containerColor = containerColor,
        contentColor = contentColor,
    ) { inner ->
        AdaptiveContent { content(inner) }
    }
}
