/*
 * Pushes the stored user profile to the server as a multipart form. The form holds a JSON "data"
 * part built from the stored fields, plus a "profile" image part when the picture is a local file
 * path. schedule queues the worker on a connected network. Only a Right result clears the
 * pending-update flag, deletes the uploaded local image and posts a screen refresh. Every path
 * returns success, so WorkManager does not retry a failed upload.
 */
package nz.co.dravonia.app.ui.service.worker

import org.greenrobot.eventbus.EventBus
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import com.google.gson.Gson
import reporting.CrashReporter
import app.conversations.events.ScreenRefresh
import app.analytics.MediaUrlBuilder
import java.io.File
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.ProfileData
import nz.co.dravonia.app.infrastructure.utils.Marker
import app.either.Right
import app.worker.continuation.runUpdateUserProfileStep
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.repository2.UserInfoRepository
import app.repository2.setProfileUpdatePending

class UpdateUserProfileWorker(
    appContext: Context,
    params: WorkerParameters,
    private val gson: Gson,
    private val userInfoRepository: UserInfoRepository,
    val restAdapter: CeloApiService,
    private val imageUrlResolver: Marker,
    private val crashReport: CrashReporter
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        crashReport.log2("UpdateUserProfileWorker")
        // With no stored user info there is nothing to send, and the worker still reports success.
        val userInfo = userInfoRepository.fetchUserInfo() ?: return Result.success()

        val body = MultipartBody.Builder()
        body.setType("multipart/form-data".toMediaType())

        val profileData = ProfileData(
            title = userInfo.title,
            legalFirstName = userInfo.legalFirstName,
            firstName = userInfo.firstName,
            lastName = userInfo.lastName,
            phoneNumber = userInfo.phoneNumber,
            isOnCall = userInfo.isOnCall,
            countryCode = userInfo.countryCode,
        )

        body.addFormDataPart("data", gson.toJson(profileData))

        // Only a local image file is uploaded
        val imageUrl = userInfo.picture
        // True for a null or blank picture, any value starting with http, or an API path, all of
        // which are already remote. Any other value is treated as a local file path.
        val isUrl = imageUrl == null || imageUrl.isBlank()
                || imageUrl.startsWith("http")
                || MediaUrlBuilder.isApiPath(imageUrl)

        // Without a local picture only the profile fields are sent.
        // The local path is sent as part "profile" and labelled JPEG whatever its real format.
        if(!isUrl) {
            val imageFile = File(imageUrl)
            body.addPart(
                MultipartBody.Part.createFormData(
                    "profile",
                    imageFile.name,
                    imageFile.asRequestBody("image/jpeg".toMediaType())
                )
            )
        }

        // safeApiCall wraps the upload step into an Either, and only a Right counts as an accepted
        // upload below.
        val result = safeApiCall { runUpdateUserProfileStep(body) }

        if (result is Right) {
            // Cleared only after a successful upload, so a failed attempt leaves the flag as it
            // was.
            userInfoRepository.setProfileUpdatePending(false)

            if(!isUrl) {
                // The local image is removed only after the server has accepted it; the delete
                // result is only logged.
                val file = File(imageUrl)
                val isDeleted = file.delete()
                Timber.d("delete $imageUrl : $isDeleted")
            }

            // Posts to the default EventBus so any registered subscriber can reload the profile.
            EventBus.getDefault().post(ScreenRefresh.INSTANCE)
            return Result.success()
        }

        // A failed upload also returns success, so this run ends without a retry.
        return Result.success()
    }

    companion object {
        /**
         * Queues the upload on a connected network, with no input data (the worker reads the
         * stored user info).
         */
        fun schedule(context: Context) {
            // Takes no input data, and each call enqueues a new request rather than replacing a
            // queued one.
            val requestBuilder = OneTimeWorkRequest.Builder(UpdateUserProfileWorker::class.java)
                .addTag("UpdateUserProfileWorker")
            requestBuilder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            WorkManager.getInstance(context).enqueue(requestBuilder.build())
        }
    }
}
