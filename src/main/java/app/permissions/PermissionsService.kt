package app.permissions

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher

/**
 * Runtime permission checks and requests, as the screens use them; MediaPermissionManager is the
 * implementation the graph hands out.
 */
interface PermissionsService {
    /** The media read permissions that apply on the running API level. */
    val mediaPermissions: Array<String>

    /** How much media access is granted now. */
    val permissionState: PermissionState

    /** True when every named permission is granted. */
    fun hasPermissions(vararg permissionNames: String): Boolean

    /**
     * Calls onGranted at once when all permissions are held; otherwise shows the rationale or
     * launches the request.
     */
    fun requestPermissions(
        activity: Activity,
        onShowRationale: (() -> Unit)?,
        activityResultLauncher: ActivityResultLauncher<*>,
        permissions: Array<String>,
        onGranted: () -> Unit
    )
}
