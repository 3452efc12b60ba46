/*
 * Runs LocalStoragePurger.purgeLocalStorage for an inactivity event against real files in the
 * app's cache and the celo_photo_temp directory, then lists what remains. Its collaborators are
 * reflection proxies that answer by method name. Three of them check they are asked only for the
 * one method the purge needs, and the rest fail on any call. The stored uploads and the user info
 * supply the names that are expected to be kept.
 */
package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.MediaUploadEntity
import app.repository2.LoginStatusRepository
import app.media.upload.MediaRepository
import app.repository2.UserInfoRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emptyFlow
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.ui.camera.MediaDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy
import java.util.Date

/** Cache / temp-file cleanup: after the inactivity period, cache and photo-temp files go, except lock files, stored uploads and the profile picture. */
@RunWith(RobolectricTestRunner::class)
class LocalStoragePurgerTest {
    /**
     * Builds an interface proxy that passes each invoked method's name to answer and returns its
     * result, ignoring the arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun inactivityPurgeKeepsLocksUploadsAndProfilePicture() {
        val cache = context.cacheDir
        val photoTemp = context.getDir("celo_photo_temp", 0)
        // old.jpg is the only cache file not matched by a lock name, a stored upload or the
        // profile picture, so it alone should go.
        for (name in listOf("PlainDatabase.1.lck", "upload.jpg", "me.jpg", "old.jpg")) File(cache, name).writeText("x")
        // The profile picture lives in photo temp as me.jpg; the cache file with the same name is
        // expected to survive too.
        val picture = File(photoTemp, "me.jpg").apply { writeText("x") }
        File(photoTemp, "crop.jpg").writeText("x")
        // The stored upload's file name matches the cache file upload.jpg, which must be kept.
        val upload = MediaUploadEntity("upload", MediaDetails("upload.jpg", "/sdcard/upload.jpg", null, null, false, false, 0),
            Date(), "u1", null, null, null, null, null, null, false, false, null)
        val purger = LocalStoragePurger(context,
            fake<LoginStatusRepository> { check(it == "observeSessionState"); emptyFlow<Any?>() },
            fake<MediaRepository> { check(it == "loadAllUploads"); listOf(upload) },
            fake { error(it) }, fake { error(it) },
            fake<UserInfoRepository> { check(it == "fetchUserInfo"); UserInfo("u1", picture = picture.absolutePath, features = null) },
            fake { error(it) }, fake { error(it) },
            // Glide's cache clearing (its own thread rules) is not this job's: its failure stays in the handler.
            CoroutineScope(SupervisorJob() + Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> }),
            Dispatchers.Unconfined, Dispatchers.Unconfined)

        purger.purgeLocalStorage(SessionEvent.InactivityTimePeriodReached)

        // Only files are compared, since the cache can also hold directories.
        assertEquals(setOf("PlainDatabase.1.lck", "upload.jpg", "me.jpg"), cache.list()!!.filter { File(cache, it).isFile }.toSet())
        assertEquals(listOf("me.jpg"), photoTemp.list()!!.toList())
    }
}
