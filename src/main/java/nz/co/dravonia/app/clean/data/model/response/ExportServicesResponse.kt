/*
 * Wraps the list of export services returned in one response.
 */
package nz.co.dravonia.app.clean.data.model.response

import nz.co.dravonia.app.infrastructure.models.ExportService

data class ExportServicesResponse(
    val services: List<ExportService>
)
