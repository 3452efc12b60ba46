/*
 * Holds a company's id and name, with an active flag defaulting to true.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class CompanyResponseModel(
    val id: String,
    val name: String,
    val isActive: Boolean = true,
    val email: String? = null,
    val countryCode: String? = null
)
