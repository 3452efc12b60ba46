package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.util3.JsonConfig
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import timber.log.Timber

/*
 * Hands a media upload to WorkManager: the media upload repository queues its uploads here (the
 * first commit's AppHelpers.enqueueMediaUpload, which stays pending), and [MediaUploadWorker] runs
 * them; MediaUploadStep reads the input written here.
 */

/**
 * Enqueues one [MediaUploadWorker] run for [newMediaPatientData], expedited where the quota
 * allows. The work is unique per payload, named by its hash code: REPLACE cancels a pending run
 * for an equal payload instead of running it twice.
 */
fun enqueueMediaUpload(context: Context, newMediaPatientData: NewMediaPatientData) {
    Timber.d("CELO-4476 MediaUploadWorker enqueueing work: " + newMediaPatientData.hashCode())
    // The worker parses the payload back from JSON; a queued upload is not a sync retry.
    val inputData = Data.Builder()
        .putBoolean("extra.isFromSync", false)
        .putString("extra.newMediaPatientData", JsonConfig.gson.toJson(newMediaPatientData))
        .build()
    val uploadWorkRequest = OneTimeWorkRequest.Builder(MediaUploadWorker::class.java)
        .addTag("MediaUploadWorker")
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .setInputData(inputData)
        .build()
    WorkManager.getInstance(context).enqueueUniqueWork(
        newMediaPatientData.hashCode().toString(),
        ExistingWorkPolicy.REPLACE,
        uploadWorkRequest,
    )
}
