/*
 * Holds the HUD's shared shapes and brushes, plus composable wrappers that forward to HudPanels'
 * members. Each wrapper passes Color.Transparent as the button's own fill, wraps the border color
 * in a SolidColor, and passes colors as raw values. When a caller gives a brush, the icon and dock
 * wrappers draw it on an enclosing Box, clipped to the corner radius, under the transparent
 * button. The menu wrapper passes the brush to the panel itself.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Glass surfaces and shapes of the home HUD (HomeHudComposables.kt)
val HudPillShape = RoundedCornerShape(percent = 50)
/**
 * A rounded square, not a circle, for avatars.
 */
val HudAvatarShape = RoundedCornerShape(16.dp)
/**
 * The small bottom-start corner gives speech bubbles their pointed tail side.
 */
val HudBubbleShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 16.dp, bottomStart = 4.dp)

// Translucent white fill; alpha scales the whole glass from clear (0) to its fullest (1)
fun glassBrush(alpha: Float): Brush =
    Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.22f * alpha), Color.White.copy(alpha = 0.08f * alpha)))

/**
 * Fixed alphas of 0.24 to 0.12, a little denser than glassBrush(1f), which runs from 0.22 to 0.08.
 */
fun frostedBrush(): Brush = Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.24f), Color.White.copy(alpha = 0.12f)))

// Fine grain over the content: the HUD's noise texture (HudTextures.drawTexture), tiled at alpha
fun Modifier.noiseOverlay(alpha: Float): Modifier = HudTextures.drawTexture(this, alpha)

// The HUD buttons as the Kotlin screens call them, drawn by HudPanels' members; a brush
// background is laid under the button, whose own fill is then transparent.
@Composable
fun HudIconButton(
    icon: ImageVector, contentDescription: String, onClick: () -> Unit, modifier: Modifier = Modifier,
    tint: Color = HudColors.iconTint, background: Brush? = null, borderColor: Color = HudColors.glassBorder,
    cornerRadius: Dp = 14.dp,
) {
    // The clip is applied before the background so the brush follows the rounded corners; with no
    // brush, the caller's modifier is used as it is and nothing is clipped.
    Box(if (background == null) modifier else modifier.clip(RoundedCornerShape(cornerRadius)).background(background)) {
        HudPanels.HudIconButton_A2hj8kg(
            icon, contentDescription, onClick, Modifier, null, Color.Transparent.value.toLong(), SolidColor(borderColor),
            tint.value.toLong(), 0f, currentComposer, 0, 16 or 256 or if (background == null) 32 else 0,
        )
    }
}

@Composable
fun HudMenuButton(
    title: String, subtitle: String, icon: String, onClick: () -> Unit, modifier: Modifier = Modifier,
    compact: Boolean = false, contentColor: Color = HudColors.ink, cornerRadius: Dp = 10.dp,
    background: Brush? = null, borderColor: Color = HudColors.glassBorder,
) {
    // This Box always clips, and the brush is handed to the menu button itself rather than drawn
    // here.
    Box(modifier.clip(RoundedCornerShape(cornerRadius))) {
        HudPanels.HudMenuButton__b2E0CQ(
            title, subtitle, icon, onClick, Modifier, false, null, compact, Color.Transparent.value.toLong(), background,
            0f, SolidColor(borderColor), 1f, contentColor.value.toLong(), currentComposer, 0, 0, 32 or 64 or 1024 or 4096,
        )
    }
}

@Composable
fun HudDockButton(
    icon: String, label: String, onClick: () -> Unit, modifier: Modifier = Modifier, contentColor: Color = HudColors.ink,
    background: Brush? = null, borderColor: Color = HudColors.dockBorder, cornerRadius: Dp = 14.dp,
) {
    // This works like HudIconButton: the brush is clipped to cornerRadius and drawn only when one
    // is given.
    Box(if (background == null) modifier else modifier.clip(RoundedCornerShape(cornerRadius)).background(background)) {
        HudPanels.HudDockButton_A2hj8kg(
            icon, label, onClick, Modifier, false, Color.Transparent.value.toLong(), SolidColor(borderColor),
            contentColor.value.toLong(), 1f, currentComposer, 0, 16 or 256 or if (background == null) 32 else 0,
        )
    }
}

/**
 * The color is forwarded as its raw value; the modifier and color have no defaults here.
 */
@Composable
fun HudDecoLine(modifier: Modifier, color: Color) =
    HudPanels.HudDecoLine_iJQMabo(modifier, color.value.toLong(), currentComposer, 0, 0)
