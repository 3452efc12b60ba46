package app.ui.carousel

import androidx.annotation.StringRes
import nz.co.dravonia.app.R

/**
 * The landing page carousel pages, in the order they are shown; each names its title and text.
 */
enum class CarouselType(@StringRes val titleRes: Int, @StringRes val textRes: Int) {
    MESSAGING(R.string.carousel_messaging_title, R.string.carousel_messaging_text),
    LIBRARY(R.string.carousel_library_title, R.string.carousel_library_text),
    CALLS(R.string.carousel_calls_title, R.string.carousel_calls_text)
}
