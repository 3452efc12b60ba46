package app.storage

/**
 * Shows the Play in-app review flow to the signed-in user when it is due (InAppReviewHelper).
 */
interface InAppReviewLauncher
