/*
 * Names a company and an integration; serviceCode is optional and defaults to null.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class MediaExportRequest(
    val companyId: String,
    val integrationId: String,
    val serviceCode: String? = null,
)
