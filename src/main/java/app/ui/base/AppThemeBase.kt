package app.ui.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.LocalCeloDimensions

/*
 * The theme values the shared Compose screens (app/ui2/ComposeScreens.kt) read, as views of the
 * app's Compose theme (app/ui/theme/CeloTheme.kt).
 */

/** The dark strip behind the call controls: the dark theme's surface colour. */
val DarkBackground: Color = Color(0xFF121212)

/** Text colours: the colour of an error line (the Material colour scheme's error colour). */
class AppTextColors(val error: Color)

/** Colours: the text colours. */
class AppBaseColors(val text: AppTextColors)

/** Paddings: a small and a medium one. */
class AppBaseDimensions(val paddingSmall: Dp, val paddingMedium: Dp)

object LocalAppColors {
    val current: AppBaseColors
        @Composable
        @ReadOnlyComposable
        get() = AppBaseColors(text = AppTextColors(error = MaterialTheme.colorScheme.error))
}

object LocalDimensions {
    val current: AppBaseDimensions
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = LocalCeloDimensions.current
            return AppBaseDimensions(paddingSmall = dimensions.default_space_0_5x, paddingMedium = dimensions.default_space)
        }
}
