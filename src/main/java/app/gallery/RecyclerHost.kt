package app.gallery

/**
 * The host of the gallery's directory list (RecyclerFragment): its directory adapter reports
 * directory clicks to it.
 */
interface RecyclerHost
