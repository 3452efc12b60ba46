package nz.co.dravonia.app.ui.camera

/**
 * Positive button of the camera permission dialog: after a permanent denial it opens the app's
 * settings page, otherwise it asks for the camera and microphone permissions again.
 */
class PermissionDialogAction(
    private val openSettings: Boolean,
    private val activity: CameraActivity,
) : () -> Unit {
    override fun invoke() {
        if (openSettings) {
            activity.permissionHelper.openAppSettings()
        } else {
            activity.permissionHelper.requestPermissions()
        }
    }
}
