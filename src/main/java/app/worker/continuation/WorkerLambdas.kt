/*
 * Holds shared lambdas: a coroutine job completion logger used by the media upload step, and a
 * params builder that adds one failure pair.
 */
package app.worker.continuation

import timber.log.Timber
import java.util.concurrent.CancellationException
import nz.co.dravonia.app.infrastructure.utils.ParamsBuilder

object WorkerLambdas {

    /**
     * A cancellation is logged as an error; normal completion, with a null error, or any other
     * failure is logged at debug level.
     */
    val LOG_COMPLETION: (Throwable?) -> Unit = { error ->
        if (error is CancellationException) {
            Timber.e(
                "CELO-4476 MediaUploadWorker canceled $error"
            )
        } else {
            Timber.d(
                "CELO-4476 MediaUploadWorker complete $error"
            )
        }
    }

    val MARKER_BUILDER: ParamsBuilder.() -> Unit = {
        addPair("Failed", "Marker cannot be null")
    }
}
