/*
 * Tests MediaUploadWorker, which reads queued media as JSON from its input Data and hands them to
 * a MessageListener. The builder wires fakes that capture each upload, each ForegroundInfo passed
 * to setForeground and each notification built. The worker is fed valid or broken input. A valid
 * queue of two items is uploaded once in the foreground, with notification id 1 and a progress
 * text naming the count. Unparseable JSON still ends in success, but nothing is uploaded and the
 * foreground is never entered.
 */
package nz.co.dravonia.app.ui.service.worker

import android.app.Notification
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.MessageListener
import app.notifications2.NotificationFactory
import app.util3.JsonConfig
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.util.UUID
import java.util.concurrent.Executor

/** Background media upload: the worker reads the queued media and hands them to the uploader. */
@RunWith(RobolectricTestRunner::class)
class MediaUploadWorkerTest {
    /**
     * Each pair is the fromWorker flag and the media data handed to the uploader.
     */
    private val uploads = mutableListOf<Pair<Boolean, NewMediaPatientData>>()
    private val foreground = mutableListOf<ForegroundInfo>()
    private val titles = mutableListOf<Pair<String, String?>>()

    /**
     * Builds a fresh worker for the given input. Both updaters return futures that are already
     * completed, so awaiting progress or setForeground never blocks.
     */
    private fun worker(input: Data): MediaUploadWorker {
        val direct = Executor { it.run() }
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, info -> foreground += info; SettableFuture.create<Void>().apply { set(null) } })
        val context = ApplicationProvider.getApplicationContext<Context>()
        return MediaUploadWorker(context, params,
            object : NotificationFactory {
                override fun buildNotification(channelId: String, contentText: String?): Notification {
                    // Both arguments are kept as passed; the test expects the first to carry the
                    // progress text and the second to be null.
                    titles += channelId to contentText
                    return Notification()
                }
            },
            MessageListener { fromWorker, data -> uploads += fromWorker to data; emptyList() },
            object : CrashReporter {
                override fun log2(message: String) = Unit
                override fun recordException2(throwable: Throwable) = Unit
            })
    }

    /**
     * Each item gets a path under /cache, is marked for deletion after upload and has order 0;
     * only the name differs.
     */
    private fun media(name: String) = MediaDetails(name, "/cache/$name", null, imported = false, deleteAfterUpload = true, order = 0)

    @Test
    fun queuedChatMediaAreUploadedInTheForeground() = runBlocking {
        // Two items for conversation c1 lead to the expected text "Uploading 2 items to the
        // conversation".
        val queued = NewMediaPatientData(listOf(media("a.jpg"), media("b.jpg")), null, null, conversationId = "c1")
        val input = Data.Builder()
            .putString("extra.newMediaPatientData", JsonConfig.gson.toJson(queued))
            .putBoolean("extra.isFromSync", true).build()

        val result = worker(input).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        // The decoded data is compared by equals with the original, so the round trip through JSON
        // must keep every field.
        assertEquals(listOf(true to queued), uploads)
        assertEquals(1, foreground.single().notificationId)
        assertEquals("Uploading 2 items to the conversation" to null, titles.single())
    }

    @Test
    fun unreadableQueueEndsWithoutUploadingOrRetrying() = runBlocking {
        // "{not json" cannot be parsed; the expected success, rather than retry, means WorkManager
        // does not run the job again.
        val result = worker(Data.Builder().putString("extra.newMediaPatientData", "{not json").build()).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertTrue(uploads.isEmpty())
        assertTrue(foreground.isEmpty())
    }
}
