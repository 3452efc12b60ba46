/*
 * Adds a worker step that syncs export options through the media-details interactor.
 */
package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

suspend fun PostLocalAuthenticationSuccessWorker.postLocalAuthenticationSuccessTask() {
    updateMediaDetailsInteractor.syncExportOptions()
}
