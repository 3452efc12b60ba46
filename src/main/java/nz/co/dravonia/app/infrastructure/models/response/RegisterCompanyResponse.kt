/*
 * Carries one flag, parsed from the isAvailable field of a response.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class RegisterCompanyResponse(
  val isAvailable: Boolean
)
