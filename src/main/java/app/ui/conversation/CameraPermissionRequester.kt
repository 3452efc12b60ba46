package app.ui.conversation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * How the conversation screen asks its host for the camera permission: the host opens the app
 * settings through the settings launcher when a rationale is due, requests the permission through
 * the runtime launcher otherwise, and calls onPermissionGranted once it is held.
 */
fun interface CameraPermissionRequester {
    fun requestPermission(
        settingsPermissionResultLauncher: ActivityResultLauncher<Intent>,
        runtimePermissionResultLauncher: ActivityResultLauncher<Array<String>>,
        onPermissionGranted: () -> Unit,
    )
}
