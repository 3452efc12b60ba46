package sync

import app.repository2.LoggedOut
import app.repository2.LoginStatusRepository
import app.repository2.TokenRepository
import app.repository2.UserInfoRepositoryImpl
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushjobs.PushStart
import start.AppStart
import java.io.File

/**
 * A session has left cached images, decrypted media, a captured photo and a photo edit on the device; a
 * remote wipe of the device (its push) runs the cleanup jobs: the image cache, the cache folder's media and files
 * and the photo temp folder are emptied. The wipe also ends the session: the next start shows sign-in, not the
 * main screen, and the old token is gone from the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CacheCleanupJobTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun remoteWipeEmptiesTheCaches() {
        PushStart.launch(PushStart.signUp("ana.ward@example.org", "Ana", "Ward"))
        val app = PushStart.app
        val photoTemp = app.getDir("celo_photo_temp", 0)
        val left = listOf(File(app.cacheDir, "glide_encryption/photo.0"), File(app.cacheDir, "media/ward-round.jpg"),
            File(app.cacheDir, "capture.jpg"), File(photoTemp, "crop.jpg"))
        left.forEach { it.parentFile!!.mkdirs(); it.writeText("data") }

        PushStart.deliverPush(mapOf("type" to "remotewipe", "notificationId" to "n-wipe-1"))

        PushStart.waitFor("the caches emptied") { left.none(File::exists) && !photoTemp.exists() }

        val session = PushStart.graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        val users = PushStart.graph.userInfoRepository.get() as UserInfoRepositoryImpl
        val opened = mutableListOf<String?>()
        PushStart.waitFor("the session ended, the user's row gone and sign-in opened") {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { opened += it.component?.className }
            session.getSessionState() is LoggedOut && runBlocking { users.fetchUserInfo() } == null &&
                AuthenticationActivity::class.java.name in opened
        }
        val next = AppStart.launch()
        assertTrue(AppStart.screenOf(next), next is AuthenticationActivity)
        assertNull(session.getToken())
        assertNull(runBlocking { (PushStart.graph.tokenRepository.get() as TokenRepository).getToken() })
    }
}
