package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Background of the page indicator strip under the users pager: the translucent black of the
 * theme defaults (theme/CeloThemeDefaults.translucentBlack, 0xCC000000).
 */
val IndicatorBackground = Color(0xCC000000)
