/*
 * Requests an export of one option for a session and brackets the request with a loading event
 * before and a success event after.
 */
package app.ui.export

import app.consent.state.ViewEventLoading
import app.consent.state.ViewEventSuccess
import nz.co.dravonia.app.infrastructure.models.ExportService
import nz.co.dravonia.app.infrastructure.models.MediaExportOption

class SubmitExport(
    private val owner: MediaDetailsViewModel,
    private val sessionId: String,
    private val option: MediaExportOption,
    private val exportService: ExportService?
) {
    suspend fun submit() {
        owner.sendEvent(ViewEventLoading.instance)
        // The service code is passed as null when no ExportService is given. If requestExport
        // throws, the success event is never sent.
        owner.updateMediaDetailsInteractor.requestExport(sessionId, option.company.id,
            option.id, exportService?.code)
        owner.sendEvent(ViewEventSuccess.instance)
    }
}
