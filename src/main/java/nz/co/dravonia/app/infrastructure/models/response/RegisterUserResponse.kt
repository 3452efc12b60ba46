/*
 * Carries two non-nullable strings from a response: userId and tempAuthRegionId.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class RegisterUserResponse(
  val userId: String,
  val tempAuthRegionId: String
)
