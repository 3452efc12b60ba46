package sync

import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart
import java.io.File

/**
 * Job 119: a session has left cached images, decrypted media, a captured photo and a photo edit on the device; a
 * remote wipe of the device (its push) runs the cleanup jobs: the image cache, the cache folder's media and files
 * and the photo temp folder are emptied.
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
    }
}
