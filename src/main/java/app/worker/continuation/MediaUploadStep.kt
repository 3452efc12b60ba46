/*
 * Reads a JSON patient-media payload and a sync flag from the worker's input data, stores the
 * decoded payload in the worker's mediaPatientData field, and uploads all media while running in
 * the foreground. A missing, empty or unparseable payload ends the work early. Both paths register
 * the shared completion logger on the current coroutine job and report success.
 */
package app.worker.continuation

import androidx.work.ListenableWorker.Result
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.service.worker.MediaUploadWorker
import timber.log.Timber
import app.util3.JsonConfig
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

suspend fun MediaUploadWorker.runMediaUploadStep(): Result {
    crashReport.log2("MediaUploadWorker")
    val actualJob = params

    val tempDataJson = actualJob.inputData.getString("extra.newMediaPatientData")
    // Only a stored Boolean true counts; a missing key or any other value gives false.
    val isFromSync = actualJob.inputData.keyValueMap["extra.isFromSync"] == true

    Timber.d("CELO-4476 MediaUploadWorker starting task:$tempDataJson")

    // Any exception while parsing is caught and treated like an absent payload.
    mediaPatientData = try {
        if (tempDataJson.isNullOrEmpty()) {
            null
        } else {
            JsonConfig.gson.fromJson(tempDataJson, NewMediaPatientData::class.java)
        }
    } catch (ex: Exception) {
        null
    }

    val patientData = mediaPatientData
    if (patientData == null) {
        // Logs how the surrounding job ends
        kotlin.coroutines.coroutineContext[Job]!!.invokeOnCompletion(WorkerLambdas.LOG_COMPLETION)
        return Result.success()
    }

    // Foreground info is set before the upload starts.
    setForeground(createForegroundInfo())
    mediaLibraryInteractor.uploadAllMedia(isFromSync, patientData)

    kotlin.coroutines.coroutineContext[Job]!!.invokeOnCompletion(WorkerLambdas.LOG_COMPLETION)
    return Result.success()
}
