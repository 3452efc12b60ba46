package app.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.theme.LocalCeloColors
import app.ui.theme.LocalCeloDimensions
import app.ui.theme.LocalCeloTypography

/*
 * The theme values the workspace and team composables (app/util4/ScreenComposables.kt) read, as
 * views of the app's Compose theme (app/ui/theme/CeloTheme.kt): each `current` reads the Celo
 * palette, sizes and text styles in effect, so these follow CeloTheme wherever it is provided.
 */

/** The surface colour and the colour of content (text, icons) drawn on it. */
class AppPalette(val content: Color, val surface: Color)

/** Colours: the surface palette and the primary and secondary text colours. */
class AppColors(val palette: AppPalette, val primaryText: Color, val secondaryText: Color)

/** Sizes: the small gap between items, the row paddings and the avatar size of a list row. */
class AppDimensions(val smallSpacing: Dp, val horizontalPadding: Dp, val verticalPadding: Dp, val avatarSize: Dp)

/** Text styles: body text, a row's title and its subtitle. */
class AppTypography(val body: TextStyle, val title: TextStyle, val subtitle: TextStyle)

object LocalAppColors {
    val current: AppColors
        @Composable
        @ReadOnlyComposable
        get() {
            val colors = LocalCeloColors.current
            return AppColors(
                palette = AppPalette(content = colors.materialColors.onSurface, surface = colors.materialColors.surface),
                primaryText = colors.primaryTextColor,
                secondaryText = colors.secondaryTextColor,
            )
        }
}

object LocalAppDimensions {
    val current: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = LocalCeloDimensions.current
            return AppDimensions(
                smallSpacing = dimensions.default_space_0_5x,
                horizontalPadding = dimensions.default_space,
                verticalPadding = dimensions.default_space_0_75x,
                avatarSize = dimensions.item_profile_size_medium,
            )
        }
}

object LocalAppTypography {
    val current: AppTypography
        @Composable
        @ReadOnlyComposable
        get() {
            val typography = LocalCeloTypography.current
            return AppTypography(
                body = typography.body1,
                title = typography.subtitle1,
                subtitle = typography.body2,
            )
        }
}
