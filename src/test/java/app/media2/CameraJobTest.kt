/*
 * Tests the camera permission flow started from the main screen's camera button. The test answers
 * CameraActivity's permission request with a refusal and checks the dialog that follows. It then
 * presses the dialog's positive button and grants access through AppStart.answerPermissionRequest.
 * The refusal is delivered by building the result Intent with PackageManager's permission extras
 * and calling the activity's dispatchRequestPermissionsResult by reflection.
 */
package app.media2

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.camera.CameraActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import start.AppStart
import start.SignedInUser

/**
 * The main screen's camera button opens the camera. Refusing camera access once shows why it is needed;
 * trying again and allowing it opens the camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class CameraJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun theMainScreensCameraOpensOnceAllowed() {
        val main = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana").start()
        main.requireViewById<View>(R.id.nav_camera).performClick()
        val camera = SignedInUser.next(main) as CameraActivity

        // The system's permission dialog: the user refuses.
        val request = shadowOf(camera).lastRequestedPermission
        // lastRequestedPermission is the latest request the activity made; it must include CAMERA.
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        // One DENIED result for each requested name, in the same order, so both arrays have the
        // same length.
        val refused = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // The call is reflective because the method is not public. It reuses the activity's own
        // request code, so the activity's callback for that request receives the refusal.
        ReflectionHelpers.callInstanceMethod<Any>(camera, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, refused))
        SignedInUser.idle()
        // The most recently shown dialog; the cast fails unless it is an androidx AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val shown = SignedInUser.shownTexts(dialog.window!!.decorView)
        assertTrue(shown.toString(), camera.getString(R.string.cc_cameraPermission_title) in shown)

        // "Try again", and this time the user allows it: the camera opens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.answerPermissionRequest(camera)
        // Passes only when the preview view is on screen and the CameraView also reports itself
        // opened.
        assertTrue(SignedInUser.waitUntil { camera.findViewById<View>(R.id.camera_view)?.isShown == true && CameraStart.cameraView(camera).isOpened })
    }
}
