package app.mediapreview

/**
 * The activity that hosts PhotoPreviewFragment (PhotoPreviewActivity). The fragment reaches it
 * through its attached context to set the screen's result and close it.
 */
interface PhotoPreviewHost
