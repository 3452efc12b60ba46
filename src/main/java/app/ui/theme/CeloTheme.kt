package app.ui.theme

import androidx.annotation.DimenRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * The app's Compose theme values, as the decompiled theme classes give them (theme/CeloColors,
 * CeloThemeDefaults, CeloDimensions, CeloTextStyles): one palette, one set of sizes and one
 * typography, read by the screens through [LocalCeloColors], [LocalCeloDimensions] and
 * [LocalCeloTypography].
 */

/** The palette: one material color set plus eight extra colors. */
@Immutable
class CeloColors(
    val materialColors: Colors,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val disabled: Color,
    val divider: Color,
    val infoTextColor: Color,
    val headerBackground: Color,
    val lightBlue: Color,
    val lightPink: Color,
)

private val white = Color(0xFFFFFFFF)
private val black = Color(0xFF000000)
private val secondaryTextColorDefault = Color(0xFF6D7278)
private val disabledColor = Color(0xFFD1D1D6)
private val primaryBlue = Color(0xFF49A9FC)
private val darkSurface = Color(0xFF121212)

/** Light system theme: white background, black primary text. */
val celoLightColors = CeloColors(
    materialColors = Colors(primary = primaryBlue, onPrimary = white, surface = white, onSurface = black, background = white),
    primaryTextColor = black,
    secondaryTextColor = secondaryTextColorDefault,
    disabled = disabledColor,
    divider = Color(0xFFE1E1E1),
    infoTextColor = white,
    headerBackground = Color(0xFFEDEDED),
    lightBlue = Color(0xFFACD8FF),
    lightPink = Color(0xFFFFE8EE),
)

/** Dark system theme: black background, white primary text. */
val celoDarkColors = CeloColors(
    materialColors = Colors(primary = primaryBlue, onPrimary = black, surface = darkSurface, onSurface = white, background = black),
    primaryTextColor = white,
    secondaryTextColor = secondaryTextColorDefault,
    disabled = disabledColor,
    divider = Color(0xFF1E1E1E),
    infoTextColor = white,
    headerBackground = Color(0xFFEDEDED),
    lightBlue = Color(0xFFACD8FF),
    lightPink = Color(0xFFFFE8EE),
)

/** Fixed layout sizes; the default_space_* names are multiples of default_space (16 dp). */
@Immutable
class CeloDimensions {
    val default_space_0_12x: Dp = 2.dp
    val default_space_0_25x: Dp = 4.dp
    val default_space_0_5x: Dp = 8.dp
    val default_space_0_625x: Dp = 10.dp
    val default_space_0_75x: Dp = 12.dp
    val default_space_0_875x: Dp = 14.dp
    val default_space: Dp = 16.dp
    val default_space_1_25x: Dp = 20.dp
    val default_space_1_5x: Dp = 24.dp
    val default_space_1_75x: Dp = 28.dp
    val default_space_2x: Dp = 32.dp
    val default_space_4x: Dp = 64.dp
    val default_space_5x: Dp = 80.dp
    val default_space_6x: Dp = 96.dp
    val round_corner_radius: Dp = 10.dp
    val item_profile_size_medium: Dp = 36.dp
    val item_profile_size_large: Dp = 50.dp
    val loading_indicator_size_small: Dp = 20.dp
    val loading_indicator_size_large: Dp = 64.dp
    val trailing_icon_size: Dp = 24.dp
    val file_icon_size_large: Dp = 40.dp
    val bottom_sheet_corner_size: Dp = 8.dp
    val item_row_min_height: Dp = 72.dp
    val unread_msg_badge_size: Dp = 20.dp
    val msgTypeIconSize: Dp = 12.dp
    val patient_table_head_width: Dp = 115.dp
    val arrow_icon_size: Dp = 30.dp
    val edit_profile_photo_button_height: Dp = 40.dp
    val small_corner_size: Dp = 4.dp
}

/**
 * The text styles, named as in material's Typography. h4, h5, h6, subtitle1, subtitle2, body2 and
 * overline are the app's own; h1 to h3, body1, button and caption keep material's defaults.
 */
@Immutable
class CeloTypography(
    val h1: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontSize = 96.sp, letterSpacing = (-1.5).sp),
    val h2: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontSize = 60.sp, letterSpacing = (-0.5).sp),
    val h3: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 48.sp, letterSpacing = 0.sp),
    val h4: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
    val h5: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default),
    val h6: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default),
    val subtitle1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default),
    val subtitle2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
    val body1: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, letterSpacing = 0.5.sp),
    val body2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default),
    val button: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp, letterSpacing = 1.25.sp),
    val caption: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp, letterSpacing = 0.4.sp),
    val overline: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default),
)

val LocalCeloColors = staticCompositionLocalOf { celoLightColors }

val LocalCeloDimensions = staticCompositionLocalOf { CeloDimensions() }

val LocalCeloTypography = staticCompositionLocalOf { CeloTypography() }

/**
 * Provides the palette (light or dark by [darkTheme]), sizes and typography to [content], inside
 * the app's material theme.
 */
@Composable
fun CeloTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    AppTheme(darkTheme = darkTheme) {
        CompositionLocalProvider(
            LocalCeloColors provides if (darkTheme) celoDarkColors else celoLightColors,
            LocalCeloDimensions provides CeloDimensions(),
            LocalCeloTypography provides CeloTypography(),
            content = content,
        )
    }
}

/** A text size read from a dimension resource. */
@Composable
fun textSizeResource(@DimenRes id: Int): TextUnit =
    with(LocalDensity.current) { dimensionResource(id).toSp() }
