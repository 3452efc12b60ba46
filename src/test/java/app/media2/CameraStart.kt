package app.media2

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import com.otaliastudios.cameraview.CameraView
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.camera.CameraActivity
import nz.co.dravonia.app.ui.camera.MediaManageActivity
import nz.co.dravonia.app.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import start.AppStart
import start.SignedInUser

/**
 * The user's steps with the app's camera (CameraActivity, on the host's camera stand-in start.CameraStandIn) and the
 * system's part around them: the camera opened from a screen, a photo taken, the result handed back to the screen that
 * opened it.
 */
object CameraStart {
    /** The camera's preview. */
    fun cameraView(camera: Activity): CameraView = camera.requireViewById(R.id.camera_view)

    /** The main screen's camera button: the camera, camera access allowed, open. */
    fun openFromMain(main: MainActivity): CameraActivity {
        main.requireViewById<View>(R.id.nav_camera).performClick()
        return open(main)
    }

    /** The camera [from] started, camera access allowed, once it is open. */
    fun open(from: Activity): CameraActivity {
        val camera = SignedInUser.next(from) as CameraActivity
        AppStart.answerPermissionRequest(camera)
        check(SignedInUser.waitUntil { camera.findViewById<CameraView>(R.id.camera_view)?.isOpened == true }) { "the camera did not open" }
        return camera
    }

    /** Takes a photo with the capture button; the camera closes with it. */
    fun takePhoto(camera: CameraActivity) {
        check(SignedInUser.waitUntil { !cameraView(camera).isTakingPicture })
        camera.requireViewById<View>(R.id.capture_button).performClick()
        check(SignedInUser.waitUntil { camera.isFinishing }) { "the camera did not close with a photo" }
    }

    /**
     * Hands the result [child] finished with to the launcher of [parent] that started it (its activity result registry,
     * as ComponentActivity.onActivityResult hands it; see app.gallery.DevicePhotos.returnResult).
     */
    fun returnResult(child: Activity, parent: ComponentActivity) {
        val request = generateSequence { shadowOf(parent).nextStartedActivityForResult }.first { it.intent.component?.className == child.javaClass.name }
        parent.activityResultRegistry.dispatchResult(request.requestCode, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        SignedInUser.idle()
    }

    /**
     * The system's part when [child] closes over [parent], which it had hidden: the parent is paused and stopped behind
     * it, then restarts, gets the child's result and resumes.
     */
    fun closeTo(child: Activity, parent: ComponentActivity) {
        val reason = ClassParameter.from(String::class.java, "child closed")
        ReflectionHelpers.callInstanceMethod<Any>(parent, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(parent, "performStop", ClassParameter.from(Boolean::class.javaPrimitiveType, false), reason)
        ReflectionHelpers.callInstanceMethod<Any>(parent, "performRestart", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        returnResult(child, parent)
        ReflectionHelpers.callInstanceMethod<Any>(parent, "performResume", ClassParameter.from(Boolean::class.javaPrimitiveType, false), reason)
        SignedInUser.idle()
    }

    /**
     * From the main screen: a photo with the camera, which opens the media manage screen with it, and a second photo with
     * the manage screen's camera button; the manage screen, holding both.
     */
    fun twoPhotos(main: MainActivity): MediaManageActivity {
        val camera = openFromMain(main)
        takePhoto(camera)
        returnResult(camera, main)
        val manage = SignedInUser.next(main) as MediaManageActivity
        check(SignedInUser.waitUntil { pages(manage) == 1 }) { "the manage screen shows ${pages(manage)} photos" }
        manage.requireViewById<View>(R.id.badgeIcon).performClick()
        val second = open(manage)
        takePhoto(second)
        returnResult(second, manage)
        check(SignedInUser.waitUntil { pages(manage) == 2 }) { "the manage screen shows ${pages(manage)} photos" }
        return manage
    }

    /** The pages of the manage screen's photo pager. */
    fun pages(manage: Activity): Int =
        manage.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.footerText)?.adapter?.itemCount ?: 0
}
