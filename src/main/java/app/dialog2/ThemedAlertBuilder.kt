package app.dialog2

/**
 * The builder the app's dialog fragments (ThemedDialogFragment subclasses) build their alert with:
 * appcompat's AlertDialog.Builder, which takes the activity's alert dialog theme.
 */
typealias ThemedAlertBuilder = androidx.appcompat.app.AlertDialog.Builder
