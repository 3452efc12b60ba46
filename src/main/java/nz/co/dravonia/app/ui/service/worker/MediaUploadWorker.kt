/*
 * Uploads media in the background by running runMediaUploadStep on the IO dispatcher, and supplies
 * the notification WorkManager needs to run the work in the foreground. createForegroundInfo reads
 * mediaPatientData to choose the wording. Without a conversation id it shows a patient-attach
 * title and a media-count line. With an id it shows the queued-chat count as the title and no body
 * text.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import reporting.CrashReporter
import app.auth2.MessageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.notifications2.NotificationFactory
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import app.worker.continuation.runMediaUploadStep

class MediaUploadWorker(
    val appContext: Context,
    val params: WorkerParameters,
    val notificationManager: NotificationFactory,
    val mediaLibraryInteractor: MessageListener,
    val crashReport: CrashReporter
) : CoroutineWorker(appContext, params) {

    /**
     * Starts null, and createForegroundInfo treats null as no conversation and one media item.
     */
    var mediaPatientData: NewMediaPatientData? = null

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        runMediaUploadStep()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo()
    }

    fun createForegroundInfo(): ForegroundInfo {

        // Three entries in mediaDetails give 3, while null data or a null list gives 1, and an
        // empty list gives 0.
        val numOfMedias = mediaPatientData?.let {
            it.mediaDetails?.size
        } ?: 1

        val contentTitle =
            if (mediaPatientData?.conversationId.isNullOrEmpty()) {
                appContext.resources.getString(R.string.patient_attach_message)
            } else {
                // The count is both the quantity that picks the plural form and the format
                // argument, so 3 selects the "other" form and fills in 3.
                appContext.resources.getQuantityString(
                    R.plurals.upload_chat_in_queue,
                    numOfMedias,
                    numOfMedias
                )
            }

        val contentText =
            if (mediaPatientData?.conversationId.isNullOrEmpty()) {
                appContext.resources.getQuantityString(
                    R.plurals.upload_media_in_queue,
                    numOfMedias,
                    numOfMedias
                )
            } else {
                null
            }

        AppLogger.log("numOfMedias = $numOfMedias, contentTitle = $contentTitle, contentText = $contentText")

        // From Android Q on, the data-sync foreground service type is passed, and older versions
        // pass 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                1,  // Notification ID can not be 0
                notificationManager.buildNotification(
                    channelId = contentTitle,
                    contentText = contentText
                ),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                1,  // Notification ID can not be 0
                notificationManager.buildNotification(
                    channelId = contentTitle,
                    contentText = contentText
                ),
                0
            )
        }
    }
}
