/*
 * Deletes media files given by path, and chooses how from the API level. On Android 11 and later
 * it turns each path into a MediaStore content URI and launches the system delete request. On
 * older versions it suspends while write-storage permission is requested, then deletes each path
 * directly. pendingResult connects that suspension to whichever callback answers the permission
 * request. Both launchers are registered as fields, so they exist before the fragment is created,
 * as registerForActivityResult requires.
 */
package videocall

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import nz.co.dravonia.app.infrastructure.utils.deleteMediaByPath
import nz.co.dravonia.app.infrastructure.utils.getMediaUri
import nz.co.dravonia.app.infrastructure.utils.queryMediaByPath
import app.permissions.PermissionsService

@AndroidEntryPoint
open class MediaDeleteFragment : BaseFragment2() {

    var pendingResult: CancellableContinuation<Boolean>? = null

    /**
     * The delete request's result is ignored, so deleteMediaUris returns as soon as the request is
     * launched, not after the user answers.
     */
    val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    @Inject
    lateinit var permissionsService: PermissionsService

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        pendingResult?.resume(results.all { it.value })
        pendingResult = null
    }

    suspend fun deleteMediaUris(uriStrings: ArrayList<String>) {
        // An empty list returns at once, so no delete request is built and no permission prompt
        // appears.
        if (uriStrings.isEmpty()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+: Use MediaStore delete request
            val contentResolver = requireContext().contentResolver
            val contentUris = uriStrings.map { path ->
                val context = requireContext()
                try {
                    val cursor = queryMediaByPath(
                        context.contentResolver,
                        path
                    )
                    // A path with no matching MediaStore row, or one whose query throws, maps to
                    // Uri.EMPTY and is filtered out below. The cursor is closed in both the found
                    // and not-found branches.
                    if (cursor?.moveToFirst() == true) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                        cursor.close()
                        ContentUris.withAppendedId(getMediaUri(
                            path
                        ), id)
                    } else {
                        cursor?.close()
                        Uri.EMPTY
                    }
                } catch (e: Exception) {
                    Uri.EMPTY
                }
            }.filter { it != Uri.EMPTY }

            val pi = MediaStore.createDeleteRequest(contentResolver, contentUris)
            deleteLauncher.launch(IntentSenderRequest.Builder(pi.intentSender).build())
        } else {
            // Android 10 and below: request storage permission, then delete each path
            val permissionGranted = suspendCancellableCoroutine<Boolean> { cont ->
                pendingResult = cont
                permissionsService.requestPermissions(
                    requireActivity(),
                    null,
                    permissionLauncher,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                ) {
                    // The service can resume the continuation through this callback instead of the
                    // launcher. Clearing pendingResult afterwards stops the other path from
                    // resuming it a second time.
                    pendingResult?.resume(true)
                    pendingResult = null
                }
                // The cancellation handler is added only if the callback above has not already
                // resumed during the call. When the coroutine is cancelled, the reference is
                // dropped, so a late permission result finds nothing to resume.
                if (pendingResult != null) {
                    cont.invokeOnCancellation { pendingResult = null }
                }
            }

            // If permission is denied, nothing is deleted and the function returns without
            // reporting it.
            if (permissionGranted) {
                uriStrings.forEach { path ->
                    requireContext().deleteMediaByPath(
                        path
                    )
                }
            }
        }
    }
}
