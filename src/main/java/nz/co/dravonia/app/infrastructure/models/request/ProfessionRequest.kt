/*
 * Holds profession and registration details for a request; the registration fields default to
 * null.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class ProfessionRequest(
    val registrationName: String? = null,
    val registrationNumber: String? = null,
    val registrationLink: String? = null,
    val verify: Boolean,
    val category: String,
    val profession: String
)
