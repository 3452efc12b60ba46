package nz.co.dravonia.app.ui.verification.identity

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart
import start.SignedInUser

/**
 * From My profile, "Verify my identity" opens the identity screens; Start gets the capture SDK's token
 * from the backend and runs the SDK's flow (its stand-in); the flow completed while offline, the end screen shows and
 * the status check waits in the worker, which checks with the backend once the network is back; the profile no
 * longer asks for the verification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class IdentityVerificationJobTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun identityIsCapturedAndItsCheckPolled() {
        val account = SignedInStart.user()
        val main = SignedInStart.launch(account)
        SignedInStart.openSettings(main as MainActivity).binding.myInfo.performClick()
        val profile = SignedInStart.follow(main, ProfileActivity::class.java)
        SignedInStart.waitFor("the profile", shown = { SignedInStart.texts(profile.window.decorView) }) {
            "Verify my identity" in SignedInStart.texts(profile.window.decorView)
        }
        SignedInStart.tap(profile.window.decorView, "Verify my identity")

        val identity = SignedInStart.follow(profile, IdentityVerificationActivity::class.java)
        SignedInUser.shownOnceAll(identity, "Verify your identity")
        SignedInStart.tap(identity.window.decorView, "Start verification")
        val capture = SignedInStart.follow(identity, CaptureActivity::class.java)
        assertEquals(account.identitySdkToken, capture.intent.getStringExtra("ixsafen.sdk_token"))

        PushStart.setOnline(false)
        SignedInStart.tap(capture.window.decorView, "Capture")
        SignedInUser.returnResult(capture, identity)
        SignedInUser.shownOnceAll(identity, "Verification submitted")
        val work = WorkManager.getInstance(PushStart.app)
        val state = { work.getWorkInfosForUniqueWork("IdentityVerificationWorker").get().singleOrNull()?.state }
        SignedInStart.waitFor("the check queued, waiting for a network", shown = state) { state() == WorkInfo.State.ENQUEUED }
        assertEquals(null, account.identityVerificationStatus)

        PushStart.setOnline(true)
        SignedInStart.waitFor("the check run", shown = state) { state() == WorkInfo.State.SUCCEEDED }
        assertEquals("Pending", account.identityVerificationStatus)

        SignedInStart.tap(identity.window.decorView, "Back to profile")
        val back = SignedInStart.follow(identity, ProfileActivity::class.java)
        fun texts() = SignedInStart.texts(back.window.decorView)
        SignedInStart.waitFor("the profile without the verify item", shown = ::texts) {
            "Ana Smith" in texts() && "Verify my identity" !in texts()
        }
    }
}
