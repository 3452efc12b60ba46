package app.gallery

/**
 * The host of the gallery's photo grid (PhotoGridFragment): its photo adapter reports photo taps
 * to it.
 */
interface PhotoGridHost
