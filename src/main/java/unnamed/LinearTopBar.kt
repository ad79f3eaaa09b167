@file:JvmName("LinearTopBarKt")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

// Kotlin form of LinearTopBarKt.java (Kotlin callers call it as a composable; JVM name kept for Java).
/**
 * Top app bar of the Linear style: title in titleLarge, a back icon button when navigationIcon is
 * not null, and, with showAccentBrush, a hairline of the accent tint along the bottom edge.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("LinearTopBar_cd68TDI")
fun LinearTopBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector? = Icons.Filled.ArrowBack,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = Color.Transparent,
    showAccentBrush: Boolean = false,
) {
    val accentTintBrush = accentTintBrush(0.06f)
    val accentModifier = if (showAccentBrush) {
        Modifier.drawBehind(remember(accentTintBrush) {
            {
                // Line along the bottom edge, painted with the accent brush.
                drawLine(
                    accentTintBrush,
                    Offset(0f, size.height),
                    Offset(size.width, size.height),
                    SpacingTokens.border.dp.toPx(),
                )
            }
        })
    } else {
        Modifier
    }
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = warmGlass.textPrimary,
        titleContentColor = warmGlass.textPrimary,
        actionIconContentColor = warmGlass.textPrimary,
    )
    TopAppBar(
        title = {
            Text(
                title,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge,
            )
        },
        modifier = modifier.then(accentModifier),
        navigationIcon = {
            if (navigationIcon != null) {
                LinearIconButton(navigationIcon, stringResource(R.string.navigate_back), onNavigationClick)
            }
        },
        actions = actions,
        colors = colors,
    )
}
