package app.ui.export

import nz.co.dravonia.app.infrastructure.models.ExportService
import nz.co.dravonia.app.infrastructure.models.MediaExportOption

/**
 * Exports the media item mediaId to the clinical record option (and service, when the option has
 * services) through SubmitExport, on the view model's dispatcher: its loading and success events
 * reach the screen through eventFlow. Without a media item or an option nothing is sent. A failed
 * request is dropped by launchWithState after the loading event.
 */
fun MediaDetailsViewModel.export(mediaId: String?, option: MediaExportOption?, service: ExportService?) {
    if (mediaId == null || option == null) return
    val submit: suspend () -> Unit = { SubmitExport(this, mediaId, option, service).submit() }
    launchWithState(submit as Function1<*, *>, null)
}
