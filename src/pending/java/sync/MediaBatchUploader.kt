/*
 * Uploads every media item of one patient record concurrently. Each item gets its own async job in
 * the caller's scope, started 10 ms after the previous one. The results are then awaited together
 * in item order.
 */
package sync

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import timber.log.Timber
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

internal class MediaBatchUploader(
    private val patient: NewMediaPatientData,
    private val uploaderRef: MediaUploadRepository,
    private val compressFlag: Boolean,
    private val conversationKey: String,
) {

    suspend fun uploadAll(scope: CoroutineScope): Any {
        val mediaDetails = patient.mediaDetails

        // One Deferred is added per item, so the list is sized to the item count.
        val deferred: MutableList<Deferred<Any?>> = ArrayList(mediaDetails.size)
        for (mediaDetail in mediaDetails) {
            delay(10)

            val d = scope.async {
                uploaderRef.uploadMedia(
                    compressFlag, conversationKey, mediaDetail, patient
                )
            }
            // Log coroutine cancellations; other completion causes
            // (success / failure) are ignored here.
            d.invokeOnCompletion(CANCEL_LOGGER)
            deferred.add(d)
        }
        // Results come back in item order; a failed upload makes awaitAll throw instead of
        // returning partial results, and no media yields an empty list.
        return deferred.awaitAll()
    }

    private companion object {
        val CANCEL_LOGGER: (Throwable?) -> Unit = { cause ->
            if (cause is CancellationException) {
                Timber.e(cause, "doUploadMedias canceled")
            }
        }
    }
}
