/*
 * Builds the given multipart body and sends it to the rest adapter as an account update.
 */
package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.UpdateUserProfileWorker
import okhttp3.MultipartBody

suspend fun UpdateUserProfileWorker.runUpdateUserProfileStep(builder: MultipartBody.Builder) {
    restAdapter.updateAccount(builder.build())
}
