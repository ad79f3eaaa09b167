/*
 * Builds the app's Material 3 theme and exposes three extra theme values through static
 * composition locals: a warm glass surface style, an accent color and an accent brush.
 * HongLouGuDuTheme gets a base color scheme from rememberAnaiColorScheme, which picks dynamic or
 * fixed schemes. When a seed color is given, it overrides the primary roles of that scheme. It
 * then decodes the accent argument into a color and a brush, syncs the status bar, and provides
 * everything around the content. The accent helpers below read those locals, so they only reflect
 * the theme's values when called inside its content.
 */
package unnamed

import android.app.Activity
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

// Theme-wide warm glass, accent color and accent brush
private val LocalWarmGlass = staticCompositionLocalOf(WarmGlassSupplier)

/**
 * Fixed dark scheme, used when dynamic color is off or the device is below API 31. Every
 * surfaceContainer tier except Low and Lowest shares DarkSurface.
 */
private val DarkColorScheme = darkColorScheme(
    primary = DarkPrimary,
    onPrimary = Color.White,
    primaryContainer = DarkContainer,
    onPrimaryContainer = DarkPrimary,
    secondary = DarkSecondary,
    onSecondary = Color.White,
    secondaryContainer = DarkContainer,
    onSecondaryContainer = DarkSecondary,
    tertiary = DarkTertiary,
    onTertiary = Color.White,
    tertiaryContainer = DarkContainer,
    onTertiaryContainer = DarkTertiary,
    background = DarkBackground,
    onBackground = DarkOnSurface,
    surface = DarkSurface,
    onSurface = DarkOnSurface,
    surfaceVariant = DarkSurfaceVariant,
    onSurfaceVariant = Color(0xFFE0E0E3),
    surfaceTint = DarkPrimary.copy(alpha = 0.06f),
    inverseSurface = DarkOnSurface,
    inverseOnSurface = DarkBackground,
    error = ErrorColor,
    onError = Color.White,
    errorContainer = ErrorColor.copy(alpha = 0.15f),
    onErrorContainer = ErrorColor,
    outline = DarkOutline,
    outlineVariant = DarkOutlineVariant,
    scrim = Color.Black.copy(alpha = 0.6f),
    surfaceContainer = DarkSurface,
    surfaceContainerHigh = DarkSurface,
    surfaceContainerHighest = DarkSurface,
    surfaceContainerLow = DarkSurfaceVariant,
    surfaceContainerLowest = DarkSurfaceLowest,
)

/**
 * Fixed light scheme; lightPrimary() is evaluated once per role at initialization, and it also
 * feeds the tinted secondaryContainer and surfaceTint.
 */
private val LightColorScheme = lightColorScheme(
    primary = PaletteDefaults.lightPrimary(),
    onPrimary = Color.White,
    primaryContainer = Color(0xF2FFFFFF),
    onPrimaryContainer = PaletteDefaults.lightPrimary(),
    secondary = Color(0xFF6B7280),
    onSecondary = Color.White,
    secondaryContainer = PaletteDefaults.lightPrimary().copy(alpha = 0.08f),
    onSecondaryContainer = Color(0xFF6B7280),
    tertiary = PaletteDefaults.lightPrimary(),
    onTertiary = Color.White,
    tertiaryContainer = LightTertiaryContainer,
    onTertiaryContainer = PaletteDefaults.lightPrimary(),
    background = LightBackground,
    onBackground = LightOnSurface,
    surface = LightSurface,
    onSurface = LightOnSurface,
    surfaceVariant = LightSurfaceVariant,
    onSurfaceVariant = LightOnSurfaceVariant,
    surfaceTint = PaletteDefaults.lightPrimary().copy(alpha = 0.04f),
    inverseSurface = LightOnSurface,
    inverseOnSurface = LightBackground,
    error = ErrorColor,
    onError = Color.White,
    errorContainer = ErrorColor.copy(alpha = 0.1f),
    onErrorContainer = LightOnErrorContainer,
    outline = LightOutline,
    outlineVariant = LightOutlineVariant,
    scrim = Color.Black.copy(alpha = 0.4f),
    surfaceContainer = LightSurface,
    surfaceContainerHigh = LightSurfaceHigh,
    surfaceContainerHighest = LightSurfaceHigh,
    surfaceContainerLow = LightSurfaceVariant,
    surfaceContainerLowest = LightSurface,
)

/**
 * The supplier only supplies a value when no provider is above the reader; HongLouGuDuTheme always
 * provides this local.
 */
private val LocalAccentColor = staticCompositionLocalOf(AccentColorSupplier)

private val LocalAccentBrush = staticCompositionLocalOf(DefaultBrushSupplier)

@Composable
@JvmName("HongLouGuDuTheme_et4H_rQ")
fun HongLouGuDuTheme(
    darkTheme: Boolean = true,
    dynamicColor: Boolean = false,
    seedColor: Color? = null,
    accent: Int = -2, // -2: default gradient brush, -1: neutral accent color, otherwise an ARGB color
    content: @Composable () -> Unit
) {
    // When seedColor is provided, generate a custom ColorScheme
    val baseColorScheme = rememberAnaiColorScheme(darkTheme, dynamicColor)
    // A seed keeps every role of the base scheme except primary, onPrimary, primaryContainer and
    // onPrimaryContainer.
    val colorScheme = if (seedColor != null) {
        // Simple tonal palette from seed: primaryContainer uses a very light/dark tint of seed
        val tint = seedColor
        // Dark container is the seed scaled to 15%, e.g. seed (1.0, 0.5, 0.0) gives (0.15, 0.075,
        // 0.0).
        val customBg = if (darkTheme) {
            Color(
                tint.red * 0.15f,
                tint.green * 0.15f,
                tint.blue * 0.15f,
                1f
            )
        } else {
            // Light container maps each channel into 0.92 to 1.0, e.g. seed (1.0, 0.5, 0.0) gives
            // (1.0, 0.96, 0.92).
            Color(
                0.92f + tint.red * 0.08f,
                0.92f + tint.green * 0.08f,
                0.92f + tint.blue * 0.08f,
                1f
            )
        }
        baseColorScheme.copy(
            primary = tint,
            onPrimary = Color.White,
            primaryContainer = customBg,
            onPrimaryContainer = tint,
        )
    } else {
        baseColorScheme
    }
    // Both sentinels -2 and -1 take the neutral grey for the current mode. Any other Int is read
    // as ARGB, so 0xFF112233.toInt() gives that opaque color.
    val accentColor = if (accent != -2 && accent != -1) {
        Color(accent) // explicit Int = custom color
    } else {
        argbColor(darkTheme)
    }
    // Only -2 yields the gradient; -1 and custom colors become a solid brush of accentColor, so
    // accentColor and accentBrush agree except in gradient mode.
    val accentBrush = if (accent == -2) PaletteDefaults.brush()
    else SolidColor(accentColor)
    val view = LocalView.current
    // Only update the status bar in a real composition, not in previews
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, keeping the status bar in step with
        // the scheme. It needs the view's context to be an Activity.
        SideEffect {
            val _w = (view.context as Activity).window
            _w.statusBarColor = colorScheme.background.toArgb()
            // Dark icons are requested for light themes so they stay readable on the light
            // background.
            WindowCompat.getInsetsController(_w, view).isAppearanceLightStatusBars = !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
        shapes = AppShapes
    ) {
        // The locals are provided inside MaterialTheme so content can read both
        // MaterialTheme.colorScheme and these accent values.
        CompositionLocalProvider(
            LocalWarmGlass provides if (darkTheme) PaletteDefaults.warmGlassDark() else PaletteDefaults.warmGlassLight(),
            LocalAccentBrush provides accentBrush,
            LocalAccentColor provides accentColor
        ) {
            content()
        }
    }

}

// Neutral accent color for the given theme
fun argbColor(isDark: Boolean): Color = Color(if (isDark) 0xFFB0B7C3 else 0xFF6B7280)
/**
 * Overload that wraps a raw ARGB Int without the neutral-grey choice.
 */
fun argbColor(argb: Int): Color = Color(argb)

// Current accent brush
@Composable
fun accentBrush(): Brush = LocalAccentBrush.current

// Surface accentTint(alpha) — accent alpha tint for button/badge backgrounds
@Composable
fun accentTint(alpha: Float): Color =
    LocalAccentColor.current.copy(alpha = alpha)

// Surface accentTintBrush(alpha) — per-stop alpha tint for brush-mode surfaces (preserves gradient shape)
@Composable
fun accentTintBrush(alpha: Float): Brush {
    // Reads the brush provided by the theme, or the default gradient outside any theme.
    val brush = LocalAccentBrush.current
    // A solid brush keeps its color and only replaces the alpha. Any non-solid brush is treated as
    // the default gradient below, since the theme only provides that one gradient.
    if (brush is SolidColor) {
        return SolidColor(brush.value.copy(alpha = alpha))
    }
    // Rebuild the default gradient stops at the given alpha
    return Brush.linearGradient(
        colors = listOf(
            PaletteDefaults.accentA().copy(alpha = alpha),
            PaletteDefaults.accentB().copy(alpha = alpha),
            PaletteDefaults.accentC().copy(alpha = alpha),
            PaletteDefaults.accentD().copy(alpha = alpha)
        )
    )
}

// warmGlass — translucent surface style of the current theme
val warmGlass: WarmGlass @Composable get() = LocalWarmGlass.current

/**
 * Remembered per darkTheme, dynamicColor and context, so the scheme is rebuilt only when one of
 * them changes.
 */
@Composable
fun rememberAnaiColorScheme(darkTheme: Boolean, dynamicColor: Boolean): ColorScheme {
    val context = LocalContext.current
    return remember(darkTheme, dynamicColor, context) {
        when {
            // Dynamic (Monet) colors on Android 12+
            dynamicColor && Build.VERSION.SDK_INT >= 31 -> {
                // Dynamic schemes are derived from the system wallpaper through the context. Below
                // API 31 the dynamicColor flag is ignored and the fixed schemes are used.
                if (darkTheme) dynamicDarkColorScheme(context)
                else dynamicLightColorScheme(context)
            }
            darkTheme -> DarkColorScheme
            else -> LightColorScheme
        }
    }
}
